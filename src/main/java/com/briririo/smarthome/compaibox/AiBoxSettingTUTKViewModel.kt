/*
 * Drives settings and reply-voice playback for one AI box device through its
 * DeviceSettingCommander. Setting calls open a connection with launchConnect, send one command and
 * post the decoded reply to a LiveData for the UI to observe. To play a reply voice, the code
 * first checks for a local file. If there is none, it asks the device to load that reply, opens an
 * RDT channel on the returned channel id, downloads the bytes to the save path and then plays
 * them. Playback parses the file as ADTS AAC frames on an IO coroutine and reports remaining
 * seconds through caller callbacks. The download job, play job, RDT controller and audio helper
 * are shared fields that pauseSirenPlaying and onCleared tear down.
 */
package com.briririo.smarthome.compaibox

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.p2p.rdt.RDTController
import com.briririo.p2p.setting.DeviceSettingCommander
import com.briririo.p2p.setting.bean.APP_DEVICE_INFO_RESP
import com.briririo.p2p.setting.bean.APP_DOORBELL_VOICE_REPLY_LOAD_RESP
import com.briririo.p2p.setting.bean.ReplyVoiceBean
import com.briririo.p2p.tutk.command.CommandResponseBean
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.DeviceCommanderHelper
import com.briririo.smarthome.utils.ReplyVoiceUtils
import com.briririo.utils.FileUtil
import com.vlog.ViseLog

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AiBoxSettingTUTKViewModel(private val deviceModel: DeviceModel) : BaseViewModel() {

    /**
     * Obtained once per view model from DeviceCommanderHelper for this deviceModel. Every command
     * below goes through this same commander and its current session.
     */
    val deviceSettingCommander: DeviceSettingCommander = DeviceCommanderHelper.getDeviceSettingCommander(deviceModel)

    /**
     * Holds at most one RDT channel at a time. playSiren replaces it, and pauseSirenPlaying, a
     * failed connect and onCleared destroy and null it.
     */
    private var mRdtController: RDTController? = null
    /**
     * Set by downloadSiren. Cancelling a previous download before starting a new one keeps one
     * writer per channel.
     */
    private var mReplyVoiceDownLoadJob: Job? = null
    /**
     * Set inside playAcc after the previous play job has been cancelled and joined.
     */
    private var mReplyVoicePlayJob: Job? = null
    /**
     * Created lazily on first playback with the device model code, reused across plays, and
     * released only in onCleared.
     */
    private var replyVoiceUtils: ReplyVoiceUtils? = null

    /**
     * AI设备 摄像头镜头翻转
     */
    val translateLensSwitchMD = MutableLiveData<CommandResponseBean>()

    /**
     * 获取主机设备音量值
     */
    val qryVolumeValueMD = MutableLiveData<CommandResponseBean>()

    /**
     * 设置主机设备音量值
     */
    val setVolumeValueMD = MutableLiveData<FWCommonResponse>()

    /**
     * 设备升级状态
     */
    val checkDeviceUpDateMD = MutableLiveData<APP_DEVICE_INFO_RESP>()

    /**
     * 主机所有铃声数据
     */
    val stationSirenListMD = MutableLiveData<Map<String, List<ReplyVoiceBean>>>()


    /**
     * The Int is narrowed with toByte, so a value above 127 wraps. For example, 200 becomes -56 on
     * the wire.
     */
    fun setVolumeValue(value: Int) {
        deviceSettingCommander.launchConnect({ _, _ ->
            deviceSettingCommander.setVolumeValue(value.toByte())
                .execute(object : BriririoCmdCallback<FWCommonResponse> {
                    override fun onResponse(t: FWCommonResponse?) {
                        setVolumeValueMD.postValue(t)
                    }

                    override fun onFailure(code: Int) {
                        ViseLog.i("setVolumeValue onFailure: $code")
                        // Posting null on failure lets observers tell a failed set apart from a
                        // successful FWCommonResponse.
                        setVolumeValueMD.postValue(null)
                    }

                })
        })
    }

    /**
     * 检查升级
     */
    fun checkDeviceUpDateStatus() {
       // Only non-null replies reach checkDeviceUpDateMD. Failures are ignored, so observers see
       // no update in either case.
       deviceSettingCommander.launchConnect({ _, _ ->
           deviceSettingCommander.checkDeviceUpDateStatus().execute(object : BriririoCmdCallback<APP_DEVICE_INFO_RESP?> {
               override fun onResponse(t: APP_DEVICE_INFO_RESP?) {
                   t?.let { checkDeviceUpDateMD.postValue(it) }
               }

               override fun onFailure(code: Int) = Unit
           })
       })
    }

    /**
     * 解绑
     */
    fun unbindDevice(macAddress: String) {
       // The unbind reply is neither posted nor logged. Callers get no notification of success or
       // failure from this method.
       deviceSettingCommander.launchConnect({ _, _ ->
           deviceSettingCommander.unbindDevice(macAddress)
               .execute(object : BriririoCmdCallback<FWCommonResponse> {
                   override fun onResponse(t: FWCommonResponse?) {

                   }

                   override fun onFailure(code: Int) {
                   }
               })
       })
    }

    /**
     * 主机上获取所有铃声
     */
    fun queryStationSiren(context: Context,type:Int) {
        // Unlike the other commands, this call is not wrapped in launchConnect; the commander gets
        // the context and the type narrowed to a byte.
        deviceSettingCommander.getDoorbellVoiceReply(context,type.toByte(),
            object : BriririoCmdCallback<Map<String, MutableList<ReplyVoiceBean>>> {
            override fun onResponse(response: Map<String, MutableList<ReplyVoiceBean>>?) {
                // A null response is posted as-is, while onFailure leaves the LiveData unchanged.
                stationSirenListMD.postValue(response)
            }

            override fun onFailure(code: Int) {
            }
        }
        )
    }

    /**
     * 停止铃声播放
     */
    fun pauseSirenPlaying(siren: ReplyVoiceBean) {
        // The siren argument is only used for this log line. Stopping applies to whatever download
        // or playback is current.
        ViseLog.d("stopPlay: ${siren.replyVoiceName}")
        // Destroying the channel first ends the device-side transfer. The job cancels below only
        // request a stop and do not wait.
        mRdtController?.destroyRDT()
        mRdtController = null
        mReplyVoiceDownLoadJob?.cancel()
        mReplyVoicePlayJob?.cancel()
    }

    /**
     * 铃声播放
     */
    fun playSiren(
        voiceBean: ReplyVoiceBean,
        onPlayCallback: (bean: ReplyVoiceBean, remainTime: Int) -> Unit,
        onCompleteCallback: (bean: ReplyVoiceBean) -> Unit,
        onDownload: (progress: Int) -> Unit
    ) {
        // A file already at replyVoiceSavePath counts as downloaded. This relies on downloadSiren
        // deleting incomplete files.
        if (FileUtil.isFileExist(BaseApplication.mAppContext, voiceBean.replyVoiceSavePath)) {
            // 已下载的直接播放
            playAcc(voiceBean, onPlayCallback, onCompleteCallback)
        }else {
            // Any previous channel is torn down before a new load request, so only one RDT
            // transfer is open.
            mRdtController?.destroyRDT()
            deviceSettingCommander.launchConnect({commander,info ->
                commander.loadDoorbellVoiceReply(voiceBean.replyId.toByte())
                    .execute(object :BriririoCmdCallback<APP_DOORBELL_VOICE_REPLY_LOAD_RESP>{
                        // The device answers the load request with the server RDT channel id that
                        // the download must connect to.
                        override fun onResponse(response: APP_DOORBELL_VOICE_REPLY_LOAD_RESP?) {
                            response?.let {
                                ViseLog.i("RDT Channel ID:${it.mServerRDTChannelId}!")
                                mRdtController = RDTController()
                                // The session id is read when the response arrives and pairs the
                                // RDT channel with the commander's current connection.
                                val currentSessionId = commander.currentSessionId
                                mRdtController?.let { controller ->
                                    controller.connectRDT(it.mServerRDTChannelId.value.toInt(),currentSessionId,{
                                        ViseLog.i("RDT connect success, try to downLoad ReplyVoice:" +
                                                " (${voiceBean.replyVoiceName }, ReplyId:${voiceBean.replyId })"
                                        )

                                        // The empty progress lambda means the onDownload passed
                                        // into playSiren is not forwarded here.
                                        downloadSiren(controller, voiceBean, { msgBean: ReplyVoiceBean ->
                                            ViseLog.d("--download success :${msgBean.replyVoiceSavePath}--")
                                            // Reporting remaining time 0 before playback starts
                                            // gives the caller an immediate signal that
                                            // downloading has finished.
                                            onPlayCallback(msgBean, 0)
                                            playAcc(msgBean, onPlayCallback, onCompleteCallback)
                                        }, { msgBean: ReplyVoiceBean ->
                                            ViseLog.d("--download failed :${msgBean.replyVoiceSavePath}--")
                                            onCompleteCallback(msgBean)
                                        }, {
                                        })
                                    },
                                        {
                                            ViseLog.i("RDT connect Fail")
                                            // On connect failure the completion callback is
                                            // invoked so the caller stops waiting.
                                            mRdtController = null
                                            onCompleteCallback(voiceBean)
                                        }
                                    )
                                }
                            } ?: let {
                                // A null load response only logs. Neither callback runs, so the
                                // caller receives no completion for this case.
                                ViseLog.i("RDT connect Fail")
                            }
                        }

                        override fun onFailure(code: Int) {
                            // A failed load command ends the request for the caller through the
                            // completion callback.
                            onCompleteCallback(voiceBean)
                        }

                    })
            })
        }
    }


    private fun playAcc(
        replyVoiceBean: ReplyVoiceBean, onPlayCallback: (bean: ReplyVoiceBean, remainTime: Int) -> Unit,
        onCompleteCallback: (bean: ReplyVoiceBean) -> Unit
    ) {
        ViseLog.d("--start play voice----")
        // The outer coroutine waits for the old play job to finish (cancelAndJoin) before starting
        // a new one. This keeps only one job reading a file and feeding replyVoiceUtils.
        launch {
            mReplyVoicePlayJob?.cancelAndJoin()
            mReplyVoicePlayJob = launch(Dispatchers.IO) {
                if (replyVoiceUtils == null) {
                    replyVoiceUtils = ReplyVoiceUtils()
                    replyVoiceUtils?.initAudioTrack(true, deviceModel.modelCode)
                }

                // Opening the stream sits outside the try, so a missing file throws before the
                // catch and finally are set up.
                val fis = FileInputStream(replyVoiceBean.replyVoiceSavePath)
                try {
                    var duration = 0F
                    ViseLog.i("play replyVoice: (${replyVoiceBean.replyVoiceName}), replyVoiceFilePath:${replyVoiceBean.replyVoiceSavePath}")
                    // Each ADTS frame begins with a 7-byte header. The 102400-byte buffer holds
                    // the payload of one frame.
                    val header = ByteArray(7)
                    val data = ByteArray(102400)
                    var len: Int
                    while (true) {
                        len = fis.read(header)
                        if (len > 0) {
                            // ADTS 帧头，帧长度包含 7 字节头
                            if (header[0].toInt() and 0xFF == 0xFF && header[1].toInt() and 0xFF == 0xF1) {
                                // Extracts the 13-bit ADTS frame length and subtracts the header.
                                // For example, header[3] low bits 0, header[4] 0x20 and header[5]
                                // top bits 0 give 0x20 shl 3 = 256, so 249 payload bytes are read.
                                val nameLen = ((header[3].toInt() and 0xFF and 0x03 shl 11) or (header[4].toInt() and 0xFF shl 3) or (header[5].toInt() and 0xFF and 0xE0 shr 5)) - 7
                                len = fis.read(data, 0, nameLen)
                                // A frame is handed over only when replyVoiceUtils reports it is
                                // not already playing.
                                if (len > 0 && replyVoiceUtils != null && !replyVoiceUtils!!.isAudioPlaying) {
                                    replyVoiceUtils?.playAACAudio(data, len) { _, sample, _, _ ->
                                        duration += sample / 96000.0f
                                        val remainTime = (replyVoiceBean.duration - duration).roundToInt()
                                        if (remainTime > 0) {
                                            onPlayCallback(replyVoiceBean, remainTime)
                                        } else {
                                            onCompleteCallback(replyVoiceBean)
                                        }
                                    }
                                }
                            }
                        } else {
                            // Reaching the end of the file cancels the play job itself, so the
                            // check below ends the loop.
                            mReplyVoicePlayJob?.cancel()
                            ViseLog.i("play replyVoice end: (${replyVoiceBean.replyVoiceName}, read AAc Source Len = ${len}")
                        }
                        // The loop ends on cancellation, for example from pauseSirenPlaying, or at
                        // end of stream, and reports completion either way.
                        if (!isActive || len <= 0) {
                            onCompleteCallback(replyVoiceBean)
                            break
                        }
                    }
                } catch (e: Exception) {
                    ViseLog.e(e.message)
                    // A read or decode error is logged and reported as completion, so the UI stops
                    // showing the voice as playing.
                    onCompleteCallback(replyVoiceBean)
                } finally {
                    try {
                        fis.close()
                    } catch (e: IOException) {
                        ViseLog.i(e.message)
                    }
                    ViseLog.i("quit replyVoice ${replyVoiceBean.replyVoiceName} success ")
                }
            }
        }
    }


    /**
     * Runs on its own IO job and always destroys the passed controller when it ends. It reports
     * through the success or failure callback only when the receive loop finishes without
     * throwing.
     */
    fun downloadSiren(
        rdtController: RDTController,
        mMsgBean: ReplyVoiceBean,
        downloadSuccessCallback: (mMsgBean: ReplyVoiceBean) -> Unit,
        downloadFailedCallback: (mMsgBean: ReplyVoiceBean) -> Unit,
        onDownload: (progress: Int) -> Unit
    ) {
        mReplyVoiceDownLoadJob?.cancel()
        mReplyVoiceDownLoadJob = launch(Dispatchers.IO) {
            val dataBuf = ByteArray(102400)
            // A bean with no declared length cannot be verified, so it fails at once and frees the
            // channel.
            if (mMsgBean.len <= 0) {
                downloadFailedCallback(mMsgBean)
                rdtController.destroyRDT()
                return@launch
            }
            // The FileUtil.getTargetFolder result is used as the file the stream writes to.
            val desFile = FileUtil.getTargetFolder(mMsgBean.replyVoiceSavePath)
            // The output file is opened before the loop and truncated; a failed or partial
            // download is removed on exit so playSiren does not treat it as already downloaded.
            val outputStream = BufferedOutputStream(FileOutputStream(desFile))
            var completed = false
            try {
                var alreadyDownLoadSize = 0 //保存已下载数据的大小
                try {
                    while (true) {
                        // receiveAudioData blocks for up to 102400 bytes. A non-positive result
                        // ends the transfer.
                        val recvedLen = rdtController.receiveAudioData(102400, dataBuf)
                        if (recvedLen <= 0) break
                        outputStream.write(dataBuf, 0, recvedLen)
                        outputStream.flush()
                        alreadyDownLoadSize += recvedLen
                        // Progress is the percentage of mMsgBean.len received, truncated. For
                        // example, 102400 of 200000 bytes gives 51.2, reported as 51.
                        val progress = (alreadyDownLoadSize * 1.0 / mMsgBean.len * 100).toInt()

                        ViseLog.i("replyVoice ${mMsgBean.replyVoiceName} downloadProgress, $progress")
                        onDownload(progress)
                        if (recvedLen <= 0 || !isActive) break
                    }
                    ViseLog.d("----alreadyDownLoadSize $alreadyDownLoadSize VoiceLen:${mMsgBean.len}")
                    // Success requires the byte count to match the declared length exactly. A
                    // short or cancelled transfer goes to the failure callback.
                    if (alreadyDownLoadSize == mMsgBean.len) {
                        completed = true
                        downloadSuccessCallback(mMsgBean)
                    } else {
                        downloadFailedCallback(mMsgBean)
                    }
                } catch (e: Exception) {
                    // An exception skips both callbacks. The finally block still removes the file
                    // and the channel.
                    ViseLog.i(e.message)
                }
            } finally {
                outputStream.close()
                if (!completed) {
                    File(mMsgBean.replyVoiceSavePath).delete()
                }
                // The controller is destroyed even on success, because each voice download opens a
                // fresh channel through playSiren.
                rdtController.destroyRDT()

            }
        }
    }

    /**
     * Delegates to the commander's disConnect. The default block is a no-op for callers that do
     * not need a completion hook.
     */
    fun disconnect(block: () -> Unit = {}) {
        deviceSettingCommander.disConnect(block)
    }



    /**
     * Cancels both jobs and the RDT channel, then releases the audio track created by playAcc.
     * Without this, the track and channel would outlive the screen.
     */
    override fun onCleared() {
        super.onCleared()
        mReplyVoiceDownLoadJob?.cancel()
        mReplyVoicePlayJob?.cancel()
        mRdtController?.destroyRDT()
        mRdtController = null
        replyVoiceUtils?.unInitAudioTrack()
    }

}
