/*
 * Receives parsed BLE replies for the gateway update setting screen and reports a successful
 * auto-update change through autoUpdateResp, which the fragment observes.
 */
package com.briririo.smarthome.compaegis.gateway.update

import androidx.lifecycle.MutableLiveData
import com.briririo.blemodule.data.BleDataParserHelper
import com.briririo.blemodule.listener.OnParserListener
import com.briririo.blemodule.model.HubSetAutoUpdateResp
import com.briririo.smarthome.base.BaseViewModel
import com.vlog.ViseLog

class GatewayUpdateSettingViewModel : BaseViewModel(), OnParserListener {

    val autoUpdateResp = MutableLiveData<Boolean>()

    fun registerParserListener() {
        BleDataParserHelper.registerParserCB(this)
    }

    override fun onCleared() {
        super.onCleared()
        ViseLog.i("onCleared")
        // Unregistering pairs with registerParserListener, so the helper stops calling a cleared
        // ViewModel.
        BleDataParserHelper.unregisterParserCB(this)
    }


    override fun onParseResp(code: Int, value: Any?) {
        when (value) {
            is HubSetAutoUpdateResp -> {
                ViseLog.i("设置自动升级返回: $value")
                // Any HubSetAutoUpdateResp counts as success without its fields being read, and
                // other replies are only logged.
                autoUpdateResp.postValue(true)
            }
            else -> {
                ViseLog.i("Unknown Command error: $value")
            }
        }
    }

}
