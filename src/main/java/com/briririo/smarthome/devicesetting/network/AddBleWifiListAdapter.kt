/*
 * Shows X1WiFiListResp items in a RecyclerView by handing each one to the item layout's data
 * binding, with the caller supplying the layout and the DiffUtil callback.
 */
package com.briririo.smarthome.devicesetting.network

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.briririo.blemodule.model.X1WiFiListResp
import com.briririo.smarthome.devicesetting.databinding.ItemHomeStationWifiListBinding
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter

class AddBleWifiListAdapter(context: Context, layout: Int, diffUtil: DiffUtil.ItemCallback<X1WiFiListResp>) : SimpleDataBindingAdapter<X1WiFiListResp, ItemHomeStationWifiListBinding>(context, layout, diffUtil) {
    override fun onBindItem(binding: ItemHomeStationWifiListBinding?, item: X1WiFiListResp?, holder: RecyclerView.ViewHolder?) {
        // With a null binding nothing is set, but a null item is still passed to bean.
        binding?.let {
            it.bean = item
        }
    }
}
