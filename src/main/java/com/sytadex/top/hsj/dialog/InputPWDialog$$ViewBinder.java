/*
 * Binds the password field and confirm button of InputPWDialog from its layout and sends confirm
 * clicks to the dialog's onClick. Unbind clears both references so the dialog no longer holds the
 * views.
 */
package com.sytadex.top.hsj.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sytadex.top.hsj.R;

public class InputPWDialog$$ViewBinder<T extends InputPWDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.dialogInputpwdEtpwd = finder.castView(finder.findRequiredView(source, R.id.dialog_inputpwd_etpwd, "field 'dialogInputpwdEtpwd'"), R.id.dialog_inputpwd_etpwd, "field 'dialogInputpwdEtpwd'");
        // The confirm view is looked up once and reused for both the field assignment and the
        // click listener.
        View view = finder.findRequiredView(source, R.id.dialog_inputpwd_ok, "field 'dialogInputpwdOk' and method 'onClick'");
        target.dialogInputpwdOk = finder.castView(view, R.id.dialog_inputpwd_ok, "field 'dialogInputpwdOk'");
        // ButterKnife's debouncing listener ignores a second click posted before the first is
        // handled, so one press runs a single password check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.dialogInputpwdEtpwd = null;
        target.dialogInputpwdOk = null;
    }
}
