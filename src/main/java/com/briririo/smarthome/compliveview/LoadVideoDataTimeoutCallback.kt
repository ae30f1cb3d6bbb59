/*
 * Timer callback for a video load timeout: it logs, passes a fixed error code to the optional
 * failure block, and records a load failure for the model's device id, which becomes an empty
 * string when the model or id is null.
 */
package com.briririo.smarthome.compliveview

import com.briririo.logsystem.helper.LogLiveViewHelper
import com.briririo.smarthome.utils.RxTimerUtil
import com.vlog.ViseLog

class LoadVideoDataTimeoutCallback(
    private val failureBlock: ((Int) -> Unit)?,
    private val liveViewModel: BaseLiveViewViewP2PModel
) : RxTimerUtil.IRxNext {

    override fun doNext(number: Long) {
        ViseLog.i("视频加载超时")
        failureBlock?.invoke("-860503".toInt())
        LogLiveViewHelper.getInstance().subLiveViewLoadVideoFailed(liveViewModel.mDeviceModel?.deviceId.orEmpty())
    }

}
