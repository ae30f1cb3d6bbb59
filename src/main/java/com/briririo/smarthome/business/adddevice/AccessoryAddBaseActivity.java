/*
 * Base for accessory-adding screens that connect to a gateway camera and report the outcome
 * through three abstract callbacks. A subclass sets cameraDevice and calls startAddProcess, which
 * connects and arms a ten-second timer. Camera state reports are forwarded to the UI thread
 * through AddStatusRunnable, and onDestroy unregisters and cancels the timer.
 */
package com.briririo.smarthome.business.adddevice;

import com.briririo.cameramodule.camera.CameraDevice;
import com.briririo.cameramodule.listener.CameraListener;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.business.workbench.DeviceManager;
import com.briririo.smarthome.framework.timer.CountdownTimer;
import com.vise.utils.handler.HandlerUtil;

public abstract class AccessoryAddBaseActivity extends BaseActivity implements CameraListener {
    protected CameraDevice cameraDevice;
    private CountdownTimer timeoutTimer;

    public int status;


    @Override
    public void onStateChanged(CameraDevice camera, int state) {
        // Reports are ignored until a subclass has set cameraDevice; the reporting camera is not
        // compared with it.
        if (cameraDevice == null) {
            return;
        }

        HandlerUtil.runOnUiThread(new AddStatusRunnable(this, camera, state));
    }

    protected void startAddProcess() {
        // With no device set, the add fails at once and no timer is started.
        if (cameraDevice == null) {
            onAddFailure();
            return;
        }

        cameraDevice.connect();

        // Cancels any earlier countdown so that a restarted add runs on a single fresh 10 000 ms
        // timer.
        cancelTimeout();
        timeoutTimer = new CountdownTimer();
        timeoutTimer.start(10000L, new AddTimeoutCallback(this));
    }

    public void stopConnection() {
        if (cameraDevice == null) {
            return;
        }

        cameraDevice.disconnect();
    }

    protected void cancelTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DeviceManager.removeListener(this);
        cancelTimeout();
    }

    public abstract void onAddSuccess();

    public abstract void onAddFailure();

    public abstract void onAddTimeout();
}
