/*
 * Sets up the process and keeps a static registry of shared services. onCreate records the main
 * thread and a Handler, builds an OkHttp client with a 10-second connect timeout, opens the
 * "config" preferences, and configures DeviceManager and PrintManager. It then creates only the
 * card-reader helper that matches the device model. Last, it installs the crash handler, opens the
 * database session and registers a time-tick receiver. The static getters hand these objects to
 * the rest of the app; they return null if read before onCreate, and the reader getters return
 * null on other models.
 */
package com.sytadex.top.hsj.base;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import com.sytadex.top.hsj.broadcast.MyBroadcastReceiver;
import com.sytadex.top.hsj.core.CardReader;
import com.sytadex.top.hsj.core.CardReader2;
import com.sytadex.top.hsj.core.CrashHandler;
import com.sytadex.top.hsj.core.SunmiHardwareManager;
import com.sytadex.top.hsj.core.SunmiIcCardReader;
import com.sytadex.top.hsj.core.WoyouPrinter;
import com.sytadex.top.hsj.dao.DaoMaster;
import com.sytadex.top.hsj.dao.DaoSession;
import com.sytadex.top.hsj.printer.DeviceManager;
import com.sytadex.top.hsj.printer.PrintManager;
import com.sytadex.top.hsj.util.AppUtils;
import com.sytadex.top.hsj.util.PrefsUtil;
import com.melmerio.trans.api.SystemApi;
import com.melmerio.trans.api.constants.GlobalConstants;
import com.melmerio.utils.CommonConvert;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class BaseApplication extends Application {
    /**
     * Created in onCreate on the main thread, so it posts to the main looper.
     */
    private static Handler handler;// 主线程的Handler
    private static Thread workerThread;// 工作（耗时）线程
    private static BaseApplication instance;
    private static int mainThreadId;// 主线程id
    private static DaoSession daoSession;
    private static OkHttpClient okHttpClient;
    private static SunmiIcCardReader sunmiReader;
    private static WoyouPrinter woyouPrinter;
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor preferencesEditor;
    private static sunmi.a.a sunmiService;
    private static DeviceManager deviceConfig;
    private static PrintManager deviceHelper;
    private static CardReader2 a90Helper;
    private static CardReader a8Helper;
    private static SunmiHardwareManager p1nHelper;

    /**
     * Evaluated when the class loads, before onCreate, so the static block below can decide
     * whether to load the native library before any A90 call.
     */
    public static final boolean isA90Device = "A90".equals(AppUtils.getDeviceModel());

    static {
        if (isA90Device) {
            System.loadLibrary("A90JavahCore");
        }
    }

    /**
     * a() copies sunmiService.c into sunmiReader.reader, so both must already be set by the P1
     * branch of onCreate.
     */
    public static sunmi.a.a.a_2 sunmiListener = new sunmi.a.a.a_2() {
        @Override
        public void a() {
            sunmiReader.reader = sunmiService.c;
        }

        @Override
        public void b() {
        }
    };

    // 在整个程序的入口执行的方法
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 主线程ID
        mainThreadId = android.os.Process.myTid();
        handler = new Handler();
        // 创建工作（耗时）线程
        workerThread = new Thread();
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();
        // A private preferences file named "config". A single editor is created once and reused by
        // every setPreference call.
        preferences = getSharedPreferences("config", MODE_PRIVATE);
        preferencesEditor = preferences.edit();

        // 配置传输配置
        deviceConfig = DeviceManager.getInstance();
        deviceConfig.configure(1, 0);

        // 初始化打印设备
        deviceHelper = PrintManager.getInstance();
        deviceHelper.init(this);

        // Only one branch runs, so at most one of sunmiReader, p1nHelper, a90Helper and a8Helper
        // is non-null. The rest stay null, and their getters return null.
        if ("P1".equals(AppUtils.getDeviceModel())) {
            // Sunmi P1
            sunmiReader = new SunmiIcCardReader();
            sunmiService = sunmiReader.init(this);
            sunmiService.a(this, sunmiListener);
        } else if ("P1N".equals(AppUtils.getDeviceModel()) || "P1_4G".equals(AppUtils.getDeviceModel())) {
            p1nHelper = SunmiHardwareManager.getInstance(this);
        } else if (isA90Device) {
            a90Helper = CardReader2.getInstance();
        } else if ("APOS A8".equals(AppUtils.getDeviceModel())) {
            // Landi A8
            a8Helper = com.sytadex.top.hsj.core.CardReader.getInstance();
        }

        CrashHandler.getInstance().install(getApplicationContext());
        initDatabase();
        // TIME_TICK reaches only receivers registered in code.
        registerReceiver(new MyBroadcastReceiver(), new IntentFilter(Intent.ACTION_TIME_TICK));

        if (isA90Device) {
            // A "/" and an explicit NUL character are appended to the app directory before it is
            // converted to bytes for SystemInit_Api.
            SystemApi.SystemInit_Api(0, CommonConvert.StringToBytes(GlobalConstants.CurAppDir + "/\0"), this);
        }

    }

    /**
     * DevOpenHelper opens or creates PosBasicItem.db. The one session built here is shared through
     * getDaoSession for the life of the process.
     */
    private void initDatabase() {
        //数据库
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "PosBasicItem.db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster master = new DaoMaster(db);
        daoSession = master.newSession();
    }

    /**
     * 获得主线程的Handler对象
     */
    public static Handler getHandler() {
        return handler;
    }

    /**
     * 获得当前的application对象
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * 获得主线程id
     */
    public static int getMainThreadId() {
        return mainThreadId;
    }


    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static CardReader getA8Helper() {
        return a8Helper;
    }

    public static OkHttpClient getHttpClient() {
        return okHttpClient;
    }

    /**
     * Unlike the other helper getters, this one rechecks the model on every call; sunmiReader is
     * only created when the model is "P1".
     */
    public static SunmiIcCardReader getDeviceManager() {
        if (AppUtils.getDeviceModel().equals("P1")) {
            return sunmiReader;
        }
        return null;
    }

    public static CardReader2 getA90Helper() {
        return a90Helper;
    }

    public static PrintManager getDeviceHelper() {
        return deviceHelper;
    }

    public static SunmiHardwareManager getP1NHelper() {
        return p1nHelper;
    }

    /**
     * Reads and writes both go through PrefsUtil with the shared preferences object and the single
     * editor; PrefsUtil decides how values are typed and stored.
     */
    public static Object getPreference(String name, Object defaultObj) {
        return PrefsUtil.getPref(preferences, name, defaultObj);
    }

    public static void setPreference(String name, Object value) {
        PrefsUtil.putPref(preferencesEditor, name, value);
    }

    public static DeviceManager getDeviceConfig() {
        return deviceConfig;
    }

    /**
     * Each shutdown call is guarded by a null check because only some device models create these
     * objects.
     */
    @Override
    public void onTerminate() {
        // 程序终止的时候执行
        if (sunmiReader != null) {
            sunmiReader.connect(this);
        }
        if (woyouPrinter != null)
            woyouPrinter.disconnect();
        super.onTerminate();
    }

}
