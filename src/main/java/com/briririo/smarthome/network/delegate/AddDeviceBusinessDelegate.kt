/*
 * Implements AddDeviceService by passing each of its three bind calls straight to the wrapped
 * deviceService. The parameter map goes through untouched, and the method returns the Call that
 * service builds, so the wrapped service decides the request that is actually sent. No request
 * runs until the caller executes or enqueues the returned Call.
 */
package com.briririo.smarthome.network.delegate

import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.network.api.AddDeviceService
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

class AddDeviceBusinessDelegate(private val deviceService: AddDeviceService) : AddDeviceService {

    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/userdevice/queryBindResult")
    override fun getApplyBindResult(@FieldMap requestParams: Map<String, String>): Call<BaseTResp<DeviceModel>> {
        return deviceService.getApplyBindResult(requestParams)
    }

    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/userdevice/applyBindSession")
    override fun getApplyBindSession(@FieldMap requestParams: Map<String, String>): Call<BaseTResp<String>> {
        return deviceService.getApplyBindSession(requestParams)
    }

    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/userdevice/add")
    override fun doBindDevice(@FieldMap requestParams: Map<String, String>): Call<BaseTResp<DeviceModel>> {
        return deviceService.doBindDevice(requestParams)
    }
}
