/*
 * Caches the header row's title container and title text, found by id once when the holder is
 * built.
 */
package com.briririo.smarthome.compgallery.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.briririo.smarthome.compgallery.R

/**
 * A null view throws NullPointerException here.
 */
class ItemHeaderViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {

    var llGalleryTitle: LinearLayout = view!!.findViewById(R.id.llGalleryTitle)

    var tvTitle: TextView = view!!.findViewById(R.id.tvGalleryTitle)

}
