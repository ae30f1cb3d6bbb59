/*
 * Handles geofence broadcasts from Google Play location services. It parses the intent into a
 * GeofencingEvent and stops on a null or failed event. For enter (1) or exit (2) transitions it
 * reads an AegisLocationModel extra and reports whether auto-unlock is switched on for that
 * model's pid. No lock action is taken here; each outcome is only sent through log() to ViseLog
 * and the application's log panel.
 */
package com.briririo.business.aegis.autounlock.geofencing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.briririo.api.lab.storage.MKAutoUnLockUtil
import com.briririo.common.LibApplication
import com.briririo.smarthome.data.AegisLocationModel
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import com.vlog.ViseLog

/**
 * Receives geofence transitions and logs whether auto-unlock is enabled for the device.
 */

class GeofenceBroadcastReceiver : BroadcastReceiver() {

    private var mLibApplication: LibApplication? = null

    override fun onReceive(context: Context, intent: Intent) {
        val geofencingEvent = GeofencingEvent.fromIntent(intent)
        // The instance is set before the first log() call, so early failures also reach the panel.
        mLibApplication = LibApplication.getInstance()
        if (geofencingEvent == null) {
            log("geofencingEvent is empty")
            return
        } else if (geofencingEvent.hasError()) {
            // Turns the numeric error code into a readable status name for the log.
            val errorMessage = GeofenceStatusCodes.getStatusCodeString(geofencingEvent.errorCode)
            log(errorMessage)
            return
        } else {
            val transitionType = geofencingEvent.geofenceTransition
            log("Event: " + getEvent(transitionType))
            // With no else branch, a dwell (4) or any other transition is named by getEvent and
            // then ignored.
            when (transitionType) {
                1, 2 -> if (intent.hasExtra("location_model")) {
                    // Returns null when the extra is absent or of another type, so the pid passed
                    // below can be null.
                    val locationModel = intent.getParcelableExtra<AegisLocationModel>("location_model")
                    ViseLog.i("location_model: $locationModel")
                    mLibApplication?.logToPannel("Receiver: $locationModel")
                    if (MKAutoUnLockUtil.getIsAutoUnLockOpen(locationModel?.pid)) {
                        log("设备开启了自动开锁: " + locationModel?.deviceName)
                        // When auto-unlock is on, the panel gets this message twice: once prefixed
                        // by log() and once bare.
                        mLibApplication?.logToPannel("设备开启了自动开锁: " + locationModel?.deviceName)
                    } else {
                        log("设备没开启自动开锁: " + locationModel?.deviceName)
                    }
                    ViseLog.i(geofencingEvent.triggeringGeofences)
                } else {
                    log("不处理无参数事件")
                }
            }
        }
    }

    /**
     * Maps a [Geofence] transition type to its name.
     *
     * @return name of the event
     */
    private fun getEvent(geofenceTransition: Int?): String {
        when (geofenceTransition) {
            Geofence.GEOFENCE_TRANSITION_ENTER -> return "GEOFENCE_TRANSITION_ENTER"
            Geofence.GEOFENCE_TRANSITION_EXIT -> return "GEOFENCE_TRANSITION_EXIT"
            Geofence.GEOFENCE_TRANSITION_DWELL -> return "GEOFENCE_TRANSITION_DWELL"
            else -> return "unknown event"
        }
    }


    /**
     * Logs to ViseLog and the application's log panel.
     */
    private fun log(msg: String, isUpload: Boolean? = false) {
        ViseLog.i("GeofenceReceiver:$msg")
        mLibApplication?.logToPannel("GeofenceReceiver:$msg")
        if (isUpload == true) {
        }
    }
}
