/*
 * Shows siren linkage entries as cards in a RecyclerView, each coloured and iconed by whether its
 * status is 1 or 0. setList swaps in the caller's list and redraws every row, and setItemBlock
 * stores the callback that clicks report to. A click flips the entry's status in place, reports
 * the changed entry with its position, then repaints that card.
 */
package com.briririo.smarthome.devicesetting.siren.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briririo.fw.basictype.FWUnsignedChar
import com.briririo.p2p.setting.bean.APP_EVENT_SIREN_INFO_RESP
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.spotlight.LinkageUtil

class SirenLinkageListAdapter(val context: Context) :
        RecyclerView.Adapter<SirenLinkageListAdapter.SimpleHolder>() {

    private var list = ArrayList<APP_EVENT_SIREN_INFO_RESP.EVENT_SIREN_INFO>()
    private var itemBlock: ((APP_EVENT_SIREN_INFO_RESP.EVENT_SIREN_INFO, Int) -> Unit)? = null

    /**
     * The caller's list object is kept as it is, so later changes the caller makes to it appear at
     * the next bind; every row is rebound.
     */
    fun setList(newList: ArrayList<APP_EVENT_SIREN_INFO_RESP.EVENT_SIREN_INFO>) {
        this.list = newList
        notifyDataSetChanged()
    }

    fun setItemBlock(block: (APP_EVENT_SIREN_INFO_RESP.EVENT_SIREN_INFO, Int) -> Unit) {
        itemBlock = block;
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleHolder = SimpleHolder(LayoutInflater.from(context).inflate(R.layout.item_siren_linkage, parent, false))

    override fun onBindViewHolder(holder: SimpleHolder, position: Int) {
        val info = list[position]
        holder.eventCard?.let { eventCard ->
            updateStatus(info.type.value.toByte(), info.status.value.toByte(), eventCard)
            eventCard.setText(LinkageUtil.getLinkageNameForAi(context, info.type.value.toInt()))
            eventCard.setOnClickListener {
                // Only a status of exactly 1 turns off; 0 or any other value becomes 1, so a stray
                // 2 turns the entry on.
                val newStatus = if (1 == info.status.value.toByte().toInt()) 0 else 1
                info.status = FWUnsignedChar(newStatus.toShort())
                // The callback sees the entry already changed. The position is the one captured
                // when the row was bound.
                itemBlock?.invoke(info, position)
                updateStatus(info.type.value.toByte(), info.status.value.toByte(), eventCard)
            }
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Values other than 0 or 1 leave the card's colour and icon untouched, so a recycled card
     * keeps the look of the row it showed before.
     */
    private fun updateStatus(type: Byte, enable: Byte, cardView: MyCardView?) {
        if (enable == 1.toByte()) {
            cardView?.setCardBackgroundColor(R.color.viewCard_background_color_selected)

            val linkageIcon = LinkageUtil.getLinkageIcon(type.toInt(), true);
            cardView?.setTopDrawable(linkageIcon)
        } else if (enable == 0.toByte()) {
            cardView?.setCardBackgroundColor(R.color.viewCard_background_color)
            val linkageIcon = LinkageUtil.getLinkageIcon(type.toInt(), false);
            cardView?.setTopDrawable(linkageIcon)
        }
    }

    inner class SimpleHolder(view: View) : RecyclerView.ViewHolder(view) {
        var eventCard: MyCardView? = null

        init {
            eventCard = view.findViewById(R.id.mcvSirenLinkageItem)
            eventCard?.setTextMaxLines(2)
        }
    }
}
