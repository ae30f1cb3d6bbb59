/*
 * Each timer tick cancels and clears the spot light timer, sets the switch status to 0, and
 * switches toolbar item 7 to the closed spot light icon.
 */
package com.briririo.smarthome.compliveview

import com.briririo.smarthome.common.RxTimerUtil

internal class BaseLiveViewActivitySpotLightSwitchStatusObserveTimer(
  activity: BaseLiveViewActivity
) : RxTimerUtil.IRxNext {
  private val activity: BaseLiveViewActivity = activity

  override fun doNext(number: Long) {
    activity.mSpotLightOpenTimer?.cancel()
    activity.mSpotLightOpenTimer = null
    // This edits the existing value object rather than assigning a new one, so observers of this
    // LiveData get no notification.
    activity.mLiveViewModel?.spotLightSwitchStatusLiveData?.value?.status = 0
    activity.morePopupView?.notifyItemIcon(
      id = 7,
      iconResourceId = R.drawable.ic_common_video_toolbar_spot_light_close_selector
    )
  }
}
