/*
 * Persists auto-unlock state in the MMKV instance "aegis_auto_unlock", which each method fetches
 * from ModuleMMKv and writes through MMkvUtil. Most entries use a fixed prefix plus the device
 * pid, so each device keeps its own worker id, switch state, away flag, distance, location and
 * geofence. The start-call flag and the unlock list use single global keys. Parcelables go through
 * MMkvUtil's parcelable methods and lists are stored as Gson JSON. The location, unlock-list and
 * geofence setters remove their key when given null. Getters fall back to false, 0.0 or null when
 * nothing is stored.
 */
package com.briririo.api.lab.storage

import android.os.Parcelable
import com.briririo.storage.mmkv.MMkvUtil
import com.briririo.storage.module.ModuleMMKv
import com.google.gson.Gson
import com.vlog.ViseLog

object MKAutoUnLockUtil {

    // 保存journey WorkID
    @JvmStatic
    fun putAutoUnLockWorkerID(
            devicePid: String?,
            wkId: String?
    ) {
        // For pid "A1" the key is "key_home_auto_unlock_work_id_A1". A null pid is concatenated as
        // the text "null", so all null-pid calls share one key.
        val key = "key_home_auto_unlock_work_id_" + devicePid
        MMkvUtil.getInstance()
                .putString(ModuleMMKv.getInstance().mmkv("aegis_auto_unlock"), key, wkId)
    }

    //获取 journey WorkID
    @JvmStatic
    fun getAutoUnLockWorkerID(devicePid: String?): String? {
        val key = "key_home_auto_unlock_work_id_" + devicePid
        return MMkvUtil.getInstance()
                .getString(ModuleMMKv.getInstance().mmkv("aegis_auto_unlock"), key, null)
    }

    //设置自动开锁开关状态
    @JvmStatic
    fun putIsAutoUnLockOpen(
            devicePid: String?,
            isOpen: Boolean? = false
    ) {
        // This prefix has no trailing underscore, so pid "A1" gives "key_home_auto_unlock_openA1".
        // getIsAutoUnLockOpen builds the same string, so the two must change together.
        val key = "key_home_auto_unlock_open" + devicePid
        MMkvUtil.getInstance()
                .putBoolean(ModuleMMKv.getInstance().mmkv("aegis_auto_unlock"), key, isOpen)
    }

    //获取自动开锁开关状态
    @JvmStatic
    fun getIsAutoUnLockOpen(devicePid: String?): Boolean {
        val key = "key_home_auto_unlock_open" + devicePid
        return MMkvUtil.getInstance()
                .getBoolean(ModuleMMKv.getInstance().mmkv("aegis_auto_unlock"), key, false)
    }

    //是否是离家状态
    @JvmStatic
    fun putAutoUnlockAwayHome(devicePid: String?, isAway: Boolean? = false) {
        // Same pattern without an underscore, for example "key_home_auto_unlock_is_away_homeA1",
        // and the getter must match it.
        val key = "key_home_auto_unlock_is_away_home" + devicePid
        MMkvUtil.getInstance()
                .putBoolean(ModuleMMKv.getInstance().mmkv("aegis_auto_unlock"), key, isAway)
    }

    @JvmStatic
    fun getAutoUnlockAwayHome(devicePid: String?): Boolean {
        val key = "key_home_auto_unlock_is_away_home" + devicePid
        return MMkvUtil.getInstance()
                .getBoolean(ModuleMMKv.getInstance().mmkv("aegis_auto_unlock"), key, false)
    }

    // 是否以及调用 onStartCall 设置了 worker
    @JvmStatic
    fun putOnStartServiceCall(isOnStartCall: Boolean? = false) {
        // Global flag shared by all devices, not scoped by pid.
        MMkvUtil.getInstance()
                .putBoolean(ModuleMMKv.getInstance().mmkv("aegis_auto_unlock"), "key_home_auto_unlock_on_start_call", isOnStartCall)
    }

    @JvmStatic
    fun getOnStartServiceCall(): Boolean {
        return MMkvUtil.getInstance()
                .getBoolean(ModuleMMKv.getInstance().mmkv("aegis_auto_unlock"), "key_home_auto_unlock_on_start_call", false)
    }


    @JvmStatic
    fun <T : Parcelable> putAutoUnLockLocation(
            devicePid: String?,
            autoUnLockLocation: T?
    ) {
        // Exceptions from fetching or writing storage are logged with ViseLog and swallowed, so
        // the caller gets no sign of failure.
        try {
            val storage = ModuleMMKv.getInstance().mmkv("aegis_auto_unlock")
            // Null clears the entry. The key here is the bare devicePid with no prefix, and
            // getAutoUnLockLocation reads that same key.
            if (autoUnLockLocation == null) {
                MMkvUtil.getInstance()
                        .remove(storage, devicePid)
                return
            }
            MMkvUtil.getInstance()
                    .putParcelable(storage, devicePid, autoUnLockLocation)
        } catch (e: Exception) {
            ViseLog.e(e.toString())
        }
    }


    @JvmStatic
    fun <T : Parcelable?> getAutoUnLockLocation(
            devicePid: String?,
            tClass: Class<T>,
            parcelable: T? = null
    ): T? {
        // Reads the bare-pid key and passes the caller's default to MMkvUtil. There is no
        // try/catch here, unlike the setter, so exceptions reach the caller.
        return MMkvUtil.getInstance()
                .getParcelable(ModuleMMKv.getInstance()
                        .mmkv("aegis_auto_unlock"),
                        devicePid, tClass, parcelable)
    }

    /**
     * clazz must be an array class such as Array<Foo>::class.java, so that Gson can rebuild the
     * JSON array written by putUnLockList. A missing string returns null, and a parse error is
     * printed and also returns null.
     */
    @JvmStatic
    fun <T> getUnLockList(clazz: Class<Array<T>>): Array<T>? {
        return try {
            val storage = ModuleMMKv.getInstance().mmkv("aegis_auto_unlock")
            val cacheString = MMkvUtil.getInstance()
                    .getString(storage, "key_home_auto_unlock_unlock_list")
            if (cacheString == null) {
                null
            } else {
                val gson = Gson()
                gson.fromJson(cacheString, clazz)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Only null removes the key. An empty list is stored as "[]" and reads back as an empty array.
     */
    @JvmStatic
    fun <T> putUnLockList(deviceList: List<T>?) {
        try {
            val storage = ModuleMMKv.getInstance().mmkv("aegis_auto_unlock")
            if (deviceList == null) {
                MMkvUtil.getInstance()
                        .remove(storage, "key_home_auto_unlock_unlock_list")
                return
            }
            val gson = Gson()
            val deviceStr = gson.toJson(deviceList)
            MMkvUtil.getInstance()
                    .putString(storage, "key_home_auto_unlock_unlock_list", deviceStr)
        } catch (e: Exception) {
            ViseLog.e(e.toString())
        }
    }


    fun getDistance(pid: String): Double {
        val key = "MK_KEY_AUTO_UNLOCK_DISTANCE_" + pid
        return MMkvUtil.getInstance()
                .getDouble(ModuleMMKv.getInstance().mmkv("aegis_auto_unlock"), key, 0.0)
    }

    fun putDistance(pid: String,
                    distance: Double) {
        val key = "MK_KEY_AUTO_UNLOCK_DISTANCE_" + pid
        MMkvUtil.getInstance().putDouble(ModuleMMKv.getInstance().mmkv("aegis_auto_unlock"), key, distance)
    }


    /**
     * Written as a Parcelable, and gutGeofence reads the same key back as a Parcelable.
     */
    @JvmStatic
    fun putGeofence(
            devicePid: String,
            geofence: Parcelable?
    ) {
        // The key is the prefix plus the pid, for example "MK_KEY_AUTO_UNLOCK_GEOFENCE_A1". Null
        // removes it, and any exception is logged and dropped.
        try {
            val storage = ModuleMMKv.getInstance().mmkv("aegis_auto_unlock")
            if (geofence == null) {
                MMkvUtil.getInstance()
                        .remove(storage, "MK_KEY_AUTO_UNLOCK_GEOFENCE_$devicePid")
                return
            }
            MMkvUtil.getInstance()
                    .putParcelable(storage, "MK_KEY_AUTO_UNLOCK_GEOFENCE_$devicePid", geofence)
        } catch (e: Exception) {
            ViseLog.e(e.toString())
        }
    }

    /**
     * 根据PID 获取Geofence
     *
     * @param devicePid 设备PID
     * @param tClass    Class
     */
    @JvmStatic
    fun <T : Parcelable> gutGeofence(devicePid: String, tClass: Class<T>): T? {
        // A read failure is printed and returns null, the same result as a missing entry.
        return try {
            val storage = ModuleMMKv.getInstance().mmkv("aegis_auto_unlock")
            MMkvUtil.getInstance()
                    .getParcelable(storage, "MK_KEY_AUTO_UNLOCK_GEOFENCE_$devicePid", tClass, null)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
