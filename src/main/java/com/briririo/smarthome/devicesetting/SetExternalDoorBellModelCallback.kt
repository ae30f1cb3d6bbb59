/*
 * Forwards the reply to an external doorbell mode change into setExternalDoorBellModelMD. Any
 * non-null reply is forwarded, whether or not it succeeded, so observers must check the result.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

class SetExternalDoorBellModelCallback(
    private val viewModel: DeviceSettingTUTKViewModel
) : BriririoCmdCallback<FWCommonResponse> {

    override fun onResponse(result: FWCommonResponse?) {
        if (result != null) {
            viewModel.setExternalDoorBellModelMD.postValue(result)
        } else {
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response))
        }
    }


    override fun onFailure(code: Int) {
        // A null reply and a transport failure both show the no-response tip. On failure the code
        // follows a colon, so code 3 yields the tip then ":3".
        viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response) + ":" + code)
    }
}
