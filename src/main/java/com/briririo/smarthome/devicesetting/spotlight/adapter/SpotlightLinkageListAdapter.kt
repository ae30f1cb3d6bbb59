/*
 * Shows spotlight linkage events as tappable cards in a RecyclerView, and each tap flips that
 * event's enable flag between 0 and 1. setList swaps in the caller's list and redraws every row.
 * onBindViewHolder paints each card from the item's type and enable value through updateStatus. It
 * also sets a click handler that changes the item in place, reports it through the block given to
 * setItemBlock, and then repaints the card. The items are the caller's own objects, so the caller
 * sees each toggle too.
 */
package com.briririo.smarthome.devicesetting.spotlight.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briririo.fw.basictype.FWUnsignedChar
import com.briririo.p2p.setting.bean.EVENT_SPOTLIGHT_INFO
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.spotlight.LinkageUtil

/**
 * 通用联动设置
 */
class SpotlightLinkageListAdapter(val context: Context) :
    RecyclerView.Adapter<SpotlightLinkageListAdapter.SimpleHolder>() {

    private var list: ArrayList<EVENT_SPOTLIGHT_INFO> = arrayListOf()

    private var itemBlock: ((EVENT_SPOTLIGHT_INFO, Int) -> Unit)? = null

    fun setList(newList: ArrayList<EVENT_SPOTLIGHT_INFO>) {
        // The list is kept by reference, not copied, so later changes the caller makes to it show
        // up on the next bind.
        list = newList
        notifyDataSetChanged()
    }

    fun setItemBlock(block: (EVENT_SPOTLIGHT_INFO, Int) -> Unit) {
        itemBlock = block
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleHolder =
        SimpleHolder(
            LayoutInflater.from(context).inflate(R.layout.item_common_linkage, parent, false)
        )

    override fun onBindViewHolder(holder: SimpleHolder, position: Int) {
        val infoBean = list[position]
        holder.eventCard?.let {
            updateStatus(infoBean.type.value.toByte(), infoBean.enable.value.toByte(), it)
            it.setText(
                LinkageUtil.getLinkageNameForAi(context, infoBean.type.value.toInt())
            )
            it.setOnClickListener { _ ->
                val newEnable = if (1 == infoBean.enable.value.toByte().toInt()) 0 else 1
                infoBean.enable = FWUnsignedChar(newEnable.toShort())
                // The callback runs before the card repaints, and it gets the position captured
                // when the row was bound.
                itemBlock?.invoke(infoBean, position)
                updateStatus(infoBean.type.value.toByte(), infoBean.enable.value.toByte(), it)
            }
        }
    }

    /**
     * @param enable 0关闭 1开启
     */
    private fun updateStatus(eventType: Byte, enable: Byte, cardView: MyCardView?) {
        // An enable value other than 0 or 1 matches neither branch, so a recycled card keeps the
        // colour and icon of the item it showed last.
        if (enable == 1.toByte()) {
            cardView?.setCardBackgroundColor(R.color.viewCard_background_color_selected)
            val iconResId = LinkageUtil.getLinkageIcon(eventType.toInt(), true)
            cardView?.setTopDrawable(iconResId)
        } else if (enable == 0.toByte()) {
            cardView?.setCardBackgroundColor(R.color.viewCard_background_color)
            val iconResId = LinkageUtil.getLinkageIcon(eventType.toInt(), false)
            cardView?.setTopDrawable(iconResId)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class SimpleHolder(view: View) : RecyclerView.ViewHolder(view) {

        var eventCard: MyCardView? = null

        init {
            // If the layout has no view with this id, eventCard stays null and binding does
            // nothing for that row.
            eventCard = view.findViewById(R.id.mcvCommonLinkageItem)
            eventCard?.setTextMaxLines(2)
        }
    }

}
