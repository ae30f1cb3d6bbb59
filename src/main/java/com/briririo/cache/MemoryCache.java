/*
 * Process-wide in-memory cache built on an Android LruCache. The single instance is created lazily
 * through double-checked locking. When the cache is full, the least recently used entries are
 * evicted.
 */
package com.briririo.cache;

import android.text.TextUtils;
import android.util.LruCache;

import com.vlog.ViseLog;

/**
 * 内存缓存MemoryCache
 */
public class MemoryCache implements ICache {
    private static MemoryCache instance;

    private LruCache<String, Object> cache;

    private MemoryCache() {
        long maxMemory = Runtime.getRuntime().maxMemory();
        // Capacity is one eighth of the heap limit. LruCache's default sizeOf counts each entry as
        // 1, so this is a count of entries, not bytes: a 268,435,456-byte heap gives 33,554,432
        // entries.
        int maxSize = (int) (maxMemory / 8);
        cache = new LruCache<>(maxSize);
    }

    public static MemoryCache getInstance() {
        if (instance == null) {
            synchronized (MemoryCache.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from creating two instances.
                if (instance == null) {
                    instance = new MemoryCache();
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized void put(String key, Object object) {
        // TextUtils.isEmpty also treats null as empty, so a null or "" key is ignored.
        if (TextUtils.isEmpty(key)) return;
        if (cache.get(key) != null) cache.remove(key);
        // LruCache.put throws NullPointerException for a null value, so null objects cannot be
        // stored.
        cache.put(key, object);
    }

    @Override
    public Object get(String key) {
        Object object = cache.get(key);
        return object;
    }

    public synchronized <T> T get(String key, Class<T> clazz) {
        try {
            Object o = cache.get(key);
            // The cast to T is unchecked and erased at runtime, so a wrong type fails where the
            // caller uses the result. A null key makes LruCache.get throw; that is caught below
            // and returns null.
            return (T) o;
        } catch (Exception e) {
            e.printStackTrace();
            ViseLog.e(e);
        }
        return null;
    }

    @Override
    public void remove(String key) {
        // Does nothing for a key that is not stored.
        if (cache.get(key) != null) cache.remove(key);
    }

    @Override
    public boolean contains(String key) {
        // LruCache never holds null values, so a non-null get means the key is present. The lookup
        // counts as an access, which makes the entry the most recently used.
        return cache.get(key) != null;
    }

    @Override
    public void clear() {
        cache.evictAll();
    }

}
