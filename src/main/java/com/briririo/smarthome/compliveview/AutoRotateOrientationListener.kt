/*
 * Lets the live view return to sensor-driven rotation after a forced orientation. When the
 * activity allows auto-rotate, it waits until the device is physically held near the orientation
 * the screen already shows, then sets requestedOrientation to SCREEN_ORIENTATION_SENSOR.
 */
package com.briririo.smarthome.compliveview

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.OrientationEventListener

class AutoRotateOrientationListener(val activity: BaseLiveViewActivity) : OrientationEventListener(activity) {

    override fun onOrientationChanged(orientation: Int) {
        if (activity.enableScreenAutoRotate()) {
            if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                return
            }
            // If currentOrientation is set but the configuration has not switched to it yet, the
            // lock is kept so a pending rotation is not undone.
            if (activity.currentOrientation != null) {
                if (activity.currentOrientation != activity.resources.configuration.orientation) {
                    return
                }
            }
            // Hand control back to the sensor once the device is held close to the current orientation
            when (activity.resources.configuration.orientation) {
                // Example: in portrait, readings 351–359, 0–9 or 171–189 degrees release the lock;
                // 45 degrees does not.
                Configuration.ORIENTATION_PORTRAIT -> if (orientation > 350 || orientation < 10 || orientation in 171..189) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                }
                Configuration.ORIENTATION_LANDSCAPE -> if (orientation in 81..99 || orientation in 261..279) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                }
            }
        }
    }
}
