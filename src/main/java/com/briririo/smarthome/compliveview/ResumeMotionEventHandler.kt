/*
 * Touch handler for the live view. When the time-zone notice marks the stream as live and the
 * resolution list is open, it collapses the list back to the current-resolution label. It then
 * forwards the event to the landscape click controller in every case.
 */
package com.briririo.smarthome.compliveview

import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView

internal class ResumeMotionEventHandler(private val activity: BaseLiveViewActivity) : (MotionEvent) -> Unit {

    override fun invoke(event: MotionEvent) {
        if (null != activity.timeZoneNotifyBean && activity.timeZoneNotifyBean?.isLiveStream == true) {
            if (activity.findViewById<ScrollView>(R.id.llCommonVideoResolutionList).visibility == View.VISIBLE) {
                activity.findViewById<LinearLayout>(R.id.llCommonVideoRenderContainerCurrentResolution).visibility = View.VISIBLE
                activity.findViewById<ScrollView>(R.id.llCommonVideoResolutionList).visibility = View.GONE
            }
        }
        activity.landscapeScreenClickController(event)
    }
}
