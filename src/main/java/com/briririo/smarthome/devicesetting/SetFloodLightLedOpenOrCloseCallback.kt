/*
 * Forwards the reply to switching the floodlight LED on or off into setFloodLightLedOpenOrCloseMD.
 * Observers get every non-null reply and must read its result themselves.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

/**
 * 功能描述：安防摄像机-补光灯LED灯打开关闭
 *
 */
class SetFloodLightLedOpenOrCloseCallback(private val viewModel: DeviceSettingTUTKViewModel) : BriririoCmdCallback<FWCommonResponse> {
    override fun onResponse(it: FWCommonResponse?) {
        if (null != it) {
            viewModel.setFloodLightLedOpenOrCloseMD.postValue(it)
        } else {
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network))
        }
    }

    override fun onFailure(code: Int) {
        // A null reply and a transport failure both show the network-error text. Failure adds the
        // code in parentheses, so code 2 gives "(2)".
        viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network)+"("+code+")")
    }
}
