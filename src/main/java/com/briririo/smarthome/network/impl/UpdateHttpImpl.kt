/*
 * Passes the country lookups and the app update check to an UpdateService proxy from BriririoHttp,
 * returning each retrofit2.Call unexecuted for the caller to run.
 */
package com.briririo.smarthome.network.impl

import com.briririo.api.lab.BriririoHttp
import com.briririo.smarthome.data.AppUpdate
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.GlobalInfo
import com.briririo.smarthome.data.GlobalSizeInfo
import com.briririo.smarthome.network.api.UpdateService

import retrofit2.Call

class UpdateHttpImpl : UpdateService {

    private val mService: UpdateService =
        BriririoHttp.getInstance().create(UpdateService::class.java)

    override fun getGlobalCountry(country: String): Call<BaseResult<GlobalInfo>> {
        return mService.getGlobalCountry(country)
    }

    override fun getGlobalCountrySite(country: String): Call<BaseResult<GlobalSizeInfo>> {
        return mService.getGlobalCountrySite(country)
    }

    /**
     * Both the map and its values may be null. A null map goes to the delegate as is and is not
     * replaced by an empty map.
     */
    override fun checkAppUpdate(parameter: Map<String, String?>?): Call<AppUpdate> {
        return mService.checkAppUpdate(parameter)
    }
}
