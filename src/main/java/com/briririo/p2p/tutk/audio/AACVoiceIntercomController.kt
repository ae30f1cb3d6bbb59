/*
 * Runs two-way talk and listen-only audio with a camera over a TUTK session. openVoiceIntercom
 * sends audio-control command 45061. On a good reply it either starts an AV server on a separate
 * free channel and streams microphone PCM encoded to AAC, or only starts playback. Captured frames
 * flow from audioCapture through audioEncoder into sendAACData, which batches encoded chunks in a
 * shared buffer before each avSendAudioData call. The open, close and cancel paths share the quit
 * flag, the remembered session and send channel, and the capture job. Each open first tears down
 * the previous session. Teardown stops the server, then the capture job, then playback.
 */
package com.briririo.p2p.tutk.audio

import android.content.Context
import com.briririo.common.ModelCodeUtil
import com.briririo.p2p.tutk.IpCameraController
import com.briririo.p2p.tutk.audio.bean.AudioCodecSpec
import com.briririo.p2p.tutk.callback.AudioEncoderCallBack
import com.briririo.p2p.tutk.callback.AudioFrameInfoCallBack
import com.briririo.p2p.tutk.command.IOContolRef
import com.briririo.p2p.tutk.command.IOTCommandController
import com.briririo.p2p.tutk.jni.JNINativeDecode
import com.briririo.p2p.tutk.record.RecordMuxController
import com.tutk.IOTC.AVAPIs
import com.tutk.IOTC.IOTCAPIs
import com.tutk.IOTC.St_AVServStartInConfig
import com.tutk.IOTC.St_AVServStartOutConfig
import com.vlog.ViseLog
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements CoroutineScope by delegating to mainScope, so the capture job started with launch is
 * a child of that scope. Receive-side playback is handed to a lazily created
 * AACAudioPlayController.
 */
class AACVoiceIntercomController(private val recordMuxController: RecordMuxController?, private val jniNativeDecode: JNINativeDecode?, private val context: Context) : BaseAudioController(), CoroutineScope{
    /**
     * Frame header sent with every batched audio packet. It is assigned in audioCapture before the
     * read loop, so sendAACData must not run before capture has started, or the lateinit access
     * throws.
     */
    private lateinit var aacAudioSendFrameInfo: ByteArray

    private val mainScope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext
    /**
     * Sentinel for no channel or session yet. It is also returned as errorCode when the caller
     * passes a negative channel.
     */
    private val INVALID_CHANNEL = -2
    /**
     * Set to true by close and by cancel. The open command's reply handler checks it, so a reply
     * arriving after teardown does not start a server, capture or playback.
     */
    private var quitAACVoiceIntercomController = false

    private var audioCaptureJob: Job? = null

    /**
     * 2 * 1024 = 2048. It is the byte size of both the send batch buffer and the PCM read buffer,
     * and the size passed to audioRecordInit.
     */
    private val desiredFrames = 2 * 1024
    /**
     * Native encoder handle, null until initAAcEncoder returns one. It is closed when the capture
     * loop ends.
     */
    private var aacEncoder: Long? = null

    private val TIME_OUT = 10
    /**
     * Evaluates to 2 and is passed to initAAcEncoder as the codec id.
     */
    private val aacCodecId = 0x01 shl 1


    /**
     * Accumulates AAC chunks from index 0, and aacAudioSendLen counts the filled bytes.
     */
    private var aacAudioSendBuffer: ByteArray = ByteArray(desiredFrames)
    private var aacAudioSendLen = 0

    /**
     * Send channel of the running AV server, kept so cancelAudioRecordReceiveLoop can exit and
     * stop it. It stays INVALID_CHANNEL until a successful intercom command reply arrives.
     */
    private var tempAudioSendChannel = INVALID_CHANNEL
    private var tempSessionId = INVALID_CHANNEL

    /**
     * Created on first use, so both the talk and listen paths use the same single player, which
     * cancelAudioRecordReceiveLoop also stops.
     */
    private val aacAudioPlayController: AACAudioPlayController by lazy {
            AACAudioPlayController(recordMuxController, jniNativeDecode)
    }


    /**
     * Replaces the batch buffer but leaves aacAudioSendLen unchanged. A new buffer must therefore
     * hold at least the current length plus the next chunk.
     */
    fun setAacAudioSendBuffer(aacAudioSendBuffer: ByteArray) {
        this.aacAudioSendBuffer = aacAudioSendBuffer
    }

    fun getAacAudioSendBuffer() = this.aacAudioSendBuffer

    fun setAacAudioSendLen(len: Int) {
        this.aacAudioSendLen = len
    }

    fun getAacAudioSendLen() = this.aacAudioSendLen

    /**
     * Sets up audio according to controlCmd and reports the outcome through block. block is called
     * directly on an early failure, or otherwise from inside the sendCommand reply handler.
     * Commands 1 and 2 open a send channel and capture, 1 also plays received audio, and 3 only
     * plays.
     */
    suspend fun openVoiceIntercom(
        ipCameraController: IpCameraController,
        mIOTCommandController: IOTCommandController?,
        isSupportCheckStreaming: Boolean,
        deviceUUid: String?,
        ownerTinyUid: String?,
        controlCmd: Byte,
        channelId: Int,
        sessionId: Int,
        audioCodecSpec: AudioCodecSpec,
        audioFrameInfoCallBack: AudioFrameInfoCallBack?,
        epDevicePw: String?,
        epDeviceModelCode: String?,
        epDeviceModelVersion: String?,
        block: (AudioOpenResponseBean) -> Unit
    ) {

        // Drops any queued or in-flight 45061 commands, so an older open or close request is not
        // sent after this one.
        mIOTCommandController?.removeAllRequestedQueueCommand(45061)
        mIOTCommandController?.removeAllRequestingQueueCommand(45061)
        // Tears down the previous session using the stored session id. The quit flag is reset only
        // afterwards, because this cancel call itself sets it to true.
        cancelAudioRecordReceiveLoop(tempSessionId)
        tempSessionId = INVALID_CHANNEL
        tempAudioSendChannel = INVALID_CHANNEL
        quitAACVoiceIntercomController = false
        tempSessionId = sessionId
        this.epDevicePw = epDevicePw


        // Channel lookup and command sending run on the IO dispatcher. The bean returned by
        // withContext is discarded, so callers see results only through block.
        withContext(Dispatchers.IO) {
            val audioOpenResponseBean = AudioOpenResponseBean()

            // A negative channel id is rejected before any SDK call.
            if (channelId < 0) {
                audioOpenResponseBean.msg = "invalid channel"
                audioOpenResponseBean.errorCode = INVALID_CHANNEL
                block(audioOpenResponseBean)
                return@withContext audioOpenResponseBean
            }
            // Clears the receive channel's buffered audio before a new stream is requested.
            AVAPIs.avClientCleanAudioBuf(channelId)
            var audioSendChannel = channelId

            // For controlCmd 3 the send channel stays equal to channelId and is only carried in
            // the request.
            if (controlCmd == 2.toByte() || controlCmd == 1.toByte()) {

                // pick a free channel that differs from the receiving channel
                do {
                    // Repeats until the free channel differs from channelId. For example, with
                    // channelId 0, a first result of 0 is retried and a later result of 1 is used.
                    // A negative result ends the open and is reported as errorCode.
                    audioSendChannel = IOTCAPIs.IOTC_Session_Get_Free_Channel(sessionId)
                    if (audioSendChannel < 0) {
                        audioOpenResponseBean.errorCode = audioSendChannel
                        audioOpenResponseBean.msg = "Create Voice Intercom audio Send Channel fail"
                        ViseLog.i("Create Voice Intercom audio Send Channel fail: $audioSendChannel")
                        block(audioOpenResponseBean)
                        return@withContext audioOpenResponseBean
                    }
                } while (audioSendChannel == channelId)

                ViseLog.i("Create Voice Intercom audio Send Channel success audioSendChannel: $audioSendChannel, sessionId: $sessionId")
            } else if (controlCmd == 3.toByte()) {
                ViseLog.i("Open Voice Listen")
            }
            // The request body carries 1, the control command and the chosen send channel
            // truncated to a byte.
            val bs = IOContolRef.SMsgAVIoctrlAudioCtrlReq.parseContent(
                1,
                controlCmd,
                audioSendChannel.toByte()
            )
            // The reply handler does the rest of the setup, so nothing below runs until the device
            // answers.
            ipCameraController.sendCommand(
                45061,
                bs,
                bs.size
            ) { messageBean ->
                if (!quitAACVoiceIntercomController) {
                    // A negative status is reported as errorCode and nothing is started.
                    if (messageBean.status >= 0) {
                        ViseLog.i("send open Voice Intercom or Voice Listen Command success status: ${messageBean.status}, controlCmd: $controlCmd")
                        if (controlCmd == 2.toByte() || controlCmd == 1.toByte()) {
                            // Stored before the server is started, so a later cancel stops this
                            // channel even when the start fails.
                            tempAudioSendChannel = audioSendChannel
                            val startedChannel = IntArray(1)
                            if (!quitAACVoiceIntercomController) {
                                ViseLog.i("epDeviceModelCode $epDeviceModelCode" + "   " + "epDeviceModelVersion $epDeviceModelVersion")
                                val startResult: Int
                                // Devices that pass isSupportNewP2PConnect get avServStartEx with
                                // an input config carrying the authentication callbacks. Other
                                // devices get avServStart3 with two null arguments and the same
                                // TIME_OUT on audioSendChannel.
                                if (ModelCodeUtil.Camera.isSupportNewP2PConnect(epDeviceModelCode,epDeviceModelVersion)) {
                                    ViseLog.i("")
                                    val av_serv_in_config = St_AVServStartInConfig()
                                    val av_serv_out_config = St_AVServStartOutConfig()
                                    av_serv_in_config.iotc_session_id = sessionId
                                    av_serv_in_config.iotc_channel_id = audioSendChannel
                    /* AvServ start 连接超时限制 */
                                    av_serv_in_config.timeout_sec = TIME_OUT
                                    av_serv_in_config.server_type = 0
                                    av_serv_in_config.resend = 1
                                    av_serv_in_config.security_mode = 1              // 0: AV_SECURITY_SIMPLE, 1: AV_SECURITY_AUTO

                                    av_serv_in_config.password_auth = AvPasswordAuthFnImplement()
                                    av_serv_in_config.token_auth = AvTokenAuthFnImplement()
                                    av_serv_in_config.token_request = AvTokenRequestFnImplement()
                                    av_serv_in_config.token_delete = AvTokenDeleteFnImplement()
                                    av_serv_in_config.identity_array_request = AvIdentityArrayRequestFnImplement()
                                    av_serv_in_config.ability_request = AvAbilityRequestFnImplement()
                                    av_serv_in_config.change_password_request = AvChangePasswordRequestFnImplement()
                                    ViseLog.i("av_serv_in_config: $av_serv_in_config")
                                    startResult = AVAPIs.avServStartEx(av_serv_in_config, av_serv_out_config)
                                    ViseLog.i("avServStartEx: $av_serv_out_config")
                                } else {
                                    ViseLog.i("avServStart3:")
                                    startResult = AVAPIs.avServStart3(
                                        sessionId,
                                        null,
                                        null,
                                        TIME_OUT,
                                        0,
                                        audioSendChannel,
                                        startedChannel
                                    )
                                }
                                // The start result is used as the AV index for the resend size,
                                // which AudioUtils.getResendSize derives from the codec spec.
                                val resendSize =
                                    AudioUtils.getResendSize(audioCodecSpec)
                                AVAPIs.avServSetResendSize(startResult, resendSize)
                                // errorCode is the start result in both outcomes: non-negative on
                                // success, the SDK's negative code on failure.
                                audioOpenResponseBean.errorCode = startResult
                                if (startResult >= 0) {
                                    ViseLog.i("avServer Start Success audioSendChannel: $audioSendChannel, sessionId: $sessionId")
                                    ViseLog.i("open Voice Intercom Success")
                                    audioOpenResponseBean.msg = "open Voice Intercom Success"
                                    audioOpenResponseBean.controlCmd = controlCmd
                                    audioOpenResponseBean.audioSendChannel = audioSendChannel
                                    if (audioCodecSpec != null) {
                                        var isByCommunication = false
                                        // Command 1 switches system audio to communication mode
                                        // and asks audioRecordInit for voice-communication
                                        // capture. Command 2 uses normal mode.
                                        if (controlCmd == 1.toByte()) {
                                            SystemAudioManager.setCommunicationMode(context)
                                            isByCommunication = true
                                        } else {
                                            SystemAudioManager.setNormalMode(context)
                                        }
                                        // Capture streams to audioSendChannel, not to channelId.
                                        audioCapture(
                                            isSupportCheckStreaming,
                                            audioSendChannel,
                                            isByCommunication,
                                            audioCodecSpec,
                                            audioFrameInfoCallBack
                                        )
                                    }
                                    // Playback for command 1 reads from the receive channel and
                                    // passes false, where the listen-only path passes true.
                                    if (controlCmd == 1.toByte()) {
                                        aacAudioPlayController.audioPlay(
                                            isSupportCheckStreaming,deviceUUid,ownerTinyUid,
                                            channelId,
                                            false,
                                            audioCodecSpec,
                                            audioFrameInfoCallBack
                                        )
                                    }
                                    block(audioOpenResponseBean)
                                } else {
                                    ViseLog.i("avServer Start fail: $startResult")
                                    audioOpenResponseBean.msg = "avServer Start fail"
                                    audioOpenResponseBean.controlCmd = controlCmd
                                    block(audioOpenResponseBean)
                                }
                            }

                        } else if (controlCmd == 3.toByte()) {
                            ViseLog.i("open Voice Listen Success")
                            audioOpenResponseBean.msg = "open Voice Listen Success"
                            audioOpenResponseBean.controlCmd = controlCmd
                            SystemAudioManager.setNormalMode(context)
                            // Listen-only needs no AV server, so playback starts straight from the
                            // command reply.
                            aacAudioPlayController.audioPlay(
                                isSupportCheckStreaming,deviceUUid,ownerTinyUid,
                                channelId,
                                true,
                                audioCodecSpec,
                                audioFrameInfoCallBack
                            )
                            block(audioOpenResponseBean)
                        }
                    } else {
                        audioOpenResponseBean.errorCode = messageBean.status
                        audioOpenResponseBean.msg = "send Voice Intercom or Voice Listen Command fail"
                        audioOpenResponseBean.controlCmd = controlCmd
                        block(audioOpenResponseBean)
                        ViseLog.i("send open Voice Intercom or Voice Listen Command fail: ${messageBean.status}")
                    }
                }
            }
            return@withContext audioOpenResponseBean
        }
    }

    /**
     * Starts the microphone loop as a coroutine on the IO dispatcher. Its Job is stored so
     * cancelAudioRecordLoop can cancel it and wait for it.
     */
    private fun audioCapture(
        isSupportCheckStreaming:Boolean,
        channelId: Int,
        isByVoiceCommunication: Boolean,
        audioCodecSpec: AudioCodecSpec,
        audioFrameInfoCallBack: AudioFrameInfoCallBack? = null
    ) {
        audioCaptureJob = launch(Dispatchers.IO) {
            val sendBuf = ByteArray(desiredFrames)
            var frameSize: Int?
            val ready = SystemAudioManager.audioRecordInit(
                audioCodecSpec.audioSampleRate,
                audioCodecSpec.is16BitSampleFormat,
                audioCodecSpec.isStereo,
                isByVoiceCommunication,
                desiredFrames
            )
            // Any other init result is only logged, so no encoder is created and nothing is sent.
            if (ready == SystemAudioManager.AUDIORECORD_INIT_SUCCESS) {
                aacEncoder = jniNativeDecode?.initAAcEncoder(
                    aacCodecId,
                    audioCodecSpec.audioSampleRate,
                    audioCodecSpec.audioChannelFormat,
                    audioCodecSpec.audioBitRate
                )
                // Built before the loop because sendAACData reads it on every flush.
                aacAudioSendFrameInfo = aacSendAudioFrameInfo(audioCodecSpec,isSupportCheckStreaming)
                ViseLog.i("audio record init success")
                // Loops until the job is cancelled. Reads returning zero or less are skipped.
                while (isActive) {
                    frameSize = SystemAudioManager.recordReadByteBuffer(sendBuf, true)!!
                    if (frameSize > 0) {
                        // The callback receives the raw PCM frame, not the AAC output.
                        audioFrameInfoCallBack?.onSendFrameInfo(sendBuf, frameSize, 0, 0)
                        // If no encoder handle exists, frames are still read and reported but not
                        // encoded or sent.
                        aacEncoder?.let {
                            audioEncoder(sendBuf, frameSize, it) { aacData ->
                                sendAACData(aacData, channelId)
                            }
                        }
                    }
                }
                // Runs once cancellation ends the loop, releasing the native encoder.
                aacEncoder?.let { jniNativeDecode?.closeAAcEncoder(it) }
                ViseLog.i("Quit Audio Record")
            } else {
                ViseLog.i("audio record init fail: $ready")
            }
        }
    }

    /**
     * Batches AAC chunks. If more than 600 bytes are already held, they are sent first, then the
     * new chunk is appended. With 200-byte chunks the length goes 200, 400, 600, 800, and the
     * fifth call sends 800 bytes and restarts at 200. The held length plus the chunk must fit in
     * the buffer (2048 bytes by default), or System.arraycopy throws.
     */
    fun sendAACData(aacData: ByteArray?, audioSendChannel: Int) {
        if (getAacAudioSendLen() > 600 && aacData != null) {
            AVAPIs.avSendAudioData(
                audioSendChannel, getAacAudioSendBuffer(), getAacAudioSendLen(),
                aacAudioSendFrameInfo, aacAudioSendFrameInfo.size
            )
            setAacAudioSendLen(0)
        }
        System.arraycopy(
            aacData!!, 0, getAacAudioSendBuffer(), getAacAudioSendLen(),
            aacData.size
        )
        setAacAudioSendLen(getAacAudioSendLen() + aacData.size)
    }

    /**
     * Hands a PCM frame to the native encoder. Each encoded block it reports through audioEncode
     * is forwarded to encodeBlock, and decode results are ignored.
     */
    private fun audioEncoder(
        buffer: ByteArray,
        length: Int,
        aacEncoder: Long,
        encodeBlock: (ByteArray) -> Unit
    ) {
        jniNativeDecode?.pcmToAAC(
            buffer, length,
            object : AudioEncoderCallBack {
                override fun audioEncode(g711u: ByteArray) {
                    encodeBlock(g711u)
                }

                override fun audioDecode(pcm: ByteArray) {}
            }, aacEncoder
        )
    }

    /**
     * Packs the audio flags into one byte as (rate code shl 2) or (16-bit shl 1) or stereo, with
     * rate code 3 for 16000 Hz and 8 otherwise. For example, 16000 Hz, 16-bit, mono gives 12 or 2
     * or 0 = 14. 8000 Hz, 16-bit, stereo gives 32 or 2 or 1 = 35.
     */
    private fun aacSendAudioFrameInfo(audioCodecSpec: AudioCodecSpec,isSupportCheckStreaming:Boolean): ByteArray {
        val samplerate = if (audioCodecSpec.audioSampleRate != 16000) 8 else 3
        return IOContolRef.APP_AUDIO_FRAME_HEADER.parseConent(isSupportCheckStreaming,
            135.toShort() /* AAC codec id */,
            ((samplerate shl 2) or ((if (audioCodecSpec.is16BitSampleFormat) 1 else 0) shl 1) or (if (audioCodecSpec.isStereo) 1 else 0)).toByte(), 0, 0, 0, 0
        )
    }


    /**
     * Sets the quit flag first so a pending open reply is ignored. Then it either tears down
     * locally, or sends the close request and tears down from its reply, reporting through block.
     */
    suspend fun closeVoiceIntercom(
        ipCameraController: IpCameraController?,
        mIOTCommandController: IOTCommandController?,
        controlCmd: Byte,
        audioSendChannel: Int?,
        sessionId: Int,
        isSendCommand: Boolean,
        block: (AudioCloseResponseBean) -> Unit
    ) {
        quitAACVoiceIntercomController = true
        withContext(Dispatchers.IO) {
            // The close request carries 0 where open sends 1 and where open sends the send
            // channel.
            val buf =
                IOContolRef.SMsgAVIoctrlAudioCtrlReq.parseContent(0, controlCmd, 0)

            val audioCloseResponseBean = AudioCloseResponseBean()
            // When no command is sent, the result is reported as success with errorCode 0 and only
            // local teardown runs.
            if(!isSendCommand){
                audioCloseResponseBean.msg =
                    "send close Voice Intercom or Voice Listen Command success"
                audioCloseResponseBean.errorCode = 0
                audioCloseResponseBean.controlCmd = controlCmd
                cancelAudioRecordReceiveLoop(sessionId)
                block(audioCloseResponseBean)
            }else{
                ViseLog.i("start send close Voice Intercom or Voice Listen Command: $controlCmd")
                ipCameraController?.sendCommand(
                    45061,
                    buf,
                    buf.size
                ) { messageBean ->
                    if (messageBean.status >= 0) {
                        ViseLog.i("send close Voice Intercom or Voice Listen Command success")

                        audioCloseResponseBean.msg =
                            "send close Voice Intercom or Voice Listen Command success"
                    } else {
                        ViseLog.i("send close Voice Intercom or Voice Listen Command fail: ${messageBean.status}")
                        audioCloseResponseBean.msg =
                            "send close Voice Intercom or Voice Listen Command fail"
                    }
                    // Teardown runs whatever the status, so local audio stops even when the device
                    // rejects the close. errorCode carries that status.
                    audioCloseResponseBean.errorCode = messageBean.status
                    audioCloseResponseBean.controlCmd = controlCmd
                    cancelAudioRecordReceiveLoop(sessionId)
                    block(audioCloseResponseBean)
                }
            }

        }
    }




    /**
     * Stops the AV server on the remembered send channel, then the capture job, then playback. It
     * is also called at the start of every open to clear the previous session.
     */
    suspend fun cancelAudioRecordReceiveLoop(sessionId: Int) {
        quitAACVoiceIntercomController = true
        if (tempAudioSendChannel >= 0) {

            // avServExit is skipped for session ids of 0 or below, including the INVALID_CHANNEL
            // sentinel. avServStop still runs for any non-negative send channel.
            if (sessionId > 0) AVAPIs.avServExit(
                sessionId,
                tempAudioSendChannel
            )
            AVAPIs.avServStop(tempAudioSendChannel)
            ViseLog.i("avServer is starting, now try to Exit avServer start:$tempAudioSendChannel")
        }

        cancelAudioRecordLoop()
        aacAudioPlayController.cancelAudioPlayLoop()
    }


    /**
     * cancelAndJoin waits until the capture loop has exited and closed the encoder before the
     * recorder is released. This keeps any read from running against a deinitialised recorder.
     */
    private suspend fun cancelAudioRecordLoop() {
        audioCaptureJob?.cancelAndJoin()
        SystemAudioManager.deInitAudioRecord()
    }
}
