/*
 * Posts the APP_DOORBELL_PIR_DATA_GET reply to queryFloodLightAutoDataMD exactly as received, null
 * included, with no tip for a null reply. A failure posts only the network-error tip with the code
 * in brackets and posts nothing to queryFloodLightAutoDataMD.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.setting.bean.APP_DOORBELL_PIR_DATA_GET
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

class QueryFloodLightAutoDataCallback(private val viewModel: DeviceSettingTUTKViewModel) : BriririoCmdCallback<APP_DOORBELL_PIR_DATA_GET> {
    override fun onResponse(t: APP_DOORBELL_PIR_DATA_GET?) {
        viewModel.queryFloodLightAutoDataMD.postValue(t)
    }

    override fun onFailure(code: Int) {
        viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network) + "(" + code + ")")
    }
}
