/*
 * Relays the result of a close-siren request to the live view model: success posts true and
 * failure posts false to its close LiveData, each with a log line.
 */
package com.briririo.smarthome.compliveview

import com.briririo.business.liveview.listener.CloseAlarmListener
import com.vlog.ViseLog

class CloseSirenAlarmCallback(private val liveViewModel: BaseLiveViewViewP2PModel) :
    CloseAlarmListener {
    override fun success() {
        liveViewModel.sirenAlarmCloseLiveData.postValue(true)
        ViseLog.i("close siren alarm success")
    }

    override fun fail(errorCode: Int) {
        liveViewModel.sirenAlarmCloseLiveData.postValue(false)
        ViseLog.i("close siren alarm fail:$errorCode")
    }

}
