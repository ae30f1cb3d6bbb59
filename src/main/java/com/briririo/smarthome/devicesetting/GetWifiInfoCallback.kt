/*
 * Passes the Wi-Fi information reply to getWifiInfoMD when one arrives. A null reply posts the
 * no-response tip. A failure posts the same tip plus the status code, so code -2 gives the text
 * followed by :-2.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.setting.bean.APP_WIFI_INFORMATION_RESP
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

class GetWifiInfoCallback(private val viewModel: DeviceSettingTUTKViewModel) : BriririoCmdCallback<APP_WIFI_INFORMATION_RESP> {
    override fun onResponse(result: APP_WIFI_INFORMATION_RESP?) {
        if (null != result) {
            viewModel.getWifiInfoMD.postValue(result)
        } else {
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response))
        }
    }

    override fun onFailure(code: Int) {
        viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response) + ":" + code)
    }
}
