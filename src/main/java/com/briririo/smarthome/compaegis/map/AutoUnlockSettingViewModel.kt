/*
 * Builds a request from the saved token and the given device id, runs the repository's location
 * query on viewModelScope and posts its answer to queryDeviceLocationMD, which the screen
 * observes.
 */
package com.briririo.smarthome.compaegis.map

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compaegis.repository.AegisRepository
import com.briririo.smarthome.data.AegisLocationModel
import com.briririo.smarthome.data.BaseTResp
import com.vlog.ViseLog
import kotlinx.coroutines.launch

/**
 * Auto-unlock settings: reads the lock's saved home location (and radius) from the cloud.
 */
class AutoUnlockSettingViewModel(private val repository: AegisRepository) : BaseViewModel() {

    var queryDeviceLocationMD = MutableLiveData<BaseTResp<AegisLocationModel>?>()

    fun queryDeviceLocation(devicePid: String?) {
        val map = HashMap<String, String>()
        map["token"] = MKDataUtil.getToken() ?: ""
        // A null pid or a missing token goes out as an empty string instead of stopping the
        // request here.
        map["devicePid"] = devicePid ?: ""
        viewModelScope.launch {
            try {
                queryDeviceLocationMD.postValue(repository.queryDeviceLocation(map))
            } catch (e: Throwable) {
                // A failure is only logged and nothing is posted, so observers keep the last value
                // they saw.
                ViseLog.e("queryDeviceLocation: $e")
            }
        }
    }
}
