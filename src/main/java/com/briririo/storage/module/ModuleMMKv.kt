/*
 * Keeps one shared ModuleMMKv that wraps the storage factor from
 * BriririoStorageFactor.getInstance(): init hands the Application to that factor, and mmkv asks
 * the factor to create an IStorage for the given crypt key.
 */
package com.briririo.storage.module

import android.app.Application

import com.briririo.storage.BriririoStorageFactor
import com.briririo.storage.IStorage
import com.briririo.storage.StorageFactor

class ModuleMMKv private constructor() {
    private val storageFactor: StorageFactor = BriririoStorageFactor.getInstance()

    companion object {
        private var instance: ModuleMMKv? = null
        @JvmStatic
        fun getInstance(): ModuleMMKv {
            // The second null check inside the lock stops two threads that both saw null from each
            // building an instance.
            return instance ?: synchronized(ModuleMMKv::class.java) {
                instance ?: ModuleMMKv().also { instance = it }
            }
        }
    }

    fun init(application: Application) {
        storageFactor.init(application)
    }

    fun mmkv(cryptKey: String): IStorage {
        val kv = storageFactor.create(cryptKey)
        return kv
    }

}
