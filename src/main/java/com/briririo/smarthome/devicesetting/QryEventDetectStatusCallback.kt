/*
 * Hands the event detection status reply to eventDetectStatusMD when one is present. A null reply
 * posts the network-error tip. A failure posts that tip with the status code in brackets, so code
 * 7 gives the text followed by (7).
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.setting.bean.APP_NOTIFICATION_REQ
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

class QryEventDetectStatusCallback(private val viewModel: DeviceSettingTUTKViewModel) : BriririoCmdCallback<APP_NOTIFICATION_REQ> {
    override fun onResponse(it: APP_NOTIFICATION_REQ?) {
        if (it != null) {
            viewModel.eventDetectStatusMD.postValue(it)
        } else {
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network))
        }
    }

    override fun onFailure(code: Int) {
        viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network) + "(" + code + ")")
    }
}
