/*
 * Chooses the LinearLayout background from a boolean data-binding attribute: true gives the button
 * drawable, false the item drawable.
 */
package com.briririo.smarthome.compsentry.fingerprint.bind

import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import com.briririo.smarthome.compsentry.R

@BindingAdapter("bindBackground")
fun LinearLayout.bindBackground(isSelect: Boolean) {
    if (isSelect) {
        setBackgroundResource(R.drawable.bg_common_button)
    } else {
        setBackgroundResource(R.drawable.bg_common_item)
    }
}
