/*
 * Declares the Retrofit endpoints used for log reporting. Temporary AWS upload credentials can be
 * fetched as a Call or as a Flowable. Log batches can be posted as a list of request models or as
 * one CommitLogReqParam. Each request carries a Domain-Name header naming user_domain or
 * log_domain.
 */
package com.briririo.logsystem.services

import com.briririo.logsystem.bean.CommitLogReqParam
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.LogReqModel
import com.briririo.smarthome.data.aws.AWSTempAuth

import io.reactivex.Flowable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Stops Kotlin from emitting wildcard generics such as List<? extends ...> in the Java signatures,
 * so Retrofit sees the exact Map and List parameter types.
 */
@JvmSuppressWildcards
interface BriririoLogHttpService {



    //获取临时授权
    @Headers("Domain-Name: user_domain")
    @POST("api/awsAuth/s3PutAuth")
    @FormUrlEncoded
    fun getAWSTempAuth2(@FieldMap requestParams: Map<String, String>): Call<BaseTResp<AWSTempAuth>>

    /**
     * 批量上报日志
     * 旧的接口
     */
    @Headers("Domain-Name: user_domain")
    @POST("sdk/commonlog/batchSave")
    fun saveLogWithOldUrl(@Body requestParams: List<LogReqModel<Map<String, String>>>): Flowable<BaseTResp<String>>


    /**
     * 获取临时授权
     */
    @Headers("Domain-Name: user_domain")
    @POST("api/awsAuth/s3PutAuth")
    @FormUrlEncoded
    fun getAWSTempAuth(@FieldMap requestParams: Map<String, String>): Flowable<BaseTResp<AWSTempAuth>>

    /**
     * 批量上报日志
     */
    @Headers("Domain-Name: log_domain")
    @POST("sdk/batchSave")
    fun saveLog(@Body logs: CommitLogReqParam): Flowable<BaseTResp<String>>
}
