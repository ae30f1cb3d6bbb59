/*
 * Backs a RecyclerView of hub Wi-Fi scan results. The adapter holds the caller's ArrayList and
 * changes it in place. setList either empties it or replaces its contents with a copy, then
 * redraws every row. Each bound row shows the SSID, an icon chosen from the signal value, and a
 * heading on row 0 only, whose text depends on type. A tap reports only the row index to
 * IItemClickListener, and callers can turn that index back into an item with getItem.
 */
package com.briririo.smarthome.compaegis.gateway.wificonfig

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.briririo.blemodule.model.HubGetWiFiListResp
import com.briririo.smarthome.compaegis.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class GatewayWifiListAdapter(
    private val context: Context,
    private val wifiList: ArrayList<HubGetWiFiListResp>,
    private val type: Int = 1,
    private val callBack: IItemClickListener,
) : RecyclerView.Adapter<GatewayWifiListAdapter.MyHolder>(), CoroutineScope by MainScope() {

    companion object {
        /**
         * These are values for type. Any value other than TAG_RECOMMEND, including
         * TAG_NOT_RECOMMEND, gets the "other list" heading.
         */
        const val TAG_RECOMMEND = 1
        const val TAG_NOT_RECOMMEND = 2
    }

    /**
     * Passing null empties the list. Any other argument replaces the contents.
     */
    fun setList(wifiList: ArrayList<HubGetWiFiListResp>?) {
        if (wifiList == null) {
            this.wifiList.clear()
            notifyDataSetChanged()
        } else {
            // toList takes a snapshot before sortWiFiList clears the backing list. Because of
            // this, passing the adapter's own list instance does not wipe it.
            sortWiFiList(wifiList.toList())
        }
    }

    /**
     * The index is bounds-checked: for a list of 3, both -1 and 3 return null instead of throwing.
     */
    fun getItem(position: Int): HubGetWiFiListResp? {
        if (wifiList.isEmpty() || position < 0 || position >= wifiList.size) {
            return null
        } else {
            return wifiList[position]
        }
    }

    /**
     * This keeps the incoming order unchanged and refreshes all rows, because it does not compute
     * per-item changes.
     */
    private fun sortWiFiList(cacheWiFiList: List<HubGetWiFiListResp>) {
        wifiList.clear()
        wifiList.addAll(cacheWiFiList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_gateway_wifi_list, parent, false)
        return MyHolder(itemView)
    }

    override fun getItemCount(): Int {
        return wifiList.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.tvSSid.text = wifiList[position].sSid
        // The signal value is mapped to an icon by range. For example, 10 gives the full icon, 30
        // gives the middle icon, and both 60 and 80 give the weak icon. A value outside 0..100
        // sets no image, so the recycled holder keeps the icon it showed before.
        val singal: Int = wifiList[position].signal
        if (singal in 0..25) {
            holder.imgSignal.setImageResource(R.mipmap.ic_setting_device_network_list_wifi)
        } else if (51 <= singal && singal <= 75) {
            holder.imgSignal.setImageResource(R.mipmap.ic_setting_device_network_list_wifi_weak)
        } else if (26 <= singal && singal <= 50) {
            holder.imgSignal.setImageResource(R.mipmap.ic_setting_device_network_list_wifi_middle)
        } else if (76 <= singal && singal <= 100) {
            holder.imgSignal.setImageResource(R.mipmap.ic_setting_device_network_list_wifi_weak)
        }
        // Only the first row shows the list heading
        if (position == 0) {
            holder.tvTitle.visibility = View.VISIBLE
            if (type == TAG_RECOMMEND) {
                holder.tvTitle.text =
                    context.getString(R.string.key_ipcSettings_wifi_list_recommend_list)
            } else {
                holder.tvTitle.text = context.getString(R.string.key_ipcSettings_wifi_list_other_list)
            }
        } else {
            holder.tvTitle.visibility = View.GONE
        }
        // The listener is replaced on every bind and captures the position at bind time.
        holder.llListItem.setOnClickListener {
            callBack.onItemClickListener(position)
        }
    }

    interface IItemClickListener {
        fun onItemClickListener(position: Int)
    }

    /**
     * The child views are looked up once, when each row is inflated, and are reused whenever the
     * holder is rebound.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvSSid: TextView = itemView.findViewById(R.id.tvSSID)
        val imgSignal: ImageView = itemView.findViewById(R.id.tvImgSignal)
        val llListItem: ConstraintLayout = itemView.findViewById(R.id.llRecommandWifiListItem)
        val tvTitle: TextView = itemView.findViewById(R.id.tvWifiListTitle)
    }
}
