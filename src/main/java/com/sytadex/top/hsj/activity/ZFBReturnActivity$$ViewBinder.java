/*
 * Binds ZFBReturnActivity's views. It looks up the refund code field, the confirm button and the
 * money field by id, and casts them into the target's fields. It also routes button clicks to
 * target.onClick. unbind sets all three fields to null.
 */
package com.sytadex.top.hsj.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytadex.top.hsj.R;

public class ZFBReturnActivity$$ViewBinder<T extends com.sytadex.top.hsj.activity.ZFBReturnActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_zfb_return_code, "field 'zfbReturnCode'");
    target.zfbReturnCode = finder.castView(view, R.id.activity_zfb_return_code, "field 'zfbReturnCode'");
    view = finder.findRequiredView(source, R.id.activity_zfb_return_ok, "field 'activityReturnOk' and method 'onClick'");
    target.activityReturnOk = finder.castView(view, R.id.activity_zfb_return_ok, "field 'activityReturnOk'");
    // The listener must be attached here, before view is reused for the money field; debouncing
    // drops taps that repeat quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.zfb_return_money, "field 'zfbReturnMoney'");
    target.zfbReturnMoney = finder.castView(view, R.id.zfb_return_money, "field 'zfbReturnMoney'");
  }

  @Override public void unbind(T target) {
    target.zfbReturnCode = null;
    target.activityReturnOk = null;
    target.zfbReturnMoney = null;
  }
}
