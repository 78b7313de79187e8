/*
 * Binds SuperPWDialog's input field and confirm button, sends confirm clicks to its onClick, and
 * unbind nulls both fields.
 */
package com.sytadex.top.hsj.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytadex.top.hsj.R;

public class SuperPWDialog$$ViewBinder<T extends SuperPWDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.dialogSuperPwd = finder.castView(finder.findRequiredView(source, R.id.dialog_super_pwd, "field 'dialogSuperPwd'"), R.id.dialog_super_pwd, "field 'dialogSuperPwd'");
        // One lookup feeds both the field and the listener. The description names both, so a
        // missing id reports which binding needed it.
        View view = finder.findRequiredView(source, R.id.dialog_super_ok, "field 'dialogSuperOk' and method 'onClick'");
        target.dialogSuperOk = finder.castView(view, R.id.dialog_super_ok, "field 'dialogSuperOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.dialogSuperPwd = null;
        target.dialogSuperOk = null;
    }
}
