/*
 * Follows one recording saved at filePath through the MediaRecordBean held in
 * model.recordLiveData. At each stage it sets the bean's recordStatus code and posts the bean
 * back. onPreparing creates the bean; the other callbacks act only when a bean exists. onRecord
 * keeps recordTime current, and onStop uses that time to decide whether the recording is kept in
 * the gallery. Each stop or quit that finds a bean deletes the file at filePath.
 */
package com.briririo.smarthome.compliveview

import com.briririo.business.liveview.listener.RecordStatusListener
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.compliveview.data.MediaRecordBean
import com.briririo.smarthome.utils.GalleryStorageManager
import com.briririo.utils.FileUtil
import com.vlog.ViseLog
import java.io.File

class RecordStatusCallback(val filePath: String, val model: BaseLiveViewViewP2PModel) :
    RecordStatusListener {
    /**
     * 录制准备阶段
     */
    override fun onPreparing() {
        // A new bean with status 1 replaces any earlier one, so the later callbacks work on this
        // recording's state.
        val mediaRecordBean = MediaRecordBean()
        mediaRecordBean.recordStatus = 1L
        mediaRecordBean.filePath = filePath
        model.recordLiveData.postValue(mediaRecordBean)
        ViseLog.i("start record")
    }

    /**
     * 录制结束
     * @param isRecord 是否录制成功
     */
    override fun onStop(isRecord: Boolean, recordStatus: Long) {
        val mediaRecordBean = model.recordLiveData.value
        if (mediaRecordBean != null) {
            val recordPath = this@RecordStatusCallback.filePath
            if (isRecord) {
                val recordTime = model.recordLiveData.value?.recordTime
                if (recordTime != null) {
                    // recordTime must be greater than 5 for the recording to be saved; a value of
                    // 5 or less, or a null time, falls through to status 8 and the file is
                    // deleted.
                    if (recordTime > 5) {
                        // The lambda replaces the bean's filePath with the path the gallery
                        // reports, and the return value becomes uri; the source file is deleted
                        // only after this call returns.
                        val saveVideoMp4File = GalleryStorageManager.saveVideoMp4File(
                            BaseApplication.mAppContext, File(recordPath), null
                        ) { mediaRecordBean.filePath = it }
                        mediaRecordBean.uri = saveVideoMp4File
                        FileUtil.deleteFile(recordPath)
                        mediaRecordBean.recordStatus = 5L
                        model.recordLiveData.postValue(mediaRecordBean)
                        ViseLog.i("stop record success")
                        // Returning here skips the status-8 path and the final "stop record" log.
                        return
                    }
                }
                mediaRecordBean.recordStatus = 8L
                model.recordLiveData.postValue(mediaRecordBean)
                FileUtil.deleteFile(recordPath)
            } else {
                // A stop that was not successful sets status 6 and deletes the file.
                mediaRecordBean.recordStatus = 6L
                model.recordLiveData.postValue(mediaRecordBean)
                FileUtil.deleteFile(recordPath)
            }
        }
        ViseLog.i("stop record")
    }

    /**
     * 录制界面退出
     */
    override fun onQuit() {
        // Quitting deletes the file and posts status 7 only when a bean exists.
        val mediaRecordBean = model.recordLiveData.value
        if (mediaRecordBean != null) {
            val recordPath = this@RecordStatusCallback.filePath
            FileUtil.deleteFile(recordPath)
            mediaRecordBean.recordStatus = 7L
            model.recordLiveData.postValue(mediaRecordBean)
            ViseLog.i("quit record success")
        }
    }

    /**
     * 初始化音视频录制参数回调(录制成功)
     */
    override fun initMuxParamSuccess() {
        val mediaRecordBean = model.recordLiveData.value
        // Status 3 is set on the current bean in place, without a post.
        mediaRecordBean?.recordStatus = 3L
        ViseLog.i("start record success")
    }

    /**
     * 初始化音视频录制参数回调(录制失败)
     */
    override fun initMuxParamFail() {
        val mediaRecordBean = model.recordLiveData.value
        if (mediaRecordBean != null) {
            // LiveData's current value is the same object as mediaRecordBean, so this sets status
            // 2 on it before it is posted.
            model.recordLiveData.value?.recordStatus = 2L
            model.recordLiveData.postValue(mediaRecordBean)
            ViseLog.i("start record fail")
        }
    }

    /**
     * 录制返回当前录制时间
     * @param recordTime 返回当前录制时间
     */
    override fun onRecord(recordTime: Int) {
        val mediaRecordBean = model.recordLiveData.value
        if (mediaRecordBean != null) {
            // The same bean instance is updated and posted again on every tick.
            mediaRecordBean.recordTime = recordTime
            model.recordLiveData.postValue(mediaRecordBean)
        }
    }
}
