/* Stand-in for Android-Image-Picker's SquareFrameLayout (com.esafirm.imagepicker, not served): as tall as wide. */
package com.esafirm.imagepicker.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SquareFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
