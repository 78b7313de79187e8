/*
 * Binds the activity's single ListView by id into activityLv, failing with an error naming the
 * field if the id is absent, and nulls it on unbind.
 */
package com.sytadex.top.hsj.activity;

import butterknife.ButterKnife;

import com.sytadex.top.hsj.R;

public class ShowSendCardInfoActivity$$ViewBinder<T extends ShowSendCardInfoActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.activityLv = finder.castView(finder.findRequiredView(source, R.id.activity_lv, "field 'activityLv'"), R.id.activity_lv, "field 'activityLv'");
    }

    @Override
    public void unbind(T target) {
        target.activityLv = null;
    }
}
