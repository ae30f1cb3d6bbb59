/*
 * Drives the recording state through recordLiveData. onPreparing creates and posts a
 * MediaRecordBean, and the later callbacks mutate that same bean through recordLiveData.value and
 * repost it. They set recordStatus to 3 on mux init, 2 on init failure, 5 when saved, 8 when too
 * short, 6 when stopped with failure and 7 on quit. On stop, a long enough recording is copied to
 * the gallery as MP4 and the temporary file at filePath is deleted in every stop and quit branch.
 */
package com.briririo.smarthome.compliveview.doorbell

import com.briririo.business.liveview.listener.RecordStatusListener
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.compliveview.data.MediaRecordBean
import com.briririo.smarthome.utils.GalleryStorageManager
import com.briririo.utils.FileUtil
import com.vlog.ViseLog
import java.io.File
import kotlin.jvm.internal.Ref

class StartRecordListener(
    private val filePath: String,
    private val viewModel: DoorBellLiveViewViewModel
) : RecordStatusListener {
    override fun onPreparing() {
        val mediaBean = MediaRecordBean(1L)
        mediaBean.filePath = filePath
        // Later callbacks do nothing unless this posted bean is readable through
        // recordLiveData.value.
        viewModel.recordLiveData.postValue(mediaBean)
        ViseLog.i("start record")
    }

    override fun onStop(isSuccess: Boolean, recordStatus: Long) {
        // If no bean is present, no branch runs, and only the final log is written.
        viewModel.recordLiveData.value?.apply {
            if (isSuccess) {
                // recordTime comes from onRecord and must exceed 5. A value of 5 gives status 8,
                // while 6 saves the video.
                if (viewModel.recordLiveData.value?.recordTime != null &&
                    viewModel.recordLiveData.value?.recordTime!! > 5
                ) {
                    // The Ref wrapper lets saveVideoMp4File write the saved MP4 path back into
                    // this bean's filePath.
                    val mp4Path = Mp4PathSetter(Ref.ObjectRef<MediaRecordBean>().also {
                        it.element = this
                    })

                    val uri = GalleryStorageManager.saveVideoMp4File(BaseApplication.mAppContext, File(filePath), null, mp4Path)
                    this.uri = uri
                    // The source file is deleted only after the gallery copy has been attempted
                    // and its uri stored.
                    FileUtil.deleteFile(filePath)
                    this.recordStatus = 5L
                    viewModel.recordLiveData.postValue(this)
                    ViseLog.i("stop record success")
                    return
                } else {
                    // 录像时长过短
                    this.recordStatus = 8L
                    viewModel.recordLiveData.postValue(this)
                    FileUtil.deleteFile(filePath)
                    return
                }
            } else {
                this.recordStatus = 6L
                viewModel.recordLiveData.postValue(this)
                FileUtil.deleteFile(filePath)
            }
        }
        // This log is reached only after a failed stop or when no bean exists, because both
        // success branches return early.
        ViseLog.i("stop record")
    }

    override fun onQuit() {
        viewModel.recordLiveData.value?.apply {
            FileUtil.deleteFile(filePath)
            this.recordStatus = 7L
            viewModel.recordLiveData.postValue(this)
            ViseLog.i("quit record success")
        }
    }

    override fun initMuxParamSuccess() {
        viewModel.recordLiveData.value?.apply {
            // This status is changed in place without reposting, so observers see it only on the
            // next post.
            this.recordStatus = 3L
        }
        ViseLog.i("start record success")
    }

    override fun initMuxParamFail() {
        viewModel.recordLiveData.value?.apply {
            viewModel.recordLiveData.value?.apply { this.recordStatus = 2L }
            viewModel.recordLiveData.postValue(this)
            ViseLog.i("start record fail")
        }
    }

    /**
     * Each tick stores the elapsed time, and onStop compares it with the minimum length.
     */
    override fun onRecord(time: Int) {
        viewModel.recordLiveData.value?.apply {
            this.recordTime = time
            viewModel.recordLiveData.postValue(this)
        }
    }

}
