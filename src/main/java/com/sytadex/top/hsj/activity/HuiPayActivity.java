/*
 * Takes a payment amount and a scanned payment barcode, checks them against stored configuration
 * and sends a barcode payment request through PhonePayManager. A click on the confirm button calls
 * pay, which initialises the SDK with the stored developer key, checks the barcode and the
 * organisation, merchant and terminal numbers, shows the progress dialog, builds an NldPhonePay
 * and hands it to requestPay. The result callback shows a toast for the outcome and dismisses the
 * dialog on the main thread.
 */
package com.sytadex.top.hsj.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.newland.newpaysdk.NldPaySDK;
import com.newland.newpaysdk.model.NldPhonePay;
import com.newland.newpaysdk.model.NldPhoneResult;
import com.sytadex.top.hsj.R;
import com.sytadex.top.hsj.base.BaseActivity;
import com.sytadex.top.hsj.callback.ObjectCallback;
import com.sytadex.top.hsj.core.PhonePayManager;
import com.sytadex.top.hsj.util.AppUtil;
import com.sytadex.top.hsj.util.DateUtil;
import com.sytadex.top.hsj.util.NumberParser;

public class HuiPayActivity extends BaseActivity {

    @Bind(R.id.miya_pay_money)
    EditText miyaPayMoney;
    @Bind(R.id.hui_pay_code)
    EditText huiPayCode;
    @Bind(R.id.activity_huipay_ok)
    Button activityHuipayOk;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hui_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound right after super.onCreate, before any click can reach onClick.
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

    @OnClick(R.id.activity_huipay_ok)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_huipay_ok: {
                pay();
                break;
            }

        }
    }

    /**
     * Chosen per request from the barcode prefix in pay(); of the two, only payChannel is passed
     * into the request.
     */
    String payType;
    String payChannel;


    private void pay() {
        // The SDK is initialised on every pay attempt, and only when a non-empty key is stored;
        // with no key nothing else is checked.
        String devKey = (String) AppUtil.getAppValue("devKey", "");
        if (TextUtils.isEmpty(devKey)) {
            AppUtil.showToast("请配置KEY值!");
            return;
        }
        NldPaySDK.getInstance().init(devKey);

        final String scanCode = huiPayCode.getText().toString().trim();
        final String payMoney = miyaPayMoney.getText().toString().trim();


        if (TextUtils.isEmpty(scanCode)) {
            AppUtil.showToast("支付条码不能为空!");
            return;
        }
        // The length check guarantees that the two-character prefix read below exists; a
        // one-character code is rejected.
        if (scanCode.length() < 2) {
            AppUtil.showToast("请输入正确条码");
            return;
        }

        // All three ids come from stored app values with an empty default, so an unset value fails
        // its check below and stops the payment with a toast.
        String iOrgCode = (String) AppUtil.getAppValue("organizationNo", "");
        String iMerchId = (String) AppUtil.getAppValue("merchantId2", "");
        String iTermId = (String) AppUtil.getAppValue("terminalId", "");


        if (TextUtils.isEmpty(iOrgCode)) {
            AppUtil.showToast("请配置机构号!");
            return;
        }
        if (TextUtils.isEmpty(iMerchId)) {
            AppUtil.showToast("请配置商户号!");
            return;
        }
        if (TextUtils.isEmpty(iTermId)) {

            AppUtil.showToast("请配置设备号!");
            return;
        }

        // The dialog is shown only after every check passes, so each early return above leaves it
        // hidden; the callback's finally block dismisses it.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // 条码以 13 开头为微信, 否则为支付宝
        if ("13".equals(scanCode.substring(0, 2))) {
            payType = "X1";
            payChannel = "WXPAY";
        } else {
            payType = "X2";
            payChannel = "ALIPAY";
        }

        // 金额换算为分
        int bankFee = (int) Math.round(NumberParser.parseDoubleOrZero(payMoney) * 100);
        // The order number is the current epoch time in milliseconds, written as a decimal string.
        String orderNo = System.currentTimeMillis() + "";
        // 当前时间去掉分隔符后加上流水号
        String lsNo = DateUtil.nowDateTime().replace("-", "").replace(":", "").replace(" ", "") + AppUtil.getAppValue("LsNo", "");


        // Same value as bankFee: "12.5" gives 1250 fen, rounded to the nearest fen.
        int fenPayment = (int) Math.round(NumberParser.parseDoubleOrZero(payMoney) * 100);


        // Arguments go in the constructor's order: organisation, merchant, terminal, the two fen
        // amounts as strings, barcode, channel, order number and serial number.
        NldPhonePay phonePay = new NldPhonePay(
                iOrgCode,
                iMerchId,
                iTermId,
                String.valueOf(bankFee),
                String.valueOf(fenPayment),
                scanCode,
                payChannel,
                orderNo,
                lsNo
        );


        //发送请求
        PhonePayManager.getInstance().requestPay(phonePay, new ObjectCallback() {
            @Override
            public void onResult(final Object result) {
                // A result of another type throws ClassCastException, which is caught and only
                // printed, so no toast appears in that case.
                try {
                    final NldPhoneResult payResult = (NldPhoneResult) result;
                    // The return still passes through finally, so the dialog is dismissed after
                    // the failure toast.
                    if (payResult == null) {
                        AppUtil.showToast("支付失败!");
                        return;
                    }
                    // Only the result code "S" counts as success; any other code shows the message
                    // that the result carries.
                    if ("S".equals(payResult.getResult())) {
                        AppUtil.showToast("支付成功");
                        payResult.getAmount();
                    } else {
                        AppUtil.showToast(payResult.getMessage());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Dismissal is posted to the main thread so the dialog is touched there
                    // whichever thread delivers the result; it runs after success, failure, a null
                    // result and an exception alike.
                    AppUtil.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                        }

                    });
                }


            }

            @Override
            public void onBegin() {

            }

        });
    }


}
