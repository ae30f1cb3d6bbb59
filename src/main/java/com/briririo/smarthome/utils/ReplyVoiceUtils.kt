/*
 * Handles device voice audio in both directions: it plays received G.711u, AAC or raw PCM through
 * SystemAudioManager's audio track, and it captures microphone PCM that it encodes to AAC for the
 * caller. Decoding and encoding go through JNINativeDecode using native handles kept in
 * mAACDecoder and mAACEncoder, where -1 means no handle is open. Capture runs on a single-thread
 * executor and loops while isMsgCapture is set and its generation matches mCaptureGeneration. Call
 * initAudioTrack before playAACAudio so the decoder handle exists; unInitAudioTrack or
 * releaseAACDecoder closes it again.
 */
package com.briririo.smarthome.utils

import com.briririo.common.ModelCodeUtil
import com.briririo.p2p.tutk.audio.SystemAudioManager
import com.briririo.p2p.tutk.callback.AudioEncoderCallBack
import com.briririo.p2p.tutk.jni.JNINativeDecode
import com.briririo.smarthome.BaseApplication
import com.vlog.ViseLog
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ReplyVoiceUtils {

    /**
     * Set by startRecord and read by the capture loop on another thread; stopRecord clears it, and
     * the loop clears it too when it exits without a newer start.
     */
    private var isMsgCapture = false
    /**
     * Incremented by each startRecord, and each capture runnable keeps the value it saw. Example:
     * start (1), stop, start (2); the first loop sees 1 != 2 and ends even though isMsgCapture is
     * true again, so the queued second run can begin.
     */
    @Volatile
    private var mCaptureGeneration = 0
    /**
     * Single-threaded, so a new capture run waits until the previous loop has returned.
     */
    private var mMsgCaptureExecutor: ExecutorService? = null

    // 采样精度，true：16bit，false：8bit；8bit是0~255，16bit是-32768~32767
    private val mIs16Bit = true

    // true：立体声，false：单声道
    private var mIsStereo = false

    // 缓冲区帧数大小
    private val mDesiredFrames = 2048

    // 是否采用音乐模式
    private val mIsMusicStream = true

    /**
     * Native handle; -1 means closed, and the close paths check for it and reset it.
     */
    private var mAACDecoder = -1L
    private var mAACEncoder = -1L

    private val mDecode: JNINativeDecode = JNINativeDecode()

    /**
     * The sample rate comes from the model code; without isAACDecode no decoder is created and
     * mAACDecoder keeps its current value.
     */
    fun initAudioTrack(isAACDecode: Boolean, modelCode: String?) {
        SystemAudioManager.audioTrackInit(
            ModelCodeUtil.Function.supportAudioSampleRate(modelCode),
            mIs16Bit, mIsStereo, mDesiredFrames, mIsMusicStream
        )
        if (isAACDecode) {
            //初始化AAC解码器
            mAACDecoder = mDecode.initAAcDecoder(
                2,
                ModelCodeUtil.Function.supportAudioSampleRate(modelCode),
                1,
                ModelCodeUtil.Function.supportAudioBitRate(modelCode)
            )
        }
    }

    fun startRecord(callback: AudioProcessCallBack, modelCode: String?) {
        if (mMsgCaptureExecutor != null) {
            if (mMsgCaptureExecutor!!.isShutdown) {
                mMsgCaptureExecutor = Executors.newSingleThreadExecutor()
            }
        } else {
            mMsgCaptureExecutor = Executors.newSingleThreadExecutor()
        }

        // Bumped before the runnable is built at the execute call, so the runnable's generation
        // field captures this new value.
        mCaptureGeneration++
        isMsgCapture = true
        if (mMsgCaptureExecutor != null) {
            // Switches to communication mode for the capture; stopRecord restores normal mode.
            SystemAudioManager.setCommunicationMode(BaseApplication.mAppContext)
            mMsgCaptureExecutor!!.execute(AudioCaptureRunnable(callback, modelCode))
        }
    }

    /**
     * @function 停止消息音频采集
     */
    fun stopRecord() {
        // Guarded so normal mode is restored only once per capture; the loop sees the cleared flag
        // after its current read.
        if (isMsgCapture) {
            SystemAudioManager.setNormalMode(BaseApplication.mAppContext)
            isMsgCapture = false
            ViseLog.i("Stop audio capture stream isMsgCapture =$isMsgCapture")
        }
    }

    fun playPcmAudio(buffer: ByteArray?) {
        // A null buffer throws here because of the non-null assertion.
        SystemAudioManager.audioWriteByteBuffer2(buffer!!)
    }

    /**
     * Set true when a decode is requested and cleared inside the decode callback.
     */
    var isAudioPlaying = false
        private set

    fun playG711uAudio(buffer: ByteArray?, length: Int, callback: AudioProcessCallBack?) {
        isAudioPlaying = true
        mDecode.g711ToPCM(buffer, length, object : AudioEncoderCallBack {
            override fun audioEncode(g711u: ByteArray) {}
            override fun audioDecode(pcm: ByteArray) {
                // Written with audioWriteByteBuffer, unlike the PCM and AAC paths, which use
                // audioWriteByteBuffer2.
                SystemAudioManager.audioWriteByteBuffer(pcm)
                // 回调出去
                callback?.audioCallBack(pcm!!, pcm.size, null, 0)
                isAudioPlaying = false
            }
        })
    }

    /**
     * @function AAC解码播放音频
     */
    fun playAACAudio(buffer: ByteArray?, length: Int, block: ((ByteArray, Int, ByteArray?, Int) -> Unit)?) {
        isAudioPlaying = true
        // Uses the decoder handle from initAudioTrack. Empty PCM is neither played nor reported,
        // but isAudioPlaying is still cleared.
        mDecode.accToPCM(buffer, length.toLong(), object : AudioEncoderCallBack {
            override fun audioEncode(g711u: ByteArray) {}
            override fun audioDecode(pcm: ByteArray) {
                if (pcm!!.isNotEmpty()) {
                    SystemAudioManager.audioWriteByteBuffer2(pcm)
                    // 回调出去
                    block?.invoke(pcm, pcm.size, null, 0)
                }
                isAudioPlaying = false
            }
        }, mAACDecoder, false)
    }

    /**
     * Closes the track first, then the decoder, under this object's lock; releaseAACDecoder closes
     * only the decoder and does not take the lock.
     */
    @Synchronized
    fun unInitAudioTrack() {
        SystemAudioManager.deInitAudioTrack()
        // The handle is reset to -1 after closing, so a second call does not close it again.
        if (mAACDecoder != -1L) {
            mDecode.closeAAcDecoder(mAACDecoder)
            ViseLog.i("关闭 AAC 解码器 Success ! mAACDecoder = $mAACDecoder")
            mAACDecoder = -1
        }
    }

    fun releaseAACDecoder() {
        if (mAACDecoder != -1L) {
            mDecode.closeAAcDecoder(mAACDecoder)
            ViseLog.i("关闭 AAC 解码器 Success ! mAACDecoder = $mAACDecoder")
            mAACDecoder = -1
        }
    }

    /**
     * Runs at the end of each capture run on the capture thread.
     */
    fun unInitAudioRecord() {
        SystemAudioManager.deInitAudioRecord()
        if (mAACEncoder != -1L) {
            mDecode.closeAAcEncoder(mAACEncoder)
            mAACEncoder = -1
            ViseLog.i("关闭 AAC 编码器 Success!")
        }
    }

    private inner class AudioCaptureRunnable(val mCallBack: AudioProcessCallBack, private val modelCode: String?) : Runnable {
        private val generation = mCaptureGeneration

        override fun run() {
            // The one buffer is reused for every read and is handed to the callback as is, so a
            // consumer that keeps the PCM must copy it.
            val buffer = ByteArray(2048)
            SystemAudioManager.audioRecordInit(
                ModelCodeUtil.Function.supportAudioSampleRate(modelCode),
                mIs16Bit, mIsStereo, true, mDesiredFrames
            )

            // 初始化AAC编码器
            mAACEncoder = mDecode.initAAcEncoder(
                2,
                ModelCodeUtil.Function.supportAudioSampleRate(modelCode),
                1,
                ModelCodeUtil.Function.supportAudioBitRate(modelCode)
            )
            ViseLog.i("开启留言音频采集:" + (if (isMsgCapture) "Success" else "Fail") + "(" + Thread.currentThread().name + ")")
            while (isMsgCapture && generation == mCaptureGeneration) {
                // The values -2 and -3, like any result at or below zero, are skipped, and the
                // loop reads again.
                val integer = SystemAudioManager.recordReadByteBuffer(buffer, true)
                if (integer == -2 || integer == -3) {
                    continue
                }
                if (integer!! <= 0) {
                    continue
                }
                // Each encoded frame is reported with the raw PCM buffer and length it came from.
                mDecode.pcmToAAC(buffer, integer, object : AudioEncoderCallBack {
                    override fun audioEncode(g711u: ByteArray) {
                        // 回调出去
                        mCallBack.audioCallBack(buffer, integer, g711u!!, g711u.size)
                    }

                    override fun audioDecode(pcm: ByteArray) {}
                }, mAACEncoder)
            }
            // Cleared only if no newer start happened, so an old run cannot stop the flag of a
            // newer capture.
            if (generation == mCaptureGeneration) {
                isMsgCapture = false
            }
            unInitAudioRecord()
            ViseLog.i("退出留言音频采集:" + (if (isMsgCapture) "Fail" else "Success") + "(" + Thread.currentThread().name + ")")
        }
    }

    /**
     * Capture passes PCM plus encoded AAC; the G.711u playback path passes null and 0 for the
     * encoded part.
     */
    interface AudioProcessCallBack {
        fun audioCallBack(pcmBuffer: ByteArray, pcmLen: Int, g711uBuffer: ByteArray?, g711uLen: Int)
    }
}
