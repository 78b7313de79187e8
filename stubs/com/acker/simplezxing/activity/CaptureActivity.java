package com.acker.simplezxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import standin.Counter;

/**
 * Stand-in for simplezxing's camera scanner activity: it answers the caller with the barcode
 * presented to the camera (standin.Counter) as SCAN_RESULT, or cancels when none is presented.
 */
public class CaptureActivity extends Activity {
    public static final String EXTRA_SCAN_RESULT = "SCAN_RESULT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No camera opens here, unlike simplezxing, which scans camera frames; the result is set
        // at once.
        String code = Counter.takeBarcode();
        if (code == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_SCAN_RESULT, code));
        }
        finish();
    }
}
