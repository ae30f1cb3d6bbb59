/*
 * Shows a family's devices as cards in a RecyclerView, each with a name, an icon loaded through
 * Fresco and an online/offline badge. The adapter owns its own list: setList replaces the contents
 * and redraws every row, and getItem lets the click handler look up the model by position.
 * onBindViewHolder picks which online flag to show, and refreshOnlineFlag turns that flag into the
 * badge text and icon.
 */
package com.briririo.smarthome.compfamily.devicelist

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.base.listener.OnItemClickListener
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.DeviceOnlineUtil
import com.briririo.smarthome.utils.IconUtil
import com.facebook.drawee.view.SimpleDraweeView

class FamilyDeviceListAdapter(
    private val context: Context,
    private val mOnItemClickListener: OnItemClickListener?
) : RecyclerView.Adapter<FamilyDeviceListAdapter.MyViewHolder>() {
    /**
     * Filled only by setList, which copies the given elements in, so later changes to the caller's
     * list do not reach the adapter.
     */
    private val dataList: MutableList<DeviceModel> = ArrayList()

    /**
     * Returns the internal list itself, not a copy, so edits made through it show on screen only
     * after a notify call.
     */
    fun getDataList(): MutableList<DeviceModel> {
        return dataList
    }

    /**
     * Clearing first means a null or empty list leaves the adapter empty; notifyDataSetChanged
     * then rebinds every visible row.
     */
    fun setList(list: MutableList<DeviceModel>?) {
        dataList.clear()
        if (list != null && list.isNotEmpty()) {
            dataList.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * Only the upper bound is checked: with 3 items, position 3 or more gives null.
     */
    fun getItem(position: Int): DeviceModel? {
        return if (dataList.isEmpty() || position > (dataList.size - 1)) {
            null
        } else {
            dataList[position]
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_family_device_list, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = dataList[position]
        holder.tvDeviceName.text = model.deviceName
        // Builds a "res" scheme URI whose path is the text form of the value returned by
        // IconUtil.getDeviceIcon for the model code.
        val uri =
            Uri.Builder().scheme("res")
                .path(IconUtil.getDeviceIcon(model.modelCode).toString()).build()
        holder.ivDeviceIcon.setImageURI(uri)
        // The listener is set again on each bind and reports the position captured at that bind.
        holder.flItemBg.setOnClickListener {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(holder.flItemBg, position)
            }
        }
        // Cameras pass their stored onlineFlag through as it is, so a null flag hides the badge.
        if (ModelCodeUtil.Camera.isCameraDevice(model?.modelCode)) {
            refreshOnlineFlag(model.onlineFlag, holder)
        } else {
            // For other devices the badge appears only when DeviceOnlineUtil.isDeviceOnlineShow
            // allows it.
            if (DeviceOnlineUtil.isDeviceOnlineShow(model)) {
                // Smart locks and keypads get 1 or 0 from their own online checks; every other
                // device uses its stored onlineFlag.
                val onLineFlag = if (ModelCodeUtil.Camera.isSmartLock(model.modelCode)) {
                    if (DeviceOnlineUtil.isSmartLockOnline(model)) {
                        1
                    } else {
                        0
                    }
                } else if (ModelCodeUtil.Camera.isKeyPadDevice(model.modelCode)) {
                    if (DeviceOnlineUtil.isKeyPadOnline(model)) {
                        1
                    } else {
                        0
                    }
                } else {
                    model.onlineFlag
                }
                refreshOnlineFlag(onLineFlag, holder)
            } else {
                // Holders are recycled, so both views must be hidden explicitly here or a row last
                // bound as online would keep its badge.
                holder.tvDeviceNameSub.visibility = View.GONE
                holder.ivOfflineTips.visibility = View.GONE
            }
        }
    }

    /**
     * Flag null hides both views, 0 shows offline text and icon, and 1 or 2 show online text and
     * icon; any other value changes nothing, so the row keeps what a previous bind set.
     */
    private fun refreshOnlineFlag(
        onLineFlag: Int?,
        holder: MyViewHolder
    ) {
        if (onLineFlag == null) {
            holder.tvDeviceNameSub.visibility = View.GONE
            holder.ivOfflineTips.visibility = View.GONE
        } else if (onLineFlag == 0) {
            holder.tvDeviceNameSub.visibility = View.VISIBLE
            holder.tvDeviceNameSub.text = context.getString(R.string.key_deviceList_offline)
            holder.ivOfflineTips.visibility = View.VISIBLE
            holder.ivOfflineTips.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_device_offline_tips
                )
            )
        } else if (onLineFlag == 1 || onLineFlag == 2) {
            holder.tvDeviceNameSub.visibility = View.VISIBLE
            holder.tvDeviceNameSub.text = context.getString(R.string.key_deviceList_online)
            holder.ivOfflineTips.visibility = View.VISIBLE
            holder.ivOfflineTips.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_device_online_tips
                )
            )
        }
    }

    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val tvDeviceName: TextView = view.findViewById(R.id.tvDeviceName)
        val tvDeviceNameSub: TextView = view.findViewById(R.id.tvDeviceSubDesc)
        val ivDeviceIcon: SimpleDraweeView = view.findViewById(R.id.ivDeviceIcon)
        /**
         * The layout element is a CardView, which extends FrameLayout, so it fits this field's
         * type.
         */
        val flItemBg: FrameLayout = view.findViewById<CardView>(R.id.flDeviceItemBg)
        val ivOfflineTips: ImageView = view.findViewById(R.id.ivOnlineTips)
    }
}
