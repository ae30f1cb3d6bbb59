/*
 * Timer callback for record download: each tick closes the progress loading, publishes a
 * RecordBean with progress 0, and starts downloadRecord when requestParam is set.
 */
package com.briririo.smarthome.event.playback

import com.briririo.smarthome.event.data.RecordBean
import com.briririo.smarthome.utils.RxTimerUtil

/**
 * 视频回放录像下载倒计时的监听器
 */
internal class RecordDownloadTimerNext(val activity: CommonPlayBackActivity) : RxTimerUtil.IRxNext {
    override fun doNext(number: Long) {
        activity.closeProgressLoading()
        val bean = RecordBean()
        bean.progress = 0
        activity.mCommonPlayBackViewModel?.recordDownLoadLiveData?.value = bean
        activity.requestParam?.let {
            activity.mCommonPlayBackViewModel?.downLoadRecord(it)
        }
    }
}
