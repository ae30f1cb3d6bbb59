/*
 * Declares typed put and get operations over an MMKV store that the caller passes into every call,
 * so one implementation can serve several stores. Each value type gets a put taking a nullable
 * value and a get taking a fallback, plus contains and remove for any key. initalize receives the
 * Application, and three getters declare null as their default fallback.
 */
package com.briririo.storage.mmkv

import android.app.Application
import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * mmkv的序列化存储
 */
interface IMMkv {
    fun initalize(application: Application)

    fun putParcelable(kv: MMKV, key: String?, value: Parcelable?)

    /**
     * T is bounded by a nullable Parcelable, so the fallback may itself be null.
     */
    fun <T : Parcelable?> getParcelable(kv: MMKV, key: String?, tClass: Class<T>?, defaultValue: T): T?

    fun <T : Parcelable?> getParcelable(kv: MMKV, key: String?, tClass: Class<T>?): T

    fun putInt(kv: MMKV, key: String?, value: Int?)

    fun getInt(kv: MMKV, key: String?, defaultValue: Int): Int

    fun putString(kv: MMKV, key: String?, value: String?)

    /**
     * Leaving out defaultValue passes null as the fallback.
     */
    fun getString(kv: MMKV, key: String?, defaultValue: String? = null): String?

    fun putBoolean(kv: MMKV, key: String?, value: Boolean?)

    fun getBoolean(kv: MMKV, key: String?, defaultValue: Boolean): Boolean

    fun putFloat(kv: MMKV, key: String?, value: Float?)

    fun getFloat(kv: MMKV, key: String?, defaultValue: Float): Float

    fun putDouble(kv: MMKV, key: String?, value: Double?)

    fun getDouble(kv: MMKV, key: String?, defaultValue: Double): Double

    fun putLong(kv: MMKV, key: String?, value: Long?)

    fun getLong(kv: MMKV, key: String?, defaultValue: Long): Long

    fun putBytesArray(kv: MMKV, key: String?, value: ByteArray?)

    /**
     * Leaving out defaultValue passes null as the fallback.
     */
    fun getBytesArray(kv: MMKV, key: String?, defaultValue: ByteArray? = null): ByteArray?

    fun putStringSet(kv: MMKV, key: String?, value: Set<String?>?)

    /**
     * The set's elements are declared nullable here, while BriririoStorage's string sets hold only
     * non-null strings.
     */
    fun getStringSet(kv: MMKV, key: String?, defaultValue: Set<String?>? = null): Set<String?>?

    fun contains(kv: MMKV, key: String?): Boolean

    fun remove(kv: MMKV, key: String?)
}
