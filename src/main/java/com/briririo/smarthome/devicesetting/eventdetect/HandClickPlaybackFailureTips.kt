package com.briririo.smarthome.devicesetting.eventdetect

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to commonLivePlayBackFailureTipsUi, passed as the live-view failure callback
 * from the click path.
 */
internal class HandClickPlaybackFailureTips(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    AreaEditActivity::class.java,
    "commonLivePlayBackFailureTipsUi",
    "commonLivePlayBackFailureTipsUi(Ljava/lang/Integer;)V",
    0
), (Int?) -> Unit {
    /**
     * Casts the stored receiver back, so it must be an AreaEditActivity.
     */
    override fun invoke(p1: Int?) {
        (this.receiver as AreaEditActivity).commonLivePlayBackFailureTipsUi(p1)
    }
}
