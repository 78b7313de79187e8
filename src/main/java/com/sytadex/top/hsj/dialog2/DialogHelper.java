/*
 * Supplies a static factory that returns a plain AlertDialog.Builder bound to the given context.
 */
package com.sytadex.top.hsj.dialog2;

import android.app.AlertDialog;
import android.content.Context;

public class DialogHelper extends AlertDialog {
    public static AlertDialog.Builder createBuilder(Context context) {


        return new Builder(context);


    }

    protected DialogHelper() {
        super(null);
    }
}
