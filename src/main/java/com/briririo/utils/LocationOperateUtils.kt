/*
 * Checks whether device location is switched on and opens the system screen that switches it.
 */
package com.briririo.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.core.location.LocationManagerCompat

/**
 * Whether the phone's location service is on, and the way to its settings page.
 */
object LocationOperateUtils {

    @JvmStatic
    fun isLocationServiceEnable(context: Context): Boolean {
        // A missing service is treated as disabled.
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            ?: return false
        // LocationManagerCompat picks the check the running Android version supports.
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    /**
     * Opens the system location settings; the result comes back to the activity with requestCode.
     */
    @JvmStatic
    fun gotoOpenLocationServiceSetting(activity: Activity, requestCode: Int) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // Nothing here reads the settings screen's answer. Whether location is now on is known
        // only by calling isLocationServiceEnable again.
        activity.startActivityForResult(intent, requestCode)
    }
}
