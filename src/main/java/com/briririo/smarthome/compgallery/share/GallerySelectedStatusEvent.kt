/*
 * Holds one flag, mInEditStatus, as an immutable value with data-class equality.
 */
package com.briririo.smarthome.compgallery.share

data class GallerySelectedStatusEvent(
    val mInEditStatus:Boolean
)
