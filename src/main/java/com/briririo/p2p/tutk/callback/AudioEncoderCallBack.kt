/*
 * Callback that receives encoded G711U audio bytes and decoded PCM bytes.
 */
package com.briririo.p2p.tutk.callback

/**
 *    Desc    : 音频回调
 */
interface AudioEncoderCallBack {
    fun audioEncode(g711u: ByteArray)

    fun audioDecode(pcm: ByteArray)


}
