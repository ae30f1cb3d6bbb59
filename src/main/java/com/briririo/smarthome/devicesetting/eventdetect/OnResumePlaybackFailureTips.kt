/*
 * Sends a live-view failure code, which may be null, to the activity's failure tips UI.
 */
package com.briririo.smarthome.devicesetting.eventdetect

internal class OnResumePlaybackFailureTips(private val receiver: Any) : (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        (this.receiver as AreaEditActivity).commonLivePlayBackFailureTipsUi(p1)
    }
}
