/*
 * Declares the Retrofit endpoints for one device's settings: renaming, detail lookup, preset
 * positions, share invitations, notification switches and intervals, feature groups, shadow state,
 * work modes, battery reports, face records, firmware checks and push sound. Each method only
 * builds a Call, and nothing is sent until the caller runs execute() or enqueue(). A Call runs
 * once, so a retry needs clone(). Form methods send their map as a url-encoded body and GET
 * methods send it as query parameters, while saveMode and setNotifications post an object
 * converted into the body. Every call carries Domain-Name: user_domain except the firmware check,
 * which carries ota_domain and returns an unwrapped FirmwareUpdateResp.
 */
package com.briririo.smarthome.network.api

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.BatteryReportAverageModel
import com.briririo.smarthome.data.BatteryReportEveryDayModel
import com.briririo.smarthome.data.BatteryReportSummaryModel
import com.briririo.smarthome.data.DeviceCombineInfo
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.DeviceRemoteStausModel
import com.briririo.smarthome.data.EventNotificationModel
import com.briririo.smarthome.data.EventNotificationRingModel
import com.briririo.smarthome.data.FaceRecognitionModel
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.data.InvitationResult
import com.briririo.smarthome.data.PresetPosition
import com.briririo.smarthome.data.aiservice.ProductFeatureModel
import com.briririo.smarthome.data.feature.GroupFeaturesModel
import com.briririo.smarthome.data.workmode.ModeDataModel
import com.briririo.smarthome.data.workmode.SwitchModeModel
import com.briririo.smarthome.data.workmode.WorkModeListModel
import com.briririo.smarthome.data.workmode.WorkModeSpecsModel

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface DeviceSettingService {

    /**
     * pid fills {pid} and is percent-encoded as a single path segment, so a pid of "a/b" posts to
     * api/userdevice/updateBase/a%2Fb rather than adding a segment; the field map becomes the form
     * body.
     */
    @FormUrlEncoded
    @POST("api/userdevice/updateBase/{pid}")
    @Headers("Domain-Name: user_domain")
    fun doDevNameSet(
        @Path("pid") pid: String,
        @FieldMap parameter: Map<String, String>
    ): Call<BaseTResp<String>>

    /**
     * Uses the same path as DoorbellMainService.doQryDeviceInfo, but here the reply decodes into
     * BaseTResp<DeviceModel> instead of BaseResult<DeviceModel>, so callers unwrap whichever
     * wrapper the interface they hold names.
     */
    @FormUrlEncoded
    @POST("api/userdevice/detail/{pid}")
    @Headers("Domain-Name: user_domain")
    fun doQryDeviceInfo(
        @Path("pid") pid: String,
        @FieldMap parameter: Map<String, String>
    ): Call<BaseTResp<DeviceModel>>


    /**
     * The three preset-position calls share the api/userdeviceposition prefix and take only a form
     * map, so any device or position identifiers travel inside that map and never in the path.
     */
    @FormUrlEncoded
    @POST("api/userdeviceposition/save")
    @Headers("Domain-Name: user_domain")
    fun requestSavePresetPosition(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>


    /**
     * This is the read side for the save and delete calls around it, decoding into
     * BaseTResp<List<PresetPosition>>.
     */
    @FormUrlEncoded
    @POST("api/userdeviceposition/list")
    @Headers("Domain-Name: user_domain")
    fun requestQueryPresetPosition(@FieldMap parameter: Map<String, String>): Call<BaseTResp<List<PresetPosition>>>


    /**
     * Only a String payload comes back, so the updated preset list has to be fetched separately
     * through requestQueryPresetPosition.
     */
    @FormUrlEncoded
    @POST("api/userdeviceposition/delete")
    @Headers("Domain-Name: user_domain")
    fun requestDeletePresetPosition(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>

    //////////////////////////////////////////////////////////////////////////////
    ///////////////////     分享设备相关接口    //////////////////////////////////

    /**
     * 发送邀请
     */
    @FormUrlEncoded
    @POST("api/userdevice/sendInvitation")
    @Headers("Domain-Name: user_domain")
    fun requestInvitationSend(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>

    /**
     * 邀请列表
     */
    @FormUrlEncoded
    @POST("api/userdevice/getInvitationsByDevicePid")
    @Headers("Domain-Name: user_domain")
    fun requestInvitationList(@FieldMap parameter: Map<String, String>): Call<BaseTResp<List<InvitationResult>>>

    /**
     * 删除邀请列表
     */
    @FormUrlEncoded
    @POST("api/userdevice/removeInvitation")
    @Headers("Domain-Name: user_domain")
    fun requestInvitationDelete(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>


    //////////////////////////////////////////////////////////////////////////////

    @FormUrlEncoded
    @POST("api/userdevice/updateConfig/{pid}")
    @Headers("Domain-Name: user_domain")
    fun updateNotificationStatus(
        @Path("pid") pid: String?,
        @FieldMap parameter: Map<String, String>
    ): Call<BaseTResp<String>>


    @FormUrlEncoded
    @POST("api/userdevice/updateNotifyInterval/{pid}")
    @Headers("Domain-Name: user_domain")
    fun updateNotificationIntervalUpdate(
        @Path("pid") pid: String?,
        @FieldMap parameter: Map<String, String>
    ): Call<BaseTResp<String>>


    /**
     * pid is non-null here, unlike the two notification calls above, so Kotlin rejects a null at
     * compile time instead of Retrofit rejecting it at request time.
     */
    @FormUrlEncoded
    @POST("api/userdevice/updateHomepage/{pid}")
    @Headers("Domain-Name: user_domain")
    fun updateDeviceShowStatus(
        @Path("pid") pid: String,
        @FieldMap parameter: Map<String, String>
    ): Call<BaseTResp<String>>

    /**
     * Unlike the per-device calls above, unbind has no {pid} in its path, so the device has to be
     * named by a field in the map.
     */
    @FormUrlEncoded
    @POST("api/userdevice/unbind")
    @Headers("Domain-Name: user_domain")
    fun deleteDevice(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>

    //////////////////////////////////////////////////////////////////////////////

    /**
     * 获取多群的信息
     */
    @GET("api/iot/productFeature/getGroupFeature")
    @Headers("Domain-Name: user_domain")
    fun getSettingGroupFeature(@QueryMap parameter: Map<String, String>): Call<BaseTResp<GroupFeaturesModel>>


    /**
     * 按模块获取多群的信息
     */
    @GET("api/iot/productFeature/getGroupFeatureByModule")
    @Headers("Domain-Name: user_domain")
    fun getSettingGroupFeatureByModule(@QueryMap parameter: Map<String, String>): Call<BaseTResp<GroupFeaturesModel>>

    /**
     * 获取产品模块
     */
    @FormUrlEncoded
    @POST("api/iot/productFeature/checkProductFeature")
    @Headers("Domain-Name: user_domain")
    fun queryCloudFeatures(@FieldMap parameter: Map<String, String>): Call<BaseTResp<ProductFeatureModel>>


    /**
     * 查询远程状态
     */
    @GET("api/deviceShadow/getDeviceInfo")
    @Headers("Domain-Name: user_domain")
    fun queryDoorbellMainInfo(@QueryMap parameter: Map<String, String>): Call<BaseTResp<DeviceRemoteStausModel>>

    /**
     * 更新远程状态
     */
    @FormUrlEncoded
    @POST("api/deviceShadow/modifyDeviceInfo")
    @Headers("Domain-Name: user_domain")
    fun modifyDeviceInfo(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>

    /**
     * 子设备临时断开
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/OTA/sendSlaveTempDisconnect")
    fun setSlaveDeviceTempDisconnect(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>>


    /**
     * The pid is not a separate argument: as with every GET here, Retrofit appends the query map
     * as URL-encoded key=value pairs, so a map of "pid" to "x y" gives ?pid=x%20y.
     */
    @GET("api/deviceCompose/getInfoByDevicePid")
    @Headers("Domain-Name: user_domain")
    fun getInfoByDevicePid(@QueryMap parameter: Map<String, String>): Call<BaseTResp<DeviceCombineInfo>>


    //////////////////////////////////////////////////////////////////////////////
    ///////////////////     工作模式相关接口    //////////////////////////////////

    /**
     *  工作模式列表
     */
    @GET("api/iot/workMode/getList")
    @Headers("Domain-Name: user_domain")
    fun getWorkModeList(@QueryMap parameter: Map<String, String>): Call<BaseTResp<List<WorkModeListModel>>>


    /**
     *  切换工作模式
     */
    @FormUrlEncoded
    @POST("api/iot/workMode/switchMode")
    @Headers("Domain-Name: user_domain")
    fun switchMode(@FieldMap parameter: Map<String, String>): Call<BaseTResp<SwitchModeModel>>


    /**
     *  保存/修改工作模式
     */
    @POST("api/iot/workMode/saveMode")
    @Headers("Domain-Name: user_domain")
    fun saveMode(@QueryMap parameter: Map<String, String>, @Body body: ModeDataModel): Call<BaseTResp<String>>


    /**
     *  工作模式属性详情
     */
    @GET("api/iot/schema/getPropertySpecs")
    @Headers("Domain-Name: user_domain")
    fun getPropertySpecs(@QueryMap parameter: Map<String, String>): Call<BaseTResp<List<WorkModeSpecsModel>>>

    //////////////////////////////////////////////////////////////////////////////
    ///////////////////     电池相关接口    //////////////////////////////////

    /**
     *  电池--平均数据
     */
    @GET("api/battery/getAverage")
    @Headers("Domain-Name: user_domain")
    fun getReportAverage(@QueryMap parameter: Map<String, String>): Call<BaseTResp<BatteryReportAverageModel>>

    /**
     *  电池--总数据
     */
    @GET("api/battery/getSummaryAndToday")
    @Headers("Domain-Name: user_domain")
    fun getReportSummaryAndToday(@QueryMap parameter: Map<String, String>): Call<BaseTResp<BatteryReportSummaryModel>>

    /**
     *  电池--每日充电统计列表
     */
    @GET("api/battery/getEverydayList")
    @Headers("Domain-Name: user_domain")
    fun getReportEverydayList(@QueryMap parameter: Map<String, String>): Call<BaseTResp<List<BatteryReportEveryDayModel>>>

    //////////////////////////////////////////////////////////////////////////////

    /**
     * 人脸列表
     */
    @FormUrlEncoded
    @POST("api/aiCloud/listFace")
    @Headers("Domain-Name: user_domain")
    fun faceIDList(@FieldMap parameter: Map<String, String>): Call<BaseTResp<List<FaceRecognitionModel>>>


    /**
     * Face records are listed, updated and deleted through three form posts under api/aiCloud;
     * update and delete return only a String payload, so seeing the change means calling
     * faceIDList again.
     */
    @FormUrlEncoded
    @POST("api/aiCloud/updateFace")
    @Headers("Domain-Name: user_domain")
    fun faceIDUpdate(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>

    /**
     * The face to remove is identified only by entries in the form map; no path parameter is
     * involved.
     */
    @FormUrlEncoded
    @POST("api/aiCloud/deleteFace")
    @Headers("Domain-Name: user_domain")
    fun faceIDDelete(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>

    /**
     * OTA 查询设备信息 和 检测更新
     */
    @FormUrlEncoded
    @POST("ota/version/BriririoCam-PT/{modelCode}/1/newest")
    @Headers("Domain-Name: ota_domain")
    fun doQryDevInfoAndCheckUpdate(
        @Path("modelCode") modelCode: String,
        @FieldMap parameter: Map<String, String>
    ): Call<FirmwareUpdateResp>

    //////////////////////////////////////////////////////////////////////////////

    //  获取服务器端事件推送配置

    @GET("api/user/getPushSound")
    @Headers("Domain-Name: user_domain")
    fun qryNotificationRing(@QueryMap parameter: Map<String, String>): Call<BaseTResp<EventNotificationRingModel>>

    //  获取服务器端事件推送配置

    @GET("api/userdevice/getNotificationDetail")
    @Headers("Domain-Name: user_domain")
    fun qryNotifications(@QueryMap parameter: Map<String, String>): Call<BaseTResp<EventNotificationModel>>

    //  设置服务器端事件推送配置

    @Headers("Domain-Name: user_domain")
    @POST("api/userdevice/setNotificationDetail")
    fun setNotifications(@Body parameter: EventNotificationModel): Call<BaseTResp<String>>

    //  设置服务器端事件推送配置

    @FormUrlEncoded
    @POST("api/user/setPushSound")
    @Headers("Domain-Name: user_domain")
    fun setNotificationRing(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>
}
