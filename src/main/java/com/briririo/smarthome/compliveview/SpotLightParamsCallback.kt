/*
 * Splits one spot light parameters response into two posts on the live view model. The first is a
 * switch status bean with enable and luminance. The second is a params bean with luminance,
 * duration, enable and remaining duration. A null response or a failure posts nothing.
 */
package com.briririo.smarthome.compliveview

import com.briririo.business.liveview.bean.SpotLightParamsBean
import com.briririo.business.liveview.listener.GetSpotLightParamsListener
import com.briririo.smarthome.compliveview.data.SpotLightParamInfoBean
import com.briririo.smarthome.compliveview.data.SpotLightSwitchStatusBean
import com.vlog.ViseLog

class SpotLightParamsCallback(private val liveViewModel: BaseLiveViewViewP2PModel) :
    GetSpotLightParamsListener {
    override fun success(spotLightParamsBean: SpotLightParamsBean?) {
        ViseLog.i("get spot light params success")
        spotLightParamsBean?.let {
            ViseLog.i("get spot light params luminance: ${it.luminance.toInt()}, duration: ${it.duration.toInt()}, enable: ${it.enable.toInt()}, surplusduration: ${it.surplusduration.toInt()}")
            // Model 011101 uses a fixed light duration of 60; it is set before the posted beans
            // are built from these values.
            if ("011101" == liveViewModel.mDeviceModel.modelCode) {
                // The overwrite changes the received object itself, so both beans below and
                // anything else holding that object see 60.
                it.duration = 60
                it.surplusduration = 60
            }
            // Luminance and enable feed both beans, so one response updates the switch state and
            // the full params together.
            val bean =
                SpotLightParamInfoBean(
                    it.luminance,
                    it.duration,
                    it.enable,
                    it.surplusduration
                )
            val switchStatusBean =
                SpotLightSwitchStatusBean(
                    it.enable,
                    it.luminance
                )
            // The switch status is posted before the params bean.
            liveViewModel.spotLightSwitchStatusLiveData.postValue(switchStatusBean)
            liveViewModel.spotLightParamsLiveData.postValue(bean)
        }
    }

    /**
     * Failure only logs, and both LiveData keep their previous values.
     */
    override fun fail(errorCode: Int) {
        ViseLog.i("get spot light params fail:$errorCode")
    }
}
