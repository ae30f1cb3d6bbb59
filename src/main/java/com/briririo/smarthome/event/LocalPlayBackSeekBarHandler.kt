/*
 * Forwards each seek bar touch event to the fragment's local playback seek controller.
 */
package com.briririo.smarthome.event

import android.view.MotionEvent

internal class LocalPlayBackSeekBarHandler(private val efn: EventFragmentNew) : (MotionEvent) -> Unit {
    override fun invoke(event: MotionEvent) {
        efn.localPlayBackSeekBarController(event)
    }
}
