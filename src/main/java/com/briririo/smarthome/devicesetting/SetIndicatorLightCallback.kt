/*
 * Handles the reply to turning the device indicator light on or off, clearing the loading flag
 * first on both paths. On success it builds an APP_INDICATOR_LIGHT_SWITCH_RESP from the
 * lightStatus passed in, so observers see the requested state rather than one echoed by the
 * device.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.fw.basictype.FWUnsignedChar
import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.p2p.setting.bean.APP_INDICATOR_LIGHT_SWITCH_RESP
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R

/**
 * 功能描述：设置设备指示灯
 */
class SetIndicatorLightCallback(private val viewModel: DeviceSettingTUTKViewModel,
                                private val lightStatus: Short) : BriririoCmdCallback<FWCommonResponse> {


    override fun onResponse(it: FWCommonResponse?) {
        viewModel.isLoadingProgress.postValue(false)
        if (it != null && it.success()) {
            // The lambda's it shadows the method parameter it, so turnON is set on the new
            // response object, not on the reply.
            viewModel.indicatorLightResultMD.postValue(APP_INDICATOR_LIGHT_SWITCH_RESP().also { it.turnON = FWUnsignedChar(lightStatus) })
        } else {
            viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_setting_failed))
        }
    }

    /**
     * The loading flag is cleared on this path too, as in onResponse.
     */
    override fun onFailure(code: Int) {
        viewModel.isLoadingProgress.postValue(false)
        // The setting-failed text is followed by ":" and the code, so code 9 shows the text then
        // ":9".
        viewModel.mCommunicationTipsMD.postValue(BaseApplication.mAppContext.getString(R.string.key_common_setting_failed) + ":" + code)
    }
}
