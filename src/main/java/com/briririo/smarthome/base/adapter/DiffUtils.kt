/*
 * One shared instance, made lazily on the first getInstance, holds the item callbacks handed to
 * the list adapters.
 */
package com.briririo.smarthome.base.adapter

import androidx.recyclerview.widget.DiffUtil
import com.briririo.blemodule.model.X1WiFiListResp

/**
 * The DiffUtil callbacks the lists share, so a refreshed list only redraws the rows that changed.
 */
class DiffUtils private constructor() {

    /** Wi-Fi networks a device found: one network per SSID. */
    val wiFiListItemCallback: DiffUtil.ItemCallback<X1WiFiListResp> =
        object : DiffUtil.ItemCallback<X1WiFiListResp>() {
            // Rows match by SSID, so a network whose signal changes is updated in place rather
            // than removed and re-added; two entries with the same SSID count as one row.
            override fun areItemsTheSame(oldItem: X1WiFiListResp, newItem: X1WiFiListResp): Boolean =
                oldItem.sSid == newItem.sSid

            // Only these five fields decide whether a matched row is redrawn.
            override fun areContentsTheSame(oldItem: X1WiFiListResp, newItem: X1WiFiListResp): Boolean =
                oldItem.sSid == newItem.sSid && oldItem.mode == newItem.mode &&
                    oldItem.encType == newItem.encType && oldItem.signal == newItem.signal &&
                    oldItem.connectStatus == newItem.connectStatus
        }

    companion object {
        private val INSTANCE by lazy { DiffUtils() }

        @JvmStatic
        fun getInstance(): DiffUtils = INSTANCE
    }
}
