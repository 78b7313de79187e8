/*
 * Lets the cashier refund a payment by refund code and amount, sending the request on a pool
 * thread as a barcode refund. The code is either typed or filled in from the scanner screen, whose
 * result arrives as a sticky EventBus message that onMessage writes into the code field on the
 * main thread. On a successful reply, both fields are cleared, a negative sum record and detail
 * record tagged "R" are stored, and a two-line receipt is printed. Any other reply shows the
 * server's F1 text. The progress dialog is shown before the request and hidden when the callback
 * returns, whatever the result.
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
import com.sytadex.top.hsj.callback.MapCallback;
import com.sytadex.top.hsj.base.BaseActivity;
import com.sytadex.top.hsj.bean.MessageEvent;
import com.sytadex.top.hsj.bean.db.DetailBean;
import com.sytadex.top.hsj.bean.db.SumBean;
import com.sytadex.top.hsj.core.MiyaPayment;
import com.sytadex.top.hsj.thread.ThreadPoolManager;
import com.sytadex.top.hsj.util.AppUtil;
import com.sytadex.top.hsj.util.ConvertUtil;
import com.sytadex.top.hsj.util.DateUtil;
import com.sytadex.top.hsj.util.MoneyCalc;
import com.sytadex.top.hsj.util.NumberParser;
import com.sytadex.top.hsj.util.OrderFactory;
import com.sytadex.top.hsj.scanner.ScannerMainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MYRetPayActivity extends BaseActivity {

    @Bind(R.id.my_retpaycode)
    EditText myRetpaycode;
    @Bind(R.id.my_retpaymoney)
    EditText myRetpaymoney;
    @Bind(R.id.my_pay_ok)
    Button myPayOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_ret;
    }

    @Override
    protected void initView() {
        // Registering a sticky subscriber means a scan message posted before this screen existed
        // is still delivered through onMessage.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {

        // 点击输入框右侧图标时打开扫码界面
        myRetpaycode.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of the compound drawables is the right-hand icon; without an icon, the
                // field acts as a plain text box.
                Drawable drawable = myRetpaycode.getCompoundDrawables()[2];
                if (drawable == null) return false;
                if (event.getAction() != MotionEvent.ACTION_UP) return false;
                // The tap must land right of the icon's left edge: with width 400, right padding
                // 10 and a 48-wide icon, x must exceed 342. Returning false lets the EditText
                // still take focus and place the cursor.
                if (event.getX() > myRetpaycode.getWidth() - myRetpaycode.getPaddingRight() - drawable.getIntrinsicWidth()) {
                    AppUtil.startActivity(new Intent(MYRetPayActivity.this, ScannerMainActivity.class));
                }
                return false;
            }
        });

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.my_pay_ok})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.my_pay_ok: //提交
                final String code = myRetpaycode.getText().toString().trim();
                final String moneyText = myRetpaymoney.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    AppUtil.showToast("退款码不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(moneyText)) {
                    AppUtil.showToast("退款金额不能为空!");
                    return;
                }

                // The bill number is the current date-time with its '-', ':' and space separators
                // removed, followed by the stored LsNo value.
                String billNo = DateUtil.nowDateTime().replace("-","").replace(":","").replace(" ","")+ AppUtil.getAppValue("LsNo","");
                // Math.random()*100 gives 0 to 99, and values under 10 are lifted into 10 to 19,
                // so the suffix always has two digits; for example, 7 becomes 17.
                int ran = (int) (Math.random()*100);
                if (ran<10) {
                    ran += 10;
                }
                final String moneyNo = billNo + ran;
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }

                final MiyaPayment miyaPayment = new MiyaPayment();
                // The amount text goes through MoneyCalc.multiply2 with "100" and is cut to an
                // int; that integer, as a string, is the total the refund request carries.
                final int total = (int) MoneyCalc.multiply2(moneyText, "100");

                ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override public void run() {
                        miyaPayment.refundByBarcode(code, moneyNo, ConvertUtil.toStr(total),new MapCallback(){

                            @Override
                            public void onResult(Map map) {
                                if (map!=null) {
                                    String retCode = (String) map.get("RETCODE");
                                    String resMsg = (String) map.get("RETMSG");
                                    String paymentPlatform = (String) map.get("PAYMENTPLATFORM");
                                    String payType = "";
                                    // Only platform "1" (Q1) and "3" (Q3) get a code; any other
                                    // value leaves payType empty and the receipt's payment name blank.
                                    if ("1".equals(paymentPlatform)) {
                                        payType  = "Q1";
                                    }else if ("3".equals(paymentPlatform)) {
                                        payType  = "Q3";
                                    }
                                    // Success needs the two fields to join into exactly this text,
                                    // for example RETCODE "00" with RETMSG "REFUNDSUCCESS". A null
                                    // field joins as "null" and so counts as failure.
                                    if ("00REFUNDSUCCESS".equals(retCode+resMsg)) {
                                        AppUtil.showToast("退款成功!");

                                        //保存退款记录
                                        saveRefundRecord(NumberParser.parseDoubleOrZero(moneyText), "", "", 0, payType);
                                    }else {
                                        AppUtil.showToast((String) map.get("F1"));
                                    }
                                }
                                hideProgress();
                            }
                        });

                    }
                });

                break;
        }
    }

    /**
     * Records and prints one successful refund. The amount is negated before it reaches both
     * records and the receipt, so 12.5 is stored and printed as -12.5.
     */
    private void saveRefundRecord(final double amount, String authCode, String refundNo, double fee, final String payType) {
        AppUtil.postToMain(new Runnable() {
            @Override public void run() {
                myRetpaycode.setText("");
                myRetpaymoney.setText("");
            }
        });
        // Q1 and Q3 map to the two refund names; any other payType, including the empty one,
        // prints an empty refund-method line.
        String paymentName = "";
        if ("Q1".equals(payType)) {
            paymentName = "微信退款";
        }else if ("Q3".equals(payType)) {
            paymentName = "支付宝退款";
        }
        //保存支付记录
        //1、主单，2数据明细
        SumBean sumBean = OrderFactory.createSumBean(-amount, authCode, "R", payType);
        DetailBean detailBean = OrderFactory.createDetailBean(-amount, "R");
        //3、更新流水号
        OrderFactory.setInnerNo("1");
        AppUtil.getDaoSession().getDetailBeanDao().insertInTx(detailBean);
        AppUtil.getDaoSession().getSumBeanDao().insertInTx(sumBean);

        //小票打印
        List<String> lines = new ArrayList<>();
        lines.add("金额:"+(-amount)+"\n");
        lines.add("退款方式:"+paymentName+"\n");

        AppUtil.getPrinterHelper().printLines(lines);
    }


    /**
     * ASYNC delivery runs on a background thread, hence the post to the main thread before the
     * field is touched.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true)
    public void onMessage(MessageEvent event) {
        final String msg = event.getMessage();
        if (TextUtils.isEmpty(msg)) return;
        AppUtil.postToMain(new Runnable() {
            @Override public void run() {
                myRetpaycode.setText(msg);
                myRetpaycode.setSelection(msg.length());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing sticky events keeps an old scan from refilling the code field when this screen
        // next registers; it clears sticky events of every type, not only MessageEvent.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }
}
