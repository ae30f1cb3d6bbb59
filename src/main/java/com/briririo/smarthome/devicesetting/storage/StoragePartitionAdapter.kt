/*
 * Shows storage partitions as cards, each with an index label and a status line, and lets the user
 * pick one. The caller hands in the list through setAppStorageInfo, which replaces it and redraws
 * every row. The adapter keeps the caller's own list objects and writes their selected flag when a
 * card is clicked. A click first reports the partition to the registered listener, then moves the
 * selection to it and redraws so every card background matches its flag.
 */
package com.briririo.smarthome.devicesetting.storage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briririo.p2p.aibox.enums.ENUM_MEMORY_CARD_PARTITION_STATUS
import com.briririo.p2p.setting.bean.AppStorageInfo
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.devicesetting.R

class StoragePartitionAdapter : RecyclerView.Adapter<StoragePartitionViewHolder>() {
    /**
     * Held by reference, so selection changes made on click are visible to the caller and through
     * getAppStorageInfo.
     */
    private var mStoragePartitions: List<AppStorageInfo>? = null
    /**
     * Optional; with no listener a click still moves the selection.
     */
    private var mPartitionClickListener: OnStoragePartitionClickListener? = null

    /**
     * Swaps in the whole list and rebinds every row, with no per-item diffing.
     */
    fun setAppStorageInfo(storagePartitions: List<AppStorageInfo>) {
        mStoragePartitions = storagePartitions
        notifyDataSetChanged()
    }

    /**
     * Returns the same list object, including any selected flags set by clicks, or null before a
     * list has been set.
     */
    fun getAppStorageInfo(): List<AppStorageInfo>? {
        return mStoragePartitions
    }

    fun setStoragePartitionClickListener(partitionClickListener: OnStoragePartitionClickListener) {
        mPartitionClickListener = partitionClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoragePartitionViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself; the layout
        // root must be a CardView, since the view holder casts it.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_storage_partition, parent, false)
        return StoragePartitionViewHolder(view)
    }

    override fun onBindViewHolder(holder: StoragePartitionViewHolder, position: Int) {
        mStoragePartitions?.let {
            val partition = it[position]
            partition?.let { it ->
                holder.tvPartition.text =
                    String.format(
                        BaseApplication.mAppContext.getString(R.string.key_storage_parttition_index),
                        partition.storageIndex.toString()
                    )
                val status =
                    partition.status
                // Statuses are matched on each enum entry's status field; for example, a mounted
                // partition shows the default-storage text only when defaultStorage is true,
                // otherwise an empty string.
                if (status == ENUM_MEMORY_CARD_PARTITION_STATUS.MEMORY_CARD_PARTITION_STATUS_MOUNT_OK.status) {
                    holder.tvStatus.text =
                        if (partition.defaultStorage) BaseApplication.mAppContext.getString(R.string.key_stroage_partition_status) else ""
                    holder.tvStatus.setTextColor(
                        BaseApplication.mAppContext.getColor(
                            R.color.button_text_color
                        )
                    )
                } else if (status == ENUM_MEMORY_CARD_PARTITION_STATUS.MEMORY_CARD_PARTITION_STATUS_MOUNT_FAILED.status) {
                    // The mount-failed, format-error and abnormal cases differ only in text and
                    // share the highlighted colour.
                    holder.tvStatus.text =
                        BaseApplication.mAppContext.getString(R.string.key_storage_partition_mounted_failed)
                    holder.tvStatus.setTextColor(
                        BaseApplication.mAppContext.getColor(
                            R.color.actionSheet_itemText_color_highlighted
                        )
                    )
                } else if (status == ENUM_MEMORY_CARD_PARTITION_STATUS.MEMORY_CARD_PARTITION_STATUS_FMT_ERROR.status) {
                    holder.tvStatus.text =
                        BaseApplication.mAppContext.getString(R.string.key_storage_partition_format_error)
                    holder.tvStatus.setTextColor(
                        BaseApplication.mAppContext.getColor(
                            R.color.actionSheet_itemText_color_highlighted
                        )
                    )
                } else if (status == ENUM_MEMORY_CARD_PARTITION_STATUS.MEMORY_CARD_PARTITION_STATUS_ERROR.status) {
                    holder.tvStatus.text =
                        BaseApplication.mAppContext.getString(R.string.key_storage_partition_abnormal)
                    holder.tvStatus.setTextColor(
                        BaseApplication.mAppContext.getColor(
                            R.color.actionSheet_itemText_color_highlighted
                        )
                    )
                }
                // The background follows the selected flag on every bind, so a redraw is enough to
                // update it after a click.
                if (partition.selected) {
                    holder.rootView.setCardBackgroundColor(BaseApplication.mAppContext.getColor(R.color.viewCard_background_color_selected))
                } else {
                    holder.rootView.setCardBackgroundColor(BaseApplication.mAppContext.getColor(R.color.listItem_background_color))
                }
                // Only the clicked partition stays selected
                holder.rootView.setOnClickListener {
                    // Runs before the flags are reset, so during the callback the list still holds
                    // the previous selection.
                    mPartitionClickListener?.onStoragePartitionClick(partition, position)
                    mStoragePartitions?.let {
                        // Clears every partition, not just the one selected before, so at most the
                        // clicked one ends up selected.
                        for (storage in it) {
                            storage.selected = false
                        }
                    }
                    partition.selected = true
                    // A full redraw is needed because the card selected before can be anywhere in
                    // the list.
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // No rows until a list has been set.
        return if (mStoragePartitions == null) {
            0
        } else {
            mStoragePartitions!!.size
        }
    }
}
