/*
 * Binds CommonDeviceModel entries into accessory cards for a RecyclerView, showing each device's
 * name, an icon chosen by its modelType and its online state. The activity pushes the whole list
 * through setCommonDeviceModelList, which redraws every item. It also registers a click callback
 * that receives the clicked adapter position, which the caller looks up in its own list with the
 * same order.
 */
package com.briririo.smarthome.devicesetting.accessory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.data.CommonDeviceModel
import com.briririo.smarthome.utils.IconUtil
import org.jetbrains.anko.sdk27.coroutines.onClick

class DeviceCorrelativeAccessoryAdapter(private val context: Context) :
    RecyclerView.Adapter<DeviceCorrelativeAccessoryAdapter.AccessoryViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 until a list is set.
     */
    private var commonDeviceModelList: List<CommonDeviceModel> = ArrayList()
    private var itemClickListener: ((Int) -> Unit)? = null

    fun setCommonDeviceModelList(list: List<CommonDeviceModel>) {
        // Keeps the caller's list object itself; notifyDataSetChanged then rebinds every row
        // rather than comparing old and new items.
        this.commonDeviceModelList = list
        notifyDataSetChanged()
    }

    fun setItemClickListener(block: (Int) -> Unit){
        this.itemClickListener = block
    }

    class AccessoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cvItem: CardView = itemView.findViewById(R.id.cvCarView)
        val ivDeviceOnLine: ImageView = itemView.findViewById(R.id.ivOnlineTips)
        val ivDeviceIcon: ImageView = itemView.findViewById(R.id.ivDeviceIcon)
        val tvDeviceName: TextView = itemView.findViewById(R.id.tvCardViewText)
        val tvDeviceOnLine: TextView = itemView.findViewById(R.id.tvSubCardViewText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccessoryViewHolder {
        return AccessoryViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_accessory_device,
                parent,
                false
            )
        )
    }


    override fun getItemCount(): Int {
        return commonDeviceModelList.size
    }

    override fun onBindViewHolder(holder: AccessoryViewHolder, position: Int) {
        val commonDeviceModel = commonDeviceModelList[position]
        holder.tvDeviceName.text = commonDeviceModel.deviceName
        val iconId = IconUtil.getDeviceIcon(commonDeviceModel.modelType, false)
        holder.ivDeviceIcon.setImageResource(iconId)
        // Only onlineFlag 1 reads as online; 0, -1 or any other value shows the offline text and
        // icon.
        if (commonDeviceModel.onlineFlag == 1) {
            holder.tvDeviceOnLine.setText(R.string.key_deviceList_online)
            holder.ivDeviceOnLine.setImageResource(R.mipmap.ic_devicelist_onine)
        } else {
            holder.tvDeviceOnLine.setText(R.string.key_deviceList_offline)
            holder.ivDeviceOnLine.setImageResource(R.mipmap.ic_devicelist_offline)
        }
        // A new listener is attached on each bind and captures the position from that bind; a
        // click does nothing when no callback has been registered.
        holder.cvItem.onClick {
            itemClickListener?.invoke(position)
        }
    }
}
