/*
 * Loads an avatar into a Fresco view from the server file base URL joined with a relative path.
 * Both methods ignore null or empty paths, build a progressive image request and swap in a new
 * controller. updatePhoto first evicts that URI from Fresco's memory cache, so a changed image at
 * the same path is fetched again.
 */
package com.briririo.smarthome.utils

import android.net.Uri
import android.text.TextUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder

object AvatarUtil {

    /**
     * Fresco加载头像，加载前先清除该地址的内存缓存
     */
    fun updatePhoto(imagePath: String?, headPhotoIV: SimpleDraweeView) {
        if (!TextUtils.isEmpty(imagePath)) {
            val uri = Uri.parse(LoginUtils.getServerFileBaseUrl() + imagePath)
            // Without this eviction Fresco would show the bitmap already cached for this URI.
            Fresco.getImagePipeline().evictFromMemoryCache(uri)
            val imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                .setProgressiveRenderingEnabled(true)
                .build()
            // Passing the view's current controller lets Fresco reuse it rather than allocate a
            // new one.
            val controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(headPhotoIV.controller)
                .build()
            headPhotoIV.controller = controller
        }
    }

    /**
     * Same as updatePhoto but keeps the memory cache, so an image already cached for the URI is
     * shown.
     */
    fun updatePhoto2(imagePath: String?, headPhotoIV: SimpleDraweeView) {
        if (!TextUtils.isEmpty(imagePath)) {
            val uri = Uri.parse(LoginUtils.getServerFileBaseUrl() + imagePath)
            val imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                .setProgressiveRenderingEnabled(true)
                .build()
            val controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(headPhotoIV.controller)
                .build()
            headPhotoIV.controller = controller
        }
    }
}
