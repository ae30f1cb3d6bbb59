/*
 * Feeds the fragment's device list through mChildDeviceListMD, taken from Session's personal or
 * family devices. Both getters re-post the held list when refresh is false and a list exists.
 * Otherwise they post a new mutable copy of Session's current list. A null from Session leaves the
 * LiveData unchanged. A helper also strips one model code, and launch wraps coroutine work so that
 * failures are logged.
 */
package com.briririo.smarthome.compaibox

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.DeviceModel
import com.vlog.ViseLog

import kotlinx.coroutines.launch

class AiBoxChildDeviceViewModel(private val repository: AiBoxChildListRepository? = null) :
    BaseViewModel() {

    /**
     * 下面列表包含的设备
     */
    var mChildDeviceListMD = MutableLiveData<MutableList<DeviceModel>>()

    fun getPersonDevice(type: String, refresh: Boolean) {
        if (!refresh && mChildDeviceListMD?.value != null) {
            // Re-posting the same list makes observers run their filtering again; postValue
            // delivers it later on the main thread.
            mChildDeviceListMD.postValue(mChildDeviceListMD.value)
        } else {
            val personalDevices = Session.getAllPersonalDevices()
            personalDevices?.let {
                // The copy means the LiveData holds its own list rather than Session's.
                mChildDeviceListMD.postValue(it.toMutableList())
            }
        }
    }

    fun getFamilyDevice(familyId: String, refresh: Boolean) {
        if (!refresh && mChildDeviceListMD?.value != null) {
            mChildDeviceListMD.postValue(mChildDeviceListMD.value)
        } else {

            val familyDevices =  Session.getAllFamilyDevices()

            familyDevices?.let {
                mChildDeviceListMD.postValue(it.toMutableList())
            }
        }
    }

    /**
     * Returns null for null input; otherwise returns a new list without the devices whose
     * modelCode equals "010310".
     */
    fun filterCCDevices(deviceList: MutableList<DeviceModel>?): MutableList<DeviceModel>? {
        if (deviceList == null) {
            return null
        }
        return deviceList.filter {
            it.modelCode != "010310"
        }.toMutableList()
    }

    /**
     * runCatching inside the coroutine catches whatever block throws and logs it through ViseLog
     * instead of passing it on to viewModelScope.
     */
    private fun launch(block: suspend () -> Unit) = viewModelScope.launch {
        runCatching {
            block()
        }.onFailure {
            ViseLog.e(it.toString())
        }
    }
}
