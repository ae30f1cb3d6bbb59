/*
 * Holds the gateway MAC address for the Wi-Fi list screen, null until a caller sets it; clearing
 * only logs.
 */
package com.briririo.smarthome.compaegis.gateway.wificonfig

import com.briririo.smarthome.base.BaseViewModel
import com.vlog.ViseLog

class GatewayWiFiListViewModel: BaseViewModel() {

    var macAddress: String? = null

    override fun onCleared() {
        super.onCleared()
        ViseLog.i("onCleared")

    }

}
