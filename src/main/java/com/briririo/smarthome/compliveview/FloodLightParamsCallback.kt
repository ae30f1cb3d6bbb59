/*
 * Forwards flood light parameters to the live view model as a status bean whose first field is
 * always 1, paired with the reported light value. A null response posts nothing, and a failure
 * only writes a log line.
 */
package com.briririo.smarthome.compliveview

import com.briririo.business.liveview.bean.FloodLightParamsBean
import com.briririo.business.liveview.listener.FloodLightParamsListener
import com.briririo.smarthome.compliveview.data.FloodLightStatusBean
import com.vlog.ViseLog

class FloodLightParamsCallback(private val liveViewModel: BaseLiveViewViewP2PModel) :
    FloodLightParamsListener {
    override fun success(floodLightParamsBean: FloodLightParamsBean?) {
        floodLightParamsBean?.let {
            liveViewModel.floodLightParamsLiveData.postValue(
                FloodLightStatusBean(
                    1,
                    it.light
                )
            )
            ViseLog.i("exist:${1}, ledStatus:${it.light}")
        }
    }

    override fun fail(errorCode: Int) {
        ViseLog.i("get doorbell flood light params fail")
    }

}
