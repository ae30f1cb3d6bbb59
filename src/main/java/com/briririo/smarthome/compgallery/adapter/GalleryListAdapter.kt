/*
 * Shows a flat grid of gallery items in a RecyclerView and tracks which of them are selected.
 * Callers replace or shrink the backing list through the data methods. Each of those methods ends
 * with a full notifyDataSetChanged, so every visible row is rebound. Binding loads the thumbnail,
 * shows or hides the video and selection badges, and sends taps and long presses to clickListener.
 */
package com.briririo.smarthome.compgallery.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briririo.smarthome.compgallery.R
import com.briririo.smarthome.utils.Gallery
import com.briririo.smarthome.utils.GlideUtil

class GalleryListAdapter(private val mContext: Context) :
    RecyclerView.Adapter<GalleryListViewHolder>() {
    /**
     * Only selectAll and disSelectAll write this flag. Toggling single items' isSelected elsewhere
     * leaves it unchanged.
     */
    var mSelectAll: Boolean = false
    private var mGalleryList: ArrayList<Gallery> = arrayListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun addNewData(galleryList: ArrayList<Gallery>) {
        // The adapter keeps the caller's list object itself rather than a copy. The removal and
        // clear methods below therefore change that caller's list as well.
        this.mGalleryList = galleryList
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeData(gallery: Gallery) {
        // ArrayList.remove drops only the first element equal to gallery, and does nothing if
        // there is none.
        mGalleryList.remove(gallery)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeData(galleryList: ArrayList<Gallery>) {
        // removeAll drops every element equal to any entry of galleryList, including duplicates.
        mGalleryList.removeAll(galleryList)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearAllData() {
        mGalleryList.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun disSelectAll() {
        mGalleryList.forEach {
            it.isSelected = false
        }
        mSelectAll = false
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectAll() {
        mGalleryList.forEach {
            it.isSelected = true
        }
        mSelectAll = true
        notifyDataSetChanged()
    }

    /**
     * Builds a new list of the selected items in adapter order. It is empty when nothing is
     * selected.
     */
    fun getSelectedItem(): ArrayList<Gallery> {
        val list: ArrayList<Gallery> = arrayListOf()
        mGalleryList.forEach {
            if (it.isSelected) {
                list.add(it)
            }
        }
        return list
    }

    var clickListener: GalleryAdapterClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryListViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_gallery, parent, false)
        return GalleryListViewHolder(itemView)
    }

    override fun onBindViewHolder(itemHolder: GalleryListViewHolder, position: Int) {
        val gallery = mGalleryList[position]
        val uri = gallery.uri
        val path = gallery.path

        // A uri wins over a path. If both are null, no load is made and a recycled view keeps its
        // previous image.
        if (uri != null) {
            GlideUtil.loadImage(mContext, uri, R.mipmap.ic_playback_picture_broken, itemHolder.imageView, true)
        } else if (path != null) {
            GlideUtil.loadImage(mContext, path, R.mipmap.ic_playback_picture_broken, itemHolder.imageView, true)
        }

        // Listeners are set again on every bind, so a recycled view reports the item it now shows.
        // Each data change rebinds all rows, which refreshes the captured position.
        itemHolder.imageView.setOnClickListener {
            clickListener?.onItemClick(gallery, position)
        }

        itemHolder.imageView.setOnLongClickListener {
            clickListener?.onItemLongClick(gallery, position)
            // Returning true consumes the long press, so no click follows it.
            true
        }

        // Both branches set the visibility because holders are recycled and may carry the previous
        // item's state.
        if (gallery.type == Gallery.FileType.video) {
            itemHolder.videoFlag.visibility = View.VISIBLE
        } else {
            itemHolder.videoFlag.visibility = View.GONE
        }

        if (gallery.isSelected) {
            itemHolder.selectFlag.visibility = View.VISIBLE
        } else {
            itemHolder.selectFlag.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return mGalleryList.size
    }
}
