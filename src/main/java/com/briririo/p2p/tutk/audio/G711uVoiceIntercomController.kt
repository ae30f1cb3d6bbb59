/*
 * Runs two-way audio with a TUTK camera: it opens voice intercom (commands 1 and 2) or voice
 * listen (command 3), captures microphone PCM, encodes it to G711u in native code and sends it,
 * and hands device-to-phone playback to a lazily built G711uAudioPlayController. openVoiceIntercom
 * clears queued 45061 requests, tears down any earlier session, picks a free send channel and
 * sends the 45061 request. Its response callback starts an avServer on that channel, then launches
 * capture, playback or both. Shared fields link the calls: tempAudioSendChannel and tempSessionId
 * record what must be stopped, and quitG711uVoiceIntercomController lets a close abort a start
 * still waiting on its response. g711uAudioSendFrameInfo must be built before any frame is sent.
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements CoroutineScope through MainScope, so the capture job launched in audioCapture belongs
 * to this object, not to the caller's coroutine. It keeps running after openVoiceIntercom returns,
 * until cancelAudioRecordLoop cancels it.
 */
class G711uVoiceIntercomController(
    private val recordMuxController: RecordMuxController?,
    private val jniNativeDecode: JNINativeDecode?,
    val context: Context
) : BaseAudioController(), CoroutineScope by MainScope() {

    /**
     * 播放控制器
     */
    private val g711uAudioPlayController by lazy {
        // Built on first use. That first use may be the cancelAudioPlayLoop call in
        // cancelAudioRecordReceiveLoop rather than a playback start. It shares the record-mux
        // controller and native decoder given to this controller.
        return@lazy G711uAudioPlayController(recordMuxController, jniNativeDecode)
    }

    /**
     * Holds the running capture loop. audioCapture cancels and joins the previous job before
     * storing a new one, and cancelAudioRecordLoop joins it before releasing the recorder.
     */
    private var audioCaptureJob: Job? = null

    //g711u的帧头
    lateinit var g711uAudioSendFrameInfo: ByteArray

    /**
     * 是否退出啊
     */
    var quitG711uVoiceIntercomController: Boolean = false

    /**
     * 初始化值
     */
    val INVALID_CHANNEL = -2


    /**
     *采样点帧数
     */
    val desiredFrames = 2560
    /**
     *avServer 启动的超时时间（秒）
     */
    val TIME_OUT = 10;

    /**
     * 设置成-2，默认发送通道
     */
    var tempAudioSendChannel = INVALID_CHANNEL

    /**
     * 音频通话的sessionId
     */
    private var tempSessionId = INVALID_CHANNEL

    /**
     * 开启对讲
     *
     * @param isSupportCheckStreaming
     * @param deviceUUid
     * @param ownerTinyUid
     * @param controlCmd
     * @param channelId
     * @param sessionId
     * @param audioCodecSpec
     * @param epDevicePw
     * @param epDeviceModelCode
     * @param epDeviceModelVersion
     * @param audioFrameInfoCallBack
     * @param block
     */
    suspend fun openVoiceIntercom(
        ipCameraController: IpCameraController?,
        mIOTCommandController: IOTCommandController?,
        isSupportCheckStreaming: Boolean,
        deviceUUid: String?,
        ownerTinyUid: String?,
        controlCmd: Byte,
        channelId: Int,
        sessionId: Int,
        audioCodecSpec: AudioCodecSpec?,
        audioFrameInfoCallBack: AudioFrameInfoCallBack?,
        epDevicePw: String?,
        epDeviceModelCode: String?,
        epDeviceModelVersion: String?,
        block: (AudioOpenResponseBean) -> Unit
    ) {
        //移除控制音频的command
        mIOTCommandController?.removeAllRequestedQueueCommand(45061)
        // Clears 45061 entries from both the requested and requesting queues of the command
        // controller before a new request with the same code is sent.
        mIOTCommandController?.removeAllRequestingQueueCommand(45061)

        // Tears down the previous session using the old tempSessionId, before it is overwritten.
        // This sets the quit flag to true, stops any old avServer and waits for the old capture
        // loop to end.
        cancelAudioRecordReceiveLoop(tempSessionId)

        tempSessionId = INVALID_CHANNEL

        //开始值设置
        tempAudioSendChannel = INVALID_CHANNEL
        // Must be reset after the cancel above, which sets it to true. Left true, the response
        // callback below would return at once and nothing would start.
        quitG711uVoiceIntercomController = false
        tempSessionId = sessionId
        this.epDevicePw = epDevicePw;

        // Channel allocation and the command send run on the IO dispatcher. The success and
        // command-failure results arrive only through ipCameraController's callback, so when
        // ipCameraController is null, block is not called on those paths.
        withContext(Dispatchers.IO) {
            val audioOpenResponseBean = AudioOpenResponseBean()
            // A negative channelId is rejected before any native call, with INVALID_CHANNEL (-2)
            // reported as the error code.
            if (channelId < 0) {
                //设置错误信息
                audioOpenResponseBean.msg = "invalid channel"
                audioOpenResponseBean.errorCode = INVALID_CHANNEL

                block(audioOpenResponseBean)
                return@withContext audioOpenResponseBean
            }

            // Empties the client-side audio buffer of channelId before the new request is sent.
            AVAPIs.avClientCleanAudioBuf(channelId)
            //对讲通道
            var audioSendChannel = channelId

            // Only commands 1 and 2 allocate a separate outgoing channel and, later, an avServer.
            // For command 3, audioSendChannel stays equal to channelId.
            if (controlCmd == 2.toByte() || controlCmd == 1.toByte()) {
                //获取当前sessoin的以后对讲的通道
                do {
                    // The call repeats while the free channel equals channelId, so the send
                    // channel differs from the receive channel. With channelId 0, a result of 0
                    // repeats the call and a result of 1 ends the loop. Any negative result ends
                    // the attempt, with that value as errorCode.
                    audioSendChannel = IOTCAPIs.IOTC_Session_Get_Free_Channel(sessionId)
                    //获取对讲通道失败
                    if (audioSendChannel < 0) {
                        audioOpenResponseBean.errorCode = audioSendChannel
                        audioOpenResponseBean.msg = "Create Voice Intercom audio Send Channel fail"
                        ViseLog.i("Create Voice Intercom audio Send Channel fail: $audioSendChannel")

                        block(audioOpenResponseBean)
                        return@withContext audioOpenResponseBean
                    }
                } while (audioSendChannel == channelId)

                ViseLog.i("Create Voice Intercom audio Send Channel success: $audioSendChannel")
            } else if (controlCmd == 3.toByte()) {
                //开启监听
                ViseLog.i("Open Voice Listen")
            }

            //发送开启对讲的命令，这时候就知道主动发送数据的通道
            val byteArray = IOContolRef.SMsgAVIoctrlAudioCtrlReq.parseContent(
                1.toByte(),
                controlCmd,
                audioSendChannel.toByte()
            )


            // The request carries 1 (open), controlCmd and the send channel as a byte. Everything
            // after this depends on the response arriving in this callback, including avServer
            // start, capture and playback.
            ipCameraController?.sendCommand(
                45061,
                byteArray,
                byteArray.size
            ) {
                // A close that ran while this request was pending has set the quit flag, so the
                // response is ignored and no result is reported.
                if (quitG711uVoiceIntercomController) {
                    return@sendCommand
                }
                //处理服务端反馈的对讲消息
                if (it.status < 0) {
                    // A negative status from the device is passed through unchanged as errorCode.
                    audioOpenResponseBean.errorCode = it.status
                    audioOpenResponseBean.msg =
                        "send Voice Intercom or Voice Listen Command fail"

                    audioOpenResponseBean.controlCmd = controlCmd

                    block(audioOpenResponseBean)

                    ViseLog.i("send open Voice Intercom or Voice Listen Command fail: ${it.status}")
                } else {

                    ViseLog.i("send open Voice Intercom or Voice Listen Command success: ${it.status}, controlCmd: ${controlCmd.toInt()}")

                    //判断是否是对讲的返回
                    if (controlCmd == 2.toByte() || controlCmd == 1.toByte()) {
                        //赋值对讲的通道
                        tempAudioSendChannel = audioSendChannel

                        //用于判断当前是否打开对讲成功
                        val result: Int

                        //开启对讲的通道
                        val pnOutChannel = IntArray(1)

                        // Checked again just before the avServer start, which is given TIME_OUT
                        // (10) seconds. tempAudioSendChannel is already set above, so a cancel
                        // arriving during the start can still call avServStop on this channel.
                        if (quitG711uVoiceIntercomController) return@sendCommand

                        //判断使用avServStart3还是avServStartEx
                        if (ModelCodeUtil.Camera.isSupportNewP2PConnect(
                                epDeviceModelCode,
                                epDeviceModelVersion
                            )
                        ) {
                            /**
                             * 满足这个条件，就使用avServStartEx的模式
                             */
                            val av_serv_in_config = St_AVServStartInConfig();
                            val av_serv_out_config = St_AVServStartOutConfig();
                            // The newer start path fills a config object with the session, the
                            // send channel, TIME_OUT seconds, server type 0, resend 1, security
                            // mode 1 and the auth and request callback objects.
                            av_serv_in_config.iotc_session_id = sessionId;
                            av_serv_in_config.iotc_channel_id = audioSendChannel;
                            av_serv_in_config.timeout_sec = TIME_OUT;
                            av_serv_in_config.server_type = 0;
                            av_serv_in_config.resend = 1;
                            av_serv_in_config.security_mode = 1;
                            av_serv_in_config.password_auth = AvPasswordAuthFnImplement();
                            av_serv_in_config.token_auth = AvTokenAuthFnImplement();
                            av_serv_in_config.token_request = AvTokenRequestFnImplement();
                            av_serv_in_config.token_delete = AvTokenDeleteFnImplement();
                            av_serv_in_config.identity_array_request =
                                AvIdentityArrayRequestFnImplement();
                            av_serv_in_config.ability_request = AvAbilityRequestFnImplement()

                            av_serv_in_config.change_password_request =
                                AvChangePasswordRequestFnImplement()

                            ViseLog.i("av_serv_in_config: $av_serv_in_config")

                            // The returned value is kept in result. It serves both as the target
                            // of the resend-size call and as the reported errorCode, and a
                            // negative value means failure.
                            result = AVAPIs.avServStartEx(av_serv_in_config, av_serv_out_config)

                            ViseLog.i("avServStartEx: $av_serv_out_config")
                        } else {
                            // Older start path: no account or password is passed, server type is
                            // 0, and the send channel is the one the device was told about in the
                            // request.
                            result = AVAPIs.avServStart3(
                                sessionId,
                                null,
                                null,
                                TIME_OUT,
                                0,
                                audioSendChannel,
                                pnOutChannel
                            )
                        }


                        //设置Resend size
                        val resendSize =
                            AudioUtils.getResendSize(audioCodecSpec)
                        // The resend size is derived from the codec spec by AudioUtils and applied
                        // to the index returned by the start call.
                        AVAPIs.avServSetResendSize(result, resendSize)

                        //设置错误码
                        audioOpenResponseBean.errorCode = result
                        //开启失败
                        if (result < 0) {
                            // On this failure the device has already accepted the request, but no
                            // capture or playback starts. The caller only learns of it through
                            // block.
                            ViseLog.i("avServer Start fail: $result")
                            audioOpenResponseBean.msg = "avServer Start fail"
                            audioOpenResponseBean.controlCmd = controlCmd

                            //返回信息

                            block(audioOpenResponseBean)

                            return@sendCommand
                        } else {
                            ViseLog.i("avServer Start Success")
                        }

                        ViseLog.i("open Voice Intercom Success")

                        // Success is reported even when audioCodecSpec is null. In that case no
                        // capture starts below, yet command 1 still starts playback, passing the
                        // null spec.
                        audioOpenResponseBean.msg = "open Voice Intercom Success"
                        audioOpenResponseBean.controlCmd = controlCmd
                        audioOpenResponseBean.audioSendChannel = audioSendChannel

                        //不为空
                        if (audioCodecSpec != null) {
                            //对讲模式,要回音消除模式
                            var isVoiceCommunicationMode = false;
                            //手机到设备的对讲模式
                            if (controlCmd == 1.toByte()) {
                                // Only command 1 switches the system to communication mode and
                                // passes the flag to the recorder. Command 2 records in normal
                                // mode and starts no playback.
                                isVoiceCommunicationMode = true
                                //设置对讲模式
                                SystemAudioManager.setCommunicationMode(context)
                            } else {
                                //正常模式，也是默认模式
                                SystemAudioManager.setNormalMode(context)
                            }
                            //音频录制
                            audioCapture(
                                isSupportCheckStreaming,
                                audioSendChannel,
                                isVoiceCommunicationMode,
                                audioCodecSpec,
                                audioFrameInfoCallBack
                            )
                        }

                        //如果是对讲模式的话
                        if (controlCmd == 1.toByte()) {
                            //手机到设备的对讲模式，也需要设备端把声音返回给手机端进行播放
                            g711uAudioPlayController.audioPlay(
                                isSupportCheckStreaming,
                                deviceUUid,
                                ownerTinyUid,
                                channelId,
                                false,
                                audioCodecSpec,
                                audioFrameInfoCallBack
                            )
                        }

                        //返回成功
                        block(audioOpenResponseBean)
                    } else if (controlCmd == 3.toByte()) {
                        // Listen mode starts playback on channelId with the boolean argument set
                        // to true, whereas intercom command 1 passes false. No capture and no
                        // avServer are involved.
                        ViseLog.i("open Voice Listen Success")
                        audioOpenResponseBean.msg = "open Voice Listen Success"
                        audioOpenResponseBean.controlCmd = controlCmd

                        //设置声音为正常模式，默认模式
                        SystemAudioManager.setNormalMode(context)

                        //监听，播放设备的声音
                        g711uAudioPlayController.audioPlay(
                            isSupportCheckStreaming,
                            deviceUUid,
                            ownerTinyUid,
                            channelId,
                            true,
                            audioCodecSpec,
                            audioFrameInfoCallBack
                        )

                        //返回成功
                        block(audioOpenResponseBean)
                    }
                }
            }
            // withContext yields the bean, but openVoiceIntercom returns Unit, so results reach
            // the caller only through block.
            audioOpenResponseBean
        }
    }

    /**
     * 音频编码发送
     */
    private suspend fun audioCapture(
        isSupportCheckStreaming: Boolean,
        audioSendChannel: Int,
        isVoiceCommunicationMode: Boolean,
        audioCodecSpec: AudioCodecSpec,
        frameInfoCallBack: AudioFrameInfoCallBack? = null
    ) {
        //取消录音循环
        cancelAudioRecordLoop()
        // Launched in this object's MainScope on the IO dispatcher, so capture keeps running after
        // the command callback returns.
        audioCaptureJob = launch(Dispatchers.IO) {
            //录音缓存
            val audioBufferBytes = ByteArray(640)
            //初始化录音
            val audioRecordInitState = SystemAudioManager.audioRecordInit(
                audioCodecSpec.audioSampleRate,
                audioCodecSpec.is16BitSampleFormat,
                audioCodecSpec.isStereo,
                isVoiceCommunicationMode,
                desiredFrames
            )


            // If init fails, nothing is sent and the job ends after logging. The header is built
            // only on success, and sendG711uData is called only from this loop, so no send can
            // come before the header exists.
            if (audioRecordInitState == SystemAudioManager.AUDIORECORD_INIT_SUCCESS) {
                //g711u帧头
                g711uAudioSendFrameInfo = g711uSendAudioFrameInfo(
                    isSupportCheckStreaming,
                    audioCodecSpec
                )

                //打印日志
                ViseLog.i("audio record init success, isSupportCheckStreaming: $isSupportCheckStreaming, FRAME_INFO_SIZE : ${g711uAudioSendFrameInfo.size}")

                //协程活跃时循环读取录音
                while (isActive) {
                    // Each read fills up to 640 bytes; at 8000 Hz, 16-bit mono, that is 320
                    // samples or 40 ms of audio. isActive is checked only between reads, so a
                    // cancel takes effect once the current read returns.
                    val readLen =
                        SystemAudioManager.recordReadByteBuffer(audioBufferBytes, true)!!

                    //读取到数据
                    if (readLen > 0) {
                        // The callback receives the raw PCM before encoding, with readLen bytes
                        // valid and zero for the last two arguments.
                        frameInfoCallBack?.onSendFrameInfo(audioBufferBytes, readLen, 0, 0L)

                        // Encoding happens in native code, and each G711u chunk it produces is
                        // sent on the send channel from inside the encoder callback.
                        audioEncoder(decodeBlock = null, encodeBlock = { g711uArray ->
                            sendG711uData(g711uArray, audioSendChannel)
                        }, buffer = audioBufferBytes, length = readLen)
                    }
                }
            } else {
                //打印日志
                ViseLog.i("audio record init fail: $audioRecordInitState")
            }
        }
    }

    /**
     * 发送数据
     */
    private fun sendG711uData(g711uData: ByteArray?, audioSendChannel: Int) {
        // A null chunk is skipped. The same header bytes are attached to every frame, and
        // audioCapture must set that property first or reading it throws
        // UninitializedPropertyAccessException.
        g711uData?.let {
            val len = g711uData.size
            val writeBytes = AVAPIs.avSendAudioData(
                audioSendChannel, g711uData, len, g711uAudioSendFrameInfo,
                g711uAudioSendFrameInfo.size
            )
            // A failed send is only logged, and the capture loop keeps reading.
            if (writeBytes < 0) {
                ViseLog.i("Send G711u Data Fail: " + writeBytes)
            }
        }
    }


    /**
     * 音频编码
     */
    private fun audioEncoder(
        buffer: ByteArray,
        length: Int,
        decodeBlock: ((ByteArray) -> Unit)?,
        encodeBlock: ((ByteArray) -> Unit)?
    ) {
        // When jniNativeDecode is null nothing is encoded, so captured audio is dropped with no
        // error. Both callbacks forward to the optional lambdas, and audioCapture supplies only
        // the encode one.
        jniNativeDecode?.pcmToG711u(buffer, length, object : AudioEncoderCallBack {
            override fun audioDecode(pcm: ByteArray) {

                decodeBlock?.invoke(pcm)
            }

            override fun audioEncode(g711u: ByteArray) {
                encodeBlock?.invoke(g711u)
            }
        })
    }

    /**
     * 发送Audio g711u格式的帧头
     *
     * @param audioCodecSpec
     */
    private fun g711uSendAudioFrameInfo(
        isSupportCheckStreaming: Boolean,
        audioCodecSpec: AudioCodecSpec
    ): ByteArray {
        //初始化
        var sampleRate = 0
        // Maps the sample rate to a code: 8000 gives 0, 16000 gives 3, and any other rate gives 8.
        when (audioCodecSpec.audioSampleRate) {
            8000 -> sampleRate = 0
            16000 -> sampleRate = 3
            else -> sampleRate = 8
        }
        //判断是否为16位
        val i16BitSampleFormat =
            if (audioCodecSpec.is16BitSampleFormat) 1 else 0
        //判断是否为立体声
        val iStereo =
            if (audioCodecSpec.isStereo) 1 else 0

        // The flags byte packs rate code, sample width and channel count as (rate shl 2) or
        // (16-bit shl 1) or stereo. For 8000 Hz 16-bit mono that is 0 or 2 or 0 = 2; for 16000 Hz
        // 16-bit mono, 12 or 2 = 14; for 44100 Hz 16-bit stereo, 32 or 2 or 1 = 35. The codec
        // field is the fixed value 137, and the remaining fields are zero.
        return IOContolRef.APP_AUDIO_FRAME_HEADER.parseConent(
            isSupportCheckStreaming,
            137.toShort(),
            ((sampleRate shl 2) or (i16BitSampleFormat shl 1) or (iStereo)).toByte(),
            0.toByte(),
            0,
            0,
            0.toByte()
        )
    }


    /**
     * 关闭对讲
     *
     * @param ipCameraController
     * @param mIOTCommandController
     * @param controlCmd
     * @param audioSendChannel
     * @param sessionId
     * @param isSendCommand
     * @param block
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
        // Set first so that a pending open-response callback returns early instead of starting an
        // avServer or capture.
        quitG711uVoiceIntercomController = true

        withContext(Dispatchers.IO) {
            // The close request carries 0 where the open request carried 1, and 0 in place of the
            // channel.
            val byteArray = IOContolRef.SMsgAVIoctrlAudioCtrlReq.parseContent(
                0.toByte(),
                controlCmd,
                0.toByte()
            )

            val audioCloseResponseBean = AudioCloseResponseBean()
            //判断是否发送命令
            if (isSendCommand) {
                ViseLog.i("start send close Voice Intercom or Voice Listen Command")

                // Teardown waits for the device's response, because cancelAudioRecordReceiveLoop
                // runs inside the callback whatever the status. With a null ipCameraController
                // nothing is stopped and block is never called.
                ipCameraController?.sendCommand(
                    45061,
                    byteArray,
                    byteArray.size
                ) {
                    // A non-negative status counts as success. Either way, the status becomes
                    // errorCode.
                    if (it.status >= 0) {
                        ViseLog.i("send close Voice Intercom or Voice Listen Command success")
                        audioCloseResponseBean.msg =
                            "send close Voice Intercom or Voice Listen Command success"
                    } else {
                        ViseLog.i("send close Voice Intercom or Voice Listen Command fail: ${it.status}")
                        audioCloseResponseBean.msg =
                            "send close Voice Intercom or Voice Listen Command fail"
                    }

                    //设置返回值
                    audioCloseResponseBean.errorCode = it.status
                    audioCloseResponseBean.controlCmd = controlCmd

                    //取消录音
                    cancelAudioRecordReceiveLoop(sessionId)
                    block(audioCloseResponseBean)
                }
            } else {
                //不发送命令
                audioCloseResponseBean.msg =
                    "send close Voice Intercom or Voice Listen Command success"
                // Without a command, the close is reported as successful with errorCode 0, and
                // teardown runs at once.
                audioCloseResponseBean.errorCode = 0
                audioCloseResponseBean.controlCmd = controlCmd

                //取消录音
                cancelAudioRecordReceiveLoop(sessionId)
                block(audioCloseResponseBean)
            }
        }
    }


    /**
     * 结束接收，取消音频的录制
     */
    suspend fun cancelAudioRecordReceiveLoop(sessionId: Int) {
        //标记退出
        quitG711uVoiceIntercomController = true

        //只有对讲通道已分配时才需要停止avServer
        if (tempAudioSendChannel >= 0) {
            //消除client的链接
            if (sessionId > 0) {
                // avServExit runs only for a positive sessionId, so INVALID_CHANNEL (-2) or 0
                // skips it. The outer check means all of this runs only once a successful command
                // 1 or 2 response has set tempAudioSendChannel.
                AVAPIs.avServExit(sessionId, tempAudioSendChannel)
            }

            //停止avServer
            AVAPIs.avServStop(tempAudioSendChannel)
            ViseLog.i("avServer is starting, now try to Exit avServer start:$tempAudioSendChannel")
        }

        //取消录音的循环
        cancelAudioRecordLoop()
        //取消当前的播放循环，如果在播放
        g711uAudioPlayController.cancelAudioPlayLoop()
    }

    /**
     * 取消音频的录制
     */
    private suspend fun cancelAudioRecordLoop() {
        // Joining before deInitAudioRecord lets the loop finish its current read before the
        // recorder is released. deInitAudioRecord runs even when no job was ever started.
        audioCaptureJob?.cancelAndJoin()

        //释放录音
        SystemAudioManager.deInitAudioRecord()
    }
}
