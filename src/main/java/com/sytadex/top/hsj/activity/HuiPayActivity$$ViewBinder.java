/*
 * Binds HuiPayActivity's amount and barcode inputs and its confirm button, with clicks on the
 * button forwarded to the activity's onClick through a debouncing listener.
 */
package com.sytadex.top.hsj.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytadex.top.hsj.R;

public class HuiPayActivity$$ViewBinder<T extends com.sytadex.top.hsj.activity.HuiPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required: if any of the three ids is absent from the bound source, bind fails
    // instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.miya_pay_money, "field 'miyaPayMoney'");
    target.miyaPayMoney = finder.castView(view, R.id.miya_pay_money, "field 'miyaPayMoney'");
    view = finder.findRequiredView(source, R.id.hui_pay_code, "field 'huiPayCode'");
    target.huiPayCode = finder.castView(view, R.id.hui_pay_code, "field 'huiPayCode'");
    view = finder.findRequiredView(source, R.id.activity_huipay_ok, "field 'activityHuipayOk' and method 'onClick'");
    target.activityHuipayOk = finder.castView(view, R.id.activity_huipay_ok, "field 'activityHuipayOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clearing the fields drops the activity's references to the views; the button's listener is
   * left in place.
   */
  @Override public void unbind(T target) {
    target.miyaPayMoney = null;
    target.huiPayCode = null;
    target.activityHuipayOk = null;
  }
}
