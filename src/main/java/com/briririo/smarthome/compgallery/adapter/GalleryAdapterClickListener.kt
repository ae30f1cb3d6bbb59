/*
 * Callback contract for reporting a tap or long press on one gallery item together with its index.
 */
package com.briririo.smarthome.compgallery.adapter

import com.briririo.smarthome.utils.Gallery

interface GalleryAdapterClickListener {
    fun onItemClick(gallery: Gallery, index: Int)
    fun onItemLongClick(gallery: Gallery, index: Int)
}
