/*
 * Implements DeviceService by delegation. Every override passes its arguments straight to
 * mService, a DeviceService that BriririoHttp builds when this object is created, and returns that
 * object's Call untouched. The calls cover device lists, product catalogues, binding, cloud data
 * and the trial service. The class adds no validation, caching or threading of its own, and maps
 * are forwarded as given, empty ones included. Each returned Call must still be executed or
 * enqueued by the caller, once, before any response exists.
 */
package com.briririo.smarthome.network.impl

import com.briririo.api.lab.BriririoHttp
import com.briririo.smarthome.data.AWSAuthInfoModel
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.ProductDictModel
import com.briririo.smarthome.data.SLFKAndOFKModel
import com.briririo.smarthome.data.SlIsBindModel
import com.briririo.smarthome.data.SubmitTrailServiceModel
import com.briririo.smarthome.data.TrailServiceModel
import com.briririo.smarthome.network.api.DeviceService
import retrofit2.Call

class DeviceHttpImpl : DeviceService {

    /**
     * Built eagerly at construction, so creating this class requires BriririoHttp to be usable
     * already.
     */
    private val mService =
        BriririoHttp.getInstance().create(DeviceService::class.java)
    override fun getAllDeviceByType(
        type: String, invitationFlag: String
    ): Call<BaseTResp<List<DeviceModel>>> {
        return mService.getAllDeviceByType(type, invitationFlag)
    }

    override fun getPersonDevice(requestParams: Map<String, String>): Call<BaseResult<List<DeviceModel>>> {
        return mService.getPersonDevice(requestParams)
    }

    override fun getFamilyDevice(requestParams: Map<String, String>): Call<BaseResult<List<DeviceModel>>> {
        return mService.getFamilyDevice(requestParams)
    }

    /**
     * This three-argument overload adds parentModelCode, while the two-argument one below forwards
     * only appVes and gatewayType. Callers pick the variant by whether they have a parent model
     * code, and each one calls the matching overload on mService.
     */
    override fun getProductList(
        appVes: String,
        gatewayType: String,
        parentModelCode: String
    ): Call<BaseTResp<List<ProductDictModel>>> {
        return mService.getProductList(appVes, gatewayType, parentModelCode)
    }

    override fun getProductList(
        appVes: String,
        gatewayType: String
    ): Call<BaseTResp<List<ProductDictModel>>> {
        return mService.getProductList(appVes, gatewayType)
    }

    override fun getApplyBindSession(requestParams: Map<String, String>): Call<BaseTResp<String>> {
        return mService.getApplyBindSession(requestParams)
    }

    override fun getApplyBindResult(requestParams: Map<String, String>): Call<BaseTResp<DeviceModel>> {
        return mService.getApplyBindResult(requestParams)
    }

    override fun setDeviceModelName(
        pid: String,
        requestParams: Map<String, String>
    ): Call<BaseTResp<String>> {
        return mService.setDeviceModelName(pid, requestParams)
    }

    /**
     * The MAC address arrives as a single string rather than a parameter map, and nothing here
     * checks its format.
     */
    override fun queryLockIsBind(macAddress: String): Call<BaseTResp<SlIsBindModel>> {
        return mService.queryLockIsBind(macAddress)
    }

    override fun doBindDevice(requestParams: Map<String, String>): Call<BaseTResp<DeviceModel>> {
        return mService.doBindDevice(requestParams)
    }

    override fun doGetFirmwareKeyAndOfflineKey(requestParams: Map<String, String>): Call<BaseTResp<SLFKAndOFKModel>> {
        return mService.doGetFirmwareKeyAndOfflineKey(requestParams)
    }

    override fun checkInvitation(requestParams: Map<String, String>): Call<BaseTResp<String>> {
        return mService.checkInvitation(requestParams)
    }

    override fun awsAuthInterface(requestParams: Map<String, String>): Call<BaseTResp<AWSAuthInfoModel>> {
        return mService.awsAuthInterface(requestParams)
    }

    override fun getCloudPlayerUrl(requestParams: Map<String, String>): Call<BaseTResp<String>> {
        return mService.getCloudPlayerUrl(requestParams)
    }

    override fun deleteCloudData(requestParams: Map<String, String>): Call<BaseTResp<String>> {
        return mService.deleteCloudData(requestParams)
    }

    /**
     * The parameter type allows null values, but mService takes Map<String, Any>. Because of
     * erasure the cast is unchecked: it does not copy the map or inspect its values, so any null
     * entries reach mService as they are.
     */
    override fun deleteEvent(
        parameter: Map<String, Any?>
    ): Call<BaseResult<Any>> {
        return mService.deleteEvent(parameter as Map<String, Any>)
    }

    /**
     * This method takes no arguments, so the request depends entirely on how mService declares
     * queryTrailService.
     */
    override fun queryTrailService(): Call<BaseTResp<TrailServiceModel>> {
        return mService.queryTrailService()
    }

    override fun submitTrailService(parameter: Map<String, String>): Call<BaseTResp<SubmitTrailServiceModel>> {
        return mService.submitTrailService(parameter)
    }


}
