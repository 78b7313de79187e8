/*
 * Runs a member-card recharge screen. A card number comes from a polling card reader, a
 * MagCardBean event or typing, and a focus change looks the member up and shows name, points and
 * balance. The confirm button derives the recharge amount from IsPre/IsFix. The recharge button
 * submits at once for cash; otherwise it opens a scanner whose result returns as a MessageEvent
 * and is paid through the chosen channel before submitRecharge posts the deposit, stores and
 * prints it, and resets the form. Network callbacks change the UI through AppUtil.postToMain, and
 * memberInfo, cardNo, payCode and the request times carry state between steps.
 */
package com.sytadex.top.hsj.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytadex.top.hsj.R;
import com.sytadex.top.hsj.core.HttpClient;
import com.sytadex.top.hsj.core.MiyaPayment;
import com.sytadex.top.hsj.callback.MapCallback;
import com.sytadex.top.hsj.base.BaseActivity;
import com.sytadex.top.hsj.bean.MagCardBean;
import com.sytadex.top.hsj.bean.MemberInfoBean;
import com.sytadex.top.hsj.bean.MessageEvent;
import com.sytadex.top.hsj.bean.db.DetailBean;
import com.sytadex.top.hsj.bean.db.PayInfoBean;
import com.sytadex.top.hsj.bean.db.SumBean;
import com.sytadex.top.hsj.printer.DeviceManager;
import com.sytadex.top.hsj.dao.PayInfoBeanDao;
import com.sytadex.top.hsj.util.PayUrlBuilder;
import com.sytadex.top.hsj.util.DateUtil;
import com.sytadex.top.hsj.util.NumberParser;
import com.sytadex.top.hsj.util.JsonUtil;
import com.sytadex.top.hsj.util.Md5Util;
import com.sytadex.top.hsj.util.ConvertUtil;
import com.sytadex.top.hsj.util.AppUtil;
import com.sytadex.top.hsj.util.MoneyCalc;
import com.sytadex.top.hsj.thread.ThreadPoolManager;
import com.sytadex.top.hsj.callback.ResponseCallback;
import com.sytadex.top.hsj.scanner.ScannerMainActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：会员管理(充值)
 */
public class MemberRecharge extends BaseActivity {


    /**
     * Fields annotated with Bind are assigned by MemberRecharge$$ViewBinder and nulled on unbind.
     * They stay package-private so the binder can write them.
     */
    @Bind(R.id.activity_member_tx)
    TextView activityMemberTx;

    /**
     * Card number input. Its text watcher stops or restarts card polling, and its focus listener
     * triggers the member lookup.
     */
    @Bind(R.id.activity_memberrecharge_cradID)
    EditText memberRechargeCard;

    @Bind(R.id.activity_member_tx1)
    TextView activityMemberTx1;
    @Bind(R.id.activity_member_card)
    TextView activityMemberCard;
    @Bind(R.id.activity_recharge_memberName)
    TextView activityRechargeMemberName;
    @Bind(R.id.activity_member_nametv)
    TextView activityMemberNametv;
    @Bind(R.id.activity_recharge_money)
    TextView activityRechargeMoney;
    @Bind(R.id.activity_member_moneytv)
    TextView activityMemberMoneytv;
    @Bind(R.id.activity_member_jf)
    TextView activityMemberJf;
    @Bind(R.id.activity_member_jftv)
    TextView activityMemberJftv;
    @Bind(R.id.activity_member_amount)
    TextView activityMemberAmount;
    /**
     * Amount received. For members with IsPre "0" it is filled from the recharge amount and
     * disabled, and saveRechargeRecord stores this value.
     */
    @Bind(R.id.activity_member_amount_money)
    EditText activityMemberAmountMoney;
    @Bind(R.id.activity_member_rechargeNum)
    TextView activityMemberRechargeNum;
    /**
     * Recharge amount. submitRecharge sends it as both RealTotal and CardTotal, and the Alipay and
     * WeChat requests use it as the amount to collect.
     */
    @Bind(R.id.activity_member_rechargeNumet)
    EditText activityMemberRechargeNumet;
    @Bind(R.id.activity_member_pay_method)
    TextView activityMemberPayMethod;
    /**
     * The text of the selected item decides the payment path in onClick and onMessage, so those
     * string comparisons must match the items added in initData exactly.
     */
    @Bind(R.id.activity_member_spinner)
    Spinner activityMemberSpinner;
    @Bind(R.id.activity_member_pay_remark)
    TextView activityMemberPayRemark;
    @Bind(R.id.activity_member_pay_remarket)
    EditText activityMemberPayRemarket;
    @Bind(R.id.activity_rechargeOK)
    Button activityRechargeOK;
    @Bind(R.id.activity_but_recharge)
    Button activityButRecharge;

    /**
     * Holds the four payment option labels built in initData.
     */
    private ArrayAdapter spinnerAdapter;
    /**
     * The first row returned by the last successful lookup. Null means no member is loaded, which
     * the confirm branch and the focus listener both test. It is reset to null after a successful
     * recharge.
     */
    private MemberInfoBean.TblRowBean memberInfo;
    /**
     * Emptied after a successful lookup and after a successful recharge, then refilled just before
     * the next request. The deposit time and bill number therefore come from the moment of
     * submission.
     */
    private String currentDateTime;//系统当前时间
    private DeviceManager cardReader;
    /**
     * Written by the polling thread, by MagCardBean events and by queryMemberCard, and cleared
     * after a successful recharge.
     */
    private String cardNo;
    /**
     * Set by the payment path and read by saveRechargeRecord to find the matching PayInfoBean. For
     * the fourth spinner option it is only set inside payByMiPay once payment succeeds.
     */
    private String payCode;
    /**
     * Kept so that the retry dialog in payByAlipayScan can resend the same code.
     */
    private String barCode;//付款码
    /**
     * Emptied only after a successful payment. A retry after a failure reuses the same time, so
     * the sign and RequestNO repeat.
     */
    private String weixinRequestTime;//微信记录请求时间
    private String alipayRequestTime;//支付宝记录请求时间
    /**
     * Written by calcRechargeAmount from retCardTotal and shown in the recharge field.
     * submitRecharge uses its own local of the same name instead.
     */
    private String cardBalance;

    /**
     * Every startCardPolling call replaces this Timer. Calling cancel stops polling, and a
     * cancelled Timer cannot be scheduled again, which is why polling always starts with a new
     * one.
     */
    private Timer refreshTimer;
    private TimerTask refreshTask;
    private InputMethodManager inputMethodManager;

    /**
     * The layout must contain every id the view binder looks up, or binding throws.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_member_recharge;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration delivers any sticky MessageEvent still held. That is why onDestroy removes
        // all sticky events before it unregisters.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void initView() {
        //代码注入工具
        ButterKnife.bind(this);
        login(this);
        // cardReader must be set before startCardPolling runs, because the timer task uses it on
        // every tick.
        cardReader = AppUtil.getDeviceManager();
        currentDateTime = DateUtil.nowDateTime();
        // Both payment request times start at screen creation and are renewed only after a
        // successful payment empties them.
        weixinRequestTime = DateUtil.nowDateTime();
        alipayRequestTime = DateUtil.nowDateTime();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        //开启刷卡定时器
        startCardPolling();
        // After a successful recharge the form reset empties this field, which comes back through
        // this watcher and restarts polling for the next card.
        memberRechargeCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text stops polling, so a card read cannot overwrite a typed
                // number. Text set by the reader or a lookup also passes through here and stops it
                // again.
                if (s.length() != 0) {
                    if (refreshTimer != null) {
                        refreshTimer.cancel();
                        // The sequence cancel, setPendingInit(true), release is repeated
                        // everywhere polling stops; keep the three steps together.
                        cardReader.setPendingInit(true);
                        cardReader.release();
                    }
                } else if (s.length() == 0) {
                    startCardPolling();
                }
            }
        });
        memberRechargeCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs on both gaining and losing focus. It queries only when no member is loaded,
                // or when the loaded member's card face number differs from the field. For
                // example, with "123" loaded and "123" in the field nothing is sent, but with
                // "124" in the field a new lookup runs.
                String cardNo = memberRechargeCard.getText().toString().trim();
                if (memberInfo == null) {
                    if (!TextUtils.isEmpty(cardNo)) {
                        queryMemberCard();
                    }
                } else if (!memberInfo.getCardFaceNo().equals(cardNo)) {
                    //当前显示的会员与卡号不一致时重新查询
                    if (!TextUtils.isEmpty(cardNo)) {
                        queryMemberCard();
                    }
                }
            }
        });

        //初始化spinner的选项
        List spinnerList = new ArrayList<>();
        spinnerList.add("现金");
        spinnerList.add("支付宝API");
        spinnerList.add("微信API");
        spinnerList.add("米雅支付");
        spinnerAdapter = new ArrayAdapter<>(this, R.layout.spinner_my_item, spinnerList);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner);
        activityMemberSpinner.setAdapter(spinnerAdapter);
    }

    /**
     * 根据卡号查询会员
     */
    private void queryMemberCard() {
        // Stores the trimmed field text in the shared cardNo before querying.
        cardNo = memberRechargeCard.getText().toString().trim();
        queryMemberInfo(cardNo);
    }

    /**
     * 开启刷卡定时器
     */
    private void startCardPolling() {
        // TimerTask.run executes on the Timer's own background thread, starting at once and
        // repeating every 1000 ms.
        refreshTimer = new Timer();
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                cardReader.activate();
                // cardNo is written from the timer thread, and the widget update is then posted to
                // the main thread.
                cardNo = cardReader.readData();
                AppUtil.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        // An empty read leaves polling running. A number is put in the field,
                        // polling stops and focus moves to the amount received field, which makes
                        // the card field lose focus if it had it and so triggers the lookup.
                        if (!TextUtils.isEmpty(cardNo)) {
                            memberRechargeCard.setText(cardNo);
                            memberRechargeCard.setSelection(cardNo.length());
                            refreshTimer.cancel();
                            cardReader.setPendingInit(true);
                            cardReader.release();
                            activityMemberAmountMoney.requestFocus();
                        }
                    }
                });
            }
        };

        refreshTimer.schedule(refreshTask, 0, 1000);
    }

    @OnClick({R.id.activity_rechargeOK, R.id.activity_but_recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_but_recharge://确认充值
                // A recharge needs a recharge amount, normally filled by the confirm button, and
                // an amount received.
                String number = activityMemberRechargeNumet.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    AppUtil.showToast("请点击确定按钮,获取充值金额!");
                    return;
                } else if (TextUtils.isEmpty(activityMemberAmountMoney.getText().toString())) {
                    AppUtil.showToast("实收金额不能为空!");
                    return;
                }
                // The two API options and the fourth option open ScannerMainActivity. The scanned
                // code comes back through onMessage(MessageEvent), which calls the matching pay
                // method, so only cash submits straight away.
                if ("支付宝API".equals(activityMemberSpinner.getSelectedItem())) {//支付宝在线支付
                    payCode = "0J";
                    Intent intent = new Intent(this, ScannerMainActivity.class);//跳入扫码页面
                    AppUtil.startActivity(intent);
                } else if ("微信API".equals(activityMemberSpinner.getSelectedItem())) {
                    payCode = "0L";//微信0L，支付宝0J
                    Intent mIntent = new Intent(this, ScannerMainActivity.class);//进入扫码页面
                    AppUtil.startActivity(mIntent);
                } else if ("米雅支付".equals(activityMemberSpinner.getSelectedItem())) {
                    //跳入扫码页面
                    Intent mIntent = new Intent(this, ScannerMainActivity.class);
                    AppUtil.startActivity(mIntent);
                } else {//(现金)支付方式
                    payCode = "00";
                    submitRecharge();
                }

                break;
            case R.id.activity_rechargeOK://确定充值按钮
                // Without a card number or a loaded member, the confirm button silently does
                // nothing.
                String cardno = memberRechargeCard.getText().toString().trim();
                if (TextUtils.isEmpty(cardno) || memberInfo == null) {
                    return;
                }
                String money = activityMemberAmountMoney.getText().toString().trim();
                String rechargeAmount = activityMemberRechargeNumet.getText().toString().trim();
                // For example, with a recharge amount of 100, the amount received also becomes 100
                // and can no longer be edited. With no recharge amount, only the toast is shown.
                if ("0".equals(memberInfo.getIsPre())) {//预存:实收金额取充值金额,不可编辑
                    if (!TextUtils.isEmpty(rechargeAmount)) {
                        activityMemberAmountMoney.setEnabled(false);
                        activityMemberAmountMoney.setText(rechargeAmount);
                        money = rechargeAmount;
                    } else {
                        AppUtil.showToast("充值金额不能为空!");
                        return;
                    }

                } else if ("1".equals(memberInfo.getIsPre())) {
                    if ("1".equals(memberInfo.getIsFix())) {
                        calcRechargeAmount(money);//固定充值,按实收金额计算充值金额
                        money = rechargeAmount;

                    } else if ("0".equals(memberInfo.getIsFix())) {
                        // The amount received is kept only when it is filled and the recharge
                        // amount is empty. Received 50 with recharge empty gives 50; received 50
                        // with recharge 60 keeps 60; both empty stays empty.
                        activityMemberRechargeNumet.setEnabled(false);
                        //只有实收金额时保留实收金额,否则取充值金额
                        if (TextUtils.isEmpty(money) || !TextUtils.isEmpty(rechargeAmount)) {
                            money = rechargeAmount;
                        }

                    } else {
                        // Any other IsFix or IsPre value keeps the recharge amount as typed.
                        money = rechargeAmount;
                    }
                } else {
                    money = rechargeAmount;
                }
                // Every branch ends here by writing money into the recharge field; in the IsPre
                // "0" branch that is the unchanged recharge amount.
                activityMemberRechargeNumet.setText(money);

                break;
            default:
                break;

        }
    }

    /**
     * 查询会员卡
     *
     * @param cardFaceNo
     */
    private void queryMemberInfo(final String cardFaceNo) {
        if (TextUtils.isEmpty(cardFaceNo)) {
            AppUtil.showToast("卡号不能为空!");
            return;
        }
        // The same progress dialog is shared by every request on this screen; the check avoids
        // calling show on a dialog that is already visible.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        if (TextUtils.isEmpty(currentDateTime)) {
            currentDateTime = DateUtil.nowDateTime();
        }
        // A single-quoted JSON-like string is carried in the query. The card number passes through
        // JsonUtil.jsonValue, while the pos and shop codes are inserted as they are.
        String url = PayUrlBuilder.baseUrl + "/Default2.aspx?jsonStr={'TblName':'ReadVipInfo','CardFaceNo':'" + JsonUtil.jsonValue(cardFaceNo) + "','poscode':'" + PayUrlBuilder.posCode + "','shopcode':'" + PayUrlBuilder.shopCode + "','IsChuZhi ':''}";
        HttpClient.getInstance().sendRequest(url, new ResponseCallback() {
            @Override
            public void onResponse(Response response) {
                try {
                    String jsonStr = response.body().string();//获取response返回的json字符串
                    MemberInfoBean memberInfoBean = JsonUtil.fromJson(jsonStr, MemberInfoBean.class);
                    // A retcode of 1 counts as found. An empty row list leaves the previous member
                    // and fields untouched. An unparsable reply or any other code clears the card
                    // field and refocuses it, and shows a toast only when a message was parsed.
                    if (memberInfoBean != null && 1 == memberInfoBean.getRetcode()) {
                        currentDateTime = "";
                        List<MemberInfoBean.TblRowBean> tblRowBeanList = memberInfoBean.getTblRow();//获取返回成功中的表行
                        if (0 != tblRowBeanList.size()) {
                            // memberInfo is replaced before fillMemberInfo posts its update, which
                            // reads the field when it runs.
                            memberInfo = tblRowBeanList.get(0);
                            String memberCardNo = memberInfo.getCardFaceNo().trim();
                            fillMemberInfo(memberCardNo, cardFaceNo);


                        }

                    } else {
                        AppUtil.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                memberRechargeCard.setText("");
                                memberRechargeCard.requestFocus();
                            }
                        });
                        if (memberInfoBean != null) {
                            AppUtil.showToast(memberInfoBean.getMsg());
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The dialog closes on every path, including an IOException.
                    dismissProgress();
                }
            }

            @Override
            public void onBegin() {
                AppUtil.showToast("获取卡信息失败!");
                dismissProgress();
            }
        });
    }

    /**
     * 填充从服务器中获取的会员信息
     */
    private void fillMemberInfo(final String cardNo, String cardFaceNo) {
        AppUtil.postToMain(new Runnable() {
            @Override
            public void run() {
                // Setting the card field again passes through the text watcher, which stops
                // polling.
                memberRechargeCard.setText(cardNo);
                memberRechargeCard.setSelection(cardNo.length());
                activityMemberAmountMoney.requestFocus();
                activityMemberCard.setText(cardNo);
                activityMemberNametv.setText(memberInfo.getVipName());
                activityMemberJftv.setText(memberInfo.getJfBal() + "");
                activityMemberMoneytv.setText(ConvertUtil.toStr(memberInfo.getBalanceTotal()));
                // Focusability follows the same rules as the confirm button. With IsPre "0" the
                // amount received is locked. With IsFix "1" the recharge amount is locked because
                // the server computes it. With IsFix "0" both are editable. Any other flag leaves
                // the focusability set for the previous member.
                if ("0".equals(memberInfo.getIsPre())) {
                    //预存,实收金额不能编辑
                    activityMemberAmountMoney.setFocusable(false);
                } else if ("1".equals(memberInfo.getIsPre())) {
                    //储值,验证是否固定充值
                    if ("1".equals(memberInfo.getIsFix())) {
                        //固定充值（充值金额不可编辑）
                        activityMemberAmountMoney.setFocusable(true);
                        activityMemberRechargeNumet.setFocusable(false);
                    } else if ("0".equals(memberInfo.getIsFix())) {
                        //不固定充值（可编辑）
                        activityMemberAmountMoney.setFocusable(true);
                        activityMemberRechargeNumet.setFocusable(true);
                    }
                }
            }
        });
    }

    /**
     * 计算目标充值金额
     */
    private void calcRechargeAmount(String realTotal) {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // The server turns the amount received into a card total. The card number is taken from
        // the field, not from memberInfo.
        String url = PayUrlBuilder.baseUrl + "/Default2.aspx?jsonStr={'TblName':'VipCardRealTotal','shopcode':" + PayUrlBuilder.shopCode + ",'poscode':'" + PayUrlBuilder.posCode + "','CardFaceNo':'" + JsonUtil.jsonValue(memberRechargeCard.getText().toString().trim()) + "','RealTotal':'" + JsonUtil.jsonValue(realTotal) + "'}";
        HttpClient.getInstance().sendRequest(url, new ResponseCallback() {
            @Override
            public void onResponse(Response response) {
                try {
                    String jsonStr = response.body().string();//获取返回的json数据
                    JSONObject jsonObject = new JSONObject(jsonStr);//对json进行解析
                    // retcode is compared as text; JSONObject.getString also turns a numeric 1
                    // into "1", so both forms match.
                    if ("1".equals(jsonObject.getString("retcode"))) {
                        cardBalance = jsonObject.getString("retCardTotal");
                        AppUtil.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                activityMemberRechargeNumet.setText(cardBalance);
                            }
                        });
                    } else {
                        AppUtil.showToast(jsonObject.getString("msg"));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    dismissProgress();
                }
            }

            @Override
            public void onBegin() {
                AppUtil.showToast("获取充值金额失败,请检查网络连接!");
                dismissProgress();
            }
        });
    }

    /**
     * 充值,提交充值
     */
    public void submitRecharge() {
        // The show is posted because submitRecharge is also called from network callbacks and from
        // the EventBus background thread, not only from the click handler.
        AppUtil.postToMain(new Runnable() {
            @Override
            public void run() {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        });
        // Taken now if a lookup or an earlier recharge emptied it. The same value feeds sdatatime,
        // the bill number and mykey.
        if (TextUtils.isEmpty(currentDateTime)) {
            currentDateTime = DateUtil.nowDateTime();
        }
        String realTotal = activityMemberRechargeNumet.getText().toString().trim();
        // The recharge amount must be non-zero and below 9999. "9998.99" passes, "9999" is
        // rejected, and "abc" parses to 0 and gets the "cannot be 0" toast.
        if (NumberParser.parseDoubleOrZero(realTotal) >= 9999) {
            AppUtil.showToast("金额过大!");
            dismissProgress();
            return;
        }
        if (NumberParser.parseDoubleOrZero(realTotal) == 0) {
            AppUtil.showToast("充值金额不能为0!");
            dismissProgress();
            return;
        }
        String cardFaceNo = memberRechargeCard.getText().toString().trim();
        // The bill sequence lives in the app values BillNoTime and billNoNum, with billNoNum
        // defaulting to 1. The count only advances, is saved and is read back in the isBeforeToday
        // branch; the other branches use the stored count as it is.
        String billNoTime = (String) AppUtil.getAppValue("BillNoTime", "");
        int billNoNum = (int) AppUtil.getAppValue("billNoNum", 1);
        if (TextUtils.isEmpty(billNoTime)) {
            AppUtil.setAppValue("BillNoTime", currentDateTime);
        }
        else if (DateUtil.isBeforeToday(currentDateTime)) {
            AppUtil.setAppValue("BillNoTime", currentDateTime);
            ++billNoNum;
            AppUtil.setAppValue("billNoNum", billNoNum);
            billNoNum = (int) AppUtil.getAppValue("billNoNum", 1);
        } else {
            AppUtil.setAppValue("BillNoTime", 1);
        }
        // The bill number is posCode, then currentDateTime with '-', ':' and spaces removed, then
        // the count padded to six digits, so a count of 7 ends in "000007".
        String billNo = PayUrlBuilder.posCode + currentDateTime.replace(":", "").replace(" ", "").replace("-", "") + String.format("%06d", billNoNum);
        // The MD5 covers time, shop, pos, bill number and card joined by "##" plus a fixed final
        // segment. Changing the order, the separator or any value changes the digest.
        String mykey = Md5Util.md5(currentDateTime + "##" + PayUrlBuilder.shopCode + "##" + PayUrlBuilder.posCode + "##" + billNo + "##" + cardFaceNo + "##YOUR_SIGN_KEY");
        String remark = activityMemberPayRemarket.getText().toString().trim();
        // Read from the same field as realTotal, so RealTotal and CardTotal always carry the same
        // text.
        String cardTotal = activityMemberRechargeNumet.getText().toString().trim();
        // PayName carries the selected spinner text.
        String url = PayUrlBuilder.baseUrl + "/Default2.aspx?jsonStr={'TblName':'VipDepositTotal','shopcode':'" + PayUrlBuilder.shopCode + "','sdatatime':'" + currentDateTime + "','poscode':'" + PayUrlBuilder.posCode + "','CardFaceNo':'" + JsonUtil.jsonValue(cardFaceNo) + "','RealTotal':'" + JsonUtil.jsonValue(realTotal) + "','CardTotal':'" + JsonUtil.jsonValue(cardTotal) + "','Remark':'" + JsonUtil.jsonValue(remark) + "','mykey':'" + mykey + "','PayName':'" + activityMemberSpinner.getSelectedItem() + "','BillNo':'" + billNo + "'}";
        HttpClient.getInstance().sendRequest(url, new ResponseCallback() {
            @Override
            public void onResponse(Response response) {
                try {
                    String jsonStr = response.body().string();//获取返回的json数据
                    JSONObject jsonObject = new JSONObject(jsonStr);//对json进行解析
                    if (1 == jsonObject.getInt("retcode")) {
                        // Clearing cardNo and currentDateTime first means the next recharge gets a
                        // fresh time and bill number timestamp.
                        cardNo = "";
                        currentDateTime = "";
                        AppUtil.showToast("充值成功!");
                        // Saved before the fields are cleared: the record reads the amount received from its field.
                        String cardBalance = jsonObject.getString("retCardTotal");
                        // It receives the recharge amount and the server's retCardTotal, and looks
                        // up the payment method from payCode, which must still hold this payment's
                        // code.
                        saveRechargeRecord(realTotal, cardBalance);

                        AppUtil.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                // Clearing the card field fires the watcher with empty text, which
                                // restarts card polling.
                                memberRechargeCard.setText("");
                                memberRechargeCard.requestFocus();
                                activityMemberCard.setText("");
                                activityMemberNametv.setText("");
                                activityMemberMoneytv.setText("");
                                activityMemberJftv.setText("");
                                activityMemberAmountMoney.setText("");
                                activityMemberRechargeNumet.setText("");
                                activityMemberPayRemarket.setText("");
                                // memberInfo is cleared inside the posted runnable, so the confirm
                                // button still sees the old member until this runs.
                                memberInfo = null;
                            }
                        });
                    } else {
                        AppUtil.showToast(jsonObject.getString("msg"));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppUtil.showToast("数据解析失败,与管理员联系!");
                } finally {
                    dismissProgress();
                }
            }

            @Override
            public void onBegin() {
                // Here a failure only closes the dialog, with no toast.
                dismissProgress();
            }
        });
    }

    /**
     * The scan result arrives sticky on a background thread because of ASYNC. The pay methods send
     * their own requests and post their UI work themselves.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC, sticky = true)
    public void onMessage(MessageEvent event) {
        String code = event.getMessage();//事件的内容
        Object item = activityMemberSpinner.getSelectedItem();
        if ("支付宝API".equals(item)) {
            payByAlipayScan(code);
        } else if ("微信API".equals(item)) {
            payByWeChatScan(code);
        } else if ("米雅支付".equals(item)) {
            payByMiPay(code);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = false)
    public void onMessage(final MagCardBean magCardBean) {
        String cardNo = magCardBean.getCardNo();
        if (TextUtils.isEmpty(cardNo)) {
            return;
        }
        AppUtil.postToMain(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(cardNo)) {
                    if (refreshTimer != null) {
                        refreshTimer.cancel();
                        cardReader.setPendingInit(true);
                        cardReader.release();
                    }
                    // The local cardNo shadows the field, so MemberRecharge.this is needed to
                    // store it in the activity.
                    MemberRecharge.this.cardNo = cardNo;
                    memberRechargeCard.setText(cardNo);
                    memberRechargeCard.setSelection(cardNo.length());
                    activityMemberAmountMoney.requestFocus();
                }
            }
        });

    }

    /**
     * 支付宝付款码支付
     */
    private void payByAlipayScan(String barcode) {
        // An empty barcode or recharge amount stops here with a toast, before the dialog is shown.
        if (TextUtils.isEmpty(barcode)) {
            AppUtil.showToast("扫描条码失败!");
            return;
        }
        barCode = barcode;
        String realTotal = activityMemberRechargeNumet.getText().toString().trim();
        if (TextUtils.isEmpty(realTotal)) {
            AppUtil.showToast("充值金额不能为空!");
            return;
        }
        if (TextUtils.isEmpty(alipayRequestTime)) {
            alipayRequestTime = DateUtil.nowDateTime();
        }
        AppUtil.postToMain(new Runnable() {
            @Override
            public void run() {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        });
        // The sign is the uppercase MD5 of shopcode, poscode and sdatetime joined as a query
        // string. RequestNO is that same time with separators removed, followed by LsNo, so it
        // stays tied to alipayRequestTime.
        String mykey = Md5Util.md5("shopcode=" + PayUrlBuilder.shopCode + "&poscode=" + PayUrlBuilder.posCode + "&sdatetime=" + alipayRequestTime).toUpperCase();
        String url = PayUrlBuilder.baseUrl + "/Default2.aspx?jsonStr={'TblName':'zfbpay','poscode':'" + PayUrlBuilder.posCode + "','shopcode':'" + PayUrlBuilder.shopCode + "','CommandStr':'T','sign':'" + mykey + "','BarCode':'" + JsonUtil.jsonValue(barcode) + "','SaleTotal':'" + JsonUtil.jsonValue(realTotal) + "','Total':'" + JsonUtil.jsonValue(realTotal) + "','sdatetime':'" + alipayRequestTime + "','RequestNO':'" + alipayRequestTime.replace("-", "").replace(":", "").replace(" ", "") + AppUtil.getAppValue("LsNo", "") + "','QueryFormNO':''}";
        HttpClient.getInstance().sendRequest(url, new ResponseCallback() {
            @Override
            public void onResponse(Response response) {
                try {
                    String jsonStr = response.body().string();//获取返回的json数据
                    JSONObject jsonObject = new JSONObject(jsonStr);//对json进行解析
                    if (1 == jsonObject.getInt("retcode")) {
                        // Emptying the request time gives the next payment a new sign and
                        // RequestNO. submitRecharge then posts the deposit from this callback
                        // thread.
                        alipayRequestTime = "";
                        submitRecharge();
                    } else {
                        AppUtil.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                // "确定" reruns payByAlipayScan with the stored barCode and the
                                // unchanged alipayRequestTime, so the same sign and RequestNO are
                                // sent again. "返回" just closes the dialog.
                                new AlertDialog.Builder(MemberRecharge.this)
                                        .setTitle("系统提示")
                                        .setMessage("支付失败,客户确认支付后点击确定重新请求!")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                payByAlipayScan(barCode);
                                            }
                                        })
                                        .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        })
                                        .show();
                            }
                        });
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    dismissProgress();
                }
            }

            @Override
            public void onBegin() {
                AppUtil.showToast("网络连接失败!");
                dismissProgress();
            }
        });
    }

    /**
     * 微信付款码支付
     *
     * @param barcode
     */
    private void payByWeChatScan(String barcode) {
        if (TextUtils.isEmpty(barcode)) {
            AppUtil.showToast("扫描条码失败!");
            return;
        }
        String realTotal = activityMemberRechargeNumet.getText().toString().trim();
        if (TextUtils.isEmpty(realTotal)) {
            AppUtil.showToast("充值金额不能为空!");
            return;
        }
        if (TextUtils.isEmpty(weixinRequestTime)) {
            weixinRequestTime = DateUtil.nowDateTime();
        }
        AppUtil.postToMain(new Runnable() {
            @Override
            public void run() {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        });
        String mykey = Md5Util.md5("shopcode=" + PayUrlBuilder.shopCode + "&poscode=" + PayUrlBuilder.posCode + "&sdatetime=" + weixinRequestTime).toUpperCase();
        String url = PayUrlBuilder.baseUrl + "/Default2.aspx?jsonStr={'TblName':'weixinpay','poscode':'" + PayUrlBuilder.posCode + "','shopcode':'" + PayUrlBuilder.shopCode + "','CommandStr':'T','sign':'" + mykey + "','BarCode':'" + JsonUtil.jsonValue(barcode) + "','SaleTotal':'" + JsonUtil.jsonValue(realTotal) + "','Total':'" + JsonUtil.jsonValue(realTotal) + "','sdatetime':'" + weixinRequestTime + "','RequestNO':'" + weixinRequestTime.replace("-", "").replace(":", "").replace(" ", "") + AppUtil.getAppValue("LsNo", "") + "','QueryFormNO':''}";
        HttpClient.getInstance().sendRequest(url, new ResponseCallback() {
            @Override
            public void onResponse(Response response) {
                try {
                    String jsonStr = response.body().string();//获取返回的json数据
                    JSONObject jsonObject = new JSONObject(jsonStr);//对json进行解析
                    // Unlike the Alipay path, a failure here only shows the server message, with
                    // no retry dialog.
                    if ("1".equals(jsonObject.getString("retcode"))) {
                        weixinRequestTime = "";
                        submitRecharge();
                    } else {
                        AppUtil.showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    dismissProgress();
                }
            }

            @Override
            public void onBegin() {
                AppUtil.showToast("网络连接失败!");
                dismissProgress();
            }
        });
    }

    /**
     * 调用米雅支付接口
     *
     * @param barcode
     */
    private void payByMiPay(final String barcode) {
        // This path charges the amount received, read untrimmed, whereas the Alipay and WeChat
        // paths charge the recharge amount.
        final String realTotal = activityMemberAmountMoney.getText().toString();
        if (TextUtils.isEmpty(barcode)) {
            AppUtil.showToast("获取条码失败!");
            return;
        } else if (TextUtils.isEmpty(realTotal)) {
            AppUtil.showToast("实收金额不能为空!");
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
        // The MiyaPayment call runs on the thread pool, and its result callback then calls
        // submitRecharge.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                MiyaPayment payment = new MiyaPayment();
                String dateStr = DateUtil.nowDateTime().replace("-", "").replace(":", "").replace(" ", "") + AppUtil.getAppValue("LsNo", "");
                // Math.random()*100 gives 0 to 99, and values under 10 get 10 added, so the suffix
                // is always two digits: 3 becomes 13, 57 stays 57.
                int thirdPartyRequestNo = (int) (Math.random() * 100);
                if (thirdPartyRequestNo < 10) {
                    thirdPartyRequestNo = thirdPartyRequestNo + 10;
                }
                // Converts the amount to hundredths. The int cast drops any fraction, so "12.34"
                // gives 1234 and "12.345" also gives 1234.
                int fen = (int) MoneyCalc.multiply2(realTotal, "100");
                payment.payByBarcode(barcode, dateStr + thirdPartyRequestNo, ConvertUtil.toStr(fen), new MapCallback() {
                    @Override
                    public void onResult(Map map) {
                        String info = (String) map.get("F1");
                        AppUtil.showToast(info);
                        // Only an F1 text exactly equal to "支付成功" counts as success.
                        // PAYMENTPLATFORM "1" selects Q1 and anything else Q3 before the deposit
                        // is submitted.
                        if ("支付成功".equals(info)) {
                            String payCodeStr = (String) map.get("PAYMENTPLATFORM");//1=微信支付,其他为支付宝支付
                            List<String> content = new ArrayList<>();
                            if ("1".equals(payCodeStr)) {
                                payCode = "Q1";
                                content.add("米雅微信支付" + '\n');
                            } else {
                                payCode = "Q3";
                                content.add("米雅支付宝支付" + '\n');
                            }

                            submitRecharge();
                        }

                        // Runs for every result, success or not.
                        hideProgress();

                    }
                });
            }
        });
    }

    /**
     * Can be called from any thread: the dismiss is posted to the main thread, and nothing happens
     * if the dialog is absent or already hidden.
     */
    private void dismissProgress() {
        AppUtil.postToMain(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }


    /**
     * 保存充值记录
     *
     * @param amount 充值金额
     * @param balance 返回的卡余额
     */
    private void saveRechargeRecord(String amount, String balance) {
        // Writes one SumBean and one DetailBean for the amount received, then prints a slip. The
        // payment method row is found by payCode.
        SumBean sumBean = new SumBean();
        DetailBean detailBean = new DetailBean();
        String datetime = DateUtil.nowDateTime();

        String lsNo = (String) AppUtil.getAppValue("LsNo", "");
        int cashierId = (int) AppUtil.getAppValue("userPid", 0);
        PayInfoBean bean = AppUtil.getDaoSession().getPayInfoBeanDao()
                .queryBuilder().where(PayInfoBeanDao.Properties.PayCode.eq(payCode)).unique();
        String cashierCode = (String) AppUtil.getAppValue("userCode", "");
        String cashierName = (String) AppUtil.getAppValue("userName", "");

        // Read on the callback thread before the form reset posted by submitRecharge clears the
        // field.
        String realMoney = activityMemberAmountMoney.getText().toString().trim();//记录支付方式交易金额

        // Any exception from the lookup result or the saves is printed and swallowed, and the slip
        // below still prints.
        try {
            if (cashierName != null) {
                sumBean.setPayId(bean.getPid());
            }
            sumBean.setPayCode(payCode);
            sumBean.setLsNo(lsNo);
            sumBean.setsDateTime(datetime);
            sumBean.setInnerNo("1");
            sumBean.setIno(1);
            sumBean.setCashierId(cashierId);
            sumBean.setCashierCode(cashierCode);
            sumBean.setCashierName(cashierName);
            sumBean.setTradeFlag("A");
            // Text that does not parse is recorded as 0.
            double money = NumberParser.parseDoubleOrZero(realMoney);
            sumBean.setAmount(money);
            sumBean.setOldAmount(money);
            sumBean.setTotal(money);
            sumBean.setTotalPay(money);

            detailBean.setLsNo(lsNo);
            detailBean.setsDateTime(datetime);
            detailBean.setInnerNo("1");
            detailBean.setOrderNo(1 + "");
            detailBean.setCashierId(cashierId);
            detailBean.setCashierCode(cashierCode);
            detailBean.setCashierName(cashierName);
            detailBean.setTradeFlag("A");
            detailBean.setTotal(money);

            // The detail row is saved before the sum row, each in its own transaction.
            AppUtil.getDaoSession().getDetailBeanDao().saveInTx(detailBean);
            AppUtil.getDaoSession().getSumBeanDao().saveInTx(sumBean);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The slip lists the server's card balance, the amount received, the recharge amount and
        // the selected payment label, in that order.
        List<String> content = new ArrayList<>();
        content.add("卡余额:" + balance + '\n');
        content.add("实收金额:" + realMoney + '\n');
        content.add("充值金额:" + amount + '\n');
        content.add("充值方式:" + activityMemberSpinner.getSelectedItem() + '\n');
        AppUtil.getPrinterHelper().printLines(content);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every sticky event on the default bus, not only this screen's, so an old scan
        // result is not delivered to the next subscriber that registers.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        // Polling is stopped only if a timer was ever created, using the same three-step sequence
        // as elsewhere.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            cardReader.setPendingInit(true);
            cardReader.release();
        }
        logout();
    }

}
