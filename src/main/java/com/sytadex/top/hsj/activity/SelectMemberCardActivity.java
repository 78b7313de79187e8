/*
 * Screen for issuing a member card. The card number arrives by typing, from a polled card reader,
 * or from a magnetic-card event, and a server lookup then fills type, expiry and amount rules from
 * the matching card row. Customer details arrive as a sticky EventBus event and are kept until
 * submitSendCard posts everything to the vipcardsendproc endpoint. A one-second Timer polls the
 * reader until a number is read or typed, and the text watcher restarts it when the field is
 * cleared. On success the sale is stored through the DAO session, a slip is printed and the screen
 * closes; HTTP callbacks touch views only through AppUtil.postToMain.
 */
package com.sytadex.top.hsj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytadex.top.hsj.R;
import com.sytadex.top.hsj.base.BaseActivity;
import com.sytadex.top.hsj.bean.MagCardBean;
import com.sytadex.top.hsj.bean.SendCardCustInfoBean;
import com.sytadex.top.hsj.bean.SendCardInfoBean;
import com.sytadex.top.hsj.bean.SendCardInfoBean.TblRowBean;
import com.sytadex.top.hsj.bean.db.DetailBean;
import com.sytadex.top.hsj.bean.db.SumBean;
import com.sytadex.top.hsj.callback.ResponseCallback;
import com.sytadex.top.hsj.core.HttpClient;
import com.sytadex.top.hsj.printer.DeviceManager;
import com.sytadex.top.hsj.util.AppUtil;
import com.sytadex.top.hsj.util.DateUtil;
import com.sytadex.top.hsj.util.JsonUtil;
import com.sytadex.top.hsj.util.Md5Util;
import com.sytadex.top.hsj.util.MoneyCalc;
import com.sytadex.top.hsj.util.NumberParser;
import com.sytadex.top.hsj.util.OrderFactory;
import com.sytadex.top.hsj.util.PayUrlBuilder;
import com.sytadex.top.hsj.util.StringCodec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own focus listener, so the number, amount and paid fields share one handler that
 * triggers card lookups and amount syncing.
 */
public class SelectMemberCardActivity extends BaseActivity implements View.OnFocusChangeListener {
    @Bind(R.id.select_card_et_num)
    EditText selectCardEtNum;
    @Bind(R.id.select_card_but_readcard)
    Button selectCardButReadcard;
    @Bind(R.id.select_card_etType)
    TextView selectCardEtType;
    @Bind(R.id.select_card_dateContent)
    EditText selectCardDateContent;
    @Bind(R.id.select_card_rb)
    CheckBox selectCardRb;
    @Bind(R.id.select_card_etMoney)
    EditText selectCardEtMoney;
    @Bind(R.id.select_card_etActual)
    EditText selectCardEtActual;
    @Bind(R.id.select_card_etPwd)
    EditText selectCardEtPwd;
    @Bind(R.id.select_card_et2PWD)
    EditText selectCardEt2PWD;
    @Bind(R.id.isrecharge)
    CheckBox isrecharge;
    @Bind(R.id.give_etIntegral)
    EditText giveEtIntegral;
    @Bind(R.id.select_card_paymethod)
    TextView selectCardPaymethod;
    @Bind(R.id.select_card_spinner)
    Spinner selectCardSpinner;
    @Bind(R.id.select_card_but)
    Button selectCardBut;
    @Bind(R.id.give_card)
    Button give;
    /**
     * Row chosen either by an event from the card list screen or by matching the typed number. Its
     * isSave, isJf, isPre and isFix flags decide which fields are enabled and how the two amounts
     * are synced.
     */
    private SendCardInfoBean.TblRowBean selectedCard;
    /**
     * Snapshots of the amount fields, refreshed in syncAmountFields; the issue button reads them
     * to decide whether a sync is needed first.
     */
    private String moneyText;
    private String actualText;//实付金额
    private String cardPassword;
    /**
     * Chosen in onClick from the spinner label; it ends up in the stored sale summary record.
     */
    private String payCode;//支付方式代码
    private String payName;//支付方式名称
    private List<TblRowBean> tblRows;
    private SendCardCustInfoBean custInfo;
    /**
     * Passed unchanged to OrderFactory for both the summary and the detail record.
     */
    private String saleType = "A";
    private boolean cardLoaded;
    /**
     * Null until polling first starts, and the null checks before stopCardRead rely on that. After
     * cancel the reference stays non-null.
     */
    private Timer readTimer;
    private TimerTask readTask;
    /**
     * Last reply of the vipcardsendsel lookup. While it is null, the issue button queries first
     * and submits afterwards.
     */
    private SendCardInfoBean cardInfo;
    private DeviceManager cardReader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_member_card;
    }

    @Override
    public void initView() {
        // Views are bound before registering, because EventBus delivers a stored sticky event
        // during register and the handlers may touch fields.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        cardLoaded = false;
    }

    @Override
    public void initData() {
        moneyText = selectCardEtMoney.getText().toString().trim();
        cardReader = AppUtil.getDeviceManager();
        actualText = selectCardEtActual.getText().toString().trim();
        ArrayList<String> paymethod = new ArrayList<>();
        // The adapter holds only the cash label, which is the branch onClick takes for payCode.
        paymethod.add("现金");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout
                .spinner_my_item, paymethod);
        // 设置下拉列表的风格
        adapter.setDropDownViewResource(R.layout.spinner);
        // Polling starts before the text watcher is attached. It runs from the first frame until a
        // number is read or typed.
        startCardReadPolling();
        // 将adapter 添加到spinner中
        selectCardSpinner.setAdapter(adapter);
        selectCardEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, typed or set in code, stops polling. Clearing the field back
                // to empty starts a fresh Timer, for example after a failed lookup blanks the
                // number.
                if (s.length() != 0) {
                    if (readTimer != null) {
                        stopCardRead();
                    }
                } else if (s.length() == 0) {
                    startCardReadPolling();
                }
            }
        });
        selectCardEtActual.setOnFocusChangeListener(this);
        selectCardEtMoney.setOnFocusChangeListener(this);
        selectCardEtNum.setOnFocusChangeListener(this);
    }

    /**
     * POSTING delivers on whichever thread posted the event, so the view updates below are moved
     * to the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = false)
    public void onMessage(MagCardBean cardBean) {
        final String cardNo = cardBean.getCardNo();
        if (TextUtils.isEmpty(cardNo)) {
            return;
        }
        AppUtil.postToMain(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(cardNo)) {
                    return;
                }
                //磁道卡号逻辑
                if (readTimer != null) {
                    stopCardRead();
                }
                // Setting the number also fires the text watcher. Moving focus to the date field
                // makes the number field lose focus if it had it, which starts a lookup through
                // onFocusChange.
                selectCardEtNum.setText(cardNo);
                selectCardEtNum.setSelection(cardNo.length());
                selectCardDateContent.requestFocus();
            }
        });
    }

    /**
     * Sticky delivery on MAIN means customer info posted before this screen opened is handed over
     * at registration and kept for submitSendCard.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessage(SendCardCustInfoBean custInfo) {
        this.custInfo = custInfo;
    }

    /**
     * Receives the row picked on the card list screen, fills the form from it, then applies the
     * amount rules for that row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onMessage(TblRowBean bean) {
        if (bean == null) {
            return;
        }
        selectedCard = bean;
        fillCardInfo(selectedCard);
        syncAmountFields();
    }

    /**
     * 填充用户卡信息并设置默认充值
     */
    private void fillCardInfo(SendCardInfoBean.TblRowBean selectedCard) {
        cardLoaded = true;
        selectCardEtNum.setText(selectedCard.getCardFaceNo());
        selectCardEtNum.setSelection(selectCardEtNum.getText().toString().length());
        selectCardEtType.setText(selectedCard.getCardTypeCode());
        selectCardDateContent.setText(selectedCard.getEndDate());
        // isSave "1" checks the checkbox and unlocks both amount fields and both password fields.
        // Any other value, including null, unchecks and locks them.
        if ("1".equals(selectedCard.getIsSave())) {
            setCardFieldsEnabled(true);
        } else {
            setCardFieldsEnabled(false);
        }
        // isJf sets both the points checkbox and whether the points amount is editable.
        // submitSendCard later reads only the checkbox state.
        if ("1".equals(selectedCard.getIsJf())) {
            isrecharge.setChecked(true);
            giveEtIntegral.setEnabled(true);
        } else {
            isrecharge.setChecked(false);
            giveEtIntegral.setEnabled(false);
        }
    }

    /**
     * 同步金额字段，确保充值金额和实付金额一致
     */
    private void syncAmountFields() {
        // Snapshots are refreshed before the null check, so callers see the current field text
        // even when no row is selected.
        actualText = selectCardEtActual.getText().toString().trim();
        moneyText = selectCardEtMoney.getText().toString().trim();
        if (selectedCard == null) {
            return;
        }
        // isPre "0" locks the paid field and copies the recharge amount into it. For example,
        // money "50" leaves both fields at "50". An empty money field leaves the paid field
        // unchanged.
        if ("0".equals(selectedCard.getIsPre())) {
            //实付金额为充值金额
            selectCardEtActual.setEnabled(false);
            if (TextUtils.isEmpty(moneyText)) {
                return;
            }
            actualText = moneyText;
            selectCardEtActual.setText(actualText);
            selectCardEtMoney.setText(actualText);
        } else if ("1".equals(selectedCard.getIsPre())) {
            // isFix "1" locks the recharge amount, which is then filled from a server calculation
            // based on the paid amount.
            if ("1".equals(selectedCard.getIsFix())) {
                //固定金额：实际充值金额为计算所得。
                selectCardEtMoney.setEnabled(false);
                queryRechargeTotal(moneyText);
            } else if ("0".equals(selectedCard.getIsFix())) {
                //不固定金额：实付金额和充值金额相同
                if (!TextUtils.isEmpty(moneyText) && TextUtils.isEmpty(actualText)) {
                    actualText = moneyText;
                    selectCardEtActual.setText(actualText);
                } else if (TextUtils.isEmpty(moneyText) && !TextUtils.isEmpty(actualText)) {
                    moneyText = actualText;
                    selectCardEtMoney.setText(moneyText);
                }
            }
        }
    }

    /**
     * 查询预售卡实际充值金额
     */
    private void queryRechargeTotal(String currentMoney) {
        // The request is built from the paid-amount field's text. When that field is empty, no
        // request is sent and the recharge amount keeps its value.
        String realTotal = selectCardEtActual.getText().toString().trim();
        if (TextUtils.isEmpty(realTotal)) {
            return;
        }
        progressDialog.setMessage("正在请求....");
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // Typed text is escaped before it goes into the single-quoted request string, so a quote
        // in the card number cannot end its value early.
        String jsonStr = PayUrlBuilder.baseUrl + "/Default2.aspx?jsonStr={'TblName':'VipCardRealTotal','shopcode':" +
                PayUrlBuilder.shopCode + ",'poscode':'" + PayUrlBuilder.posCode + "','CardFaceNo':'"
                + escapeJsonValue(selectCardEtNum.getText().toString().trim())
                + "','RealTotal':'" + escapeJsonValue(realTotal) + "'}";
        HttpClient.getInstance().sendRequest(jsonStr, new ResponseCallback() {
            @Override
            public void onBegin() {
                // onBegin shows the network-failure toast and closes the progress dialog.
                AppUtil.showToast("获取充值金额失败,请检查网络连接!");
                dismissProgress();
            }

            @Override
            public void onResponse(Response response) {
                try {
                    String json = response.body().string();
                    JSONObject jsonObject = new JSONObject(json);
                    String retcode = jsonObject.getString("retcode");
                    // A retcode of "1" puts retCardTotal into the recharge amount on the main
                    // thread. Any other code shows the server's msg.
                    if ("1".equals(retcode)) {
                        final String total = jsonObject.getString("retCardTotal");
                        AppUtil.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                selectCardEtMoney.setText(total);
                            }
                        });
                    } else {
                        AppUtil.showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The finally block closes the dialog on success, on a server error and on a
                    // parse or read exception alike.
                    dismissProgress();
                }
            }
        });
    }

    /**
     * 设置充值金额及密码输入框的可用状态
     */
    private void setCardFieldsEnabled(boolean enabled) {
        // Each caret is moved to the end of its field, so typing appends to the existing text.
        selectCardRb.setChecked(enabled);
        selectCardEtMoney.setEnabled(enabled);
        selectCardEtMoney.setSelection(selectCardEtMoney.getText().toString().length());
        selectCardEtActual.setEnabled(enabled);
        selectCardEtActual.setSelection(selectCardEtActual.getText().toString().length());
        selectCardEtPwd.setEnabled(enabled);
        selectCardEtPwd.setSelection(selectCardEtPwd.getText().toString().length());
        selectCardEt2PWD.setEnabled(enabled);
        selectCardEt2PWD.setSelection(selectCardEt2PWD.getText().toString().length());
    }

    /**
     * 开始读卡轮询
     */
    private void startCardReadPolling() {
        // Every call creates a new Timer with its own thread; the previous one is not cancelled
        // here.
        readTimer = new Timer();
        readTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread once a second. It activates the reader, then reads; an
                // empty result means no card yet, and polling continues.
                cardReader.activate();
                final String cardNo = cardReader.readData();
                AppUtil.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(cardNo)) {
                            // Cancelling from inside the posted runnable stops further reads. The
                            // pendingInit and release steps follow the same order as stopCardRead,
                            // and the setText below also reaches stopCardRead through the watcher.
                            readTimer.cancel();
                            cardReader.setPendingInit(true);
                            cardReader.release();
                            selectCardEtNum.setText(cardNo);
                            selectCardEtNum.setSelection(cardNo.length());
                            selectCardDateContent.requestFocus();
                        }
                    }
                });
            }
        };
        readTimer.schedule(readTask, 0, 1000);
    }

    @Override
    protected void initListener() {
    }

    /**
     * select_card_but fetches the issuable cards and opens the chooser screen. give_card validates
     * the form and issues the card.
     */
    @OnClick({R.id.select_card_but_readcard, R.id.select_card_rb, R.id.select_card_but, R.id.give_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_card_but://根据卡号获取用户的卡信息回显
                progressDialog.setMessage("正在请求数据...");
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
                String cardFaceNo = selectCardEtNum.getText().toString().trim();
                String jsonStr = PayUrlBuilder.baseUrl + "/Default2.aspx?jsonStr={'TblName':'vipcardsendsel','shopcode':'" + PayUrlBuilder.shopCode
                        + "',"
                        + "'poscode':'" + PayUrlBuilder.posCode + "','CardFaceNo':'" + escapeJsonValue(cardFaceNo) + "'}";
                HttpClient.getInstance().sendRequest(jsonStr, new ResponseCallback() {
                    @Override
                    public void onBegin() {
                        AppUtil.showToast("网络连接失败!");
                        dismissProgress();
                    }

                    @Override
                    public void onResponse(Response response) {
                        try {
                            String json = response.body().string();
                            SendCardInfoBean cardInfoBean = JsonUtil.fromJson(json, SendCardInfoBean.class);
                            int retcode = cardInfoBean.getRetcode();
                            // A retcode other than 1 returns without a toast, while finally still
                            // closes the dialog.
                            if (1 != retcode) {
                                return;
                            }
                            tblRows = cardInfoBean.getTblRow();
                            if (tblRows == null || tblRows.size() == 0) {
                                AppUtil.showToast("可下发卡为空!");
                                return;
                            }
                            // Rows are posted sticky so ShowSendCardInfoActivity can pick them up
                            // after it starts. The row chosen there comes back here as a
                            // TblRowBean event.
                            EventBus.getDefault().postSticky(tblRows);
                            Intent intent = new Intent(AppUtil.getAppContext(), ShowSendCardInfoActivity.class);
                            AppUtil.startActivity(intent);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            dismissProgress();
                        }
                    }
                });
                break;
            case R.id.give_card:
                // Fills an empty amount from the other one before validation, using the rules in
                // syncAmountFields.
                if (TextUtils.isEmpty(moneyText) || TextUtils.isEmpty(actualText)) {
                    syncAmountFields();
                }
                if (TextUtils.isEmpty(selectCardEtNum.getText().toString().trim())) {
                    AppUtil.showToast("卡号不能为空!");
                    return;
                }
                cardPassword = selectCardEtPwd.getText().toString().trim();
                String twoPwd = selectCardEt2PWD.getText().toString().trim();
                // Passwords are compared exactly after trimming, so two empty fields pass.
                // "12345678" (eight characters) passes the length check; nine characters fail it.
                if (!cardPassword.equals(twoPwd)) {
                    AppUtil.showToast("密码输入不一致!");
                    return;
                }
                if (cardPassword.length() > 8) {
                    AppUtil.showToast("密码长度不能大于8位!");
                    return;
                }
                if ("支付宝API".equals(selectCardSpinner.getSelectedItem())) {
                    payName = "支付宝API";
                    payCode = "0J";
                } else if ("微信API".equals(selectCardSpinner.getSelectedItem())) {
                    payName = "微信API";
                    payCode = "0L";
                } else {
                    payName = "现金";
                    payCode = "00";
                }
                double card_total = 0.0;
                double pay_total = 0.0;
                String str_pay_total = selectCardEtActual.getText().toString().trim();
                if (!TextUtils.isEmpty(str_pay_total)) {
                    pay_total = NumberParser.parseDoubleOrZero(str_pay_total);
                }
                card_total = MoneyCalc.add2(card_total, card_total);//充值共计
                pay_total = MoneyCalc.add2(pay_total, card_total);//实付 = 应付 + 充值
                // Only the cash item continues on to issuing.
                if (!"现金".equals(selectCardSpinner.getSelectedItem())) {
                    return;
                }
                // With isUpload true, the lookup matches the row on the main thread and then
                // submits.
                if (cardInfo == null) {
                    //尚未获取卡信息时先查询，查询完成后再发卡
                    queryCardInfo(true);
                } else {
                    submitSendCard();
                }
                break;
        }
    }

    /**
     * Synchronized on the activity, so two calls cannot build and send requests at the same time.
     */
    private synchronized void submitSendCard() {
        // custInfo arrives only through the sticky event. Without it, nothing is sent and no
        // dialog is shown.
        if (custInfo == null) {
            AppUtil.showToast("获取用户基本信息失败!");
            return;
        }
        final String validDate = selectCardDateContent.getText().toString().trim();
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        String isJf;//是否送积分
        String presentJF = "";//积分
        // The points amount is sent only when the checkbox is checked; unchecked or empty becomes
        // "0".
        if (isrecharge.isChecked()) {
            isJf = "1";
            presentJF = giveEtIntegral.getText().toString().trim();
        } else {
            isJf = "0";
        }
        if (TextUtils.isEmpty(presentJF)) {
            presentJF = "0";
        }
        String nowDateTime = DateUtil.nowDateTime();//上传时间
        // The password is encoded once and the same value is used in both the signature and the
        // CardPwd field.
        String encodedPwd = StringCodec.encode(cardPassword, true);
        // mykey is the MD5 of time##shop##pos##card##encodedPwd##a constant last segment.
        // sdatatime sends the same nowDateTime, so the receiver can rebuild the string.
        String tempStr = nowDateTime + "##" + PayUrlBuilder.shopCode + "##" + PayUrlBuilder.posCode + "##" + selectCardEtNum.getText().toString()
                .trim()
                + "##" + encodedPwd + "##" + "YOUR_SIGN_KEY";
        String mykey = Md5Util.md5(tempStr);
        String paramvalue = selectCardEtMoney.getText().toString().trim();
        // Empty amounts are sent as "0" and written back, so the fields show exactly what was
        // submitted.
        if (TextUtils.isEmpty(paramvalue)) {
            paramvalue = "0";
            selectCardEtMoney.setText("0");
        }
        String xsTotal = selectCardEtActual.getText().toString().trim();
        if (TextUtils.isEmpty(xsTotal)) {
            xsTotal = "0";
            selectCardEtActual.setText("0");
        }
        String jsonStr = PayUrlBuilder.baseUrl + "/Default2.aspx?jsonStr={'TblName':'vipcardsendproc','shopcode':'" + PayUrlBuilder.shopCode
                + "','poscode':'" + PayUrlBuilder.posCode
                + "','CardPwd':'" + escapeJsonValue(encodedPwd) + "','CardFaceNo':'"
                + escapeJsonValue(selectCardEtNum.getText().toString().trim()) + "','sdatatime':'" +
                nowDateTime + "'," +
                "'CertNo':'" + escapeJsonValue(custInfo.getCertNo()) + "','mykey':'" + mykey + "','Mobile':'"
                + escapeJsonValue(custInfo.getMobile()) + "','VipName':'" + escapeJsonValue(custInfo
                .getVipName()) + "','BirthDay':'" + escapeJsonValue(custInfo.getBirthDay()) + "'," +
                "'Sex':'" + escapeJsonValue(custInfo.getSex()) + "','Addr':'" + escapeJsonValue(custInfo.getAddr()) + "','Memo':'"
                + escapeJsonValue(custInfo.getMemo()) + "'," +
                "'Email':'" + escapeJsonValue(custInfo.geteMail()) + "','CardTypeCode':'"
                + escapeJsonValue(selectCardEtType.getText().toString().trim()) + "'," +
                "'isJF':'" + isJf + "','PresentJf':'" + escapeJsonValue(presentJF) + "','paramvalue':'" + escapeJsonValue(paramvalue)
                + "','CardCost':'0'," +
                "'YjMoney':'0','PayName':'" + escapeJsonValue(payName) + "','XsTotal':'" + escapeJsonValue(xsTotal) + "','ValidDate':'"
                + escapeJsonValue(validDate) + "','EndDate':'" + escapeJsonValue(validDate) +
                "'}";
        HttpClient.getInstance().sendRequest(jsonStr, new ResponseCallback() {
            @Override
            public void onBegin() {
                AppUtil.showToast("网络连接失败!");
                dismissProgress();
            }

            @Override
            public void onResponse(Response response) {
                try {
                    String json = response.body().string();
                    JSONObject jsonObject = new JSONObject(json);
                    String retcode = jsonObject.getString("retcode");
                    // onSendCardSuccess runs inside this callback, before finally closes the
                    // dialog.
                    if ("1".equals(retcode)) {
                        AppUtil.showToast("发卡成功");
                        onSendCardSuccess();
                    } else {
                        AppUtil.showToast("发卡失败:" + jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    dismissProgress();
                }
            }
        });
    }

    /**
     * 发卡成功后处理
     */
    private void onSendCardSuccess() {
        /**生成销售订单**/
        String total = selectCardEtMoney.getText().toString().trim();
        double money = NumberParser.parseDoubleOrZero(total);
        SumBean sumBean = OrderFactory.createSumBean(money, "", saleType, payCode);
        DetailBean detailBean = OrderFactory.createDetailBean(money, saleType);
        OrderFactory.setInnerNo("1");//重置为1
        // The detail record is inserted before the summary, each with insertInTx.
        AppUtil.getDaoSession().getDetailBeanDao().insertInTx(detailBean);
        AppUtil.getDaoSession().getSumBeanDao().insertInTx(sumBean);
        /**发卡成功，执行打印会员清单
         * 会员发卡
         * 金额:
         * 收银员:
         * 卡号:
         * 姓名:**/
        List<String> list = new ArrayList<String>();
        list.add("会员发卡\n");
        // The slip reads the fields here, before the clearing runnable runs later on the main
        // thread.
        list.add("金额:" + selectCardEtActual.getText().toString().trim() + "\n");
        list.add("收银员:" + AppUtil.getAppValue("userCode", "") + " \n");
        list.add("卡号:" + selectCardEtNum.getText().toString().trim() + "\n");
        list.add("姓名:" + custInfo.getVipName() + "\n");
        AppUtil.getPrinterHelper().printLines(list);
        AppUtil.postToMain(new Runnable() {
            @Override
            public void run() {
                selectCardEtNum.setText("");
                selectCardEtType.setText("");
                selectCardEtMoney.setText("");
                selectCardEtActual.setText("");
                selectCardDateContent.setText("");
                selectCardEtPwd.setText("");
                selectCardEt2PWD.setText("");
                giveEtIntegral.setText("");
                selectCardRb.setChecked(false);
                isrecharge.setChecked(false);
            }
        });
        // finish is called immediately. Clearing the fields only matters until the activity is
        // gone.
        finish();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is not checked, so each case runs on both gaining and losing focus. The card
        // number field is therefore looked up each time focus enters or leaves it.
        switch (v.getId()) {
            case R.id.select_card_et_num:
                queryCardInfo(false);
                break;
            case R.id.select_card_etMoney:
                String money = selectCardEtMoney.getText().toString().trim();
                // An empty or zero recharge amount syncs only for isPre "0" rows. For example,
                // money "0" copies "0" into the paid field.
                if (TextUtils.isEmpty(money) || NumberParser.parseDoubleOrZero(money) == 0) {//充值金额为空,则同步金额
                    if (selectedCard != null && "0".equals(selectedCard.getIsPre())) {
                        syncAmountFields();
                    }
                }
                break;
            case R.id.select_card_etActual:
                //充值金额/实付金额 任意设置为0. 或为空，则同步金额
                String actual = selectCardEtActual.getText().toString().trim();
                String str_money = selectCardEtMoney.getText().toString().trim();
                // Any one of these four conditions triggers a full sync. For isFix "1" rows that
                // sends a server request.
                if (TextUtils.isEmpty(actual)
                        || (NumberParser.parseDoubleOrZero(actual) == 0)
                        || TextUtils.isEmpty(str_money)
                        || (NumberParser.parseDoubleOrZero(str_money) == 0)) {
                    syncAmountFields();
                }
                break;
        }
    }

    /**
     * 获取会员卡基本信息
     *
     * @param isUpload 查询成功后是否提交发卡
     */
    private void queryCardInfo(final boolean isUpload) {
        // An empty number returns before any dialog or request.
        String cardFaceNo = selectCardEtNum.getText().toString().trim();
        if (TextUtils.isEmpty(cardFaceNo)) {
            return;
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        String jsonStr = PayUrlBuilder.baseUrl + "/Default2.aspx?jsonStr={'TblName':'vipcardsendsel','shopcode':'" + PayUrlBuilder.shopCode + "'," +
                "'poscode':'" + PayUrlBuilder.posCode + "','CardFaceNo':'" + escapeJsonValue(cardFaceNo) + "'}";
        HttpClient.getInstance().sendRequest(jsonStr, new ResponseCallback() {
            @Override
            public void onBegin() {
                AppUtil.showToast("网络连接失败!");
                dismissProgress();
            }

            @Override
            public void onResponse(Response response) {
                try {
                    String json = response.body().string();
                    // cardInfo is stored even when retcode is not 1. Later issue clicks then
                    // submit directly instead of querying again.
                    cardInfo = JsonUtil.fromJson(json, SendCardInfoBean.class);
                    int retcode = cardInfo.getRetcode();
                    if (1 == retcode) {
                        selectMatchingCard(cardInfo, isUpload);
                    } else {
                        // An unknown number is cleared on the main thread. Through the watcher
                        // this restarts polling, and focus returns to the field.
                        AppUtil.showToast("没有此卡号!");
                        AppUtil.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                selectCardEtNum.setText("");
                                selectCardEtNum.requestFocus();
                            }
                        });
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    dismissProgress();
                }

            }
        });
    }

    /**
     * 填充匹配卡，在UI线程完成
     *
     * @param cardInfo 查询到的卡信息
     * @param isUpload 填充后是否提交发卡
     */
    private void selectMatchingCard(final SendCardInfoBean cardInfo, final boolean isUpload) {
        // Runs on the main thread because it touches views. When isUpload is set, submitSendCard
        // also runs from here.
        AppUtil.postToMain(new Runnable() {
            @Override
            public void run() {
                if (cardInfo == null) {
                    return;
                }
                List<TblRowBean> rows = cardInfo.getTblRow();
                if (rows == null || rows.size() == 0) {
                    AppUtil.showToast("无此卡信息!");
                    return;
                }
                String cardNo = selectCardEtNum.getText().toString().trim();
                TblRowBean row;
                // Every row whose face number equals the typed number is applied in order, so the
                // last match wins. With no match, selectedCard keeps its earlier value and the
                // submit still goes ahead.
                for (int i = 0; i < rows.size(); i++) {
                    row = rows.get(i);
                    if (cardNo.equals(row.getCardFaceNo())) {
                        selectedCard = row;
                        fillCardInfo(selectedCard);
                    }
                }
                if (isUpload) {
                    submitSendCard();
                }
            }
        });
    }

    /**
     * isShowing is checked on the calling thread; the dismiss itself happens on the main thread.
     */
    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            AppUtil.postToMain(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                }
            });
        }
    }

    /**
     * String.valueOf turns null into "null". Backslashes are escaped first so the ones added for
     * quotes are not doubled: O'Neil becomes O\'Neil.
     */
    private static String escapeJsonValue(String value) {
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"");
    }

    /**
     * The caller must make sure readTimer is non-null.
     */
    private void stopCardRead() {
        readTimer.cancel();
        cardReader.setPendingInit(true);
        cardReader.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (readTimer != null) {
            stopCardRead();
        }
        // Clears every sticky event on the default bus, including the card rows and the customer
        // info, so a later screen does not receive them.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }
}
