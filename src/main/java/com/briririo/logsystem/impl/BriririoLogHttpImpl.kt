/*
 * Implements BriririoLogHttpService by passing each call unchanged to a service object that
 * BriririoHttp creates once per instance for the same interface. Three methods return Flowable
 * streams for RxJava subscribers. getAWSTempAuth2 instead returns a Retrofit Call, which the
 * caller must execute or enqueue itself.
 */
package com.briririo.logsystem.impl

import com.briririo.api.lab.BriririoHttp
import com.briririo.logsystem.bean.CommitLogReqParam
import com.briririo.logsystem.services.BriririoLogHttpService
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.LogReqModel
import com.briririo.smarthome.data.aws.AWSTempAuth

import io.reactivex.Flowable

import retrofit2.Call
import retrofit2.http.FieldMap

class BriririoLogHttpImpl : BriririoLogHttpService {

    private val mService = BriririoHttp.getInstance().create(BriririoLogHttpService::class.java)

    override fun getAWSTempAuth(@FieldMap requestParams: Map<String, String>): Flowable<BaseTResp<AWSTempAuth>> {
        return mService.getAWSTempAuth(requestParams)
    }

    override fun getAWSTempAuth2(requestParams: Map<String, String>): Call<BaseTResp<AWSTempAuth>> {
        return mService.getAWSTempAuth2(requestParams)
    }

    override fun saveLog(logs: CommitLogReqParam): Flowable<BaseTResp<String>> {
        return mService.saveLog(logs)
    }

    override fun saveLogWithOldUrl(requestParams: List<LogReqModel<Map<String, String>>>): Flowable<BaseTResp<String>> {
        return mService.saveLogWithOldUrl(requestParams)
    }


}
