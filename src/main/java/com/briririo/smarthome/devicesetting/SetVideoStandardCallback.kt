/*
 * Forwards the reply to a video-standard change into setVideoStandardMD. Any non-null reply
 * reaches observers whether or not it succeeded.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

class SetVideoStandardCallback(private val viewModel: DeviceSettingTUTKViewModel) :
    BriririoCmdCallback<FWCommonResponse> {

    override fun onResponse(result: FWCommonResponse?) {
        if (result != null) {
            viewModel.setVideoStandardMD.postValue(result)
        } else {
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response))
        }
    }


    override fun onFailure(code: Int) {
        // A null reply and a transport failure both show the no-response text. Failure appends a
        // colon and the code, so code 2 gives ":2".
        viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response) + ":" + code)
    }
}
