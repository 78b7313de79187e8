/*
 * Shows the member and payment menu and routes each button to its screen. initView takes the
 * shared thread pool, binds the buttons, warns if the upload service is not running, opens the
 * card readers on A90 devices and loads options in the background. onClick starts most screens
 * directly, but recharge and card issue first read operator permission rows from the database on
 * the pool and pass them to openIfPermitted. onDestroy closes the readers or logs out depending on
 * the model, then shuts the pool down.
 */
package com.sytadex.top.hsj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytadex.top.hsj.R;
import com.sytadex.top.hsj.base.BaseActivity;
import com.sytadex.top.hsj.bean.db.PosOpt;
import com.sytadex.top.hsj.thread.ThreadPoolManager;
import com.sytadex.top.hsj.util.OptionLoader;
import com.sytadex.top.hsj.util.ServiceUtil;
import com.sytadex.top.hsj.util.ConvertUtil;
import com.sytadex.top.hsj.util.AppUtils;
import com.sytadex.top.hsj.util.AppUtil;
import com.melmerio.trans.api.MagCardApi;
import com.melmerio.trans.api.PiccApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class MemberFunctionActivity extends BaseActivity
{
    /**
     * Set in initView and shut down in onDestroy; the option load and the recharge and card-issue
     * checks all run on it.
     */
    private ThreadPoolManager.ThreadPool taskExecutor;
    @Bind(R.id.activity_memberfun_pay)
    Button activityMemberfunPay;//收款
    @Bind(R.id.activity_memberfun_return)
    Button activityMemberfunReturn;//退款
    @Bind(R.id.zfb_pay)
    Button zfbPay;//支付宝收款
    @Bind(R.id.zfb_return)
    Button zfbReturn;//支付宝退款
    @Bind(R.id.wx_pay)
    Button wxPay;//微信收款
    @Bind(R.id.member_sendcard)
    Button memberSendCard;//会员发卡
    @Bind(R.id.member_system_set)
    Button systemBut;
    @Bind(R.id.miya_pay)
    Button myPay;
    @Bind(R.id.miya_retpay)
    Button myRetPay;
    @Bind(R.id.hui_pay)
    Button huiPay;
    @Bind(R.id.hui_retpay)
    Button huiRetpay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_function;
    }

    @Override
    protected void initView() {
        // The pool is fetched before binding, so no click listener can reach onClick while
        // taskExecutor is still null.
        taskExecutor = ThreadPoolManager.getInstance();
        ButterKnife.bind(MemberFunctionActivity.this);
        // A missing service is only reported with a toast; the screen still opens and nothing
        // restarts the service.
        boolean serviceRuning = ServiceUtil
                .isServiceRunning(MemberFunctionActivity.this, "com.sytadex.top.hsj.service.UpDataService");
        if (!serviceRuning) {
            AppUtil.showToast("流水服务启动失败!");
        }

        // Card readers are opened only for the A90 model; onDestroy closes them under the same
        // check.
        if ("A90".equals(AppUtils.getModel())) {
            PiccApi.PiccOpen_Api();
            MagCardApi.MagOpen_Api();
        }

        // Options load off the main thread, so the screen does not wait for loading to finish.
        taskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                OptionLoader.loadOptions();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    /**
     * The id list matches the twelve views given listeners at bind time, including recharge, which
     * has no field.
     */
    @OnClick({
            R.id.activity_memberfun_pay, R.id.activity_memberfun_recharge, R.id.activity_memberfun_return,
            R.id.hui_pay, R.id.hui_retpay, R.id.member_sendcard, R.id.member_system_set, R.id.miya_pay,
            R.id.miya_retpay, R.id.wx_pay, R.id.zfb_pay, R.id.zfb_return
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_memberfun_pay:
                AppUtil.startActivity(new Intent(MemberFunctionActivity.this, MemberPayActivity.class));
                break;
            case R.id.activity_memberfun_recharge:
                // The database query runs on the pool so the click handler returns at once;
                // openIfPermitted is then called from that pool thread.
                taskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // the current operator needs function code 058 in one of the OTHERFUNCCODE options
                        List<PosOpt> posOpts = AppUtil.getDaoSession().getPosOptDao().queryBuilder()
                                .where(new WhereCondition.StringCondition("optvalue like '%058%' and (optname='OTHERFUNCCODE2' or optname='OTHERFUNCCODE3' or optname='OTHERFUNCCODE1')"))
                                .build().list();
                        openIfPermitted(posOpts, "058", MemberRecharge.class);
                    }
                });
                break;
            case R.id.activity_memberfun_return:
                AppUtil.startActivity(new Intent(MemberFunctionActivity.this, MemberReturnActivity.class));
                break;
            case R.id.zfb_pay:
                AppUtil.startActivity(new Intent(MemberFunctionActivity.this, ZFBPayActivity.class));
                break;
            case R.id.zfb_return:
                AppUtil.startActivity(new Intent(MemberFunctionActivity.this, ZFBReturnActivity.class));
                break;
            case R.id.wx_pay:
                AppUtil.startActivity(new Intent(MemberFunctionActivity.this, WXPayActivity.class));
                break;
            case R.id.member_sendcard:
                // Same check as recharge, with code 057 and the card-issue screen.
                taskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // the current operator needs function code 057 in one of the OTHERFUNCCODE options
                        List<PosOpt> posOpts = AppUtil.getDaoSession().getPosOptDao().queryBuilder()
                                .where(new WhereCondition.StringCondition("optvalue like '%057%' and (optname='OTHERFUNCCODE2' or optname='OTHERFUNCCODE3' or optname='OTHERFUNCCODE1')"))
                                .build().list();
                        openIfPermitted(posOpts, "057", MemberSendCard.class);
                    }
                });

                break;
            case R.id.member_system_set:
                AppUtil.startActivity(new Intent(this, SystemSetActivity.class));
                break;
            case R.id.miya_pay:
                AppUtil.startActivity(new Intent(MemberFunctionActivity.this, MYPayActivity.class));
                break;
            case R.id.miya_retpay:
                AppUtil.startActivity(new Intent(MemberFunctionActivity.this, MYRetPayActivity.class));
                break;
            case R.id.hui_pay:
                AppUtil.startActivity(new Intent(MemberFunctionActivity.this, HuiPayActivity.class));
                break;
            case R.id.hui_retpay:

                AppUtil.startActivity(new Intent(MemberFunctionActivity.this, HuiRetPayActivity.class));
                break;
        }
    }

    /**
     * Opens screen when one of the matching option rows holds code as a whole entry. No matching
     * row refuses access. Each row is split on its own, in row order, so a row whose length is no
     * multiple of three does not shift the next row's entries. LIKE also matches the code spread
     * across two entries, so an entry must equal it exactly. The denial shows only after the last
     * entry fails, and an empty split shows neither screen nor message.
     */
    private void openIfPermitted(List<PosOpt> posOpts, String code, Class<?> screen) {
        // With no matching rows the operator holds no such code at all, so access is refused
        // without splitting anything.
        if (posOpts.size() > 0) {
            List<String> codes = new ArrayList<>();
            // Entries keep row order and then order within each row, so the scan below finds the
            // first exact match.
            for (PosOpt posOpt : posOpts) {
                codes.addAll(Arrays.asList(ConvertUtil.splitByThree(posOpt.getOptValue())));
            }
            // Example: codes ["057", "012"] and code "012": at i = 0 neither test passes, and at i
            // = 1 the match opens the screen. With code "099", the test at the last index shows
            // the denial instead.
            for (int i = 0; i < codes.size(); i++) {
                if (code.equals(codes.get(i))) {
                    AppUtil.startActivity(new Intent(MemberFunctionActivity.this, screen));
                    break;
                }
                // The last-index test comes after the match test, so a match in the final entry
                // opens the screen rather than showing the denial.
                if (i == codes.size() - 1) {
                    AppUtil.showToast("当前用户没有权限!");
                    break;
                }
            }
        } else {
            AppUtil.showToast("当前用户没有权限!");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors initView: A90 closes the readers it opened, an APOS A8 model, compared after
        // trimming, logs out instead, and other models do neither.
        if ("A90".equals(AppUtils.getModel())) {
            PiccApi.PiccClose_Api();
            MagCardApi.MagClose_Api();
        } else if (AppUtils.getModel().trim().equals("APOS A8")){
            logout();
        }

        // Guards against onDestroy running when initView never set the pool.
        if(taskExecutor != null){
            taskExecutor.shutdown();
        }
    }
}
