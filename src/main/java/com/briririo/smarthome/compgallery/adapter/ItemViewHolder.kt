/*
 * Caches the item's main image and its two flag images, each looked up by id once per holder so
 * rebinding reuses them.
 */
package com.briririo.smarthome.compgallery.adapter

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.briririo.smarthome.compgallery.R

/**
 * A null rootView throws NullPointerException.
 */
class ItemViewHolder(var rootView: View?) : RecyclerView.ViewHolder(rootView!!) {

    var imageView: ImageView = rootView!!.findViewById(R.id.ivGalleryItem)

    var videoFlag: ImageView = rootView!!.findViewById(R.id.ivGalleryItemVideoFlag)

    var selectFlag: ImageView = rootView!!.findViewById(R.id.ivGallerySelected)

}
