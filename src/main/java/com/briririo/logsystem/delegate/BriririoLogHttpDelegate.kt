/*
 * Forwards each call of the BriririoLogHttpService interface unchanged to a wrapped implementation
 * and repeats the Retrofit annotations on every override. Two calls fetch AWS temporary auth by
 * posting form fields. The other two post log batches as JSON bodies.
 */
package com.briririo.logsystem.delegate

import com.briririo.logsystem.bean.CommitLogReqParam
import com.briririo.logsystem.services.BriririoLogHttpService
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

class BriririoLogHttpDelegate(briririoLogHttpService: BriririoLogHttpService) : BriririoLogHttpService {

    private val delegate = briririoLogHttpService

    /**
     * The Domain-Name header differs by endpoint: user_domain for both auth calls and the old log
     * URL, and log_domain for saveLog.
     */
    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/awsAuth/s3PutAuth")
     override fun getAWSTempAuth(@FieldMap requestParams: Map<String, String>): Flowable<BaseTResp<AWSTempAuth>> {
        return delegate.getAWSTempAuth(requestParams)
    }

    /**
     * Same endpoint and fields as getAWSTempAuth, but it returns a Retrofit Call that the caller
     * must execute or enqueue instead of a Flowable.
     */
    @Headers("Domain-Name: user_domain")
    @FormUrlEncoded
    @POST("api/awsAuth/s3PutAuth")
    override fun getAWSTempAuth2(@FieldMap requestParams: Map<String, String>): Call<BaseTResp<AWSTempAuth>> {
        return delegate.getAWSTempAuth2(requestParams)
    }

    @Headers("Domain-Name: log_domain")
    @POST("sdk/batchSave")
    override fun saveLog(@Body logs: CommitLogReqParam): Flowable<BaseTResp<String>> {
        return delegate.saveLog(logs)
    }

    /**
     * Same response type as saveLog, but the body is a list of LogReqModel maps rather than a
     * CommitLogReqParam.
     */
    @Headers("Domain-Name: user_domain")
    @POST("sdk/commonlog/batchSave")
    override fun saveLogWithOldUrl(@Body requestParams: List<LogReqModel<Map<String, String>>>): Flowable<BaseTResp<String>> {
        return delegate.saveLogWithOldUrl(requestParams)
    }


   
}
