/*
 * Declares Retrofit POST endpoints for cloud video data, each sending form fields from a map and
 * returning a Call of BaseTResp that a BaseNetworkSource subclass can await.
 */
package com.briririo.api.lab.net.api

import com.briririo.smarthome.data.AWSAuthInfoModel
import com.briririo.smarthome.data.BaseTResp
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Keeps wildcards out of the generic types in bytecode, so Retrofit sees the map parameters as
 * declared.
 */
@JvmSuppressWildcards
interface CloudPlayService {

    /**
     * Each map entry becomes one form field, and every endpoint here carries the same Domain-Name
     * header.
     */
    @FormUrlEncoded
    @POST("api/ipcdata/getVideoPresignedUrl")
    @Headers("Domain-Name: user_domain")
    fun getCloudPlayerUrl(@FieldMap requestParams: Map<String, String>): Call<BaseTResp<String>>

    @FormUrlEncoded
    @POST("api/awsAuth/videoGetAuth")
    @Headers("Domain-Name: user_domain")
    fun awsAuthInterface(@FieldMap requestParams: Map<String, String>): Call<BaseTResp<AWSAuthInfoModel>>


    /**
     * 更新收藏状态
     */
    @FormUrlEncoded
    @POST("api/ipcdata/updateFavorite")
    @Headers("Domain-Name: user_domain")
    fun updateCollectionStatus(@FieldMap parameter: Map<String, Any>): Call<BaseTResp<Any>>

    @FormUrlEncoded
    @POST("api/ipcdata/deleteBatchCloud")
    @Headers("Domain-Name: user_domain")
    fun deleteCloudData(@FieldMap requestParams: Map<String, String>): Call<BaseTResp<String>>
}
