package com.briririo.smarthome.devicesetting.eventdetect

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Same bound failure reference as the click path, used when live view starts during data init.
 */
internal class InitDataPlaybackFailureTips(receiver: Any) : FunctionReferenceImpl(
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
