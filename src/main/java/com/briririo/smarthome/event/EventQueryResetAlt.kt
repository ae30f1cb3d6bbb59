/*
 * Same steps as EventQueryReset: closes local audio, then reinitialises the local play parameters.
 */
package com.briririo.smarthome.event

internal class EventQueryResetAlt(private val efn: EventFragmentNew) : () -> Unit {
    override fun invoke() {
        efn.mCommonLocalPlayBackViewModel?.closeAudioPlay()
        efn.localPlayParameterReInit()
    }
}
