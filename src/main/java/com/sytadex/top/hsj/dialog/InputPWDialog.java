/*
 * Shows a password prompt and hashes the typed text with Md5Util. The hash is compared with the
 * expected hash given through setPassword. On a match the PasswordListener receives the hash, and
 * otherwise a toast reports a wrong password. Views are bound in initView, and the field is
 * cleared on every show. Callers set the password and the listener before the user presses
 * confirm; with no password set, the equals check never matches and every entry is rejected.
 */
package com.sytadex.top.hsj.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytadex.top.hsj.R;
import com.sytadex.top.hsj.base.BaseDialog;
import com.sytadex.top.hsj.util.AppUtil;
import com.sytadex.top.hsj.util.Md5Util;

//密码框
public class InputPWDialog extends BaseDialog {

    @Bind(R.id.dialog_inputpwd_etpwd)
    EditText dialogInputpwdEtpwd;//密码输入框
    @Bind(R.id.dialog_inputpwd_ok)
    Button dialogInputpwdOk;//确定

    private String password;
    public PasswordListener listener;

    public void setListener(PasswordListener l) {
        listener = l;
    }

    /**
     * newInstance replaces this static reference with a new dialog on each call, so it always
     * points to the most recently created one.
     */
    public static InputPWDialog instance;

    public static synchronized InputPWDialog newInstance(Context context) {
        instance = new InputPWDialog(context);
        return instance;

    }


    public InputPWDialog(Context context) {
        super(context);

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_inputpwd;
    }

    @Override
    public void show() {
        super.show();
        // Clearing on each show means a reused dialog starts empty instead of showing the previous
        // attempt.
        dialogInputpwdEtpwd.setText("");
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @OnClick({R.id.dialog_inputpwd_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_inputpwd_ok:

                // Only the trimmed input is hashed, so the value passed to setPassword must be a
                // hash in the same form Md5Util produces. The null check covers the case where
                // Md5Util yields null.
                String inputPassword = Md5Util.md5(dialogInputpwdEtpwd.getText().toString().trim());
                if (inputPassword != null && inputPassword.equals(password)) {
                    listener.onPasswordConfirmed(inputPassword);
                } else {
                    AppUtil.showToast("密码错误");
                }

                break;
        }
    }


    @Override
    public void initData() {

    }

    public void setPassword(String password) {
        this.password = password;
    }

    public interface PasswordListener {
        void onPasswordConfirmed(String password);
    }
}
