/*
 * Backs a RecyclerView of Wi-Fi networks: each row shows an SSID and a signal icon chosen by
 * strength, and a tap reports the row's position to the supplied OnItemClickListener. The list
 * passed to the constructor is the adapter's own storage. setList replaces its contents in place
 * and redraws every row, and getItem lets the listener turn a reported position back into an
 * entry.
 */
package com.briririo.smarthome.compadddevice.x1

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.briririo.blemodule.model.X1WiFiListResp
import com.briririo.smarthome.base.listener.OnItemClickListener
import com.briririo.smarthome.compadddevice.R

class X1WifiListAdapter(
    private val wifiList: ArrayList<X1WiFiListResp>,
    private val callBack: OnItemClickListener
) : RecyclerView.Adapter<X1WifiListAdapter.MyHolder>() {

    /**
     * A null or empty argument leaves the list empty. Otherwise the old entries are dropped and
     * the new ones are copied in, so later additions or removals on the caller's list do not reach
     * the adapter.
     */
    fun setList(wifiList: ArrayList<X1WiFiListResp>?) {
        if (wifiList.isNullOrEmpty()) {
            this.wifiList.clear()
            notifyDataSetChanged()
            return
        } else {
            this.wifiList.clear()
            this.wifiList.addAll(wifiList)
            notifyDataSetChanged()
        }
    }

    /**
     * Returns null for a position past the last index instead of throwing.
     */
    fun getItem(position: Int): X1WiFiListResp? {
        return if (wifiList.isNullOrEmpty() || position > wifiList.size - 1) {
            null
        } else {
            wifiList[position]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_wifi_list, parent, false)
        return MyHolder(view)
    }

    override fun getItemCount(): Int {
        return wifiList.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.tvSSid.text = wifiList[position].sSid
        val signal = wifiList[position].signal
        // The ranges share their end values and the first match wins, so a signal of 50 shows the
        // weak icon and 75 shows the middle one.
        when (signal) {
            in 0..50 -> {
                holder.imgSignal.setImageResource(R.mipmap.ic_setting_device_network_list_wifi_weak)
            }
            in 50..75 -> {
                holder.imgSignal.setImageResource(R.mipmap.ic_setting_device_network_list_wifi_middle)
            }
            in 75..100 -> {
                holder.imgSignal.setImageResource(R.mipmap.ic_setting_device_network_list_wifi)
            }
        }

        // The position is captured when the row is bound and is passed unchanged to the listener.
        holder.rlWiFiItem.setOnClickListener {
            callBack.onItemClick(holder.rlWiFiItem, position)
        }
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvSSid: TextView = itemView.findViewById(R.id.tvSSID)
        val imgSignal: ImageView = itemView.findViewById(R.id.ivWifiIcon)
        val rlWiFiItem: RelativeLayout = itemView.findViewById(R.id.rlWifiListItem)

    }
}
