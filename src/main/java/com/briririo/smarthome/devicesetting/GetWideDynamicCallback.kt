/*
 * Forwards the WDR switch reply to getWideDynamicMD. A null reply posts the no-response tip. A
 * failure posts that tip with the code after a colon and posts nothing to getWideDynamicMD.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.setting.bean.APP_WDR_SWITCH_OPERATION
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

class GetWideDynamicCallback(private val viewModel: DeviceSettingTUTKViewModel) : BriririoCmdCallback<APP_WDR_SWITCH_OPERATION> {
    override fun onResponse(response: APP_WDR_SWITCH_OPERATION?) {
        if (null != response) {
            viewModel.getWideDynamicMD.postValue(response)
        } else {
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response))
        }
    }

    override fun onFailure(code: Int) {
        viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response) + ":" + code)
    }
}
