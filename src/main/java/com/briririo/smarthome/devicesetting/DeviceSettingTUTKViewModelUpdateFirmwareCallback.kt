/*
 * Handles the reply to the start-firmware-download command. A non-null reply goes to
 * updateFirmwareMD for the view model's observers. A null reply or a failure posts a network error
 * text to mCommunicationTipsMD. Only the failure path also records an entry through the OTA log
 * helper.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.logsystem.helper.LogIPCOtaHelper
import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.setting.bean.APP_START_DOWNLOAD_FW_RESP
import com.briririo.smarthome.BaseApplication
import com.vlog.ViseLog

import java.util.LinkedHashMap

class DeviceSettingTUTKViewModelUpdateFirmwareCallback(
    private val viewModel: DeviceSettingTUTKViewModel
) : BriririoCmdCallback<APP_START_DOWNLOAD_FW_RESP> {

    override fun onResponse(it: APP_START_DOWNLOAD_FW_RESP?) {
        ViseLog.i("FWCommonResponse = $it")
        if (it != null) {
            viewModel.updateFirmwareMD.postValue(it)
        } else {
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network))
        }
    }

    override fun onFailure(code: Int) {
        val map: MutableMap<String, String> =
            LinkedHashMap<String, String>()
        // The Chinese message says that setting the OTA upgrade info failed, followed by the
        // status code.
        map["msg"] = "设置OTA升级信息失败，状态码：$code"
        LogIPCOtaHelper.getInstance().subIPCOtaDoing(map)
        // The code is shown in parentheses, so code 5 yields "<network error>(5)".
        viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network) + "($code)")
    }
}
