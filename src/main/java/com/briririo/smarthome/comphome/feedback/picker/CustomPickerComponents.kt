/*
 * Supplies the image loader the picker uses for thumbnails. The choice is fixed once, when the
 * object is built, so switching loaders needs a new instance.
 */
package com.briririo.smarthome.comphome.feedback.picker

import android.content.Context
import com.esafirm.imagepicker.features.ImagePickerComponents
import com.esafirm.imagepicker.features.imageloader.DefaultImageLoader
import com.esafirm.imagepicker.features.imageloader.ImageLoader

/**
 * The image picker's replaceable parts for feedback attachments: thumbnails load in grayscale when
 * useCustomImageLoader is set, otherwise with the picker's own loader.
 */
class CustomPickerComponents(
    context: Context,
    private val useCustomImageLoader: Boolean
) : ImagePickerComponents {
    override val imageLoader: ImageLoader =
        if (useCustomImageLoader) GrayscaleImageLoader() else DefaultImageLoader()
}
