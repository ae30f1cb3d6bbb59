/*
 * Reacts to a doorbell snapshot animation: a finished run hands the bean to the activity, while a
 * cancelled run resets the preview and snapshot button itself.
 */
package com.briririo.smarthome.compliveview.doorbell

import android.animation.Animator
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView

import com.briririo.smarthome.compliveview.R
import com.briririo.smarthome.compliveview.data.SnapshotBean

import kotlinx.coroutines.launch

class SnapshotAnimatorListener(
    private val activity: DoorBellLiveViewActivity,
    private val bean: SnapshotBean
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        // The end step is launched as a coroutine, with the activity serving as the coroutine
        // scope.
        activity.launch {
            activity.snapshotAnimationEnd(bean)
        }
    }
    /**
     * Cancellation skips snapshotAnimationEnd, so the preview image is cleared and hidden and the
     * button is re-enabled here instead.
     */
    override fun onAnimationCancel(animation: Animator) {
        activity.findViewById<ImageView>(R.id.ivDoorbellVideoRenderSnapshot).apply {
            setImageBitmap(null)
            visibility = View.GONE
        }
        activity.findViewById<ImageButton>(R.id.ibtDoorBellVideoToolBarPortraitSnapshot).isClickable = true
    }
    override fun onAnimationStart(animation: Animator) {}
}
