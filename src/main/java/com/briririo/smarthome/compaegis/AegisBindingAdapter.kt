/*
 * Data-binding adapter that gives a LinearLayout the button background when bindBackground is true
 * and the item background otherwise.
 */
package com.briririo.smarthome.compaegis

import android.widget.LinearLayout

import androidx.databinding.BindingAdapter

@BindingAdapter("bindBackground")
fun LinearLayout.bindBackground(isSelect: Boolean) {
    if (isSelect) {
        setBackgroundResource(R.drawable.bg_common_button)
    } else {
        setBackgroundResource(R.drawable.bg_common_item)
    }
}
