/*
 * Suspending callback that only logs, at info level, that the live stream stopped.
 */
package com.briririo.smarthome.compliveview

import com.vlog.ViseLog

internal class BaseLiveViewActivityStopLiveViewSubscribeCoroutine :
  suspend () -> Unit {
  override suspend operator fun invoke() {
    ViseLog.i("停止实时流成功")
  }
}
