/*
 * Binds the member-pay screen's views to the fields of a MemberPayActivity instance and routes
 * clicks on the pay button and the four price buttons to its single onClick method. bind fills the
 * fields and attaches listeners, and unbind clears the same fields again.
 */
package com.sytadex.top.hsj.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytadex.top.hsj.R;

public class MemberPayActivity$$ViewBinder<T extends MemberPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by ID in source and cast to the field's declared type. ButterKnife's
   * required lookups throw if an ID is absent from the inflated layout, and the quoted description
   * names the field in that error.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so a listener must be attached right after its own
    // lookup, before the variable is overwritten.
    View view;
    view = finder.findRequiredView(source, R.id.activity_member_code, "field 'activityMemberCode'");
    target.activityMemberCode = finder.castView(view, R.id.activity_member_code, "field 'activityMemberCode'");
    view = finder.findRequiredView(source, R.id.activity_pay_num, "field 'activityPayNum'");
    target.activityPayNum = finder.castView(view, R.id.activity_pay_num, "field 'activityPayNum'");
    // The pay button is both stored in a field and wired to onClick, which is why its description
    // names the field and the method.
    view = finder.findRequiredView(source, R.id.activity_member_pay, "field 'activityMemberPay' and method 'onClick'");
    target.activityMemberPay = finder.castView(view, R.id.activity_member_pay, "field 'activityMemberPay'");
    // DebouncingOnClickListener drops a repeated click that arrives in quick succession. A double
    // tap therefore does not start two lookups or two payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_nopay_tx, "field 'activityNopayTx'");
    target.activityNopayTx = finder.castView(view, R.id.activity_nopay_tx, "field 'activityNopayTx'");
    view = finder.findRequiredView(source, R.id.activity_nopay_et, "field 'activityNopayEx'");
    target.activityNopayEx = finder.castView(view, R.id.activity_nopay_et, "field 'activityNopayEx'");
    view = finder.findRequiredView(source, R.id.activity_cardmoney_et, "field 'cardMoney'");
    target.cardMoney = finder.castView(view, R.id.activity_cardmoney_et, "field 'cardMoney'");
    // All four price buttons share target.onClick, which tells them apart by view ID.
    view = finder.findRequiredView(source, R.id.price1, "field 'price1' and method 'onClick'");
    target.price1 = finder.castView(view, R.id.price1, "field 'price1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.price2, "field 'price2' and method 'onClick'");
    target.price2 = finder.castView(view, R.id.price2, "field 'price2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.price3, "field 'price3' and method 'onClick'");
    target.price3 = finder.castView(view, R.id.price3, "field 'price3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.price4, "field 'price4' and method 'onClick'");
    target.price4 = finder.castView(view, R.id.price4, "field 'price4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These last three views get no listener and are only stored.
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.pr, "field 'pr'");
    target.pr = finder.castView(view, R.id.pr, "field 'pr'");
    view = finder.findRequiredView(source, R.id.prices, "field 'prics'");
    target.prics = finder.castView(view, R.id.prices, "field 'prics'");
  }

  /**
   * Clears every field that bind set, so the activity keeps no references to views after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.activityMemberCode = null;
    target.activityPayNum = null;
    target.activityMemberPay = null;
    target.activityNopayTx = null;
    target.activityNopayEx = null;
    target.cardMoney = null;
    target.price1 = null;
    target.price2 = null;
    target.price3 = null;
    target.price4 = null;
    target.tv1 = null;
    target.pr = null;
    target.prics = null;
  }
}
