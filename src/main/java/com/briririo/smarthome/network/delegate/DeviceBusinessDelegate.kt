/*
 * Implements DeviceService by forwarding every method, with its arguments unchanged, to the
 * deviceService passed in, and returning the Call that service builds. Nothing is cached or
 * altered, so the wrapped service decides the request that is actually sent. Each Call runs only
 * when the caller executes or enqueues it. The calls cover event and cloud-data deletion, product
 * lists, invitations, lock keys and bind checks, storage auth, device lists, bind sessions,
 * renaming and trial offers, and each is tagged with the user_domain header.
 */
package com.briririo.smarthome.network.delegate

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
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 将DeviceService委托BusinessDelegate
 */
class DeviceBusinessDelegate(private val deviceService: DeviceService) : DeviceService {
    /**
     * This is the only map here typed Map<String, Any?>. Retrofit converts non-String values to
     * text through its default string conversion. An entry with a null value makes Retrofit throw
     * IllegalArgumentException when it builds the request, so callers must drop null entries
     * first.
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/ipcdata/conditionDelete")
    override fun deleteEvent(@FieldMap parameter: Map<String, Any?>): Call<BaseResult<Any>> {
        return deviceService.deleteEvent(parameter)
    }

    @Headers("Domain-Name: user_domain")
    @GET("api/rProd/getList")
    override fun getProductList(@Query("appVes") appVes: String, @Query("gatewayType") gatewayType: String): Call<BaseTResp<List<ProductDictModel>>> {
        return deviceService.getProductList(appVes, gatewayType)
    }
    /**
     * This overload uses the same path as the call above and adds a modelCode query. For example,
     * appVes "1", gatewayType "2" and parentModelCode "X" give
     * api/rProd/getList?appVes=1&gatewayType=2&modelCode=X.
     */
    @Headers("Domain-Name: user_domain")
    @GET("api/rProd/getList")
    override fun getProductList(
        @Query("appVes") appVes: String,
        @Query("gatewayType") gatewayType: String,
        @Query("modelCode") parentModelCode: String
    ): Call<BaseTResp<List<ProductDictModel>>> {
        return deviceService.getProductList(appVes,gatewayType,parentModelCode)
    }
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/userdevice/checkInvitation")
    override fun checkInvitation(@FieldMap requestParams: Map<String, String>): Call<BaseTResp<String>> {
        return deviceService.checkInvitation(requestParams)
    }
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/lock/genFK")
    override fun doGetFirmwareKeyAndOfflineKey(@FieldMap requestParams: Map<String, String>): Call<BaseTResp<SLFKAndOFKModel>> {
        return deviceService.doGetFirmwareKeyAndOfflineKey(requestParams)
    }
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/awsAuth/videoGetAuth")
    override fun awsAuthInterface(@FieldMap requestParams: Map<String, String>): Call<BaseTResp<AWSAuthInfoModel>> {
        return deviceService.awsAuthInterface(requestParams)
    }
    /**
     * As a GET with a query map, its entries go into the URL rather than a body. Like
     * getPersonDevice and deleteEvent, and unlike the other calls here, the result is wrapped in
     * BaseResult.
     */
    @GET("api/family/getFamilyDeviceList")
    @Headers("Domain-Name: user_domain")
    override fun getFamilyDevice(@QueryMap requestParams: Map<String, String>): Call<BaseResult<List<DeviceModel>>> {
        return deviceService.getFamilyDevice(requestParams)
    }

    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/userdevice/queryByType")
    override fun getPersonDevice(@FieldMap requestParams: Map<String, String>): Call<BaseResult<List<DeviceModel>>> {
        return deviceService.getPersonDevice(requestParams)
    }

    /**
     * These three bind calls repeat the ones in AddDeviceBusinessDelegate, with the same paths and
     * headers, and forward in the same way.
     */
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

    /**
     * The pid value replaces {pid} in the path, and Retrofit URL-encodes it. A pid of a/b is
     * therefore sent as a%2Fb and does not add a path segment. The map becomes the form body.
     */
    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/userdevice/updateBase/{pid}")
    override fun setDeviceModelName(
        @Path("pid") pid: String,
        @FieldMap requestParams: Map<String, String>
    ): Call<BaseTResp<String>> {
        return deviceService.setDeviceModelName(pid, requestParams)
    }

    /**
     * Takes no arguments, so the GET carries neither a query string nor a body.
     */
    @GET("api/cloudPromotion/isTargetUser")
    @Headers("Domain-Name: user_domain")
    override fun queryTrailService(): Call<BaseTResp<TrailServiceModel>> {
        return deviceService.queryTrailService()
    }

    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/cloudPromotion/submitTrialChoice")
    override fun submitTrailService(@FieldMap parameter: Map<String, String>): Call<BaseTResp<SubmitTrailServiceModel>> {
        return deviceService.submitTrailService(parameter)
    }

    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/ipcdata/deleteBatchCloud")
    override fun deleteCloudData(@FieldMap requestParams: Map<String, String>): Call<BaseTResp<String>> {
        return deviceService.deleteCloudData(requestParams)
    }

    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/ipcdata/getVideoPresignedUrl")
    override fun getCloudPlayerUrl(@FieldMap requestParams: Map<String, String>): Call<BaseTResp<String>> {
        return deviceService.getCloudPlayerUrl(requestParams)
    }

    /**
     * Query keys come from the annotations, not the Kotlin parameter names, so invitationFlag is
     * sent under the key invitationCountFlag.
     */
    @GET("api/userdevice/queryAllByType")
    @Headers("Domain-Name: user_domain")
    override fun getAllDeviceByType(
        @Query("type") type: String,
        @Query("invitationCountFlag") invitationFlag: String
    ): Call<BaseTResp<List<DeviceModel>>> {
        return deviceService.getAllDeviceByType(type, invitationFlag)
    }

    /**
     * Sends a single form field named mac that holds the given address.
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/lock/queryLockIfBindedByCurrentUser")
    override fun queryLockIsBind(@Field("mac") macAddress: String): Call<BaseTResp<SlIsBindModel>> {
        return deviceService.queryLockIsBind(macAddress)
    }
}
