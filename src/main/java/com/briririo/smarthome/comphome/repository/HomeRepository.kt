/*
 * Home-screen repository that routes requests to four network sources and runs each one on
 * Dispatchers.IO, so callers can use it from the main thread. A single shared instance is built
 * lazily with double-checked locking in the companion object. Most methods forward one call and
 * return the source's wrapped result unchanged. getHomeDataAsync is the exception: it runs two
 * home requests together and joins them into a HomeModel.
 */
package com.briririo.smarthome.comphome.repository

import com.briririo.smarthome.comphome.model.HomeModel
import com.briririo.smarthome.data.AppUpdate
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.SubmitTrailServiceModel
import com.briririo.smarthome.data.TrailServiceModel
import com.briririo.smarthome.data.family.FamilyModel
import com.briririo.smarthome.data.family.HomeFamilyInfo
import com.briririo.smarthome.data.scene.SceneDetails
import com.briririo.smarthome.manager.HomeNetworkSource
import com.briririo.smarthome.manager.MaterialNetworkSource
import com.briririo.smarthome.manager.SceneNetworkSource
import com.briririo.smarthome.manager.UpdateNetworkSource
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * The private constructor means every caller gets the shared instance from getInstance.
 */
class HomeRepository private constructor(
    private val network: HomeNetworkSource,
    private val sceneNetwork: SceneNetworkSource,
    private val updateNetWork: UpdateNetworkSource,
    private val materialNetworkSource: MaterialNetworkSource
) {

    companion object {

        /**
         * Declared lateinit so that ::instance.isInitialized can tell whether the instance has
         * been built yet.
         */
        private lateinit var instance: HomeRepository

        fun getInstance(
            network: HomeNetworkSource,
            sceneNetwork: SceneNetworkSource,
            updateNetWork: UpdateNetworkSource,
            materialNetworkSource: MaterialNetworkSource
        ): HomeRepository {
            // The outer check skips the lock once the instance exists. The inner check stops two
            // threads that both passed the outer check from each building an instance.
            if (!::instance.isInitialized) {
                synchronized(HomeRepository::class.java) {
                    if (!::instance.isInitialized) {
                        instance = HomeRepository(network, sceneNetwork, updateNetWork, materialNetworkSource)
                    }
                }
            }
            // Arguments from later calls are ignored: a second call with different sources still
            // gets the repository built from the first call's sources.
            return instance
        }
    }

    suspend fun getHomeDataAsync(
        type: String, invitationType: String
    ): HomeModel = withContext(Dispatchers.IO) {
        // Both requests run in parallel; the device list is awaited first.
        val deviceModel = async { network.getAllDeviceByType(type, invitationType) }
        val homeFamily = async { network.getHomeFamilyInfo() }
        // Both calls run in the withContext scope, so if either request throws, await rethrows,
        // the sibling is cancelled, and the failure reaches the caller.
        HomeModel(deviceModel.await(), homeFamily.await())
    }

    suspend fun getAllDevice(type: String, invitationType: String): BaseTResp<List<DeviceModel>> =
        withContext(Dispatchers.IO) {
            // Runs the same request as the device half of getHomeDataAsync, without the family
            // info.
            network.getAllDeviceByType(type, invitationType)
        }

    suspend fun setDefaultFamily(familyId: String): BaseResult<String> =
        withContext(Dispatchers.IO) {
            network.setDefaultFamily(familyId)
        }

    suspend fun setCancelDefaultFamily(token: String): BaseResult<String> =
        withContext(Dispatchers.IO) {
            network.setCancelDefaultFamily(token)
        }

    suspend fun getHomeFamilyInfo(): BaseTResp<List<HomeFamilyInfo>> = withContext(Dispatchers.IO) {
        network.getHomeFamilyInfo()
    }


    /**
     * This is the only method that uses sceneNetwork.
     */
    suspend fun requestSceneDetail(requestMap: Map<String, String>): BaseTResp<SceneDetails> = withContext(Dispatchers.IO) {
        sceneNetwork.getSceneDetail(requestMap)
    }

    suspend fun getFamilyList(): BaseResult<List<FamilyModel>> = withContext(Dispatchers.IO) {
        network.getFamilyList()
    }

    suspend fun checkInvitation(parameterMap: HashMap<String, String>): BaseTResp<String> = withContext(Dispatchers.IO) {
        network.checkInvitation(parameterMap)
    }

    suspend fun checkFamilyInvite(parameterMap: HashMap<String, String>): BaseResult<String> = withContext(Dispatchers.IO) {
        network.checkFamilyInvite(parameterMap)
    }

    /**
     * Unlike the other methods, this one returns the bare AppUpdate, not a BaseTResp or BaseResult
     * wrapper.
     */
    suspend fun checkAppUpdate(requestMap: Map<String, String>): AppUpdate = withContext(Dispatchers.IO) {
         updateNetWork.doCheckAppUpdate(requestMap)
    }

    /**
     * This is the only method that uses materialNetworkSource.
     */
    suspend fun getUnReadAdNum(requestMap: Map<String, String>): BaseTResp<Int> = withContext(Dispatchers.IO) {
        materialNetworkSource.requestUserAdUnReadNum(requestMap)
    }

    suspend fun queryTrailService(): BaseTResp<TrailServiceModel> = withContext(Dispatchers.IO) {
        network.queryTrailService()
    }

    suspend fun submitTrailService(requestMap: Map<String, String>): BaseTResp<SubmitTrailServiceModel> = withContext(Dispatchers.IO) {
        network.submitTrailService(requestMap)
    }

}
