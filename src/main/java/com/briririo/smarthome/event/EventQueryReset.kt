/*
 * Closes local audio playback, then reinitialises the fragment's local play parameters.
 */
package com.briririo.smarthome.event

internal class EventQueryReset(private val efn: EventFragmentNew) : () -> Unit {
    override fun invoke() {
        efn.mCommonLocalPlayBackViewModel?.closeAudioPlay()
        efn.localPlayParameterReInit()
    }
}
