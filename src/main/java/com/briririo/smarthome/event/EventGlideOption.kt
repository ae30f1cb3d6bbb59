/*
 * Builds new Glide request options with loading and broken-image placeholders. Disk caching covers
 * both the original data and the transformed images.
 */
package com.briririo.smarthome.event

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

internal object EventGlideOption : () -> RequestOptions {
    override fun invoke(): RequestOptions = RequestOptions().placeholder(R.mipmap.ic_playback_picture_loading)
        .error(R.mipmap.ic_playback_picture_broken).diskCacheStrategy(DiskCacheStrategy.ALL)
}
