/*
 * Wires the settings screen's layout views to SystemSetActivity. bind looks up six required views
 * by id, stores five of them in the activity's Button fields, and attaches a debouncing listener
 * to each one that forwards the click to target.onClick. The about-app view gets only the click
 * listener, since the activity keeps no field for it. unbind clears the five fields so the
 * activity no longer holds the views; it does not remove the listeners.
 */
package com.sytadex.top.hsj.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytadex.top.hsj.R;

public class SystemSetActivity$$ViewBinder<T extends SystemSetActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the layout, and the quoted description
        // names the field and method in that error.
        view = finder.findRequiredView(source, R.id.activity_addr_set, "field 'activityAddrSet' and method 'onClick'");
        // castView casts to the field's declared type, here Button, and fails with the same kind
        // of message if the types do not match.
        target.activityAddrSet = finder.castView(view, R.id.activity_addr_set, "field 'activityAddrSet'");
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap opens one screen
        // or runs one export rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_db_get, "field 'activitydbGet' and method 'onClick'");
        target.activitydbGet = finder.castView(view, R.id.activity_db_get, "field 'activitydbGet'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_getsp_content, "field 'activityGetspContent' and method 'onClick'");
        target.activityGetspContent = finder.castView(view, R.id.activity_getsp_content, "field 'activityGetspContent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_start_log, "field 'activityStartLog' and method 'onClick'");
        target.activityStartLog = finder.castView(view, R.id.activity_start_log, "field 'activityStartLog'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_money_set, "field 'activityMoneySet' and method 'onClick'");
        target.activityMoneySet = finder.castView(view, R.id.activity_money_set, "field 'activityMoneySet'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only a click handler is bound for this id, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.activity_about_app, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.activityAddrSet = null;
        target.activitydbGet = null;
        target.activityGetspContent = null;
        target.activityStartLog = null;
        target.activityMoneySet = null;
    }
}
