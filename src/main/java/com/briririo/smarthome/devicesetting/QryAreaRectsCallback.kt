/*
 * Posts the detection-area reply to qryAreaRectsDataMD and posts null on failure. Observers
 * therefore see null both for a null reply and for a failed request.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.setting.bean.APP_DETECTION_AREA_RESP

class QryAreaRectsCallback(private val viewModel: DeviceSettingTUTKViewModel) : BriririoCmdCallback<APP_DETECTION_AREA_RESP> {

    override fun onResponse(value: APP_DETECTION_AREA_RESP?) {
        viewModel.qryAreaRectsDataMD.postValue(value)
    }

    override fun onFailure(code: Int) {
        viewModel.qryAreaRectsDataMD.postValue(null)
    }
}
