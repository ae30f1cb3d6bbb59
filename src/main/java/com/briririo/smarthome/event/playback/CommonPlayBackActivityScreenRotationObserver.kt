package com.briririo.smarthome.event.playback

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to systemScreenAutoRotationSwitchStatusObserve.
 */
class CommonPlayBackActivityScreenRotationObserver constructor(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        CommonPlayBackActivity::class.java,
        "systemScreenAutoRotationSwitchStatusObserve",
        "systemScreenAutoRotationSwitchStatusObserve(Z)V",
        0
    ), (Boolean) -> Unit {
    /**
     * The cast assumes the bound receiver is a CommonPlayBackActivity, which the constructor does
     * not check.
     */
    override fun invoke(obj: Boolean) {
        (receiver as CommonPlayBackActivity).systemScreenAutoRotationSwitchStatusObserve(obj)
    }
}
