/* Stand-in for Anko Commons (not served): the helper functions beside the properties of the same names. */
package org.jetbrains.anko

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat

fun TextView.setTextColorResource(colorId: Int) = setTextColor(ContextCompat.getColor(context, colorId))

fun ViewGroup.MarginLayoutParams.setMargin(value: Int) = setMargins(value, value, value, value)
