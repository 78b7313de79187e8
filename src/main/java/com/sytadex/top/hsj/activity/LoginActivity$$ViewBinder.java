/*
 * Wires LoginActivity's three input fields and login button from the layout. bind looks up each
 * required view by id and casts it into the matching field. It routes clicks on the login button
 * through a debouncing listener to the activity's onClick. unbind clears the same four fields so
 * the activity stops holding the views.
 */
package com.sytadex.top.hsj.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytadex.top.hsj.R;

public class LoginActivity$$ViewBinder<T extends com.sytadex.top.hsj.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_door, "field 'editDoor'");
    target.editDoor = finder.castView(view, R.id.edit_door, "field 'editDoor'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.edit_pw, "field 'editPw'");
    target.editPw = finder.castView(view, R.id.edit_pw, "field 'editPw'");
    // The description names both the field and the onClick method, because both depend on this one
    // view being found.
    view = finder.findRequiredView(source, R.id.button_login, "field 'buttonLogin' and method 'onClick'");
    target.buttonLogin = finder.castView(view, R.id.button_login, "field 'buttonLogin'");
    // The debouncing listener ignores a second tap that arrives before the first is handled, so a
    // rapid double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Mirrors bind: every field assigned there is nulled here.
   */
  @Override public void unbind(T target) {
    target.editDoor = null;
    target.editCode = null;
    target.editPw = null;
    target.buttonLogin = null;
  }
}
