/*
 * Image-picker loader that loads each image's path through Glide as a bitmap and draws it
 * greyscale into the view with a cross-fade. It ignores imageType, so every image type is drawn
 * the same way.
 */
package com.briririo.smarthome.comphome.feedback.picker

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.esafirm.imagepicker.features.imageloader.ImageLoader
import com.esafirm.imagepicker.features.imageloader.ImageType
import com.esafirm.imagepicker.model.Image
import jp.wasabeef.glide.transformations.GrayscaleTransformation

class GrayscaleImageLoader : ImageLoader {

    override fun loadImage(image: Image, imageView: ImageView, imageType: ImageType) {
        Glide.with(imageView)
            .asBitmap()
            .load(image.path)
            .transition(BitmapTransitionOptions.withCrossFade())
            .apply(REQUEST_OPTIONS)
            .into(imageView)
    }

    companion object {
        /**
         * A single RequestOptions with the greyscale transform, built once in the companion and
         * shared by every load.
         */
        private val REQUEST_OPTIONS = RequestOptions().transform(GrayscaleTransformation())
    }
}
