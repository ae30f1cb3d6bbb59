/*
 * Keeps user and device settings in three MMKV instances from ModuleMMKv. "device_setting" holds
 * event notifications, AI ability lists, the shared add-device list and device features.
 * "event_center" holds the indicator-light state, and "log_system" holds the log retention count,
 * the hard-codec upload flag and the debug flag. Keys are a fixed prefix plus a uid, pid or user
 * id. Parcelables go through MMkvUtil, and lists are stored as Gson JSON and read back as arrays.
 * Each getter must build the same key in the same instance as its setter.
 */
package com.briririo.api.lab.storage

import android.os.Parcelable
import android.text.TextUtils
import com.briririo.storage.mmkv.MMkvUtil
import com.briririo.storage.module.ModuleMMKv
import com.google.gson.Gson
import com.vlog.ViseLog

object MKSettingUtil {


    /**
     * 事件通知设置
     */
    fun <T : Parcelable?> putEventNotification(uid: String?, vo: T?) {
        // A null vo is passed straight to MMkvUtil rather than removed, and a null uid becomes the
        // text "null" in the key.
        MMkvUtil.getInstance().putParcelable(ModuleMMKv.getInstance().mmkv("device_setting")
                , "key_event_notification_tag_" + uid, vo)
    }

    fun <T : Parcelable?> getEventNotification(uid: String?, tClass: Class<T>, defaultValue: T? = null): T? {
        return MMkvUtil.getInstance()
                .getParcelable(ModuleMMKv.getInstance().mmkv("device_setting")
                        , "key_event_notification_tag_" + uid, tClass, defaultValue)
    }

    // AI 能力集 camera
    fun <T> getAiAbilityInfoList(uid: String?, clazz: Class<Array<T>>): Array<T>? {
        // JSON array per uid, and clazz must be an array class. Missing data gives null, and a
        // Gson error is printed and also gives null.
        return try {
            val storage = ModuleMMKv.getInstance().mmkv("device_setting")
            val cacheString = MMkvUtil.getInstance()
                    .getString(storage, "key_ai_ability_list_tag_" + uid)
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
     * Null removes the uid's entry, while an empty list is kept as "[]".
     */
    fun <T> putAiAbilityInfoList(uid: String?, aiAbilityList: List<T>?) {
        try {
            val storage = ModuleMMKv.getInstance().mmkv("device_setting")
            if (aiAbilityList == null) {
                MMkvUtil.getInstance()
                        .remove(storage, "key_ai_ability_list_tag_" + uid)
                return
            }
            val gson = Gson()
            val deviceStr = gson.toJson(aiAbilityList)
            MMkvUtil.getInstance()
                    .putString(storage, "key_ai_ability_list_tag_" + uid, deviceStr)
        } catch (e: Exception) {
            ViseLog.e(e.toString())
        }
    }

    /**
     * 获取多设备添加的共享设备列表
     */
    @JvmStatic
    fun <T> getAddProductList(clazz: Class<Array<T>>): Array<T>? {
        // Single global key, not scoped by user or device.
        return try {
            val storage = ModuleMMKv.getInstance().mmkv("device_setting")
            val cacheString = MMkvUtil.getInstance()
                    .getString(storage, "MK_ADD_DEVICE_LIST_")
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

    @JvmStatic
    fun <T> putAddProductList(deviceList: List<T>?) {
        try {
            val storage = ModuleMMKv.getInstance().mmkv("device_setting")
            // Unlike putAiAbilityInfoList, an empty list also removes the key, so
            // getAddProductList afterwards returns null rather than an empty array.
            if (deviceList == null || deviceList.isEmpty()) {
                MMkvUtil.getInstance()
                        .remove(storage, "MK_ADD_DEVICE_LIST_")
                return
            }
            val gson = Gson()
            val deviceStr = gson.toJson(deviceList)
            MMkvUtil.getInstance()
                    .putString(storage, "MK_ADD_DEVICE_LIST_", deviceStr)
        } catch (e: Exception) {
            ViseLog.e(e.toString())
        }
    }

    /**
     * 获取设备功能对象
     *
     * @param pid    所属设备pid
     */
    fun <T : Parcelable?> getSettingFeatures(pid: String, tClass: Class<T>, defaultValue: T? = null): T? {
        return MMkvUtil.getInstance()
                .getParcelable(ModuleMMKv.getInstance().mmkv("device_setting"), "MK_DEVICE_FEATURES_" + pid, tClass, defaultValue)
    }

    @JvmStatic
    fun putSettingFeatures(pid: String, value: Parcelable?) {
        val storage = ModuleMMKv.getInstance().mmkv("device_setting")
        // With an empty pid the value argument is ignored and null is written under the bare key
        // "MK_DEVICE_FEATURES_".
        if (TextUtils.isEmpty(pid)) {
            MMkvUtil.getInstance()
                    .putParcelable(storage, "MK_DEVICE_FEATURES_" + pid, null)
            return
        }
        MMkvUtil.getInstance()
                .putParcelable(storage, "MK_DEVICE_FEATURES_" + pid, value)
    }

    /**
     * 获取指示灯开关
     */
    fun getIndicatorLight(pid: String): Int {
        // Stored in "event_center", not "device_setting". The getter returns -1 when nothing is
        // stored, so callers can tell unset apart from any other stored value.
        val key = "MK_KEY_INDICATOR_LIGHT_" + pid
        val storage = ModuleMMKv.getInstance().mmkv("event_center")
        return MMkvUtil.getInstance()
                .getInt(storage, key, -1)
    }

    /**
     * 保存指示灯开关
     */
    @JvmStatic
    fun setIndicatorLight(pid: String, enable: Int) {
        val key = "MK_KEY_INDICATOR_LIGHT_" + pid
        val storage = ModuleMMKv.getInstance().mmkv("event_center")
        MMkvUtil.getInstance().putInt(storage, key, enable)
    }

    /**
     * 保存Log的最大日期数
     */
    @JvmStatic
    fun setLogMaxCounts(counts: Int) {
        // Global setting that is not scoped by user.
        val storage = ModuleMMKv.getInstance().mmkv("log_system")
        MMkvUtil.getInstance().putInt(storage, "MK_KEY_LOG_MAX_COUNT", counts)
    }

    /**
     * 获取Log的最大日期数
     */
    @JvmStatic
    fun getLogMaxCounts(): Int {
        // Defaults to 30 when nothing has been stored.
        return MMkvUtil.getInstance().getInt(ModuleMMKv.getInstance().mmkv("log_system")
                , "MK_KEY_LOG_MAX_COUNT",
                30)
    }

    /**
     * Per-user flag that reads false until putHardCodecUploaded stores true for that id.
     */
    fun getHardCodecUploaded(userId: String): Boolean {
        val key = "MK_KEY_LOG_HARD_CODEC_INFO_" + userId
        val storage = ModuleMMKv.getInstance().mmkv("log_system")
        return MMkvUtil.getInstance()
                .getBoolean(storage, key, false)
    }

    @JvmStatic
    fun putHardCodecUploaded(userId: String, isUpload: Boolean) {
        val key = "MK_KEY_LOG_HARD_CODEC_INFO_" + userId
        val storage = ModuleMMKv.getInstance().mmkv("log_system")
        MMkvUtil.getInstance()
                .putBoolean(storage, key, isUpload)
    }

    @JvmStatic
    fun isDebugAble(userId: String?): Boolean {
        // TextUtils.isEmpty treats null as empty, so a null or empty id returns false without
        // reading storage. setDebugAble has the same guard, so neither method ever touches the
        // bare "MK_KEY_LOG_DEBUG_ENABLE_" key.
        if (TextUtils.isEmpty(userId)) return false
        val key = "MK_KEY_LOG_DEBUG_ENABLE_" + userId
        val storage = ModuleMMKv.getInstance().mmkv("log_system")
        return MMkvUtil.getInstance().getBoolean(storage, key, false)
    }

    @JvmStatic
    fun setDebugAble(userId: String?, isUpload: Boolean) {
        if (TextUtils.isEmpty(userId)) return
        val key = "MK_KEY_LOG_DEBUG_ENABLE_" + userId
        val storage = ModuleMMKv.getInstance().mmkv("log_system")
        MMkvUtil.getInstance().putBoolean(storage, key, isUpload)
    }
}
