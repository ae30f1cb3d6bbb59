/*
 * Has two methods, so unlike its neighbours it cannot be written as a lambda.
 */
package com.briririo.p2p.tutk.callback

/**
 * onLoad: the stream is paused and loading starts; onResume: the stream is back.
 */
interface PauseToResumeListener {
    fun onLoad()

    fun onResume()
}
