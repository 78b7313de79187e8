/*
 * Dialog with a text field. When a fixed literal is entered and confirmed, it flips the "SaveLog"
 * setting stored through AppUtil and shows the new state in a toast. Views are bound in initView,
 * and any other input is silently ignored.
 */
package com.sytadex.top.hsj.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytadex.top.hsj.R;
import com.sytadex.top.hsj.base.BaseDialog;
import com.sytadex.top.hsj.util.AppUtil;

//超级密码
public class SuperPWDialog extends BaseDialog {

    @Bind(R.id.dialog_super_pwd)
    EditText dialogSuperPwd;
    @Bind(R.id.dialog_super_ok)
    Button dialogSuperOk;

    public SuperPWDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_super_pwd;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @OnClick({R.id.dialog_super_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_super_ok:
                String password = dialogSuperPwd.getText().toString().trim();
                // Empty or whitespace-only input returns before any comparison, so nothing
                // changes.
                if(TextUtils.isEmpty(password)){
                    return;
                }
                //日志开关
                if("SUPER_PASSWORD".equals(password)){
                    // The flag is read with false as its default, so the first matching entry
                    // switches logging on and each later match toggles it back.
                    boolean saveLog = (boolean) AppUtil.getAppValue("SaveLog", false);
                    if(saveLog){
                        AppUtil.setAppValue("SaveLog", false);
                        AppUtil.showToast("开启关闭");
                    }else{
                        AppUtil.setAppValue("SaveLog", true);
                        AppUtil.showToast("开启日志");
                    }
                }
                break;
        }
    }


    @Override
    public void initData() {

    }
}
