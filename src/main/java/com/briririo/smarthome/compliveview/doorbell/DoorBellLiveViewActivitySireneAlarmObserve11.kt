/*
 * Plays the siren button's frame animation for six seconds. It swaps in the animation list
 * drawable and starts it unless it is already running. After the delay it stops the animation and
 * restores the static siren icon.
 */
package com.briririo.smarthome.compliveview.doorbell

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageButton
import com.briririo.smarthome.compliveview.R
import kotlinx.coroutines.delay

/**
 *描述: 鸣笛动画
 */

suspend fun DoorBellLiveViewActivity.animateSirenButton(){
    findViewById<ImageButton>(R.id.ibtDoorBellVideoToolBarPortraitSiren).setImageDrawable(resources.getDrawable(R.drawable.bg_doorbell_video_toolbar_siren_anim_list))
    val horAnimationDrawable = findViewById<ImageButton>(R.id.ibtDoorBellVideoToolBarPortraitSiren).drawable as? AnimationDrawable
    if(!horAnimationDrawable?.isRunning!!){
        horAnimationDrawable?.start()
    }
    // If the coroutine is cancelled during this delay, the stop and the icon restore below are
    // skipped.
    delay(6000)
    horAnimationDrawable?.stop()
    findViewById<ImageButton>(R.id.ibtDoorBellVideoToolBarPortraitSiren).setImageDrawable(resources.getDrawable(R.mipmap.ic_sentry_siren_white))
}
