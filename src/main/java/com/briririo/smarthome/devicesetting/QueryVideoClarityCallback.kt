/*
 * Relays the stream quality reply. A non-null reply is posted to queryVideoClarityMD. A null reply
 * posts a no-response tip and leaves queryVideoClarityMD untouched. A failure posts the same tip
 * followed by ":" and the code, so code 3 shows as "<message>:3".
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.setting.bean.APP_STREAMQUALITY_REQ
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

class QueryVideoClarityCallback(private val viewModel: DeviceSettingTUTKViewModel) :
    BriririoCmdCallback<APP_STREAMQUALITY_REQ> {
    override fun onResponse(result: APP_STREAMQUALITY_REQ?) {
        if (result != null) {
            viewModel.queryVideoClarityMD.postValue(result)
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
