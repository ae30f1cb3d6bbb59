/*
 * Runs the QR scanning screen: it keeps the display awake, animates a scan line, and once the
 * preview surface exists opens the camera, maps the on-screen scan box into camera coordinates and
 * starts a CaptureActivityHandler that drives the preview-and-decode loop. The hasSurface flag
 * records whether the SurfaceView's surface is alive, so onResume either opens the camera at once
 * or waits for surfaceCreated. onPause tears the pieces down in order (handler, timer, beep,
 * camera), and each resume builds a fresh CameraManager. A decoded result vibrates the device,
 * passes the text to ScanResultActivity and finishes this screen.
 */
package com.briririo.smarthome.business.qrscan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.briririo.smarthome.R;
import com.briririo.smarthome.business.qrscan.camera.CameraManager;
import com.google.zxing.Result;

import java.io.IOException;
import java.lang.reflect.Field;

public final class CaptureActivity extends Activity implements SurfaceHolder.Callback {

    private static final String logTag = CaptureActivity.class.getSimpleName();
    private CameraManager cameraManager;
    private CaptureActivityHandler captureHandler;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume and onPause read it to choose
     * between opening the camera directly and registering or removing the surface callback.
     */
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private ImageView backButton;
    private RelativeLayout scanContainer = null;
    private RelativeLayout scanArea = null;
    private ImageView scanLine = null;
    /**
     * Stays null until initCamera2 succeeds; its coordinates are in camera-resolution space, not
     * screen pixels.
     */
    private Rect framingRect;

    /**
     * Returns null before the camera has been opened and again after onPause clears the handler.
     */
    public Handler getHandler() {
        return captureHandler;
    }

    CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        Window window = getWindow();
        // Keeps the screen from sleeping while the user aims the camera.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_capture);
        initViews();
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new BackClickListener(this));
        scanContainer = findViewById(R.id.rl_scan_container);
        scanArea = findViewById(R.id.rl_scan_area);
        scanLine = findViewById(R.id.iv_scan_line);
        // Moves the line vertically only, from the top of its parent to 98% of the parent's
        // height; both x values are 0.
        TranslateAnimation mAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f,Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.98f);
        mAnimation.setDuration(4500);
        // -1 is Animation.INFINITE, so the sweep repeats forever, and RESTART jumps back to the
        // top at the start of each 4.5 s pass.
        mAnimation.setRepeatCount(-1);
        mAnimation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(mAnimation);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new manager on every resume, because onPause closes the previous driver.
        cameraManager = new CameraManager(getApplication());
        // Cleared so initCamera2 builds a new handler and decode thread for this session.
        captureHandler = null;
        beepManager.updatePrefs();
        inactivityTimer.onResume();
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // The surface can survive a pause; if it did, no surfaceCreated will follow, so the camera
        // must be opened here.
        if (hasSurface) {
            initCamera2(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        // The handler is stopped before closeDriver so the decode thread is not asked for frames
        // from a closed camera.
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        inactivityTimer.onPause();
        beepManager.close();
        cameraManager.closeDriver();
        // Removes the callback only in the case where onResume added it, that is when no surface
        // existed.
        if (!hasSurface) {
            SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is only logged here; initCamera2 then throws IllegalStateException for it.
        if (holder == null) {
            Log.e(logTag, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // Guards against opening the camera twice if the callback arrives after onResume already
        // did it.
        if (!hasSurface) {
            hasSurface = true;
            initCamera2(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * Called by CaptureActivityHandler when it receives decode_succeeded, with the ZXing Result
     * taken from the message.
     */
    public void handleDecode(Result rawResult) {
        inactivityTimer.onActivity();
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
        Intent intent = new Intent(this, ScanResultActivity.class);
        // The "result" key is what ScanResultActivity.onCreate reads.
        intent.putExtra("result", rawResult.getText());
        startActivity(intent);
        // Finishing means Back from the result screen does not return to the scanner.
        finish();
    }

    private void initCamera2(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // A second open would fail, so a late surface callback simply returns.
        if (cameraManager.isOpen()) {
            Log.w(logTag, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            if (captureHandler == null) {
                // The handler constructor itself starts the preview and requests the first frame
                // for decoding.
                captureHandler = new CaptureActivityHandler(this, null, null, null, cameraManager);
            }
            // Must follow openDriver, since the camera resolution it reads is only known once the
            // driver is open.
            calculateFramingRect();
        } catch (IOException ioe) {
            Log.w(logTag, ioe);
            // If openDriver fails no handler is created, so nothing decodes and only the dialog is
            // shown.
            showCameraErrorDialog();
        } catch (RuntimeException e) {
            Log.w(logTag, "Unexpected error initializing camera", e);
            showCameraErrorDialog();
        }
    }

    private void showCameraErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Tips");
        builder.setMessage("Camera initialization failed");
        builder.setPositiveButton("", new CameraErrorListener(this));
        builder.show();
    }


    public Rect getFramingRect() {
        return framingRect;
    }

    // Maps the scan area's on-screen position into camera resolution coordinates
    private void calculateFramingRect() {
        // Resolution y is used as width and x as height, so the axes are swapped relative to the
        // camera's reported size.
        int width = cameraManager.getCameraResolution().y;
        int height = cameraManager.getCameraResolution().x;
        int[] location = new int[2];
        scanArea.getLocationInWindow(location);
        int cropLeft = location[0];
        // Subtracts the status bar height from the window-relative top of the scan area.
        int cropTop = location[1] - getStatusBarHeight();
        int cropWidth = scanArea.getWidth();
        int cropHeight = scanArea.getHeight();
        int containerWidth = scanContainer.getWidth();
        int containerHeight = scanContainer.getHeight();
        // Scales each view value by camera size over container size; e.g. with resolution
        // 1920x1080 (width 1080, height 1920), container 720x1280 and a 400x400 box at left 160,
        // top 400, the rect is (240, 600, 840, 1200). A zero container width or height would throw
        // ArithmeticException.
        int x = cropLeft * width / containerWidth;
        int y = cropTop * height / containerHeight;
        int w = cropWidth * width / containerWidth;
        int h = cropHeight * height / containerHeight;
        framingRect = new Rect(x, y, x + w, y + h);
    }

    // Reads the system status bar height through the internal dimen resources
    private int getStatusBarHeight() {
        // Reads the status_bar_height resource id from the internal dimen class by reflection,
        // then resolves it to pixels; any failure returns 0, leaving the crop top unadjusted.
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            return getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
            return 0;
        }
    }

}
