/*
 * Sets the render loading tip to the same load-video label as
 * CommonPlayBackActivityLoadingTipCallback; only the text changes.
 */
package com.briririo.smarthome.event.playback

import android.widget.TextView
import com.briririo.smarthome.event.R
import kotlin.jvm.internal.Lambda

/**
 * Shows the video loading tip when playback resumes.
 */
internal class CommonPlayBackActivityPauseLoadingTipCallback internal constructor(private val activity: CommonPlayBackActivity) :
    Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        activity.findViewById<TextView>(R.id.tvCommonVideoRenderLoadingTip).text =
            activity.getString(R.string.key_camera_living_view_load_video_label)
    }
}
