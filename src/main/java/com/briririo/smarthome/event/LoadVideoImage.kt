/*
 * Loads an event thumbnail into an image view with Glide and the fragment's options. Building the
 * URL throws on a malformed string.
 */
package com.briririo.smarthome.event

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide

import java.net.URL

internal fun loadVideoImage(
    context: Context,
    url: String,
    efn: EventFragmentNew,
    imageView: ImageView
) {
    Glide.with(context).load(EventImageUrl(URL(url).toString()))
        .apply(efn.glideOption).into(imageView)
}
