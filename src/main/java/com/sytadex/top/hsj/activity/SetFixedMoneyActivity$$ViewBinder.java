/*
 * Wires the fixed-price screen's views to SetFixedMoneyActivity. bind finds each view by id, casts
 * it and stores it in the matching field, and attaches onClick to the save and clear buttons.
 * unbind nulls the fields again. Every lookup is required, so a missing id fails the bind with an
 * error naming the field or method.
 */
package com.sytadex.top.hsj.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytadex.top.hsj.R;

public class SetFixedMoneyActivity$$ViewBinder<T extends SetFixedMoneyActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The four label and entry pairs follow one pattern, money_n into moneyN and activity_numN
        // into activityNumN, for n from 1 to 4.
        target.money1 = finder.castView(finder.findRequiredView(source, R.id.money_1, "field 'money1'"), R.id.money_1, "field 'money1'");
        target.activityNum1 = finder.castView(finder.findRequiredView(source, R.id.activity_num1, "field 'activityNum1'"), R.id.activity_num1, "field 'activityNum1'");
        target.money2 = finder.castView(finder.findRequiredView(source, R.id.money_2, "field 'money2'"), R.id.money_2, "field 'money2'");
        target.activityNum2 = finder.castView(finder.findRequiredView(source, R.id.activity_num2, "field 'activityNum2'"), R.id.activity_num2, "field 'activityNum2'");
        target.money3 = finder.castView(finder.findRequiredView(source, R.id.money_3, "field 'money3'"), R.id.money_3, "field 'money3'");
        target.activityNum3 = finder.castView(finder.findRequiredView(source, R.id.activity_num3, "field 'activityNum3'"), R.id.activity_num3, "field 'activityNum3'");
        target.money4 = finder.castView(finder.findRequiredView(source, R.id.money_4, "field 'money4'"), R.id.money_4, "field 'money4'");
        target.activityNum4 = finder.castView(finder.findRequiredView(source, R.id.activity_num4, "field 'activityNum4'"), R.id.activity_num4, "field 'activityNum4'");
        target.pr = finder.castView(finder.findRequiredView(source, R.id.pr, "field 'pr'"), R.id.pr, "field 'pr'");
        // Save is both a field and a click target, so its view is looked up once and reused for
        // the listener.
        View view = finder.findRequiredView(source, R.id.activity_save_price, "field 'activitySavePrice' and method 'onClick'");
        target.activitySavePrice = finder.castView(view, R.id.activity_save_price, "field 'activitySavePrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.activity_clear_price, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls the ten stored fields. The clear button needs nothing here because it was never
        // kept.
        target.money1 = null;
        target.activityNum1 = null;
        target.money2 = null;
        target.activityNum2 = null;
        target.money3 = null;
        target.activityNum3 = null;
        target.money4 = null;
        target.activityNum4 = null;
        target.pr = null;
        target.activitySavePrice = null;
    }
}
