/*
 * Forwards the reply to the camera's lens flip switch into translateLensSwitchMD. Any non-null
 * reply is posted without a success check.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

/**
 * 功能描述：安防摄像机 -翻转镜头开关
 */
class TranslateLensSwitchCallback(
    private val viewModel: DeviceSettingTUTKViewModel
) : BriririoCmdCallback<FWCommonResponse> {
    override fun onResponse(t: FWCommonResponse?) {
        if (t != null) {
            viewModel.translateLensSwitchMD.postValue(t)
        } else {
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network))
        }
    }


    override fun onFailure(code: Int) {
        // A null reply and a transport failure both show the network-error text. Failure adds the
        // code in parentheses, e.g. "(2)".
        viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network)+"("+code+")")
    }
}
