/*
 * Offers one shared object whose calls forward to whichever IStorage the caller passes in. It
 * holds no store itself, so the same instance serves any number of stores, and per-type behaviour
 * such as deletion on null or the fallback on missing keys comes from that storage. getInstance
 * builds the instance on first use. Two calls add their own logic: getStringSet replaces a null
 * result with the caller's fallback, and remove forwards only for a non-null key that contains
 * reports present.
 */
package com.briririo.storage.mmkv

import android.os.Parcelable
import com.briririo.storage.IStorage
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * The private constructor leaves getInstance as the only way to obtain an instance.
 */
class MMkvUtil private constructor() {
    fun putParcelable(kv: IStorage, key: String?, value: Parcelable?) {
        kv.putParcelable(key, value)
    }

    fun <T : Parcelable?> getParcelable(kv: IStorage, key: String?, tClass: Class<T>, defaultValue: T?): T? {
        return kv.getParcelable(key, tClass, defaultValue)
    }

    fun <T : Parcelable?> getParcelable(kv: IStorage, key: String?, tClass: Class<T>): T? {
        return kv.getParcelable(key, tClass)
    }

    fun putInt(kv: IStorage, key: String?, value: Int?) {
        kv.putInt(key, value)
    }

    fun getInt(kv: IStorage, key: String?, defaultValue: Int): Int {
        return kv.getInt(key, defaultValue)
    }

    fun putString(kv: IStorage, key: String?, value: String?) {
        kv.putString(key, value)
    }

    /**
     * Leaving out defaultValue passes null as the fallback.
     */
    fun getString(kv: IStorage, key: String?, defaultValue: String? = null): String? {
        return kv.getString(key, defaultValue)
    }

    fun putBoolean(kv: IStorage, key: String?, value: Boolean?) {
        kv.putBoolean(key, value)
    }

    fun getBoolean(kv: IStorage, key: String?, defaultValue: Boolean): Boolean {
        return kv.getBoolean(key, defaultValue)
    }

    fun putFloat(kv: IStorage, key: String?, value: Float?) {
        kv.putFloat(key, value)
    }

    fun getFloat(kv: IStorage, key: String?, defaultValue: Float): Float {
        return kv.getFloat(key, defaultValue)
    }

    fun putDouble(kv: IStorage, key: String?, value: Double?) {
        kv.putDouble(key, value)
    }

    fun getDouble(kv: IStorage, key: String?, defaultValue: Double): Double {
        return kv.getDouble(key, defaultValue)
    }

    fun putLong(kv: IStorage, key: String?, value: Long?) {
        kv.putLong(key, value)
    }

    fun getLong(kv: IStorage, key: String?, defaultValue: Long): Long {
        return kv.getLong(key, defaultValue)
    }

    fun putBytesArray(kv: IStorage, key: String?, value: ByteArray?) {
        kv.putBytesArray(key, value)
    }

    fun getBytesArray(kv: IStorage, key: String?, defaultValue: ByteArray? = null): ByteArray? {
        return kv.getBytesArray(key, defaultValue)
    }

    fun putStringSet(kv: IStorage, key: String?, value: Set<String>?) {
        kv.putStringSet(key, value)
    }

    /**
     * Whatever the storage returns, a null result is swapped for defaultValue, so a non-null
     * fallback is never replaced by null.
     */
    fun getStringSet(kv: IStorage, key: String?, defaultValue: MutableSet<String>? = null): MutableSet<String>? {
        val stringSet = kv.getStringSet(key, defaultValue)
        return stringSet ?: defaultValue
    }

    fun contains(kv: IStorage, key: String?): Boolean {
        return kv.contains(key)
    }

    fun remove(kv: IStorage, key: String?) {
        // contains runs first, so an absent key makes no remove call; the non-null check is needed
        // as well because contains accepts a null key.
        if (contains(kv, key) && key != null) {
            kv.remove(key)
        }
    }

    companion object {
        /**
         * lateinit, so it must be reached through getInstance, which checks isInitialized before
         * reading it.
         */
        private lateinit var instance: MMkvUtil

        @JvmField
        var mStorage: MMkvUtil? = null

        // Lazily creates the shared instance with double-checked locking
        @JvmStatic
        fun getInstance(): MMkvUtil {
            // The outer check skips the lock once the instance exists; the inner check stops two
            // threads that both passed the outer check from each building an instance.
            if (!::instance.isInitialized) {
                synchronized(MMkvUtil::class.java) {
                    if (!::instance.isInitialized) {
                        instance = MMkvUtil()
                    }
                }
            }
            return instance
        }
    }
}
