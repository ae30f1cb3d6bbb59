/*
 * A RecyclerView adapter that shows one MyCardView per auto-tracking event and toggles that event
 * when its card is tapped. A tap flips the item's status in place between 0 and 1, hands the item
 * and its position to the block set by setItemBlock, and restyles the card. The colour and top
 * icon come from the item's type and status through updateStatus.
 */
package com.briririo.smarthome.devicesetting.aiservice.autotracking.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briririo.fw.basictype.FWUnsignedChar
import com.briririo.p2p.setting.bean.AUTO_TRACKING_INFO
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.spotlight.LinkageUtil

class AiAutoTrackingListAdapter(val context: Context) :
    RecyclerView.Adapter<AiAutoTrackingListAdapter.SimpleHolder>() {
    /**
     * setList keeps the caller's list reference rather than copying it, so toggles change objects
     * the caller also holds.
     */
    private var list: MutableList<AUTO_TRACKING_INFO> = ArrayList()

    fun setList(newList: MutableList<AUTO_TRACKING_INFO>) {
        this.list = newList
        // Rebinds every row, since the whole list may have changed.
        notifyDataSetChanged()
    }

    private var itemBlock: ((AUTO_TRACKING_INFO,Int) -> Unit)? = null
    fun setItemBlock(block: (AUTO_TRACKING_INFO,Int) -> Unit) {
        itemBlock = block
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleHolder {
        return SimpleHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_common_linkage, parent, false)
        )
    }

    override fun onBindViewHolder(holder: SimpleHolder, position: Int) {
        val eventTrigger = list[position]
        val eventCard = holder.eventCard

        eventCard?.let {
            it.apply {
                updateStatus(eventTrigger.type.value.toByte(),eventTrigger.status.value.toByte(), it)
                setText(LinkageUtil.getLinkageNameWithout(this@AiAutoTrackingListAdapter.context, eventTrigger.type.value.toInt()))
                setOnClickListener {
                    // A status of 1 becomes 0, and any other value, 0 included, becomes 1. The
                    // flip happens before the block is invoked so the block already sees the new
                    // status.
                    eventTrigger.status = FWUnsignedChar(if (eventTrigger.status.value.toByte() == 1.toByte()) 0 else 1)
                    // The position is the one captured when the row was bound.
                    itemBlock?.invoke(eventTrigger,position)
                    updateStatus(eventTrigger.type.value.toByte(),eventTrigger.status.value.toByte(), eventCard)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class SimpleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var eventCard: MyCardView? = null

        init {
            eventCard = itemView.findViewById(R.id.mcvCommonLinkageItem)
        }
    }

    /**
     * 根据开关状态调整外观
     * @param type Byte
     * @param enable Byte
     * @param cardView MyCardView?
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateStatus(type: Byte, enable:Byte, cardView: MyCardView?) {
        // A status other than 0 or 1 matches neither branch, so the card keeps whatever colour and
        // icon it already shows.
        if (enable == 1.toByte()) {
            cardView?.setCardBackgroundColor(R.color.viewCard_background_color_selected)
            val linkageIcon = LinkageUtil.getLinkageIcon(type.toInt(), true)
            cardView?.setTopDrawable(linkageIcon)
        } else if (enable == 0.toByte()) {
            cardView?.setCardBackgroundColor(R.color.viewCard_background_color)
            val linkageIcon = LinkageUtil.getLinkageIcon(type.toInt(), false)
            cardView?.setTopDrawable(linkageIcon)
        }
    }
}
