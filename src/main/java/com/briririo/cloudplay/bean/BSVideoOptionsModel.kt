/*
 * Serializable bean holding one video entry's options: id, poster and video locations, a favorite
 * flag, display toggles and nested player options.
 */
package com.briririo.cloudplay.bean

import java.io.Serializable

class BSVideoOptionsModel : Serializable {
    var id: String? = null
    var isFavorite: Int = 0
    var poster: String? = null
    var video: String? = null
    var showDeleteButton: Boolean? = null
    var allowFavorite: Boolean? = null
    var showSnapshotButton: Boolean? = null
    var showToggleFullscreenButton: Boolean? = null
    var allowDownload: Boolean? = null
    var showCloseButton: Boolean? = null
    var kinesisVideoOptions: BSJsPlayerModel? = null
    var platform: String? = null

    /**
     * This gives Java callers a setIsFavorite name, since Kotlin names the property's own setter
     * setFavorite because the property starts with "is".
     */
    fun setIsFavorite(isFavorite: Int) {
        this.isFavorite = isFavorite
    }

    /**
     * Only id, isFavorite, poster and kinesisVideoOptions are printed.
     */
    override fun toString(): String {
        return "VideoOptionsModel{" +
                "id='" + id + '\''.toString() +
                ", isFavorite=" + isFavorite +
                ", poster='" + poster + '\''.toString() +
                ", kinesisVideoOptions=" + kinesisVideoOptions +
                '}'.toString()
    }
}
