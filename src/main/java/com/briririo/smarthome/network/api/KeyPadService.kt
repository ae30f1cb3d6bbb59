/*
 * Declares the keypad and hub endpoints: device and shadow queries, passthrough and message-status
 * queries, OTA flags, password and fingerprint management, gateway reset and unbinding, slave
 * search and a verification-code request. GET methods put their map into the URL query through
 * @QueryMap. POST methods send it as form fields through @FieldMap and @FormUrlEncoded. Every call
 * carries the Domain-Name header user_domain, and each method only builds a one-shot Call that
 * does nothing until executed or enqueued.
 */
package com.briririo.smarthome.network.api

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.DeviceRemoteStausModel
import com.briririo.smarthome.data.FingerPrintScopeOfUseModel
import com.briririo.smarthome.data.KeypadCheckBindStatusBean
import com.briririo.smarthome.data.KeypadDeviceInfoBean
import com.briririo.smarthome.data.KeypadFingerProgressModel
import com.briririo.smarthome.data.KeypadMoveDownward
import com.briririo.smarthome.data.KeypadQueryPasswordListModel
import com.briririo.smarthome.data.KeypadResponseStatus
import com.briririo.smarthome.data.KeypadUnbindGateway

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface KeyPadService {
    /**
     * Each query-map entry becomes a URL-encoded query parameter, and a null value makes Retrofit
     * throw when the request is built.
     */
    @Headers("Domain-Name: user_domain")
    @GET("api/userdevice/queryDeviceInfo")
    fun queryDeviceInfo(@QueryMap parameter: Map<String, String>): Call<BaseTResp<DeviceModel>>

    /**
     * Uses the same path as queryDoorbellInfo below, but this method parses the reply as
     * BaseResult<KeypadDeviceInfoBean> and that one as BaseTResp<DeviceRemoteStausModel>; a change
     * to that endpoint's payload affects both.
     */
    @Headers("Domain-Name: user_domain")
    @GET("api/deviceShadow/getDeviceInfo")
    fun queryKeypadInfo(@QueryMap parameter: Map<String, String>): Call<BaseResult<KeypadDeviceInfoBean>>

    @Headers("Domain-Name: user_domain")
    @POST("api/fb/queryPassthroughResult")
    @FormUrlEncoded
    fun queryPassThroughResult(@FieldMap parameter: Map<String, String>): Call<BaseResult<KeypadResponseStatus>>

    /**
     * Parses the same KeypadResponseStatus model as queryPassThroughResult, but from a different
     * path and inside BaseTResp rather than BaseResult.
     */
    @Headers("Domain-Name: user_domain")
    @POST("api/fb/getResponseStatusByMsgId")
    @FormUrlEncoded
    fun getResponseStatusByMsgId(@FieldMap parameter: Map<String, String>): Call<BaseTResp<KeypadResponseStatus>>

    @Headers("Domain-Name: user_domain")
    @POST("api/fb/sendEnterIntoOTA")
    @FormUrlEncoded
    fun sendEnterIntoOTA(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>

    @Headers("Domain-Name: user_domain")
    @POST("api/fb/mandatoryUnBindGatewayAndMac")
    @FormUrlEncoded
    fun mandatoryUnBindGatewayAndMac(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>

    @Headers("Domain-Name: user_domain")
    @POST("api/fb/sendQueryAndSetParamProperties")
    @FormUrlEncoded
    fun sendQueryAndSetParamProperties(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>

    /**
     * The three password-add endpoints differ in wrapper: addPassword and sendAddPassword return
     * BaseResult<String>, while addPasswordToHub returns BaseTResp<String>.
     */
    @Headers("Domain-Name: user_domain")
    @POST("api/fb/addPassword")
    @FormUrlEncoded
    fun addPassword(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>>

    @Headers("Domain-Name: user_domain")
    @POST("api/fb/sendAddTempPassword")
    @FormUrlEncoded
    fun sendAddTempPassword(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>>

    @Headers("Domain-Name: user_domain")
    @POST("api/fb/queryPasswordList")
    @FormUrlEncoded
    fun queryPasswordList(@FieldMap parameter: Map<String, String>): Call<BaseTResp<List<KeypadQueryPasswordListModel>>>

    @Headers("Domain-Name: user_domain")
    @POST("api/fb/manageFingerprintOrPassword")
    @FormUrlEncoded
    fun manageFingerprintOrPassword(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>

    /**
     * resetGateway and getUnbindStatus read DeviceModel inside BaseResult, whereas queryDeviceInfo
     * reads the same model inside BaseTResp, so the unwrapping code is not shared.
     */
    @Headers("Domain-Name: user_domain")
    @POST("api/fb/resetGateway")
    @FormUrlEncoded
    fun resetGateway(@FieldMap parameter: Map<String, String>): Call<BaseResult<DeviceModel>>

    @Headers("Domain-Name: user_domain")
    @POST("api/fb/unBindGatewayAndMac")
    @FormUrlEncoded
    fun unBindGatewayAndMac(@FieldMap parameter: Map<String, String>): Call<BaseTResp<KeypadUnbindGateway>>

    @Headers("Domain-Name: user_domain")
    @POST("api/fb/getUnbindStatus")
    @FormUrlEncoded
    fun getUnbindStatus(@FieldMap parameter: Map<String, String>): Call<BaseResult<DeviceModel>>

    @Headers("Domain-Name: user_domain")
    @GET("api/deviceShadow/getDeviceInfo")
    fun queryDoorbellInfo(@QueryMap parameter: Map<String, String>): Call<BaseTResp<DeviceRemoteStausModel>>

    /**
     * The two OTA calls sit under api/OTA rather than api/fb, and their wrappers differ: the read
     * uses BaseTResp and the update uses BaseResult.
     */
    @Headers("Domain-Name: user_domain")
    @POST("api/OTA/getOTAFlag")
    @FormUrlEncoded
    fun getOTAFlag(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>

    @Headers("Domain-Name: user_domain")
    @POST("api/OTA/updateOTAFlag")
    @FormUrlEncoded
    fun updateOTAFlag(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>>

    /**
     * Posts to api/user rather than api/fb, so its form fields follow that path's rules rather
     * than those of the device calls around it.
     */
    @Headers("Domain-Name: user_domain")
    @POST("api/user/sendVerificationCode")
    @FormUrlEncoded
    fun doGetVerifyCodeReq(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>

    @Headers("Domain-Name: user_domain")
    @POST("api/fb/sendSlaveSearchToGateway")
    @FormUrlEncoded
    fun sendSlaveSearchToGateway(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>

    /**
     * Has the same path, encoding and response type as FingerPrintService.addFingerPrint, so both
     * interfaces send the same request; a change to that endpoint must be made in both.
     */
    @Headers("Domain-Name: user_domain")
    @POST("api/fb/add")
    @FormUrlEncoded
    fun addFingerPrint(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>

    @Headers("Domain-Name: user_domain")
    @POST("api/fb/addPasswordToHub")
    @FormUrlEncoded
    fun addPasswordToHub(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>

    /**
     * Reuses FingerPrintScopeOfUseModel, the model FingerPrintService.getFbScope returns, so
     * changing that class changes how both replies are read.
     */
    @Headers("Domain-Name: user_domain")
    @POST("api/fb/getHomeKeyFunction")
    @FormUrlEncoded
    fun getHomeKeyFunction(@FieldMap parameter: Map<String, String>): Call<BaseTResp<FingerPrintScopeOfUseModel>>

    @Headers("Domain-Name: user_domain")
    @POST("api/fb/updateHomeKeyFunction")
    @FormUrlEncoded
    fun updateHomeKeyFunction(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>

    /**
     * The only GET here outside api/userdevice and api/deviceShadow; its map goes into the URL
     * query under api/firmware.
     */
    @Headers("Domain-Name: user_domain")
    @GET("api/firmware/checkBindStatus")
    fun checkBindStatus(@QueryMap parameter: Map<String, String>): Call<BaseTResp<KeypadCheckBindStatusBean>>

    @Headers("Domain-Name: user_domain")
    @POST("api/fb/sendFingerEnterCmd")
    @FormUrlEncoded
    fun sendFingerEnterCmd(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>

    @Headers("Domain-Name: user_domain")
    @POST("api/fb/queryFbInputProgress")
    @FormUrlEncoded
    fun queryFbInputProgress(@FieldMap parameter: Map<String, String>): Call<BaseTResp<KeypadFingerProgressModel>>

    @Headers("Domain-Name: user_domain")
    @POST("api/fb/sendMovesDownward")
    @FormUrlEncoded
    fun sendMovesDownward(@FieldMap parameter: Map<String, String>): Call<BaseTResp<KeypadMoveDownward>>

    @Headers("Domain-Name: user_domain")
    @POST("api/fb/queryLockOfflineKey")
    @FormUrlEncoded
    fun queryLockOfflineKey(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>

    @Headers("Domain-Name: user_domain")
    @POST("api/fb/sendAddPassword")
    @FormUrlEncoded
    fun sendAddPassword(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>>

    @Headers("Domain-Name: user_domain")
    @POST("api/fb/sendDataToHub")
    @FormUrlEncoded
    fun sendDataToHub(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>>
}
