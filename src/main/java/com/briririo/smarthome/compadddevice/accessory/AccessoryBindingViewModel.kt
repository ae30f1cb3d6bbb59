/*
 * Attaches an accessory to a gateway and renames a device through the repository, reporting
 * results through LiveData. Each request builds a query map carrying the stored token. Each
 * request runs through the private launch helper, which turns any thrown error into false posted
 * on that request's failure LiveData.
 */
package com.briririo.smarthome.compadddevice.accessory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compadddevice.repository.AddDeviceRepository
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AccessoryBindingViewModel(private val repository: AddDeviceRepository): BaseViewModel() {
    /**
     * Gets the raw bind response whatever its code, so observers must check success themselves.
     */
    var result = MutableLiveData<BaseTResp<DeviceModel>>()
    var deviceModelName = MutableLiveData<String>()
    var bindingFailure = MutableLiveData<Boolean>()
    var setNameFailure = MutableLiveData<Boolean>()
    var selectType: String = "-1"
    var deviceModelPid:String = ""

    var isBinding = false

    fun bindAccessory(modelCode:String,deviceId:String,gatewayDeviceId:String,deviceName:String) {
        launch({
            val queryMap = HashMap<String, String>()
            // A missing token is sent as an empty string, and the request still goes out.
            queryMap["token"] = MKDataUtil.getToken() ?: ""
            queryMap["modelCode"] = modelCode
            queryMap["deviceId"] = deviceId
            queryMap["gatewayDeviceId"] = gatewayDeviceId
            queryMap["deviceName"] = deviceName
            // The family is read from the current Session, not passed in by the caller.
            queryMap["familyId"] = Session.getCurrentFamilyId()
            val ret = repository.doBindDevice(queryMap)
            result.postValue(ret)
        },{
            // Failure is signalled by posting false.
            bindingFailure.postValue(false)
        })
    }

    fun setDeviceName(pid:String,name:String) {
        launch({
            val queryMap = HashMap<String, String>()
            queryMap["token"] = MKDataUtil.getToken() ?: ""
            queryMap["deviceName"] = name
            val ret = repository.setDeviceModelName(pid,queryMap)
            // Success only when the code renders as "0". Any other code posts nothing, so neither
            // LiveData fires.
            if (ret.code.toString() == "0") {
                deviceModelName.postValue(name)
            }
        },{
            setNameFailure.postValue(false)
        })
    }

    // Runs block in the view model scope and hands any thrown error to the error callback
    private fun launch(block: suspend () -> Unit, error: suspend (Throwable) -> Unit): Job = viewModelScope.launch {
        // Catching Throwable also catches coroutine cancellation, which then reaches the error
        // callback.
        try {
            block()
        } catch (e: Throwable) {
            error(e)
        }
    }

}
