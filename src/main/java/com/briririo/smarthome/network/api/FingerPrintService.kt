/*
 * Declares the Retrofit endpoints under api/fb for fingerprint devices: listing and looking one up
 * by MAC, adding and renaming entries, binding and unbinding them to a lock, reading and changing
 * their scope, batch deletion, restart, and doorbell-to-lock linkage. Every method here is a
 * form-encoded POST tagged with the Domain-Name header user_domain. Each takes its arguments as a
 * flat string map of form fields, so the caller chooses every key. A method only builds a Retrofit
 * Call, which sends nothing until the caller executes or enqueues it, and which can run once
 * unless cloned.
 */
package com.briririo.smarthome.network.api

import com.briririo.smarthome.data.AegisBindStatusModel
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DoorbellBindStatusModel
import com.briririo.smarthome.data.FingerPrintScopeOfUseModel
import com.briririo.smarthome.data.FingerSettingItemModel
import com.briririo.smarthome.data.QueryDbInfoModel

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface FingerPrintService {

    @Headers("Domain-Name: user_domain")
    @POST("api/fb/list")
    @FormUrlEncoded
    fun fbDeviceList(@FieldMap parameter: Map<String, String>): Call<BaseResult<FingerSettingItemModel>>

    @Headers("Domain-Name: user_domain")
    @POST("api/fb/queryFdInfoByFdmac")
    @FormUrlEncoded
    fun queryDbInfoByMac(@FieldMap parameter: Map<String, String>): Call<BaseResult<QueryDbInfoModel>>

    @Headers("Domain-Name: user_domain")
    @POST("api/fb/add")
    @FormUrlEncoded
    fun addFingerPrint(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>

    @Headers("Domain-Name: user_domain")
    @POST("api/fb/bindLock")
    @FormUrlEncoded
    fun bindFingerPrint(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>

    @Headers("Domain-Name: user_domain")
    @POST("api/fb/unbindLock")
    @FormUrlEncoded
    fun unbindFbDevice(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>

    @Headers("Domain-Name: user_domain")
    @POST("api/fb/update")
    @FormUrlEncoded
    fun updateFbName(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>

    @Headers("Domain-Name: user_domain")
    @POST("api/fb/getAppScope")
    @FormUrlEncoded
    fun getFbScope(@FieldMap parameter: Map<String, String>): Call<BaseTResp<FingerPrintScopeOfUseModel>>

    @Headers("Domain-Name: user_domain")
    @POST("api/fb/updateAppScope")
    @FormUrlEncoded
    fun updateFbScope(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>

    /**
     * batchDelFb and fbRestart answer in BaseResult, while the single-entry edits above answer in
     * BaseTResp, so each response must be unwrapped with the type its method declares.
     */
    @Headers("Domain-Name: user_domain")
    @POST("api/fb/batchDel")
    @FormUrlEncoded
    fun batchDelFb(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>>

    @Headers("Domain-Name: user_domain")
    @POST("api/fb/restart")
    @FormUrlEncoded
    fun fbRestart(@FieldMap parameter: Map<String, String>): Call<BaseResult<String>>

    @Headers("Domain-Name: user_domain")
    @POST("api/fb/queryDoorBellIfBindLock")
    @FormUrlEncoded
    fun checkDoorBellBindStatus(@FieldMap parameter: Map<String, String>): Call<BaseTResp<DoorbellBindStatusModel>>

    /**
     * Unlike the doorbell check above, which yields one model, this yields a list holding one
     * AegisBindStatusModel per element.
     */
    @Headers("Domain-Name: user_domain")
    @POST("api/fb/queryLockIfBindDoorBell")
    @FormUrlEncoded
    fun checkLockBindStatus(@FieldMap parameter: Map<String, String>): Call<BaseTResp<List<AegisBindStatusModel>>>

    @Headers("Domain-Name: user_domain")
    @POST("api/fb/bindLinkageLockByDoorbell")
    @FormUrlEncoded
    fun bindLinkageLockByDoorbell(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>

    @Headers("Domain-Name: user_domain")
    @POST("api/fb/unbindLinkageLockByDoorbell")
    @FormUrlEncoded
    fun unbindLinkageLockByDoorbell(@FieldMap parameter: Map<String, String>): Call<BaseTResp<String>>
}
