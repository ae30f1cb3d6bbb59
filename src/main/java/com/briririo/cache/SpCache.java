/*
 * Persists values in a private SharedPreferences file, named sp_cache unless another name is
 * given. Arbitrary objects are serialized by ByteUtil.objectToByte, passed through
 * Base64Utils.encode and then HexUtil.encodeHexStr, and stored as one string; get(String) runs
 * that chain backwards. Typed overloads store booleans, floats, longs, ints and strings directly,
 * with no encoding. Every write goes through apply(), which updates the in-memory preferences at
 * once and writes to disk in the background.
 */
package com.briririo.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.briririo.cipher.Base64Utils;
import com.briririo.utils.ByteUtil;
import com.briririo.utils.HexUtil;

/**
 * SPCache
 */
public class SpCache implements ICache {
    private SharedPreferences sp;

    public SpCache(Context context) {
        this(context, "sp_cache");
    }

    /**
     * Each name opens its own store, so two SpCache instances with different names never see each
     * other's keys.
     */
    public SpCache(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public SharedPreferences getSp() {
        return sp;
    }

    @Override
    public void put(String key, Object object) {
        try {
            // A null object removes the key rather than storing anything.
            if (object == null) {
                sp.edit().remove(key).apply();
            } else {
                //put进去的是byte数组转码后的字符串
                byte[] bytes = ByteUtil.objectToByte(object);
                String hexString = HexUtil.encodeHexStr(Base64Utils.encode(bytes));
                // hexString is a String, so this call resolves to put(String, String) and stores
                // the encoded text; it does not recurse into this method.
                put(key, hexString);
            }
        } catch (Exception e) {
            // Errors are printed and swallowed, and nothing is written, so the key keeps whatever
            // value it held before.
            e.printStackTrace();
        }
    }

    @Override
    public Object get(String key) {
        Object object = null;
        try {
            // Expects the encoded form written by put(String, Object); raw strings stored with
            // put(String, String) should be read with get(key, defaultValue). A missing key
            // returns null here, before any decoding.
            String s = get(key, null);
            if (s == null) return null;
            //get出来的是对象
            byte[] bytes = Base64Utils.decode(HexUtil.decodeHex(s.toCharArray()));
            object = ByteUtil.byteToObject(bytes);
        } catch (Exception e) {
            // Any decode or deserialize error leaves object null, so a caller cannot tell a
            // corrupt entry from a missing one.
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public boolean contains(String key) {
        return sp.contains(key);
    }

    @Override
    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    @Override
    public void clear() {
        sp.edit().clear().apply();
    }

    public void put(String key, String value) {
        // Null removes the key, the same as put(String, Object) does.
        if (value == null) {
            sp.edit().remove(key).apply();
        } else {
            sp.edit().putString(key, value).apply();
        }
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }


    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public String get(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    /**
     * SharedPreferences throws ClassCastException if the key holds a different type, for example
     * an encoded string written by put(String, Object).
     */
    public boolean get(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public float get(String key, float defaultValue) {
        return sp.getFloat(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public long get(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }
}
