/* Stand-in for GSYVideoPlayer's CacheFactory (not served): the cache players read through; none until set. */
package com.shuyu.gsyvideoplayer.cache;

public final class CacheFactory {
    private static Class<? extends ICacheManager> cacheManagerClass;
    private static ICacheManager cacheManager;

    private CacheFactory() {
    }

    public static synchronized void setCacheManager(Class<? extends ICacheManager> manager) {
        if (manager != cacheManagerClass) {
            cacheManagerClass = manager;
            cacheManager = null;
        }
    }

    /** One instance per cache class, as a disk cache folder may only be opened once. */
    public static synchronized ICacheManager getCacheManager() {
        if (cacheManager == null && cacheManagerClass != null) {
            try {
                cacheManager = cacheManagerClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + cacheManagerClass, e);
            }
        }
        return cacheManager;
    }
}
