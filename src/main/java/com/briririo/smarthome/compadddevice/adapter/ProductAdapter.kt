/*
 * Shows ProductDictModel entries as cards with each product's name and its proPic image, and keeps
 * no selection state. setList replaces the backing list in place and redraws every row. Clicks are
 * passed, with the bound position, to the optional listener.
 */
package com.briririo.smarthome.compadddevice.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.base.listener.OnItemClickListener
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.data.ProductDictModel

class ProductAdapter(private val dataList: MutableList<ProductDictModel>, private val mOnItemClickListener: OnItemClickListener?) :
    RecyclerView.Adapter<ProductAdapter.MyViewHolder>() {

    /**
     * Null or empty input just clears the list; the passed list's elements are copied into
     * dataList rather than the list itself being kept.
     */
    public fun setList(list: List<ProductDictModel>?) {
        dataList.clear()
        if (list != null && list.isNotEmpty()) {
            dataList.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun getItem(position: Int): ProductDictModel {
        return dataList[position]
    }

    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val cvAddDeviceSelect: MyCardView = view.findViewById(R.id.cvAddDeviceSelect)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_add_device_select, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.cvAddDeviceSelect.setText(dataList[position].name)
        // proPic goes to the card as a string, unlike the resource id given to the same method in
        // AegisAdapter.
        holder.cvAddDeviceSelect.setTextDrawableTop(dataList[position].proPic)

        // With a null listener no click handler is attached to the card here.
        if (mOnItemClickListener != null) {
            holder.cvAddDeviceSelect.setOnClickListener { v: View? ->
                mOnItemClickListener.onItemClick(holder.cvAddDeviceSelect, position)
            }
        }
    }
}
