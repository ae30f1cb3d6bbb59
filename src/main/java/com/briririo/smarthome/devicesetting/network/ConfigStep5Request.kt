/*
 * Drives a progress value up to 100 through mProgressLiveData, with one RxTimerUtil at a time:
 * startProgress counts slowly and finishedProgress fills the rest quickly.
 */
package com.briririo.smarthome.devicesetting.network

import com.briririo.smarthome.utils.RxTimerUtil
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class ConfigStep5Request {

    val mProgressLiveData = UnPeekLiveData<Int>()

    private var mProcessRxTimerUtil: RxTimerUtil? = null

    /**
     * 开始进度（0-100）
     */
    fun startProgress(){
        cancelProgress()
        mProcessRxTimerUtil = RxTimerUtil()
        mProcessRxTimerUtil?.interval(600,object : RxTimerUtil.IRxNext{
            override fun doNext(number: Long) {
                // The tick number is itself the progress, so 0 to 100 are posted before the timer
                // stops.
                if (number > 100){
                    //超过100就停下
                    mProcessRxTimerUtil?.cancel()
                    return
                }
                mProgressLiveData.postValue(number.toInt())
            }

        })
    }

    /**
     * 完成进度
     */
    fun finishedProgress(){
        cancelProgress()
        mProcessRxTimerUtil = RxTimerUtil()
        mProcessRxTimerUtil?.interval(60,object : RxTimerUtil.IRxNext{
            override fun doNext(number: Long) {
                // Adds the tick number to the last value, so the steps grow with each tick. If
                // there is no value yet, it counts as 100 and the timer stops at once.
                var currentProgress = mProgressLiveData.value ?: 100
                if (currentProgress >= 100){
                    //到100%就停下
                    mProcessRxTimerUtil?.cancel()
                    return
                }
                mProgressLiveData.postValue(currentProgress + number.toInt())
            }

        })
    }



    fun cancelProgress(){
        mProcessRxTimerUtil?.cancel()
    }

}
