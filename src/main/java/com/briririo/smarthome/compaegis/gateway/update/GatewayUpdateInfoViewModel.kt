/*
 * Drives the gateway firmware update info screen. It sends a start-update request through the
 * repository, reports the outcome and any error message through LiveData, and listens to BLE
 * parser callbacks for the auto-update setting reply. firmwareUpdateResp and mDeviceModel must be
 * set before doUpdateFirmwareReq, which reads them to build the request.
 */
package com.briririo.smarthome.compaegis.gateway.update

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.blemodule.data.BleDataParserHelper
import com.briririo.blemodule.listener.OnParserListener
import com.briririo.blemodule.model.HubDetailResp
import com.briririo.blemodule.model.HubSetAutoUpdateResp
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compaegis.repository.AegisRepository
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.vlog.ViseLog
import kotlinx.coroutines.launch

class GatewayUpdateInfoViewModel(private val aegisRepository: AegisRepository) : BaseViewModel(),
    OnParserListener {

    var firmwareUpdateResp: FirmwareUpdateResp? = null
    val startFirmwareUpdateMD = MutableLiveData<Boolean>()
    val autoUpdateResp = MutableLiveData<Boolean>()
    val showRequestDialogMD = MutableLiveData<String>()
    var hubDetailResp: HubDetailResp? = null
    var mDeviceModel: DeviceModel? = null

    /**
     * Must be called before onParseResp can receive anything; onCleared removes the registration.
     */
    fun registerParserListener() {
        BleDataParserHelper.registerParserCB(this)
    }


    override fun onCleared() {
        super.onCleared()
        ViseLog.i("onCleared")
        BleDataParserHelper.unregisterParserCB(this)
    }


    //开始升级固件
    fun doUpdateFirmwareReq() {
        launch {
            val map = linkedMapOf<String, String>()
            // Absent fields are sent as empty strings, so the request always carries all five
            // keys; modelCode is fixed.
            map["url"] = firmwareUpdateResp?.data?.productmodel?.url ?: ""
            map["fileSize"] = firmwareUpdateResp?.data?.productmodel?.file_size?.toString() ?: ""
            map["deviceId"] = mDeviceModel?.hubMac ?: ""
            map["modelCode"] = "010701"
            map["fileVersion"] = firmwareUpdateResp?.data?.productmodel?.version ?: ""
            val result = aegisRepository.doStartGatewayUpdate(map)

            // A code of 0 counts as success; any other code posts false plus the server message
            // for the dialog.
            if (result.code == 0) {
                startFirmwareUpdateMD.postValue(true)
            } else {
                startFirmwareUpdateMD.postValue(false)
                showRequestDialogMD.postValue(result.msg)
            }
        }
    }

    override fun onParseResp(code: Int, parserObj: Any?) {
        // The code argument is ignored; only a HubSetAutoUpdateResp changes state, and
        // autoUpdateResp is only ever posted true.
        when (parserObj) {
            is HubSetAutoUpdateResp -> {
                ViseLog.i("设置自动升级返回: ${parserObj}")
                autoUpdateResp.postValue(true)
            }

            else -> {
                ViseLog.i("Unknown Command error: ${parserObj}")
            }
        }
    }

    /**
     * Errors thrown by the block post an empty message to showRequestDialogMD, unlike rejected
     * results, which post result.msg.
     */
    private fun launch(block: suspend () -> Unit) = viewModelScope.launch {
        try {
            block()
        } catch (e: Throwable) {
            showRequestDialogMD.postValue("")
            ViseLog.e(e.toString())
        }
    }

}
