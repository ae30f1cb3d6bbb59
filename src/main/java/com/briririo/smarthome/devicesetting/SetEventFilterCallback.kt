/*
 * Handles the device's reply to an event-filter change, clearing the loading flag on every
 * outcome. A successful reply is reported as a new APP_EVENT_FILTER_REQ built from the eventType
 * passed in, so observers receive the requested filter rather than a value read back from the
 * device.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.fw.basictype.FWUnsignedChar
import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.p2p.setting.bean.APP_EVENT_FILTER_REQ
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

/**
 * 功能描述：设置报警事件过滤器
 */
class SetEventFilterCallback(private val viewModel: DeviceSettingTUTKViewModel,
                             private val eventType: Short): BriririoCmdCallback<FWCommonResponse> {
    override fun onResponse(t: FWCommonResponse?) {
        viewModel.isLoadingProgress.postValue(false)
        if (null != t && t.success()) {
            viewModel.eventFilterResultMD.postValue(APP_EVENT_FILTER_REQ().also { it.filter = FWUnsignedChar(eventType) })
        } else {
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network))
        }
    }

    override fun onFailure(code: Int) {
        viewModel.isLoadingProgress.postValue(false)
        // The code goes in parentheses: code 5 gives the network-error text followed by "(5)".
        viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_error_network)+"("+code+")")
    }
}
