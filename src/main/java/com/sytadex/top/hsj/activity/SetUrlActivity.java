/*
 * Lets the user change the server address that the app stores under the "URL" setting. On confirm,
 * onClick rejects a blank entry with a toast. Otherwise it opens a dialog from DialogHelper asking
 * whether to change the backend address, and only the positive button writes the value through
 * AppUtil and shows a success toast.
 */
package com.sytadex.top.hsj.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytadex.top.hsj.R;
import com.sytadex.top.hsj.base.BaseActivity;
import com.sytadex.top.hsj.dialog2.DialogHelper;
import com.sytadex.top.hsj.util.AppUtil;

public class SetUrlActivity extends BaseActivity {


    @Bind(R.id.activity_url_et)
    EditText activityUrlEt;
    @Bind(R.id.activity_seturl_ok)
    Button activitySeturlOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_url;
    }

    @OnClick(R.id.activity_seturl_ok)
    public void onClick(View view) {
        if (view.getId() == R.id.activity_seturl_ok) {
            // The trimmed text is read when confirm is clicked and held in a final local for the
            // dialog listener. Edits made while the dialog is open are therefore not what gets
            // saved.
            final String url = activityUrlEt.getText().toString().trim();
            if (TextUtils.isEmpty(url)) {
                AppUtil.showToast("URL不能为空!");
            } else {
                DialogHelper.createBuilder(SetUrlActivity.this)
                        .setTitle("是否修改后台服务器地址")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AppUtil.setAppValue("URL", url);
                                AppUtil.showToast("保存成功!");
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            // The negative button's handler does nothing, so cancelling leaves the
                            // stored URL as it was.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
            }
        }
    }
}
