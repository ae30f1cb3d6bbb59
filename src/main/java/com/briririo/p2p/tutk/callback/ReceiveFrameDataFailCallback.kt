/*
 * errorCode is nullable, so handlers must cope with a missing code.
 */
package com.briririo.p2p.tutk.callback

/**
 * The frame receive loop has stopped on an SDK error code.
 */
fun interface ReceiveFrameDataFailCallback {
    fun fail(errorCode: Int?)
}
