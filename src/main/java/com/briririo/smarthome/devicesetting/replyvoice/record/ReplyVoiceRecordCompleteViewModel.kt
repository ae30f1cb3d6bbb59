/*
 * Uploads a recorded reply voice to a device over an RDT channel and plays the local recording
 * back for preview, reporting results through LiveData. addReplyVoice sends an add command under a
 * 60-second timeout; a good response connects RDT with sendReplyVoice as the success callback and
 * rdtConnectError as the error callback. sendReplyVoice streams the AAC file, flushes the buffer,
 * then polls the channel until it closes or a 60-second timer fires, posting the stored name or
 * FAIL_ADD_CODE. startPlayReplyVoice plays the PCM file in a coroutine, and
 * quitReplyVoicePlayAndSend stops every activity. The init block must set the file paths before
 * addReplyVoice, sendReplyVoice or startPlayReplyVoice use them.
 */
package com.briririo.smarthome.devicesetting.replyvoice.record

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.communication.bean.FWCommonResponse
import com.briririo.p2p.rdt.RDTController
import com.briririo.p2p.setting.DeviceSettingCommander
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.DeviceCommanderHelper
import com.briririo.smarthome.utils.ReplyVoiceUtils
import com.briririo.smarthome.utils.RxTimerUtil
import com.briririo.utils.FileUtil
import com.vlog.ViseLog
import java.io.FileInputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

class ReplyVoiceRecordCompleteViewModel(private val deviceModel: DeviceModel) : BaseViewModel() {
    //发送状态检查失败超时时间
    private val checkRDTStatusTimeOut = 60 * 1000L

    //应答语发送状态开始检查
    internal var checkSendReplyVoiceSuccess = RxTimerUtil()

    //应答语PCM数据音频文件保存路径
    private var mPCMMsgPath: String? = null

    //应答语AAC数据音频文件保存路径
    private var mAACMsgPath: String? = null

    //留言人姓名临时存储
    private var tempMsgName: String? = null

    companion object {
        /**
         * Both fail codes are posted on replyVoiceRecordFailLiveData.
         */
        const val FAIL_ADD_CODE = -1//添加应答语失败
        const val FAIL_MAX_CODE = -2//已达最大数量
        /**
         * Compared with response.result.value: a result of 3 or more counts as the limit being
         * reached.
         */
        const val REPLY_MSG_MAX_VALUE = 3
    }

    //录制结果返回LD
    var replyVoiceRecordFailLiveData = MutableLiveData<Int>()

    //录制结果返回LD
    var replyVoiceRecordSuccessLiveData = MutableLiveData<String>()

    //应答语音频数据试听LD
    var replyVoiceAuditionLiveData = MutableLiveData<Boolean>()

    //应答语音频数据试听Job
    private var replyVoiceAuditionJob: Job? = null

    private var mDeviceSettingCommander: DeviceSettingCommander? = null

    /**
     * Blocks a second sendReplyVoice run. It is cleared in its finally block and also by
     * quitReplyVoicePlayAndSend, which ends the status polling loop.
     */
    var isSendingReplyVoice = false

    //应答语相关类
    private var replyVoiceUtils: ReplyVoiceUtils? = null

    internal var rdtController: RDTController? = null

    internal var addReplyVoiceTimer: RxTimerUtil? = null

    init {
        // The commander comes from the device model given to the constructor; addReplyVoice does
        // nothing when it is null.
        mDeviceSettingCommander = DeviceCommanderHelper.getDeviceSettingCommander(deviceModel)

        addReplyVoiceTimer?.cancel()
        addReplyVoiceTimer = RxTimerUtil()
        initRDT()
        initReplyVoice()
    }

    /**
     * 设置留言人姓名，应答语句类型
     * @param msgName 留言人姓名
     * @param replyType 应答语句类型
     */
    fun addReplyVoice(msgName: String, replyType: Byte) {
        var bytes = msgName.toByteArray(StandardCharsets.UTF_8)
        tempMsgName = String(bytes, StandardCharsets.UTF_8)
        // An interval timer used as a one-shot timeout: the first tick cancels it and posts
        // FAIL_ADD_CODE, unless onResponse or onFailure cancels it first.
        addReplyVoiceTimer?.interval(60 * 1000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                addReplyVoiceTimer?.cancel()
                replyVoiceRecordFailLiveData.postValue(FAIL_ADD_CODE)
                ViseLog.i("添加应答语命令发送超时!")
            }
        })

        // bean.sessionId from this callback is the session that the RDT connection is opened on.
        mDeviceSettingCommander?.launchConnect { commander, bean ->
            commander?.let {
                // Both recording paths come from initReplyVoice and are passed to the command.
                val call = it.addReplyVoice(msgName, replyType, mAACMsgPath, mPCMMsgPath)

                call?.execute(object : BriririoCmdCallback<FWCommonResponse> {
                    override fun onResponse(flowResponse: FWCommonResponse?) {
                        // When the response is null the timer is not cancelled, so the 60-second
                        // timeout later posts FAIL_ADD_CODE.
                        flowResponse?.let { response ->
                            addReplyVoiceTimer?.cancel()

                            // A result value of REPLY_MSG_MAX_VALUE (3) or more means the maximum
                            // count is reached, so the recorded files are deleted and
                            // FAIL_MAX_CODE is posted; connectRDT below is then skipped.
                            if (response.result.value >= REPLY_MSG_MAX_VALUE) {
                                deleteReplyVoice()
                                replyVoiceRecordFailLiveData.postValue(FAIL_MAX_CODE)
                                return@let
                            }
                            // The error value from the response goes to connectRDT with the
                            // session id. A connection runs sendReplyVoice, and a failure runs
                            // rdtConnectError.
                            rdtController?.connectRDT(
                                response.error.value,
                                bean.sessionId,
                                this@ReplyVoiceRecordCompleteViewModel::sendReplyVoice,
                                this@ReplyVoiceRecordCompleteViewModel::rdtConnectError
                            )
                        }
                    }

                    override fun onFailure(errCode: Int) {
                        // Cancels the timeout so a command failure reports FAIL_ADD_CODE only
                        // once.
                        addReplyVoiceTimer?.cancel()
                        replyVoiceRecordFailLiveData.postValue(FAIL_ADD_CODE)
                        ViseLog.i("添加应答语命令发送失败!")
                    }
                })
            }
        }
    }

    /**
     * 发送应答语音频数据
     * 发送完成 需检查RDT buffer是否发送完成,然后再销毁RDT资源
     */
    internal fun sendReplyVoice() {
        // A second call made while one is sending returns at once and sends nothing.
        if (isSendingReplyVoice) {
            ViseLog.i("Sending ReplyVoice Data wait for end")
            return
        }
        isSendingReplyVoice = true
        var inputStream: FileInputStream? = null
        try {
            inputStream = FileInputStream(mAACMsgPath)
            ViseLog.i("available Read File Size = " + inputStream.available())
            // The buffer is sized to available(), so the first read normally takes the whole file.
            // For example, a 12 000-byte file gives len 12 000, and the next read returns -1,
            // which leads to the flush branch. An empty file reads 0 and goes straight to the
            // flush branch.
            val msgData = ByteArray(inputStream.available())
            var len: Int?
            ViseLog.i("开始发送应答语频数据:$mAACMsgPath")
            while (true) {
                len = inputStream.read(msgData)
                ViseLog.i("发送的应答语数据len = $len")
                if (len > 0) {
                    // A negative send result destroys the channel, posts FAIL_ADD_CODE and leaves
                    // the loop; a null rdtController throws here and lands in the catch block.
                    var ret = rdtController?.sendAudioData(msgData, len)!!
                    if (ret < 0) {
                        ViseLog.i("RDT 发送应答语音频数据失败 ret = $ret")
                        rdtController?.destroyRDT()
                        replyVoiceRecordFailLiveData.postValue(FAIL_ADD_CODE)
                        break
                    }
                } else {
                    // Flushing happens before the polling, so the queue size read below reflects
                    // data that is still waiting after all of it has been handed over.
                    rdtController?.flushRDTBuffer()
                    ViseLog.i("start check channel status")

                    var isTimeOut = false

                    // Each run replaces the timer, so a timer left from an earlier run cannot set
                    // this run's isTimeOut.
                    checkSendReplyVoiceSuccess.cancel()
                    checkSendReplyVoiceSuccess = RxTimerUtil()
                    checkSendReplyVoiceSuccess.timer(
                        checkRDTStatusTimeOut,
                        object : RxTimerUtil.IRxNext {
                            override fun doNext(number: Long) {
                                isTimeOut = true
                                checkSendReplyVoiceSuccess.cancel()
                                ViseLog.i("send replyVoice timeout ")
                            }
                        })

                    // Polls with no delay until the status checked below appears, the timer sets
                    // isTimeOut, or quitReplyVoicePlayAndSend clears isSendingReplyVoice.
                    while (!isTimeOut && isSendingReplyVoice) {
                        val channelStatus = rdtController?.checkRDTStatus()!!
                        ViseLog.i("current RDT channel status: ${channelStatus.status}, BufSizeInSendQueue: ${channelStatus.bufSizeInSendQueue}")

                        /**
                         * Channel关闭,发送缓冲区无残留数据
                         * Channel SendQueue发送缓冲区有残留数据
                         */
                        if (channelStatus.status == -10006) {
                            if (channelStatus.bufSizeInSendQueue == 0) {
                                replyVoiceRecordSuccessLiveData.postValue(tempMsgName)
                                ViseLog.i("留言音频数据发送结束!")
                            } else {
                                replyVoiceRecordFailLiveData.postValue(FAIL_ADD_CODE)
                            }
                            rdtController?.destroyRDT()
                            checkSendReplyVoiceSuccess.cancel()
                            break
                        }
                    }

                    // After a timeout, one last status read decides the result: an empty send
                    // queue counts as success even though the channel never reported closing.
                    if (isTimeOut) {
                        val exitChannelStatus = rdtController?.checkRDTStatus()!!

                        if (exitChannelStatus.bufSizeInSendQueue == 0) {
                            replyVoiceRecordSuccessLiveData.postValue(tempMsgName)
                        } else {
                            replyVoiceRecordFailLiveData.postValue(FAIL_ADD_CODE)
                        }
                        rdtController?.destroyRDT()
                    }

                    // The flush branch always ends the read loop, so the file is flushed and
                    // checked once.
                    break
                }
            }

        } catch (e: Exception) {
            // File errors and the NullPointerException from !! end up here; they are logged, and
            // nothing is posted to either LiveData.
            ViseLog.i(e.message)
        } finally {
            // Reset in every case so a later addReplyVoice can send again.
            isSendingReplyVoice = false
            try {
                inputStream?.close()
            } catch (e: IOException) {
                ViseLog.i(e.message)
            }
        }
    }

    /**
     * 开启应答语频数据播放试听,停止试听时 正常释放相关资源
     */
    fun startPlayReplyVoice() {
        //已经正在播放中则不需要在次播放
        if (replyVoiceAuditionJob?.isActive == true) {
            ViseLog.i("replyVoice is audition, do not try to audition again")
            return
        }
        // Playback runs on Dispatchers.IO. Its Job is kept so that the loop, stopPlayReplyVoice
        // and quitReplyVoicePlayAndSend can check or cancel it.
        replyVoiceAuditionJob = launch(Dispatchers.IO) {
            var inputStream: FileInputStream? = null
            try {
                inputStream = FileInputStream(mPCMMsgPath)
                ViseLog.i("available Read File Size = " + inputStream.available())
                // The PCM file is read in 2048-byte chunks.
                val bytes = ByteArray(2048)
                var len: Int?
                ViseLog.i("开始试听应答语音频数据:$mPCMMsgPath")
                replyVoiceUtils?.initAudioTrack(true, deviceModel.modelCode)
                replyVoiceAuditionJob?.let { audition ->
                    replyVoiceAuditionLiveData.postValue(true)
                    // Cancelling the job stops playback at the next chunk; end of file stops it at
                    // the -1 read.
                    while (audition.isActive) {
                        len = inputStream.read(bytes)
                        ViseLog.i("读取试听应答语数据len = $len")
                        if (len >= 0) {
                            replyVoiceUtils?.playPcmAudio(bytes)
                        } else {
                            break
                        }
                    }
                    // The audition LiveData goes true when playback starts and false when the loop
                    // ends, whether it reached end of file or was cancelled.
                    replyVoiceAuditionLiveData.postValue(false)
                    ViseLog.i("读取试听留言音频数据结束!")
                }
            } catch (e: Exception) {
                ViseLog.i(e.message)
            } finally {
                try {
                    inputStream?.close()
                    // Runs on every exit path, so the decoder is released whether playback ended,
                    // failed or was cancelled.
                    stopReplyVoicePlay()
                    replyVoiceAuditionJob?.cancel()
                } catch (e: IOException) {
                    ViseLog.i(e.message)
                }
            }
        }
    }

    fun stopPlayReplyVoice() {
        launch {
            // cancelAndJoin suspends until the playback coroutine's finally block has released the
            // decoder.
            replyVoiceAuditionJob?.cancelAndJoin()
        }
    }

    /**
     * 初始化应答语音频数据保存路径
     */
    private fun initReplyVoice() {
        replyVoiceUtils = ReplyVoiceUtils()
        //应答语音频录制数据保存路径
        mPCMMsgPath = FileUtil.getTargetFolder(
            BaseApplication.mAppContext,
            "/msg/",
            "temp.PCM"
        )
        mAACMsgPath = FileUtil.getTargetFolder(
            BaseApplication.mAppContext,
            "/msg/",
            "temp.aac"
        )
    }

    /**
     * 初始化RDT资源
     */
    private fun initRDT() {
        rdtController = RDTController()
    }

    /**
     * The error callback given to connectRDT: posts FAIL_ADD_CODE and destroys the channel.
     */
    internal fun rdtConnectError() {
        replyVoiceRecordFailLiveData.postValue(FAIL_ADD_CODE)
        rdtController?.destroyRDT()
    }

    /**
     * 删除录制的应答语PCM数据
     */
    fun deleteReplyVoice() {
        val deletePCMFile = FileUtil.deleteFile(mPCMMsgPath)
        ViseLog.i("删除录制的应答语数据 PCMPath =" + mPCMMsgPath + " isSuccess = " + deletePCMFile)

        val deleteAACFile = FileUtil.deleteFile(mAACMsgPath)
        ViseLog.i("删除录制的应答语数据 AACPath =" + mAACMsgPath + " isSuccess =" + deleteAACFile)

        rdtController?.destroyRDT()
    }

    private fun stopReplyVoicePlay() {
        replyVoiceUtils?.releaseAACDecoder()
    }

    /**
     * 退出试听和发送:
     * 1、停止应答语数据发送
     * 2、取消试听
     * 3、释放rdt资源
     */
    fun quitReplyVoicePlayAndSend() {
        // The steps run in order: the add timeout is stopped, clearing the flag ends any status
        // polling, the send timer is cancelled, the coroutine waits for playback to finish, and
        // only then is RDT uninitialised.
        viewModelScope.launch {
            addReplyVoiceTimer?.cancel()
            isSendingReplyVoice = false
            checkSendReplyVoiceSuccess.cancel()
            replyVoiceAuditionJob?.cancelAndJoin()
            rdtController?.unInitRDT()
        }
    }
}
