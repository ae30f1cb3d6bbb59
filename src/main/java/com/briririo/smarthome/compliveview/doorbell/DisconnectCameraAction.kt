/*
 * Disconnects the camera through the view model's controller wrapper; nothing happens when that
 * wrapper is null.
 */
package com.briririo.smarthome.compliveview.doorbell

/**
 * 断开摄像头连接。
 */
internal class DisconnectCameraAction(
    private val viewModel: DoorBellLiveViewViewModel
) {

    suspend fun execute() {
        viewModel.mIpCameraControllerWrapper?.disconnect()
    }
}
