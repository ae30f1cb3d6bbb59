/*
 * Delivers the lens switch status reply, typed APP_POWER_ON, to getLensSwitchStatusMD. A null
 * reply posts the no-response tip, and a failure posts that tip followed by a colon and the code,
 * for example :3.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.setting.bean.APP_POWER_ON
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

class GetLensSwitchStatusCallback(private val viewModel: DeviceSettingTUTKViewModel) : BriririoCmdCallback<APP_POWER_ON> {
    override fun onResponse(t: APP_POWER_ON?) {
        if (null != t) {
            viewModel.getLensSwitchStatusMD.postValue(t)
        } else {
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response))
        }
    }

    override fun onFailure(code: Int) {
        viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response) + ":" + code)
    }
}
