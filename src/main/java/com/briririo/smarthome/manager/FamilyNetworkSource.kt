/*
 * Wraps family management calls as suspend functions on one lazily created shared instance:
 * create, update, delete, detail, member list, removal of members and devices, invitations, adding
 * devices, and listing the devices that can be added. Every method forwards its parameter map
 * unchanged to FamilyService and returns what the inherited await yields. The class also
 * implements RequestMangerImpl through cancel.
 */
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

class FamilyNetworkSource private constructor() : BaseNetworkSource(), RequestMangerImpl {

    companion object {

        private var network: FamilyNetworkSource? = null

        val instance: FamilyNetworkSource
            get() {
                // Double-checked creation guarded by the class lock; the second check keeps a
                // thread that waited on the lock from replacing an instance another thread just
                // built.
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
    private var sceneService = ServiceCreator.create(SceneService::class.java)
    private var materialService = ServiceCreator.create(MaterialService::class.java)

    /**
     * Answers with the created FamilyModel, while update, delete and the other write calls answer
     * with a bare String payload.
     */
    suspend fun requestCreateFamily(parameterMap: Map<String, String>): BaseResult<FamilyModel> {
        return await(familyService.requestCreateFamily(parameterMap))
    }

    suspend fun requestUpdateFamily(parameterMap: Map<String, String>): BaseResult<String> {
        return await(familyService.requestUpdateFamily(parameterMap))
    }

    suspend fun requestDeleteFamily(parameterMap: Map<String, String>): BaseResult<String> {
        return await(familyService.requestDeleteFamily(parameterMap))
    }

    /**
     * Details come back as FamilyDetailModel, a different type from the FamilyModel that creation
     * returns.
     */
    suspend fun requestFamilyInfo(parameterMap: Map<String, String>): BaseResult<FamilyDetailModel> {
        return await(familyService.requestFamilyInfo(parameterMap))
    }

    suspend fun requestFamilyMemberList(parameterMap: Map<String, String>): BaseResult<List<FamilyMemberModel>> {
        return await(familyService.requestFamilyMemberList(parameterMap))
    }

    suspend fun deleteFamilyMember(parameterMap: Map<String, String>): BaseResult<String> {
        return await(familyService.deleteFamilyMember(parameterMap))
    }

    suspend fun deleteFamilyDevice(parameterMap: Map<String, String>): BaseResult<String> {
        return await(familyService.deleteFamilyDevice(parameterMap))
    }

    suspend fun inviteFamilyMembers(parameterMap: Map<String, String>): BaseResult<String> {
        return await(familyService.inviteFamilyMembers(parameterMap))
    }

    suspend fun addDeviceToFamily(parameterMap: Map<String, String>): BaseResult<String> {
        return await(familyService.addDeviceToFamily(parameterMap))
    }

    /**
     * The one call here whose result is a BaseTResp rather than a BaseResult, carrying a list of
     * DeviceModel.
     */
    suspend fun getDeviceListForAddFamily(parameterMap: Map<String, String>): BaseTResp<List<DeviceModel>> {
        return await(familyService.getDeviceListForAddFamily(parameterMap))
    }

    override fun cancel() {
    }

}
