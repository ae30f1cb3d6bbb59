/*
 * Gives callers suspend functions for family, member and device operations by forwarding each
 * request unchanged to one of two network sources. Every method switches to Dispatchers.IO for the
 * call and returns the source's result as is. One shared instance is built through getInstance,
 * and every method except setDefaultFamily goes to the family source.
 */
package com.briririo.smarthome.compfamily.repository

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.family.FamilyDetailModel
import com.briririo.smarthome.data.family.FamilyMemberModel
import com.briririo.smarthome.data.family.FamilyModel
import com.briririo.smarthome.manager.FamilyNetworkSource
import com.briririo.smarthome.manager.HomeNetworkSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FamilyRepository(private val network: FamilyNetworkSource, private val homeNetwork: HomeNetworkSource) {
    companion object {
        /**
         * Stays null until the first getInstance call builds the shared repository.
         */
        private var instance: FamilyRepository? = null

        fun getInstance(network: FamilyNetworkSource, homeNetwork: HomeNetworkSource): FamilyRepository {
            // The outer check skips locking once the instance exists, and the inner one stops two
            // threads that both saw null from each building a repository. Arguments passed after
            // the first creation are ignored.
            if (instance == null)
                synchronized(FamilyRepository::class.java) {
                    if (instance == null)
                        instance = FamilyRepository(network, homeNetwork)
                }
            // Both paths leave instance set, so the non-null assertion holds here.
            return instance!!
        }
    }

    // 创建家庭
    suspend fun requestCreateFamily(requestMap: Map<String, String>): BaseResult<FamilyModel> {
        // The network call runs on the IO pool and the caller resumes with its result, and any
        // exception it throws reaches the caller.
        return withContext(Dispatchers.IO) { network.requestCreateFamily(requestMap) }
    }

    // 修改家庭
    suspend fun requestUpdateFamily(requestMap: Map<String, String>): BaseResult<String> {
        return withContext(Dispatchers.IO) { network.requestUpdateFamily(requestMap) }
    }

    // 删除家庭
    suspend fun requestDeleteFamily(requestMap: Map<String, String>): BaseResult<String> {
        return withContext(Dispatchers.IO) { network.requestDeleteFamily(requestMap) }
    }

    // 获取家庭
    suspend fun requestFamilyInfo(requestMap: Map<String, String>): BaseResult<FamilyDetailModel> {
        return withContext(Dispatchers.IO) { network.requestFamilyInfo(requestMap) }
    }

    // 查询家庭成员列表
    suspend fun requestFamilyMemberList(requestMap: Map<String, String>): BaseResult<List<FamilyMemberModel>> {
        return withContext(Dispatchers.IO) { network.requestFamilyMemberList(requestMap) }
    }

    // 删除家庭成员
    suspend fun deleteFamilyMember(requestMap: Map<String, String>): BaseResult<String> {
        return withContext(Dispatchers.IO) { network.deleteFamilyMember(requestMap) }
    }

    // 删除家庭设备
    suspend fun deleteFamilyDevice(requestMap: Map<String, String>): BaseResult<String> {
        return withContext(Dispatchers.IO) { network.deleteFamilyDevice(requestMap) }
    }

    // 邀请家庭成员
    suspend fun inviteFamilyMembers(requestMap: Map<String, String>): BaseResult<String> {
        return withContext(Dispatchers.IO) { network.inviteFamilyMembers(requestMap) }
    }

    // 添加设备到家庭设备
    suspend fun addDeviceToFamily(requestMap: Map<String, String>): BaseResult<String> {
        return withContext(Dispatchers.IO) { network.addDeviceToFamily(requestMap) }
    }

    // 获取可添加进家庭的设备列表
    suspend fun queryPersonalDevices(requestMap: Map<String, String>): BaseTResp<List<DeviceModel>> {
        // Unlike the other methods, this forwards to getDeviceListForAddFamily and returns a
        // BaseTResp rather than a BaseResult.
        return withContext(Dispatchers.IO) { network.getDeviceListForAddFamily(requestMap) }
    }

    // 将某个家庭设为默认家庭
    suspend fun setDefaultFamily(familyId: String): BaseResult<String> {
        // The only call that uses homeNetwork, and it takes a bare family id instead of a request
        // map.
        return withContext(Dispatchers.IO) { homeNetwork.setDefaultFamily(familyId) }
    }
}
