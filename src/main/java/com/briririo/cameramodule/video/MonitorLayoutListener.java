/*
 * Compares the laid-out size with the previous one and calls the Monitor's surfaceChanged, with
 * its SurfaceView's holder and PixelFormat.UNKNOWN, only on a change.
 */
package com.briririo.cameramodule.video;

import android.graphics.PixelFormat;
import android.view.View;

/**
 * Fits the video area of a Monitor again when the Monitor is laid out at a new size.
 */
class MonitorLayoutListener implements View.OnLayoutChangeListener {

    private final Monitor monitor;

    MonitorLayoutListener(Monitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int width = right - left;
        int height = bottom - top;
        // A move without a resize is ignored: (0,0,640,360) to (10,0,650,360) keeps width 640 and
        // height 360.
        if (width != oldRight - oldLeft || height != oldBottom - oldTop) {
            monitor.surfaceChanged(monitor.surfaceView.getHolder(), PixelFormat.UNKNOWN, width, height);
        }
    }
}
