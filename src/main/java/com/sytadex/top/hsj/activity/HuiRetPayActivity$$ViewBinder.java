/*
 * Binds HuiRetPayActivity's refund amount and barcode inputs and its confirm button, forwarding
 * button clicks to the activity's onClick.
 */
package com.sytadex.top.hsj.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytadex.top.hsj.R;

public class HuiRetPayActivity$$ViewBinder<T extends com.sytadex.top.hsj.activity.HuiRetPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hui_retpay_money, "field 'huiRetpayMoney'");
    target.huiRetpayMoney = finder.castView(view, R.id.hui_retpay_money, "field 'huiRetpayMoney'");
    // The ids hui_pay_code and activity_huipay_ok are the same ones that HuiPayActivity binds, so
    // each of the two layouts must define them for its own bind to succeed.
    view = finder.findRequiredView(source, R.id.hui_pay_code, "field 'huiPayCode'");
    target.huiPayCode = finder.castView(view, R.id.hui_pay_code, "field 'huiPayCode'");
    view = finder.findRequiredView(source, R.id.activity_huipay_ok, "field 'activityHuipayOk' and method 'onClick'");
    target.activityHuipayOk = finder.castView(view, R.id.activity_huipay_ok, "field 'activityHuipayOk'");
    // The debouncing listener forwards one click to onClick and ignores repeats delivered in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the three field references are cleared; the listener set during bind remains on the
   * button view.
   */
  @Override public void unbind(T target) {
    target.huiRetpayMoney = null;
    target.huiPayCode = null;
    target.activityHuipayOk = null;
  }
}
