/*
 * Binds WXPayActivity's two EditText fields and its confirm Button from the layout, and attaches a
 * debouncing click listener to the button that calls target.onClick; unbind nulls all three
 * fields. Each lookup throws if the id is missing, and the quoted description appears in the error
 * message.
 */
package com.sytadex.top.hsj.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytadex.top.hsj.R;

public class WXPayActivity$$ViewBinder<T extends WXPayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wx_pay_code, "field 'wxPayCode'");
        target.wxPayCode = finder.castView(view, R.id.wx_pay_code, "field 'wxPayCode'");
        view = finder.findRequiredView(source, R.id.wx_pay_money, "field 'wxPayMoney'");
        target.wxPayMoney = finder.castView(view, R.id.wx_pay_money, "field 'wxPayMoney'");
        view = finder.findRequiredView(source, R.id.activity_wx_payok, "field 'activityWxPayok' and method 'onClick'");
        target.activityWxPayok = finder.castView(view, R.id.activity_wx_payok, "field 'activityWxPayok'");
        // Only the confirm button gets a listener; the two text fields are bound as fields only.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.wxPayCode = null;
        target.wxPayMoney = null;
        target.activityWxPayok = null;
    }
}
