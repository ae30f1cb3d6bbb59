/*
 * Reports the result of opening the siren alarm by posting true on success or false on failure to
 * the view model's open LiveData; failures also log the error code.
 */
package com.briririo.smarthome.compliveview.doorbell

import com.briririo.business.liveview.listener.OpenAlarmListener
import com.vlog.ViseLog

internal class OpenSirenAlarmListener(
    private val viewModel: DoorBellLiveViewViewModel
) : OpenAlarmListener {
    override fun success() {
        viewModel.sirenAlarmOpenLiveData.postValue(true)
        ViseLog.i("open siren alarm success")
    }

    override fun fail(errorCode: Int) {
        viewModel.sirenAlarmOpenLiveData.postValue(false)
        ViseLog.i("open siren alarm fail:$errorCode")
    }
}
