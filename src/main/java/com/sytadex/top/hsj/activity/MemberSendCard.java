/*
 * Collects a new member's details in a form and, on confirm, passes them on as a sticky event
 * before opening the card-selection screen. onClick checks that phone and name are filled.
 * postCardInfo then reads every field into a SendCardCustInfoBean and posts it sticky on the
 * default EventBus, after which the activity starts SelectMemberCardActivity and finishes. The
 * cancel button only finishes, posting nothing.
 */
package com.sytadex.top.hsj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytadex.top.hsj.R;
import com.sytadex.top.hsj.base.BaseActivity;
import com.sytadex.top.hsj.bean.SendCardCustInfoBean;
import com.sytadex.top.hsj.util.AppUtil;

import org.greenrobot.eventbus.EventBus;

public class MemberSendCard extends BaseActivity {

    @Bind(R.id.activity_sendcard_name)
    EditText activitySendcardName;
    @Bind(R.id.activity_member_phone)
    EditText activityMemberPhone;
    @Bind(R.id.activity_sendcard_idet)
    EditText activitySendcardIdet;
    @Bind(R.id.send_card_et_birth)
    EditText sendCardEtBirth;
    @Bind(R.id.send_card_man)
    RadioButton sendCardMan;
    @Bind(R.id.send_card_woman)
    RadioButton sendCardWoman;
    @Bind(R.id.send_card_et_address)
    EditText sendCardEtAddress;
    @Bind(R.id.send_card_et_email)
    EditText sendCardEtEmail;
    @Bind(R.id.send_card_et_remarks)
    EditText sendCardEtRemarks;
    @Bind(R.id.send_card_butok)
    Button sendCardButok;
    @Bind(R.id.send_card_butdis)
    Button sendCardButdis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Binding fills every field marked with Bind and attaches the click listeners, so onClick
        // and postCardInfo cannot run before this call and can rely on the fields being set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_send;
    }

    @OnClick({R.id.send_card_butok, R.id.send_card_butdis})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_card_butok:
                String phone = activityMemberPhone.getText().toString().trim();
                String name = activitySendcardName.getText().toString().trim();
                // Phone is checked before name, so with both blank only the phone toast shows.
                // Each failure returns before anything is posted or started.
                if (TextUtils.isEmpty(phone)) {
                    AppUtil.showToast("电话不能为空");
                    return;
                } else if (TextUtils.isEmpty(name)) {
                    AppUtil.showToast("姓名不能为空");
                    return;
                }
                // Posting sticky before starting the next screen lets that screen receive the bean
                // whenever it registers, because a sticky event stays stored on the bus until it
                // is removed.
                postCardInfo();
                AppUtil.startActivity(new Intent(this,SelectMemberCardActivity.class));
                finish();
                break;
            case R.id.send_card_butdis:
                finish();
                break;
            default:
                break;
        }
    }

    private void postCardInfo() {
        // Only sex gets a starting value, and it stays an empty string when neither radio button
        // is checked.
        String name, remarks, phone, address, birth, email, certNo, sex = "";
        // Fields are trimmed again here. Optional ones that are blank go into the bean as empty
        // strings, since only phone and name were checked.
        phone = activityMemberPhone.getText().toString().trim();
        name = activitySendcardName.getText().toString().trim();
        certNo = activitySendcardIdet.getText().toString().trim();
        birth = sendCardEtBirth.getText().toString().trim();
        address = sendCardEtAddress.getText().toString().trim();
        email = sendCardEtEmail.getText().toString().trim();
        remarks = sendCardEtRemarks.getText().toString().trim();
        // The woman check runs second, so if both buttons were checked sex ends as "0". Man alone
        // gives "1".
        if (sendCardMan.isChecked()) {
            sex = "1";
        }
        if (sendCardWoman.isChecked()) {
            sex = "0";
        }
        SendCardCustInfoBean bean = new SendCardCustInfoBean();
        bean.setMobile(phone);
        bean.setVipName(name);
        bean.setCertNo(certNo);
        bean.setBirthDay(birth);
        bean.setAddr(address);
        bean.seteMail(email);
        bean.setMemo(remarks);
        bean.setSex(sex);
        EventBus.getDefault().postSticky(bean);
    }

}
