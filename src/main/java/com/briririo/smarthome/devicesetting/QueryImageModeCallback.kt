/*
 * Passes the device's image rotation reply to the view model. A non-null reply is posted to
 * queryImageModeMD. A null reply or a failure posts only a localized no-response tip and leaves
 * queryImageModeMD unchanged.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.setting.bean.APP_IMAGE_ROTATE_RESP
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

class QueryImageModeCallback(private val viewModel: DeviceSettingTUTKViewModel) :
    BriririoCmdCallback<APP_IMAGE_ROTATE_RESP> {
    override fun onResponse(result: APP_IMAGE_ROTATE_RESP?) {
        if (result != null) {
            viewModel.queryImageModeMD.postValue(result)
        } else {
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response))
        }
    }

    override fun onFailure(code: Int) {
        // The message and the code are joined with a colon, so code 5 shows as "<message>:5".
        viewModel.mCommunicationTipsMD.postValue(
            "${BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response)}:${code}"
        )
    }
}
