/*
 * Handles the event filter query reply. The loading indicator is cleared first on every path, and
 * then the reply goes to eventFilterResultMD.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.setting.bean.APP_EVENT_FILTER_REQ
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

class QueryEventFilterCallback(private val viewModel: DeviceSettingTUTKViewModel) : BriririoCmdCallback<APP_EVENT_FILTER_REQ> {
    override fun onResponse(appEventFilterReq: APP_EVENT_FILTER_REQ?) {
        viewModel.isLoadingProgress().postValue(false)
        if (appEventFilterReq != null) {
            viewModel.eventFilterResultMD.postValue(appEventFilterReq)
        } else {
            // A null reply posts null explicitly, so observers learn the query ended without data,
            // and the network-error tip is shown as well.
            viewModel.eventFilterResultMD.postValue(null)
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network))
        }
    }

    override fun onFailure(code: Int) {
        viewModel.isLoadingProgress().postValue(false)
        // On failure nothing is posted to eventFilterResultMD; only the tip with the code in
        // brackets is posted.
        viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network) + "(" + code + ")")
    }
}
