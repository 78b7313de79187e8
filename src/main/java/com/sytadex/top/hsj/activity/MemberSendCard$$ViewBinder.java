/*
 * Connects the send-card form's widgets to MemberSendCard. bind looks up each view by id in the
 * source, casts it to the field's type and stores it, and routes both buttons' clicks to the
 * activity's single onClick. unbind clears the same fields. Every lookup is required, so bind can
 * only succeed once the views exist, and the activity's field names and types must match the casts
 * made here.
 */
package com.sytadex.top.hsj.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytadex.top.hsj.R;

public class MemberSendCard$$ViewBinder<T extends MemberSendCard>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each findRequiredView call raises an error naming the quoted field when the id is
        // absent, and castView reports the same description if the view's class does not fit the
        // field.
        target.activitySendcardName = finder.castView(finder.findRequiredView(source, R.id.activity_sendcard_name, "field 'activitySendcardName'"), R.id.activity_sendcard_name, "field 'activitySendcardName'");
        target.activityMemberPhone = finder.castView(finder.findRequiredView(source, R.id.activity_member_phone, "field 'activityMemberPhone'"), R.id.activity_member_phone, "field 'activityMemberPhone'");
        target.activitySendcardIdet = finder.castView(finder.findRequiredView(source, R.id.activity_sendcard_idet, "field 'activitySendcardIdet'"), R.id.activity_sendcard_idet, "field 'activitySendcardIdet'");
        target.sendCardEtBirth = finder.castView(finder.findRequiredView(source, R.id.send_card_et_birth, "field 'sendCardEtBirth'"), R.id.send_card_et_birth, "field 'sendCardEtBirth'");
        target.sendCardMan = finder.castView(finder.findRequiredView(source, R.id.send_card_man, "field 'sendCardMan'"), R.id.send_card_man, "field 'sendCardMan'");
        target.sendCardWoman = finder.castView(finder.findRequiredView(source, R.id.send_card_woman, "field 'sendCardWoman'"), R.id.send_card_woman, "field 'sendCardWoman'");
        target.sendCardEtAddress = finder.castView(finder.findRequiredView(source, R.id.send_card_et_address, "field 'sendCardEtAddress'"), R.id.send_card_et_address, "field 'sendCardEtAddress'");
        target.sendCardEtEmail = finder.castView(finder.findRequiredView(source, R.id.send_card_et_email, "field 'sendCardEtEmail'"), R.id.send_card_et_email, "field 'sendCardEtEmail'");
        target.sendCardEtRemarks = finder.castView(finder.findRequiredView(source, R.id.send_card_et_remarks, "field 'sendCardEtRemarks'"), R.id.send_card_et_remarks, "field 'sendCardEtRemarks'");
        // The confirm button's view is kept in a local so that one lookup serves both the field
        // and the listener, which is why its description names the field and the method together.
        View view = finder.findRequiredView(source, R.id.send_card_butok, "field 'sendCardButok' and method 'onClick'");
        target.sendCardButok = finder.castView(view, R.id.send_card_butok, "field 'sendCardButok'");
        // DebouncingOnClickListener drops a second click that arrives before the main thread has
        // run again, so a quick double tap reaches onClick once. onClick tells the two buttons
        // apart by their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view1 = finder.findRequiredView(source, R.id.send_card_butdis, "field 'sendCardButdis' and method 'onClick'");
        target.sendCardButdis = finder.castView(view1, R.id.send_card_butdis, "field 'sendCardButdis'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Sets back to null every field bind filled, eleven in all, so the activity keeps no view
        // references afterwards.
        target.activitySendcardName = null;
        target.activityMemberPhone = null;
        target.activitySendcardIdet = null;
        target.sendCardEtBirth = null;
        target.sendCardMan = null;
        target.sendCardWoman = null;
        target.sendCardEtAddress = null;
        target.sendCardEtEmail = null;
        target.sendCardEtRemarks = null;
        target.sendCardButok = null;
        target.sendCardButdis = null;
    }
}
