/*
 * Runs the login screen. On startup it keeps the screen on, copies a bundled asset folder to
 * external storage if that folder is missing, and starts UpDataService. initView then refreshes
 * the local user, shop-item and POS-option tables from the server and checks for a newer app
 * build. Each sync fetches JSON, parses the rows, then clears and refills the matching greenDAO
 * tables. Login looks up the typed user code in the local kgtUser table on appExecutor, compares
 * the encoded password on the main thread, saves the user into app values and opens
 * MemberFunctionActivity. An upgrade downloads an APK and installs it only when its package name
 * and signatures match the installed app.
 */
package com.sytadex.top.hsj.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytadex.top.hsj.R;
import com.sytadex.top.hsj.core.HttpClient;
import com.sytadex.top.hsj.callback.ResponseCallback;
import com.sytadex.top.hsj.base.BaseActivity;
import com.sytadex.top.hsj.bean.db.KGtoptBean;
import com.sytadex.top.hsj.bean.db.PayInfoBean;
import com.sytadex.top.hsj.bean.db.PosOpt;
import com.sytadex.top.hsj.bean.db.TShopItemBean;
import com.sytadex.top.hsj.bean.db.kgtUser;
import com.sytadex.top.hsj.bean.db.tRoleRight;
import com.sytadex.top.hsj.bean.db.tUserRole;
import com.sytadex.top.hsj.bean.db.tUserShop;
import com.sytadex.top.hsj.thread.ThreadPoolManager;
import com.sytadex.top.hsj.dao.kgtUserDao;
import com.sytadex.top.hsj.util.AppUtil;
import com.sytadex.top.hsj.util.AppVersionUtil;
import com.sytadex.top.hsj.util.AssetCopier;
import com.sytadex.top.hsj.util.HttpDownloader;
import com.sytadex.top.hsj.util.JsonUtil;
import com.sytadex.top.hsj.util.PayUrlBuilder;
import com.sytadex.top.hsj.util.StringCodec;
import com.sytadex.top.hsj.service.UpDataService;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.edit_door)
    EditText editDoor;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.edit_pw)
    EditText editPw;
    @Bind(R.id.button_login)
    Button buttonLogin;
    /**
     * Pool from ThreadPoolManager that runs login lookups and upgrade downloads; onDestroy shuts
     * it down.
     */
    private ThreadPoolManager.ThreadPool appExecutor;
    /**
     * Rebuilt on every login call, so each attempt gets its own spinner.
     */
    private ProgressDialog loginProgressDialog;
    /**
     * Horizontal bar with a maximum of 100, shown while the upgrade APK downloads.
     */
    private ProgressDialog upgradeProgressDialog;
    /**
     * Written by the worker thread in login and read later on the main thread through postToMain;
     * null means no row matched the user code.
     */
    private kgtUser currentUser;
    /**
     * The worker query reads the user code after login stores it here.
     */
    private String userCode;
    /**
     * Encoded form of the typed password, compared with the stored userPwd as-is.
     */
    private String encryptedPassword;
    /**
     * Installed app's version code; checkAppVersion compares it with the server's value.
     */
    private int localVersionCode = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //如果/miyajpos/不存在就复制
        if (!new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/miyajpos/").exists()) {
            // The copy runs only when the folder is absent, so an existing folder is never
            // refreshed; both listener callbacks do nothing.
            AssetCopier.getInstance(this)
                    .copyAssets("miyajpos", "miyajpos")
                    .setListener(new AssetCopier.CopyListener() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(String errorMsg) {
                        }
                    });
        }
        startService(new Intent(this, UpDataService.class));
    }

    @Override
    protected void initView() {

        //下载
        upgradeProgressDialog = new ProgressDialog(this);
        // With setMax(100), a progress value of 45 fills 45 of 100 steps.
        upgradeProgressDialog.setProgressStyle(
                ProgressDialog.STYLE_HORIZONTAL);
        upgradeProgressDialog.setCanceledOnTouchOutside(false);
        upgradeProgressDialog.setMax(100);

        appExecutor = ThreadPoolManager.getInstance();

        // syncUserData and syncShopItems show the base class's progressDialog, and the shop-item
        // and POS-option callbacks hide it through hideLoadingDialog.
        syncUserData();
        syncShopItems();
        syncPosOptions();

        checkAppVersion();
    }

    private void checkAppVersion() {
        localVersionCode = AppVersionUtil.getVersionCode(getApplication());
        // The server replies with the version wrapped in quotes. The next lines strip the quotes
        // and trim the text, so a body of "57" parses to 57.
        String url = PayUrlBuilder.baseUrl
                + "/Default2.aspx?jsonStr={'TblName':'AndroidVipVersion'}";
        HttpClient.getInstance().sendRequest(url, new ResponseCallback() {
            @Override
            public void onResponse(Response response) {
                try {
                    String versionCode = response.body().string();
                    // A non-numeric body throws NumberFormatException, which the catch below
                    // swallows, so no dialog appears.
                    int serverVersionCode = Integer.valueOf(versionCode.replace("\"", "").trim());
                    // Only a strictly newer server build prompts. For example, local 56 and server
                    // 57 shows the dialog, while 57 and 57 does nothing.
                    if (localVersionCode < serverVersionCode) {
                        //弹窗
                        AppUtil.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                showUpgradeDialog();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBegin() {

            }
        });
    }

    //下载
    private void downloadUpgradeApk() {
        // The download goes to the external storage root. apkPath joins the same root with the
        // file name from the URL, so it points where the file is expected to land.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        final String apkPath = Environment.getExternalStorageDirectory()
                + "/安卓vip.apk";
        HttpDownloader.getInstance().download(PayUrlBuilder.baseUrl + "/down/安卓vip.apk",
                path, new HttpDownloader.DownloadListener() {
                    @Override
                    public void onSuccess() {
                        AppUtil.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                upgradeProgressDialog.dismiss();
                            }
                        });
                        // Installation continues only when isSignedBySameKey accepts the file;
                        // otherwise a toast is shown and nothing is installed.
                        if (!isSignedBySameKey(new File(apkPath))) {
                            AppUtil.showToast("更新失败!");
                            return;
                        }
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Intent.ACTION_VIEW);
                        // The package installer receives a file URI for the APK with the archive
                        // MIME type.
                        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
                        startActivity(intent);
                    }

                    @Override
                    public void onProgress(int progress, long total) {
                        // The first progress callback also shows the dialog, posted to main; later
                        // callbacks skip show because isShowing is already true.
                        upgradeProgressDialog.setProgress(progress);
                        AppUtil.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                if (!upgradeProgressDialog.isShowing())
                                    upgradeProgressDialog.show();
                            }
                        });
                    }

                    @Override
                    public void onFailure() {
                        // On failure the dialog is dismissed on main and a toast reports the
                        // failed update.
                        AppUtil.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                upgradeProgressDialog.dismiss();
                            }
                        });
                        AppUtil.showToast("更新失败!");
                    }
                });
    }

    /**
     * Returns true only when the archive parses, carries this app's package name, and has at least
     * one signature. Its signature array must also equal the installed app's element by element
     * and in order. Any other case, including a missing installed package, returns false.
     */
    private boolean isSignedBySameKey(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !getPackageName().equals(archive.packageName)
                || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void showUpgradeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否升级？");
        builder.setTitle("提示");
        // The last setCancelable call wins, so back cannot dismiss the prompt and the user must
        // pick an answer.
        builder.setCancelable(false);
        builder.setCancelable(true);
        builder.setCancelable(false);

        builder.setPositiveButton("是",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The download runs on appExecutor and starts only when external storage
                        // is mounted; otherwise pressing yes does nothing.
                        appExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                if (Environment.getExternalStorageState().equals(
                                        Environment.MEDIA_MOUNTED)) {
                                    downloadUpgradeApk();
                                }
                            }
                        });
                    }
                });
        builder.setNegativeButton("否",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        builder.show();
    }

    @Override
    protected void initData() {
        // Fills the @Bind fields; editDoor and the other views are null until this runs.
        ButterKnife.bind(this);
        //默认显示门店号
        editDoor.setText((String) AppUtil.getAppValue("shopCode", ""));
    }

    @OnClick(R.id.button_login)
    public void onClick(View v) {
        if (v.getId() == R.id.button_login) {
            login();
        }
    }

    private void login() {

        // Several dialog settings are applied before validation, but the dialog is shown only
        // after the user code passes the check below.
        loginProgressDialog = new ProgressDialog(this);
        loginProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginProgressDialog.setMessage("正在登录中....");
        loginProgressDialog.setIndeterminate(false);
        loginProgressDialog.setCancelable(true);
        userCode = editCode.getText().toString().trim();
        // An empty user code stops here, before any dialog or database work.
        if (TextUtils.isEmpty(userCode)) {
            AppUtil.showToast("请输入用户名");
            return;
        }
        // The isFinishing check keeps the dialog from being shown on an activity that is closing.
        if (!isFinishing() && !loginProgressDialog.isShowing())
            loginProgressDialog.show();
        encryptedPassword = StringCodec.encode(editPw.getText().toString().trim(), false);
        appExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // unique() returns null when no row matches, and greenDAO throws if more than one
                // row shares the code.
                currentUser = AppUtil.getDaoSession()
                        .getKgtUserDao()
                        .queryBuilder()
                        .where(kgtUserDao.Properties.UserCode
                                .eq(userCode)).unique();

                try {
                    // Keeps the spinner up for about a second before the result is reported.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // Result handling runs on main because it dismisses dialogs, shows toasts and
                // starts an activity.
                AppUtil.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        if (currentUser == null) {
                            loginProgressDialog.dismiss();
                            AppUtil.showToast("用户名不存在!");
                            return;
                        }
                        // Plain string equality between the stored userPwd and the encoded input;
                        // an empty password is encoded and compared like any other.
                        if (currentUser.getUserPwd()
                                .equals(encryptedPassword)) {
                            loginProgressDialog.dismiss();
                            // Saves the user's pid, name and code into app values before switching
                            // screens, then finishes so back does not return here.
                            AppUtil.setAppValue("userPid", currentUser.getPid());
                            AppUtil.setAppValue("userName", currentUser.getUserName());
                            AppUtil.setAppValue("userCode", userCode);
                            AppUtil.startActivity(new Intent(AppUtil.getAppContext(), MemberFunctionActivity.class));
                            finish();
                            return;
                        } else {
                            loginProgressDialog.dismiss();
                            AppUtil.showToast("密码错误!");
                        }
                    }
                });
            }
        });

    }

    /**
     * 同步用户数据
     */
    private void syncUserData() {
        // Shows the shared progressDialog. This method's own callbacks never hide it, so it is
        // dismissed by the hideLoadingDialog calls in the other syncs.
        if (!progressDialog.isShowing())
            progressDialog.show();
        // The base URL comes from app values, and the shop and POS codes are embedded in jsonStr.
        // For example, shopCode 001 and posCode 02 give
        // {'TblName':'kgtuser','shopcode':'001','poscode':'02'}.
        String url = AppUtil.getAppValue("URL", "")
                + "/Default2.aspx?jsonStr={'TblName':'kgtuser','shopcode':'" + AppUtil.getAppValue("shopCode", "")
                + "','poscode':'" + AppUtil.getAppValue("posCode", "") + "'}";
        HttpClient.getInstance().sendRequest(url, new ResponseCallback() {
            @Override
            public void onResponse(Response response) {
                try {
                    String jsonData = response.body().string();
                    JSONObject object = new JSONObject(jsonData);
                    // Only retcode "1" touches the tables; any other code leaves them unchanged.
                    if ("1".equals(object.getString("retcode"))) {
                        // Every TblRow is read and parsed before the four tables are cleared, so a
                        // missing key or a bad row leaves the stored users as they were.
                        String TblRow = object.getString("TblRow");
                        String TblRow1 = object.getString("TblRow1");
                        String TblRow2 = object.getString("TblRow2");
                        String TblRow3 = object.getString("TblRow3");
                        List<kgtUser> userlist = JsonUtil.fromJsonList(TblRow, kgtUser.class);
                        List<tUserRole> userRoles = JsonUtil.fromJsonList(TblRow1, tUserRole.class);
                        List<tUserShop> userShops = JsonUtil.fromJsonList(TblRow2, tUserShop.class);
                        List<tRoleRight> roleRights = JsonUtil.fromJsonList(TblRow3, tRoleRight.class);
                        AppUtil.getDaoSession().getKgtUserDao().deleteAll();
                        AppUtil.getDaoSession().getTUserRoleDao().deleteAll();
                        AppUtil.getDaoSession().getTUserShopDao().deleteAll();
                        AppUtil.getDaoSession().getTRoleRightDao().deleteAll();
                        // Each insertOrReplaceInTx runs in its own transaction, and a key repeated
                        // within the reply keeps its last row.
                        AppUtil.getDaoSession().getKgtUserDao().insertOrReplaceInTx(userlist);
                        AppUtil.getDaoSession().getTUserRoleDao().insertOrReplaceInTx(userRoles);
                        AppUtil.getDaoSession().getTUserShopDao().insertOrReplaceInTx(userShops);
                        AppUtil.getDaoSession().getTRoleRightDao().insertOrReplaceInTx(roleRights);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBegin() {
            }
        });
    }

    /**
     * 下载商品信息
     */
    private void syncShopItems() {
        if (!progressDialog.isShowing())
            progressDialog.show();
        String url = AppUtil.getAppValue("URL", "")
                + "/Default2.aspx?jsonStr={'TblName':'tshopitem','shopcode':'" + AppUtil.getAppValue("shopCode", "")
                + "','poscode':'" + AppUtil.getAppValue("posCode", "") + "'}";
        HttpClient.getInstance().sendRequest(url, new ResponseCallback() {
            @Override
            public void onResponse(Response response) {
                try {
                    String jsonData = response.body().string();
                    JSONObject object = new JSONObject(jsonData);
                    if ("1".equals(object.getString("retcode"))) {

                        // TblRow1 fills PayInfoBean and TblRow2 fills KGtoptBean. All three are
                        // parsed before the tables are cleared, so a bad reply keeps the old rows.
                        List<TShopItemBean> shopItems = JsonUtil.fromJsonList(object.getString("TblRow"), TShopItemBean.class);
                        List<PayInfoBean> payInfos = JsonUtil.fromJsonList(object.getString("TblRow1"), PayInfoBean.class);
                        List<KGtoptBean> options = JsonUtil.fromJsonList(object.getString("TblRow2"), KGtoptBean.class);
                        // All three tables are cleared before any is refilled, so the differing
                        // delete and insert order has no effect.
                        AppUtil.getDaoSession().getTShopItemBeanDao().deleteAll();
                        AppUtil.getDaoSession().getKGtoptBeanDao().deleteAll();
                        AppUtil.getDaoSession().getPayInfoBeanDao().deleteAll();
                        AppUtil.getDaoSession().getTShopItemBeanDao().insertOrReplaceInTx(shopItems);
                        AppUtil.getDaoSession().getPayInfoBeanDao().insertOrReplaceInTx(payInfos);
                        AppUtil.getDaoSession().getKGtoptBeanDao().insertOrReplaceInTx(options);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // The finally block hides the dialog after success, after a non-"1" retcode
                    // and after a parse error alike.
                    hideLoadingDialog();
                }
            }

            @Override
            public void onBegin() {
                // In this callback onBegin shows a network-failure toast and hides the dialog.
                AppUtil.showToast("网络连接失败!");
                hideLoadingDialog();
            }
        });
    }

    /**
     * 下载参数体系
     */
    private void syncPosOptions() {

        // The positem request only uses TblRow3 of the reply, which fills the PosOpt table.
        String url = AppUtil.getAppValue("URL", "") + "/Default2.aspx?jsonStr={'TblName':'positem','shopcode':'" + AppUtil.getAppValue("shopCode", "")
                + "','poscode':'" + AppUtil.getAppValue("posCode", "") + "'}";
        System.out.println(url);
        HttpClient.getInstance().sendRequest(url, new ResponseCallback() {
            @Override
            public void onResponse(Response response) {
                try {
                    String jsonData = response.body().string();
                    JSONObject object = new JSONObject(jsonData);
                    if ("1".equals(object.getString("retcode"))) {
                        String TblRow3 = object.getString("TblRow3");
                        List<PosOpt> list = JsonUtil.fromJsonList(TblRow3, PosOpt.class);
                        AppUtil.getDaoSession().getPosOptDao().deleteAll();
                        AppUtil.getDaoSession().getPosOptDao().insertOrReplaceInTx(list);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    hideLoadingDialog();
                }
            }

            @Override
            public void onBegin() {
                hideLoadingDialog();
            }
        });
    }

    private void hideLoadingDialog() {
        // Posted to main because the callers are network callbacks. The null and isShowing checks
        // make repeated calls harmless when several syncs finish.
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
        // Shuts down appExecutor when the screen closes.
        appExecutor.shutdown();
    }

    @Override
    protected void initListener() {

    }
}
