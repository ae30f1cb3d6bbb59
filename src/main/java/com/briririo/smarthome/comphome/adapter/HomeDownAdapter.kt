/*
 * Shows a list of HomeFamilyInfo entries as family names and reports taps on a name to an optional
 * OnItemClickListener. setList replaces the contents of the constructor's list in place and
 * rebinds every row, and onBindViewHolder then reads each entry's family name by position.
 */
package com.briririo.smarthome.comphome.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.comphome.listener.OnItemClickListener
import com.briririo.smarthome.data.family.HomeFamilyInfo

/**
 *切换家庭适配器
 */
class HomeDownAdapter(private val dataList: MutableList<HomeFamilyInfo>,
                      private val mOnItemClickListener: OnItemClickListener?) :
        RecyclerView.Adapter<HomeDownAdapter.MyViewHolder>()
{
    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view)
    {
        val tvFamilyName: TextView = view.findViewById(R.id.tvFamilyName)
    }

    /**
     * 更新家庭列表函数
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<HomeFamilyInfo>?)
    {
        // The list is cleared before the null check, so a null or empty argument leaves the
        // adapter empty. The object cleared and refilled here is the same list the caller passed
        // to the constructor.
        dataList.clear()
        if (list != null && list.isNotEmpty())
        {
            dataList.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int
    {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder
    {
        return MyViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_home_family, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int)
    {
        holder.tvFamilyName.text = dataList[position].family?.familyName
        // The listener is fixed at construction, so either every bound row gets a click handler or
        // none does. Each handler reports the position from this bind.
        mOnItemClickListener?.let {
            holder.tvFamilyName.setOnClickListener { _ ->
                it.onItemClick(holder.tvFamilyName, position)
            }
        }
    }

}
