/*
 * Passes the APP_OTA_MODE reply to queryAutoUpdateMD when it is non-null. A null reply posts the
 * network-error tip. A failure posts that tip followed by the status code in brackets.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.setting.bean.APP_OTA_MODE
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

class QueryAutoUpdateCallback(private val viewModel: DeviceSettingTUTKViewModel) : BriririoCmdCallback<APP_OTA_MODE> {
    override fun onResponse(it: APP_OTA_MODE?) {
        if (it != null) {
            viewModel.queryAutoUpdateMD.postValue(it)
        } else {
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network))
        }
    }

    override fun onFailure(code: Int) {
        viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network) + "(" + code + ")")
    }
}
