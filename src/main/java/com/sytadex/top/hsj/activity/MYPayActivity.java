/*
 * Runs a barcode payment screen: the user scans or types a payment code, enters an amount and
 * confirms. A sticky MessageEvent over EventBus fills the code field on the main thread, and
 * tapping the field's right-hand icon opens ScannerMainActivity. Confirming builds a serial number
 * and an amount in cents on a worker thread and sends the payment. Every reply clears both fields
 * and shows its F1 text; a successful one is also stored as a SumBean and DetailBean and printed
 * as a receipt.
 */
package com.sytadex.top.hsj.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytadex.top.hsj.R;
import com.sytadex.top.hsj.core.MiyaPayment;
import com.sytadex.top.hsj.callback.MapCallback;
import com.sytadex.top.hsj.base.BaseActivity;
import com.sytadex.top.hsj.bean.MessageEvent;
import com.sytadex.top.hsj.bean.db.DetailBean;
import com.sytadex.top.hsj.bean.db.SumBean;
import com.sytadex.top.hsj.thread.ThreadPoolManager;
import com.sytadex.top.hsj.util.AppUtil;
import com.sytadex.top.hsj.util.ConvertUtil;
import com.sytadex.top.hsj.util.DateUtil;
import com.sytadex.top.hsj.util.MoneyCalc;
import com.sytadex.top.hsj.util.NumberParser;
import com.sytadex.top.hsj.util.OrderFactory;
import com.sytadex.top.hsj.scanner.ScannerMainActivity;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class MYPayActivity extends BaseActivity {
    @Bind(R.id.my_paycode)
    EditText myPaycode;
    @Bind(R.id.my_paymoney)
    EditText myPaymoney;
    @Bind(R.id.my_pay_ok)
    Button myPayOk;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mypay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Registering here delivers any sticky event posted earlier right away; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initData() {
        myPaycode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Index 2 of getCompoundDrawables is the right-hand drawable.
                final Drawable drawable = myPaycode.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (motionEvent.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // A tap counts as hitting the icon when x lies past the width minus the right
                // padding minus the icon width. For example, width 400, padding 10 and icon 48
                // require x > 342.
                if (motionEvent.getX() > myPaycode.getWidth() - myPaycode.getPaddingRight() - drawable.getIntrinsicWidth()) {
                    AppUtil.startActivity(new Intent(MYPayActivity.this, ScannerMainActivity.class));

                }
                // Returning false lets the EditText still handle the touch, such as focus and
                // cursor placement.
                return false;
            }
        });
    }

    /**
     * ASYNC delivery runs off the main thread, so the text is posted to main. Sticky means the
     * last event posted before registration is also delivered.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true)
    public void onMessage(MessageEvent event) {
        final String message = event.getMessage();
        if (TextUtils.isEmpty(message))
            return;
        AppUtil.postToMain(new Runnable() {
            @Override
            public void run() {
                myPaycode.setText(message);
                // Puts the cursor after the inserted code.
                myPaycode.setSelection(message.length());
            }
        });
    }

    @OnClick(R.id.my_pay_ok)
    public void onClick(View v) {
        if (v.getId() == R.id.my_pay_ok) {
            final String money = myPaymoney.getText().toString().trim();
            final String barcode = myPaycode.getText().toString().trim();
            if (TextUtils.isEmpty(barcode)) {
                AppUtil.showToast("支付条码不能为空!");
                return;
            }
            if (TextUtils.isEmpty(money)) {
                AppUtil.showToast("请输入付款金额!");
                return;
            }
            if (!progressDialog.isShowing())
                progressDialog.show();
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    MiyaPayment pay = new MiyaPayment();
                    // The serial number is the current date-time with dashes, colons and spaces
                    // removed, followed by the stored LsNo value.
                    String lsNo = DateUtil.nowDateTime().replace("-", "").replace(":", "").replace(" ", "") + AppUtil.getAppValue("LsNo", "");
                    // Math.random() * 100 gives 0 to 99, and values below 10 get 10 added, so the
                    // suffix is always two digits from 10 to 99; for example, 7 becomes 17.
                    int suffix = (int) (Math.random() * 100);
                    if (suffix < 10) suffix += 10;
                    lsNo = lsNo + suffix;
                    // The amount is converted to cents by multiplying by 100, and the int cast
                    // drops any fraction; "12.34" is meant to become 1234.
                    int fen = (int) MoneyCalc.multiply2(money, "100");
                    pay.payByBarcode(barcode, lsNo, ConvertUtil.toStr(fen), new MapCallback() {
                        @Override
                        public void onResult(Map map) {
                            AppUtil.postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    myPaymoney.setText("");
                                    myPaycode.setText("");
                                }
                            });
                            // F1 carries the message shown to the user, and only the exact success
                            // text triggers saving and printing.
                            String result = (String) map.get("F1");
                            AppUtil.showToast(result);
                            if ("支付成功".equals(result)) {
                                savePaymentRecord(map, money);
                            }
                            // Hides the base class's progress dialog after the reply is handled.
                            hideProgress();
                        }
                    });
                }
            });
        }
    }

    private void savePaymentRecord(Map map, String money) {
        String payPlatform = (String) map.get("PAYMENTPLATFORM");
        String transCode = (String) map.get("OUT_TRADE_NO");
        String payTypeName = "";
        String paySubType = "";//支付编码
        ArrayList<String> lines = new ArrayList<>();
        // PAYMENTPLATFORM "1" selects subtype Q1; any other value, including a missing one,
        // selects Q3.
        if ("1".equals(payPlatform)) {
            //米雅微信
            payTypeName = "米雅微信支付\n";
            paySubType = "Q1";
        } else {
            //米雅支付宝
            payTypeName = "米雅支付宝支付\n";
            paySubType = "Q3";
        }
        // Each receipt line ends with its own newline before being sent to the printer.
        lines.add(payTypeName);
        lines.add("金额:" + money + "\n");
        lines.add("退款凭证:" + transCode + "\n");

        SumBean sumBean = OrderFactory.createSumBean(NumberParser.parseDoubleOrZero(money), "", "T", paySubType);
        DetailBean detailModel = OrderFactory.createDetailBean(NumberParser.parseDoubleOrZero(money), "T");
        // Sets the inner number to "1" after both beans are built and before they are stored.
        OrderFactory.setInnerNo("1");
        AppUtil.getDaoSession().getDetailBeanDao().insertInTx(detailModel);
        AppUtil.getDaoSession().getSumBeanDao().insertInTx(sumBean);
        AppUtil.getPrinterHelper().printLines(lines);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every sticky event so a scanned code is not delivered again to the next payment
        // screen.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initListener() {

    }
}
