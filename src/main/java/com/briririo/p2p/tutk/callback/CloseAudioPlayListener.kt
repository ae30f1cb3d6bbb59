/*
 * A single-method callback, so a Kotlin or Java lambda can implement it.
 */
package com.briririo.p2p.tutk.callback

/**
 * The device's sound has been closed.
 */
fun interface CloseAudioPlayListener {
    fun onClose()
}
