package com.briririo.p2p.tutk.audio.param

/**
 *    Desc    : 音频编码格式
 */
object AudioType {

    /**
     * 音频对讲是G711U格式
     */
    const val G711U_VOICE_INTERCOM = 1

    /**
     * 音频对讲是AAC格式
     */
    const val AAC_VOICE_INTERCOM = 2
}
