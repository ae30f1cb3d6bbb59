/*
 * Shows background images as grid items from a list of RandomImgBean and reports taps to a
 * registered listener. Glide loads each image from a download URL built from the bean's imgPath.
 * setImageList replaces the whole list and redraws every row. The listener is read at tap time, so
 * it may be set before or after the data arrives.
 */
package com.briririo.smarthome.compfamily.default_

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.data.family.RandomImgBean
import com.bumptech.glide.Glide

import org.jetbrains.anko.sdk27.coroutines.onClick

class SystemDefaultBgAdapter(private val context: Context) :
    RecyclerView.Adapter<SystemDefaultBgAdapter.SystemDefaultBgViewHolder>() {

    private var imageList: List<RandomImgBean> = mutableListOf()
    private var itemClickListener: ItemClickListener? = null

    /**
     * Keeps the passed list itself as the data source. Every bound position indexes into it.
     */
    fun setImageList(list: List<RandomImgBean>) {
        imageList = list
        @Suppress("NotifyDataSetChanged")
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SystemDefaultBgViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.layout_item_default_bg, parent, false)
        return SystemDefaultBgViewHolder(itemView)
    }

    override fun getItemCount(): Int = imageList.size

    override fun onBindViewHolder(holder: SystemDefaultBgViewHolder, position: Int) {
        val bean = imageList[position]
        Glide.with(context)
            .load("https://files.example/smart-frontend/api/file/download?filePath=${bean.imgPath}")
            .into(holder.imageView)
        // Each bind replaces the handler with one for the bean now shown, so recycled rows report
        // the correct item. With no listener set, taps do nothing.
        holder.imageView.onClick {
            itemClickListener?.onItemClick(bean)
        }
    }

    /**
     * Looks up the image view once per inflated row so binding does not search again.
     */
    class SystemDefaultBgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.ivDefaultBgItem)
    }

    interface ItemClickListener {
        fun onItemClick(randomImgBean: RandomImgBean)
    }

}
