/*
 * Gives the app a working FamilyService by passing each call, with the same arguments, to a proxy
 * that BriririoHttp creates for that same interface. No method runs a request or changes its
 * input. Each returns the proxy's Call as it is, so the caller chooses whether to execute or
 * enqueue it. The caller then reads the reply through the BaseResult or BaseTResp wrapper named in
 * that method's return type. The only state is the proxy held in mService, which all the methods
 * share.
 */
package com.briririo.smarthome.network.impl

import com.briririo.api.lab.BriririoHttp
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
 * Because the class implements the interface it delegates to, an instance can be used wherever a
 * FamilyService is expected.
 */
class FamilyHttpImpl : FamilyService {

    /**
     * The proxy is built once per instance, when the instance is constructed, from the shared
     * BriririoHttp instance. Each instance therefore gets its own proxy, which uses whatever base URL
     * and client that instance holds.
     */
    private val mService = BriririoHttp.getInstance().create(FamilyService::class.java)

    /**
     * A retrofit2 Call can run only once, so retrying this request needs a clone of the returned
     * Call or a fresh call to this method.
     */
    override fun getFamilyList(): Call<BaseResult<List<FamilyModel>>> {
        return mService.getFamilyList()
    }

    /**
     * This list comes in a BaseTResp, while getFamilyList uses BaseResult, so the two family lists
     * are unwrapped through different envelope types.
     */
    override fun getHomeFamilyInfo(): Call<BaseTResp<List<HomeFamilyInfo>>> {
        return mService.getHomeFamilyInfo()
    }

    /**
     * The two default-family calls each take one string, named familyId here and token in the next
     * method, and each forwards it unchanged.
     */
    override fun setDefaultFamily(familyId: String): Call<BaseResult<String>> {
        return mService.setDefaultFamily(familyId)
    }

    override fun setCancelDefaultFamily(token: String): Call<BaseResult<String>> {
        return mService.setCancelDefaultFamily(token)
    }

    /**
     * The map is handed over as the same object, with no check of its keys, so an empty or
     * incomplete map is sent as it is and nothing here rejects it.
     */
    override fun requestDeleteScene(requestParams: Map<String, String>): Call<BaseTResp<String>> {
        return mService.requestDeleteScene(requestParams)
    }

    /**
     * Creating a family returns a FamilyModel payload, while updating and deleting a family return
     * only a String payload.
     */
    override fun requestCreateFamily(requestParams: Map<String, String>): Call<BaseResult<FamilyModel>> {
        return mService.requestCreateFamily(requestParams)
    }

    override fun requestUpdateFamily(requestParams: Map<String, String>): Call<BaseResult<String>> {
        return mService.requestUpdateFamily(requestParams)
    }

    override fun requestDeleteFamily(requestParams: Map<String, String>): Call<BaseResult<String>> {
        return mService.requestDeleteFamily(requestParams)
    }

    override fun requestFamilyInfo(requestParams: Map<String, String>): Call<BaseResult<FamilyDetailModel>> {
        return mService.requestFamilyInfo(requestParams)
    }

    override fun requestFamilyMemberList(requestParams: Map<String, String>): Call<BaseResult<List<FamilyMemberModel>>> {
        return mService.requestFamilyMemberList(requestParams)
    }

    override fun deleteFamilyMember(requestParams: Map<String, String>): Call<BaseResult<String>> {
        return mService.deleteFamilyMember(requestParams)
    }

    override fun deleteFamilyDevice(requestParams: Map<String, String>): Call<BaseResult<String>> {
        return mService.deleteFamilyDevice(requestParams)
    }

    override fun inviteFamilyMembers(requestParams: Map<String, String>): Call<BaseResult<String>> {
        return mService.inviteFamilyMembers(requestParams)
    }

    /**
     * This member list uses BaseTResp, while requestFamilyMemberList above returns the same
     * FamilyMemberModel list inside BaseResult.
     */
    override fun getFamilyUserList(requestParams: Map<String, String>): Call<BaseTResp<List<FamilyMemberModel>>> {
        return mService.getFamilyUserList(requestParams)
    }

    override fun checkFamilyInvite(requestParams: Map<String, String>): Call<BaseResult<String>> {
        return mService.checkFamilyInvite(requestParams)
    }

    override fun getFamilySceneList(requestParams: Map<String, String>): Call<BaseTResp<List<Scene>>> {
        return mService.getFamilySceneList(requestParams)
    }

    override fun getFamilyDeviceList(requestParams: Map<String, String>): Call<BaseTResp<List<DeviceModel>>> {
        return mService.getFamilyDeviceList(requestParams)
    }

    override fun getDeviceListForAddFamily(requestParams: Map<String, String>): Call<BaseTResp<List<DeviceModel>>> {
        return mService.getDeviceListForAddFamily(requestParams)
    }

    override fun addDeviceToFamily(requestParams: Map<String, String>): Call<BaseResult<String>> {
        return mService.addDeviceToFamily(requestParams)
    }

    /**
     * Running a scene returns a SceneInfoModel, while checkExecuteSceneStatus below is a separate
     * request with its own result type.
     */
    override fun requestExecuteScene(requestParams: Map<String, String>): Call<BaseResult<SceneInfoModel>> {
        return mService.requestExecuteScene(requestParams)
    }

    /**
     * The payload type is declared nullable, so a reply can arrive without data and callers must
     * check for null before reading it.
     */
    override fun checkExecuteSceneStatus(requestParams: Map<String, String>): Call<BaseResult<SceneExecuteCheckData?>> {
        return mService.checkExecuteSceneStatus(requestParams)
    }

    override fun getFamilySceneListAndDetail(requestParams: Map<String, String>): Call<BaseTResp<List<SceneDetails>>> {
        return mService.getFamilySceneListAndDetail(requestParams)
    }

    /**
     * This method has the same return type as getFamilyDeviceList and getDeviceListForAddFamily,
     * and the three differ only in which proxy method they call.
     */
    override fun getDeviceListByIdentifier(requestParams: Map<String, String>): Call<BaseTResp<List<DeviceModel>>> {
        return mService.getDeviceListByIdentifier(requestParams)
    }
}
