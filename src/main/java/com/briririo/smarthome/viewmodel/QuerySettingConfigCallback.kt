/*
 * Handles the response to the feature query started by
 * BaseDeviceSettingViewModel.querySettingConfig. A successful response with data is cached under
 * the device pid and posted to groupFeaturesModelMD. Every other outcome posts localized error
 * text to mErrorMD.
 */
package com.briririo.smarthome.viewmodel

import com.briririo.api.lab.storage.MKSettingUtil
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.bapplication.R
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.feature.GroupFeaturesModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The device model provides the cache key, and the view model owns the LiveData this callback
 * writes.
 */
class QuerySettingConfigCallback(
    private val deviceModel: DeviceModel,
    private val viewModel: BaseDeviceSettingViewModel
) : Callback<BaseTResp<GroupFeaturesModel>> {
    override fun onResponse(
        call: Call<BaseTResp<GroupFeaturesModel>>, response: Response<BaseTResp<GroupFeaturesModel>>
    ) {
        if (response.isSuccessful) {
            // A 2xx response with null data uses the network-error text, while a non-2xx status
            // and a transport failure both use the offline tip.
            if (response.body()?.data != null) {
                MKSettingUtil.putSettingFeatures(deviceModel.pid ?: "", response.body()?.data)
                viewModel.groupFeaturesModelMD.postValue(response.body()?.data)
            } else {
                viewModel.mErrorMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network))
            }
        } else {
            viewModel.mErrorMD.postValue(BaseApplication.mAppContext.getString(R.string.key_ipcSettings_device_offline_tips))
        }
    }

    override fun onFailure(call: Call<BaseTResp<GroupFeaturesModel>>, t: Throwable) {
        viewModel.mErrorMD.postValue(BaseApplication.mAppContext.getString(R.string.key_ipcSettings_device_offline_tips))
    }
}
