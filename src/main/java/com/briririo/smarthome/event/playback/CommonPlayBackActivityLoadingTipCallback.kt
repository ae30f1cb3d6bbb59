/*
 * Sets the render loading tip on the activity to the load-video label. Only the text changes, not
 * the tip's visibility.
 */
package com.briririo.smarthome.event.playback

import android.widget.TextView
import com.briririo.smarthome.event.R
import kotlin.jvm.internal.Lambda

/**
 * Shows the video loading tip.
 */
internal class CommonPlayBackActivityLoadingTipCallback internal constructor(private val activity: CommonPlayBackActivity) :
    Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        activity.findViewById<TextView>(R.id.tvCommonVideoRenderLoadingTip).text =
            activity.getString(R.string.key_camera_living_view_load_video_label)
    }
}
