/*
 * Downloads a firmware file with DownloadApkTask and reports each step to downloadBlock as
 * (progress, status, file). A timer counts ticks since the last progress update and, past 40
 * ticks, cancels the task and reports (0, -1, null). Progress updates pass 99 as the status, and
 * finish reports 100 with the task's status only when a file arrives.
 */
package com.briririo.business.keypad.impl.ota

import android.content.Context
import com.briririo.smarthome.common.RxTimerUtil
import com.briririo.smarthome.utils.DownloadApkTask
import com.vlog.ViseLog
import java.io.File

class KeyPadOtaDownloadViewModel:DownloadApkTask.DownloadCallBack{
    lateinit var downloadBlock : ( Int, Int, File?) -> Unit
    private  var downloadApkTask: DownloadApkTask?=null
    private var mDownLoadTimer: RxTimerUtil?=null
    private var mDownloadTimeoutCounter=0
    fun downloadFirmware(
        content: Context,
        downloadUrl: String?,
        block: (Int, Int, File?) -> Unit
    ) {
        ViseLog.i("--downloadFirmware--")
        mDownloadTimeoutCounter=0
        downloadBlock=block
        downloadApkTask= DownloadApkTask(content, this)

        downloadApkTask!!.execute(downloadUrl)

        // Cancels any earlier timer so repeated calls don't leave two timeouts running.
        mDownLoadTimer?.cancel()
        mDownLoadTimer= RxTimerUtil()
        mDownLoadTimer?.interval(2000,1000,object:RxTimerUtil.IRxNext{
            override fun doNext(number: Long) {
                // The first tick comes at 2 s and then one each second, so with no progress the
                // counter reaches 41 at about 42 s.
                mDownloadTimeoutCounter++
                if(mDownloadTimeoutCounter>40){
                    mDownLoadTimer?.cancel()
                    downloadApkTask?.destroy()
                    ViseLog.i("文件下载超时")
                    downloadBlock.invoke(0,-1,null)
                }
            }
        })
    }

    override fun inPre() {

    }

    override fun inProgress(progress: Int) {
        // Resetting here makes the timeout measure a stall, not the total download time.
        mDownloadTimeoutCounter=0
        downloadBlock.invoke(progress,99,null)
    }

    override fun finish(status: Int, file: File?) {
        if(file!=null){
            downloadBlock.invoke(100,status,file)
            mDownLoadTimer?.cancel()
        }
    }
}
