/*
 * Caches the name, description, default checkbox and play button of one reply voice row, found
 * once when the holder is built so that StationSirenAdapter's binding and click handling reuse
 * them.
 */
package com.briririo.smarthome.compaibox.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.compaibox.R

class StationSirenViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val tvSirenName: TextView = itemView.findViewById(R.id.tvSirenName)
    val tvSirenDes: TextView = itemView.findViewById(R.id.tvSirenDes)
    val checkbox: CheckBox = itemView.findViewById(R.id.checkbox)
    val btnPlay: ImageView = itemView.findViewById(R.id.btnPlay)
}
