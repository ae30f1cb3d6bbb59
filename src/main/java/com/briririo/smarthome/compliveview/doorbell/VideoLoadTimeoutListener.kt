/*
 * Runs when the RxTimerUtil video-load timer fires. It reports failure code -1 to the optional
 * callback and logs a load failure under the device id, or under an empty id.
 */
package com.briririo.smarthome.compliveview.doorbell

import com.briririo.logsystem.helper.LogLiveViewHelper
import com.briririo.smarthome.utils.RxTimerUtil
import com.vlog.ViseLog

internal class VideoLoadTimeoutListener(
    private val failureBlock: ((Int) -> Unit)?,
    private val viewModel: DoorBellLiveViewViewModel
) : RxTimerUtil.IRxNext {
    override fun doNext(number: Long) {
        ViseLog.i("视频加载超时")
        failureBlock?.invoke(-1)
        LogLiveViewHelper.getInstance()
            .subLiveViewLoadVideoFailed(viewModel.mDeviceModel?.deviceId ?: "")
    }
}
