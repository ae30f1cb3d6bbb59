/*
 * A fun interface taking one AudioOpenResponseBean, so a lambda can implement it.
 */
package com.briririo.p2p.tutk.callback

import com.briririo.p2p.tutk.audio.AudioOpenResponseBean

/**
 * Result of opening the device's sound; a negative errorCode means it failed.
 */
fun interface OpenAudioPlayListener {
    fun onOpen(response: AudioOpenResponseBean)
}
