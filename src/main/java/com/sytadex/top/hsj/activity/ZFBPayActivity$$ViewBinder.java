/*
 * Connects ZFBPayActivity's layout to its fields. bind looks up the code field, the money field
 * and the confirm button by id and casts each into the matching target field. It also wires the
 * button to target.onClick. unbind sets the three fields to null, so the activity no longer holds
 * the views.
 */
package com.sytadex.top.hsj.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytadex.top.hsj.R;

public class ZFBPayActivity$$ViewBinder<T extends com.sytadex.top.hsj.activity.ZFBPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zfb_pay_code, "field 'zfbPayCode'");
    target.zfbPayCode = finder.castView(view, R.id.zfb_pay_code, "field 'zfbPayCode'");
    view = finder.findRequiredView(source, R.id.zfb_pay_money, "field 'zfbPayMoney'");
    target.zfbPayMoney = finder.castView(view, R.id.zfb_pay_money, "field 'zfbPayMoney'");
    view = finder.findRequiredView(source, R.id.activity_pay_ok, "field 'activityPayOk' and method 'onClick'");
    target.activityPayOk = finder.castView(view, R.id.activity_pay_ok, "field 'activityPayOk'");
    // The debouncing listener drops taps that come in quick succession, so a fast double tap does
    // not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.zfbPayCode = null;
    target.zfbPayMoney = null;
    target.activityPayOk = null;
  }
}
