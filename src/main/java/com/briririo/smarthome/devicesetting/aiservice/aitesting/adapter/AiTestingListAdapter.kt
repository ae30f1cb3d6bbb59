/*
 * Shows a list of AI abilities as rows, each with an icon, a name and an on/off switch. Toggling a
 * switch writes the new enable value into that ability object and then passes the object and its
 * row position to the callback registered with setItemBlock.
 */
package com.briririo.smarthome.devicesetting.aiservice.aitesting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.briririo.fw.basictype.FWUnsignedChar
import com.briririo.p2p.setting.bean.APP_AI_ABILITY
import com.briririo.smarthome.base.wiget.UISwitchButton
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.spotlight.LinkageUtil

class AiTestingListAdapter(val context: Context):RecyclerView.Adapter<AiTestingListAdapter.SimpleHolder>() {
    /**
     * Stays null until setItemBlock is called; until then, toggles still change the item but
     * nobody is told.
     */
    private var itemBlock:((APP_AI_ABILITY, Int)->Unit)? = null

    fun setItemBlock(block:((APP_AI_ABILITY, Int)->Unit)) {
        this.itemBlock = block
    }

    /**
     * Assigning a new list redraws every row, while changing the current list in place redraws
     * nothing.
     */
    var list: List<APP_AI_ABILITY> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class SimpleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var icon = itemView.findViewById<ImageView>(R.id.ivAiTestingTypeIcon)
        var name = itemView.findViewById<TextView>(R.id.tvAiTestingTypeName)
        var switchButton = itemView.findViewById<UISwitchButton>(R.id.uisAiTestingTypeStatus)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleHolder {
        return SimpleHolder(LayoutInflater.from(context).inflate(R.layout.item_ai_testing_row, parent, false))
    }

    override fun onBindViewHolder(holder: SimpleHolder, position: Int) {
        val item = list[position]
        // The numeric type picks both the icon and the name through LinkageUtil, so abilities with
        // the same type look identical.
        val linkageTypeId = item.type.value.toInt()
        val checkstate = item.enable.value.toByte()
        holder.apply {
            icon?.setImageResource(LinkageUtil.getLinkageIcon(linkageTypeId, false))
            name?.text = LinkageUtil.getLinkageName(context, linkageTypeId)
            // The switch starts on only when the enable byte equals 1; any other value shows it
            // off.
            switchButton?.setChecked(checkstate == (1.toByte()), false)
            // The listener is replaced on each bind, so a recycled row reports only the item it
            // was last bound to, with the position captured at that bind.
            switchButton?.setOnCheckedChangeListener { _, isChecked ->
                item.enable = FWUnsignedChar((if (isChecked) 1 else 0).toShort())
                itemBlock?.invoke(item, position)
            }
        }
    }

    override fun getItemCount(): Int = list.size
}
