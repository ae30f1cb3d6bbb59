/*
 * Routes the playback controller's result. Code "0" starts playback of the returned string on the
 * UI thread. Any other code shows the load-failure UI with a fixed error code and the
 * empty-playback tip.
 */
package com.briririo.smarthome.event.playback.cloud.gsyvideoplayer

import android.view.View
import com.briririo.smarthome.event.R
import com.briririo.utils.HandlerUtil
import com.vlog.ViseLog

internal class PlaybackControllerCallback(
    private val activity: GSYVideoPlayerActivity
) : (String, String) -> Unit {
    override fun invoke(errCode: String, returnStr: String) {
        ViseLog.i("code = $errCode" );
        ViseLog.i("result = $returnStr" );
        if ("0" == errCode) {
            HandlerUtil.runOnUiThread { activity.startPlayVideo(returnStr) }
        } else {
            val msg = activity.getString(R.string.key_event_playback_play_fail_empty_tips)
            // Passes View.GONE and the returned string to the failure UI unchanged.
            activity.showLoadFailUi("-860202", msg, View.GONE, returnStr)
        }
    }
}
