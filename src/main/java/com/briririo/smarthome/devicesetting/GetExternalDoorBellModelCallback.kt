/*
 * Passes the external-doorbell setting reply to getExternalDoorBellModelMD when one is present. A
 * null reply posts the no-response tip, and a failure posts the same tip with the status code
 * after a colon.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.setting.bean.APP_DOORBELL_EXTERNAL_DOORBELL_GET
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

class GetExternalDoorBellModelCallback(private val viewModel: DeviceSettingTUTKViewModel) : BriririoCmdCallback<APP_DOORBELL_EXTERNAL_DOORBELL_GET> {
    override fun onResponse(result: APP_DOORBELL_EXTERNAL_DOORBELL_GET?) {
        if (null != result) {
            viewModel.getExternalDoorBellModelMD.postValue(result)
        } else {
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response))
        }
    }

    override fun onFailure(code: Int) {
        // Nothing is posted to getExternalDoorBellModelMD on this path; only the tip with the code
        // is posted.
        viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response) + ":" + code)
    }
}
