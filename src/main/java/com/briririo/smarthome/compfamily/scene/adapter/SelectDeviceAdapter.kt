/*
 * Shows devices as cards so the user can pick one, while blocking devices that are already added.
 * Devices whose pid appears in addedDeviceIdList show an "exists" tip and cannot be tapped.
 * Selection is a toggle keyed by deviceId, while the added check uses pid, so the two lists are
 * matched on different fields. A tap on an allowed card updates the selection, rebinds every row
 * and then reports the new selection, possibly null, to the listener.
 */
package com.briririo.smarthome.compfamily.scene.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.IconUtil
import org.jetbrains.anko.sdk27.coroutines.onClick

class SelectDeviceAdapter constructor(private val context: Context) :
    RecyclerView.Adapter<SelectDeviceAdapter.SelectDeviceViewHolder>() {

    //设备列表数据源
    private var deviceList: List<DeviceModel> = ArrayList()
    //已经选中的设备的devicePid列表
    private var addedDeviceIdList: List<String> = ArrayList()

    private var currentDevice: DeviceModel? = null

    private var itemSelectListener: ItemSelectListener? = null

    fun setDeviceList(list:List<DeviceModel>){
        deviceList = list
        notifyDataSetChanged()
    }

    /**
     * This does not check addedDeviceIdList, and the highlight in onBindViewHolder runs regardless
     * of it, so a preset device is highlighted even when it is marked as added.
     */
    fun setCurrentDevice(device: DeviceModel){
        this.currentDevice = device
        notifyDataSetChanged()
    }

    fun getCurrentDevice() = currentDevice

    private fun selectDevice(device: DeviceModel){
        // Tapping the selected device again clears the selection, so the listener receives null.
        if(this.currentDevice?.deviceId == device.deviceId){
            this.currentDevice = null
        }else{
            this.currentDevice = device
        }
        notifyDataSetChanged()
    }

    fun setItemSelectListener(listener: ItemSelectListener){
        this.itemSelectListener = listener
    }

    /**
     * Entries are compared with each device's pid, not its deviceId.
     */
    fun setAddedDeviceIdList(list:List<String>){
        this.addedDeviceIdList = list
        notifyDataSetChanged()
    }

    class SelectDeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val myCardView: MyCardView = itemView.findViewById(R.id.mcvSceneSkillProduct)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectDeviceViewHolder {
        return SelectDeviceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_item_scene_skill_product,parent,false))
    }

    override fun getItemCount(): Int = deviceList.size

    override fun onBindViewHolder(holder: SelectDeviceViewHolder, position: Int) {
        //获取当前绑定的数据
        val deviceModel = deviceList[position]

        //设置名称
        holder.myCardView.setText(deviceModel.deviceName ?: "")

        //图标
        holder.myCardView.setTopDrawable(IconUtil.getDeviceIcon(deviceModel.modelCode,false))

        //背景色
        holder.myCardView.setCardBackground(ContextCompat.getColor(context,R.color.textField_background_color))

        //显示已存在添加
        if (addedDeviceIdList.contains(deviceModel.pid)) {
            holder.myCardView.setSubText(context.getString(R.string.key_family_scenes_products_skill_exist_tip))
            // The empty handler replaces any handler left on a recycled card, so tapping an added
            // device does nothing and calls no listener.
            holder.myCardView.onClick {  }
        } else {
            // Clears a tip that a recycled card may still show from an added device.
            holder.myCardView.setSubText("")
            //点击事件
            holder.myCardView.onClick {
                selectDevice(deviceModel)
                // This runs after selectDevice, so the listener receives the updated selection.
                itemSelectListener?.onItemClick(currentDevice)
            }
        }

        // 显示选中状态
        if (currentDevice != null && currentDevice!!.deviceId == deviceModel.deviceId) {
            // This check is separate from the added check above, so the unselected look from
            // earlier in the method is replaced only for the matching deviceId.
            holder.myCardView.setTopDrawable(IconUtil.getDeviceIcon(deviceModel.modelCode,true))
            holder.myCardView.setCardBackground(ContextCompat.getColor(context,R.color.image_nomal_button_color_nomal))
        }
    }

    interface ItemSelectListener{
        fun onItemClick(device: DeviceModel?)
    }
}
