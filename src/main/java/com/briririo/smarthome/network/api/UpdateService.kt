/*
 * Declares the app-update check and two country-keyed global site lookups, each tagged with a
 * different domain value or none.
 */
package com.briririo.smarthome.network.api

import com.briririo.smarthome.data.AppUpdate
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.GlobalInfo
import com.briririo.smarthome.data.GlobalSizeInfo

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface UpdateService {

    /**
     * The path is fixed, so only the query map varies between calls. The reply is AppUpdate
     * without a wrapper. Retrofit throws if the map or any of its values is null.
     */
    @Headers("Domain-Name: ota_domain")
    @GET("ota/version/BriririoCam-PT/010320/2/newest")
    fun checkAppUpdate(@QueryMap parameter: Map<String, String?>?): Call<AppUpdate>

    // 根据国家拿机房所有信息
    @POST("api/global/ctrySiteInfo/{country}")
    fun getGlobalCountrySite(@Path("country") country: String) : Call<BaseResult<GlobalSizeInfo>>

    /**
     * The country string is URL-encoded into the path. Unlike getGlobalCountrySite above, this
     * call carries the default_domain tag.
     */
    @Headers("Domain-Name: default_domain")
    @POST("api/global/ctrySites/{country}")
    fun getGlobalCountry(@Path("country") country: String) : Call<BaseResult<GlobalInfo>>
}
