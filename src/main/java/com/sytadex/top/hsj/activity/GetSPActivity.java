/*
 * Lets the user type a key and look up the stored app value for it. initView binds the views, and
 * a button click reads the trimmed key, asks AppUtil for the value with a fallback default and
 * writes either a fixed marker or the value to the text view.
 */
package com.sytadex.top.hsj.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytadex.top.hsj.R;
import com.sytadex.top.hsj.base.BaseActivity;
import com.sytadex.top.hsj.util.AppUtil;

public class GetSPActivity extends BaseActivity {

    @Bind(R.id.activity_sp_key)
    EditText activitySpKey;
    @Bind(R.id.activity_get_sp)
    Button activityGetSp;
    @Bind(R.id.activity_show_text)
    TextView activityShowText;


    @Override
    public int getLayoutId() {
        return R.layout.activity_get_sp;
    }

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


    @OnClick(R.id.activity_get_sp)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_get_sp: {
                // Leading and trailing spaces in the typed key are removed first, and the result
                // is cast to String, so a stored value of another type would throw here.
                String value = (String) AppUtil.getAppValue(activitySpKey.getText().toString().trim(), "wtf");
                // Both a null and an empty value show "null!"; any other value is shown with "="
                // appended, for example a stored "abc" appears as "abc=".
                if (TextUtils.isEmpty(value)) {
                    activityShowText.setText("null!");
                } else {
                    activityShowText.setText(value + "=");
                }
                break;
            }
        }
    }
}
