/*
 * Takes a scanned or typed payment code and an amount, sends them to the shop server as a signed
 * single-quoted JSON query, and on success stores and prints the sale. The code reaches zfbPayCode
 * by typing, or from the scanner screen through a sticky MessageEvent; both the keyboard Done
 * action and the confirm button lead to pay. pay shows the shared progressDialog and builds the
 * URL. Its callback then either records the sale through saveTransaction or offers a retry dialog
 * that calls pay again. requestTime is kept across failed attempts and cleared only on success,
 * and every response path ends in dismissLoading.
 */
package com.sytadex.top.hsj.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytadex.top.hsj.R;
import com.sytadex.top.hsj.base.BaseActivity;
import com.sytadex.top.hsj.bean.MessageEvent;
import com.sytadex.top.hsj.bean.ZFBPayBean;
import com.sytadex.top.hsj.bean.db.DetailBean;
import com.sytadex.top.hsj.bean.db.SumBean;
import com.sytadex.top.hsj.callback.ResponseCallback;
import com.sytadex.top.hsj.core.HttpClient;
import com.sytadex.top.hsj.util.AppUtil;
import com.sytadex.top.hsj.util.DateUtil;
import com.sytadex.top.hsj.util.JsonUtil;
import com.sytadex.top.hsj.util.Md5Util;
import com.sytadex.top.hsj.util.NumberParser;
import com.sytadex.top.hsj.util.OrderFactory;
import com.sytadex.top.hsj.util.PayUrlBuilder;
import com.sytadex.top.hsj.scanner.ScannerMainActivity;

import java.io.IOException;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZFBPayActivity extends BaseActivity {

    @Bind(R.id.zfb_pay_code)
    EditText zfbPayCode;
    @Bind(R.id.zfb_pay_money)
    EditText zfbPayMoney;
    @Bind(R.id.activity_pay_ok)
    Button activityPayOk;
    /**
     * Set on the first attempt of a payment and cleared only after a success, so retries reuse the
     * same timestamp, signature and RequestNO.
     */
    private String requestTime;//last pay request time
    /**
     * Holds the code of the latest attempt that passed the empty check, for use by the retry
     * dialog; it is saved before the amount is validated.
     */
    private String lastBarCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Registering here replays the latest sticky MessageEvent, if any, into onMessage;
        // onDestroy undoes this.
        EventBus.getDefault().register(this);
    }

    // scanner result
    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true)
    public void onMessage(MessageEvent messageEvent) {
        // ASYNC mode runs this off the main thread, so the field is updated through postToMain;
        // empty messages are ignored.
        final String message = messageEvent.getMessage();
        if (TextUtils.isEmpty(message)) return;
        AppUtil.postToMain(new Runnable() {
            @Override
            public void run() {
                zfbPayCode.setText(message);
                zfbPayCode.setSelection(message.length());
            }
        });
    }

    @Override
    protected void initData() {
        zfbPayCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right drawable; without one, the field
                // behaves as plain text input.
                Drawable drawable = zfbPayCode.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // a tap on the right drawable opens the scanner
                if (event.getX() > zfbPayCode.getWidth() - zfbPayCode.getPaddingRight() - drawable.getIntrinsicWidth()) {
                    // With width 600, right padding 20 and a 48-wide drawable, only a tap with x
                    // above 532 opens the scanner.
                    AppUtil.startActivity(new Intent(ZFBPayActivity.this, ScannerMainActivity.class));
                }
                // Returning false in every case lets the EditText still handle the touch, so focus
                // and cursor placement keep working.
                return false;
            }
        });
        zfbPayCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    String barCode = zfbPayCode.getText().toString().trim();
                    pay(barCode);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zfb_pay;
    }


    @OnClick({R.id.activity_pay_ok})
    public void onClick(View view) {
        if (view.getId() == R.id.activity_pay_ok) {
            String barCode = zfbPayCode.getText().toString().trim();
            pay(barCode);
        }
    }

    private void pay(String barCode) {
        // Checks run in this order: empty code, empty amount, then the 9999 cap. requestTime is
        // fixed between the second and third check, so a refused amount still leaves it set for
        // the next attempt.
        if (TextUtils.isEmpty(barCode)) {
            AppUtil.showToast("扫描条码失败!");
            return;
        }
        lastBarCode = barCode;
        String money = zfbPayMoney.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            AppUtil.showToast("付款金额不能为空!");
            return;
        }
        if (TextUtils.isEmpty(requestTime)) {
            requestTime = DateUtil.nowDateTime();
        }
        if (NumberParser.parseDoubleOrZero(money) > 9999) {
            AppUtil.showToast("退款金额不能大于9999");
            return;
        }
        AppUtil.postToMain(new Runnable() {
            @Override
            public void run() {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        });
        // The signature covers only the shop code, POS code and request time, so it stays the same
        // across retries of one payment; the amount and bar code are not part of it.
        String signSource = "shopcode=" + PayUrlBuilder.shopCode + "&poscode=" + PayUrlBuilder.posCode + "&sdatetime=" + requestTime;
        String sign = Md5Util.md5(signSource).toUpperCase();
        // Only the bar code and amount pass through JsonUtil.jsonValue, and the same amount fills
        // both SaleTotal and Total. RequestNO is requestTime with dashes, colons and spaces
        // removed, so 12:30:05 contributes 123005, followed by the stored LsNo value or an empty
        // string.
        String payUrl = PayUrlBuilder.baseUrl + "/Default2.aspx?jsonStr=" +
                "{'TblName':'zfbpay'," +
                "'poscode':'" + PayUrlBuilder.posCode + "'," +
                "'shopcode':'" + PayUrlBuilder.shopCode + "'," +
                "'CommandStr':'T'," +
                "'sign':'" + sign + "'," +
                "'BarCode':'" + JsonUtil.jsonValue(barCode) + "'," +
                "'SaleTotal':'" + JsonUtil.jsonValue(money) + "'," +
                "'Total':'" + JsonUtil.jsonValue(money) + "'," +
                "'sdatetime':'" + requestTime + "'," +
                "'RequestNO':'" + requestTime.replace("-", "").replace(":", "").replace(" ", "") + AppUtil.getAppValue("LsNo", "") + "'," +
                "'QueryFormNO':''}";
        HttpClient.getInstance().sendRequest(payUrl, new ResponseCallback() {
            @Override
            public void onBegin() {
                // Shows the network-failure toast and hides the progress dialog; no sale is
                // recorded on this path.
                AppUtil.showToast("网络连接失败!");
                dismissLoading();
            }

            @Override
            public void onResponse(Response response) {
                try {
                    // Reading the body can throw IOException, which is only logged. The finally
                    // block hides the progress dialog on every path, including a null parse
                    // result.
                    String result = response.body().string();
                    ZFBPayBean zfbPayBean = JsonUtil.fromJson(result, ZFBPayBean.class);
                    if (zfbPayBean != null) {
                        // A retcode of 1 means success. requestTime is cleared so the next payment
                        // gets a new timestamp, and the amount stored and printed is the server's
                        // TotalAmount, not the typed one.
                        if (1 == zfbPayBean.getRetcode()) {
                            requestTime = "";
                            AppUtil.showToast("付款成功!");
                            saveTransaction(NumberParser.parseDoubleOrZero(zfbPayBean.getTotalAmount()), "", zfbPayBean.getTradeNO());
                        } else {
                            // Any other retcode keeps requestTime, and the dialog is built inside
                            // postToMain.
                            AppUtil.postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    new AlertDialog.Builder(ZFBPayActivity.this)
                                            .setTitle("系统提示")
                                            .setMessage("支付失败,客户确认支付后点击确定重新请求!")
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Retries with the saved code, the same requestTime,
                                                    // and whatever amount the money field holds at that
                                                    // moment.
                                                    pay(lastBarCode);
                                                }
                                            })
                                            .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                                                // Back only closes the dialog; requestTime stays
                                                // set, so the next payment also reuses it.
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                }
                                            })
                                            .show();
                                }
                            });

                        }
                    } else {
                        AppUtil.showToast("数据解析失败!");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    dismissLoading();
                }

            }
        });
    }

    /**
     * Builds sum and detail records of type T through OrderFactory and resets the inner number to
     * 1. It then inserts the detail record and the sum record, each in its own transaction, and
     * prints the bill. Only the form reset is posted to the main thread.
     */
    private void saveTransaction(double paid, String barCode, String tradeNo) {
        SumBean sumBean = OrderFactory.createSumBean(paid, barCode, "T", "0J");
        DetailBean detailBean = OrderFactory.createDetailBean(paid, "T");

        OrderFactory.setInnerNo("1");
        AppUtil.getDaoSession().getDetailBeanDao().insertInTx(detailBean);
        AppUtil.getDaoSession().getSumBeanDao().insertInTx(sumBean);
        AppUtil.getPrinterHelper().printBill(paid, barCode, tradeNo, 0.0, "T");
        AppUtil.postToMain(new Runnable() {
            @Override
            public void run() {
                zfbPayCode.setText("");
                zfbPayMoney.requestFocus();
                zfbPayMoney.setText("");
            }
        });
    }

    /**
     * Checks for null and visibility on the main thread, so calling this more than once, or after
     * the dialog has closed, does nothing.
     */
    private void dismissLoading() {
        AppUtil.postToMain(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing sticky events stops the last scan from being replayed into the next screen that
        // registers.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }


}
