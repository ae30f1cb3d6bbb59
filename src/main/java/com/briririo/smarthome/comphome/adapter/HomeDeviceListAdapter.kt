/*
 * RecyclerView adapter that renders DeviceModel entries as MyCardView tiles of a fixed, computed
 * height. Each tile shows the device name, model icon, battery and an online or offline caption.
 * setList refills the backing list in place and redraws everything. Online status is decided per
 * device family: smart locks and keypads use their own DeviceOnlineUtil checks, and other devices
 * use onlineFlag. Taps go to the optional listener with the bound position.
 */
package com.briririo.smarthome.comphome.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.comphome.listener.OnItemClickListener
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.DeviceOnlineUtil
import com.briririo.smarthome.utils.IconUtil

class HomeDeviceListAdapter(
    private val context: Context,
    private val dataList: ArrayList<DeviceModel>,
    private val mOnItemClickListener: OnItemClickListener?
) : RecyclerView.Adapter<HomeDeviceListAdapter.MyViewHolder>() {
    /**
     * 列表 item 宽和高的比例
     */
    private val itemAspectRatio = 1.5f
    /**
     * Assumes two columns with three dp_20 gaps across the screen width. For example, width 1080
     * px and a 30 px gap give (1080 - 90) / 2 / 1.5 = 330 px of height. The value is computed
     * once, at construction.
     */
    private var itemHeight = (BaseApplication.sScreenWidth - context.resources.getDimension(R.dimen.dp_20) * 3) / 2f / itemAspectRatio

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<DeviceModel>?) {
        // The list passed to the constructor is cleared and refilled, so the caller's ArrayList
        // changes too. Null or empty input leaves it empty.
        dataList.clear()
        if (!list.isNullOrEmpty()) {
            dataList.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun getItem(position: Int): DeviceModel? {
        // A position at or beyond the size returns null rather than throwing.
        if (position >= dataList.size) {
            return null
        }
        return dataList[position]
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_device_list, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {


        // Each bind overwrites the inflated item's height with itemHeight; the width stays as the
        // layout sets it.
        val layoutParams = holder.view.layoutParams
        layoutParams.height = itemHeight.toInt()
        holder.view.layoutParams = layoutParams

        val deviceModel = dataList[position]
        holder.cvHomeDeviceList.setText(deviceModel.deviceName ?: "")
        holder.cvHomeDeviceList.setTextDrawableTop(
            IconUtil.getDeviceIcon(deviceModel.modelCode)
        )
        holder.cvHomeDeviceList.showBattery(deviceModel.battery)

        // When isDeviceOnlineShow is false, the tile hides the battery and the online indicator
        // and shows no status caption.
        if (DeviceOnlineUtil.isDeviceOnlineShow(deviceModel)) {
            // The caption starts as the offline text and switches to online only when the branch
            // below finds the device online.
            var stringText = context.getString(R.string.key_deviceList_offline)
            if (ModelCodeUtil.Camera.isSmartLock(deviceModel.modelCode)) {
                if (DeviceOnlineUtil.isSmartLockOnline(deviceModel)) {
                    stringText = context.getString(R.string.key_deviceList_online)
                    holder.cvHomeDeviceList.showOnline(true)
                } else {
                    holder.cvHomeDeviceList.showOnline(false)
                }

            } else if (ModelCodeUtil.Camera.isKeyPadDevice(deviceModel.modelCode)) {
                if (DeviceOnlineUtil.isKeyPadOnline(deviceModel)) {
                    stringText = context.getString(R.string.key_deviceList_online)
                    holder.cvHomeDeviceList.showOnline(true)
                } else {
                    holder.cvHomeDeviceList.showOnline(false)
                }

            } else {
                when (deviceModel.onlineFlag) {
                    1 -> {
                        stringText = context.getString(R.string.key_deviceList_online)
                        holder.cvHomeDeviceList.showOnline(true)
                    }

                    else -> {
                        holder.cvHomeDeviceList.showOnline(false)
                    }
                }
            }
            // A null onlineFlag forces the offline indicator even if a lock or keypad check found
            // the device online. The caption chosen above is left as it is.
            if (deviceModel.onlineFlag == null) {
                holder.cvHomeDeviceList.showOnline(false)
            }
            holder.cvHomeDeviceList.setSubText(stringText)
        } else {
            holder.cvHomeDeviceList.showBattery(null)
            holder.cvHomeDeviceList.closeOnline()
        }


        if (mOnItemClickListener != null) {
            // The lambda reports the position captured in this bind. When the listener is null, no
            // click handler is set here.
            holder.cvHomeDeviceList.setOnClickListener {
                mOnItemClickListener.onItemClick(
                    holder.cvHomeDeviceList,
                    position
                )
            }
        }
    }


    class MyViewHolder constructor(val view: View) : RecyclerView.ViewHolder(view) {
        val cvHomeDeviceList: MyCardView = view.findViewById(R.id.cvHomeDeviceList)
    }
}
