/*
 * Waits 200 ms, then writes a BLE sync-time command built from the current Unix time in whole
 * seconds.
 */
package com.briririo.smarthome.compaegis.home

import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.data.BleCommandHelper
import kotlinx.coroutines.delay

internal suspend fun syncAegisTime() {
    delay(200)
    val syncTimeHex = BleCommandHelper.getAegisSyncTimeCommand(System.currentTimeMillis() / 1000)
    BleConnectHelper.getInstance().write(syncTimeHex)
}
