/*
 * Delivers the device volume reply to qryVolumeValueMD. A null reply posts the network-error tip
 * instead. A failure posts the same tip with the code in brackets and posts nothing to
 * qryVolumeValueMD.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.setting.bean.APP_GET_DEVICE_VOLUME
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

class QryVolumeValueCallback(private val viewModel: DeviceSettingTUTKViewModel) : BriririoCmdCallback<APP_GET_DEVICE_VOLUME> {
    override fun onResponse(it: APP_GET_DEVICE_VOLUME?) {
        if (it != null) {
            viewModel.qryVolumeValueMD.postValue(it)
        } else {
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network))
        }
    }

    override fun onFailure(code: Int) {
        viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network) + "(" + code + ")")
    }
}
