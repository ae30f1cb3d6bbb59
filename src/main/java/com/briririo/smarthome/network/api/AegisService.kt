package com.briririo.smarthome.network.api

import com.briririo.smarthome.data.AegisBindDbModel
import com.briririo.smarthome.data.AegisLocationModel
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceRemoteStausModel
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.data.GuestN1Resp
import com.briririo.smarthome.data.GuestN2Resp
import com.briririo.smarthome.data.OfflineKeyModel
import com.briririo.smarthome.data.RemoteRandomModel
import com.briririo.smarthome.data.RemoteUnlockResp
import com.briririo.smarthome.data.SlLogListResp
import com.briririo.smarthome.data.UnLockResultModel
import com.briririo.smarthome.data.VerifyPasswordResult
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Aegis网络请求接口
 */
interface AegisService {

    /**
     * 智能网关新版本的查询
     * @param modelCode 设备modelCode
     * @param parameter 请求参数
     */
    @FormUrlEncoded
    @Headers("Domain-Name: ota_domain")
    @POST("ota/version/BriririoCam-PT/{modelCode}/1/newest")
    fun checkFirmwaresUpdate(
        @Path("modelCode") modelCode: String,
        @FieldMap parameter: Map<String, String>
    ): Call<FirmwareUpdateResp>

    /**
     * 获取Aegis开锁记录
     * @param parameter 请求参数
     * @return result
     */
    @Headers("Domain-Name: user_domain")
    @GET("api/log/lock/list")
    fun queryUnlockLog(@QueryMap parameter: Map<String, String>): Call<BaseTResp<SlLogListResp>>

    /**
     * 上传Aegis日志
     * @param parameter 请求参数
     * @return result
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/log/lock/batchUpload")
    fun uploadAegisLogs(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>

    /**
     * Aegis获取离线钥匙
     * @param parameter 请求参数
     * @return result
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/lock/getOfflineKey")
    fun getAegisOfflineKey(@FieldMap parameter: Map<String, String>): Call<BaseTResp<OfflineKeyModel>>

    /**
     * Aegis取消配对
     * @param parameter 请求参数
     * @return result
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/lock/unbindHub")
    fun doUnPairGateway(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>


    /**
     * Aegis远程信息查询
     * @param parameter 请求参数
     * @return result
     */
    @Headers("Domain-Name: user_domain")
    @GET("api/deviceShadow/getDeviceInfo")
    fun getAegisRemoteInfo(@QueryMap parameter: Map<String, String>): Call<BaseTResp<DeviceRemoteStausModel>>

    /**
     * Aegis门铃是否绑定Aegis
     * @param parameter 请求参数
     * @return result
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/fb/queryDoorBellIfBindLock")
    fun qryIsBindLock(@FieldMap parameter: Map<String, String>): Call<BaseTResp<AegisBindDbModel>>

    /**
     * 远程开门前的获取参数接口
     * @param parameter 请求参数
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/lock/remoteUnlockBefore")
    fun doRemoteUnLockBefore(@FieldMap parameter: Map<String, String>): Call<BaseTResp<RemoteRandomModel>>

    /**
     * 远程开门验证图片密码
     * @param parameter 请求参数
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/lock/remoteUnlock")
    fun doRemoteUnLock(@FieldMap parameter: Map<String, String>): Call<BaseTResp<RemoteUnlockResp>>

    /**
     * 远程开锁结果查询
     * @param parameter 请求参数
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/lock/queryRemoteUnlockResult")
    fun doGetRemoteUnLockResult(@FieldMap parameter: Map<String, String>): Call<BaseTResp<UnLockResultModel>>

    /**
     * 用户验证密码接口
     * @param parameter 请求参数
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/user/verifyUserPwd")
    fun doPasswordCheckReq(@FieldMap parameter: Map<String, String>): Call<BaseTResp<VerifyPasswordResult>>

    /**
     * 远程开门设备请求临时钥匙开锁
     * @param parameter 请求参数
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/lock/fkEncrypt")
    fun doGuestN1Req(@FieldMap parameter: Map<String, String>): Call<BaseTResp<GuestN1Resp>>

    /**
     * 远程开门客户端发送临时钥匙给设备
     * @param parameter 请求参数
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/lock/fkDecrypt")
    fun doGuestN2Req(@FieldMap parameter: Map<String, String>): Call<BaseTResp<GuestN2Resp>>

    /**
     * 删除的开锁记录（单条和批量，单条接口用批量的覆盖
     * @param parameter 待删除的参数（K：Value 的集合
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/log/lock/batchDel")
    fun deleteUnlockLog(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>

    /**
     * Aegis查询是否绑定门铃
     * @param parameter 请求参数
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/fb/queryLockIfBindDoorBell")
    fun qryIsBindDoorbell(@FieldMap parameter: Map<String, String>): Call<BaseTResp<List<AegisBindDbModel>>>

    /**
     * 检验验证码是否正确接口
     * @param parameter 请求参数
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/user/verifyCode")
    fun doCheckVerifyCodeReq(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>

    /**
     * 发送验证码接口
     * @param parameter 请求参数
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/user/sendVerificationCode")
    fun doGetVerifyCodeReq(
        @FieldMap parameter: Map<String, String>
    ): Call<BaseTResp<String>>

    /**
     * 修改设备的显示状态接口
     * @param pid productKey
     * @param parameter 请求参数
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/userdevice/updateHomepage/{pid}")
    fun updateDeviceShowStatus(
        @Path("pid") pid: String,
        @FieldMap parameter: Map<String, String>
    ): Call<BaseTResp<String>>


    /**
     * 固件更新接口
     * @param parameter 请求参数
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/OTA/firmwareUpdate")
    fun doStartGatewayUpdate(
        @FieldMap parameter: Map<String, String>
    ): Call<BaseTResp<String>>

    /**
     * 固件更新进度查询接口
     * @param parameter 请求参数
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/OTA/queryDownloadProgress")
    fun doCheckGatewayUpdateProgress(
        @FieldMap parameter: Map<String, String>
    ): Call<BaseTResp<Int>>


    /**
     * 获取设备位置
     * @param parameter 请求参数
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/deviceLocation/queryDevcielocation")
    fun queryDeviceLocation(
        @FieldMap parameter: Map<String, String>
    ): Call<BaseTResp<AegisLocationModel>>


    /**
     * 保存设备位置
     * @param parameter 请求参数
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/deviceLocation/save")
    fun saveDeviceLocation(
        @FieldMap parameter: Map<String, String>
    ): Call<BaseTResp<String>>

    /**
     *  获取app端配置
     * @param parameter 请求参数
     */
    @Headers("Domain-Name: user_domain")
    @GET("api/userDeviceAction/getActionValue")
    fun getActionValue(
        @QueryMap parameter: Map<String, String>
    ): Call<BaseTResp<String>>

    /**
     *  保存app端配置
     * @param parameter 请求参数
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/userDeviceAction/saveActionValue")
    fun saveActionValue(
        @FieldMap parameter: Map<String, String>
    ): Call<BaseTResp<String>>

    /**
     *  升级后更新固件版本号
     * @param parameter 请求参数
     */
    @FormUrlEncoded
    @Headers("Domain-Name: user_domain")
    @POST("api/userdevice/upgradeDeviceVersion")
    fun updateFirmwareVersion(
        @FieldMap parameter: Map<String, String>
    ): Call<BaseTResp<String>>
}
