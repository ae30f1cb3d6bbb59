/*
 * Shows scanned Wi-Fi networks in a RecyclerView, each row with its SSID and a signal-strength
 * icon, and reports row taps to the supplied OnItemClickListener. The adapter keeps the list
 * passed to its constructor. setList replaces that list's contents and refreshes every row, and
 * getItem lets a click handler map a position back to its entry.
 */
package com.briririo.smarthome.compadddevice.ble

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

class AddBleWifiListAdapter(
    private val wifiList:ArrayList<X1WiFiListResp>,
    private val callBack:OnItemClickListener
) : RecyclerView.Adapter<AddBleWifiListAdapter.MyHolder>() {

    /**
     * A null or empty input empties the list. Otherwise the entries are copied into the adapter's
     * own list, so later changes to the caller's list do not show until setList runs again.
     */
    fun setList(wifiList: ArrayList<X1WiFiListResp>?) {
        if (wifiList == null || wifiList.isEmpty()) {
            this.wifiList.clear()
            notifyDataSetChanged()
            return
        }
        this.wifiList.clear()
        this.wifiList.addAll(wifiList)
        notifyDataSetChanged()
    }

    fun getItem(position:Int):X1WiFiListResp?{
        // Returns null for an empty list or for a position past the last index, for example
        // position 3 when there are 3 entries.
        return if(wifiList.isNullOrEmpty() || position > (wifiList.size-1)){
            null
        }else{
            wifiList[position]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_wifi_list,parent,false))
    }

    override fun getItemCount(): Int {
        return wifiList.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.tvSSid.text = wifiList[position].sSid
        // The ranges overlap at their ends and the first match wins, so signal 50 shows the weak
        // icon and 75 the middle one; a value outside 0..100 matches no branch and sets no icon.
        when(wifiList[position].signal){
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
        // The position is captured when the row is bound and is passed to the listener together
        // with the row view.
        holder.rlWiFiItem.setOnClickListener {
            callBack.onItemClick(holder.rlWiFiItem,position)
        }
    }

    class MyHolder(itemView:View) : RecyclerView.ViewHolder(itemView){
        val tvSSid:TextView = itemView.findViewById(R.id.tvSSID)
        val imgSignal:ImageView = itemView.findViewById(R.id.ivWifiIcon)
        val rlWiFiItem:RelativeLayout = itemView.findViewById(R.id.rlWifiListItem)
    }
}
