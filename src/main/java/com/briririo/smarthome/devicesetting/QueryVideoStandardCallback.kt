/*
 * Relays the video standard reply. A non-null reply is posted to queryVideoStandardMD. A null
 * reply posts a no-response tip and leaves queryVideoStandardMD unchanged. A failure posts the
 * same tip with ":" and the code appended, so code 2 shows as "<message>:2".
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.setting.bean.APP_VIDEO_STANDARD_RESP
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

class QueryVideoStandardCallback(private val viewModel: DeviceSettingTUTKViewModel) :
    BriririoCmdCallback<APP_VIDEO_STANDARD_RESP> {
    override fun onResponse(result: APP_VIDEO_STANDARD_RESP?) {
        if (result != null) {
            viewModel.queryVideoStandardMD.postValue(result)
        } else {
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response))
        }
    }

    override fun onFailure(code: Int) {
        viewModel.mCommunicationTipsMD.postValue(
            "${BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response)}:${code}"
        )
    }
}
