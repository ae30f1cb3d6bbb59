/*
 * Moves from the IPC setting screen to the device reboot screen and passes the fragment's current
 * device model.
 */
package com.briririo.smarthome.devicesetting

import androidx.navigation.fragment.findNavController

internal class IPCSettingFragmentTutkObserveAction(
    private val fragment: IPCSettingFragment
) : () -> Unit {
    override fun invoke() {
        // With a null mDeviceModel the block is skipped, so no navigation happens.
        fragment.mDeviceModel?.also { deviceModel ->
            fragment.findNavController().navigate(
                IPCSettingFragmentDirections.actionIpcDeviceSettingFragmentToDeviceRebootFragment(
                    deviceModel
                )
            )
        }
    }
}
