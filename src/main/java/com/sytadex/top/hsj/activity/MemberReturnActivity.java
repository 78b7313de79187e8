/*
 * Runs the member card refund screen. A card number can reach the card field in four ways: a
 * magnetic reader polled every 500 ms, a MagCardBean event, a sticky MessageEvent, or typing
 * followed by leaving the field, which asks the server for the member's record. Filling the field
 * stops polling and emptying it starts polling again. The OK button checks the form and then
 * either sends the refund at once or first asks for the card password. A successful reply clears
 * the form, writes negative sum and detail rows to the local database and prints a bill.
 */
package com.sytadex.top.hsj.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytadex.top.hsj.R;
import com.sytadex.top.hsj.base.BaseActivity;
import com.sytadex.top.hsj.bean.MagCardBean;
import com.sytadex.top.hsj.bean.MemberInfoBean;
import com.sytadex.top.hsj.bean.MemberReturnBean;
import com.sytadex.top.hsj.bean.MessageEvent;
import com.sytadex.top.hsj.bean.db.DetailBean;
import com.sytadex.top.hsj.bean.db.SumBean;
import com.sytadex.top.hsj.callback.ResponseCallback;
import com.sytadex.top.hsj.core.HttpClient;
import com.sytadex.top.hsj.dialog.InputPWDialog;
import com.sytadex.top.hsj.printer.DeviceManager;
import com.sytadex.top.hsj.scanner.ScannerMainActivity;
import com.sytadex.top.hsj.util.AppUtil;
import com.sytadex.top.hsj.util.DateUtil;
import com.sytadex.top.hsj.util.HttpUtil;
import com.sytadex.top.hsj.util.JsonUtil;
import com.sytadex.top.hsj.util.NumberParser;
import com.sytadex.top.hsj.util.OrderFactory;
import com.sytadex.top.hsj.util.PayUrlBuilder;

import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberReturnActivity extends BaseActivity {
    /**
     * Written on the timer thread and read later in a runnable posted to the main thread.
     */
    private String readCardNo;
    private String returnMoney;
    private String cardPwd;
    /**
     * The card number last taken from the reader, an event or the field. The focus listener
     * compares it with the loaded member's card face number.
     */
    private String lastCardNo;
    private InputPWDialog pwdDialog;
    private String cardFaceNo;
    private String memberCardNo;
    private DeviceManager cardReader;
    private InputMethodManager inputMethodManager;
    private String oldSaleDate;
    /**
     * Sent as TransFlag with the refund. It is set to the current date-time at start and on each
     * submit when empty, and cleared after every refund reply.
     */
    private String transFlag;
    /**
     * Null until a member lookup succeeds; after that it decides whether leaving the card field
     * triggers a new lookup.
     */
    private MemberInfoBean.TblRowBean memberInfo;
    private Timer cardTimer;
    private TimerTask cardPollTask;
    @Bind(R.id.activity_return_date)
    EditText activityReturnDate;
    @Bind(R.id.activity_return_refreNo)
    EditText activityReturnRefreNo;
    @Bind(R.id.activity_return_card)
    EditText activityReturnCard;
    @Bind(R.id.activity_return_ok)
    Button activityReturnOk;
    @Bind(R.id.activity_return_money)
    EditText activityReturnMoney;


    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        progressDialog.setMessage("正在请求....");
        // The dialog's confirm callback is the password path into submitRefund. It reads the
        // refund voucher again at confirm time, so edits made while the dialog is open are used.
        pwdDialog = InputPWDialog.newInstance(this);
        pwdDialog.setListener(new InputPWDialog.PasswordListener() {
            @Override
            public void onPasswordConfirmed(String cardPwd) {
                String refundNo = activityReturnRefreNo.getText().toString().trim();
                submitRefund(refundNo, cardPwd);
            }
        });
        activityReturnCard.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable. With no icon there,
                // the touch is left to the EditText.
                Drawable drawableRight = activityReturnCard.getCompoundDrawables()[2];
                if (drawableRight == null) {
                    return false;
                } else {
                    int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            break;
                        case MotionEvent.ACTION_MOVE:
                            break;
                        case MotionEvent.ACTION_UP: {
                            // A tap counts as hitting the icon when it ends to the right of the
                            // icon's left edge. For example, width 400, right padding 10 and a 48
                            // px icon give x > 342.
                            if (event.getX() > activityReturnCard.getWidth()
                                    - activityReturnCard.getPaddingRight()
                                    - drawableRight.getIntrinsicWidth()) {
                                //点击了scanner图标
                                Intent intent = new Intent(MemberReturnActivity.this, ScannerMainActivity.class);
                                AppUtil.startActivity(intent);
                                break;
                            }
                        }
                        break;
                    }
                    // Returning false on every path lets the EditText still handle the touch as
                    // normal, so taps also place the cursor and take focus.
                    return false;
                }
            }
        });

    }

    private void onCardInputDone() {
        //进入后台查询会员信息
        lastCardNo = activityReturnCard.getText().toString().trim();
        // Numbers shorter than two characters never trigger a lookup.
        if (lastCardNo.length() >= 2) {
            String prefix = lastCardNo.substring(0, 2);
            // No lookup is made when the number has 20 characters or starts with "23". So "2301"
            // and any 20-character number skip the query, while "12345678" is queried.
            if (!(lastCardNo.length() == 20 || "23".equals(prefix))) {
                queryMemberInfo(lastCardNo);
            }
        }
    }

    /**
     * Sticky, so a code posted before this screen registers is still delivered on register. ASYNC
     * delivery runs off the main thread, hence the post before touching views.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true)
    public void onMessage(final MessageEvent event) {
        final String message = event.getMessage();
        if (!TextUtils.isEmpty(message)) {
            AppUtil.postToMain(new Runnable() {
                @Override
                public void run() {
                    activityReturnCard.setText(message);
                    activityReturnCard.setSelection(message.length());
                    // Moving focus to the date field makes the card field lose focus, which fires
                    // its focus listener and may start a member lookup.
                    activityReturnDate.requestFocus();

                }
            });
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_member_return;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        login(this);
        cardReader = AppUtil.getDeviceManager();
        EventBus.getDefault().register(this);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Gives the first refund a TransFlag before any click.
        transFlag = DateUtil.nowDateTime();
        // Polling starts as soon as the view is set up and keeps running until a card number
        // appears in the field.
        startCardPolling();
        activityReturnCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text stops the poll timer and releases the reader. Because the
                // timer field is never cleared, this also runs on later edits after polling has
                // already stopped.
                if (s.length() != 0 ) {
                    if (cardTimer!=null) {
                        cardTimer.cancel();
                        cardReader.setPendingInit(true);
                        cardReader.release();
                    }
                } else if (s.length() == 0){
                    // Clearing the field, for example after a successful refund, creates a fresh
                    // Timer and resumes reading cards.
                    startCardPolling();
                }

            }
        });

        activityReturnCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String cardNo = activityReturnCard.getText().toString().trim();
                // A lookup runs on focus change when no member is loaded yet, or when the loaded
                // member's card face number differs from lastCardNo. Both cases need a non-empty
                // field.
                if (memberInfo==null && !TextUtils.isEmpty(cardNo)) {
                    onCardInputDone();
                } else if (memberInfo !=null && !memberInfo.getCardFaceNo().equals(lastCardNo)) {
                    if (!TextUtils.isEmpty(cardNo)) {
                        onCardInputDone();
                    }

                }
            }
        });
    }

    /**
     * POSTING delivers on the poster's thread, so the UI work below is posted to the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = false)
    public void onMessage(MagCardBean cardEvent) {
        final String cardNo = cardEvent.getCardNo();
        if (!TextUtils.isEmpty(cardNo)) {
            AppUtil.postToMain(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(cardNo)) {
                        // Stops polling first so the reader is not read again while this card is
                        // being shown.
                        if (cardTimer!=null) {
                            cardTimer.cancel();
                            cardReader.setPendingInit(true);
                            cardReader.release();
                        }
                        lastCardNo = cardNo;
                        activityReturnCard.setText(cardNo);
                        activityReturnCard.setSelection(cardNo.length());
                        activityReturnDate.requestFocus();
                    }


                }
            });
        }
    }

    private void queryMemberInfo(String cardNo) {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // Only the card number goes through JsonUtil.jsonValue before being placed inside the
        // quoted jsonStr query value.
        String url = PayUrlBuilder.baseUrl +"/Default2.aspx?jsonStr={'TblName':'ReadVipInfo','CardFaceNo':'" + JsonUtil.jsonValue(cardNo) + "','poscode':'" + PayUrlBuilder.posCode + "','shopcode':'" + PayUrlBuilder.shopCode + "','IsChuZhi ':''}";
        HttpClient.getInstance().sendRequest(url, new ResponseCallback() {
            @Override
            public void onResponse(Response response) {
                try {
                    String bodyStr = response.body().string();
                    MemberInfoBean memberInfoBean = JsonUtil.fromJson(bodyStr, MemberInfoBean.class);
                    if (memberInfoBean!=null && 1 == memberInfoBean.getRetcode()) {
                        List<MemberInfoBean.TblRowBean> tblRow = memberInfoBean.getTblRow();
                        // An empty result leaves the field and memberInfo unchanged. The finally
                        // block still closes the progress dialog, because finally also runs on
                        // return.
                        if (tblRow.size() == 0) {
                            return;
                        }
                        memberInfo = tblRow.get(0);
                        cardPwd = memberInfo.getPwd();
                        // Loading the card's stored password into the dialog lets the dialog check
                        // what the user types against it.
                        pwdDialog.setPassword(cardPwd);
                        memberCardNo = memberInfo.getCardFaceNo();
                        AppUtil.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                activityReturnCard.setText(memberCardNo);
                                activityReturnCard.setSelection(memberCardNo.length());
                                activityReturnDate.requestFocus();
                                // Hides the soft keyboard once the server's card face number has
                                // replaced the text.
                                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        });

                    } else {
                        // On a non-1 retcode or an unparsable body, the field is emptied and
                        // focused, which also restarts polling through the text watcher.
                        AppUtil.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                activityReturnCard.setText("");
                                activityReturnCard.requestFocus();
                            }
                        });

                        if (memberInfoBean != null) {
                            AppUtil.showToast(memberInfoBean.getMsg());
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    dismissProgress();
                }
            }

            // ResponseCallback's onBegin is used here as the failure path: it shows the failure
            // toast and closes the progress dialog.
            @Override
            public void onBegin() {
                AppUtil.showToast("获取卡信息失败!");
                dismissProgress();
            }
        });

    }
    /**
     * 刷卡设备轮询
     */
    private void startCardPolling() {
        // A new Timer is made on each start; cancelling the old one elsewhere is what stops its
        // task.
        cardTimer = new Timer();
        cardPollTask = new TimerTask() {
            @Override
            public void run() {
                /** 激活设备 */
                cardReader.activate();
                /** 读取磁道信息 */
                readCardNo = cardReader.readData();
                // The reader is read on the timer thread and the result is handled on the main
                // thread. An empty or null read leaves the timer running for the next tick.
                AppUtil.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(readCardNo)) {
                            // Cancel, set pending init, then release: the same stop sequence is
                            // used in the text watcher, the MagCardBean handler and onDestroy.
                            cardTimer.cancel();
                            System.out.println("readCard=" + readCardNo);
                            cardReader.setPendingInit(true);
                            cardReader.release();
                            lastCardNo = readCardNo;
                            activityReturnCard.setText(readCardNo);
                            activityReturnCard.setSelection(readCardNo.length());
                            activityReturnDate.requestFocus();
                        }
                    }
                });
            }
        };
        // No initial delay, then a read every 500 ms.
        cardTimer.schedule(cardPollTask, 0, 500);
    }

    @OnClick({R.id.activity_return_ok})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.activity_return_ok:
                cardFaceNo = activityReturnCard.getText().toString().trim();
                returnMoney = activityReturnMoney.getText().toString().trim();
                oldSaleDate = activityReturnDate.getText().toString().trim();
                String refundNo = activityReturnRefreNo.getText().toString().trim();
                // Regenerates the TransFlag cleared by the previous refund reply.
                if (TextUtils.isEmpty(transFlag)) transFlag = DateUtil.nowDateTime();
                if (TextUtils.isEmpty(cardFaceNo)) {
                    AppUtil.showToast("请输入会员号!");
                    return;
                }
                if (TextUtils.isEmpty(returnMoney)) {
                    AppUtil.showToast("请输入退款金额!");
                    return;
                }
                if (TextUtils.isEmpty(oldSaleDate)) {
                    AppUtil.showToast("请输入账单日期!");
                    return;
                }
                if (TextUtils.isEmpty(refundNo)) {
                    AppUtil.showToast("请输入退货凭证!");
                    return;
                }
                // When the loaded password equals this constant, the refund is sent at once with
                // that password and no prompt. cardPwd is null when no member was loaded, so this
                // case then fails.
                if ("d41d8cd98f00b204e9800998ecf8427e".equals(cardPwd)) {
                    submitRefund(refundNo, cardPwd);
                } else if (cardFaceNo.length() == 20 && "23".equals(cardFaceNo.substring(0, 2))) {
                    submitRefund(refundNo, "d41d8cd98f00b204e9800998ecf8427e");
                } else if (!pwdDialog.isShowing()) {
                    pwdDialog.show();
                }
                break;
        }
    }

    /**
     * 会员卡退款, 接口: VipCardPay_Ret
     * @param refundNo 退货凭证
     * @param cardPwd 卡密码
     */
    private void submitRefund(String refundNo,String cardPwd) {
        // Amounts of 9999 or more are rejected. Text that does not parse counts as zero and passes
        // this check.
        if (NumberParser.parseDoubleOrZero(returnMoney) >= 9999) {
            AppUtil.showToast("充值金额过大!");
            return;
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // submitRefund can also be called from the dialog without going through onClick, so the
        // TransFlag is refilled here too.
        if (TextUtils.isEmpty(transFlag)) transFlag = DateUtil.nowDateTime();
        // The amount is inserted unquoted as both OrderTotal and SaleTotal. The bill date is
        // reformatted by DateUtil.formatCompactDate, and only the card number and voucher go
        // through jsonValue.
        String url = AppUtil.getAppValue("URL", "") + "/Default2.aspx?jsonStr={'TblName':'VipCardPay_Ret','PayOrderNo':'" + AppUtil.getAppValue("LsNo", "") + "','CardPwd':'" + cardPwd + "','shopcode':'" + AppUtil.getAppValue("shopCode","") + "','poscode':'" + AppUtil.getAppValue("posCode", "") + "','CardFaceNo':'" + JsonUtil.jsonValue(cardFaceNo) + "','OrderTotal':" + returnMoney + ",'SaleTotal':" + returnMoney + ",'JfValue':0,'TransFlag':'" + transFlag + "','OldSaleDate':'" + DateUtil.formatCompactDate(oldSaleDate) + "','RetSerinalNo':'" + JsonUtil.jsonValue(refundNo) + "'}";
        HttpUtil.get(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AppUtil.showToast(R.string.net_error);
                dismissProgress();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String json = response.body().string();
                    MemberReturnBean returnBean = JsonUtil.fromJson(json, MemberReturnBean.class);
                    // A null or unparsable reply throws here and ends in the catch, so only the
                    // finally cleanup runs.
                    if (returnBean.getRetcode()==1) {
                        AppUtil.showToast("退款成功!");
                        // Clearing lastCardNo and the form ends this refund. Emptying the card
                        // field restarts polling through the text watcher.
                        lastCardNo = "";
                        transFlag = "";
                        AppUtil.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                activityReturnCard.setText("");
                                activityReturnCard.requestFocus();
                                activityReturnDate.setText("");
                                activityReturnRefreNo.setText("");
                                activityReturnMoney.setText("");
                            }
                        });
                        // retZjf from the first row is passed on to the printed bill.
                        MemberReturnBean.TblRowBean rowBean = returnBean.getTblRow().get(0);
                        double retZjf = rowBean.getRetZjf();
                        // The amount is parsed again from returnMoney. saveRefundRecords negates
                        // it, so a 50 refund is stored and printed as -50.
                        saveRefundRecords(NumberParser.parseDoubleOrZero(returnMoney), cardFaceNo, "", retZjf);
                    } else {
                        AppUtil.showToast(returnBean.getMsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs on success and failure alike, so the next submit always builds a new
                    // TransFlag.
                    transFlag = "";
                    dismissProgress();

                }
            }
        });

    }

    private void dismissProgress() {
        // Only posts the dismiss when the progress dialog is showing. In that case the password
        // dialog is also closed, so a confirmed password does not leave it open after the reply.
        if (null != progressDialog && progressDialog.isShowing()) {
            AppUtil.postToMain(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    if (pwdDialog.isShowing()) {
                        pwdDialog.dismiss();
                    }
                }
            });
        }

    }

    /**
     * 保存流水记录到本地数据库
     */
    private synchronized void saveRefundRecords(double transactionAmount, String cardNo, String remark, double jfValue) {
        // 构建sumBean记录
        SumBean sumBean = OrderFactory.createSumBean(-transactionAmount, cardNo, "R", "01");
        // 构建detailBean记录
        DetailBean detailBean = OrderFactory.createDetailBean(-transactionAmount, "R");
        OrderFactory.setInnerNo("1");
        // 保存流水记录到数据库
        AppUtil.getDaoSession().getDetailBeanDao().insertInTx(detailBean);
        // Both rows are saved before printing, so a printer error cannot stop the records being
        // written.
        AppUtil.getDaoSession().getSumBeanDao().insertInTx(sumBean);
        AppUtil.getPrinterHelper().printBill(-transactionAmount, cardNo, remark, jfValue, "R");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every sticky event on the bus, so an old scanned code is not sent to the next
        // registered subscriber.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        // The timer exists once initView has run, so the reader is released here even if polling
        // had already stopped.
        if (cardTimer != null) {
            cardTimer.cancel();
            cardReader.setPendingInit(true);
            cardReader.release();
        }
        logout();
    }
}
