/*
 * Suspending siren effect that marks the siren button selected and plays its frame animation for
 * six seconds. It then shows the static icon for the current orientation and clears the selection.
 * It must run inside a coroutine, because delay suspends the caller. The button is looked up by id
 * at each step.
 */
package com.briririo.smarthome.compliveview

import android.content.res.Configuration
import android.graphics.drawable.AnimationDrawable
import android.widget.ImageButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SirenAlarmAnimationAction(private val activity: BaseLiveViewActivity) : (suspend (CoroutineScope) -> Unit) {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.findViewById<ImageButton>(R.id.ibtnCommonVideoToolBarPortraitSiren).isSelected = true
        activity.findViewById<ImageButton>(R.id.ibtnCommonVideoToolBarPortraitSiren).setImageResource(R.drawable.bg_common_video_toolbar_siren_anim_list)
        val animationDrawable = activity.findViewById<ImageButton>(R.id.ibtnCommonVideoToolBarPortraitSiren).drawable as? AnimationDrawable
        // The non-null assertion throws if the drawable is not an AnimationDrawable, so the
        // animation list resource must produce one.
        if (!animationDrawable?.isRunning!!) {
            animationDrawable?.start()
        }
        delay(6000)
        animationDrawable?.stop()
        // Orientation is read after the delay, so a rotation during the six seconds picks the icon
        // for the new orientation. For any other orientation value, the animation image stays.
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.findViewById<ImageButton>(R.id.ibtnCommonVideoToolBarPortraitSiren).setImageResource(R.drawable.ic_common_video_toolbar_siren_landspace_selector)
        } else if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.findViewById<ImageButton>(R.id.ibtnCommonVideoToolBarPortraitSiren).setImageResource(R.drawable.ic_common_video_toolbar_siren_portrait_selector)
        }
        activity.findViewById<ImageButton>(R.id.ibtnCommonVideoToolBarPortraitSiren).isSelected = false
    }

}
