/*
 * Progress dialog that ignores the arguments of setProgressStyle and setCancelable: a call to
 * either passes STYLE_SPINNER or true to the superclass, whatever was requested.
 */
package com.sytadex.top.hsj.base;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public void setProgressStyle(int style) {
        super.setProgressStyle(STYLE_SPINNER);
    }

    @Override
    public void setMessage(CharSequence message) {
        super.setMessage(message);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(true);
    }
}
