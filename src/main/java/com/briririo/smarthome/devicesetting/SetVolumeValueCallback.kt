/*
 * Forwards the reply to a volume change into setVolumeValueMD. Non-null replies pass through
 * unchecked, so observers decide whether the change succeeded.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

/**
 * 功能描述：设置音量大小
 */
class SetVolumeValueCallback(private val viewModel: DeviceSettingTUTKViewModel): BriririoCmdCallback<FWCommonResponse> {
    override fun onResponse(it: FWCommonResponse?) {
        if (null != it) {
            viewModel.setVolumeValueMD.postValue(it)
        } else {
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network))
        }
    }

    override fun onFailure(code: Int) {
        // A null reply and a transport failure both show the network-error text. Failure adds the
        // code in parentheses, e.g. "(4)".
        viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network)+"("+code+")")
    }
}
