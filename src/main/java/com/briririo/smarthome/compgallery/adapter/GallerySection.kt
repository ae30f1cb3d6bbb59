/*
 * Provides one titled section for a sectioned RecyclerView adapter: a header row plus item rows
 * taken from galleryList. mMaxShowItemCount can cap how many items are shown. Item binding loads
 * the thumbnail and badges. Item taps, long presses and header taps go to the ClickListener,
 * passing this section so the receiver knows which group was touched.
 */
package com.briririo.smarthome.compgallery.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.briririo.smarthome.compgallery.R
import com.briririo.smarthome.utils.Gallery
import com.briririo.smarthome.utils.GlideUtil

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * The title and galleryList are public so that listeners can read them from the section they
 * receive.
 */
class GallerySection(
    sectionParameters: SectionParameters,
    private val context: Context,
    val title: String,
    val galleryList: ArrayList<Gallery>
) : Section(sectionParameters) {

    interface ClickListener {
        fun onItemClick(gallery: Gallery, gallerySection: GallerySection, index: Int)

        fun onItemLongClick(gallery: Gallery, gallerySection: GallerySection, index: Int)

        fun onTitleClick(gallerySection: GallerySection)
    }

    private var clickListener: ClickListener? = null

    // Caps the number of shown items; null shows the whole list
    var mMaxShowItemCount: Int? = null

    fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }

    override fun getContentItemsTotal(): Int {
        // With no cap, the whole list is shown.
        val max = mMaxShowItemCount ?: return galleryList.size

        // With a cap of 6, a 10-item list shows 6 items, and a 4-item list shows 4.
        return max.coerceAtMost(galleryList.size)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ItemViewHolder(view)
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return ItemHeaderViewHolder(view)
    }

    /**
     * The index counts from the start of this section. Because the item total never exceeds
     * galleryList.size, galleryList[index] stays in range.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, index: Int) {
        holder as ItemViewHolder

        val gallery = galleryList[index]
        val uri = gallery.uri
        val path = gallery.path

        // Unlike the other adapters, this call passes no fifth argument to loadImage. If both uri
        // and path are null, nothing is loaded.
        if (uri != null) {
            GlideUtil.loadImage(context, uri, R.mipmap.ic_playback_picture_broken, holder.imageView)
        } else if (path != null) {
            GlideUtil.loadImage(context, path, R.mipmap.ic_playback_picture_broken, holder.imageView)
        }

        holder.imageView.setOnClickListener {
            clickListener?.onItemClick(gallery, this, index)
        }

        holder.imageView.setOnLongClickListener {
            clickListener?.onItemLongClick(gallery, this, index)
            true
        }

        if (gallery.type == Gallery.FileType.video) {
            holder.videoFlag.visibility = View.VISIBLE
        } else {
            holder.videoFlag.visibility = View.GONE
        }

        if (gallery.isSelected) {
            holder.selectFlag.visibility = View.VISIBLE
        } else {
            holder.selectFlag.visibility = View.GONE
        }
    }

    /**
     * The title text and its container both report onTitleClick, so a tap on either reaches the
     * listener with this section.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        holder as ItemHeaderViewHolder

        holder.tvTitle.text = title

        holder.tvTitle.setOnClickListener {
            clickListener?.onTitleClick(this)
        }

        holder.llGalleryTitle.setOnClickListener {
            clickListener?.onTitleClick(this)
        }
    }
}
