/*
 * Reports the result of closing the siren alarm by posting true on success or false on failure to
 * the view model's close LiveData; failures also log the error code.
 */
package com.briririo.smarthome.compliveview.doorbell

import com.briririo.business.liveview.listener.CloseAlarmListener
import com.vlog.ViseLog

internal class CloseSirenAlarmListener(
    private val viewModel: DoorBellLiveViewViewModel
) : CloseAlarmListener {
    override fun success() {
        viewModel.sirenAlarmCloseLiveData.postValue(true)
        ViseLog.i("close siren alarm success")
    }

    override fun fail(errorCode: Int) {
        viewModel.sirenAlarmCloseLiveData.postValue(false)
        ViseLog.i("close siren alarm fail:$errorCode")
    }
}
