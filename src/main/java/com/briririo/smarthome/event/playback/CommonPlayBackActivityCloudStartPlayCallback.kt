/*
 * Turns the code and result reported when cloud playback starts into UI. Code "0" starts the video
 * with result, and any other code shows the load-fail view with a tip, an error label and a
 * visibility value.
 */
package com.briririo.smarthome.event.playback

import android.view.View
import com.briririo.smarthome.event.R
import com.briririo.utils.HandlerUtil
import com.vlog.ViseLog
import kotlin.jvm.internal.Lambda

/**
 * Result callback of cloudStartPlayController.
 */
internal class CommonPlayBackActivityCloudStartPlayCallback constructor(private val activity: CommonPlayBackActivity) :
    Lambda<Unit>(2), (String, String) -> Unit {

    override fun invoke(code: String, result: String) {
        ViseLog.i("code = $code")
        ViseLog.i("result = $result")
        if ("0" == code) {
            // On success, result goes to startPlayCloudVideo, posted through
            // HandlerUtil.runOnUiThread so the video work runs on the UI thread.
            HandlerUtil.runOnUiThread { activity.startPlayCloudVideo(result) }
        } else if (code == "860202") {
            val tips = activity.getString(R.string.key_event_playback_play_fail_empty_tips)
            activity.showCloudPlayBackLoadFailUi(
                "-860202",
                tips,
                View.GONE, result
            )
        } else {
            val tips = activity.getString(R.string.key_event_playback_play_fail_tips)
            activity.showCloudPlayBackLoadFailUi(
                "-860209",
                tips,
                View.VISIBLE, result
            )
        }
    }
}
