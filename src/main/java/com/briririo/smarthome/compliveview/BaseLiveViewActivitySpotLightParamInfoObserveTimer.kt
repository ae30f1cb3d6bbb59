/*
 * Timer callback that, on each tick, cancels and drops the spot light timer, sets the switch
 * status to 0 and shows the closed spot light icon on toolbar item 7.
 */
package com.briririo.smarthome.compliveview

import com.briririo.smarthome.common.RxTimerUtil

internal class BaseLiveViewActivitySpotLightParamInfoObserveTimer(activity: BaseLiveViewActivity) :
  RxTimerUtil.IRxNext {
  private val activity: BaseLiveViewActivity = activity

  override fun doNext(number: Long) {
    activity.mSpotLightOpenTimer?.cancel()
    activity.mSpotLightOpenTimer = null
    // This changes a field of the current value in place without setting a new value, so LiveData
    // observers are not notified.
    activity.mLiveViewModel?.spotLightSwitchStatusLiveData?.value?.status = 0
    activity.morePopupView?.notifyItemIcon(
      id = 7,
      iconResourceId = R.drawable.ic_common_video_toolbar_spot_light_close_selector
    )
  }
}
