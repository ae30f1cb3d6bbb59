package com.briririo.smarthome.network.api

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.CloudPhotoQueryResult
import com.briririo.smarthome.data.EventInfoBean
import com.briririo.smarthome.data.EventListModel
import com.briririo.smarthome.data.MsgUnreadCount

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Event and snapshot calls. Most take Map<String, Any>, so every value is sent as a string.
 * updateReadStatus and updateReadStatusByType post to the same path, api/ipcdata/updateReadType;
 * only the fields callers put in the map tell the two apart. queryEventNewAddCount instead takes
 * one required devicePid form field. A null there is skipped rather than sent.
 */
@JvmSuppressWildcards
interface EventCenterService {
    /**
     *  查看事件列表
     */
    @FormUrlEncoded
    @POST("api/ipcdata/getEventMessagesByStatus")
    @Headers("Domain-Name: user_domain")
    fun queryEvent(@FieldMap parameter: Map<String, Any>): Call<BaseResult<EventListModel>>

    /**
     *  查看事件列表
     */
    @FormUrlEncoded
    @POST("api/ipcdata/getEventWithTagByStatus")
    @Headers("Domain-Name: user_domain")
    fun queryEventWithTag(@FieldMap parameter: Map<String, Any>): Call<BaseResult<EventListModel>>

    /**
     * 视频列表时长
     */
    @FormUrlEncoded
    @POST("api/ipcdata/infoWithTag")
    @Headers("Domain-Name: user_domain")
    fun queryEventDuration(@FieldMap parameter: Map<String, Any>): Call<BaseResult<EventInfoBean>>



    /**
     *  查询AI事件消息的视频详情
     */
    @FormUrlEncoded
    @POST("api/ipcdata/infoWithTagByEndpointPidAndOccurTime")
    @Headers("Domain-Name: user_domain")
    fun queryAIEventDuration(@FieldMap parameter: Map<String, Any>): Call<BaseResult<EventInfoBean>>


    /**
     *  删除事件列表
     */
    @FormUrlEncoded
    @POST("api/ipcdata/conditionDelete")
    @Headers("Domain-Name: user_domain")
    fun deleteEvent(@FieldMap parameter: Map<String, Any>): Call<BaseResult<Any>>


    /**
     *  收藏开关
     */
    @FormUrlEncoded
    @POST("api/ipcdata/updateFavorite")
    @Headers("Domain-Name: user_domain")
    fun updateCollectionStatus(@FieldMap parameter: Map<String, Any>): Call<BaseTResp<String>>


    /**
     *  更新已读未读状态 (通过PID更新)
     */
    @FormUrlEncoded
    @POST("api/ipcdata/updateReadType")
    @Headers("Domain-Name: user_domain")
    fun updateReadStatus(@FieldMap parameter: Map<String, Any>): Call<BaseResult<Any>>


    /**
     *  更新已读未读状态（按类型更新）
     */
    @FormUrlEncoded
    @POST("api/ipcdata/updateReadType")
    @Headers("Domain-Name: user_domain")
    fun updateReadStatusByType(@FieldMap parameter: Map<String, Any>): Call<BaseResult<Any>>


    /**
     *  获取未读消息数量
     */
    @FormUrlEncoded
    @POST("api/ipcdata/getEventAddCount")
    @Headers("Domain-Name: user_domain")
    fun queryEventNewAddCount(@Field("devicePid") devicePid: String): Call<BaseResult<MsgUnreadCount>>

    /**
     *  获取云相册
     */
    @FormUrlEncoded
    @POST("api/ipcdata/getSnapshotsOfPage")
    @Headers("Domain-Name: user_domain")
    fun getIpcSnapshots(@FieldMap parameter: Map<String, Any>): Call<BaseResult<CloudPhotoQueryResult>>


    /**
     *   通过pid删除相片
     */
    @FormUrlEncoded
    @POST("api/ipcdata/deleteByPids")
    @Headers("Domain-Name: user_domain")
    fun deletePhotosById(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>>
}
