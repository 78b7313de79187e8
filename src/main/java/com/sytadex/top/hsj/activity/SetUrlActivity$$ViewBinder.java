/*
 * Binds SetUrlActivity's address entry and confirm button by id, sends confirm clicks to the
 * activity's onClick through a debouncing listener, and nulls both fields on unbind. A missing id
 * makes bind fail with an error naming the field.
 */
package com.sytadex.top.hsj.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytadex.top.hsj.R;

public class SetUrlActivity$$ViewBinder<T extends SetUrlActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.activityUrlEt = finder.castView(finder.findRequiredView(source, R.id.activity_url_et, "field 'activityUrlEt'"), R.id.activity_url_et, "field 'activityUrlEt'");
        // One lookup serves as both the stored button and the click target.
        View view = finder.findRequiredView(source, R.id.activity_seturl_ok, "field 'activitySeturlOk' and method 'onClick'");
        target.activitySeturlOk = finder.castView(view, R.id.activity_seturl_ok, "field 'activitySeturlOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.activityUrlEt = null;
        target.activitySeturlOk = null;
    }
}
