/*
 * Holds a restartable 15-second timeout for video loading that reports a fixed error code to an
 * optional callback when it fires. Cancelling stops the timer and drops the instance, so the next
 * start creates a fresh one.
 */
package com.briririo.smarthome.request

import com.briririo.smarthome.utils.RxTimerUtil
import com.vlog.ViseLog

class LiveViewLoadingTimerRequest {

    //加载视频定时器（15秒）
    var loadVideoDataRxTimer: RxTimerUtil? = null

    /**
     * 加载视频数据超时定时器
     */
    private fun loadVideoDataTimer(failureBlock: ((Int) -> Unit)? = null) {
        // A second start cancels the existing timer before scheduling again, instead of creating
        // another instance.
        if (loadVideoDataRxTimer == null) {
            loadVideoDataRxTimer = RxTimerUtil()
        } else {
            loadVideoDataRxTimer?.cancel()
        }

        loadVideoDataRxTimer?.timer(15 * 1000) {
            ViseLog.i("视频加载超时")
            failureBlock?.invoke("-860503".toInt())
        }
    }

    /**
     * 取消加载视频数据超时定时器
     */
    private fun cancelLoadVideoDataTimer() {
        loadVideoDataRxTimer?.cancel()
        loadVideoDataRxTimer = null
    }

}
