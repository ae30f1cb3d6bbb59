/*
 * Shows a set of event filter labels, each with an icon and a name, and toggles their selected
 * flag when tapped. notifyData loads a mode code and the labels. The mode picks which
 * EventLabelIconLoader lookup draws each icon and which selection rule a tap follows.
 * onBindViewHolder sizes the icon from the width given to notifyItemWidth, binds the label and
 * wires the tap to labelSelectedController. getData hands the mode and the adapter's label list
 * back to the caller so it can read the selections.
 */
package com.briririo.smarthome.event

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.briririo.smarthome.base.adapter.BaseRecyclerViewAdapter
import com.briririo.smarthome.data.event.EventLabelBean
import com.briririo.smarthome.event.databinding.ItemCommonLabelBinding
import org.jetbrains.anko.sdk27.coroutines.onClick

class CommonLabelAdapter : BaseRecyclerViewAdapter() {

    /**
     * Mode code set by notifyData. It chooses the icon set in updateSelectStatus and the tap rule
     * in labelSelectedController, and stays null until notifyData runs.
     */
    private var loadLabelCode: Int? = null

    private val labelBeanList = mutableListOf<EventLabelBean>()

    /**
     * Pixel width for the icon; while null, the icon keeps the size from its layout.
     */
    private var itemWidth: Int? = null

    companion object {
        /**
         * Icon height over width, so a width of 120 gives 120 * 0.8333333 = 99.99, which is
         * truncated to a height of 99.
         */
        const val itemSrcHeightWidthRatioMeasure = 0.8333333f
        const val itemSrcTextRatioMeasure = 0.25f
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_common_label,
            parent,
            false
        )
        return BaseRecyclerViewHolder(binding.root).apply {
            this.binding = binding
        }
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val labelBean = this.labelBeanList[position]
        val binding: ItemCommonLabelBinding? =
            if (holder.binding is ItemCommonLabelBinding)
                holder.binding as ItemCommonLabelBinding
            else null
        binding?.setVariable(
            BR.labelBean,
            labelBean
        )
        binding?.executePendingBindings()

        // itemWidth is read at bind time, so a width passed through notifyItemWidth only affects
        // rows bound after that call.
        itemWidth?.run {
            val defaultItemSrcParams =
                holder.binding.root.findViewById<ImageView>(R.id.ivItemCommonLabelSrc).layoutParams
            val itemSrcParams = defaultItemSrcParams.apply {
                this.height = (this@run * itemSrcHeightWidthRatioMeasure).toInt()
                this.width = this@run
            }
            holder.binding.root.findViewById<ImageView>(R.id.ivItemCommonLabelSrc).layoutParams =
                itemSrcParams
        }

        // The listener captures this bind's label and position, and a recycled holder gets a new
        // listener on its next bind.
        holder.binding.root.onClick { labelSelectedController(labelBean, position, binding) }

        binding?.tvItemCommonLabelTip?.text = labelBean.name

        val itemSrc = binding?.ivItemCommonLabelSrc!!
        updateSelectStatus(itemSrc, labelBean)
    }

    private fun updateSelectStatus(itemSrc: ImageView, labelBean: EventLabelBean) {
        // Codes 0, 1, 2, 4 and 5 each pick one loader lookup keyed by code and selected. Any other
        // code, or a null lookup result, leaves the view's previous image in place.
        when (loadLabelCode) {
            0 -> {
                labelBean.run {
                    EventLabelIconLoader.getDeviceIcon(
                        code!!,
                        selected!!
                    )?.let { itemSrc.setImageResource(it) }
                }
            }
            1 -> {
                labelBean.run {
                    EventLabelIconLoader.getEventTypeIcon(
                        code!!,
                        selected!!
                    )?.let { itemSrc.setImageResource(it) }
                }
            }
            2 -> {
                labelBean.run {
                    EventLabelIconLoader.getCollectIcon(
                        code!!,
                        selected!!
                    )?.let { itemSrc.setImageResource(it) }
                }
            }
            5 -> {
                labelBean.run {
                    EventLabelIconLoader.getReadUnReadIcon(
                        code!!,
                        selected!!
                    )?.let { itemSrc.setImageResource(it) }
                }
            }
            4 -> {
                labelBean.run {
                    EventLabelIconLoader.getLocalCloudIcon(
                        code!!,
                        selected!!
                    )?.let { itemSrc.setImageResource(it) }
                }
            }
        }
        // A null selected flag leaves the background unchanged.
        when (labelBean.selected) {
            true -> {
                itemSrc.setBackgroundResource(R.drawable.bg_common_label_selected)
            }
            false -> {
                itemSrc.setBackgroundResource(R.drawable.bg_common_label_normal)
            }
            null -> {}
        }
    }

    override fun getItemCount(): Int {
        return labelBeanList.size
    }

    private fun labelSelectedController(
        labelBean: EventLabelBean,
        position: Int,
        binding: ItemCommonLabelBinding?
    ) {
        // A label whose selected flag is null ignores taps.
        labelBean.selected?.apply {
            val selected = this@apply
            when (loadLabelCode) {
                5, 2 -> {
                    // Deselecting is only allowed while every other label is selected
                    if (selected) {
                        // The return inside this inline forEachIndexed exits
                        // labelSelectedController itself, so the tap is dropped as soon as one
                        // other label is unselected.
                        labelBeanList.forEachIndexed { index, labelBean ->
                            if (index == position || labelBean.selected == true)
                                Unit
                            else return
                        }
                    }
                }
            }
            when (loadLabelCode) {
                0, 1 -> {
                    // The last selected label cannot be deselected
                    if (selected) {
                        // This stays true unless some label other than the tapped one is selected.
                        var isAllFalse = true
                        labelBeanList.forEachIndexed { index, labelBean ->
                            if (index == position || labelBean.selected != true)
                                Unit
                            else isAllFalse = false
                        }
                        if (isAllFalse) return
                    }
                }
            }
            when (loadLabelCode) {
                // Mode 4 acts as a two-way switch. Tapping a selected label does nothing, and
                // tapping an unselected one inverts every label's flag, so [true, false] becomes
                // [false, true]. All rows are then rebound instead of the single-item update
                // below.
                4 -> {
                    if (selected) {
                        return
                    }
                    when (selected) {
                        true -> return
                        false -> labelBeanList.forEach {
                            it.selected = !it.selected!!
                        }
                    }
                    notifyDataSetChanged()
                    return
                }
            }
            // Only this item's icon and background are redrawn; no notify call is made, so the row
            // is not rebound.
            labelBean.selected = !selected
            updateSelectStatus(binding?.ivItemCommonLabelSrc!!, labelBean)
        }
    }

    fun notifyData(loadLabelCode: Int, list: MutableList<EventLabelBean>) {
        // The given elements are copied into the adapter's own list, so later adds or removes on
        // the caller's list do not reach the adapter, though the label objects themselves are
        // shared.
        this.labelBeanList.clear()
        this.loadLabelCode = loadLabelCode
        this.labelBeanList.addAll(list)
        notifyDataSetChanged()
    }

    fun getData(block: (loadLabelCode: Int, selectedLabelBeanList: MutableList<EventLabelBean>) -> Unit) {
        // notifyData must run first, since loadLabelCode is forced non-null. The block receives
        // the adapter's internal list with every label, selected or not, rather than a filtered
        // copy.
        block.invoke(this.loadLabelCode!!, this.labelBeanList)
    }

    fun notifyItemWidth(width: Int) {
        // The width is stored without notifying, so rows already bound keep their size until they
        // are bound again.
        this.itemWidth = width
    }
}
