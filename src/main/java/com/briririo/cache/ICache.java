/*
 * Contract for a string-keyed store of arbitrary objects, implemented by MemoryCache and SpCache.
 */
package com.briririo.cache;

/**
 * 缓存接口
 */
public interface ICache {

    void put(String key, Object object);

    Object get(String key);

    void remove(String key);

    boolean contains(String key);

    void clear();
}
