/*
 * Renders a fixed array of MenuItem entries as menu rows, each with a left icon, an optional
 * hot-point marker and a highlighted background for the selected entry. onBindViewHolder reads
 * each item's fields by position. updateBackground changes the isSelect flags on the shared
 * MenuItem objects and then rebinds every row, so the selection is kept in the items rather than
 * in the adapter.
 */
package com.briririo.smarthome.comphome.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.comphome.listener.OnItemClickListener
import com.briririo.smarthome.comphome.model.MenuItem

/**
 * 功能菜单适配器
 */
class HomeMenuAdapter(private val menuItems: Array<MenuItem>,
                      private val mOnItemClickListener: OnItemClickListener?) :
        RecyclerView.Adapter<HomeMenuAdapter.MyViewHolder>()
{
    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view)
    {
        val textView: TextView = view.findViewById(R.id.tvMenuName)
        val hotPoint: ImageView = view.findViewById(R.id.ivMenuHotPoint)
        val mLlContainer: LinearLayout = view.findViewById(R.id.ll_item_container)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder
    {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(
                R.layout.item_home_menu, parent, false))
    }

    override fun getItemCount(): Int
    {
        return menuItems.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int)
    {
        holder.textView.text = menuItems[position].itemName
        val drawableLeft = menuItems[position].icon
        // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set
        // here to its minimum width and height. A null icon leaves the text with no left drawable.
        drawableLeft?.let {
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
        }
        holder.textView.setCompoundDrawables(drawableLeft, null, null, null)

        if (mOnItemClickListener != null)
        {
            holder.textView.setOnClickListener {
                mOnItemClickListener.onItemClick(holder.textView, position)
            }
        }
        // Both branches set visibility, and the background below is also set both ways, so a
        // recycled holder does not keep a previous row's hot point or highlight.
        if (menuItems[position].showHotPoint)
        {
            holder.hotPoint.visibility = View.VISIBLE
        }else
        {
            holder.hotPoint.visibility = View.GONE
        }

        if (menuItems[position].isSelect)
        {
            holder.mLlContainer.setBackgroundColor(holder
                    .mLlContainer.context.resources
                    .getColor(R.color.menu_item_text_color_selected))
        }else
        {
            holder.mLlContainer.setBackgroundColor(holder
                    .mLlContainer.context.resources
                    .getColor(R.color.transparent))
        }
    }

    /**
     * 更新背景显示
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateBackground(menuItemId: Int)
    {
        for(item in menuItems)
        {
            // Every item whose menu equals menuItemId is marked selected, and all others are
            // cleared. For menu values 1, 2 and 3 and menuItemId 2, only the second item gets the
            // selected colour.
            item.isSelect = item.menu == menuItemId
        }
        notifyDataSetChanged()
    }

}
