/*
 * Asks a camera for its health assessment through a DeviceSettingCommander obtained once per
 * device, and publishes each non-null result as LiveData. The fragment calls queryHealthInfo every
 * five seconds and observes mWifiSignalInfoMD.
 */
package com.briririo.smarthome.devicesetting.guide

import androidx.lifecycle.MutableLiveData
import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.setting.DeviceSettingCommander
import com.briririo.p2p.setting.bean.APP_DEVICE_HEALTH_ASSESSMENT_RESP
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.DeviceCommanderHelper
import com.vlog.ViseLog

class AdjustGuideViewModel(deviceModel: DeviceModel) : BaseViewModel() {
    private val mDeviceSettingCommander: DeviceSettingCommander

    fun getCommander(): DeviceSettingCommander {
        return mDeviceSettingCommander
    }

    /**
     * Written with postValue from the command callback, so observers get results on the main
     * thread; failures and null responses publish nothing.
     */
    var mWifiSignalInfoMD: MutableLiveData<APP_DEVICE_HEALTH_ASSESSMENT_RESP> = MutableLiveData<APP_DEVICE_HEALTH_ASSESSMENT_RESP>()


    /**
     * The status is widened to Short for the command, and the request runs inside launchConnect's
     * callback.
     */
    fun queryHealthInfo(status: Byte) {
        ViseLog.i("--获取设备健康评定状态--")
        mDeviceSettingCommander.launchConnect { commander, _ ->
            val future = commander.queryHealthInfo(status.toShort())
            future.execute(object : BriririoCmdCallback<APP_DEVICE_HEALTH_ASSESSMENT_RESP?> {
                // Publishes the health assessment result when one is returned
                override fun onResponse(response: APP_DEVICE_HEALTH_ASSESSMENT_RESP?) {
                    if (response != null) {
                        mWifiSignalInfoMD.postValue(response)
                    }
                }

                override fun onFailure(code: Int) {
                    ViseLog.i("onFailure: $code")
                }
            })
        }

    }

    init {
        mDeviceSettingCommander = DeviceCommanderHelper.getDeviceSettingCommander(deviceModel)
    }
}
