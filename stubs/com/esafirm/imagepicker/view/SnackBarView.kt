/*
 * Stand-in for Android-Image-Picker's SnackBarView (com.esafirm.imagepicker, not served): the bar under the
 * picker's grid; the app's layout gives its content.
 */
package com.esafirm.imagepicker.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class SnackBarView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs)
