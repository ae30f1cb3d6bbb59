package com.briririo.smarthome.devicesetting.eventdetect

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound failure reference for the resume path, forwarding the nullable error code to the activity.
 */
internal class OnResumePlaybackFailureTips(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    AreaEditActivity::class.java,
    "commonLivePlayBackFailureTipsUi",
    "commonLivePlayBackFailureTipsUi(Ljava/lang/Integer;)V",
    0
), (Int?) -> Unit {
    /**
     * Receiver must be an AreaEditActivity or the cast throws.
     */
    override fun invoke(p1: Int?) {
        (this.receiver as AreaEditActivity).commonLivePlayBackFailureTipsUi(p1)
    }
}
