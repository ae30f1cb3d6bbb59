/*
 * Builds a new Glide RequestOptions on each call, with a loading placeholder, a broken-picture
 * error image, and disk caching of both the fetched data and the decoded resources.
 */
package com.briririo.smarthome.event.playback

import com.briririo.smarthome.event.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import kotlin.jvm.internal.Lambda

/**
 * Glide options for playback pictures.
 */
internal object CommonPlayBackActivityGlideOption : Lambda<RequestOptions>(0),
    () -> RequestOptions {
    override fun invoke(): RequestOptions {
        return RequestOptions().placeholder(R.mipmap.ic_playback_picture_loading)
            .error(R.mipmap.ic_playback_picture_broken)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
    }
}
