/*
 * Runs the query and set requests for the notification ring through launchNet. Each result is
 * posted to its own LiveData for the fragment to observe.
 */
package com.briririo.smarthome.comphome.appsetting.ringnotification

import androidx.lifecycle.MutableLiveData
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.EventNotificationRingModel
import com.briririo.smarthome.repository.DeviceSettingRepository

class EventNotificationRingViewModel(private val repository: DeviceSettingRepository) :
    BaseViewModel() {

    var qryNotificationRingMD = MutableLiveData<BaseTResp<EventNotificationRingModel>?>()
    var setNotificationRingMD = MutableLiveData<BaseTResp<String>?>()

    fun qryNotificationRing() {
        launchNet {
            val params: MutableMap<String, String> =
                HashMap()
            // If no token is stored, an empty token is sent instead.
            params["token"] = MKDataUtil.getToken() ?: ""
            val data = repository.qryNotificationRing(params)
            qryNotificationRingMD.postValue(data)
        }
    }

    fun setNotificationRing(ringName: String) {
        launchNet {
            val params: MutableMap<String, String> =
                HashMap()
            params["token"] = MKDataUtil.getToken() ?: ""
            params["pushSound"] = ringName
            val data = repository.setNotificationRing(params)
            // The chosen ring is saved locally once the request returns and before observers are
            // notified, without checking whether the response succeeded.
            MKDataUtil.putNotificationRing(ringName)
            // postValue can be called from any thread, and it delivers the response to observers
            // on the main thread.
            setNotificationRingMD.postValue(data)
        }
    }

}
