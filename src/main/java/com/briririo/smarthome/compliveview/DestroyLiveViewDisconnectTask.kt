/*
 * A no-argument function object that logs a disconnect attempt for the model's device and
 * disconnects the camera controller wrapper only if enableDisconnect was true when it was built.
 */
package com.briririo.smarthome.compliveview

import com.vlog.ViseLog

internal class DestroyLiveViewDisconnectTask(
    private val liveViewModel: BaseLiveViewViewP2PModel,
    private val enableDisconnect: Boolean
) : () -> Unit {
    override fun invoke() {
        ViseLog.i("${liveViewModel.mDeviceModel.deviceName}  Device try to disconnect")
        if (enableDisconnect) {
            // A null wrapper is skipped by the safe call, so nothing is disconnected.
            liveViewModel.mIpCameraControllerWrapper?.disconnect()
        }
    }

}
