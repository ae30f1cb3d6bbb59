/*
 * Callback that passes the nullable failure reason, unchanged, to the activity's shared failure
 * tips UI.
 */
package com.briririo.smarthome.compliveview

internal class BaseLiveViewActivityTimeLineScrollStopFailureTips(
  activity: BaseLiveViewActivity
) : (Int?) -> Unit {
  private val activity: BaseLiveViewActivity = activity

  override fun invoke(reason: Int?) {
    activity.commonLivePlayBackFailureTipsUi(reason)
  }
}
