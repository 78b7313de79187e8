/*
 * Connects each annotated field of a MemberRecharge to its view in the inflated layout, and later
 * drops those references. bind looks up every id with findRequiredView, casts the view to the
 * field's declared type with castView, and wires the two buttons to the target's single onClick
 * through debouncing listeners. unbind nulls the same set of fields. bind must finish before the
 * activity touches any of these fields, and after unbind any access to them throws
 * NullPointerException.
 */
package com.sytadex.top.hsj.activity;

import android.view.View;

import com.sytadex.top.hsj.R;

/**
 * The type bound lets this binder serve MemberRecharge or a subclass. It assigns the target's
 * package-private fields directly, which only works because it sits in the same package.
 */
public class MemberRecharge$$ViewBinder<T extends com.sytadex.top.hsj.activity.MemberRecharge> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines resolves one view from source and assigns it to the target. The quoted
   * description names the field, so a view that is missing from the layout, or has the wrong type,
   * fails with an error that points at that field rather than a bare cast failure.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_member_tx, "field 'activityMemberTx'");
    target.activityMemberTx = finder.castView(view, R.id.activity_member_tx, "field 'activityMemberTx'");
    view = finder.findRequiredView(source, R.id.activity_memberrecharge_cradID, "field 'memberRechargeCard'");
    target.memberRechargeCard = finder.castView(view, R.id.activity_memberrecharge_cradID, "field 'memberRechargeCard'");
    view = finder.findRequiredView(source, R.id.activity_member_tx1, "field 'activityMemberTx1'");
    target.activityMemberTx1 = finder.castView(view, R.id.activity_member_tx1, "field 'activityMemberTx1'");
    view = finder.findRequiredView(source, R.id.activity_member_card, "field 'activityMemberCard'");
    target.activityMemberCard = finder.castView(view, R.id.activity_member_card, "field 'activityMemberCard'");
    view = finder.findRequiredView(source, R.id.activity_recharge_memberName, "field 'activityRechargeMemberName'");
    target.activityRechargeMemberName = finder.castView(view, R.id.activity_recharge_memberName, "field 'activityRechargeMemberName'");
    view = finder.findRequiredView(source, R.id.activity_member_nametv, "field 'activityMemberNametv'");
    target.activityMemberNametv = finder.castView(view, R.id.activity_member_nametv, "field 'activityMemberNametv'");
    view = finder.findRequiredView(source, R.id.activity_recharge_money, "field 'activityRechargeMoney'");
    target.activityRechargeMoney = finder.castView(view, R.id.activity_recharge_money, "field 'activityRechargeMoney'");
    view = finder.findRequiredView(source, R.id.activity_member_moneytv, "field 'activityMemberMoneytv'");
    target.activityMemberMoneytv = finder.castView(view, R.id.activity_member_moneytv, "field 'activityMemberMoneytv'");
    view = finder.findRequiredView(source, R.id.activity_member_jf, "field 'activityMemberJf'");
    target.activityMemberJf = finder.castView(view, R.id.activity_member_jf, "field 'activityMemberJf'");
    view = finder.findRequiredView(source, R.id.activity_member_jftv, "field 'activityMemberJftv'");
    target.activityMemberJftv = finder.castView(view, R.id.activity_member_jftv, "field 'activityMemberJftv'");
    view = finder.findRequiredView(source, R.id.activity_member_amount, "field 'activityMemberAmount'");
    target.activityMemberAmount = finder.castView(view, R.id.activity_member_amount, "field 'activityMemberAmount'");
    view = finder.findRequiredView(source, R.id.activity_member_amount_money, "field 'activityMemberAmountMoney'");
    target.activityMemberAmountMoney = finder.castView(view, R.id.activity_member_amount_money, "field 'activityMemberAmountMoney'");
    view = finder.findRequiredView(source, R.id.activity_member_rechargeNum, "field 'activityMemberRechargeNum'");
    target.activityMemberRechargeNum = finder.castView(view, R.id.activity_member_rechargeNum, "field 'activityMemberRechargeNum'");
    view = finder.findRequiredView(source, R.id.activity_member_rechargeNumet, "field 'activityMemberRechargeNumet'");
    target.activityMemberRechargeNumet = finder.castView(view, R.id.activity_member_rechargeNumet, "field 'activityMemberRechargeNumet'");
    view = finder.findRequiredView(source, R.id.activity_member_pay_method, "field 'activityMemberPayMethod'");
    target.activityMemberPayMethod = finder.castView(view, R.id.activity_member_pay_method, "field 'activityMemberPayMethod'");
    view = finder.findRequiredView(source, R.id.activity_member_spinner, "field 'activityMemberSpinner'");
    target.activityMemberSpinner = finder.castView(view, R.id.activity_member_spinner, "field 'activityMemberSpinner'");
    view = finder.findRequiredView(source, R.id.activity_member_pay_remark, "field 'activityMemberPayRemark'");
    target.activityMemberPayRemark = finder.castView(view, R.id.activity_member_pay_remark, "field 'activityMemberPayRemark'");
    view = finder.findRequiredView(source, R.id.activity_member_pay_remarket, "field 'activityMemberPayRemarket'");
    target.activityMemberPayRemarket = finder.castView(view, R.id.activity_member_pay_remarket, "field 'activityMemberPayRemarket'");
    // The description mentions both the field and the method because this view also gets a click
    // listener. The local view reference is reused for setOnClickListener just below.
    view = finder.findRequiredView(source, R.id.activity_rechargeOK, "field 'activityRechargeOK' and method 'onClick'");
    target.activityRechargeOK = finder.castView(view, R.id.activity_rechargeOK, "field 'activityRechargeOK'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap does not run onClick twice. Both buttons route to the
    // same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The second button follows the same pattern; any new clickable view needs its own
    // findRequiredView, castView and listener here.
    view = finder.findRequiredView(source, R.id.activity_but_recharge, "field 'activityButRecharge' and method 'onClick'");
    target.activityButRecharge = finder.castView(view, R.id.activity_but_recharge, "field 'activityButRecharge'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Every field that bind assigns must be nulled here so the activity stops holding views after
   * unbinding. The click listeners on the two buttons are not removed, so they keep calling
   * target.onClick if those views still receive clicks.
   */
  @Override public void unbind(T target) {
    target.activityMemberTx = null;
    target.memberRechargeCard = null;
    target.activityMemberTx1 = null;
    target.activityMemberCard = null;
    target.activityRechargeMemberName = null;
    target.activityMemberNametv = null;
    target.activityRechargeMoney = null;
    target.activityMemberMoneytv = null;
    target.activityMemberJf = null;
    target.activityMemberJftv = null;
    target.activityMemberAmount = null;
    target.activityMemberAmountMoney = null;
    target.activityMemberRechargeNum = null;
    target.activityMemberRechargeNumet = null;
    target.activityMemberPayMethod = null;
    target.activityMemberSpinner = null;
    target.activityMemberPayRemark = null;
    target.activityMemberPayRemarket = null;
    target.activityRechargeOK = null;
    target.activityButRecharge = null;
  }
}
