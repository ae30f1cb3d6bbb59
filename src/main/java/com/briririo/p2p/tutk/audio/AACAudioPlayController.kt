/*
 * Receives AAC audio for one channel from the TUTK AV API on an IO coroutine and plays it through
 * the system audio track. audioPlay first stops any running loop, initializes the track and
 * reports the result through block, then creates the decoder and, for non-music streams, a noise
 * canceller. It then polls the channel. Each accepted frame goes to the frame-info callback and
 * the recorder, then is decoded to PCM for playback. The loop runs while quitAudio is true.
 * cancelAudioPlayLoop clears that flag, joins the job and releases the track, while the finally
 * block closes the decoder and noise canceller.
 */
package com.briririo.p2p.tutk.audio

import com.briririo.common.EncodecParam
import com.briririo.p2p.tutk.audio.bean.AudioCodecSpec
import com.briririo.p2p.tutk.callback.AudioEncoderCallBack
import com.briririo.p2p.tutk.callback.AudioFrameInfoCallBack
import com.briririo.p2p.tutk.jni.JNINativeDecode
import com.briririo.p2p.tutk.record.RecordMuxController
import com.tutk.IOTC.AVAPIs
import com.vlog.ViseLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Delegates to MainScope, so a bare launch would run on the main thread; the playback loop is
 * therefore launched explicitly on Dispatchers.IO.
 */
class AACAudioPlayController(
    private val recordMuxController: RecordMuxController?,
    private val jniNativeDecode: JNINativeDecode?
) :
    CoroutineScope by MainScope() {

    /**
     * True means keep looping. The loop stops once this is false, which happens in
     * cancelAudioPlayLoop or after avCheckAudioBuf fails.
     */
    private var quitAudio = false
    private val desiredFrames: Int = 2560
    /**
     * Native decoder handle. It stays null when no codec spec or JNINativeDecode is available, and
     * frames are then forwarded but never played.
     */
    private var aacDecoder: Long? = null
    private val aacCodecId = 2
    private var audioPlayJob: Job? = null
    /**
     * False turns on noise cancelling, both at init and per decoded frame.
     */
    private var isMusicStream = true

    //打开音频播放
    suspend fun audioPlay(
        isSupportCheckStreaming: Boolean,
        deviceUUid: String?,
        ownerTinyUid: String?,
        channelId: Int,
        isMusicStream: Boolean,
        audioCodecSpec: AudioCodecSpec?,
        audioFrameInfoCallBack: AudioFrameInfoCallBack?,
        block: ((AudioOpenResponseBean) -> Unit)? = null,
    ) {

        this.isMusicStream = isMusicStream

        // Stops and joins any earlier loop before a new one starts, so only one job reads the
        // channel. This call also sets quitAudio to false, so the flag must be set to true only
        // after it returns.
        cancelAudioPlayLoop()

        quitAudio = true

        audioPlayJob = launch(Dispatchers.IO) {

            ViseLog.i("open AAC audio play")

            val frameSize = 2048
            // The frame-info buffer must reach at least byte 54 when checking is on, because the
            // identifier copies below read offsets 16 through 53.
            val recvFrameInfo = if (isSupportCheckStreaming) {
                ByteArray(EncodecParam.FRAME_INFO_SIZE_NEW)
            } else {
                ByteArray(EncodecParam.FRAME_INFO_SIZE_OLD)
            }
            val audioBuffer = ByteArray(frameSize)
            // A one-element array that avRecvAudioData fills as an out parameter with the frame
            // count.
            val frameCount = intArrayOf(0)
            val frameInfoSize = recvFrameInfo.size

            ViseLog.i("audioPlay isSupportCheckStreaming : $isSupportCheckStreaming, FRAME_INFO_SIZE : $frameInfoSize")

            // With a null audioCodecSpec no track is initialized, and this 0 is then compared with
            // AUDIOTRACK_INIT_SUCCESS.
            var errorCode = 0
            audioCodecSpec?.let { codecSpec ->
                errorCode = SystemAudioManager.audioTrackInit(codecSpec.audioSampleRate, codecSpec.is16BitSampleFormat, codecSpec.isStereo, desiredFrames,isMusicStream)
            }

            val audioOpenResponseBean = AudioOpenResponseBean()
            audioOpenResponseBean.audioSendChannel = channelId
            audioOpenResponseBean.errorCode = errorCode

            // block is invoked from the IO thread on both outcomes. On failure the job returns
            // before the decoder is created or the try is entered.
            if (errorCode == SystemAudioManager.AUDIOTRACK_INIT_SUCCESS) {
                ViseLog.i("init audioTrack success")
                audioOpenResponseBean.msg = "init audioTrack success"
                block?.invoke(audioOpenResponseBean)
            } else {
                audioOpenResponseBean.msg = "init audioTrack fail"
                block?.invoke(audioOpenResponseBean)
                ViseLog.i("init audioTrack fail")
                return@launch
            }

            audioCodecSpec?.let { codecSpec ->
                jniNativeDecode?.let {
                    aacDecoder = it.initAAcDecoder(
                        aacCodecId,
                        codecSpec.audioSampleRate,
                        codecSpec.audioChannelFormat,
                        codecSpec.audioBitRate
                    )
                    ViseLog.i("create aac decoder: $aacDecoder")
                }

                // The canceller is sized to the same 2048-byte frame buffer that receives the
                // data.
                if (!isMusicStream) {
                    jniNativeDecode?.CancelNoiseInit(frameSize, codecSpec.audioSampleRate )
                    ViseLog.i("init audio noise")
                }
            }

            try {
            while (isActive && quitAudio) {

                // A negative result waits 50 ms and clears quitAudio, so the while condition ends
                // the loop after the continue. A result of 0 to 2 waits 120 ms and polls again.
                val checkBufferErrorCode = AVAPIs.avCheckAudioBuf(channelId);
                // AVAPIs.avCheckAudioBuf < 0表示没有可用的缓冲区或TUTK SDK调用失败
                if (checkBufferErrorCode < 0) {
                    ViseLog.i("check audio buffer failed: $checkBufferErrorCode")
                    delay(50L)
                    quitAudio = false
                    continue
                }

                // AVAPIs.avCheckAudioBuf < 3 缓冲区没有可用的内容
                if (checkBufferErrorCode < 3) {
                    delay(120L)
                    continue
                }

                // 从SDK中接受音频帧 AVAPIs.avSendAudioData(), 与音频接受数据相对应
                val frameIndex =
                    AVAPIs.avRecvAudioData(
                        channelId, audioBuffer, frameSize, recvFrameInfo,
                        frameInfoSize, frameCount
                    )

                // A non-negative result is used below as the frame's byte length.
                when (frameIndex) {
                    // A lost frame is only logged, and the loop keeps polling.
                    AVAPIs.AV_ER_LOSED_THIS_FRAME -> {
                        ViseLog.i("Audio frame lose: ${frameCount[0]}")
                    }
                    AVAPIs.AV_ER_SESSION_CLOSE_BY_REMOTE -> {
                        // The loop ends itself here and releases the audio track. The decoder and
                        // noise canceller are released after the loop.
                        SystemAudioManager.deInitAudioTrack()
                        ViseLog.i("AV_ER_SESSION_CLOSE_BY_REMOTE")
                        break
                    }
                    AVAPIs.AV_ER_REMOTE_TIMEOUT_DISCONNECT -> {
                        SystemAudioManager.deInitAudioTrack()
                        ViseLog.i("AV_ER_REMOTE_TIMEOUT_DISCONNECT")
                        break
                    }
                    AVAPIs.AV_ER_INVALID_SID -> {
                        SystemAudioManager.deInitAudioTrack()
                        ViseLog.i("Session cant be used anymore")
                        break
                    }
                    else -> {
                        // Other negative codes drop this frame but keep the session loop alive.
                        if (frameIndex < 0) {
                            ViseLog.i("receive audio frame failed: $frameIndex")
                            continue
                        }
                        if (isSupportCheckStreaming) {
                            //校验发送音频设备与播放的UUID是否一致
                            if (ownerTinyUid.isNullOrEmpty()) {
                                ViseLog.i("receive audio ownerTinyUid is null or empty")
                                continue
                            }

                            // The header holds the device id at bytes 16–39 and the owner id at
                            // bytes 40–53. Trimming with it <= ' ' removes padding NULs and
                            // spaces, so 'ABC' followed by 21 zero bytes becomes "ABC".
                            val audioDeviceUUidBytes = ByteArray(24)
                            val audioOwnerTinyUidBytes = ByteArray(14)

                            System.arraycopy(recvFrameInfo, 16, audioDeviceUUidBytes, 0, 24)
                            System.arraycopy(recvFrameInfo, 16 + 24, audioOwnerTinyUidBytes, 0, 14)

                            //接受的UUid 与当前播放的UUid不一致,则抛弃音频数据
                            val audioUUid = String(audioDeviceUUidBytes).trim { it <= ' ' }
                            val audioUserId = String(audioOwnerTinyUidBytes).trim { it <= ' ' }

                            // A frame is dropped unless both ids match exactly. If deviceUUid is
                            // null, no decoded string equals it, so every frame is dropped.
                            if (audioUUid != deviceUUid) {
                                ViseLog.i("receive audio uuid is not equal the current device," +
                                        " receive audio uuid: $audioUUid current device uuid: $deviceUUid")
                                continue
                            }

                            if (audioUserId != ownerTinyUid) {
                                ViseLog.i("receive audio ownerUid is not equal the current device," +
                                        " receive audio ownerUid: $audioUserId current device uuid: $ownerTinyUid")
                                continue
                            }
                        }

                        // The callback and the recorder receive the still-encoded AAC bytes,
                        // before decoding.
                        audioFrameInfoCallBack?.onReceiveFrameInfo(
                            audioBuffer,
                            frameIndex,
                            frameCount[0],
                            0
                        )

                        recordMuxController?.muxAudio(audioBuffer, frameIndex, 0)

                        // Frames decode only while a decoder handle exists. Denoising is requested
                        // for non-music streams only.
                        aacDecoder?.let {
                            audioDecoder(
                                audioBuffer,
                                frameIndex,
                                it,
                                !isMusicStream
                            ) { pcm ->
                                SystemAudioManager.audioWriteByteBuffer2(pcm)
                            }
                        }
                    }
                }
            }

            } finally {
            // aacDecoder is reset to null once closed, so a later audioPlay without a decoder does
            // not pass the closed handle on.
            aacDecoder?.let { jniNativeDecode?.closeAAcDecoder(it) }
            aacDecoder = null
            // This is called whether or not CancelNoiseInit ran. Because it sits in finally, it
            // also runs when the job is cancelled.
            jniNativeDecode?.CancelNoiseDestroy()
            }
            ViseLog.i("Quit AAC Audio Play")
        }
    }

    /**
     * Hands the encoded bytes and decoder handle to accToPCM. Of the callback, only audioDecode
     * does work, forwarding each PCM buffer to decodeBlock; audioEncode is ignored.
     */
    private fun audioDecoder(
        buffer: ByteArray,
        length: Int,
        aacDecoder: Long,
        enableDenoise: Boolean,
        decodeBlock: ((ByteArray) -> Unit)?
    ) {
        jniNativeDecode?.accToPCM(buffer, length.toLong(), object : AudioEncoderCallBack {
            override fun audioEncode(g711u: ByteArray) {

            }

            override fun audioDecode(pcm: ByteArray) {
                decodeBlock?.let { block ->
                    block(pcm!!)
                }
            }
        }, aacDecoder, enableDenoise)
    }

    //关闭音频播放
    suspend fun cancelAudioPlayLoop(block: (() -> Unit)? = null) {
        // Cancellation takes effect only at the loop's delay calls and isActive checks, so this
        // waits for any blocking receive to return and for the finally cleanup to finish.
        audioPlayJob?.cancelAndJoin()
        quitAudio = false
        // Runs after the join, so the old loop can no longer write to the track while it is
        // released.
        SystemAudioManager.deInitAudioTrack()
        block?.let { it() }
        ViseLog.e("AAC Audio play cancel")
    }
}
