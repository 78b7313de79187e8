/*
 * Binds GetSPActivity's key input, lookup button and result text view, and routes clicks on the
 * button to the activity's onClick.
 */
package com.sytadex.top.hsj.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytadex.top.hsj.R;

public class GetSPActivity$$ViewBinder<T extends com.sytadex.top.hsj.activity.GetSPActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_sp_key, "field 'activitySpKey'");
    target.activitySpKey = finder.castView(view, R.id.activity_sp_key, "field 'activitySpKey'");
    // The button view found here serves both as the field and as the click source; the debouncing
    // listener passes a click to onClick and ignores extra clicks delivered in quick succession.
    view = finder.findRequiredView(source, R.id.activity_get_sp, "field 'activityGetSp' and method 'onClick'");
    target.activityGetSp = finder.castView(view, R.id.activity_get_sp, "field 'activityGetSp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_show_text, "field 'activityShowText'");
    target.activityShowText = finder.castView(view, R.id.activity_show_text, "field 'activityShowText'");
  }

  /**
   * unbind only nulls the three fields; the click listener stays attached to the button view.
   */
  @Override public void unbind(T target) {
    target.activitySpKey = null;
    target.activityGetSp = null;
    target.activityShowText = null;
  }
}
