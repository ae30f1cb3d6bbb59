/*
 * Runs each fingerprint-device request from FingerPrintNetworkSource on the IO dispatcher, so
 * callers can suspend on it from any coroutine context, including the main thread. All callers
 * share one instance, obtained from getInstance. Each suspend method hands its request map as-is
 * to the network method of the same name and returns that method's result.
 */
package com.briririo.smarthome.compsentry.fingerprint.repository

import com.briririo.smarthome.manager.FingerPrintNetworkSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FingerPrintRepository private constructor(private val network: FingerPrintNetworkSource) {

    companion object {

        /**
         * Created lazily on the first getInstance call. Later calls return this same object and
         * ignore the network source they pass in.
         */
        private var instance: FingerPrintRepository? = null

        fun getInstance(
            network: FingerPrintNetworkSource
        ): FingerPrintRepository {
            // The check before locking skips synchronization once the instance exists. The second
            // check inside the lock stops two threads that both saw null from each building an
            // instance.
            if (instance == null) {
                synchronized(FingerPrintRepository::class.java) {
                    if (instance == null) {
                        instance = FingerPrintRepository(
                            network
                        )
                    }
                }
            }
            // The instance is non-null here because the only assignment above stores a newly built
            // repository.
            return instance!!
        }
    }

    /**
     * withContext suspends the caller until the network call returns. The return type is inferred
     * from the matching FingerPrintNetworkSource method.
     */
    suspend fun addFingerPrint(requestMap: MutableMap<String, String>) =
        withContext(Dispatchers.IO) {
            network.addFingerPrint(requestMap)
        }

    suspend fun updateFbScope(requestMap: MutableMap<String, String>) =
        withContext(Dispatchers.IO) {
            network.updateFbScope(requestMap)
        }

    suspend fun getFbScope(requestMap: MutableMap<String, String>) = withContext(Dispatchers.IO) {
        network.getFbScope(requestMap)
    }


    suspend fun bindFingerPrint(requestMap: MutableMap<String, String>) = withContext(Dispatchers.IO) {
        network.bindFingerPrint(requestMap)
    }

    suspend fun queryDbInfoByMac(requestMap: MutableMap<String, String>) = withContext(Dispatchers.IO) {
        network.queryDbInfoByMac(requestMap)
    }
    suspend fun checkDoorBellBindStatus(requestMap: MutableMap<String, String>) = withContext(Dispatchers.IO) {
        network.checkDoorBellBindStatus(requestMap)
    }
    suspend fun batchDelFb(requestMap: MutableMap<String, String>) = withContext(Dispatchers.IO) {
        network.batchDelFb(requestMap)
    }
    suspend fun fbDeviceList(requestMap: MutableMap<String, String>) = withContext(Dispatchers.IO) {
        network.fbDeviceList(requestMap)
    }

    suspend fun fbRestart(requestMap: MutableMap<String, String>) = withContext(Dispatchers.IO) {
        network.fbRestart(requestMap)
    }

    suspend fun unbindFbDevice(requestMap: MutableMap<String, String>) = withContext(Dispatchers.IO) {
        network.unbindFbDevice(requestMap)
    }

    suspend fun updateFbName(requestMap: MutableMap<String, String>) = withContext(Dispatchers.IO) {
        network.updateFbName(requestMap)
    }

    /**
     * Like every method above, this adds no validation, retries or error handling. Any exception
     * from the network call reaches the calling coroutine.
     */
    suspend fun checkLockBindStatus(requestMap: MutableMap<String, String>) = withContext(Dispatchers.IO) {
        network.checkLockBindStatus(requestMap)
    }

}
