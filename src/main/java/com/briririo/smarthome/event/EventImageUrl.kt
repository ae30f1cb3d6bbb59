/*
 * Gives Glide a cache key made of the URL before its first "?", so "img.jpg?t=1" and "img.jpg?t=2"
 * share one cached image.
 */
package com.briririo.smarthome.event

import com.bumptech.glide.load.model.GlideUrl

class EventImageUrl(private val imageUrl: String) : GlideUrl(imageUrl) {
    private fun getImageId(): String {
        return if (imageUrl.contains("?")) {
            Regex("\\?").split(imageUrl)[0]
        } else {
            imageUrl
        }
    }

    override fun getCacheKey() = getImageId()
}
