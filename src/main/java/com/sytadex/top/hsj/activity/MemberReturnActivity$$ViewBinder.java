/*
 * Binds the five views of the member refund screen into a MemberReturnActivity and routes the OK
 * button's clicks to its onClick. bind must run before the activity reads any of these fields, and
 * unbind sets them all back to null.
 */
package com.sytadex.top.hsj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytadex.top.hsj.R;

/**
 * Each field is looked up by id in the given source and cast to the field's declared type, so a
 * layout that lacks one of these ids fails inside bind.
 */
public class MemberReturnActivity$$ViewBinder<T extends MemberReturnActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.activityReturnDate = finder.castView(finder.findRequiredView(source,
                R.id.activity_return_date, "field 'activityReturnDate'"), R.id.activity_return_date,
                "field 'activityReturnDate'");
        target.activityReturnRefreNo = finder.castView(finder.findRequiredView(source,
                R.id.activity_return_refreNo, "field 'activityReturnRefreNo'"),
                R.id.activity_return_refreNo, "field 'activityReturnRefreNo'");
        target.activityReturnCard = finder.castView(finder.findRequiredView(source,
                R.id.activity_return_card, "field 'activityReturnCard'"),
                R.id.activity_return_card, "field 'activityReturnCard'");
        // The OK button is looked up once and used twice: it fills the field and it receives the
        // click listener.
        View view = finder.findRequiredView(source, R.id.activity_return_ok, "field 'activityReturnOk' and method 'onClick'");
        target.activityReturnOk = finder.castView(view, R.id.activity_return_ok, "field 'activityReturnOk'");
        // DebouncingOnClickListener drops a second tap that arrives right after the first, so one
        // quick double tap makes a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view) {
                target.onClick(view);
            }
        });
        target.activityReturnMoney = finder.castView(finder.findRequiredView(source,
                R.id.activity_return_money, "field 'activityReturnMoney'"),
                R.id.activity_return_money, "field 'activityReturnMoney'");
    }

    /**
     * Clearing the fields stops the target holding its old views after the layout is gone.
     */
    @Override
    public void unbind(T target) {
        target.activityReturnDate = null;
        target.activityReturnRefreNo = null;
        target.activityReturnCard = null;
        target.activityReturnOk = null;
        target.activityReturnMoney = null;
    }
}
