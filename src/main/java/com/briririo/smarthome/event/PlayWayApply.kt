/*
 * Callable that applies a play way. In detail playback it hides the loading only while the default
 * render background is visible, then clears the pause state. It always closes audio before passing
 * playWay to the optional callback.
 */
package com.briririo.smarthome.event

import android.view.View

private class PlayWayApply(private val detailPlayBack: Boolean, private val efn: EventFragmentNew, private val block: ((String) -> Unit)?, private val playWay: String) : () -> Unit {
    override fun invoke() {
        if (detailPlayBack) {
            if (efn.view?.findViewById<View>(R.id.flCommonPlayBackVideoRenderContainerDefaultBg)!!.visibility == View.VISIBLE) {
                efn.dismissLocalPlayBackVideoLoading()
            }
            efn.mCommonLocalPlayBackViewModel?.playPauseLiveData?.value = null
        }
        efn.mCommonLocalPlayBackViewModel?.closeAudioPlay()
        block?.invoke(playWay)
    }
}
