/*
 * Records a reply voice into two temporary files in the app's "/msg/" folder. The constructor
 * resolves both paths and creates the recorder, and recordReplyVoice starts capture. Each audio
 * callback appends the raw PCM chunk to one file and the encoded chunk to the other, until
 * stopAudioRecord ends it. deleteReplyVoice removes both files, which is how a previous take is
 * dropped before recording again.
 */
package com.briririo.smarthome.devicesetting.replyvoice.record

import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.utils.ReplyVoiceUtils
import com.briririo.utils.FileUtil
import com.vlog.ViseLog

class ReplyVoiceRecordViewModel(modelCode:String?) : BaseViewModel() {
    private var mPCMMsgPath : String? = null
    private var mAACMsgPath : String? = null
    private var replyVoiceUtils : ReplyVoiceUtils? = null
    /**
     * Passed to startRecord unchanged and may be null.
     */
    private var modelCode = modelCode

    init {
        initReplyVoice()
    }

    /**
     * 删除之前录音数据
     * mPCMMsgPath 临时保存PCM原数据
     * mAACMsgPath 临时保存AAC压缩数据
     */
    fun deleteReplyVoice(){
        val PCMPath = mPCMMsgPath
        val isSuccess = FileUtil.deleteFile(PCMPath)
        ViseLog.i("删除录制的应答语数据 PCMPath =${PCMPath}, isSuccess = ${isSuccess}")
        val AACPath = mAACMsgPath
        val isAACSuccess = FileUtil.deleteFile(AACPath)
        ViseLog.i("删除录制的应答语数据 AACPath =${AACPath}, isSuccess =${isAACSuccess}")
    }

    fun recordReplyVoice(){
        captureAudio()
    }

    fun stopAudioRecord(){
        replyVoiceUtils?.stopRecord()
    }

    private fun initReplyVoice() {
        replyVoiceUtils = ReplyVoiceUtils()
        mPCMMsgPath = FileUtil.getTargetFolder(
            BaseApplication.mAppContext, "/msg/", "temp.PCM")
        mAACMsgPath = FileUtil.getTargetFolder(
            BaseApplication.mAppContext, "/msg/", "temp.aac")

    }

    private fun captureAudio() {
        replyVoiceUtils?.let {
            it.startRecord(object : ReplyVoiceUtils.AudioProcessCallBack {
                override fun audioCallBack(pcmBuffer: ByteArray, pcmLen: Int, g711uBuffer: ByteArray?, g711uLen: Int) {
                    // The encoded chunk written here is the g711uBuffer argument, which may be
                    // null. It goes to the file at mAACMsgPath, while pcmBuffer goes to the PCM
                    // file.
                    FileUtil.appendContentToFile(mAACMsgPath, g711uBuffer)
                    ViseLog.i("编码的AAC音频数据长度为len = ${g711uBuffer?.size}")
                    FileUtil.appendContentToFile(mPCMMsgPath, pcmBuffer)
                }

            },modelCode)
        }
    }

}
