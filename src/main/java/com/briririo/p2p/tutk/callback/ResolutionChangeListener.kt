/*
 * Receives width and height as separate Ints; a lambda can implement it.
 */
package com.briririo.p2p.tutk.callback

/**
 * The decoded video size has changed.
 */
fun interface ResolutionChangeListener {
    fun onResolutionChange(width: Int, height: Int)
}
