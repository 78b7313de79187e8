/*
 * Shows a list of card rows received from EventBus and returns the one the user taps. initView
 * registers with the default bus and binds the views. The sticky row list is then delivered to
 * onMessage, which fills the ListView through SendCardAdapter and, on a tap, posts the chosen row
 * as an ordinary event and finishes. onDestroy clears sticky events and unregisters.
 */
package com.sytadex.top.hsj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sytadex.top.hsj.R;
import com.sytadex.top.hsj.adapter.SendCardAdapter;
import com.sytadex.top.hsj.base.BaseActivity;
import com.sytadex.top.hsj.bean.SendCardInfoBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowSendCardInfoActivity extends BaseActivity {
    @Bind(R.id.activity_lv)
    ListView activityLv;
    private ArrayList<SendCardInfoBean.TblRowBean> rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
    }

    // EventBus  主线程(排在界面绑定之后)
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = true)
    public void onMessage(final ArrayList<SendCardInfoBean.TblRowBean> rows) {
        // A new adapter is built on each delivery, so a later list replaces the one shown.
        this.rows = rows;
        SendCardAdapter sendCardAdapter = new SendCardAdapter(rows, this);
        activityLv.setAdapter(sendCardAdapter);
        activityLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is taken by position from the list captured with this delivery, so the
                // adapter's item order must match that list's order. The post is not sticky, so
                // only subscribers registered at that moment receive it.
                EventBus.getDefault().post(rows.get(position));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This removes every sticky event on the default bus, not only the row list, before
        // unregistering.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_sendcard_info;
    }
}
