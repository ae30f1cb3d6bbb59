/*
 * Forwards the reply to a change of the floodlight's automatic-level data into
 * setFloodLightAutoDataMD. Success is not checked here, so an unsuccessful but non-null reply also
 * reaches observers.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

/**
 * 功能描述：安防摄像机-补光灯自动档位数据
 *
 */
class SetFloodLightAutoDataCallback(private val viewModel: DeviceSettingTUTKViewModel): BriririoCmdCallback<FWCommonResponse> {
    override fun onResponse(result: FWCommonResponse?) {
        if (null != result) {
            viewModel.setFloodLightAutoDataMD.postValue(result)
        } else {
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response))
        }
    }


    override fun onFailure(code: Int) {
        // Both a null reply and a transport failure show the no-response text. Failure appends ":"
        // and the code, for example ":7".
        viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response)+":"+code)
    }
}
