/*
 * Lazily builds one shared Gson on the first gson() call, checking isInitialized before and again
 * inside a lock.
 */
package com.briririo.api.lab.storage.gson

import com.google.gson.Gson

object GsonUtil {
    private lateinit var mGson: Gson
    fun gson(): Gson {
        if (!(GsonUtil::mGson.isInitialized)) {
            synchronized(Gson::class.java) {
                if (!(GsonUtil::mGson.isInitialized)) {
                    mGson = Gson()
                }
            }
        }
        return mGson
    }
}
