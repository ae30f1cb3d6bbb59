/*
 * Loads personal and family device lists from DeviceListRepository inside viewModelScope and posts
 * each result to its LiveData, then posts true to isTabClickEnableMD half a second later. Both
 * loads go through the private launch wrapper. On any thrown error, that wrapper posts true to
 * isTabClickEnableMD, clears isLoadingProgress and logs the error, so failed requests also end the
 * wait. Two helpers filter a nullable device list and return null for null input.
 */
package com.briririo.smarthome.devicelist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicelist.repository.DeviceListRepository
import com.vlog.ViseLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceListViewModel(private val repository: DeviceListRepository) : BaseViewModel() {

    /**
     * Posted true after every load, whether it succeeds or throws.
     */
    val isTabClickEnableMD = MutableLiveData<Boolean>()
    var personDeviceList: MutableLiveData<BaseTResp<List<DeviceModel>>> = MutableLiveData()
    var familyDeviceList: MutableLiveData<BaseResult<List<DeviceModel>>> = MutableLiveData()

    fun getPersonDevice(type: String) {
        val map = mutableMapOf<String, Any>()
        map["type"] = type
        map["invitationCountFlag"] = "1"
        map["token"] = Session.getCurrentUserToken()
        launch {
            val result = repository.getAllDeviceByType("all", "1")
            personDeviceList.postValue(result)
            // Keeps tabs disabled for 500 ms after the list is posted before enabling them again.
            delay(500L)
            isTabClickEnableMD.postValue(true)
        }
    }

    fun getFamilyDevice(familyId: String) {
        val map = mutableMapOf<String, String>()
        map["familyId"] = familyId
        launch {
            val result = repository.getFamilyDevice(map)
            familyDeviceList.postValue(result)
            delay(500L)
            isTabClickEnableMD.postValue(true)
        }
    }

    fun filterCCDevices(deviceList: List<DeviceModel>?): List<DeviceModel>? {
        // Returns a new list without devices whose modelCode equals 010310; empty input gives an
        // empty list.
        return deviceList?.filter { it -> it.modelCode != "010310" }?.toMutableList()
    }

    fun filterPersonDevices(deviceList: List<DeviceModel>?): List<DeviceModel>? {
        // Keeps only devices with type 0; for example, types [0, 1, 0] leave two entries.
        return deviceList?.filter { it -> it.type == 0 }?.toMutableList()

    }

    /**
     * viewModelScope runs on the main dispatcher, so the catch block may set
     * isLoadingProgress.value directly.
     */
    private fun launch(block: suspend () -> Unit) = viewModelScope.launch {
        try {
            block()
        } catch (e: Throwable) {

            isTabClickEnableMD.postValue(true)
            isLoadingProgress.value = false
            ViseLog.e(e.toString())
        }
    }
}
