/*
 * Takes a payment code, either typed or filled in from a MessageEvent delivered over EventBus,
 * plus an amount. It sends a request built by PayUrlBuilder.buildWeixinPayUrl through HttpClient,
 * and on success it stores and prints a record of the charge. initView binds the views and
 * registers with EventBus, initData makes the code field's right-hand icon open the scanner, and
 * onDestroy clears sticky events and unregisters. The network callback and the event handler both
 * reach the UI through AppUtil.postToMain.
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
import com.sytadex.top.hsj.base.BaseActivity;
import com.sytadex.top.hsj.bean.MessageEvent;
import com.sytadex.top.hsj.bean.WXPayBean;
import com.sytadex.top.hsj.bean.db.DetailBean;
import com.sytadex.top.hsj.bean.db.SumBean;
import com.sytadex.top.hsj.callback.ResponseCallback;
import com.sytadex.top.hsj.core.HttpClient;
import com.sytadex.top.hsj.scanner.ScannerMainActivity;
import com.sytadex.top.hsj.util.AppUtil;
import com.sytadex.top.hsj.util.DateUtil;
import com.sytadex.top.hsj.util.JsonUtil;
import com.sytadex.top.hsj.util.NumberParser;
import com.sytadex.top.hsj.util.OrderFactory;
import com.sytadex.top.hsj.util.PayUrlBuilder;

import java.io.IOException;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WXPayActivity extends BaseActivity {
    @Bind(R.id.wx_pay_code)
    EditText wxPayCode;
    @Bind(R.id.wx_pay_money)
    EditText wxPayMoney;
    @Bind(R.id.activity_wx_payok)
    Button activityWxPayok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Because the subscriber is sticky, registering here delivers any MessageEvent posted
        // before this screen opened.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        wxPayCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable.
                final Drawable drawable = wxPayCode.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // A tap counts only if it lands over that icon. For example, a width of 400, right
                // padding of 10 and a 48-pixel icon give a hit for any x above 342. Returning
                // false keeps the normal EditText touch handling either way.
                if (event.getX() > wxPayCode.getWidth()
                        - wxPayCode.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    AppUtil.startActivity(new Intent(WXPayActivity.this, ScannerMainActivity.class));
                }
                return false;
            }
        });

    }


    @Override
    protected void initListener() {


    }

    /**
     * 所有子类都要实现这个方法，
     *
     * @return layoutId
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_pay;
    }

    @OnClick(R.id.activity_wx_payok)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_wx_payok:
                String payCode = wxPayCode.getText().toString().trim();
                submitPay(payCode);
                break;
            default:
                break;
        }
    }

    /**
     * Checks in order for an empty code, an empty amount, and then an amount over 9999 ("9999.5"
     * is rejected, "9999" passes). Each failure shows a toast and sends nothing.
     */
    private void submitPay(String payCode) {
        if (TextUtils.isEmpty(payCode)) {
            AppUtil.showToast("扫描条码失败!");
            return;
        }
        String totalMoney = wxPayMoney.getText().toString().trim();
        if (TextUtils.isEmpty(totalMoney)) {
            AppUtil.showToast("付款金额不能为空!");
            return;
        }

        double money = NumberParser.parseDoubleOrZero(totalMoney);
        if (money > 9999) {
            AppUtil.showToast("退款金额不能大于9999");
            return;
        }

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        String currentDate = DateUtil.nowDateTime();
        // The URL carries the amount string as typed, not the parsed double.
        String payUrl = PayUrlBuilder.buildWeixinPayUrl(payCode, totalMoney, currentDate);
        HttpClient.getInstance().sendRequest(payUrl, new ResponseCallback() {
            @Override
            public void onResponse(Response response) {

                try {
                    String body = response.body().string();
                    WXPayBean wxPayBean = JsonUtil.fromJson(body, WXPayBean.class);
                    // A failed reply shows a toast only when a bean was parsed; a null bean closes
                    // the dialog with no message.
                    if (wxPayBean == null || wxPayBean.getRetcode() != 1) {
                        if (wxPayBean != null) {
                            AppUtil.showToast(wxPayBean.getMsg());
                        }
                    } else {
                        AppUtil.showToast("支付成功!");
                        // The stored amount is cash_fee from the server reply, not the typed
                        // amount, and the trade number and open id are passed empty.
                        savePayRecord(wxPayBean.getCash_fee(), "","");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    AppUtil.showToast("网络连接失败!");
                } finally {
                    // finally hides the dialog after success, a failed reply or a read error
                    // alike.
                    hideProgressDialog();
                }
            }

            @Override
            public void onBegin() {
                hideProgressDialog();
                AppUtil.showToast("网络连接失败!");

            }
        });

    }

    /**
     * ASYNC mode runs this handler on a background thread, which is why the update is posted to
     * the main thread before it touches the EditText.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true)
    public void onMessage(MessageEvent msgEventBus) {
        final String message = msgEventBus.getMessage();
        if (TextUtils.isEmpty(message)) {
            return;
        }
        AppUtil.postToMain(new Runnable() {
            @Override
            public void run() {
                wxPayCode.setText(message);
                wxPayCode.setSelection(message.length());// 将光标移至文字末尾

            }
        });
    }

    private void savePayRecord(double newMoney, String tradeNo, String openId) {
        // The detail row is inserted before the sum row, each in its own transaction, and then the
        // bill is printed. The form reset is posted to the main thread because this runs inside
        // the response callback.
        SumBean sumBean = OrderFactory.createSumBean(newMoney, tradeNo, "T", "0L");
        DetailBean detailBean = OrderFactory.createDetailBean(newMoney, "T");
        OrderFactory.setInnerNo("1");


        AppUtil.getDaoSession().getDetailBeanDao().insertInTx(detailBean);
        AppUtil.getDaoSession().getSumBeanDao().insertInTx(sumBean);
        AppUtil.getPrinterHelper().printBill(newMoney, tradeNo, openId, 0.00, "T");

        AppUtil.postToMain(new Runnable() {
            @Override
            public void run() {
                wxPayCode.setText("");
                wxPayMoney.setText("");
                wxPayCode.requestFocus();
            }
        });
    }

    private void hideProgressDialog() {
        AppUtil.postToMain(new Runnable() {
            @Override
            public void run() {
                // The null and isShowing checks make repeated calls from either callback do
                // nothing once the dialog is closed.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing sticky events stops an old scanned code from refilling the field the next time
        // this screen opens.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }
}
