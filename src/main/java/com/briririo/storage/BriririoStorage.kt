/*
 * Wraps one encrypted MMKV store behind IStorage, with a put and get pair for Parcelables, ints,
 * strings, booleans, floats, doubles, longs, byte arrays and string sets. The store is opened once
 * in the constructor and shared by every method, so nothing else has to be called first. Writes
 * reject a bad key with a log line, treat a null value as a request to delete the key, and
 * otherwise encode the value. Reads hand back the caller's fallback unless the key is present, and
 * only then ask MMKV to decode it.
 */
package com.briririo.storage

import android.os.Parcelable
import android.text.TextUtils
import com.tencent.mmkv.MMKV
import com.vlog.ViseLog

class BriririoStorage : IStorage {
    /**
     * The store behind every method. It is declared nullable, so each method checks it and does
     * nothing, or returns its fallback, when it is null; being a val lets that check smart-cast
     * it.
     */
    private val kv: MMKV?

    constructor(cryptKey: String) {
        // Opens the MMKV store named cryptKey in single-process mode, encrypted with cryptKey, so
        // each name has its own store.
        kv = MMKV.mmkvWithID(cryptKey, MMKV.SINGLE_PROCESS_MODE, cryptKey)
    }

    /**
     * An empty or null key is logged and ignored. A null value deletes the key, and anything else
     * is encoded under the key, replacing any earlier value of any type.
     */
    override fun putParcelable(key: String?, value: Parcelable?) {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
        } else if (kv != null) {
            if (value == null) {
                // Removal and its log line happen only for a key that was really stored, so
                // clearing an unknown key is silent.
                if (kv.containsKey(key)) {
                    kv.removeValueForKey(key)
                    ViseLog.i("Key $key value has been removed")
                }
            } else {
                kv.encode(key, value)
            }
        }
    }

    /**
     * An absent key yields defaultValue. defaultValue is only passed on to MMKV
     * when the key exists but cannot be decoded.
     */
    override fun <T : Parcelable> getParcelable(key: String?, tClass: Class<T>, defaultValue: T?): T? {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
        } else if (kv != null && kv.containsKey(key)) {
            return kv.decodeParcelable(key, tClass, defaultValue)
        }
        return defaultValue
    }

    /**
     * No fallback exists here, so an empty key, a null store and an absent key all come back as
     * null, just like a stored value that cannot be decoded.
     */
    override fun <T : Parcelable> getParcelable(key: String?, tClass: Class<T>): T? {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
        } else if (kv != null && kv.containsKey(key)) {
            return kv.decodeParcelable(key, tClass)
        }
        return null
    }

    /**
     * A null value removes the entry: after putInt("count", 5) then putInt("count", null),
     * getInt("count", 0) returns 0 again.
     */
    override fun putInt(key: String?, value: Int?) {
        if (null == key) {
            ViseLog.e("MMkv key cannot be null or empty")
        } else if (kv != null) {
            if (null == value) {
                if (kv.containsKey(key)) {
                    kv.removeValueForKey(key)
                    ViseLog.i("Key $key value has been removed")
                }
            } else {
                kv.encode(key, value)
            }
        }
    }

    /**
     * Returns defaultValue unchanged for an empty key, a missing store or an absent key. For example,
     * getInt("count", 0) returns 0 before anything was written.
     */
    override fun getInt(key: String?, defaultValue: Int): Int {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
        } else if (kv != null && kv.containsKey(key)) {
            // defaultValue is passed on here too, as MMKV's own fallback for a key it holds but
            // cannot read as an int.
            return kv.decodeInt(key, defaultValue)
        }
        return defaultValue
    }

    /**
     * Only null counts as deletion: putString("name", "") stores the empty string, and
     * getString("name", "x") then returns "" rather than "x".
     */
    override fun putString(key: String?, value: String?) {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
        } else if (kv != null) {
            if (value == null) {
                if (kv.containsKey(key)) {
                    kv.removeValueForKey(key)
                    ViseLog.i("Key $key value has been removed")
                }
            } else {
                kv.encode(key, value)
            }
        }
    }

    /**
     * Unlike the Parcelable getter without a fallback, an absent key returns the supplied defaultValue rather than
     * null.
     */
    override fun getString(key: String?, defaultValue: String?): String? {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
        } else if (kv != null && kv.containsKey(key)) {
            return kv.decodeString(key, defaultValue)
        }
        return defaultValue
    }

    /**
     * Only a null Boolean deletes the key; false is stored like any other value.
     */
    override fun putBoolean(key: String?, value: Boolean?) {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
        } else if (kv != null) {
            if (null == value) {
                if (kv.containsKey(key)) {
                    kv.removeValueForKey(key)
                    ViseLog.i("Key $key value has been removed")
                }
            } else {
                kv.encode(key, value)
            }
        }
    }

    /**
     * A missing key returns defaultValue. Stored false and absent can only be told apart with contains.
     */
    override fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
        } else if (kv != null && kv.containsKey(key)) {
            return kv.decodeBool(key, defaultValue)
        }
        return defaultValue
    }

    override fun putFloat(key: String?, value: Float?) {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
        } else if (kv != null) {
            if (null == value) {
                if (kv.containsKey(key)) {
                    kv.removeValueForKey(key)
                    ViseLog.i("Key $key value has been removed")
                }
            } else {
                kv.encode(key, value)
            }
        }
    }

    /**
     * For example, getFloat("ratio", 1f) returns 1f until a float is stored under "ratio".
     */
    override fun getFloat(key: String?, defaultValue: Float): Float {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
        } else if (kv != null && kv.containsKey(key)) {
            return kv.decodeFloat(key, defaultValue)
        }
        return defaultValue
    }

    /**
     * Same write rule as the other types: null deletes and any other double, NaN included, is
     * encoded.
     */
    override fun putDouble(key: String?, value: Double?) {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
        } else if (kv != null) {
            if (null == value) {
                if (kv.containsKey(key)) {
                    kv.removeValueForKey(key)
                    ViseLog.i("Key $key value has been removed")
                }
            } else {
                kv.encode(key, value)
            }
        }
    }

    /**
     * An empty key, a null store or an absent key all return defaultValue unchanged.
     */
    override fun getDouble(key: String?, defaultValue: Double): Double {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
        } else if (kv != null && kv.containsKey(key)) {
            return kv.decodeDouble(key, defaultValue)
        }
        return defaultValue
    }

    /**
     * A null Long deletes the key; zero is stored as a real value.
     */
    override fun putLong(key: String?, value: Long?) {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
        } else if (kv != null) {
            if (null == value) {
                if (kv.containsKey(key)) {
                    kv.removeValueForKey(key)
                    ViseLog.i("Key $key value has been removed")
                }
            } else {
                kv.encode(key, value)
            }
        }
    }

    /**
     * Falls back to defaultValue exactly as getDouble does.
     */
    override fun getLong(key: String?, defaultValue: Long): Long {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
        } else if (kv != null && kv.containsKey(key)) {
            return kv.decodeLong(key, defaultValue)
        }
        return defaultValue
    }

    /**
     * A null array deletes the key, while an empty array is not null and is stored as an entry of
     * its own.
     */
    override fun putBytesArray(key: String?, value: ByteArray?) {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
        } else if (kv != null) {
            if (null == value) {
                if (kv.containsKey(key)) {
                    kv.removeValueForKey(key)
                    ViseLog.i("Key $key value has been removed")
                }
            } else {
                kv.encode(key, value)
            }
        }
    }

    /**
     * bytes is the fallback, and the same array object is returned as-is for an empty key, a null
     * store or an absent key.
     */
    override fun getBytesArray(key: String?, bytes: ByteArray?): ByteArray? {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
        } else if (kv != null && kv.containsKey(key)) {
            return kv.decodeBytes(key, bytes)
        }
        return bytes
    }

    /**
     * A null set deletes the key; an empty set is stored.
     */
    override fun putStringSet(key: String?, value: Set<String>?) {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
        } else if (kv != null) {
            if (null == value) {
                if (kv.containsKey(key)) {
                    kv.removeValueForKey(key)
                    ViseLog.i("Key $key value has been removed")
                }
            } else {
                kv.encode(key, value)
            }
        }
    }

    /**
     * set serves as the fallback, returned unchanged when the key is missing and passed to MMKV
     * when it is present.
     */
    override fun getStringSet(key: String?, set: MutableSet<String>?): MutableSet<String>? {
        if (TextUtils.isEmpty(key)) {
            ViseLog.e("MMkv key cannot be null or empty")
        } else if (kv != null && kv.containsKey(key)) {
            return kv.decodeStringSet(key, set)
        }
        return set
    }

    /**
     * Unlike the other methods, the key is not checked for emptiness here; a null store answers
     * false.
     */
    override fun contains(key: String?): Boolean {
        return kv?.containsKey(key) ?: false
    }

    /**
     * The contains guard makes removing an absent key a no-op, and no log line is written on this
     * path, unlike a put with a null value.
     */
    override fun remove(key: String?) {
        if (contains(key)) {
            kv?.remove(key)
        }
    }

    /**
     * Wipes every key in this store; the stores of other names keep theirs.
     */
    override fun clearAll() {
        kv?.clearAll()
    }
}
