/*
 * Uses the same AudioOpenResponseBean as the audio-play listener; a lambda can implement it.
 */
package com.briririo.p2p.tutk.callback

import com.briririo.p2p.tutk.audio.AudioOpenResponseBean

/**
 * Result of opening the voice intercom; a negative errorCode means it failed.
 */
fun interface OpenVoiceIntercomListener {
    fun onOpen(response: AudioOpenResponseBean)
}
