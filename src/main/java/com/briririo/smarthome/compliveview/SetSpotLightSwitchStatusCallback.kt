/*
 * Handles the reply to a spot-light switch request. A non-null reply posts a data-package
 * SpotLightSwitchStatusBean built only from the values captured at construction, and the reply's
 * own fields are never read.
 */
package com.briririo.smarthome.compliveview

import com.briririo.business.liveview.bean.SpotLightSwitchStatusBean
import com.briririo.business.liveview.listener.SpotLightSwitchStatusListener
import com.vlog.ViseLog

/**
 * Echoes the requested status and luminous to observers once the device acknowledges.
 */
class SetSpotLightSwitchStatusCallback(private val model: BaseLiveViewViewP2PModel,private val status:Byte,private val luminous:Byte) :SpotLightSwitchStatusListener{
    override fun success(spotLightSwitchStatusBean: SpotLightSwitchStatusBean?) {
        ViseLog.i("set spot light switch status success")
        // A null bean posts nothing, even though success was already logged.
        if(spotLightSwitchStatusBean!=null) {
            // Fully qualified because the listener's own SpotLightSwitchStatusBean is already
            // imported under the same simple name.
            model.spotLightSwitchStatusLiveData.postValue(
                com.briririo.smarthome.compliveview.data.SpotLightSwitchStatusBean(
                    status,
                    luminous
                )
            )
        }
    }

    /**
     * A failure only logs its code; the live data keeps its previous value.
     */
    override fun fail(errorCode: Int) {
        ViseLog.i("set spot light switch status fail:${errorCode}")
    }
}
