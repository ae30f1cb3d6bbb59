/*
 * Waits one second, then queries area rects if mTUTKViewModel exists.
 */
package com.briririo.smarthome.devicesetting.eventdetect

import kotlinx.coroutines.delay

internal suspend fun refreshAreaRectsAfterDelay(activity: AreaEditActivity) {
    delay(1000L)
    activity.mTUTKViewModel?.qryAreaRects()
}
