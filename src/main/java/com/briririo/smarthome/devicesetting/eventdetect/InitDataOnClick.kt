/*
 * Live-view callback that hides the video loading indicator on the UI thread. In the given scope
 * it then waits one second before asking for area rects.
 */
package com.briririo.smarthome.devicesetting.eventdetect

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

internal class InitDataOnClick(
    private val activity: AreaEditActivity,
    private val scope: CoroutineScope,
) : Lambda<Unit>(1), (Byte?) -> Unit {
    override fun invoke(p1: Byte?) {
        activity.runOnUiThread { activity.dismissVideoLoading() }
        scope.launch {
            delay(1000L)
            // Nothing is queried if mTUTKViewModel is null at that moment.
            activity.mTUTKViewModel?.qryAreaRects()
        }
    }
}
