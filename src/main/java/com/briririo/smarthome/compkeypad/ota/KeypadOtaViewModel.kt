/*
 * Holds shared state for the keypad OTA flow, such as the Bluetooth address, device model,
 * firmware update response and battery, and reports an OTA flag through KeyPadRepository.
 * updateOTAFlag puts the current user token, the pid and the flag into a map and runs the
 * repository call inside launchNet. It then publishes the BaseResult on updateOTAFlagMD for
 * observers.
 */
package com.briririo.smarthome.compkeypad.ota

import androidx.lifecycle.MutableLiveData

import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BleViewModel
import com.briririo.smarthome.compkeypad.repository.KeyPadRepository
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.vlog.ViseLog

import java.util.HashMap

class KeypadOtaViewModel(private val repository: KeyPadRepository) : BleViewModel() {

    var mBtAddress: String? = null
    var mDeviceModel: DeviceModel? = null
    var firmwareUpdateResp: FirmwareUpdateResp? = null
    var updateOTAFlagMD: MutableLiveData<BaseResult<String>> = MutableLiveData()

    /**
     * The battery starts at -1 rather than null, although the type allows null.
     */
    var battery: Int? = -1

    fun updateOTAFlag(pid: String, flag: String) {
        val resultMap = HashMap<String, String>()//上传升级结果
        resultMap["token"] = Session.getCurrentUserToken()
        resultMap["pid"] = pid
        resultMap["flag"] = flag

        launchNet {
            val withContext = repository.updateOTAFlag(resultMap)

            ViseLog.i("请求固件升级状态更新返回")

            // postValue can be called off the main thread, and observers receive the result on the
            // main thread.
            updateOTAFlagMD.postValue(withContext)
        }
    }
}
