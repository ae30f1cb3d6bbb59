/*
 * Shows the video loading indicator and turns off low power before starting the live view.
 * Failures go to the tips UI and success reveals the edit bar.
 */
package com.briririo.smarthome.devicesetting.eventdetect

import kotlin.jvm.internal.Lambda

internal class HandClickStartLiveView(private val activity: AreaEditActivity) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        activity.showVideoLoading()
        activity.mLiveViewModel.setEnableLowPower(false)
        activity.mLiveViewModel.startLiveView(
            failureBlock = HandClickPlaybackFailureTips(activity),
            successBlock = HandClickShowEditBar(activity)
        )
    }
}
