/*
 * Forwards the reply to a recording-schedule change into setScheduleMD. Every non-null reply is
 * passed on unchanged, success or not, leaving the check of its result to observers.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

/**
 * 功能描述：设置录像计划
 */
class SetScheduleCallback(private val viewModel: DeviceSettingTUTKViewModel): BriririoCmdCallback<FWCommonResponse> {
    override fun onResponse(it: FWCommonResponse?) {
        if (null != it) {
            viewModel.setScheduleMD.postValue(it)
        } else {
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network))
        }
    }

    override fun onFailure(code: Int) {
        // A null reply and a transport failure both show the network-error text. Failure also puts
        // the code in parentheses, so code 1 gives "(1)".
        viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network)+"("+code+")")
    }
}
