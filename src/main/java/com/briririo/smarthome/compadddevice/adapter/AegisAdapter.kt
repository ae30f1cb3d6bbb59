/*
 * Shows SelectAegisModel entries as cards built from item_add_device_select, and keeps selection
 * in each entry's isSelect flag rather than in the adapter. setList empties and refills the
 * backing list in place. Binding sets the name, an aegis icon for two model codes, and a card
 * color chosen by the flag. A click rewrites the flags across the whole list by pid, redraws every
 * row, then passes the click on to the listener.
 */
package com.briririo.smarthome.compadddevice.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.base.listener.OnItemClickListener
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.gateway.SelectAegisModel

/**
 * setList clears and refills dataList itself, so the list instance the caller passed in changes
 * along with the adapter.
 */
class AegisAdapter(private val dataList: MutableList<SelectAegisModel>, private val mOnItemClickListener: OnItemClickListener?) :
    RecyclerView.Adapter<AegisAdapter.MyViewHolder>() {
    /**
     * Null or empty input leaves the adapter empty, and every row is redrawn because no diff is
     * computed.
     */
    fun setList(list: List<SelectAegisModel>?) {
        dataList.clear()
        if (list != null && list.isNotEmpty()) {
            dataList.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun getItem(position: Int): SelectAegisModel {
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

    @Suppress("DEPRECATION")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.cvAddDeviceSelect.setText(dataList[position].deviceModel.deviceName ?: "")
        // Only model codes 010601 and 010602 get a top drawable set here; other codes get none
        // from this method.
        if(dataList[position].deviceModel.modelCode == "010601" || dataList[position].deviceModel.modelCode == "010602")
        holder.cvAddDeviceSelect.setTextDrawableTop(R.mipmap.ic_devies_list_aegis)
        if (dataList[position].isSelect) {
            holder.cvAddDeviceSelect.setCardBackgroundColor(R.color.app_foreground_color)
        } else {
            holder.cvAddDeviceSelect.setCardBackgroundColor(R.color.viewCard_background_color)
        }
        // With a null listener no click handler is attached, so selection can't change through
        // this adapter.
        if (mOnItemClickListener != null) {
            holder.cvAddDeviceSelect.setOnClickListener { view: View? ->
                for (s in dataList) {
                    // Every entry whose pid equals the clicked one is marked selected: with pids
                    // [A, B, A], clicking position 0 gives true, false, true.
                    s.isSelect =  s.deviceModel.pid == dataList[position].deviceModel.pid
                }
                // A full refresh is needed because the entry that was selected before may be in
                // any row and must repaint its color.
                notifyDataSetChanged()
                mOnItemClickListener.onItemClick(holder.cvAddDeviceSelect, position)
            }
        }


    }
}
