/*
 * A fun interface, so callers may pass a lambda that receives the AudioCloseResponseBean.
 */
package com.briririo.p2p.tutk.callback

import com.briririo.p2p.tutk.audio.AudioCloseResponseBean

/**
 * Result of closing the voice intercom; a negative errorCode means it failed.
 */
fun interface CloseVoiceIntercomListener {
    fun onClose(response: AudioCloseResponseBean)
}
