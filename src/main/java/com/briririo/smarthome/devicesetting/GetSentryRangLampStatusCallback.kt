/*
 * Reads the ring lamp status and publishes it as a plain Int on getRangLampStatus. Both methods
 * clear the loading indicator first, so it is turned off after either a reply or a failure.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.setting.bean.APP_RING_LAMP_STATUS_REQ
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

class GetSentryRangLampStatusCallback(private val viewModel: DeviceSettingTUTKViewModel) : BriririoCmdCallback<APP_RING_LAMP_STATUS_REQ> {
    override fun onResponse(response: APP_RING_LAMP_STATUS_REQ?) {
        viewModel.isLoadingProgress().postValue(false)
        if (null != response) {
            // Only lightStatue is kept, converted with toInt(); the rest of the reply is dropped.
            viewModel.getRangLampStatus.postValue(response.lightStatue.value.toInt())
        } else {
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response))
        }
    }

    override fun onFailure(code: Int) {
        viewModel.isLoadingProgress().postValue(false)
        viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response) + ":" + code)
    }
}
