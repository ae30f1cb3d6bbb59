/*
 * Wraps a FamilyService and implements it by forwarding each of its twenty-three methods to that
 * service with the same arguments. Each method returns the wrapped service's Retrofit Call
 * untouched. Most methods take a String-to-String parameter map, while getFamilyList and
 * getHomeFamilyInfo take nothing and setCancelDefaultFamily and setDefaultFamily take a single
 * String. The class keeps no state beyond the wrapped service. Nothing is sent until the caller
 * executes or enqueues a returned Call, and Retrofit allows each Call to run only once.
 */
package com.briririo.smarthome.network.delegate

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.SceneExecuteCheckData
import com.briririo.smarthome.data.SceneInfoModel
import com.briririo.smarthome.data.family.FamilyDetailModel
import com.briririo.smarthome.data.family.FamilyMemberModel
import com.briririo.smarthome.data.family.FamilyModel
import com.briririo.smarthome.data.family.HomeFamilyInfo
import com.briririo.smarthome.data.scene.Scene
import com.briririo.smarthome.data.scene.SceneDetails
import com.briririo.smarthome.network.api.FamilyService
import retrofit2.Call

/**
 * 家庭模块Delegate
 */
class FamilyDelegate(deviceService: FamilyService) : FamilyService {

    /**
     * The constructor parameter is named deviceService but typed FamilyService. Every override
     * reads only this field.
     */
    private val delegate = deviceService

    override fun getFamilySceneList(requestParams: Map<String, String>): Call<BaseTResp<List<Scene>>> {
        return delegate.getFamilySceneList(requestParams)
    }

    override fun getDeviceListByIdentifier(requestParams: Map<String, String>): Call<BaseTResp<List<DeviceModel>>> {
        return delegate.getDeviceListByIdentifier(requestParams)
    }

    override fun deleteFamilyDevice(requestParams: Map<String, String>): Call<BaseResult<String>> {
        return delegate.deleteFamilyDevice(requestParams)
    }

    override fun requestExecuteScene(requestParams: Map<String, String>): Call<BaseResult<SceneInfoModel>> {
        return delegate.requestExecuteScene(requestParams)
    }

    override fun getFamilyList(): Call<BaseResult<List<FamilyModel>>> {
        return delegate.getFamilyList()
    }

    override fun checkFamilyInvite(requestParams: Map<String, String>): Call<BaseResult<String>> {
        return delegate.checkFamilyInvite(requestParams)
    }

    override fun addDeviceToFamily(requestParams: Map<String, String>): Call<BaseResult<String>> {
        return delegate.addDeviceToFamily(requestParams)
    }

    override fun inviteFamilyMembers(requestParams: Map<String, String>): Call<BaseResult<String>> {
        return delegate.inviteFamilyMembers(requestParams)
    }

    override fun requestCreateFamily(requestParams: Map<String, String>): Call<BaseResult<FamilyModel>> {
        return delegate.requestCreateFamily(requestParams)
    }

    /**
     * getFamilyUserList and requestFamilyMemberList both yield lists of FamilyMemberModel, but
     * wrapped in BaseTResp and BaseResult respectively. Callers therefore read the list through
     * different envelope types.
     */
    override fun getFamilyUserList(requestParams: Map<String, String>): Call<BaseTResp<List<FamilyMemberModel>>> {
        return delegate.getFamilyUserList(requestParams)
    }

    override fun getDeviceListForAddFamily(requestParams: Map<String, String>): Call<BaseTResp<List<DeviceModel>>> {
        return delegate.getDeviceListForAddFamily(requestParams)
    }

    override fun getFamilyDeviceList(requestParams: Map<String, String>): Call<BaseTResp<List<DeviceModel>>> {
        return delegate.getFamilyDeviceList(requestParams)
    }

    /**
     * Takes a token, while setDefaultFamily below takes a familyId. Both strings go to the wrapped
     * service as is, with no check here for empty values.
     */
    override fun setCancelDefaultFamily(token: String): Call<BaseResult<String>> {
        return delegate.setCancelDefaultFamily(token)
    }

    /**
     * The only method whose payload type is nullable. The envelope may carry a null
     * SceneExecuteCheckData, which callers must handle.
     */
    override fun checkExecuteSceneStatus(requestParams: Map<String, String>): Call<BaseResult<SceneExecuteCheckData?>> {
        return delegate.checkExecuteSceneStatus(requestParams)
    }

    override fun requestFamilyInfo(requestParams: Map<String, String>): Call<BaseResult<FamilyDetailModel>> {
        return delegate.requestFamilyInfo(requestParams)
    }

    override fun setDefaultFamily(familyId: String): Call<BaseResult<String>> {
        return delegate.setDefaultFamily(familyId)
    }

    /**
     * getFamilySceneList above yields Scene entries, while this method yields SceneDetails. The
     * delegate does not convert between the two types.
     */
    override fun getFamilySceneListAndDetail(requestParams: Map<String, String>): Call<BaseTResp<List<SceneDetails>>> {
        return delegate.getFamilySceneListAndDetail(requestParams)
    }

    override fun requestDeleteFamily(requestParams: Map<String, String>): Call<BaseResult<String>> {
        return delegate.requestDeleteFamily(requestParams)
    }

    /**
     * The other deletion calls here return BaseResult<String>, but this one returns
     * BaseTResp<String>.
     */
    override fun requestDeleteScene(requestParams: Map<String, String>): Call<BaseTResp<String>> {
        return delegate.requestDeleteScene(requestParams)
    }

    override fun requestFamilyMemberList(requestParams: Map<String, String>): Call<BaseResult<List<FamilyMemberModel>>> {
        return delegate.requestFamilyMemberList(requestParams)
    }

    override fun requestUpdateFamily(requestParams: Map<String, String>): Call<BaseResult<String>> {
        return delegate.requestUpdateFamily(requestParams)
    }

    override fun deleteFamilyMember(requestParams: Map<String, String>): Call<BaseResult<String>> {
        return delegate.deleteFamilyMember(requestParams)
    }

    /**
     * Takes no parameters, like getFamilyList, so this class supplies nothing that identifies the
     * user or family.
     */
    override fun getHomeFamilyInfo(): Call<BaseTResp<List<HomeFamilyInfo>>> {
        return delegate.getHomeFamilyInfo()
    }
}
