/*
 * Implements the update service by forwarding each call and its argument to the wrapped
 * UpdateService, then returning its Retrofit Call unchanged for the caller to execute.
 */
package com.briririo.smarthome.network.delegate

import com.briririo.smarthome.data.AppUpdate
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.GlobalInfo
import com.briririo.smarthome.data.GlobalSizeInfo
import com.briririo.smarthome.network.api.UpdateService
import retrofit2.Call

class UpdateDelegate constructor(
    private val delegate: UpdateService
) : UpdateService{
    /**
     * Both the map and its values may be null, and a null map is forwarded as it is.
     */
    override fun checkAppUpdate(parameter: Map<String, String?>?): Call<AppUpdate> {
        return delegate.checkAppUpdate(parameter)
    }

    override fun getGlobalCountry(country: String): Call<BaseResult<GlobalInfo>> {
        return delegate.getGlobalCountry(country)
    }

    override fun getGlobalCountrySite(country: String): Call<BaseResult<GlobalSizeInfo>> {
        return delegate.getGlobalCountrySite(country)
    }

}
