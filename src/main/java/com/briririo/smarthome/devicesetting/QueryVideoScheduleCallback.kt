/*
 * Relays the video schedule hour range to queryVideoScheduleMD. The response path posts the result
 * whether or not it is null, and the failure path posts null. Either way observers get a value for
 * each call. Both the null case and a failure also post a no-response tip, with ":code" added on
 * failure.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.setting.bean.APP_TIME_HOUR_SCOPE
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

class QueryVideoScheduleCallback(private val viewModel: DeviceSettingTUTKViewModel) :
    BriririoCmdCallback<APP_TIME_HOUR_SCOPE> {
    override fun onResponse(result: APP_TIME_HOUR_SCOPE?) {
        viewModel.queryVideoScheduleMD.postValue(result)
        if (result == null) {
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response))
        }
    }

    override fun onFailure(code: Int) {
        viewModel.queryVideoScheduleMD.postValue(null)
        viewModel.mCommunicationTipsMD.postValue(
            "${BaseApplication.mAppContext.getString(R.string.key_add_ble_data_not_response)}:${code}"
        )
    }
}
