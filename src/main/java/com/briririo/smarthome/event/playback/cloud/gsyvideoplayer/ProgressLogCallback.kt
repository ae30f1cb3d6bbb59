/*
 * Logs each progress value it is given and does nothing else.
 */
package com.briririo.smarthome.event.playback.cloud.gsyvideoplayer

import com.vlog.ViseLog

internal object ProgressLogCallback : (Int) -> Unit {
    override fun invoke(progress: Int) {
        ViseLog.i("progress = $progress")
    }
}
