/*
 * Base for the app's screens. onCreate hides the title, sets the layout from getLayoutId, goes
 * full screen and builds a LoadingDialog. It then calls initView, initData and initListener in
 * that order. A static field tracks the activity between onResume and onPause so other code can
 * reach the screen in front. login and logout call the device service only when the model is "APOS
 * A8".
 */
package com.sytadex.top.hsj.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.landicorp.android.eptapi.DeviceService;
import com.landicorp.android.eptapi.exception.ReloginException;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.exception.ServiceOccupiedException;
import com.landicorp.android.eptapi.exception.UnsupportMultiProcess;
import com.sytadex.top.hsj.util.AppUtil;
import com.sytadex.top.hsj.util.AppUtils;

public abstract class BaseActivity extends Activity {

    /**
     * Static reference that is null whenever no subclass is between onResume and onPause, so
     * callers of getCurrentActivity must handle null.
     */
    private static Activity currentActivity;// 缓存当前的Activity
    public LoadingDialog progressDialog;

    /**
     * Window features must be requested before content is added, so requestWindowFeature runs
     * before setContentView. When initView runs in a subclass, the layout already exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        progressDialog = new LoadingDialog(this);
        progressDialog.setMessage("正在请求....");
        initView();
        initData();
        initListener();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    public abstract int getLayoutId();

    @Override
    protected void onResume() {
        super.onResume();
        currentActivity = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        currentActivity = null;
    }

    /**
     * 获得当前的Activity
     */
    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Each failure type from DeviceService.login is printed and swallowed, so this returns
     * normally whether or not login succeeded; on other models it does nothing.
     */
    public void login(Context context) {
        if ("APOS A8".equals(AppUtils.getDeviceModel())) {
            try {
                DeviceService.login(context);
            } catch (ServiceOccupiedException e) {
                e.printStackTrace();
            } catch (ReloginException e) {
                e.printStackTrace();
            } catch (UnsupportMultiProcess unsupportMultiProcess) {
                unsupportMultiProcess.printStackTrace();
            } catch (RequestException e) {
                e.printStackTrace();
            }
        }
    }

    public void logout() {
        if ("APOS A8".equals(AppUtils.getDeviceModel())) {
            DeviceService.logout();
        }
    }

    /**
     * The check and the dismiss both run inside the Runnable given to AppUtil.postToMain.
     * isShowing guards against dismissing a dialog that is not on screen.
     */
    public void hideProgress() {
        AppUtil.postToMain(new Runnable() {
            @Override
            public void run() {
                if (progressDialog.isShowing()) progressDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
