/*
 * Static shortcuts to the singletons that BaseApplication holds: context, main thread id, database
 * session, card reader and printer helpers, the main-thread Handler and the preference store. It
 * also holds UI helpers that any thread can call. startActivity prefers the current BaseActivity
 * and otherwise falls back to the application context with FLAG_ACTIVITY_NEW_TASK. showToast
 * checks the thread with isMainThread and, off the UI thread, hops over through postToMain. It
 * then shows one shared Toast, held in a static field, with a custom layout inflated on the
 * current activity.
 */
package com.sytadex.top.hsj.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sytadex.top.hsj.R;
import com.sytadex.top.hsj.base.BaseActivity;
import com.sytadex.top.hsj.base.BaseApplication;
import com.sytadex.top.hsj.core.CardReader;
import com.sytadex.top.hsj.core.CardReader2;
import com.sytadex.top.hsj.core.SunmiHardwareManager;
import com.sytadex.top.hsj.core.SunmiIcCardReader;
import com.sytadex.top.hsj.dao.DaoSession;
import com.sytadex.top.hsj.printer.DeviceManager;
import com.sytadex.top.hsj.printer.PrintManager;

public class AppUtil {

    /**
     * Every member is static, so the empty public constructor has no work to do.
     */
    public AppUtil() {

    }


    /* ------------------------基础应用相关的工具------------------------ */

    /**
     * 获取上下文
     */
    public static Context getAppContext() {
        return BaseApplication.getInstance();
    }

    /**
     * 获取主线程id
     */
    public static int getMainThreadId() {
        return BaseApplication.getMainThreadId();
    }

    /**
     * 获取数据库会话
     *
     * @return DaoSession
     */
    public static DaoSession getDaoSession() {
        return BaseApplication.getDaoSession();
    }

    /**
     * @return SunmiIcCardReader
     */
    public static SunmiIcCardReader getP1Reader() {
        // Returns whatever BaseApplication.getDeviceManager() holds, typed as SunmiIcCardReader;
        // this is a different accessor from AppUtil.getDeviceManager() below.
        return BaseApplication.getDeviceManager();
    }

    /**
     * @return CardReader2
     */
    public static CardReader2 getA90Reader() {
        return BaseApplication.getA90Helper();
    }

    /**
     * @return CardReader
     */
    public static CardReader getA8Reader() {
        return BaseApplication.getA8Helper();
    }

    /**
     * @return SunmiHardwareManager
     */
    public static SunmiHardwareManager getP1NReader() {
        return BaseApplication.getP1NHelper();
    }

    /**
     * @return DeviceManager
     */
    public static DeviceManager getDeviceManager() {
        // Delegates to BaseApplication.getDeviceConfig(), not to
        // BaseApplication.getDeviceManager().
        return BaseApplication.getDeviceConfig();
    }

    /**
     * @return PrintManager
     */
    public static PrintManager getPrinterHelper() {
        return BaseApplication.getDeviceHelper();
    }

    /**
     * 获取主线程的的handler
     * 可借助handler更新UI
     */
    public static Handler getMainHandler() {
        return BaseApplication.getHandler();
    }

    /**
     * 使一个runnable在UI线程中跑
     */
    public static boolean postToMain(Runnable runnable) {
        // Handler.post only queues the runnable; false means it could not be queued, for example
        // when the main looper is quitting.
        return getMainHandler().post(runnable);
    }

    /**
     * 获取资源文件，资源文件包括：字符串，图片，颜色等
     */
    public static Resources getResources() {
        return getAppContext().getResources();
    }

    /**
     * 获取String类型的资源文件数据
     */
    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    /**
     * 判断当前线程是否是UI线程
     *
     * @return true:是UI线程
     */
    public static boolean isMainThread() {
        // Compares the kernel thread id from Process.myTid() with the id BaseApplication stored,
        // so that stored id must be a thread id of the same kind.
        return (android.os.Process.myTid() == AppUtil.getMainThreadId());
    }

    /**
     * 启动Activity，优先使用当前Activity，否则使用应用上下文
     */
    public static void startActivity(Intent intent) {
        // getCurrentActivity() can return null, for example when no activity is in the foreground,
        // which is why the application-context branch exists.
        BaseActivity currentActivity = ((BaseActivity) BaseActivity.getCurrentActivity());
        if (currentActivity != null) {
            currentActivity.startActivity(intent);
        } else {
            //此处必须设置FLAG_ACTIVITY_NEW_TASK 因为Application Content并不存在activity栈中
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getAppContext().startActivity(intent);
        }

    }

    /**
     * 显示Toast
     */
    public static void showToast(int message) {
        // Resolves the string resource first, so an unknown id throws Resources.NotFoundException
        // before any thread check.
        showToast(getString(message));
    }

    /**
     * 显示Toast
     */
    public static void showToast(final String message) {
        // A Toast must be built and shown on the UI thread, so calls from worker threads are
        // posted to the main handler with the message captured as final.
        if (isMainThread()) {
            showToastOnMain(message);
        } else {
            postToMain(new Runnable() {
                @Override
                public void run() {
                    showToastOnMain(message);
                }
            });
        }
    }

    /**
     * One Toast is shared across every call and only touched on the UI thread, so a new message
     * replaces the view of the previous one instead of stacking toasts.
     */
    private static Toast toast = null;

    private static void showToastOnMain(String message) {
        BaseActivity currentActivity = ((BaseActivity) BaseActivity.getCurrentActivity());
        // With no current activity the message is dropped without any error.
        if (currentActivity != null)
            showToastView(message, currentActivity);
    }

    /**
     * 显示自定义的Toast
     */
    private static void showToastView(String txt, Context context) {
        if (toast == null) {
            // Built lazily with the context of whichever activity was current on first use, then
            // reused for later messages.
            toast = new Toast(context);
        }
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // A fresh view is inflated on every call; the toast layout must contain a TextView with id
        // txt_toast or the cast and setText fail.
        LinearLayout toastView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.toast, null);
        TextView textView = (TextView) toastView.findViewById(R.id.txt_toast);
        textView.setText(txt);
        toast.setView(toastView);
        toast.show();
    }

    /**
     * 获取配置值
     */

    public static Object getAppValue(String key, Object defValue) {
        // The result is a plain Object, so callers cast it to the type they stored, as
        // SerialNumber does with "num" and "posCode".
        return BaseApplication.getPreference(key, defValue);
    }

    /**
     * 设置配置值
     */
    public static void setAppValue(String key, Object value) {
        BaseApplication.setPreference(key, value);
    }

}
