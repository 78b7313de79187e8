/*
 * Settings screen of shortcuts. Most buttons open another activity through AppUtil.startActivity,
 * one shows a SuperPWDialog, and one copies the app's PosBasicItem.db database file into an
 * android_databases folder on external storage. Clicks arrive from the generated view binder,
 * which passes the tapped view to onClick, and onClick dispatches on its id. The export runs while
 * the inherited progressDialog is shown and dismisses it on every exit path.
 */
package com.sytadex.top.hsj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytadex.top.hsj.R;
import com.sytadex.top.hsj.base.BaseActivity;
import com.sytadex.top.hsj.dialog.SuperPWDialog;
import com.sytadex.top.hsj.util.AppUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SystemSetActivity extends BaseActivity {


    @Bind(R.id.activity_addr_set)
    Button activityAddrSet;
    @Bind(R.id.activity_db_get)
    Button activitydbGet;
    @Bind(R.id.activity_getsp_content)
    Button activityGetspContent;
    @Bind(R.id.activity_start_log)
    Button activityStartLog;
    @Bind(R.id.activity_money_set)
    Button activityMoneySet;
    private String dbDirPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        // dbDirPath is set only when external storage is mounted; otherwise it stays null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dbDirPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + "android_databases";

        }

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    /**
     * 所有子类都要实现这个方法，
     *
     * @return layoutId
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_sysytem_set;
    }

    @OnClick({R.id.activity_about_app, R.id.activity_addr_set, R.id.activity_getsp_content,
            R.id.activity_start_log, R.id.activity_db_get, R.id.activity_money_set})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_addr_set:
                AppUtil.startActivity(new Intent(SystemSetActivity.this, SetUrlActivity.class));
                break;
            case R.id.activity_db_get:
                // The database is looked up by this file name in the app's database directory, and
                // the exported copy keeps the same name.
                String dbName = "PosBasicItem.db";
                exportDatabase(dbName);
                break;

            case R.id.activity_about_app:
                AppUtil.startActivity(new Intent(AppUtil.getAppContext(), AboutAppActivity.class));
                break;
            case R.id.activity_getsp_content:
                AppUtil.startActivity(new Intent(SystemSetActivity.this, GetSPActivity.class));
                break;
            case R.id.activity_money_set:
                AppUtil.startActivity(new Intent(AppUtil.getAppContext(), SetFixedMoneyActivity.class));
                break;
            case R.id.activity_start_log:
                // A new dialog instance is created on each tap.
                SuperPWDialog superPWDialog = new SuperPWDialog(SystemSetActivity.this);
                if (!superPWDialog.isShowing()) {
                    superPWDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the dialog, copies the bytes if storage is mounted, and reports the outcome with a
     * toast. If storage is not mounted it just closes the dialog and shows no message.
     */
    private void exportDatabase(String dbName) {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // getDatabasePath only builds the path. A missing database file shows up below as a
        // FileNotFoundException from the input stream.
        File dbFile = getApplicationContext().getDatabasePath(dbName);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                FileInputStream fis = new FileInputStream(dbFile);
                // 需要本地创建一个文件夹 名为android_databases
                File fd = new File(Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + File.separator + "android_databases");
                if (!fd.exists()) {
                    // mkdir creates only the final folder, so the external storage root must
                    // already exist.
                    fd.mkdir();
                }
                // Opening the output file overwrites any earlier export with the same name.
                FileOutputStream fos = new FileOutputStream(new File(fd, dbName));
                byte[] buffer = new byte[1024];
                int count = 0;
                // Copies in 1024-byte chunks until read returns -1. For example, a 2500-byte file
                // is read as 1024, 1024 and 452 bytes, and then the loop ends.
                while ((count = fis.read(buffer)) != -1) {
                    fos.write(buffer, 0, count);
                }
                fos.flush();
                fos.close();
                fis.close();
                AppUtil.showToast("流水表导出成功!");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                AppUtil.showToast("流水表导出异常!");
            } catch (IOException e) {
                AppUtil.showToast("流水表导出异常!");
                e.printStackTrace();
            } finally {
                progressDialog.dismiss();
            }
        } else {
            progressDialog.dismiss();
        }
    }
}
