/*
 * Wraps a SceneNetworkSource so that each scene call runs on the IO dispatcher and returns the
 * source's response unchanged. The calls toggle a scene's enabled state, fetch one scene's
 * details, and fetch a family's scene list with details. One shared instance is built lazily
 * through getInstance.
 */
package com.briririo.smarthome.comphome.repository

import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.scene.SceneDetails
import com.briririo.smarthome.manager.SceneNetworkSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SceneRepository private constructor(
    private val network: SceneNetworkSource
) {
    /**
     * Callers may suspend on the main thread, because withContext moves the network call onto
     * Dispatchers.IO and resumes with its result.
     */
    suspend fun switchSceneEnable(requestMap:Map<String,String>): BaseTResp<String> =
        withContext(Dispatchers.IO){
            network.switchSceneEnable(requestMap)
        }

    suspend fun requestSceneDetail(requestMap:Map<String,String>):BaseTResp<SceneDetails> =
        withContext(Dispatchers.IO){
            network.getSceneDetail(requestMap)
        }

    /**
     * 获取家庭场景列表和详细信息
     */
    suspend fun getFamilySceneListAndDetail(requestMap:Map<String,String>):BaseTResp<List<SceneDetails>> =
        withContext(Dispatchers.IO){
            network.getFamilyListAndDetail(requestMap)
        }


    companion object{
        private var instance: SceneRepository? = null

        /**
         * The outer null check skips locking once the instance exists, and the inner check stops
         * two racing threads from each constructing one. Any network passed after the first call
         * is ignored.
         */
        fun getInstance(network: SceneNetworkSource) =
            instance?: synchronized(SceneRepository::class.java){
                instance?: SceneRepository(network).apply { instance = this }
            }
    }
}
