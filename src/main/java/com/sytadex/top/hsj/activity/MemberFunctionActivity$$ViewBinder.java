/*
 * Connects MemberFunctionActivity's buttons to its fields and its click handler. bind looks up
 * each view by id in source, casts it and stores it in the matching field of target. It then gives
 * each view a debouncing listener that forwards to target.onClick, where a switch on the view id
 * picks the action. The recharge view gets a listener but no field. unbind only clears the eleven
 * fields, so it must follow bind, and it leaves every listener in place.
 */
package com.sytadex.top.hsj.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytadex.top.hsj.R;

/**
 * T is bounded by the activity so that bind and unbind can write its package-visible Button fields
 * directly and call its onClick.
 */
public class MemberFunctionActivity$$ViewBinder<T extends com.sytadex.top.hsj.activity.MemberFunctionActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each listener captures target, not view, so
        // reassigning it does not affect listeners already attached.
        View view;
        // findRequiredView fails with an error if the id is absent from the layout; the
        // description names the field and the method, so the message shows what needed the view.
        view = finder.findRequiredView(source, R.id.activity_memberfun_pay, "field 'activityMemberfunPay' and method 'onClick'");
        // castView converts the found view to the field's type, Button here, and reports the same
        // id and field name if the view is of another type.
        target.activityMemberfunPay = finder.castView(view, R.id.activity_memberfun_pay, "field 'activityMemberfunPay'");
        // The debouncing listener drops clicks that arrive before its re-enable step runs on the
        // main thread, so a quick double tap opens one screen instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view itself, so onClick can tell the buttons
                // apart only by getId.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_memberfun_return, "field 'activityMemberfunReturn' and method 'onClick'");
        target.activityMemberfunReturn = finder.castView(view, R.id.activity_memberfun_return, "field 'activityMemberfunReturn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.zfb_pay, "field 'zfbPay' and method 'onClick'");
        target.zfbPay = finder.castView(view, R.id.zfb_pay, "field 'zfbPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.zfb_return, "field 'zfbReturn' and method 'onClick'");
        target.zfbReturn = finder.castView(view, R.id.zfb_return, "field 'zfbReturn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.wx_pay, "field 'wxPay' and method 'onClick'");
        target.wxPay = finder.castView(view, R.id.wx_pay, "field 'wxPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.member_sendcard, "field 'memberSendCard' and method 'onClick'");
        target.memberSendCard = finder.castView(view, R.id.member_sendcard, "field 'memberSendCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.member_system_set, "field 'systemBut' and method 'onClick'");
        target.systemBut = finder.castView(view, R.id.member_system_set, "field 'systemBut'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.miya_pay, "field 'myPay' and method 'onClick'");
        target.myPay = finder.castView(view, R.id.miya_pay, "field 'myPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.miya_retpay, "field 'myRetPay' and method 'onClick'");
        target.myRetPay = finder.castView(view, R.id.miya_retpay, "field 'myRetPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.hui_pay, "field 'huiPay' and method 'onClick'");
        target.huiPay = finder.castView(view, R.id.hui_pay, "field 'huiPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.hui_retpay, "field 'huiRetpay' and method 'onClick'");
        target.huiRetpay = finder.castView(view, R.id.hui_retpay, "field 'huiRetpay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The recharge view has no field in the activity, so it is only given a listener and there
        // is nothing to clear for it in unbind.
        view = finder.findRequiredView(source, R.id.activity_memberfun_recharge, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Setting the fields to null drops the references held by target; the views keep their
     * listeners, so a click after unbind still reaches onClick.
     */
    @Override
    public void unbind(T target) {
        target.activityMemberfunPay = null;
        target.activityMemberfunReturn = null;
        target.zfbPay = null;
        target.zfbReturn = null;
        target.wxPay = null;
        target.memberSendCard = null;
        target.systemBut = null;
        target.myPay = null;
        target.myRetPay = null;
        target.huiPay = null;
        target.huiRetpay = null;
    }
}
