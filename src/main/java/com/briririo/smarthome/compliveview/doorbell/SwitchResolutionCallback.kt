/*
 * Posts the outcome of a resolution switch to switchResolutionLiveData.
 */
package com.briririo.smarthome.compliveview.doorbell

import com.briririo.business.liveview.listener.SwitchResolutionListener

class SwitchResolutionCallback(private val viewModel: DoorBellLiveViewViewModel) :
    SwitchResolutionListener {
    override fun success(resolution: Byte) {
        viewModel.switchResolutionLiveData.postValue(resolution)
    }

    override fun fail(errorCode: Int) {
        // A failed switch posts -4 instead of a resolution, and the error code is discarded.
        viewModel.switchResolutionLiveData.postValue((-4).toByte())
    }
}
