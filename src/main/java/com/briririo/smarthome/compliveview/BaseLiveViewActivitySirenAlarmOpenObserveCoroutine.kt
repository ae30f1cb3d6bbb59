/*
 * Suspending callback that, once launched in a coroutine scope, waits five seconds and then
 * returns the siren controls to their idle state.
 */
package com.briririo.smarthome.compliveview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class BaseLiveViewActivitySirenAlarmOpenObserveCoroutine(activity: BaseLiveViewActivity) :
  suspend (CoroutineScope) -> Unit {
  private val activity: BaseLiveViewActivity = activity

  override suspend operator fun invoke(scope: CoroutineScope) {
    // Reset the siren state and controls after five seconds
    delay(5000)

    // Every access is null-safe, so a missing view model or popup skips that step.
    activity.mLiveViewModel?.sirenAlarmOpenLiveData?.value = null
    activity.sirenPopupView?.enableSeek(true)
    activity.sirenPopupView?.updateSirenStatus(0)
    activity.sirenPopupView?.updateSirenStatusDesc(0)
  }
}
