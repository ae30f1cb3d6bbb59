/*
 * Starts a firmware download through a DownloadApkTask and publishes its progress, its result or a
 * timeout failure as LiveData. The view model is itself the task's callback, so inProgress and
 * finish feed the LiveData. A repeating timer and inProgress share a tick counter. Progress resets
 * the counter to zero, the timer raises it, and finish cancels the timer.
 */
package com.briririo.smarthome.compaegis.ota

import androidx.lifecycle.MutableLiveData
import com.briririo.logsystem.helper.LogAegisOtaHelper
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compaegis.repository.AegisRepository
import com.briririo.smarthome.data.FileDownloadDone
import com.briririo.smarthome.utils.DownloadApkTask
import com.briririo.smarthome.utils.RxTimerUtil
import com.vlog.ViseLog
import java.io.File
import java.util.HashMap

/**
 * Passing this to DownloadApkTask sends the task's progress and completion callbacks back to this
 * view model.
 */
class AegisUpdateDownloadViewModel(private val repository: AegisRepository) : BaseViewModel(), DownloadApkTask.DownloadCallBack {

    private var downloadApkTask: DownloadApkTask? = null

    /**
     * The values are set with postValue, which accepts calls from any thread.
     */
    var downloadProgressMD = MutableLiveData<Int>()
    var fileDownloadDoneMD = MutableLiveData<FileDownloadDone>()
    var fileDownloadFailedMD = MutableLiveData<Boolean>()
    private var mFile: File? = null

    /**
     * This counts timer ticks since the last progress report or download start.
     */
    private var mDownloadTimeTick = 0
    private var mDownLoadTimer: RxTimerUtil? = null
    override fun inPre() {}

    /**
     * The status is passed through as it is, and a done event is posted even when the file is
     * null.
     */
    override fun finish(status: Int, file: File?) {
        val done = FileDownloadDone(status, file)
        mDownLoadTimer?.cancel()
        fileDownloadDoneMD.postValue(done)
        if (file != null) {
            mFile = file
        }
    }

    /**
     * With this reset, the timeout counts only a continuous stretch without progress.
     */
    override fun inProgress(progress: Int) {
        mDownloadTimeTick = 0
        downloadProgressMD.postValue(progress)
    }

    fun downloadFirmware(downloadUrl: String) {
        ViseLog.i("--downloadFirmware--")
        // Each call creates a new task and replaces the stored reference.
        downloadApkTask = DownloadApkTask(BaseApplication.mAppContext, this)
        downloadApkTask?.execute(downloadUrl)
        // Cancelling here keeps only one watchdog timer running for the current download.
        mDownLoadTimer?.cancel()
        mDownloadTimeTick = 0
        mDownLoadTimer = RxTimerUtil()
        // Reports a failed download once more than 20 ticks pass without any progress
        mDownLoadTimer?.interval(2000,10000) {
            mDownloadTimeTick++
            if (mDownloadTimeTick > 20) {
                mDownLoadTimer?.cancel()
                downloadApkTask?.destroy()
                ViseLog.e("文件下载超时")
                val map = HashMap<String, String>()
                map["msg"] = "文件下载超时"
                // The failure goes to the OTA log helper, with an empty first argument and the
                // message in the map.
                LogAegisOtaHelper.getInstance().subAegisOtaStartDownloadFailed("",map)
                fileDownloadFailedMD.postValue(true)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // When the view model is cleared, the current download task is destroyed.
        downloadApkTask?.destroy()
    }
}
