/*
 * Holds shared state only; epDevicePw starts null until it is set.
 */
package com.briririo.p2p.tutk.audio

/**
 * Common base of the voice intercom controllers: holds the password of the endpoint device whose
 * intercom is open.
 */
abstract class BaseAudioController {
    var epDevicePw: String? = null
}
