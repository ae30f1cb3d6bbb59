/*
 * Declares two user_domain endpoints: a form-encoded scene deletion and a batch log upload.
 */
package com.briririo.smarthome.network.api

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.LogReqModel

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface LogSystemService {

    /**
     * 删除场景接口
     */
    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/family/delScene")
    fun requestDeleteScene(@FieldMap requestParams: Map<String, String>): Call<BaseTResp<String>>

    /**
     * 批量上报日志
     */
    @Headers("Domain-Name: user_domain")
    @POST("sdk/commonlog/batchSave")
    fun uploadLogs(@Body requestParams: List<LogReqModel<Map<String, String>>>): Call<BaseResult<String>>

}
