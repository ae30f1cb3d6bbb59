/*
 * Relays the result of an open-siren request to the live view model: success posts true and
 * failure posts false to its open LiveData, each with a log line.
 */
package com.briririo.smarthome.compliveview

import com.briririo.business.liveview.listener.OpenAlarmListener
import com.vlog.ViseLog

class OpenSirenAlarmCallback(private val liveViewModel: BaseLiveViewViewP2PModel) :
    OpenAlarmListener {
    override fun success() {
        liveViewModel.sirenAlarmOpenLiveData.postValue(true)
        ViseLog.i("open siren alarm success")
    }

    override fun fail(errorCode: Int) {
        liveViewModel.sirenAlarmOpenLiveData.postValue(false)
        ViseLog.i("open siren alarm fail:$errorCode")
    }
}
