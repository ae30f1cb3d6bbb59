/*
 * Forwards each Boolean it receives to systemScreenAutoRotationSwitchStatusObserve on receiver,
 * which must be a CommonPlayBackActivity or the cast throws.
 */
package com.briririo.smarthome.event.playback

/**
 * Bound reference to systemScreenAutoRotationSwitchStatusObserve.
 */
class CommonPlayBackActivityScreenRotationObserver constructor(private val receiver: Any) :
    (Boolean) -> Unit {
    override fun invoke(obj: Boolean) {
        (receiver as CommonPlayBackActivity).systemScreenAutoRotationSwitchStatusObserve(obj)
    }
}
