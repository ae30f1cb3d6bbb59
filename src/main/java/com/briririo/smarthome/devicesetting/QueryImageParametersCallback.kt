/*
 * Converts the device's image effect reply into an ImageParametersBean for
 * queryImageParametersLiveData. A non-null reply gives a new bean with contrast, brightness,
 * sharpness and saturation. A null reply posts null so observers see an empty result. A failure
 * posts only a network error tip and does not touch the LiveData.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.setting.bean.APP_GET_IMAGE_EFFECT
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.R
import com.briririo.smarthome.devicesetting.bean.ImageParametersBean

class QueryImageParametersCallback(private val viewModel: DeviceSettingTUTKViewModel) : BriririoCmdCallback<APP_GET_IMAGE_EFFECT> {
    override fun onResponse(t: APP_GET_IMAGE_EFFECT?) {
        if (t != null) {
            val bean = ImageParametersBean()
            // Each value is narrowed with toShort. If the source value is wider than Short, only
            // its low 16 bits are kept.
            bean.contrast = t.contrast.value.toShort()
            bean.brightness = t.brightness.value.toShort()
            bean.sharpness = t.sharpness.value.toShort()
            bean.saturation = t.saturation.value.toShort()
            viewModel.queryImageParametersLiveData.postValue(bean)
        } else {
            viewModel.queryImageParametersLiveData.postValue(null)
        }
    }

    override fun onFailure(code: Int) {
        // The code is shown in parentheses after the message, so code 5 shows as "<message>(5)".
        viewModel.mCommunicationTipsMD.postValue(
            "${BaseApplication.mAppContext.getString(R.string.key_common_error_network)}(${code})"
        )
    }
}
