/*
 * Counts live-view seconds and, once the count passes LIVE_VIEW_TIMEOUT, tells the listener, posts
 * the count to mLiveViewTimeOutMD, then cancels and zeroes the timer. stopLiveViewTimer and
 * finishRecord only flip isStop, which pauses or resumes counting while the one-second ticker
 * keeps running.
 */
package com.briririo.business.liveview.request

import androidx.lifecycle.MutableLiveData
import com.briririo.business.liveview.listener.LiveViewTimeOutListener
import com.briririo.smarthome.common.RxTimerUtil
import com.vlog.ViseLog

class LowPowerIpcRequest(val stopLiveViewListener: LiveViewTimeOutListener) {

    companion object {
        const val LIVE_VIEW_TIMEOUT = 60
    }

    private var mLiveViewTimer: RxTimerUtil? = null

    private var timeoutTick = 0

    val mLiveViewTimeOutMD: MutableLiveData<Int> = MutableLiveData()

    private var isStop = false

    // 启动liveview计时器
    fun startLiveVewTimer() {
        // A second start while a timer exists, or while paused, does nothing.
        if (mLiveViewTimer == null && !isStop) {
            cancelLiveViewTimer()
            resetLiveViewTimer()
            ViseLog.i("LiveView Timer Start")

            val timer = RxTimerUtil()
            mLiveViewTimer = timer
            timer.interval(1000, object : RxTimerUtil.IRxNext {
                override fun doNext(number: Long) {
                    // Paused ticks are skipped, so timeoutTick keeps its value and counting
                    // resumes from it.
                    if (isStop) {
                        return
                    }

                    // The timeout fires on tick 61, the first above 60, about 61 seconds after
                    // start.
                    timeoutTick++
                    if (timeoutTick > LIVE_VIEW_TIMEOUT) {
                        stopLiveViewListener.timeout(timeoutTick)
                        mLiveViewTimeOutMD.postValue(timeoutTick)
                        // Nulling the timer lets startLiveVewTimer run again later.
                        cancelLiveViewTimer()
                        resetLiveViewTimer()
                    }

                    ViseLog.i("LiveView Timer：${timeoutTick} s")
                }
            })
        }
    }

    /**
     * 暂停liveview计时
     */
    fun stopLiveViewTimer() {
        ViseLog.i("LiveView Timer Stop")
        isStop = true

    }

    /**
     * 结束录像，再次计时
     */
    fun finishRecord() {
        isStop = false

    }

    fun resetLiveViewTimer() {
        ViseLog.i("LiveView Timer Reset")
        timeoutTick = 0
    }

    fun cancelLiveViewTimer() {
        ViseLog.i("LiveView Timer Cancel")
        // Cancelling also clears the pause, so a cancelled timer can be restarted.
        isStop = false
        mLiveViewTimer?.cancel()
        mLiveViewTimer = null
    }
}
