/*
 * Wires three text views of AboutAppActivity's layout into its fields and clears them again on
 * unbind.
 */
package com.sytadex.top.hsj.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sytadex.top.hsj.R;

public class AboutAppActivity$$ViewBinder<T extends com.sytadex.top.hsj.activity.AboutAppActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a source lacking any of the three ids makes bind fail at that
    // point rather than leave a field null.
    view = finder.findRequiredView(source, R.id.tv_ver, "field 'tvVer'");
    target.tvVer = finder.castView(view, R.id.tv_ver, "field 'tvVer'");
    view = finder.findRequiredView(source, R.id.tv_shopCode, "field 'tvShopCode'");
    target.tvShopCode = finder.castView(view, R.id.tv_shopCode, "field 'tvShopCode'");
    view = finder.findRequiredView(source, R.id.tv_posCode, "field 'tvPosCode'");
    target.tvPosCode = finder.castView(view, R.id.tv_posCode, "field 'tvPosCode'");
  }

  /**
   * Nulling the fields drops the activity's references to the views once they are no longer
   * needed.
   */
  @Override public void unbind(T target) {
    target.tvVer = null;
    target.tvShopCode = null;
    target.tvPosCode = null;
  }
}
