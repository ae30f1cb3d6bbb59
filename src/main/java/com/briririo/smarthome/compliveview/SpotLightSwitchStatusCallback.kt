/*
 * Converts the device's spot light switch status into the app's bean of the same name and posts it
 * to the model. It adds the enableLightAdjustPopup flag fixed when the callback was created. A
 * null status or a failure only writes a log line.
 */
package com.briririo.smarthome.compliveview

import com.briririo.business.liveview.bean.SpotLightSwitchStatusBean
import com.briririo.business.liveview.listener.SpotLightSwitchStatusListener
import com.vlog.ViseLog

class SpotLightSwitchStatusCallback(
    private val liveViewModel: BaseLiveViewViewP2PModel, private val enableLightAdjustPopup: Boolean
) : SpotLightSwitchStatusListener {
    override fun success(spotLightSwitchStatusBean: SpotLightSwitchStatusBean?) {
        ViseLog.i("get spot light switch status success")
        spotLightSwitchStatusBean?.let {
            ViseLog.i("get spot light switch status status: ${it.status.toInt()}, luminance: ${it.luminance.toInt()}")
            // The fully qualified name is needed because the imported SpotLightSwitchStatusBean is
            // the listener's type, not the app's data bean.
            val bean =
                com.briririo.smarthome.compliveview.data.SpotLightSwitchStatusBean(
                    it.status,
                    it.luminance,
                    enableLightAdjustPopup
                )
            liveViewModel.spotLightSwitchStatusLiveData.postValue(bean)
        }
    }

    override fun fail(errorCode: Int) {
        ViseLog.i("get spot light switch status fail: $errorCode")
    }
}
