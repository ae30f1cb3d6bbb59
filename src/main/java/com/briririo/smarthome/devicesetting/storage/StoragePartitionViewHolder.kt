/*
 * Looks up the two text views of a partition row once and exposes the row itself as a CardView, so
 * the adapter can set the texts and the card background.
 */
package com.briririo.smarthome.devicesetting.storage

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.devicesetting.R

class StoragePartitionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvPartition: TextView = itemView.findViewById(R.id.tvPartition)
    val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
    /**
     * Throws ClassCastException if the item layout root is not a CardView.
     */
    val rootView: CardView = itemView as CardView
}
