/*
 * Relays SD card information from the device to querySdCardMD. Empty replies and failures also
 * post a no-response tip.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.setting.bean.APP_SD_INFORMATION_RESP
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

class QuerySdCardCallback(private val viewModel: DeviceSettingTUTKViewModel) :
    BriririoCmdCallback<APP_SD_INFORMATION_RESP> {
    override fun onResponse(t: APP_SD_INFORMATION_RESP?) {
        // The reply is posted before the null check, so a null reply still reaches observers as
        // null, followed by the tip. onFailure posts only the tip with ":code" and leaves
        // querySdCardMD unchanged.
        viewModel.querySdCardMD.postValue(t)
        if (t == null) {
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response))
        }
    }

    override fun onFailure(code: Int) {
        viewModel.mCommunicationTipsMD.postValue(
            "${BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response)}:${code}"
        )
    }
}
