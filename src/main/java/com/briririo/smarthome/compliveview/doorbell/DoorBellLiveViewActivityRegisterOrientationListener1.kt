/*
 * Watches the device's rotation angle and hands orientation control back to the sensor once the
 * physical angle lines up with the current layout orientation. This happens only while the
 * activity allows auto-rotation and the angle is known.
 */
package com.briririo.smarthome.compliveview.doorbell

import android.content.pm.ActivityInfo
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.view.OrientationEventListener

class DoorBellLiveViewActivityRegisterOrientationListener1(
    private val activity: DoorBellLiveViewActivity):OrientationEventListener(activity){
    override fun onOrientationChanged(orientation: Int){
        if(activity.enableScreenAutoRotate() && orientation != ORIENTATION_UNKNOWN){
            // Skips readings while the tracked orientation differs from the applied configuration;
            // a null tracked value does not block.
            if(activity.currentOrientation != null && activity.currentOrientation != activity.resources.configuration.orientation){
                return
            }
            // 检测实际转动方向等于横竖屏方向之一
            when(activity.resources.configuration.orientation){
                // Portrait matches within 9 degrees of upright or of upside down, so 355, 5 or 180
                // qualify and 45 does not.
                ORIENTATION_PORTRAIT ->{
                    // 竖屏
                    if (orientation in 351..359 ||
                        orientation in 0..9 ||
                        orientation in 171..189) { // 倒置竖屏
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    }
                }
                // Landscape matches 81 to 99 or 261 to 279, so 90 or 270 qualify.
                ORIENTATION_LANDSCAPE ->{
                    // 横屏
                    if (orientation in 81..99 || orientation in 261..279) {
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    }
                }
            }
        }
    }
}
