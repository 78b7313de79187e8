/*
 * Takes payments from a member card: a card number is read, the card is looked up on the server,
 * and the amount is charged, optionally after a password. The number can arrive four ways: typing
 * into activityMemberCode, a Timer that polls cardReader once a second, a sticky MessageEvent, or
 * a MagCardBean event. A lookup (queryMemberInfo) stores currentMember, cardPassword and the
 * card's balance, and in fixed-price mode goes straight on to confirmAndPay. confirmAndPay warns
 * on a repeated card, validateAndPay checks the input and either submits with a fixed password
 * value or opens pwdDialog, and submitPayment sends the charge, then saves, prints and shows any
 * unpaid remainder. Network callbacks and the timer run off the UI thread, so every view change is
 * posted through AppUtil.postToMain.
 */
package com.sytadex.top.hsj.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytadex.top.hsj.R;
import com.sytadex.top.hsj.base.BaseActivity;
import com.sytadex.top.hsj.bean.MagCardBean;
import com.sytadex.top.hsj.bean.MemberInfoBean;
import com.sytadex.top.hsj.bean.MemberPayBean;
import com.sytadex.top.hsj.bean.MessageEvent;
import com.sytadex.top.hsj.bean.db.DetailBean;
import com.sytadex.top.hsj.bean.db.SumBean;
import com.sytadex.top.hsj.callback.ResponseCallback;
import com.sytadex.top.hsj.core.HttpClient;
import com.sytadex.top.hsj.dialog.InputPWDialog;
import com.sytadex.top.hsj.printer.DeviceManager;
import com.sytadex.top.hsj.scanner.ScannerMainActivity;
import com.sytadex.top.hsj.util.AppUtil;
import com.sytadex.top.hsj.util.ConvertUtil;
import com.sytadex.top.hsj.util.DateUtil;
import com.sytadex.top.hsj.util.DecimalValidator;
import com.sytadex.top.hsj.util.JsonUtil;
import com.sytadex.top.hsj.util.MoneyCalc;
import com.sytadex.top.hsj.util.NumberParser;
import com.sytadex.top.hsj.util.OrderFactory;
import com.sytadex.top.hsj.util.PayUrlBuilder;

import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberPayActivity extends BaseActivity {


    @Bind(R.id.activity_member_code)
    EditText activityMemberCode;
    @Bind(R.id.activity_pay_num)
    EditText activityPayNum;
    @Bind(R.id.activity_member_pay)
    Button activityMemberPay;
    @Bind(R.id.activity_nopay_tx)
    TextView activityNopayTx;
    @Bind(R.id.activity_nopay_et)
    TextView activityNopayEx;
    @Bind(R.id.activity_cardmoney_et)
    TextView cardMoney;
    @Bind(R.id.price1)
    Button price1;
    @Bind(R.id.price2)
    Button price2;
    @Bind(R.id.price3)
    Button price3;
    @Bind(R.id.price4)
    Button price4;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.pr)
    PercentRelativeLayout pr;
    @Bind(R.id.prices)
    LinearLayout prics;
    /**
     * Card-reading device from AppUtil. The polling task activates it and reads from it, and
     * stopCardReading releases it.
     */
    private DeviceManager cardReader;
    private String cardFaceNo;
    /**
     * Written on the timer thread and read in the runnable posted to the main thread.
     */
    private String scannedCardNo;
    /**
     * Password from the last successful lookup; validateAndPay compares it to the fixed password
     * value to decide whether to skip the dialog.
     */
    private String cardPassword;
    /**
     * Timestamp sent as TransFlag. It is cleared after every server reply, success or failure, and
     * submitPayment makes a new one when it is empty. After a network failure it is kept, so a
     * retry sends the same value.
     */
    private String transFlag;



    /**
     * 标识定价或非定价
     */
    private boolean fixedPrice;
    /**
     * Amount of the last successful charge; updateRemainingAmount subtracts remainingJf from it.
     */
    private double payTotal;
    /**
     * Card number of the last successful payment; confirmAndPay asks for confirmation when the
     * same number is paid again.
     */
    private String lastCardFaceNo;
    private String currentCardNo;
    private InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs the screen setup: reads the FixedPrice setting, registers for card events, starts
     * polling and attaches the listeners that tie the card-number field to polling and lookup.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void initView() {
        cardReader = AppUtil.getDeviceManager();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        transFlag = DateUtil.nowDateTime();
        ButterKnife.bind(this);

        /*
         * 根据定价标志设置金额输入
         */
        fixedPrice = (boolean) AppUtil.getAppValue("FixedPrice", false);
        // In fixed-price mode the amount field cannot be focused or typed into, so the amount can
        // only come from the preset price buttons in prics.
        if (fixedPrice) {
            //不能输入金额和修改金额
            activityPayNum.setFocusable(false);
            activityPayNum.setClickable(false);
            activityPayNum.setFocusableInTouchMode(false);
            prics.setVisibility(View.VISIBLE);
        } else {
            //可以输入金额和修改金额
            activityPayNum.setFocusable(true);
            activityPayNum.setClickable(true);
            activityPayNum.setFocusableInTouchMode(true);
            prics.setVisibility(View.GONE);
        }
        login(this);
        System.out.println("nimeio="+EventBus.getDefault().isRegistered(this));
        // Because the MessageEvent subscriber is sticky, registering delivers the most recent
        // sticky MessageEvent at once, if one is held.
        EventBus.getDefault().register(this);
        startCardReading();
        InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activityMemberCode, InputMethodManager.SHOW_FORCED);
        // Reading from the device and typing in the field are kept exclusive. Any non-empty text
        // stops the poll timer, and clearing the field starts it again. Programmatic setText calls
        // count too, so clearing the field after a payment or a failed lookup resumes polling.
        activityMemberCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    stopCardReading();
                } else if (s.length() == 0) {
                    startCardReading();
                }

            }
        });
        // Fires on both gaining and losing focus. The card handlers toggle focus after filling the
        // field, and that toggle is what starts the lookup in non-fixed-price mode.
        activityMemberCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                String cardNo = activityMemberCode.getText().toString().trim();
                if (!TextUtils.isEmpty(cardNo)) {
                    queryCurrentCard(fixedPrice);
                }


            }
        });
    }

    /**
     * 关闭读卡
     */
    private void stopCardReading() {
        // Acts only while cardTimer is set and nulls it at the end, so later calls do nothing.
        // Exceptions from cancel or release are caught and ignored.
        try {
            System.out.println("执行关闭");
            if (cardTimer != null) {
                cardTimer.cancel();
                cardReader.setPendingInit(true);
                cardReader.release();
                cardTimer = null;
            }
        } catch (Exception e) {
            e.getMessage();
        }

    }

    private Timer cardTimer;
    private TimerTask cardTimerTask;

    /**
     * 查询会员信息
     *
     * @param isFixPrice
     */
    private void queryCurrentCard(final boolean isFixPrice) {
        // Text shorter than two characters is ignored. A 20-character number, or any number
        // starting with "23", is not looked up. validateAndPay pays 20-character "23" numbers
        // directly with the fixed password value. Example: "12345" is queried, "23001" is skipped.
        currentCardNo = activityMemberCode.getText().toString().trim();
        if (currentCardNo.length() >= 2) {
            String prefix = currentCardNo.substring(0, 2);
            if (currentCardNo.length() == 20||"23".equals(prefix)) {
                return;
            }
            queryMemberInfo(currentCardNo, isFixPrice);
        }
    }

    /**
     * Sends the ReadVipInfo query for one card number and fills the screen from the first returned
     * row.
     */
    private synchronized void queryMemberInfo(String cardNo, final boolean isFixPrice) {
        if (TextUtils.isEmpty(cardNo)) {
            AppUtil.showToast("卡号获取失败,请重新输入!");
            return;
        }
        // The progress dialog is hidden at the start of onResponse, before the body is parsed, and
        // also by onBegin.
        progressDialog.show();

        // The card number is passed through JsonUtil.jsonValue before being placed inside the
        // quoted JSON value of the query string.
        String url = PayUrlBuilder.baseUrl + "/Default2.aspx?jsonStr={'TblName':'ReadVipInfo','CardFaceNo':'" + JsonUtil.jsonValue(cardNo) + "','poscode':'" + PayUrlBuilder.posCode + "','shopcode':'" + PayUrlBuilder.shopCode + "','IsChuZhi ':''}";
        HttpClient.getInstance().sendRequest(url, new ResponseCallback() {
            @Override
            public void onResponse(Response response) {

                try {
                    hideLoading();
                    String s = response.body().string();
                    MemberInfoBean memberInfoBean = JsonUtil.fromJson(s, MemberInfoBean.class);
                    if (memberInfoBean != null && 1 == memberInfoBean.getRetcode()) {
                        // 获取会员卡信息
                        List<MemberInfoBean.TblRowBean> tblRow = memberInfoBean.getTblRow();

                        // A successful reply with no rows ends here with no toast, and the card
                        // field is left as it was.
                        if (tblRow.size() == 0) {
                            return;
                        }
                        currentMember = tblRow.get(0);


                        // 获取会员卡密码
                        cardPassword = currentMember.getPwd();
                        // Hands the stored password to the dialog, presumably so the dialog can
                        // compare the typed password before onPasswordConfirmed runs.
                        pwdDialog.setPassword(cardPassword);
                        cardFaceNo = currentMember.getCardFaceNo().trim();
                        // Replacing the field text with the trimmed card face number fires the
                        // text watcher again, and the text is non-empty, so polling stays stopped.
                        AppUtil.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                activityMemberCode.setText(cardFaceNo);
                                activityMemberCode.setSelection(cardFaceNo.length());
                                cardMoney.setText(ConvertUtil.toStr(currentMember.getBalanceTotal()));
                                // Only fixed-price mode pays automatically after a lookup.
                                // Otherwise the user presses the pay button again once
                                // currentMember is set.
                                if (isFixPrice) {
                                    confirmAndPay();
                                }
                            }
                        });

                    } else {
                            // Failure path: clearing the card field restarts polling through the
                            // text watcher, and focus moves to the amount field.
                            AppUtil.postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    activityMemberCode.setText("");
                                    activityPayNum.requestFocus();
                                }
                            });

                        if (memberInfoBean != null) {
                            AppUtil.showToast(memberInfoBean.getMsg());
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // The callback's onBegin is where this code reports a failed lookup.
            @Override
            public void onBegin() {
                AppUtil.showToast("获取卡信息失败!");
                hideLoading();
            }
        });
    }

    /**
     * 开启定时器查询卡信息
     */
    private void startCardReading() {
        // Creates a new Timer whose task starts at once and repeats every 1000 ms on the timer's
        // own thread. Each run activates the reader and reads once, then posts the result to the
        // main thread.
        System.out.println("打开了");
        cardTimer = new Timer();
        cardTimerTask = new TimerTask() {
            @Override
            public void run() {
                cardReader.activate();
                scannedCardNo = cardReader.readData();
                AppUtil.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        // An empty read does nothing, so polling continues until a card is seen or
                        // the field gets text.
                        if (!TextUtils.isEmpty(scannedCardNo)) {
                            stopCardReading();
                            currentCardNo = scannedCardNo;
                            System.out.println("card2222=" + scannedCardNo);
                            cardReader.setPendingInit(true);
                            cardReader.release();
                            activityMemberCode.setText(scannedCardNo);
                            activityMemberCode.setSelection(scannedCardNo.length());
                            // Either branch changes the card field's focus, which fires its focus
                            // listener and so a lookup. In fixed-price mode the explicit
                            // queryCurrentCard below runs as well.
                            if (activityMemberCode.hasFocus()) {
                                activityPayNum.requestFocus();
                            } else {
                                activityMemberCode.requestFocus();
                            }


                            if (fixedPrice) {
                                queryCurrentCard(fixedPrice);
                            }
                        }
                    }
                });

            }
        };
        cardTimer.schedule(cardTimerTask, 0, 1000);
    }



    /**
     * Delivered on a background thread and sticky, so a number posted before this screen
     * registered is still received. onDestroy removes sticky events so a later instance does not
     * replay it.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true)
    public void onMessage(MessageEvent message) {
        final String code = message.getMessage();
        if (TextUtils.isEmpty(code)) {
            return;
        }
        AppUtil.postToMain(new Runnable() {
            @Override
            public void run() {
                activityMemberCode.setText(code);
                activityMemberCode.setSelection(code.length());
                // Setting non-empty text stops polling through the text watcher, and the focus
                // toggle then starts a lookup through the focus listener.
                if (activityMemberCode.hasFocus()) {
                    activityPayNum.requestFocus();
                } else {
                    activityMemberCode.requestFocus();
                }


            }
        });
    }

    /**
     * eventBus接收磁条卡信息
     *
     * @param magCardBean
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = false)
    public void onMessage(MagCardBean magCardBean) {
        // Delivered on the posting thread, so all view work is posted to the main thread. Unlike
        // the MessageEvent path, this one also stops polling and sets currentCardNo itself.
        final String cardNo = magCardBean.getCardNo();
        if (TextUtils.isEmpty(cardNo)) {
            return;
        }

        AppUtil.postToMain(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(cardNo)) {
                    return;
                }
                stopCardReading();
                currentCardNo = cardNo;
                activityMemberCode.setText(cardNo);
                activityMemberCode.setSelection(cardNo.length());
                if (activityMemberCode.hasFocus()) {
                    activityPayNum.requestFocus();
                } else {
                    activityMemberCode.requestFocus();
                }


                //当磁条卡是定价的时候
                if (fixedPrice) {
                    queryCurrentCard(fixedPrice);
                }

            }
        });
    }

    /**
     * Loads the four preset prices, creates the password dialog, and adds the scanner shortcut and
     * the keyboard Done action to the card field.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initData() {
        price1.setText((String) AppUtil.getAppValue("Price1", ""));
        price2.setText((String) AppUtil.getAppValue("Price2", ""));
        price3.setText((String) AppUtil.getAppValue("Price3", ""));
        price4.setText((String) AppUtil.getAppValue("Price4", ""));
        // The amount field starts with the first preset price. It is empty when Price1 is not
        // configured.
        String firstPrice = price1.getText().toString().trim();
        activityPayNum.setText(firstPrice);
        activityPayNum.setSelection(firstPrice.length());
        /*
         * 初始化密码框
         */
        pwdDialog = InputPWDialog.newInstance(this);
        // The amount is read again here because the user may have changed it while the dialog was
        // open.
        pwdDialog.setListener(new InputPWDialog.PasswordListener() {
            @Override
            public void onPasswordConfirmed(String password) {
                payAmountText = activityPayNum.getText().toString().trim();
                submitPayment(password);
            }
        });
        activityMemberCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable. The scanner opens
                // only on ACTION_UP inside that drawable's width: for a 600 px field with 20 px
                // right padding and a 48 px icon, x must exceed 532. Returning false lets normal
                // touch handling continue.
                Drawable drawableRight = activityMemberCode.getCompoundDrawables()[2];
                if (drawableRight == null)
                    return false;
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                if (event.getX() > activityMemberCode.getWidth()
                        - activityMemberCode.getPaddingRight()
                        - drawableRight.getIntrinsicWidth()) {
                    AppUtil.startActivity(new Intent(MemberPayActivity.this, ScannerMainActivity.class));
                }
                return false;
            }
        });
        activityMemberCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done hides the keyboard and runs the same path as a press on the pay button once
                // a member is loaded.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    confirmAndPay();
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
        return R.layout.activity_member_pay;
    }

    @OnClick({R.id.activity_member_pay, R.id.price1, R.id.price2, R.id.price3, R.id.price4})
    public void onClick(View view) {
        // A price button copies its trimmed label into the amount field, and an empty label is
        // ignored. The pay button looks the card up first when no member is loaded, and otherwise
        // goes to confirmation.
        switch (view.getId()) {
            case R.id.price1:
                String s1 = price1.getText().toString().trim();
                if (TextUtils.isEmpty(s1)) {
                    return;
                }
                activityPayNum.setText(s1);
                activityPayNum.setSelection(s1.length());
                break;
            case R.id.price2:
                String s2 = price2.getText().toString().trim();
                if (TextUtils.isEmpty(s2)) {
                    return;
                }
                activityPayNum.setText(s2);
                activityPayNum.setSelection(s2.length());
                break;
            case R.id.price3:
                String s3 = price3.getText().toString().trim();
                if (TextUtils.isEmpty(s3)) {
                    return;
                }
                activityPayNum.setText(s3);
                activityPayNum.setSelection(s3.length());
                break;
            case R.id.price4:
                String s4 = price4.getText().toString().trim();
                if (TextUtils.isEmpty(s4)) {
                    return;
                }
                activityPayNum.setText(s4);
                activityPayNum.setSelection(s4.length());
                break;
            case R.id.activity_member_pay:
                if (currentMember == null) {
                    queryCurrentCard(fixedPrice);
                } else {
                    confirmAndPay();
                }

                break;
            default:
                break;
        }
    }



    /**
     * The card number is read here and passed through unchanged. lastCardFaceNo starts null, so
     * the first payment never triggers the prompt.
     */
    private synchronized void confirmAndPay() {
        final String text = activityMemberCode.getText().toString().trim();
        //两次卡号相同时弹框提示
        if (text.equals(lastCardFaceNo)) {
            AppUtil.postToMain(new Runnable() {
                @Override
                public void run() {
                    // Asks before charging the same card twice in a row. Cancel clears the card
                    // field, which restarts polling.
                    new AlertDialog.Builder(MemberPayActivity.this)
                            .setTitle("提示")
                            .setMessage("当前卡号和上次相同是否支付")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //确定
                                    validateAndPay(text);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activityMemberCode.setText("");
                        }
                    }).show();
                }
            });


        } else {
            validateAndPay(text);
        }

    }

    /**
     * Checks in order: card number present, amount present, and DecimalValidator's test, which
     * this code reports as more than two decimal places. The first failure shows a toast and
     * stops.
     */
    private void validateAndPay(String text) {

        if (TextUtils.isEmpty(text)) {
            AppUtil.showToast("卡号不能为空!");
            return;
        }
        payAmountText = activityPayNum.getText().toString().trim();
        if (TextUtils.isEmpty(payAmountText)) {
            AppUtil.showToast("请输入付款金额!");
            return;
        }
        if (!DecimalValidator.isValidAmount(payAmountText)) {
            AppUtil.showToast("小数部分不能大于2位!");
            return;
        }
        // 空密码(空串的MD5)或20位以23开头的卡号时免密支付
        if ("d4703f297aedf447c7dd85db46a3d075".equals(cardPassword)) {
            submitPayment("d4703f297aedf447c7dd85db46a3d075");
        } else if (text.length() == 20 && "23".equals(text.substring(0, 2))) {
            submitPayment("d4703f297aedf447c7dd85db46a3d075");
        }
      else if (!pwdDialog.isShowing()) {
            // 弹出密码框
            pwdDialog.show();
        }

    }


    /**
     * Created in initData; initView's lookup callback and the dismiss paths use it afterwards.
     */
    private InputPWDialog pwdDialog;
    /**
     * Raw amount text taken from the field when validation or the password dialog runs;
     * submitPayment parses it.
     */
    private String payAmountText;
    /**
     * First row of the last lookup. A successful payment resets it to null, so the next pay press
     * starts with a lookup.
     */
    private MemberInfoBean.TblRowBean currentMember;
    /**
     * RetcurrJF from the last payment reply, compared with payTotal to find the unpaid part.
     */
    private double remainingJf;

    /**
     * 提交支付
     *
     * @param cardpassword
     */
    private void submitPayment(String cardpassword) {
        // The card number is read from the field again rather than taken from the lookup, so an
        // edit made after the lookup is what gets charged.
        cardFaceNo = activityMemberCode.getText().toString().trim();
        if (TextUtils.isEmpty(cardFaceNo)) {
            AppUtil.showToast("卡信息不存在!");
            return;
        }
        if (TextUtils.isEmpty(transFlag)) {
            transFlag = DateUtil.nowDateTime();
        }
        // Amounts of 9999 or more are rejected: "9999" fails, "9998.99" passes.
        if (NumberParser.parseDoubleOrZero(payAmountText) >= 9999) {
            AppUtil.showToast("金额过大!");
            return;
        }
        System.out.println("caonidaye=" + progressDialog.isShowing());
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        double amount = NumberParser.parseDoubleOrZero(payAmountText);
        String payOrderNo = (String) AppUtil.getAppValue("LsNo", "");
        // Unlike the lookup, this URL and the shop and POS codes come from stored app values (URL,
        // shopCode, posCode), and the order number from LsNo. The amount is inserted twice,
        // unquoted, as OrderTotal and SaleTotal.
        String url = AppUtil.getAppValue("URL", "") + "/Default2.aspx?jsonStr={'TblName':'VipCardPay','PayOrderNo':'" + payOrderNo + "','CardPwd':'" + cardpassword + "','shopcode':'" + AppUtil.getAppValue("shopCode", "") + "','poscode':'" + AppUtil.getAppValue("posCode", "") + "','CardFaceNo':'" + JsonUtil.jsonValue(cardFaceNo) + "','OrderTotal':" + amount + ",'SaleTotal':" + amount + ",'JfValue':'0','TransFlag':'" + transFlag + "'}";

        HttpClient.getInstance().sendRequest(url, new ResponseCallback() {
            @Override
            public void onResponse(Response response) {
                try {
                    String s = response.body().string();
                    MemberPayBean memberPayBean = JsonUtil.fromJson(s, MemberPayBean.class);

                    // On success the member, pending card number and TransFlag are cleared, and
                    // this card becomes lastCardFaceNo for the repeat-card prompt.
                    if (memberPayBean != null && memberPayBean.getRetcode() == 1) {
                        transFlag = "";
                        currentCardNo = "";
                        lastCardFaceNo = cardFaceNo;
                        AppUtil.showToast("支付成功!");
                        currentMember = null;
                        //请求成功,输出结果为单行
                        if (memberPayBean.getTblRow().size() == 1) {
                            MemberPayBean.TblRowBean tblRowBean = memberPayBean.getTblRow().get(0);
                            String referenceNo = tblRowBean.getReferenceNo();
                            double retZjf = tblRowBean.getRetZjf();
                            remainingJf = tblRowBean.getRetcurrJF();
                            payTotal = NumberParser.parseDoubleOrZero(payAmountText);

                            if (remainingJf < payTotal && payTotal != 0) {
                                //保存数据
                                saveTransaction(remainingJf, cardFaceNo, referenceNo, retZjf);
                                //修改支付金额和未支付金额
                                updateRemainingAmount();
                            } else if (remainingJf == payTotal && payTotal != 0) {
                                //保存数据
                                saveTransaction(remainingJf, cardFaceNo, referenceNo, retZjf);
                                //修改支付金额和未支付金额
                                updateRemainingAmount();
                            }

                        }
                    } else {
                        transFlag = "";
                        AppUtil.showToast("失败:" + (memberPayBean == null ? "" : memberPayBean.getMsg()));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Runs after every outcome, including an IOException, so the progress and
                    // password dialogs never stay open after a reply.
                    dismissDialogs();
                }

            }

            // The failure callback keeps transFlag, so a retry reuses it.
            @Override
            public void onBegin() {
                AppUtil.showToast("请检查网络连接!");
                dismissDialogs();
            }
        });

    }

    private void updateRemainingAmount() {
        /*
         * 返回主线程刷新界面
         */
        AppUtil.postToMain(new Runnable() {
            @Override
            public void run() {
                // Unpaid part = payTotal - remainingJf via MoneyCalc.subtract2; for 50 and 30 the
                // field shows 20 and the amount field is set to 20 for the next card.
                double nopay = MoneyCalc.subtract2(payTotal, remainingJf);
                activityNopayEx.setText(ConvertUtil.toStr(nopay));
                boolean fixedPrice = (boolean) AppUtil.getAppValue("FixedPrice", false);
                // When fully paid, the card field is cleared, which restarts polling. The amount
                // is cleared too, except in fixed-price mode, where the preset amount stays for
                // the next customer.
                if (nopay == 0) {
                    if (!fixedPrice) {
                        activityPayNum.setText("");
                    }
                    activityMemberCode.setText("");
                } else {
                    activityPayNum.setText(ConvertUtil.toStr(nopay));
                }
            }
        });

    }

    /**
     * Posted to the main thread because it is called from the network callback.
     */
    private void hideLoading() {
        /*
         * 返回主线程刷新界面
         */
        AppUtil.postToMain(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    System.out.println("aaaaa");
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Also closes the password dialog, so a payment that started from it leaves no dialog open.
     */
    private void dismissDialogs() {
        /*
         * 返回主线程刷新界面
         */
        AppUtil.postToMain(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (pwdDialog.isShowing())
                    pwdDialog.dismiss();
            }
        });
    }

    /**
     * 保存流水数据
     *
     * @param payPrice    支付的金额
     * @param cardFaceNo  卡号
     * @param referenceNo 参考号
     * @param balance     卡余额
     */
    private synchronized void saveTransaction(double payPrice, String cardFaceNo, String referenceNo, final double balance) {

        /*
         * 返回主线程刷新界面
         */
        AppUtil.postToMain(new Runnable() {
            // Only the balance label needs the main thread. The database inserts and printing
            // below run on the calling thread.
            @Override
            public void run() {
                cardMoney.setText(ConvertUtil.toStr(balance));
            }
        });


        // Both records use the same amount (the remainingJf passed in). Detail and summary rows
        // are inserted in separate transactions before the bill is printed with the balance and
        // reference number.
        SumBean sumBean = OrderFactory.createSumBean(payPrice, cardFaceNo, "T", "01");
        DetailBean detailBean = OrderFactory.createDetailBean(payPrice, "T");
        OrderFactory.setInnerNo("1");
        AppUtil.getDaoSession().getDetailBeanDao().insertInTx(detailBean);
        AppUtil.getDaoSession().getSumBeanDao().insertInTx(sumBean);
        AppUtil.getPrinterHelper().printBill(payPrice, cardFaceNo, referenceNo, balance, "T");
    }

    /**
     * Releases this screen's hooks: sticky events are dropped so no old card number is replayed,
     * the EventBus subscription and dialogs are closed, and the poll timer and reader are stopped
     * before the base class is destroyed.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (pwdDialog.isShowing()) {
            pwdDialog.dismiss();
        }
        logout();
        stopCardReading();
        super.onDestroy();
    }
}
