/*
 * Declares a smaller set of Retrofit calls: waking a low-battery child device, counting unread
 * messages, fetching device detail, reading and writing shadow state, and checking firmware. The
 * detail and shadow calls reuse DeviceSettingService paths but decode into BaseResult rather than
 * BaseTResp, while the firmware call matches that interface exactly.
 */
package com.briririo.smarthome.network.api

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.DeviceRemoteStausModel
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.data.MsgUnreadCount

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface DoorbellMainService {

    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/station/wakeChild")
    fun wakeLowBatteryDevice(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>>

    /**
     * Values may be of any type; Retrofit turns each one into a string through its string
     * converter (toString() by default) before form-encoding, so 1 is sent as "1".
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/ipcdata/queryUnReadLeaveMessageCount")
    fun queryUnReadMessageCount(@FieldMap parameter: Map<String, Any>): Call<BaseResult<MsgUnreadCount>>


    @FormUrlEncoded
    @POST("api/userdevice/detail/{pid}")
    @Headers("Domain-Name: user_domain")
    fun doQryDeviceInfo(
        @Path("pid") pid: String,
        @FieldMap parameter: Map<String, String>
    ): Call<BaseResult<DeviceModel>>


    @GET("api/deviceShadow/getDeviceInfo")
    @Headers("Domain-Name: user_domain")
    fun getDeviceInfo(@QueryMap parameter: Map<String, String>): Call<BaseResult<DeviceRemoteStausModel>>

    

    @FormUrlEncoded
    @POST("api/deviceShadow/modifyDeviceInfo")
    @Headers("Domain-Name: user_domain")
    fun modifyDeviceInfo(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>>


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


}
