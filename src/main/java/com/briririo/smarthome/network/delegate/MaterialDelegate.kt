/*
 * Passes each MaterialService call and its parameter map straight to the wrapped service and
 * returns that service's Call, leaving execution to the caller.
 */
package com.briririo.smarthome.network.delegate

import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.family.RandomImgBean
import com.briririo.smarthome.network.api.MaterialService
import retrofit2.Call

class MaterialDelegate(private val service: MaterialService): MaterialService {
    override fun getSystemDefaultBgList(requestParams: Map<String, String>): Call<BaseTResp<List<RandomImgBean>>> {
        return service.getSystemDefaultBgList(requestParams)
    }

    override fun getSystemDefaultBgRandom(requestParams: Map<String, String>): Call<BaseTResp<RandomImgBean>> {
        return service.getSystemDefaultBgRandom(requestParams)
    }

    /**
     * The Int arrives inside BaseTResp, so the count can be read only after the caller runs the
     * Call and unwraps the response.
     */
    override fun getUserAdUnReadNum(requestParams: Map<String, String>): Call<BaseTResp<Int>> {
        return service.getUserAdUnReadNum(requestParams)
    }
}
