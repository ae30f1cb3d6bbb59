/*
 * Shows a gallery list in a RecyclerView with selection support. Assigning galleryList or calling
 * addGallery refreshes every row. Leaving edit mode through setEditStatus clears all selections.
 * selectAll first recomputes isSelectAllStatus from the items, then flips every item and the flag
 * together. Binding loads each thumbnail, sets the badges and forwards taps and long presses to
 * the registered ClickListener.
 */
package com.briririo.smarthome.compgallery.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.briririo.smarthome.compgallery.R
import com.briririo.smarthome.utils.Gallery
import com.briririo.smarthome.utils.GlideUtil

class GalleryMonthListAdapter(private var context: Context, galleryList: ArrayList<Gallery>) : RecyclerView.Adapter<GalleryMonthListAdapter.GalleryMonthListViewHolder>() {
    private var isEditStatus = true

    var isSelectAllStatus = false
    /**
     * The custom setter runs only on reassignment, not for the constructor value. addGallery
     * changes the list in place, so it must call notify itself.
     */
    var galleryList: ArrayList<Gallery> = galleryList
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var clickListener: ClickListener? = null

    fun setEditStatus(isEditStatus: Boolean) {
        this.isEditStatus = isEditStatus
        // Leaving edit mode clears every selection
        if (!isEditStatus) {
            this.galleryList.forEach {
                it.isSelected = false
            }
        }
        notifyDataSetChanged()
    }

    fun addGallery(gallery: Gallery) {
        this.galleryList.add(gallery)
        notifyDataSetChanged()
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    /**
     * checkSelectAll reports true only when every item is selected. Every item is then set to the
     * opposite state and the flag flips. With 2 of 3 items selected, all 3 become selected and the
     * flag becomes true. With all selected, all are cleared and the flag becomes false. An empty
     * list counts as all selected, so only the flag flips, to false.
     */
    fun selectAll() {
        checkSelectAll()
        this.galleryList.forEach {
            it.isSelected = !isSelectAllStatus
        }
        isSelectAllStatus = !isSelectAllStatus
        notifyDataSetChanged()
    }

    /**
     * Stops at the first unselected item.
     */
    fun checkSelectAll() {
        for (gallery in this.galleryList) {
            if (!gallery.isSelected) {
                isSelectAllStatus = false
                return
            }
        }
        isSelectAllStatus = true
    }

    /**
     * The views are nullable, so binding uses safe calls, except for the preview image, which is
     * forced non-null when passed to loadImage.
     */
    class GalleryMonthListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var previewImage: ImageView? = itemView.findViewById(R.id.ivGalleryItem)
        var videoFlag: ImageView? = itemView.findViewById(R.id.ivGalleryItemVideoFlag)
        var selectImage: ImageView? = itemView.findViewById(R.id.ivGallerySelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryMonthListViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_gallery, parent, false)
        return GalleryMonthListViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return this.galleryList.size
    }

    override fun onBindViewHolder(holder: GalleryMonthListViewHolder, position: Int) {
        val gallery = this.galleryList[position]
        val uri = gallery.uri
        // The path is used only when the uri is null, and it is passed on as is.
        if (uri != null) {
            GlideUtil.loadImage(context, uri, R.mipmap.ic_playback_picture_broken, holder.previewImage!!, true)
        } else {
            GlideUtil.loadImage(context, gallery.path, R.mipmap.ic_playback_picture_broken, holder.previewImage!!, true)
        }
        // The click reports the position captured at bind time. Every list change rebinds all
        // rows, which keeps that position current.
        holder.previewImage?.setOnClickListener {
            clickListener?.onItemClick(gallery, position)
        }

        holder.previewImage?.setOnLongClickListener {
            clickListener?.onItemLongClick(gallery)
            // Returning true consumes the long press, so no click fires afterwards.
            true
        }

        if (gallery.type == Gallery.FileType.video) {
            holder.videoFlag?.visibility = View.VISIBLE
        } else {
            holder.videoFlag?.visibility = View.GONE
        }

        if (gallery.isSelected) {
            holder.selectImage?.visibility = View.VISIBLE
        } else {
            holder.selectImage?.visibility = View.GONE
        }

    }

    /**
     * A caller that omits position in onItemClick gets 0. A long press reports only the item.
     */
    interface ClickListener {
        fun onItemClick(gallery: Gallery, position: Int = 0)
        fun onItemLongClick(gallery: Gallery)
    }
}
