/*
 * Callback that sets the render loading tip to the load-video label. It throws if the layout has
 * no view with that id.
 */
package com.briririo.smarthome.compliveview

import android.widget.TextView

internal class BaseLiveViewActivityTimeLineEventObserveLoadingTip(
  activity: BaseLiveViewActivity
) : () -> Unit {
  private val activity: BaseLiveViewActivity = activity

  override fun invoke() {
    activity.findViewById<TextView>(R.id.tvCommonVideoRenderLoadingTip).text = activity.getString(
      R.string.key_camera_living_view_load_video_label
    )
  }
}
