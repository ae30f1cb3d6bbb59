/*
 * Declares three GET endpoints under api/aBannerGroup. Each sends its map as URL query parameters.
 */
package com.briririo.smarthome.network.api

import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.family.RandomImgBean

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.QueryMap

interface MaterialService {

    @Headers("Domain-Name: user_domain")
    @GET("api/aBannerGroup/queryByMap")
    fun getSystemDefaultBgList(@QueryMap requestParams: Map<String, String>): Call<BaseTResp<List<RandomImgBean>>>

    /**
     * Returns a single RandomImgBean, whereas queryByMap above returns a list of them.
     */
    @Headers("Domain-Name: user_domain")
    @GET("api/aBannerGroup/queryOneByMap")
    fun getSystemDefaultBgRandom(@QueryMap requestParams: Map<String, String>): Call<BaseTResp<RandomImgBean>>

    /**
     * The unread count is parsed directly into an Int inside BaseTResp.
     */
    @Headers("Domain-Name: user_domain")
    @GET("api/aBannerGroup/getNotReadCount")
    fun getUserAdUnReadNum(@QueryMap requestParams: Map<String, String>): Call<BaseTResp<Int>>
}
