/*
 * Screen that shows the app's version name together with the shop and POS codes held in
 * PayUrlBuilder.
 */
package com.sytadex.top.hsj.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytadex.top.hsj.R;
import com.sytadex.top.hsj.base.BaseActivity;
import com.sytadex.top.hsj.util.AppUtils;
import com.sytadex.top.hsj.util.PayUrlBuilder;

/**
 * 关于我们
 */

public class AboutAppActivity extends BaseActivity {

    @Bind(R.id.tv_ver)
    TextView tvVer;
    @Bind(R.id.tv_shopCode)
    TextView tvShopCode;
    @Bind(R.id.tv_posCode)
    TextView tvPosCode;


    @Override
    public int getLayoutId() {
        return R.layout.activity_about_app;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Binding happens at the start of initData, so the three TextViews are bound before they
        // are filled in; setting text before this call would hit null fields.
        ButterKnife.bind(this);
        tvVer.setText(AppUtils.getVersionName(this));
        // The codes are read from PayUrlBuilder's static fields once, when initData runs, so later
        // changes to them do not show on screen.
        tvShopCode.setText(PayUrlBuilder.shopCode);
        tvPosCode.setText(PayUrlBuilder.posCode);
    }

    @Override
    protected void initListener() {

    }

}
