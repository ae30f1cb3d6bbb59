/*
 * Mutable audio codec settings, defaulting to 48000 Hz mono at 128000 bps.
 */
package com.briririo.p2p.tutk.audio.bean

/**
 *    Desc    : 音频解码规范
 */
class AudioCodecSpec {
    var is16BitSampleFormat = false
    var isStereo = false
    var audioBitRate = 128000
    var audioSampleRate = 48000
    var audioChannelFormat = 1
}
