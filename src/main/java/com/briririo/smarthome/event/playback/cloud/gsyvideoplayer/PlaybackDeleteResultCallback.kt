/*
 * Handles a playback delete result. It always closes the progress loading. On success it sets
 * result code -2 with the event pid and finishes the activity.
 */
package com.briririo.smarthome.event.playback.cloud.gsyvideoplayer

import android.content.Intent

internal class PlaybackDeleteResultCallback(
    private val activity: GSYVideoPlayerActivity
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        activity.closeProgressLoading()
        if (success) {
            val intent = Intent()
            intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_EVENT_PID", activity.mPid)
            activity.setResult(-2, intent)
            activity.finish()
        }
    }
}
