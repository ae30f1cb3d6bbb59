/*
 * Receives the device-information reply and hands it to the view model. A non-null reply goes to
 * checkDeviceUpDateMD. A null reply or a failure posts the generic network-error tip instead.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.logsystem.helper.LogIPCOtaHelper
import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.setting.bean.APP_DEVICE_INFO_RESP
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

class CheckDeviceUpDateStatusCallback(private val viewModel: DeviceSettingTUTKViewModel) : BriririoCmdCallback<APP_DEVICE_INFO_RESP> {
    override fun onResponse(it: APP_DEVICE_INFO_RESP?) {
        if (it != null) {
            viewModel.checkDeviceUpDateMD.postValue(it)
        } else {
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network))
        }
    }

    override fun onFailure(code: Int) {
        val map = mutableMapOf<String, String>()
        // A failure is also written to the OTA log with its status code before the tip is posted.
        // For example, code -1 shows the network-error text followed by (-1).
        map["msg"] = "检查设备信息失败，状态码：$code"
        LogIPCOtaHelper.getInstance().subIPCOtaDoing(map)
        viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network) + "(" + code + ")")
    }
}
