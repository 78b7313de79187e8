/*
 * Wires the registration screen's eight views into the target activity. Each view is looked up by
 * id in the source, and a missing one makes the lookup fail with the quoted field description;
 * each found view is then cast into its matching field. The connect and confirm buttons both
 * forward clicks to the target's single onClick, which tells them apart by view id. unbind sets
 * all eight fields back to null so the activity stops holding the views.
 */
package com.sytadex.top.hsj.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytadex.top.hsj.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_add, "field 'registerAdd'");
    target.registerAdd = finder.castView(view, R.id.register_add, "field 'registerAdd'");
    view = finder.findRequiredView(source, R.id.register_et, "field 'registerEt'");
    target.registerEt = finder.castView(view, R.id.register_et, "field 'registerEt'");
    view = finder.findRequiredView(source, R.id.register_shopcode, "field 'registerShopcode'");
    target.registerShopcode = finder.castView(view, R.id.register_shopcode, "field 'registerShopcode'");
    view = finder.findRequiredView(source, R.id.register_sp_shopcode, "field 'registerSpShopcode'");
    target.registerSpShopcode = finder.castView(view, R.id.register_sp_shopcode, "field 'registerSpShopcode'");
    view = finder.findRequiredView(source, R.id.register_pos, "field 'registerPos'");
    target.registerPos = finder.castView(view, R.id.register_pos, "field 'registerPos'");
    view = finder.findRequiredView(source, R.id.register_sp_pos, "field 'registerSpPos'");
    target.registerSpPos = finder.castView(view, R.id.register_sp_pos, "field 'registerSpPos'");
    view = finder.findRequiredView(source, R.id.register_line, "field 'registerLine' and method 'onClick'");
    target.registerLine = finder.castView(view, R.id.register_line, "field 'registerLine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.register_ok, "field 'registerOk' and method 'onClick'");
    target.registerOk = finder.castView(view, R.id.register_ok, "field 'registerOk'");
    // Debouncing drops fast repeat taps, which keeps a double tap on confirm from sending two bind
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, so a view added there must also be cleared here.
    target.registerAdd = null;
    target.registerEt = null;
    target.registerShopcode = null;
    target.registerSpShopcode = null;
    target.registerPos = null;
    target.registerSpPos = null;
    target.registerLine = null;
    target.registerOk = null;
  }
}
