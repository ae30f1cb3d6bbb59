/*
 * Handles the result of starting cloud playback for an event. It logs the three values, then on
 * code "0" starts the cloud video on the UI thread. On any other code it resets the list player on
 * the UI thread and shows the load-fail UI.
 */
package com.briririo.smarthome.event

import android.view.View

import com.briririo.smarthome.event.playback.cloud.gsyvideoplayer.ListGSYVideoPlayerView
import com.briririo.utils.HandlerUtil
import com.vlog.ViseLog

internal class CloudStartPlayResultHandler(private val efn: EventFragmentNew) :
    (String?, String, String) -> Unit {
    override fun invoke(eventPid: String?, code: String, result: String) {
        ViseLog.i("eventPid = $eventPid")
        ViseLog.i("code = $code")
        ViseLog.i("result = $result")
        if ("0" == code) {
            HandlerUtil.runOnUiThread {
                // Skipped while the fragment reports it is paused, so a result that arrives then
                // does not start playback.
                if (!efn.onPauseStatus) {
                    efn.startPlayCloudVideo(result)
                }
            }
        } else HandlerUtil.runOnUiThread {
            val videoPlayerView =
                efn.view?.findViewById<ListGSYVideoPlayerView>(R.id.csGsyCommonEventListCloudPlayBackVideoPlayer)
            videoPlayerView?.setStateAndUi(-1)
            // Code "860202" shows the empty tips with View.GONE. Every other failing code shows
            // the general tips with View.VISIBLE.
            if ("860202" == code) {
                val tips =
                    efn.getString(R.string.key_event_playback_play_fail_empty_tips)
                efn.showCloudPlayBackLoadFailUi("-860202", tips, View.GONE, result)
            } else {
                val text =
                    efn.getString(R.string.key_event_playback_play_fail_tips)
                efn.showCloudPlayBackLoadFailUi("-860209", text, View.VISIBLE, result)
            }
        }
    }
}
