/*
 * Holds the three image views of layout_item_gallery, found once when the holder is built, so that
 * binding does not search the view tree again for every item.
 */
package com.briririo.smarthome.compgallery.adapter

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.briririo.smarthome.compgallery.R

class GalleryListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imageView: ImageView = itemView.findViewById(R.id.ivGalleryItem)
    val videoFlag: ImageView = itemView.findViewById(R.id.ivGalleryItemVideoFlag)
    val selectFlag: ImageView = itemView.findViewById(R.id.ivGallerySelected)
}
