/*
 * Handles the device's indicator light switch reply. A non-null reply is posted to
 * indicatorLightResultMD. A null reply posts null there and adds a no-response tip. A failure
 * posts only the tip with its code after a colon.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.setting.bean.APP_INDICATOR_LIGHT_SWITCH_RESP
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

class QueryIndicatorLightCallback(private val viewModel: DeviceSettingTUTKViewModel) :
    BriririoCmdCallback<APP_INDICATOR_LIGHT_SWITCH_RESP> {
    override fun onResponse(it: APP_INDICATOR_LIGHT_SWITCH_RESP?) {
        // This runs before any branch, and onFailure does the same, so the progress indicator
        // stops on every outcome.
        viewModel.isLoadingProgress().postValue(false)
        if (it != null) {
            viewModel.indicatorLightResultMD.postValue(it)
        } else {
            viewModel.indicatorLightResultMD.postValue(null)
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response))
        }
    }

    override fun onFailure(code: Int) {
        viewModel.isLoadingProgress().postValue(false)
        viewModel.mCommunicationTipsMD.postValue(
            "${BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response)}:${code}"
        )
    }
}
