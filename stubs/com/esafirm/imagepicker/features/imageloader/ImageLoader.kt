/* Stand-in for Android-Image-Picker's image loading (com.esafirm.imagepicker, not served): how thumbnails load. */
package com.esafirm.imagepicker.features.imageloader

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.esafirm.imagepicker.model.Image

enum class ImageType { FOLDER, GALLERY }

interface ImageLoader {
    fun loadImage(image: Image, imageView: ImageView, imageType: ImageType)
}

/** Loads the image (or a video's frame) from its file path with Glide. */
class DefaultImageLoader : ImageLoader {
    override fun loadImage(image: Image, imageView: ImageView, imageType: ImageType) {
        Glide.with(imageView).load(image.path).into(imageView)
    }
}
