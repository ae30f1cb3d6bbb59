/*
 * Relays the SD record schedule reply. A non-null reply goes to queryScheduleMD. A null reply
 * posts a plain network error tip, and a failure posts the same tip with the code, so code 7 shows
 * as "<message>(7)". queryScheduleMD is left as it was on both error paths.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.setting.bean.APP_SD_RECORD_RESP
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

class QueryScheduleCallback(private val viewModel: DeviceSettingTUTKViewModel) : BriririoCmdCallback<APP_SD_RECORD_RESP> {
    override fun onResponse(it: APP_SD_RECORD_RESP?) {
        if (it != null) {
            viewModel.queryScheduleMD.postValue(it)
        } else {
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network))
        }
    }

    override fun onFailure(code: Int) {
        viewModel.mCommunicationTipsMD.postValue(
            "${BaseApplication.mAppContext.getString(R.string.key_common_error_network)}(${code})"
        )
    }
}
