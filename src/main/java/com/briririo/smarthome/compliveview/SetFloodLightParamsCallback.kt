/*
 * Handles the reply to a flood-light set request. A non-null reply posts a FloodLightStatusBean to
 * the model's flood-light live data, and a failure is only logged.
 */
package com.briririo.smarthome.compliveview

import com.briririo.business.liveview.bean.FloodLightParamsBean
import com.briririo.business.liveview.listener.FloodLightParamsListener
import com.briririo.smarthome.compliveview.data.FloodLightStatusBean
import com.vlog.ViseLog

/**
 * The posted enable value is the one requested, not one read back from the device reply.
 */
class SetFloodLightParamsCallback(private val model: BaseLiveViewViewP2PModel,private val enable: Byte) : FloodLightParamsListener {
    override fun success(floodLightParamsBean: FloodLightParamsBean?) {
        ViseLog.i("set doorbell flood light params success")
        // A null reply counts as no result and posts nothing, though success was logged.
        if (floodLightParamsBean != null) {
            // The first field is always 1 here, whatever the reply bean holds.
            model.floodLightParamsLiveData.postValue(FloodLightStatusBean(1, enable))
        }
    }

    /**
     * A failure posts nothing, so observers keep the last value; the error code is not logged.
     */
    override fun fail(errorCode: Int) {
        ViseLog.i("set doorbell flood light params fail")
    }
}
