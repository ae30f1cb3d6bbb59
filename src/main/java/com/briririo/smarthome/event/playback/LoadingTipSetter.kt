/*
 * A function object that, when invoked, sets the render loading tip to the load-video string from
 * the activity's resources.
 */
package com.briririo.smarthome.event.playback

import android.widget.TextView
import com.briririo.smarthome.event.R

/**
 * 视频回放页面设置加载视频提示文本
 */
private class LoadingTipSetter(private val activity: CommonPlayBackActivity) : () -> Unit {
    override fun invoke() {
        activity.findViewById<TextView>(R.id.tvCommonVideoRenderLoadingTip).text =
            activity.getString(R.string.key_camera_living_view_load_video_label)
    }
}
