/* Stand-in for Android-Image-Picker's ConfigUtils (com.esafirm.imagepicker, not served). */
package com.esafirm.imagepicker.helper

import android.content.Context
import com.esafirm.imagepicker.features.ImagePickerConfig

object ConfigUtils {
    /** The config's done text, else the platform's "OK". */
    fun getDoneButtonText(context: Context, config: ImagePickerConfig): String =
        config.doneButtonText ?: context.getString(android.R.string.ok)
}
