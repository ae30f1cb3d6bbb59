package com.briririo.smarthome.manager

import com.briririo.smarthome.api.RequestMangerImpl
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.family.FamilyDetailModel
import com.briririo.smarthome.data.family.FamilyMemberModel
import com.briririo.smarthome.data.family.FamilyModel
import com.briririo.smarthome.network.ServiceCreator
import com.briririo.smarthome.network.api.BaseNetworkSource
import com.briririo.smarthome.network.api.FamilyService
import com.briririo.smarthome.network.api.MaterialService
import com.briririo.smarthome.network.api.SceneService

/**
 * Singleton combining BaseNetworkSource with RequestMangerImpl; only familyService is used by the
 * calls below.
 */
class FamilyNetworkSource private constructor() : BaseNetworkSource(), RequestMangerImpl {

    companion object {

        private var network: FamilyNetworkSource? = null

        /**
         * Double-checked creation; the lock is held only for the first access that finds no
         * instance.
         */
        val instance: FamilyNetworkSource
            get() {
                if (network == null) {
                    synchronized(FamilyNetworkSource::class.java) {
                        if (network == null) {
                            network = FamilyNetworkSource()
                        }
                    }
                }
                return network!!
            }
    }

    private var familyService = ServiceCreator.create(FamilyService::class.java)
    /**
     * Created together with the instance but never called in this class.
     */
    private var sceneService = ServiceCreator.create(SceneService::class.java)
    private var materialService = ServiceCreator.create(MaterialService::class.java)

    suspend fun requestCreateFamily(parameterMap: Map<String, String>): BaseResult<FamilyModel> {
        return familyService.requestCreateFamily(parameterMap).await()
    }

    suspend fun requestUpdateFamily(parameterMap: Map<String, String>): BaseResult<String> {
        return familyService.requestUpdateFamily(parameterMap).await()
    }

    suspend fun requestDeleteFamily(parameterMap: Map<String, String>): BaseResult<String> {
        return familyService.requestDeleteFamily(parameterMap).await()
    }

    suspend fun requestFamilyInfo(parameterMap: Map<String, String>): BaseResult<FamilyDetailModel> {
        return familyService.requestFamilyInfo(parameterMap).await()
    }

    suspend fun requestFamilyMemberList(parameterMap: Map<String, String>): BaseResult<MutableList<FamilyMemberModel>> {
        return familyService.requestFamilyMemberList(parameterMap).await()
    }

    suspend fun deleteFamilyMember(parameterMap: Map<String, String>): BaseResult<String> {
        return familyService.deleteFamilyMember(parameterMap).await()
    }

    suspend fun deleteFamilyDevice(parameterMap: Map<String, String>): BaseResult<String> {
        return familyService.deleteFamilyDevice(parameterMap).await()
    }

    suspend fun inviteFamilyMembers(parameterMap: Map<String, String>): BaseResult<String> {
        return familyService.inviteFamilyMembers(parameterMap).await()
    }

    suspend fun addDeviceToFamily(parameterMap: Map<String, String>): BaseResult<String> {
        return familyService.addDeviceToFamily(parameterMap).await()
    }

    /**
     * Returns BaseTResp with a device list, while the other family calls return BaseResult.
     */
    suspend fun getDeviceListForAddFamily(parameterMap: Map<String, String>): BaseTResp<MutableList<DeviceModel>> {
        return familyService.getDeviceListForAddFamily(parameterMap).await()
    }

    /**
     * Empty: calls here are not cancelled through this method, so cancelling has no effect on
     * requests in flight.
     */
    override fun cancel() {
    }

}
