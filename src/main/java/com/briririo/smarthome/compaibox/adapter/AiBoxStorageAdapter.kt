/*
 * Shows a device's memory card partitions as a RecyclerView list that mixes group header rows and
 * partition rows. Entries whose card type matches MEMORY_CARD_TYPE_NONE inflate the title layout
 * and show a heading chosen by their flag. All other entries inflate the partition layout, which
 * shows status, usage, index and a usage bar. Taps on partition rows go to the registered
 * ItemClickListener, and setData swaps the whole list and rebinds every row.
 */
package com.briririo.smarthome.compaibox.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briririo.p2p.aibox.bean.MEMORY_CARD_INFO
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.compaibox.R
import com.briririo.smarthome.compaibox.entity.ENUM_MEMORY_CARD_PARTITION_STATUS
import com.briririo.smarthome.compaibox.entity.ENUM_MEMORY_CARD_TYPE
import com.briririo.utils.decimalFormat

class AiBoxStorageAdapter(memoryCardInfoList: List<MEMORY_CARD_INFO>?) : RecyclerView.Adapter<AiBoxStorageViewHolder>() {

    /**
     * Entries in display order, indexed directly by position; null gives an empty list.
     */
    private var mMemoryCardInfoList: List<MEMORY_CARD_INFO>? = null
    /**
     * Optional; while it is unset, taps on partition rows do nothing.
     */
    private var itemClickListener: ItemClickListener? = null
    fun setItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    fun setData(memoryCardInfoList: List<MEMORY_CARD_INFO>?) {
        this.mMemoryCardInfoList = memoryCardInfoList
        // Let the recycler view know the data has changed
        notifyDataSetChanged()
    }

    init {
        mMemoryCardInfoList = memoryCardInfoList
    }

    /**
     * Returns the entry's card type value as an Int, or 0 when the list, type or value is null;
     * onCreateViewHolder and onBindViewHolder both branch on it.
     */
    override fun getItemViewType(position: Int): Int {
        val memoryCardInfo: MEMORY_CARD_INFO? = mMemoryCardInfoList?.get(position)
        return memoryCardInfo?.type?.value?.toInt() ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiBoxStorageViewHolder {
        if (viewType == ENUM_MEMORY_CARD_TYPE.MEMORY_CARD_TYPE_NONE.value) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.aibox_storage_list_item_title, parent, false)
            return AiBoxStorageViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.aibox_storage_list_item, parent, false)
            return AiBoxStorageViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: AiBoxStorageViewHolder, position: Int) {
        mMemoryCardInfoList?.let {
            val memoryCardInfo = it.get(position)
            if (getItemViewType(position) == ENUM_MEMORY_CARD_TYPE.MEMORY_CARD_TYPE_NONE.value) {
                // Flag 0 selects the other-partitions heading and flag 1 the default-storage
                // heading; any other flag leaves the recycled title text unchanged.
                when(memoryCardInfo.flag.value) {
                    0.toShort() -> {
                        holder.tv_group_title.text = BaseApplication.mAppContext.getString(R.string.key_other_storage_partition)
                    }
                    1.toShort() -> {
                        holder.tv_group_title.text = BaseApplication.mAppContext.getString(R.string.key_default_storage)
                    }

                }
            } else {
                // Listeners are reattached on every bind, so a recycled holder reports the entry
                // it now shows and not an earlier one.
                holder.root.setOnClickListener {
                    itemClickListener?.setDefault(memoryCardInfo)
                }

                holder.tv_format.setOnClickListener {
                    itemClickListener?.format(memoryCardInfo)
                }
                // Status codes not listed here clear the label to an empty string.
                holder.tv_card_status.text = when(memoryCardInfo.status.value.toInt()) {
                    ENUM_MEMORY_CARD_PARTITION_STATUS.MEMORY_CARD_PARTITION_STATUS_MOUNT_OK.status -> { BaseApplication.mAppContext.getString(R.string.key_storage_partition_mounted_successfully) }
                    ENUM_MEMORY_CARD_PARTITION_STATUS.MEMORY_CARD_PARTITION_STATUS_MOUNT_FAILED.status -> { BaseApplication.mAppContext.getString(R.string.key_storage_partition_mounted_failed)}
                    ENUM_MEMORY_CARD_PARTITION_STATUS.MEMORY_CARD_PARTITION_STATUS_ERROR.status -> { BaseApplication.mAppContext.getString(R.string.key_storage_partition_abnormal) }
                    ENUM_MEMORY_CARD_PARTITION_STATUS.MEMORY_CARD_PARTITION_STATUS_FMT_ERROR.status -> { BaseApplication.mAppContext.getString(R.string.key_storage_partition_format_error) }
                    else -> "" }

                // Free space is shown first, then total, each divided by 1024 before
                // decimalFormat; free 2048 and total 8192 become 2 and 8.
                holder.tv_usage.text = decimalFormat((memoryCardInfo.free.value / 1024.00)) + "GB / " + decimalFormat(memoryCardInfo.total.value / 1024.00) + "GB"
                holder.tv_partitions_title.text = String.format(BaseApplication.mAppContext.getString(R.string.key_storage_parttition_index), memoryCardInfo.index.value.toString())
                // The bar shows used space as a truncated whole percentage: total 8192 and free
                // 2048 give 6144 / 8192.0 * 100 = 75. A total of zero or less skips the division
                // and shows 0.
                if (memoryCardInfo.total.value > 0) {
                    holder.progress.progress =
                        (((memoryCardInfo.total.value - memoryCardInfo.free.value) / memoryCardInfo.total.value.toFloat() * 100).toInt())
                } else {
                    holder.progress.progress =
                        0
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mMemoryCardInfoList?.size ?: 0
    }

}
