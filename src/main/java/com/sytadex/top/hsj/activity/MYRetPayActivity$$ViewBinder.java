/*
 * Looks up the refund screen's code field, amount field and submit button in the given source and
 * casts each into the matching field of the target activity. Clicks on the submit button go to the
 * target's onClick, and unbind clears all three fields.
 */
package com.sytadex.top.hsj.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytadex.top.hsj.R;

public class MYRetPayActivity$$ViewBinder<T extends MYRetPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_retpaycode, "field 'myRetpaycode'");
    target.myRetpaycode = finder.castView(view, R.id.my_retpaycode, "field 'myRetpaycode'");
    view = finder.findRequiredView(source, R.id.my_retpaymoney, "field 'myRetpaymoney'");
    target.myRetpaymoney = finder.castView(view, R.id.my_retpaymoney, "field 'myRetpaymoney'");
    view = finder.findRequiredView(source, R.id.my_pay_ok, "field 'myPayOk' and method 'onClick'");
    target.myPayOk = finder.castView(view, R.id.my_pay_ok, "field 'myPayOk'");
    // A debouncing listener drops fast repeat taps, so a quick double tap does not start two
    // refund requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.myRetpaycode = null;
    target.myRetpaymoney = null;
    target.myPayOk = null;
  }
}
