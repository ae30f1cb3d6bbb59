/*
 * Final keypad step: its button closes the hosting activity, and setup starts the binding image's
 * frame animation. The cast throws if the image view is missing or its drawable is not an
 * AnimationDrawable.
 */
package com.briririo.smarthome.compadddevice.keypad

import android.graphics.drawable.AnimationDrawable
import android.widget.Button
import android.widget.ImageView
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.R

class KeypadSetUnlockFragment : BaseFragment() {

    override fun layoutId() = R.layout.fragment_keypad_set_unlock

    override fun initData() {
        view?.findViewById<Button>(R.id.btnSetUnlock)?.let {
            setSafeOnClickListener(it) {
                activity?.finish()
            }
        }
        (
            view?.findViewById<ImageView>(R.id.ivBindingPic)?.drawable as AnimationDrawable
            ).start()
    }
}
