/*
 * Data binding adapter that sets a LinearLayout's background from a boolean selected state through
 * the bindBackground attribute.
 */
package com.briririo.smarthome.compadddevice.calibrate

import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import com.briririo.smarthome.compadddevice.R

/**
 * 按选中状态设置选项背景
 */
@BindingAdapter("bindBackground")
fun LinearLayout.bindBackground(isSelect: Boolean) {
    if (isSelect) {
        setBackgroundResource(R.drawable.bg_common_button)
    } else {
        setBackgroundResource(R.drawable.bg_common_item)
    }
}
