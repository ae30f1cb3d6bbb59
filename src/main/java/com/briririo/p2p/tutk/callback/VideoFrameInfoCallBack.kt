/*
 * Callback that delivers one video frame with its type, codec id and an optional block.
 */
package com.briririo.p2p.tutk.callback

/**
 *    Desc    : 视频包回调
 */
interface VideoFrameInfoCallBack {
    fun onFrameInfo(
        data: ByteArray, len: Int, liveFlag: Int, frameTimestamp: Int, frameType: Int, codecId: Short
        , block: (() -> Unit)?
    )
}
