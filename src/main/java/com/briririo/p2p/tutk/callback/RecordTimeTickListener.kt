/*
 * Has a single method, so a lambda can receive each seconds tick.
 */
package com.briririo.p2p.tutk.callback

/**
 * Recording progress, in seconds recorded so far.
 */
fun interface RecordTimeTickListener {
    fun timeTick(seconds: Int)
}
