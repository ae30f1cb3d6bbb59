/*
 * Forwards both LogSystemService calls to the wrapped service unchanged and returns its Retrofit
 * Call without running it; uploadLogs passes the whole list of LogReqModel entries along, so an
 * empty list is forwarded too.
 */
package com.briririo.smarthome.network.delegate

import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.LogReqModel
import com.briririo.smarthome.network.api.LogSystemService
import retrofit2.Call

class LogSystemDelegate(private val service: LogSystemService): LogSystemService {
    override fun requestDeleteScene(requestParams: Map<String, String>): Call<BaseTResp<String>> {
        return service.requestDeleteScene(requestParams)
    }

    override fun uploadLogs(requestParams: List<LogReqModel<Map<String, String>>>): Call<BaseResult<String>> {
        return service.uploadLogs(requestParams)
    }
}
