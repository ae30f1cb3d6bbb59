/*
 * Shows DeviceModel entries as selectable cards and tracks one chosen device in the adapter's own
 * mSelectedItem field. A click notifies the listener first, then stores that item and redraws all
 * rows, so each rebind checks again whether its item equals the stored one. The icon comes from
 * the product list read through MKSettingUtil when a product with the same modelCode has a
 * non-empty proPic. Otherwise it comes from IconUtil, using the model code and the selection
 * state.
 */
package com.briririo.smarthome.compadddevice.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briririo.api.lab.storage.MKSettingUtil
import com.briririo.smarthome.base.listener.OnItemClickListener
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.ProductDictModel
import com.briririo.smarthome.utils.IconUtil

class GatewayAdapter(private val dataList: MutableList<DeviceModel>, private val mOnItemClickListener: OnItemClickListener?) :
    RecyclerView.Adapter<GatewayAdapter.MyViewHolder>() {

    /**
     * Matched with ==, so DeviceModel's equals decides which row counts as selected; setList
     * doesn't reset it, so a selection can outlast a list replacement.
     */
    private var mSelectedItem: DeviceModel? = null

    /**
     * Returns null until the first click.
     */
    fun getSelectedItem(): DeviceModel? {
        return mSelectedItem
    }

    fun setList(list: List<DeviceModel>?) {
        dataList.clear()
        if (list != null && list.isNotEmpty()) {
            dataList.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun getItem(position: Int): DeviceModel {
        return dataList[position]
    }

    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val cvAddDeviceSelect: MyCardView = view.findViewById(R.id.cvAddDeviceSelect)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_add_device_select, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = dataList[position]

        // The listener runs before mSelectedItem is updated, so calling getSelectedItem inside
        // onItemClick still returns the earlier choice.
        holder.cvAddDeviceSelect.setOnClickListener { v: View? ->
            mOnItemClickListener?.onItemClick(holder.cvAddDeviceSelect, position)
            mSelectedItem = item
            notifyDataSetChanged()
        }

        val isSelected = mSelectedItem == item
        holder.cvAddDeviceSelect.setText(item.deviceName ?: "")

        setDeviceIcon(holder.cvAddDeviceSelect, item, isSelected)



    }

    private fun setDeviceIcon(
        cvAddDeviceSelect: MyCardView,
        deviceModel: DeviceModel,
        selected: Boolean,
    ) {

        var proPic: String? = null;
        // The product list is fetched again for every bound row.
        val productList = MKSettingUtil.getAddProductList(Array<ProductDictModel>::class.java)
        if (productList != null && productList.isNotEmpty()) {
            for (productModel in productList) {
                // There is no break, so the last match wins: two products with this modelCode and
                // pics p1 then p2 give p2.
                if (productModel.modelCode == deviceModel.modelCode)
                    proPic = productModel.proPic
            }
        }

        // In this branch the selection changes only the background color, since the picture string
        // doesn't depend on it.
        if (proPic != null && !TextUtils.isEmpty(proPic)) {
            cvAddDeviceSelect.setTextDrawableTop(proPic)
            cvAddDeviceSelect.setCardBackgroundColor(if (!selected) R.color.viewCard_background_color else R.color.viewCard_background_color_selected)
            return
        }

        // Fallback when no product picture was found; IconUtil gets the selection flag, so the
        // icon itself can differ when selected.
        cvAddDeviceSelect.setTextDrawableTop(
            IconUtil.getDeviceIcon(
                deviceModel.modelCode,
                selected
            )
        )
        cvAddDeviceSelect.setCardBackgroundColor(if (!selected) R.color.viewCard_background_color else R.color.viewCard_background_color_selected)
    }


}
