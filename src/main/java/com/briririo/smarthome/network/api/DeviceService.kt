package com.briririo.smarthome.network.api

import com.briririo.smarthome.data.AWSAuthInfoModel
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.ProductDictModel
import com.briririo.smarthome.data.SLFKAndOFKModel
import com.briririo.smarthome.data.SlIsBindModel
import com.briririo.smarthome.data.SubmitTrailServiceModel
import com.briririo.smarthome.data.TrailServiceModel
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
 * 设备信息相关网络请求接口
 */
@JvmSuppressWildcards
interface DeviceService {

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

    /**
     * 获取AWS认证信息的接口
     * @param requestParams 请求参数
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/awsAuth/videoGetAuth")
    fun awsAuthInterface(@FieldMap requestParams: Map<String, String>): Call<BaseTResp<AWSAuthInfoModel>>

    /**
     * 个人用户，查询自己的所有设备
     * @param requestParams 请求参数
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/userdevice/queryByType")
    fun getPersonDevice(@FieldMap requestParams: Map<String, String>): Call<BaseResult<List<DeviceModel>>>

    /**
     *商业用户，查询自己所有的设备不分家庭
     * @param type 类型
     * @param invitationFlag
     */
    @Headers("Domain-Name: user_domain")
    @GET("api/userdevice/queryAllByType")
    fun getAllDeviceByType(
        @Query("type") type: String,
        @Query("invitationCountFlag") invitationFlag: String
    ): Call<BaseTResp<List<DeviceModel>>>


    /**
     * 商业用户， 家庭型查询
     * @param requestParams 请求参数
     */
    @Headers("Domain-Name: user_domain")
    @GET("api/family/getFamilyDeviceList")
    fun getFamilyDevice(@QueryMap requestParams: Map<String, String>): Call<BaseResult<List<DeviceModel>>>

    /**
     * 获取云录像播放地址
     * @param requestParams 请求参数
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/ipcdata/getVideoPresignedUrl")
    fun getCloudPlayerUrl(@FieldMap requestParams: Map<String, String>): Call<BaseTResp<String>>

    /**
     * 删除云录相（单个和批量）
     * @param requestParams 请求参数
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/ipcdata/deleteBatchCloud")
    fun deleteCloudData(@FieldMap requestParams: Map<String, String>): Call<BaseTResp<String>>

    /**
     * 获取产品列表
     * @param appVes app版本
     * @param gatewayType 网关类型
     * @param parentModelCode 父设备modelCode
     */
    @Headers("Domain-Name: user_domain")
    @GET("api/rProd/getList")
    fun getProductList(
        @Query("appVes") appVes: String,
        @Query("gatewayType") gatewayType: String,
        @Query("modelCode") parentModelCode: String
    ): Call<BaseTResp<List<ProductDictModel>>>

    /**
     * 获取产品列表
     * @param appVes app版本
     * @param gatewayType 网关类型
     */
    @Headers("Domain-Name: user_domain")
    @GET("api/rProd/getList")
    fun getProductList(@Query("appVes") appVes: String,
        @Query("gatewayType") gatewayType: String): Call<BaseTResp<List<ProductDictModel>>>

    /**
     * 获取固件密钥和离线钥匙
     * @param requestParams 请求参数
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/lock/genFK")
    fun doGetFirmwareKeyAndOfflineKey(@FieldMap requestParams: Map<String, String>): Call<BaseTResp<SLFKAndOFKModel>>

    /**
     * app绑定设备时，查询该设备是否已经绑定
     * @param macAddress Mac地址
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/lock/queryLockIfBindedByCurrentUser")
    fun queryLockIsBind(@Field("mac") macAddress: String ): Call<BaseTResp<SlIsBindModel>>

    /**
     * 提交内测试用服务选择结果接口
     * @param parameter 请求参数
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/cloudPromotion/submitTrialChoice")
    fun submitTrailService(
        @FieldMap parameter: Map<String, String>
    ): Call<BaseTResp<SubmitTrailServiceModel>>

    /**
     * 查询可以选择内测功能的接口
     */
    @Headers("Domain-Name: user_domain")
    @GET("api/cloudPromotion/isTargetUser")
    fun queryTrailService(): Call<BaseTResp<TrailServiceModel>>

    /**
     * 修改设备名称接口
     * @param pid productKey
     * @param requestParams 请求参数
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/userdevice/updateBase/{pid}")
    fun setDeviceModelName(
        @Path("pid") pid: String,
        @FieldMap requestParams: Map<String, String>
    ): Call<BaseTResp<String>>

    /**
     * 按条件删除事件
     * @param parameter 请求参数
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/ipcdata/conditionDelete")
    fun deleteEvent(@FieldMap parameter: Map<String, Any?>): Call<BaseResult<Any>>

    /**
     * Aegis查询是否邀请接口
     * @param requestParams 请求参数
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/userdevice/checkInvitation")
    fun checkInvitation(
        @FieldMap requestParams: Map<String, String>
    ): Call<BaseTResp<String>>

}
