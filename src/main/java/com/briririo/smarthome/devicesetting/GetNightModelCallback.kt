/*
 * Posts the night-vision reply to getNightModelMD exactly as received, null included, so observers
 * must treat null as no data. Only a failure posts the network-error tip, with the code in
 * brackets.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.setting.bean.APP_NIGHT_VISION_RESP
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

class GetNightModelCallback(private val viewModel: DeviceSettingTUTKViewModel) : BriririoCmdCallback<APP_NIGHT_VISION_RESP> {

    override fun onResponse(t: APP_NIGHT_VISION_RESP?) {
        viewModel.getNightModelMD.postValue(t)
    }

    override fun onFailure(code: Int) {
        viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network) + "(" + code + ")")
    }
}
