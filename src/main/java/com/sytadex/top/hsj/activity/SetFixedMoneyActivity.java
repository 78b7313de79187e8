/*
 * Lets the user enter four fixed prices and keep them as app settings. Clicking save writes the
 * four trimmed entries to keys Price1 to Price4 and sets the FixedPrice flag true through AppUtil.
 * Clicking clear writes empty strings to the same four keys and sets the flag false. The entries
 * are stored as text as typed, without parsing.
 */
package com.sytadex.top.hsj.activity;

import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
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

public class SetFixedMoneyActivity extends BaseActivity {


    @Bind(R.id.money_1)
    TextView money1;
    @Bind(R.id.activity_num1)
    EditText activityNum1;
    @Bind(R.id.money_2)
    TextView money2;
    @Bind(R.id.activity_num2)
    EditText activityNum2;
    @Bind(R.id.money_3)
    TextView money3;
    @Bind(R.id.activity_num3)
    EditText activityNum3;
    @Bind(R.id.money_4)
    TextView money4;
    @Bind(R.id.activity_num4)
    EditText activityNum4;
    @Bind(R.id.pr)
    PercentRelativeLayout pr;
    @Bind(R.id.activity_save_price)
    Button activitySavePrice;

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
        return R.layout.activity_fixed_money;
    }


    @OnClick({R.id.activity_clear_price, R.id.activity_save_price})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_clear_price:
                // Clear uses exactly the keys save writes, so it blanks every stored price and
                // turns off FixedPrice in one click.
                AppUtil.setAppValue("Price1", "");
                AppUtil.setAppValue("Price2", "");
                AppUtil.setAppValue("Price3", "");
                AppUtil.setAppValue("Price4", "");
                AppUtil.setAppValue("FixedPrice", false);
                AppUtil.showToast("清除成功!");
                break;
            case R.id.activity_save_price:
                // Example: entries "10", " 25 ", "" and "" store Price1 as "10", Price2 as "25",
                // Price3 and Price4 as empty strings, and FixedPrice as true. The flag is set true
                // even when every entry is blank.
                String price1 = activityNum1.getText().toString().trim();
                String price2 = activityNum2.getText().toString().trim();
                String price3 = activityNum3.getText().toString().trim();
                String price4 = activityNum4.getText().toString().trim();
                AppUtil.setAppValue("Price1", price1);
                AppUtil.setAppValue("Price2", price2);
                AppUtil.setAppValue("Price3", price3);
                AppUtil.setAppValue("Price4", price4);
                AppUtil.setAppValue("FixedPrice", true);
                AppUtil.showToast("保存成功!");
                break;
            default:
                break;
        }
    }
}
