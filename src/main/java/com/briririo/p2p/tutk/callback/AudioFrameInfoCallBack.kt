/*
 * Callback that reports each sent and received audio frame with its size, number and timestamp.
 */
package com.briririo.p2p.tutk.callback

/**
 *    Desc    : 音频接收包回调
 */
interface AudioFrameInfoCallBack {
    fun onSendFrameInfo(data: ByteArray, size: Int, frameNumber: Int, frameTimestamp: Long)
    fun onReceiveFrameInfo(data: ByteArray, size: Int, frameNumber: Int, frameTimestamp: Long)

}
