/*
 * Takes a refund code and amount, sends them to the shop server as a refund request, and on
 * success stores and prints a negative-amount record. The code arrives by typing or from the
 * scanner screen through a sticky MessageEvent. Both the keyboard Done action and the confirm
 * button call submitRefund. submitRefund validates the input, shows the shared progressDialog, and
 * builds the URL with a fresh timestamp on each attempt. The callback either records the refund
 * through saveRefund or shows the server's message, and every path ends in dismissLoading.
 */
package com.sytadex.top.hsj.activity;

import android.content.Context;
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
import com.sytadex.top.hsj.util.NumberParser;
import com.sytadex.top.hsj.util.OrderFactory;
import com.sytadex.top.hsj.util.PayUrlBuilder;
import com.sytadex.top.hsj.scanner.ScannerMainActivity;

import java.io.IOException;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZFBReturnActivity extends BaseActivity {
    @Bind(R.id.activity_zfb_return_code)
    EditText zfbReturnCode;
    @Bind(R.id.activity_zfb_return_ok)
    Button activityReturnOk;
    @Bind(R.id.zfb_return_money)
    EditText zfbReturnMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Registering replays the latest sticky scan into onMessage; onDestroy unregisters and
        // drops sticky events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        zfbReturnCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done hides the keyboard and submits, the same as the confirm button; returning
                // true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    submitRefund();
                    return true;
                }
                return false;
            }
        });
        zfbReturnCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 is the right drawable. A tap opens the scanner when x is past the width
                // minus the right padding minus the drawable width, for example above 532 for 600,
                // 20 and 48.
                Drawable drawable = zfbReturnCode.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // a tap on the right drawable opens the scanner
                if (event.getX() > zfbReturnCode.getWidth() - zfbReturnCode.getPaddingRight() - drawable
                        .getIntrinsicWidth()) {
                    AppUtil.startActivity(new Intent(ZFBReturnActivity.this, ScannerMainActivity.class));
                }
                // Returning false keeps normal EditText touch handling.
                return false;
            }
        });
    }

    // scanner result
    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true)
    public void onMessage(MessageEvent messageEvent) {
        // ASYNC mode runs this off the main thread, so the field update goes through postToMain;
        // empty messages are ignored.
        final String message = messageEvent.getMessage();
        if (TextUtils.isEmpty(message))
            return;
        AppUtil.postToMain(new Runnable() {
            @Override
            public void run() {
                zfbReturnCode.setText(message);
                zfbReturnCode.setSelection(message.length());
            }
        });
    }

    @OnClick({R.id.activity_zfb_return_ok})
    public void onClick(View view) {
        if (view.getId() == R.id.activity_zfb_return_ok) {
            submitRefund();
        }
    }

    private void submitRefund() {
        String refundCode = zfbReturnCode.getText().toString().trim();
        String refundMoney = zfbReturnMoney.getText().toString().trim();
        // The code is checked before the amount, and only amounts parsed above 9999 are refused;
        // nothing is sent until all three checks pass.
        if (TextUtils.isEmpty(refundCode)) {
            AppUtil.showToast("退款号不能为空!");
            return;
        }
        if (TextUtils.isEmpty(refundMoney)) {
            AppUtil.showToast("退款金额不能为空!");
            return;
        }
        if (NumberParser.parseDoubleOrZero(refundMoney) > 9999) {
            AppUtil.showToast("退款金额不能大于9999");
            return;
        }
        // The dialog is shown directly here, which relies on submitRefund being reached from the
        // click and editor callbacks on the main thread.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // A new timestamp is taken on each call, so a repeated submit is a separate request with
        // its own time.
        String refundUrl = PayUrlBuilder.buildRefundUrl(refundCode, refundMoney, DateUtil.nowDateTime());
        HttpClient.getInstance().sendRequest(refundUrl, new ResponseCallback() {
            @Override
            public void onBegin() {
                // Hides the progress dialog and shows the network-failure toast; no record is
                // saved on this path.
                dismissLoading();
                AppUtil.showToast("网络连接失败!");
            }

            @Override
            public void onResponse(Response response) {
                try {
                    // An unreadable body is only logged and a null parse returns early, but the
                    // finally block still hides the progress dialog in both cases.
                    String refundResult = response.body().string();
                    ZFBPayBean refundResultBean = JsonUtil.fromJson(refundResult, ZFBPayBean.class);
                    if (refundResultBean == null)
                        return;
                    // A retcode of 1 saves the server's TotalAmount, not the typed amount; any
                    // other code shows the server's msg as a toast.
                    if (refundResultBean.getRetcode() == 1) {
                        AppUtil.showToast("退款成功!");
                        saveRefund(NumberParser.parseDoubleOrZero(refundResultBean.getTotalAmount()));
                    } else {
                        AppUtil.showToast(refundResultBean.getMsg());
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
     * Synchronized on the activity, so two callbacks cannot interleave the record building, the
     * inner-number reset and the inserts.
     */
    private synchronized void saveRefund(double paid) {
        // refunds are stored as negative amounts
        paid = -paid;
        // With a TotalAmount of 12.5, both records and the printed bill carry -12.5 with type R.
        // The detail record is inserted before the sum record, each in its own transaction.
        SumBean sumBean = OrderFactory.createSumBean(paid, "", "R", "0J");
        DetailBean detailBean = OrderFactory.createDetailBean(paid, "R");

        OrderFactory.setInnerNo("1");
        AppUtil.getDaoSession().getDetailBeanDao().insertInTx(detailBean);
        AppUtil.getDaoSession().getSumBeanDao().insertInTx(sumBean);
        AppUtil.getPrinterHelper().printBill(paid, "", "", 0.0, "R");
        // Only the form reset touches views, so only it is posted to the main thread; focus moves
        // to the money field after both fields are cleared.
        AppUtil.postToMain(new Runnable() {
            @Override
            public void run() {
                zfbReturnCode.setText("");
                zfbReturnMoney.setText("");
                zfbReturnMoney.requestFocus();
            }
        });
    }

    /**
     * The null and visibility checks make repeated calls have no effect.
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
        // Clearing sticky events keeps the last scan from filling the next screen that registers.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zfb_return;
    }
}
