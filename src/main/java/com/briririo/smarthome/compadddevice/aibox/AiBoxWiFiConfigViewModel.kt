/*
 * Reconfigures the device's Wi-Fi: it closes the current P2P session, opens a new one through the
 * same setting commander, sends the SSID and password, and publishes the result as a Boolean on
 * configWifiMD.
 */
package com.briririo.smarthome.compadddevice.aibox

import androidx.lifecycle.MutableLiveData
import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.DeviceCommanderHelper

class AiBoxWiFiConfigViewModel(deviceModel: DeviceModel) : BaseViewModel() {

    private val mDeviceSettingCommander = DeviceCommanderHelper.getDeviceSettingCommander(deviceModel)

    val configWifiMD = MutableLiveData<Boolean>()

    /**
     * 设置设备WI-FI信息
     * @param ssid WI-FI名称
     * @param pwd WI-FI密码
     **/
    fun setWifiInformation(ssid: String, pwd: String) {
        // 断开旧链接
        val base = mDeviceSettingCommander.baseP2PWrapper
        // The new connection starts only inside the disconnect callback, so the old link is closed
        // before the reconnect begins.
        base.disconnect {
            // 使用新链接
            mDeviceSettingCommander.launchConnect { commander, connectResponseBean ->
                // 设置设备wifi
                commander.setWifiInformation(ssid, pwd).execute(object : BriririoCmdCallback<FWCommonResponse>{
                    override fun onResponse(response: FWCommonResponse?) {
                        // A null response is reported as false, the same as a failure; postValue
                        // can be called from any thread.
                        configWifiMD.postValue(response?.success() ?: false)
                    }

                    // The error code is dropped, so observers see only false.
                    override fun onFailure(code: Int) {
                        configWifiMD.postValue(false)
                    }
                })
            }
        }
    }

}
