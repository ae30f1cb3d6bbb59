/*
 * Shows a selectable list of devices in a RecyclerView, with each row's selection kept in the
 * AddItem objects of dataList. Tapping a row toggles its selection and carries it to linked rows
 * through the pid/gatewayPid relation. After every tap, the adapter tells clickBlock whether
 * anything is selected and redraws every row. getList returns the live backing list, so callers
 * read the chosen items from there.
 */
package com.briririo.smarthome.compfamily.adddevice

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.IconUtil
import com.facebook.common.util.UriUtil
import com.facebook.drawee.view.SimpleDraweeView
import org.jetbrains.anko.backgroundDrawable

class FamilyAddDevicesAdapter(
    private val context: Context,
    private val dataList: MutableList<AddItem>
) :
    RecyclerView.Adapter<FamilyAddDevicesAdapter.MyViewHolder>() {

    /**
     * Called after each tap with true when at least one row is selected.
     */
    private var clickBlock: ((Boolean) -> Unit)? = null

    fun getList(): MutableList<AddItem> = dataList
    fun setList(list: List<AddItem>?) {
        // Replaces the contents of the list passed to the constructor in place; null or empty
        // input leaves it empty.
        dataList.clear()
        if (list != null && list.isNotEmpty()) {
            dataList.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun setClickBlock(block: ((Boolean) -> Unit)?) {
        this.clickBlock = block
    }

    fun getItem(position: Int): AddItem? {
        // Returns null when the list is empty or the position is past the last index.
        return if (dataList.isEmpty() || position > dataList.size - 1) null else dataList[position]
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_family_device_list, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int
    ) {
        val addItem = dataList[position]

        holder.tvDeviceName.text = addItem.deviceModel.deviceName

        // The icon depends on modelCode and on selection, so a selected row can show a different
        // image. The resource id is passed as the path of a local-resource URI for
        // SimpleDraweeView to load.
        val iconUri =
            Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME).path(
                IconUtil.getDeviceIcon(
                    addItem.deviceModel.modelCode,
                    addItem.isCheck
                ).toString()
            ).build()
        holder.ivDeviceIcon.setImageURI(iconUri)

        // Only gateway cameras show the sub-description tag; other rows hide it, since recycled
        // holders may still show it.
        val isGateWayCamera = ModelCodeUtil.Camera.isGateWayCamera(addItem.deviceModel.modelCode)
        if (isGateWayCamera) {
            holder.tvDeviceNameSub.text =
                context.getString(R.string.key_family_add_device_tag_gateway)
            holder.tvDeviceNameSub.visibility = View.VISIBLE
        } else {
            holder.tvDeviceNameSub.visibility = View.GONE
        }

        if (addItem.isCheck) {
            holder.flItemBg.backgroundDrawable =
                ContextCompat.getDrawable(context, R.drawable.bg_common_item_blue)
        } else {
            holder.flItemBg.backgroundDrawable =
                ContextCompat.getDrawable(context, R.drawable.bg_common_item)
        }

        // The listener captures the AddItem bound at this position.
        holder.flItemBg.setOnClickListener {
            addItem.isCheck = !addItem.isCheck//切换选中状态
            // A gateway camera carries its new state, checked or unchecked, both down to its
            // sub-devices and up to its own gateway.
            if (isGateWayCamera) {
                // 同步勾选该网关下的子设备
                selectGatewayDevice(addItem.deviceModel, addItem.isCheck)
                // 同步勾选其所属网关
                selectSubDevice(addItem.deviceModel, addItem.isCheck)
            } else {
                // Other devices carry the state only when it becomes checked. For example,
                // checking a device with gatewayPid g1 also checks the row whose pid is g1, but
                // unchecking it leaves that row checked.
                if (addItem.isCheck) {
                    // 选中普通设备时，联动选中其所属网关
                    selectDevice(addItem.deviceModel, addItem.isCheck)
                }
            }
            val anySelect = dataList.any { it.isCheck }
            clickBlock?.invoke(anySelect)
            // Several rows may have changed, so the whole list is redrawn rather than one item.
            notifyDataSetChanged()
        }
    }

    /*
    * 选中设备所属的网关
    * */
    private fun selectDevice(dataModel: DeviceModel, isCheck: Boolean) {
        // Checks the row whose pid matches this device's gatewayPid, the same test selectSubDevice
        // uses.
        dataList.forEach {
            if (dataModel.gatewayPid == it.deviceModel.pid) {//网关选中
                it.isCheck = isCheck
            }
        }
    }

    /*
    * 设置该网关下所有子设备的选中状态
    * */
    private fun selectGatewayDevice(dataModel: DeviceModel, isCheck: Boolean) {
        dataList.forEach {
            // Matches every row whose gatewayPid is this device's pid, i.e. its sub-devices.
            if (dataModel.pid == it.deviceModel.gatewayPid) {
                it.isCheck = isCheck
            }
        }
    }

    /*
    * 设置该设备所属网关的选中状态
    * */
    private fun selectSubDevice(dataModel: DeviceModel, isCheck: Boolean) {
        dataList.forEach {
            if (dataModel.gatewayPid == it.deviceModel.pid) {
                it.isCheck = isCheck
            }
        }
    }

    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val tvDeviceName: TextView = view.findViewById(R.id.tvDeviceName)
        val tvDeviceNameSub: TextView = view.findViewById(R.id.tvDeviceSubDesc)
        val ivDeviceIcon: SimpleDraweeView = view.findViewById(R.id.ivDeviceIcon)
        val flItemBg: FrameLayout = view.findViewById(R.id.flDeviceItemBg)
        val ivOfflineTips: ImageView = view.findViewById(R.id.ivOnlineTips)
    }
}
