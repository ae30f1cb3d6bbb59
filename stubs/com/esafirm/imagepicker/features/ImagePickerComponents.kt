/*
 * Stand-in for Android-Image-Picker's components (com.esafirm.imagepicker, not served): the parts an app may
 * replace, held app-wide. Until an app sets its own, images load with DefaultImageLoader.
 */
package com.esafirm.imagepicker.features

import com.esafirm.imagepicker.features.imageloader.DefaultImageLoader
import com.esafirm.imagepicker.features.imageloader.ImageLoader

/**
 * The library's interface also has appContext, imageFileLoader and cameraModule; here only
 * imageLoader.
 */
interface ImagePickerComponents {
    val imageLoader: ImageLoader
}

object ImagePickerComponentsHolder {
    private var internalComponents: ImagePickerComponents? = null
    private val defaultImageLoader = DefaultImageLoader()

    val imageLoader: ImageLoader
        get() = internalComponents?.imageLoader ?: defaultImageLoader

    fun setInternalComponent(components: ImagePickerComponents) {
        internalComponents = components
    }
}
