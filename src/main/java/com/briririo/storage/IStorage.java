/*
 * Declares a typed key-value contract in which every value type has a put and a matching get,
 * while contains, remove and clearAll work on keys whatever type they hold.
 */
package com.briririo.storage;

import android.os.Parcelable;

import java.util.Set;

/**
 * A named key-value store. A null value given to a put removes the key; a get on an absent key
 * gives the caller's default.
 */
public interface IStorage {

    void putParcelable(String key, Parcelable value);

    <T extends Parcelable> T getParcelable(String key, Class<T> tClass, T defaultValue);

    <T extends Parcelable> T getParcelable(String key, Class<T> tClass);

    /**
     * Puts take boxed types such as Integer so a caller can pass null, which the contract treats
     * as a removal; gets return primitives and fall back to the caller's default.
     */
    void putInt(String key, Integer value);

    int getInt(String key, int defaultValue);

    void putString(String key, String value);

    String getString(String key, String defaultValue);

    void putBoolean(String key, Boolean value);

    boolean getBoolean(String key, boolean defaultValue);

    void putFloat(String key, Float value);

    float getFloat(String key, float defaultValue);

    void putDouble(String key, Double value);

    double getDouble(String key, double defaultValue);

    void putLong(String key, Long value);

    long getLong(String key, long defaultValue);

    void putBytesArray(String key, byte[] value);

    byte[] getBytesArray(String key, byte[] defaultValue);

    void putStringSet(String key, Set<String> value);

    Set<String> getStringSet(String key, Set<String> defaultValue);

    boolean contains(String key);

    void remove(String key);

    void clearAll();
}
