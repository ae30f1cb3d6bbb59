/*
 * Callable that resets local playback on the fragment. For detail playback it first clears the
 * pause state and hides the loading. It then always closes audio, reinitializes the local play
 * parameters and passes "local" to the optional callback.
 */
package com.briririo.smarthome.event

private class LocalPlayWayReset(private val detailPlayBack: Boolean, private val fragment: EventFragmentNew, private val block: ((String) -> Unit)?) : () -> Unit {
    override fun invoke() {
        if (detailPlayBack) {
            fragment.mCommonLocalPlayBackViewModel?.playPauseLiveData?.value = null
            fragment.dismissLocalPlayBackVideoLoading()
        }
        fragment.mCommonLocalPlayBackViewModel?.closeAudioPlay()
        fragment.localPlayParameterReInit()
        block?.invoke("local")
    }
}
