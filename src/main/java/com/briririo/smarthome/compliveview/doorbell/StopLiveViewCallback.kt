/*
 * Stop-live-view callback that ignores success and only logs the error code on failure.
 */
package com.briririo.smarthome.compliveview.doorbell

import com.briririo.business.liveview.listener.StopLiveViewListener
import com.vlog.ViseLog

class StopLiveViewCallback : StopLiveViewListener {
    override fun success() {
    }

    override fun fail(errorCode: Int) {
        ViseLog.i("stop LiveView fail:$errorCode")
    }
}
