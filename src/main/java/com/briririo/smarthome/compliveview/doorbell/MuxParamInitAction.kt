/*
 * Passes the recording object plus one video frame's buffer, type, size and timestamp to the view
 * model's mux initialiser.
 */
package com.briririo.smarthome.compliveview.doorbell

import com.briririo.smarthome.compliveview.data.MediaRecordBean

/**
 * 初始化视频封装参数，录制对象在执行时读取。
 */
internal class MuxParamInitAction(
    private val viewModel: DoorBellLiveViewViewModel,
    private val mediaRecordBean: () -> MediaRecordBean?,
    private val videoBuffer: ByteArray,
    private val frameType: Int,
    private val bufferSize: Int,
    private val frameTimestamp: Int
) {

    /**
     * The record supplier is called here, not at construction, so it must return non-null by this
     * point or the non-null assertion throws.
     */
    suspend fun execute() {
        viewModel.initMuxParam(mediaRecordBean()!!, videoBuffer, frameType, bufferSize, frameTimestamp)
    }
}
