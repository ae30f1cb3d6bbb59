/*
 * Prepares the playback screen for cloud video and then asks the activity to start it. Running
 * against the activity, it hides the local render container and sizes the render container for the
 * current orientation. It then shows the cloud player view, labels the play way as cloud, and only
 * after that calls cloudStartPlayController.
 */
package com.briririo.smarthome.event.playback

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.briririo.smarthome.event.R
import com.briririo.smarthome.event.playback.cloud.gsyvideoplayer.EmptyGSYVideoPlayerView
import kotlin.jvm.internal.Lambda

/**
 * Switches the render container to cloud playback and starts playing.
 */
internal class CommonPlayBackActivityInitDataCallback internal constructor(
    private val activity: CommonPlayBackActivity,
    private val aspectRatio: Float
) :
    Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        activity.run {
            findViewById<FrameLayout>(R.id.flCommonPlayBackVideoRenderContainerContainer)
                .visibility = View.INVISIBLE
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                // In portrait the height is the screen width divided by aspectRatio, cut down by
                // toInt. For example, an mScreenWidth of 1080 and an aspectRatio of 1.5 give a
                // height of 720.
                setVideoRenderContainerLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (mScreenWidth / aspectRatio).toInt(),
                    resources.configuration.orientation
                )
            } else {
                // Any orientation other than portrait fills the parent in both directions and is
                // passed on as landscape.
                setVideoRenderContainerLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Configuration.ORIENTATION_LANDSCAPE
                )
            }
            findViewById<EmptyGSYVideoPlayerView>(R.id.egsPlayBackView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvCommonCurrentVideoPlayWay).text =
                getString(R.string.key_event_list_event_cloud_label)

            // Called last, so the player view and the cloud label are already in place when
            // playback starts.
            cloudStartPlayController()
        }
    }
}
