/*
 * Callbacks for connection state, errors, write outcomes, incoming data and readiness. On write
 * and data events, the Boolean separates OTA traffic from ordinary traffic.
 */
package com.briririo.blemodule.listener

import com.polidea.rxandroidble2.RxBleConnection

interface OnConnectListener {
    fun onConnectionStateChange(newState: RxBleConnection.RxBleConnectionState)
    fun onConnectError(throwable: Throwable)
    fun onWriteSuccess(bytes: ByteArray, isOtaWrite: Boolean)
    fun onWriteError()
    fun onDataChange(data: ByteArray, isOtaWrite: Boolean)
    fun otaFailed()
    fun onDataReady()
    fun onConnectComplete()
}
