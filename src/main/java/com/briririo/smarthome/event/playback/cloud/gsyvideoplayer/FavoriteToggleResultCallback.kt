/*
 * Handles the result of a favorite toggle on the playback screen. It always closes the activity's
 * progress loading. On success it returns the event pid with a 1 or 0 collection flag as a
 * RESULT_OK activity result, and switches the collect button icon to match.
 */
package com.briririo.smarthome.event.playback.cloud.gsyvideoplayer

import android.app.Activity
import android.content.Intent
import com.briririo.smarthome.event.R
import com.vlog.ViseLog

internal class FavoriteToggleResultCallback(
    private val activity: GSYVideoPlayerActivity
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        activity.closeProgressLoading()
        // A failed toggle sets no result and leaves the icon as it was.
        if (success) {
            ViseLog.i("collectVideoObserve")
            // This one flag decides both outputs: true gives collection 1 with the selected icon,
            // and false gives 0 with the normal icon.
            if (activity.mFavorite) {
                val intent = Intent()
                intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_EVENT_PID", activity.mPid)
                intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_EVENT_COLLECTION", 1)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.gsyVideoPlayer?.collectBtn?.setImageResource(R.mipmap.ic_playblack_collect_select)
            } else {
                val intent = Intent()
                intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_EVENT_PID", activity.mPid)
                intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_EVENT_COLLECTION", 0)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.gsyVideoPlayer?.collectBtn?.setImageResource(R.mipmap.ic_playblack_collect_nomal)
            }
        }
    }
}
