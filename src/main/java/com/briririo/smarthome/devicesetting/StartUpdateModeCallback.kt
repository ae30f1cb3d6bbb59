/*
 * Handles the reply to asking the device to enter firmware update mode. Any non-null
 * APP_FW_CONFIRM_UPGRAGE_RESP goes to startUpdateModeMD for observers to act on. A null reply
 * shows the network-error tip. A transport failure is first recorded in the OTA log and then shown
 * as a tip.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.logsystem.helper.LogIPCOtaHelper
import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.setting.bean.APP_FW_CONFIRM_UPGRAGE_RESP
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

/**
 * 功能描述：开始更新模式
 */
class StartUpdateModeCallback(private val viewModel: DeviceSettingTUTKViewModel): BriririoCmdCallback<APP_FW_CONFIRM_UPGRAGE_RESP> {

    override fun onResponse(it: APP_FW_CONFIRM_UPGRAGE_RESP?) {
        if (null != it) {
            viewModel.startUpdateModeMD.postValue(it)
        } else {
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network))
        }
    }

    override fun onFailure(code: Int) {
        // Builds a single "msg" entry that holds the failure text with the status code, and hands
        // it to the OTA log helper before the user tip is posted.
        var otaArr: MutableMap<String, String> = LinkedHashMap()
        otaArr["msg"] = "进入更新模式失败，状态码：" + code
        LogIPCOtaHelper.getInstance().subIPCOtaDoing(otaArr)

        // The user sees the network-error text with the code in parentheses, so code 3 gives
        // "(3)".
        viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network)+"("+code+")")
    }
}
