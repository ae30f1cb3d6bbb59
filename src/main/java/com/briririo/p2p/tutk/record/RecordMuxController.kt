/*
 * Wraps a native muxer handle from JNINativeDecode that writes audio and video frames into one
 * recording file. Callers open a muxer with either initMux overload, then call enableRecord(true)
 * so that muxAudio and muxVideo pass frames to writeMuxBuffer. releaseMux turns recording off and
 * frees the handle. The handle and the enableRecord flag are the shared state, and frames are
 * dropped silently while either one blocks writing.
 */
package com.briririo.p2p.tutk.record

import com.briririo.p2p.tutk.callback.RecordTimeTickListener
import com.briririo.p2p.tutk.jni.JNINativeDecode
import com.vlog.ViseLog

/**
 * 音视频合成录制
 */
class RecordMuxController(private val jniNativeDecode: JNINativeDecode?) {

    /**
     * Native handle returned by the init call. Null means no muxer is open, and the write methods,
     * releaseMux and enableRecord all check it before acting.
     */
    private var mediaMux: Long? = null
    /**
     * 是否正在录像
     */
    private var enableRecord = false

    /**
     * 初始化合成
     */
    fun initMux(
        width: Int,
        height: Int,
        filePath: String,
        videoEncoderType: Int?,
        audioType: Int,
        frameRate: Int,
        sampleRate: Int,
        bitRate: Int
    ): Long? {
        // Opening again releases the old handle first, so only one muxer is held. Recording stays
        // off until enableRecord is called again.
        if (mediaMux != null) {
            releaseMux()
        }
        ViseLog.i("videoEncoderType: $videoEncoderType frameRate: $frameRate")
        // If videoEncoderType or jniNativeDecode is null, mediaMux becomes null and null is
        // returned, so later writes do nothing.
        mediaMux = videoEncoderType?.let {
            jniNativeDecode?.initMediaMux(
                filePath,
                width,
                height,
                it,
                audioType,
                frameRate,
                sampleRate,
                bitRate
            )
        }
        return mediaMux
    }

    /**
     * 带sps数据初始化合成
     * @param spsByteArray byteArray
     */
    fun initMux(
        width: Int,
        height: Int,
        filePath: String,
        videoEncoderType: Int?,
        audioType: Int,
        frameRate: Int,
        sampleRate: Int,
        bitRate: Int,
        spsByteArray: ByteArray?
    ): Long? {
        if (mediaMux != null) {
            releaseMux()
        }

        ViseLog.i("videoEncoderType: $videoEncoderType frameRate: $frameRate")
        // Same flow as the other overload, but the SPS bytes, which may be null, are passed
        // through initMediaMux2.
        mediaMux = videoEncoderType?.let {
            jniNativeDecode?.initMediaMux2(
                filePath,
                width,
                height,
                it,
                audioType,
                frameRate,
                sampleRate,
                bitRate,
                spsByteArray
            )
        }
        return mediaMux
    }

    /**
     * 录像时间监听器
     */
    fun initTimeTickListener(timeTickListener: RecordTimeTickListener?) {
        jniNativeDecode?.setRecordStateListener(timeTickListener)
    }

    /**
     * Audio is written with frame type 0 and media flag 1. Video below passes the caller's
     * frameType with media flag 0.
     */
    fun muxAudio(audioBuffer: ByteArray, audioBufferSize: Int, frameTimestamp: Int) {
        if (enableRecord.not())
            return
        val muxer: Long = mediaMux ?: return
        // 1 表示音频数据
        jniNativeDecode?.writeMuxBuffer(audioBuffer, 0, 1, audioBufferSize, frameTimestamp, muxer)
    }

    fun muxVideo(videoBuffer: ByteArray, videoBufferSize: Int, frameTimestamp: Int, frameType: Int) {
        if (enableRecord.not())
            return
        // Both a true flag and a live handle are required. After releaseMux the flag is false, so
        // frames stop at the first check.
        val muxer: Long = mediaMux ?: return
        // 0 表示视频数据
        jniNativeDecode?.writeMuxBuffer(videoBuffer, frameType, 0, videoBufferSize, frameTimestamp, muxer)
    }

    fun releaseMux(): Boolean {
        // Returns false when nothing is open. Otherwise the flag is cleared before the handle is
        // freed and nulled.
        val muxer: Long = mediaMux ?: return false
        enableRecord = false
        jniNativeDecode?.releaseMuxBuffer(muxer)
        mediaMux = null
        return true
    }

    fun enableRecord(enable: Boolean) {
        // Enabling with no open muxer is ignored, so this must follow a successful initMux.
        mediaMux ?: return
        this.enableRecord = enable
    }

}
