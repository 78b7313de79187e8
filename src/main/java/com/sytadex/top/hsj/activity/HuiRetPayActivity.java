/*
 * Screen holding a refund amount field, a barcode field and a confirm button, with its views bound
 * right after super.onCreate and button clicks routed to onClick.
 */
package com.sytadex.top.hsj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytadex.top.hsj.R;
import com.sytadex.top.hsj.base.BaseActivity;

public class HuiRetPayActivity extends BaseActivity {

    @Bind(R.id.hui_retpay_money)
    EditText huiRetpayMoney;
    @Bind(R.id.hui_pay_code)
    EditText huiPayCode;
    @Bind(R.id.activity_huipay_ok)
    Button activityHuipayOk;

    /**
     * Supplies activity_hui_retpay, the layout for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_hui_retpay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate; a missing required view makes this call throw.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Clicks reach here through the debouncing listener set by the binder, and the switch matches
     * the confirm button's id.
     */
    @OnClick(R.id.activity_huipay_ok)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_huipay_ok: {

                break;
            }

        }
    }
}
