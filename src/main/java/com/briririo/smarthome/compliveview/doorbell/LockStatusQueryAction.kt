/*
 * Queries the remote status of the given lock through the view model's repository and returns the
 * response to the caller as received.
 */
package com.briririo.smarthome.compliveview.doorbell

import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceRemoteStausModel

/**
 * 查询门锁状态。
 */
internal class LockStatusQueryAction(
    private val viewModel: DoorBellLiveViewViewModel,
    private val lockPid: String
) {

    suspend fun execute(): BaseTResp<DeviceRemoteStausModel> {
        return viewModel.repository.queryLockStatus(lockPid)
    }
}
