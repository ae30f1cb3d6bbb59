/*
 * Reports whether an area rectangle setting was applied, as a Boolean on setAreaRectsDataMD. True
 * is posted only when the response is non-null and success() holds. A null response, an
 * unsuccessful one, or a failure posts false. None of these paths posts a communication tip.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.vlog.ViseLog

class SetAreaRectsCallback(private val viewModel: DeviceSettingTUTKViewModel) :
    BriririoCmdCallback<FWCommonResponse> {
    override fun onResponse(value: FWCommonResponse?) {
        if (value != null && (value.success())) {
            viewModel.setAreaRectsDataMD.postValue(true)
            ViseLog.i("Set Area Data Response Success")
        } else {
            viewModel.setAreaRectsDataMD.postValue(false)
            ViseLog.i("Set Area Data Response Success")
        }
    }

    override fun onFailure(code: Int) {
        viewModel.setAreaRectsDataMD.postValue(false)
    }
}
