/*
 * Hides the local playback loading indicator, closes audio, then reinitialises the local play
 * parameters, in that order.
 */
package com.briririo.smarthome.event

internal class EventQueryDismissAndReset(private val efn: EventFragmentNew) : () -> Unit {
    override fun invoke() {
        efn.dismissLocalPlayBackVideoLoading()
        efn.mCommonLocalPlayBackViewModel?.closeAudioPlay()
        efn.localPlayParameterReInit()
    }
}
