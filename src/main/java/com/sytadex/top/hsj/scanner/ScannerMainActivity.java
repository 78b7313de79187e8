package com.sytadex.top.hsj.scanner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.acker.simplezxing.activity.CaptureActivity;
import com.sytadex.top.hsj.R;
import com.sytadex.top.hsj.bean.MessageEvent;
import com.sytadex.top.hsj.util.AppUtils;
import com.sunmi.scan.Image;
import com.sunmi.scan.ImageScanner;
import com.sunmi.scan.Symbol;

import org.greenrobot.eventbus.EventBus;

/**
 * Scans barcodes and posts the first decoded text as a sticky MessageEvent, then finishes. On the
 * "P1" model it runs its own camera preview and decodes frames with ImageScanner. On any other
 * model it hands off to CaptureActivity and forwards that activity's SCAN_RESULT. The surface
 * callbacks own the camera: open it on create, configure and start preview and autofocus on
 * change, release it on destroy. A ready flag on the current ScanTask lets at most one frame be
 * decoded at a time.
 */
public class ScannerMainActivity extends Activity implements
        SurfaceHolder.Callback {
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private FinderView finderView;// 画阴影的view
    private Handler handler;
    private ImageScanner scanner;
    private ScanTask scanTask;
    private Camera camera;
    private boolean shouldVibrate;
    // beep sound
    BeepPlayer beepPlayer;

    // 相机返回的预览数据
    Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        public void onPreviewFrame(byte[] data, Camera camera) {
            // scanTask always refers to the most recent task, whose ready flag stays false until
            // its onPostExecute runs, so frames arriving during a decode are dropped.
            if (scanTask.isReady()) {
                Camera.Size size = camera.getParameters().getPreviewSize();

                // Y800 marks the buffer as 8-bit greyscale, sized from the current preview
                // dimensions.
                Image barcode = new Image(size.width, size.height, "Y800");
                // 使用设置的scanRect，使图像识别只返回scanRect内的条码结果
                // 机器会竖着放，所以设置Rect时候要把x，y坐标调换一下.
                Rect rect = finderView.scaleRect(size.height,size.width);
                barcode.setCrop(rect.top, rect.left, rect.height(),
                        rect.width());

                barcode.setData(data);
                // A fresh task is needed per frame because an AsyncTask can execute only once;
                // clearing ready before execute closes the gate right away on the main thread.
                scanTask = new ScanTask();
                scanTask.ready = false;
                scanTask.execute(barcode);

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_sunmi_scan_finder);


        // Only when the reported model string is exactly "P1" is the built-in camera path used.
        if (AppUtils.getModel().equals("P1")){
            initViews();
        }else {
            Intent intent = new Intent(this, CaptureActivity.class);
            // The request code here must match the one checked in onActivityResult.
            startActivityForResult(intent, 0xf0f0);
        }

    }

    /**
     * Counts frames in which at least one symbol was decoded; handleResult reads it to decide
     * whether to post.
     */
    private int scanCount=0;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0xf0f0) {
            switch (resultCode) {
                // Any other result, cancel included, closes the scanner without posting anything.
                case RESULT_OK:
                    EventBus.getDefault().postSticky(new MessageEvent(data.getStringExtra("SCAN_RESULT")));
                    finish();
                    break;
                default:
                    System.out.println("wtfsdfasdf");
                    finish();
                    break;
            }

        }
    }

    private void initViews() {
        surfaceView = (SurfaceView) findViewById(R.id.surface_view);
        finderView = (FinderView) findViewById(R.id.finder_view);
        surfaceHolder = surfaceView.getHolder();
        // Push buffers are needed for camera preview surfaces on older Android versions.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);


        // The scanner is configured once here and reused for every frame by the scan tasks.
        scanner = new ImageScanner();
        scanner.setConfig(0, 256, 2);
        scanner.setConfig(0, 257, 2);

        scanner.setConfig(0, 512, 0);
        scanner.setConfig(0, 513, 0);
        scanner.setConfig(57, 0, 0);

        handler = new Handler();
        // This initial task is never executed; it exists so isReady returns true for the first
        // preview frame.
        scanTask = new ScanTask();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        // If surfaceCreated failed to open the camera, camera is null here and both try blocks
        // swallow the resulting exception, so no preview starts.
        if (surfaceHolder.getSurface() == null)
            return;

        try {
            // Preview must be stopped before the preview size is changed.
            camera.stopPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Camera.Parameters parameters = camera.getParameters();
            // Frames arrive in a fixed 800x480 landscape layout, which is why the display is
            // rotated 90 degrees and the scan rectangle is computed with width and height swapped.
            parameters.setPreviewSize(800, 480);
            camera.setParameters(parameters);
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceHolder);
            camera.setPreviewCallback(previewCallback);
            camera.startPreview();
            // Starts the autofocus loop: each completion schedules the next focus through
            // autoFocusCallback.
            camera.autoFocus(autoFocusCallback);

        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() opens the first back-facing camera; failure leaves camera null.
            camera = Camera.open();
        } catch (Exception e) {
            camera = null;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The preview callback is removed before release so no further frames reach the
            // scanner.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }

    }


    /**
     * After each focus attempt, successful or not, another is scheduled 1000 ms later.
     */
    Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            handler.postDelayed(autoFocusRunnable, 1000);
        }
    };

    private Runnable autoFocusRunnable = new Runnable() {
        public void run() {
            // The null check ends the loop once surfaceDestroyed has released the camera.
            if (camera != null && autoFocusCallback != null) {
                camera.autoFocus(autoFocusCallback);
            }
        }
    };

    /**
     * Creates the player only once per activity instance; its volume follows the ring stream.
     */
    private void initBeep() {
        if (this.beepPlayer == null) {
            this.beepPlayer = new BeepPlayer(this, AudioManager.STREAM_RING);
            this.beepPlayer.loadSound(0, R.raw.beep);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initBeep();
        // Vibration is off on every resume, so beepAndVibrate vibrates only if the flag is set
        // true afterwards.
        shouldVibrate = false;
    }

    private void beepAndVibrate() {
        if (beepPlayer != null) {
            beepPlayer.playSound(0, 0);
        }
        if (shouldVibrate) {
            //震动器震动
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(200);
        }
    }

    /**
     * Decodes one frame off the main thread and reports the result back on it; ready gates new
     * frames and result carries the decoded text across threads.
     */
    private class ScanTask extends AsyncTask<Image, Void, Void> {
        private boolean ready = true;
        private String result="";
        @Override
        protected Void doInBackground(Image... params) {
            return scan(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            handleResult(result);
        }

        protected Void scan(Image... params) {
            // Cleared on the main thread when the task is queued, and set back in onPostExecute.
            StringBuilder sb = new StringBuilder();
            Image barcode = params[0];
            int syb = scanner.scanImage(barcode);
            if (syb != 0) {
                // All symbols in a frame are concatenated, so two codes "A" and "B" give "AB"; the
                // per-symbol assignment is overwritten by the assignment after the loop.
                for (Symbol sym : scanner.getResults()) {
                    sb.append(sym.getResult());
                    result=sym.getResult();
                }
                // Incremented on the background thread once per frame with any symbol, whatever
                // the number of symbols.
                scanCount++;
            }
            result=sb.toString();
            return null;
        }

        protected void handleResult(Void params) {

            super.onPostExecute(params);
            // The gate reopens before the result is checked, so scanning continues when a frame
            // yields nothing.
            ready = true;
            // Posts only for the first frame with a result; later decodes are ignored.
            if (result != null && !result.equals("") && scanCount==1) {
                System.out.println("code=" + result);
                beepAndVibrate();

				// A sticky post lets a subscriber registered later still receive the code after
				// this activity finishes.
				EventBus.getDefault().postSticky(new MessageEvent(result));
				ScannerMainActivity.this.finish();

            }
        }

        public boolean isReady() {
            return ready;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (scanTask != null) {
            // Only the most recent task is cancelled; a cancelled task does not run onPostExecute,
            // so it cannot post or finish.
            scanTask.cancel(true);
        }

    }


}
