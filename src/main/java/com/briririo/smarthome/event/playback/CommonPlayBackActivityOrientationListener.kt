/*
 * Watches raw device rotation in degrees. While auto-rotate is enabled, it switches the activity
 * to sensor-driven orientation once the device is held in the pose of the other screen
 * orientation, so the screen can follow the device again.
 */
package com.briririo.smarthome.event.playback

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.OrientationEventListener

/**
 * Hands rotation back to the sensor once the device is turned away from the current screen orientation.
 */
class CommonPlayBackActivityOrientationListener constructor(private val activity: CommonPlayBackActivity) :
    OrientationEventListener(activity) {

    override fun onOrientationChanged(orientation: Int) {
        // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, which is reported when the device
        // lies flat.
        if (activity.enableScreenAutoRotate() && -1 != orientation) {
            val currentOrientation = activity.currentOrientation
            val configuration = activity.resources.configuration
            // Acts only while the activity has no recorded orientation, or its recorded
            // orientation agrees with the current configuration.
            if (currentOrientation == null || currentOrientation == configuration.orientation) {
                when (configuration.orientation) {
                    Configuration.ORIENTATION_LANDSCAPE -> {
                        // In landscape, 351–359, 0–9 or 171–189 degrees count as an upright pose.
                        // For example, 5 matches and 20 does not.
                        if (orientation > 350 || orientation < 10 || orientation in 171..189) {
                            activity.requestedOrientation =
                                ActivityInfo.SCREEN_ORIENTATION_SENSOR
                        }
                    }
                    Configuration.ORIENTATION_PORTRAIT -> {
                        // In portrait, 81–99 or 261–279 degrees count as a sideways pose. For
                        // example, 90 matches and 100 does not.
                        if (orientation in 81..99 || orientation in 261..279) {
                            activity.requestedOrientation =
                                ActivityInfo.SCREEN_ORIENTATION_SENSOR
                        }
                    }
                }
            }
        }
    }
}
