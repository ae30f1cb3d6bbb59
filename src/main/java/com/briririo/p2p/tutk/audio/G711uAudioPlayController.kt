/*
 * Plays a device's G711u audio channel: a coroutine on the IO dispatcher opens the system audio
 * track, polls the AV channel's buffer and receives frames. When isSupportCheckStreaming is set,
 * it also checks each frame header against the expected device and owner. It then hands each frame
 * to the frame callback, the record muxer and the native decoder, whose PCM output is written to
 * the track. Starting a session first cancels and joins any previous loop and releases the track.
 * The loop stops on cancellation, when quitAudio is cleared, or on session-ending receive codes.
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

class G711uAudioPlayController(
    private val recordMuxController: RecordMuxController?, private val jniNativeDecode: JNINativeDecode?
) : CoroutineScope by MainScope() {

    /**
     * Handle to the running loop, kept so that a new audioPlay or cancelAudioPlayLoop can cancel
     * it and wait for it.
     */
    private var audioPlayJob: Job? = null

    /**
     * True while the loop may continue; any path that sets it false ends the loop at its next
     * condition check.
     */
    private var quitAudio = false

    private val desiredFrames = 2560

    private var isMusicStream = true

    suspend fun audioPlay(
        isSupportCheckStreaming: Boolean,
        deviceUUid: String?,
        ownerTinyUid: String?,
        channelId: Int,
        isMusicStream: Boolean,
        audioCodecSpec: AudioCodecSpec?,
        audioFrameInfoCallBack: AudioFrameInfoCallBack?,
        block: ((AudioOpenResponseBean) -> Unit)? = null
    ) {

        this.isMusicStream = isMusicStream

        // The cancel must come before quitAudio is set to true, because cancelAudioPlayLoop itself
        // clears the flag; in the other order the new loop would exit at once.
        cancelAudioPlayLoop()
        quitAudio = true

        audioPlayJob = launch(Dispatchers.IO) {
            ViseLog.i("open G711u audio play")
            val audioBuf = ByteArray(320)
            val FRAME_INFO_SIZE = if (isSupportCheckStreaming) EncodecParam.FRAME_INFO_SIZE_NEW else EncodecParam.FRAME_INFO_SIZE_OLD
            val frameInfo = ByteArray(FRAME_INFO_SIZE)

            ViseLog.i("audioPlay isSupportCheckStreaming : $isSupportCheckStreaming, FRAME_INFO_SIZE : $FRAME_INFO_SIZE")

            var ret = 0
            // With no codec spec the track is not initialised and ret stays 0, so playback goes on
            // only if 0 equals AUDIOTRACK_INIT_SUCCESS.
            if (audioCodecSpec != null) {
                ret = SystemAudioManager.audioTrackInit(
                    audioCodecSpec.audioSampleRate,
                    audioCodecSpec.is16BitSampleFormat,
                    audioCodecSpec.isStereo,
                    desiredFrames,
                    isMusicStream
                )
            }

            val audioOpenResponseBean = AudioOpenResponseBean()
            audioOpenResponseBean.audioSendChannel = channelId
            audioOpenResponseBean.errorCode = ret
            // block is called once, on the IO thread, with either the failure or the success
            // result, before any frame is received.
            if (ret != SystemAudioManager.AUDIOTRACK_INIT_SUCCESS) {
                audioOpenResponseBean.msg = "init audioTrack fail"
                block?.invoke(audioOpenResponseBean)
                ViseLog.i("init audioTrack fail")
                return@launch
            }
            ViseLog.i("init audioTrack success")
            audioOpenResponseBean.msg = "init audioTrack success"
            block?.invoke(audioOpenResponseBean)

            // Both conditions are needed: isActive reacts to cancelAndJoin, and quitAudio reacts
            // to the error paths below.
            while (isActive && quitAudio) {
                ret = AVAPIs.avCheckAudioBuf(channelId)
                if (ret >= 0) {
                    if (ret < 3) {  //緩衝區內的幀數小於3 則sleep
                        delay(100)
                        continue
                    }
                } else {
                    ViseLog.i("check audio buffer failed: $ret")
                    if (ret == -20016 || ret == -20000) {     //远端超时断开或参数无效时停止播放
                        SystemAudioManager.deInitAudioTrack()
                        quitAudio = false
                        break
                    }
                    delay(50)
                    // Other negative check results also clear the flag, so after the 50 ms pause
                    // the loop ends without the track being released at this point; the next
                    // cancelAudioPlayLoop releases it.
                    quitAudio = false
                    continue
                }
                // Receives one frame into audioBuf, at most 320 bytes. A non-negative ret is the
                // payload length used below, and out_frm_info[0] is logged on frame loss and
                // passed to the frame callback.
                val out_frm_info = IntArray(1)
                ret = AVAPIs.avRecvAudioData(channelId,
                    audioBuf,
                    audioBuf.size,
                    frameInfo,
                    FRAME_INFO_SIZE,
                    out_frm_info
                )

                when (ret) {
                    -20015 -> {
                        // Each of these three codes, as named by their logs, ends the session: the
                        // track is released and the coroutine returns.
                        SystemAudioManager.deInitAudioTrack()
                        quitAudio = false
                        ViseLog.i("AV_ER_SESSION_CLOSE_BY_REMOTE")
                        ViseLog.i("Quit G711u Audio Play")
                        return@launch
                    }

                    -20016 -> {
                        SystemAudioManager.deInitAudioTrack()
                        quitAudio = false
                        ViseLog.i("AV_ER_REMOTE_TIMEOUT_DISCONNECT")
                        ViseLog.i("Quit G711u Audio Play")
                        return@launch
                    }

                    -20010 -> {
                        SystemAudioManager.deInitAudioTrack()
                        quitAudio = false
                        ViseLog.i("Session cant be used anymore")
                        ViseLog.i("Quit G711u Audio Play")
                        return@launch
                    }

                    -20014 -> {
                        // Kotlin's when has no fall-through, so a frame reported with this code is
                        // neither played nor recorded.
                        ViseLog.i("Audio frame lose: ${out_frm_info[0]}")
                    }

                    else -> {
                        if (ret < 0) {
                            ViseLog.i("receive audio failed: $ret")
                            // A failed receive only skips this frame, and the loop keeps polling
                            // the buffer.
                            continue
                        }
                        if (isSupportCheckStreaming) {
                            if (ownerTinyUid.isNullOrEmpty()) {
                                ViseLog.i("receive audio ownerTinyUid is null or empty")
                                continue
                            }

                            // The header layout used here puts the device id in bytes 16 to 39 and
                            // the owner id in bytes 40 to 53, so frameInfo must be at least 54
                            // bytes long or arraycopy throws.
                            val receiveUuid = ByteArray(24)
                            val receiveOwnerTinyUid = ByteArray(14)
                            System.arraycopy(
                                frameInfo,
                                16,
                                receiveUuid,
                                0,
                                24
                            )          //截取uuid
                            System.arraycopy(
                                frameInfo,
                                40,
                                receiveOwnerTinyUid,
                                0,
                                14
                            )    //截取用户uid
                            // Trimming every char up to space also drops zero padding: a 24-byte
                            // field holding an 8-character id followed by 16 zero bytes becomes
                            // that 8-character string, which can then equal deviceUUid.
                            val uuid = String(receiveUuid).trim { it <= ' ' }
                            val ownerUid = String(receiveOwnerTinyUid).trim { it <= ' ' }

                            // Frames from another device or another owner are dropped, leaving
                            // only a log line.
                            if (uuid != deviceUUid) {
                                ViseLog.i("receive audio uuid is not equal the current device, receive audio uuid: $uuid current device uuid: $deviceUUid")
                                continue
                            } else {
                                if (ownerUid != ownerTinyUid) {
                                    ViseLog.i("receive audio ownerUid is not equal the current device, receive audio ownerUid: $ownerUid current device uuid: $ownerTinyUid")
                                    continue
                                }
                            }
                        }

                        audioFrameInfoCallBack?.onReceiveFrameInfo(
                            audioBuf,
                            ret,
                            out_frm_info[0],
                            0
                        )

                        // The raw G711u bytes go to the recorder; only playback uses the decoded
                        // PCM produced by the call below.
                        recordMuxController?.muxAudio(audioBuf, ret, 0)
                        //解码g711u
                        audioEncoder(audioBuf, ret, null) {
                            if (it != null) SystemAudioManager.audioWriteByteBuffer(it)
                        }
                    }
                }
            }
            ViseLog.i("Quit G711u Audio Play")
        }
    }

    /**
     * 解码g711u音频，结果通过回调返回
     */
    private fun audioEncoder(
        buffer: ByteArray,
        length: Int,
        encodeBlock: ((ByteArray) -> Unit)?,
        decodeBlock: ((ByteArray) -> Unit)?
    ) {
        // audioPlay passes a null encodeBlock, so any audioEncode result is discarded. When
        // jniNativeDecode is null, nothing is decoded and nothing is written to the track.
        jniNativeDecode?.g711ToPCM(
            buffer,
            length,
            object : AudioEncoderCallBack {
                override fun audioDecode(pcm: ByteArray) {
                    decodeBlock?.invoke(pcm)
                }

                override fun audioEncode(g711u: ByteArray) {
                    encodeBlock?.invoke(g711u)
                }

            })
    }

    /**
     * Also works when no loop was started: a null job is skipped, but the track is still released
     * and block still runs.
     */
    suspend fun cancelAudioPlayLoop(block: (() -> Unit)? = null) {
        // Joining before deInitAudioTrack means the loop has stopped writing before the track is
        // released.
        audioPlayJob?.cancelAndJoin()
        quitAudio = false
        SystemAudioManager.deInitAudioTrack()
        block?.invoke()
        ViseLog.i("G711u Audio play cancel")
    }
}
