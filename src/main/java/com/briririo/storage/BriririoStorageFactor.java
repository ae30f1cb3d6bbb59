/*
 * Provides a process-wide factory whose init passes the Application to MMKV.initialize. Its create
 * method caches one BriririoStorage per name, so repeated calls with the same name return the same
 * object.
 */
package com.briririo.storage;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class BriririoStorageFactor implements StorageFactor {

    private static final AtomicInteger casLock = new AtomicInteger(0);
    private static volatile BriririoStorageFactor mInstance;

    private final Map<String, IStorage> storageMap = new HashMap<>();


    /**
     * 单例
     */
    public static BriririoStorageFactor getInstance() {
        // The first caller to move casLock from 0 to 1 builds the instance and sets casLock to 2;
        // other threads spin until they see 2. Later calls fail the swap and return at once.
        for (; ; ) {
            if (casLock.compareAndSet(0, 1)) {
                mInstance = new BriririoStorageFactor();
                casLock.incrementAndGet();
            }
            if (casLock.get() == 2) {
                break;
            }
        }
        return mInstance;
    }

    @Override
    public void init(Application context) {
        MMKV.initialize(context);
    }

    @Override
    public IStorage create(String name) {
        // A new storage is created only for a name not yet in the map.
        IStorage storage = storageMap.get(name);
        if (storage == null) {
            storage = new BriririoStorage(name);
            storageMap.put(name, storage);
        }
        return storage;
    }
}
