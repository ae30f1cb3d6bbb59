/*
 * Reports the reply to an image-mode change. Only a reply whose success() holds is posted to
 * setImageModeMD. A non-null unsuccessful reply and a transport failure show the no-response tip
 * instead.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

class SetImageModeCallback(
    private val viewModel: DeviceSettingTUTKViewModel
) : BriririoCmdCallback<FWCommonResponse> {
    override fun onResponse(result: FWCommonResponse?) {
        if (result != null) {
            if (result.success()) {
                viewModel.setImageModeMD.postValue(result)
            } else {
                viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response))
            }
        }
    }


    override fun onFailure(code: Int) {
        // On failure the code follows a colon, so code 4 yields the tip then ":4".
        viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response) + ":" + code)
    }
}
