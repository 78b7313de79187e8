/*
 * Wires MYPayActivity's payment-code field, amount field and confirm button from the layout.
 * Confirm clicks go through a debouncing listener to the activity's onClick, and unbind nulls the
 * three fields.
 */
package com.sytadex.top.hsj.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytadex.top.hsj.R;

public class MYPayActivity$$ViewBinder<T extends com.sytadex.top.hsj.activity.MYPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_paycode, "field 'myPaycode'");
    target.myPaycode = finder.castView(view, R.id.my_paycode, "field 'myPaycode'");
    view = finder.findRequiredView(source, R.id.my_paymoney, "field 'myPaymoney'");
    target.myPaymoney = finder.castView(view, R.id.my_paymoney, "field 'myPaymoney'");
    // The description names both the field and onClick, since both need this one view.
    view = finder.findRequiredView(source, R.id.my_pay_ok, "field 'myPayOk' and method 'onClick'");
    target.myPayOk = finder.castView(view, R.id.my_pay_ok, "field 'myPayOk'");
    // Debouncing ignores a second tap that arrives before the first is handled, so a rapid double
    // press calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.myPaycode = null;
    target.myPaymoney = null;
    target.myPayOk = null;
  }
}
