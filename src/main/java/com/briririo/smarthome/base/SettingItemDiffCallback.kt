/*
 * Tells DiffUtil how to compare two lists of setting items: rows match by their feature field, and
 * a matched row is unchanged when the models are equal.
 */
package com.briririo.smarthome.base

import androidx.recyclerview.widget.DiffUtil
import com.briririo.smarthome.base.settingitem.DeviceSettingItemUIModel

/**
 * 设置列表 DiffUtil 回调
 */
class SettingItemDiffCallback(
    private val oldData: List<DeviceSettingItemUIModel>,
    private val newData: ArrayList<DeviceSettingItemUIModel>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldData.size

    override fun getNewListSize(): Int = newData.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Items sharing a feature value are treated as the same row, possibly moved.
        return newData[newItemPosition].feature == oldData[oldItemPosition].feature
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItemModel = newData[newItemPosition]
        val oldItemModel = oldData[oldItemPosition]
        // When this is false for a matched pair, DiffUtil reports that row as changed.
        return newItemModel == oldItemModel
    }

}
