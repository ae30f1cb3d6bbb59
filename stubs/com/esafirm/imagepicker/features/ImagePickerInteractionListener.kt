/* Stand-in for Android-Image-Picker's ImagePickerInteractionListener (not served): what ImagePickerFragment tells its host. */
package com.esafirm.imagepicker.features

import android.content.Intent
import com.esafirm.imagepicker.model.Image

interface ImagePickerInteractionListener {
    fun setTitle(title: String?)
    fun cancel()
    fun finishPickImages(result: Intent)
    fun selectionChanged(imageList: List<Image>?)
}
