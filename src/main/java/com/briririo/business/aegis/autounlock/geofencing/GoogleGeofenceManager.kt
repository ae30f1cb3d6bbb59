/*
 * Registers and removes three Google Play services geofences (enter, exit and dwell) around a
 * location saved for a device pid, and reports each outcome through optional success and failure
 * listeners. initGeofence must run first, since it stores the activity and client that every other
 * call checks; until then each call fails with "GeofencingClient not initialize". addGeofences
 * checks the pid, the location permissions and the saved location, then removes any fences already
 * registered for that pid. Only after that removal succeeds does addNewGeofences build the new
 * fences and register them with a broadcast PendingIntent that carries the location model. Every
 * failure is logged to ViseLog and to the app panel, and is then passed to the failure listener.
 */
package com.briririo.business.aegis.autounlock.geofencing

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import com.briririo.api.lab.storage.MKAutoUnLockUtil
import com.briririo.common.LibApplication
import com.briririo.smarthome.data.AegisLocationModel
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.vlog.ViseLog

/**
 * Fences built here never expire, so they stay registered with Play services until they are
 * removed through removeGeofences or removeGeofencesByPid.
 */
class GoogleGeofenceManager {
    /**
     * Stays null until initGeofence runs, and every public method checks it before use.
     */
    private var mGeofencingClient: GeofencingClient? = null
    /**
     * Holds the last PendingIntent built by getGeofencePendingIntent; it is assigned and returned
     * only there.
     */
    private var mGeofencePendingIntent: PendingIntent? = null
    /**
     * The activity is kept for the lifetime of this instance and supplies the application context
     * for the permission checks.
     */
    private var mActivity: Activity? = null
    private var mLibApplication: LibApplication? = null

    companion object {
        /**
         * The loitering delay is in milliseconds and applies only to the dwell fence, which fires
         * after the device stays inside for 10000 ms, that is 10 s.
         */
        const val LOITERING_DELAY = 10000
        /**
         * The request id is a prefix plus the pid, so pid "A1" gives "enter_A1", "exit_A1" and
         * "dwell_A1". addGeofences and removeGeofencesByPid build the same three ids, so both must
         * use these prefixes.
         */
        const val ID_ENTER = "enter_"
        const val ID_EXIT = "exit_"
        const val ID_DWELL = "dwell_"
    }

    /**
     * Must be called before any other method, because the client and activity it stores are
     * checked there and calls fail without them.
     */
    fun initGeofence(activity: Activity) {
        mActivity = activity
        mGeofencingClient = LocationServices.getGeofencingClient(activity)
        mLibApplication = LibApplication.getInstance()
    }

    /**
     * 添加地理围栏
     * @param pid 设备pid
     * @param radius 地理围栏半径
     * @param onSuccessListener add gfc success callback
     * @param onFailureListener add gfc failed callback
     */
    @SuppressLint("MissingPermission")
    fun addGeofences(
        pid: String?,
        radius: Float?,
        onSuccessListener: OnSuccessListener<Any>?,
        onFailureListener: OnFailureListener?
    ) {
        // TextUtils.isEmpty is true for both null and "", so pid is non-null past this check,
        // which the pid!! below relies on.
        if (TextUtils.isEmpty(pid)) {
            onFailureListener?.onFailure(Exception("pid is empty"))
            ViseLog.e("addGeofences: pid is empty")
            mLibApplication?.logToPannel("addGeofences: pid is empty")
            return
        }
        // The mutable properties are copied into locals so Kotlin can smart-cast them to non-null
        // after the check.
        val context = mActivity
        val client = mGeofencingClient

        if (client == null || context == null) {
            ViseLog.e("GeofencingClient not initialize")
            mLibApplication?.logToPannel("GeofencingClient not initialize")
            onFailureListener?.onFailure(Exception("GeofencingClient not initialize"))
            return
        }

        //Location permission check
        val fineLocationPermission = ActivityCompat.checkSelfPermission(
            context.applicationContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // Both fine and background location must be granted; if either is denied, the listener
        // gets an exception and the client is not called.
        if (fineLocationPermission != PackageManager.PERMISSION_GRANTED) {
            ViseLog.e("ACCESS_FINE_LOCATION permission dine")
            mLibApplication?.logToPannel("ACCESS_FINE_LOCATION permission dine")
            onFailureListener?.onFailure(Exception("ACCESS_FINE_LOCATION permission dine"))
            return
        }

        val backgroundLocationPermission = ActivityCompat.checkSelfPermission(
            context.applicationContext,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
        if (backgroundLocationPermission != PackageManager.PERMISSION_GRANTED) {
            ViseLog.e("ACCESS_BACKGROUND_LOCATION permission dine")
            mLibApplication?.logToPannel("ACCESS_BACKGROUND_LOCATION permission dine")
            onFailureListener?.onFailure(Exception("ACCESS_BACKGROUND_LOCATION permission dine"))
            return
        }

        // Reads the location stored for this pid and returns the null default when nothing has
        // been saved.
        val location = MKAutoUnLockUtil.getAutoUnLockLocation(
            pid,
            AegisLocationModel::class.java,
            null
        )

        if (location == null) {
            ViseLog.e("Location information not found, please call MKAutoUnLockUtil.getAutoUnLockLocation to save the location first")
            mLibApplication?.logToPannel("Location information not found, please call MKAutoUnLockUtil.getAutoUnLockLocation to save the location first")
            onFailureListener?.onFailure(Exception("Location information not found"))
            return
        }

        // The model's coordinates are nullable; checking them here keeps the !! conversions in
        // addNewGeofences from throwing on this path.
        if (location.latitude == null || location.longitude == null) {
            ViseLog.e("latitude or longitude cannot be null")
            mLibApplication?.logToPannel("latitude or longitude cannot be null")
            onFailureListener?.onFailure(Exception("latitude or longitude cannot be null"))
            return
        }

        //Set radius, default 200 meters
        val radiusMeter =
            if (radius != null && radius > 0) radius else 200f

        val geofencesID = ArrayList<String>()
        geofencesID.add(ID_ENTER + pid)
        geofencesID.add(ID_EXIT + pid)
        geofencesID.add(ID_DWELL + pid)

        // Removing first means a repeated call for the same pid replaces its fences. The add runs
        // only inside the success callback, so if removal fails, no new fences are added and only
        // the failure is forwarded.
        client.removeGeofences(geofencesID)?.run {
            addOnSuccessListener {
                ViseLog.i("remove geofence success, now continue to add a new geofence")
                mLibApplication?.logToPannel("remove geofence success, now continue to add a new geofence")
                // This runs later from the task callback; the caller's listeners are passed
                // through so the add result reaches them.
                addNewGeofences(
                    location,
                    pid!!,
                    radiusMeter,
                    context.applicationContext,
                    onSuccessListener,
                    onFailureListener
                )
            }

            addOnFailureListener {
                ViseLog.i("remove geofence failed")
                mLibApplication?.logToPannel("remove geofence failed")
                onFailureListener?.onFailure(it)
            }
        }
    }

    /**
     * 移除当前PID相关的gfc
     * @param pid
     * @param onSuccessListener
     * @param onFailureListener
     */
    fun removeGeofencesByPid(
        pid: String?,
        onSuccessListener: OnSuccessListener<Any>?,
        onFailureListener: OnFailureListener?
    ) {
        // Only null is rejected here, so an empty string goes on and builds the bare prefixes as
        // ids.
        if (pid == null) {
            ViseLog.e("pid is empty")
            mLibApplication?.logToPannel("pid is empty")
            onFailureListener?.onFailure(Exception("pid is empty"))
            return
        }

        val geofencesID = ArrayList<String>()
        geofencesID.add(ID_ENTER + pid)
        geofencesID.add(ID_EXIT + pid)
        geofencesID.add(ID_DWELL + pid)

        // Delegates so that the init and permission checks in removeGeofences apply to this call
        // as well.
        removeGeofences(geofencesID, onSuccessListener, onFailureListener)
    }

    /**
     * 移除地理围栏
     * @param geofenceList 地理围栏 ID 列表
     * @param onSuccessListener
     * @param onFailureListener
     */
    @SuppressLint("MissingPermission")
    fun removeGeofences(
        geofenceList: List<String>,
        onSuccessListener: OnSuccessListener<Any>?,
        onFailureListener: OnFailureListener?
    ) {
        // Uses the same init guard as addGeofences, copying into locals for the smart cast.
        val context = mActivity
        val client = mGeofencingClient

        if (client == null || context == null) {
            ViseLog.e("GeofencingClient not initialize")
            mLibApplication?.logToPannel("GeofencingClient not initialize")
            onFailureListener?.onFailure(Exception("GeofencingClient not initialize"))
            return
        }

        //Location permission check
        val fineLocationPermission = ActivityCompat.checkSelfPermission(
            context.applicationContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        if (fineLocationPermission != PackageManager.PERMISSION_GRANTED) {
            ViseLog.e("ACCESS_FINE_LOCATION permission dine")
            mLibApplication?.logToPannel("ACCESS_FINE_LOCATION permission dine")
            onFailureListener?.onFailure(Exception("ACCESS_FINE_LOCATION permission dine"))
            return
        }

        val backgroundLocationPermission = ActivityCompat.checkSelfPermission(
            context.applicationContext,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
        if (backgroundLocationPermission != PackageManager.PERMISSION_GRANTED) {
            ViseLog.e("ACCESS_BACKGROUND_LOCATION permission dine")
            mLibApplication?.logToPannel("ACCESS_BACKGROUND_LOCATION permission dine")
            onFailureListener?.onFailure(Exception("ACCESS_BACKGROUND_LOCATION permission dine"))
            return
        }

        // On success, the removal task's result is passed unchanged to the caller's listener.
        client.removeGeofences(geofenceList)?.run {
            addOnSuccessListener {
                ViseLog.i("Remove geofence success")
                mLibApplication?.logToPannel("Remove geofence success")
                onSuccessListener?.onSuccess(it)
            }

            addOnFailureListener {
                ViseLog.i("Remove geofence failed")
                mLibApplication?.logToPannel("Remove geofence failed")
                onFailureListener?.onFailure(it)
            }
        }
    }

    /**
     * Reached only from the removal success callback in addGeofences; the location given here has
     * already passed the null-coordinate check.
     */
    @SuppressLint("MissingPermission")
    private fun addNewGeofences(
        smartLockLocationModel: AegisLocationModel,
        pid: String,
        radiusMeter: Float,
        context: Context,
        onSuccessListener: OnSuccessListener<Any>?,
        onFailureListener: OnFailureListener?
    ) {
        ViseLog.i("Geofence latitude ${smartLockLocationModel.latitude}, longitude ${smartLockLocationModel.longitude}")

        // The init and permission checks are repeated because this runs from a callback, after the
        // earlier checks in addGeofences.
        val activity = mActivity
        val client = mGeofencingClient

        if (client == null || activity == null) {
            ViseLog.e("GeofencingClient not initialize")
            mLibApplication?.logToPannel("GeofencingClient not initialize")
            onFailureListener?.onFailure(Exception("GeofencingClient not initialize"))
            return
        }

        //Location permission check
        val fineLocationPermission = ActivityCompat.checkSelfPermission(
            activity.applicationContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        if (fineLocationPermission != PackageManager.PERMISSION_GRANTED) {
            ViseLog.e("ACCESS_FINE_LOCATION permission dine")
            mLibApplication?.logToPannel("ACCESS_FINE_LOCATION permission dine")
            onFailureListener?.onFailure(Exception("ACCESS_FINE_LOCATION permission dine"))
            return
        }

        val backgroundLocationPermission = ActivityCompat.checkSelfPermission(
            activity.applicationContext,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
        if (backgroundLocationPermission != PackageManager.PERMISSION_GRANTED) {
            ViseLog.e("ACCESS_BACKGROUND_LOCATION permission dine")
            mLibApplication?.logToPannel("ACCESS_BACKGROUND_LOCATION permission dine")
            onFailureListener?.onFailure(Exception("ACCESS_BACKGROUND_LOCATION permission dine"))
            return
        }

        // Three fences share one centre and radius but each watches one transition type, and the
        // pid in each request id ties its events back to the device.
        val geofenceEnter = buildGeofence(
            ID_ENTER + pid,
            smartLockLocationModel.latitude!!.toDouble(),
            smartLockLocationModel.longitude!!.toDouble(),
            radiusMeter,
            Geofence.GEOFENCE_TRANSITION_ENTER
        )

        val geofenceExit = buildGeofence(
            ID_EXIT + pid,
            smartLockLocationModel.latitude!!.toDouble(),
            smartLockLocationModel.longitude!!.toDouble(),
            radiusMeter,
            Geofence.GEOFENCE_TRANSITION_EXIT
        )

        val geofenceDwell = buildGeofence(
            ID_DWELL + pid,
            smartLockLocationModel.latitude!!.toDouble(),
            smartLockLocationModel.longitude!!.toDouble(),
            radiusMeter,
            Geofence.GEOFENCE_TRANSITION_DWELL
        )

        // With INITIAL_TRIGGER_ENTER, a device already inside the circle at registration gets an
        // ENTER event at once, while the exit and dwell fences do not fire on registration.
        val geofencingRequest = GeofencingRequest
            .Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            .addGeofence(geofenceEnter)
            .addGeofence(geofenceExit)
            .addGeofence(geofenceDwell)
            .build()

        // The PendingIntent is built from the current location model, so the receiver gets the
        // coordinates these fences were created with.
        client.addGeofences(
            geofencingRequest,
            getGeofencePendingIntent(context, smartLockLocationModel)
        )?.run {
            addOnSuccessListener {
                ViseLog.i("Add geofence success")
                mLibApplication?.logToPannel("Add geofence success")
                onSuccessListener?.onSuccess(it)
            }

            addOnFailureListener {
                ViseLog.e("Add geofence failed : ${it.message}")
                mLibApplication?.logToPannel("Add geofence failed : ${it.message}")
                onFailureListener?.onFailure(it)
            }
        }
    }

    /**
     * Builds one circular fence with its radius in meters that never expires; the caller's
     * transition type decides what the fence reports.
     */
    private fun buildGeofence(
        id: String, latitude: Double,
        longitude: Double, radius: Float, transitionType: Int
    ): Geofence {
        val builder = Geofence.Builder()
            .setRequestId(id)
            .setCircularRegion(
                latitude, longitude, radius
            )
            .setTransitionTypes(transitionType)
            //Default never expires
            .setExpirationDuration(Geofence.NEVER_EXPIRE)

        // The loitering delay is set only for dwell fences, since only the dwell transition uses
        // it.
        if(transitionType == Geofence.GEOFENCE_TRANSITION_DWELL) {
            builder.setLoiteringDelay(LOITERING_DELAY)
        }

        return builder.build()
    }

    private fun getGeofencingRequest(geofence: Geofence): GeofencingRequest {
        val builder = GeofencingRequest.Builder()
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL)
        builder.addGeofence(geofence)
        return builder.build()
    }

    private fun getGeofencePendingIntent(
        context: Context,
        aegisLocationModel: AegisLocationModel
    ): PendingIntent {
        // The intent names GeofenceBroadcastReceiver directly, and the model travels with it under
        // the "location_model" key.
        val intent = Intent(context, GeofenceBroadcastReceiver::class.java)
        intent.putExtra("location_model", aegisLocationModel)
        // FLAG_MUTABLE is required from Android S onward because Play services fills in the
        // geofencing event extras when it fires this intent; an immutable intent would arrive
        // without them. The request code is taken from the location model, so each location gets
        // its own PendingIntent and its "location_model" extra is kept for its own fences.
        val requestCode = aegisLocationModel.hashCode()
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code, so registering the same location again refreshes its attached model.
        mGeofencePendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(
                    context,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
            } else {
                PendingIntent.getBroadcast(
                    context,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        // The !! cannot fail here, since both branches above have just assigned the field.
        return mGeofencePendingIntent!!
    }
}
