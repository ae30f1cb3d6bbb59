package com.briririo.smarthome.network.api

import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 添加设备网络请求接口
 */
interface AddDeviceService {

    /**
     * 获取绑定申请的session接口
     * @param requestParams 请求参数
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/userdevice/applyBindSession")
    fun getApplyBindSession(@FieldMap requestParams: Map<String, String>): Call<BaseTResp<String>>

    /**
     * 进行网关绑定
     * @param requestParams 请求参数
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/userdevice/add")
    fun doBindDevice(@FieldMap requestParams: Map<String, String>): Call<BaseTResp<DeviceModel>>

    /**
     * 获取绑定申请的执行结果
     * @param requestParams 请求参数
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/userdevice/queryBindResult")
    fun getApplyBindResult(@FieldMap requestParams: Map<String, String>): Call<BaseTResp<DeviceModel>>
}
