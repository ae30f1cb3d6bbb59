/*
 * Holds the views of one storage row, looked up once when the holder is built. Title rows and
 * partition rows share this holder, so any field whose id is missing from the inflated layout is
 * null. The adapter reads only tv_group_title on title rows and only the other fields on partition
 * rows.
 */
package com.briririo.smarthome.compaibox.adapter

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.compaibox.R

class AiBoxStorageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val root = itemView.findViewById<View>(R.id.container)
    val tv_group_title = itemView.findViewById<TextView>(R.id.tv_storage_group_title)
    val tv_partitions_title = itemView.findViewById<TextView>(R.id.tv_partitions_title)
    val tv_card_status = itemView.findViewById<TextView>(R.id.tv_card_status)
    val tv_usage = itemView.findViewById<TextView>(R.id.tv_usage)
    val progress = itemView.findViewById<ProgressBar>(R.id.progress)
    val tv_format = itemView.findViewById<TextView>(R.id.tv_format)
}
