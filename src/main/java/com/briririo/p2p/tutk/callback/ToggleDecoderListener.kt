/*
 * Returns Any?, so a lambda may return any value, including null.
 */
package com.briririo.p2p.tutk.callback

/**
 * The video decoder has been (re)created for the view. The result of the callback is not used.
 */
fun interface ToggleDecoderListener {
    fun onToggle(): Any?
}
