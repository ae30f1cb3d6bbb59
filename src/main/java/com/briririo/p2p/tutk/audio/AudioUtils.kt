/*
 * Sizes an audio resend buffer from the codec bit rate.
 */
package com.briririo.p2p.tutk.audio

import com.briririo.p2p.tutk.audio.bean.AudioCodecSpec

object AudioUtils {

    /**
     * Resend buffer of an audio send channel, in KB: one second of the stream at its bit rate.
     */
    @JvmStatic
    fun getResendSize(audioCodecSpec: AudioCodecSpec?): Int {
        // Rounds bytes up to whole KB: 64000 bps is 8000 bytes, which gives 8 KB.
        return (audioCodecSpec!!.audioBitRate / 8 + 1023) / 1024
    }
}
