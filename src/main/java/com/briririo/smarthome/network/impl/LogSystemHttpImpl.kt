/*
 * Implements LogSystemService by passing each call to a proxy of the same interface that
 * BriririoHttp creates in the init block. Both methods return the proxy's Call without running it.
 */
package com.briririo.smarthome.network.impl

import com.briririo.api.lab.BriririoHttp
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.LogReqModel
import com.briririo.smarthome.network.api.LogSystemService
import retrofit2.Call

class LogSystemHttpImpl: LogSystemService {

    private val mService: LogSystemService

    /**
     * mService is assigned only here. Kotlin requires a val to be assigned before any method can
     * read it.
     */
    init {
        mService = BriririoHttp.getInstance().create(LogSystemService::class.java)
    }

    /**
     * The whole list is forwarded as one request, so n log entries go out in a single Call, and an
     * empty list is passed on as it is.
     */
    override fun uploadLogs(requestParams: List<LogReqModel<Map<String, String>>>): Call<BaseResult<String>> {
        return mService.uploadLogs(requestParams)
    }

    override fun requestDeleteScene(requestParams: Map<String, String>): Call<BaseTResp<String>> {
        return mService.requestDeleteScene(requestParams)
    }
}
