/*
 * Implements MaterialService by forwarding each call and its parameter map unchanged to a proxy of
 * the same interface from BriririoHttp. Every method returns a BaseTResp-wrapped Call that the
 * caller must execute or enqueue.
 */
package com.briririo.smarthome.network.impl

import com.briririo.api.lab.BriririoHttp
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.family.RandomImgBean
import com.briririo.smarthome.network.api.MaterialService
import retrofit2.Call

class MaterialHttpImpl : MaterialService {

    private val mService = BriririoHttp.getInstance().create(MaterialService::class.java)

    override fun getSystemDefaultBgList(requestParams: Map<String, String>): Call<BaseTResp<List<RandomImgBean>>> {
        return mService.getSystemDefaultBgList(requestParams)
    }

    /**
     * The list variant returns many RandomImgBean items, while this method returns a single one.
     */
    override fun getSystemDefaultBgRandom(requestParams: Map<String, String>): Call<BaseTResp<RandomImgBean>> {
        return mService.getSystemDefaultBgRandom(requestParams)
    }

    /**
     * The count arrives as a boxed Int inside BaseTResp, so callers should check the wrapped value
     * for null before using it as a number.
     */
    override fun getUserAdUnReadNum(requestParams: Map<String, String>): Call<BaseTResp<Int>> {
        return mService.getUserAdUnReadNum(requestParams)
    }
}
