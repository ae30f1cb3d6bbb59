/*
 * Shows event-filter labels in a RecyclerView, drawing each label's icon, name and selection
 * background, and toggling selection on click under rules chosen by the current label code.
 * notifyData replaces the code and the list together and redraws every row. notifyItemWidth only
 * affects rows bound after it is called. Clicks change the beans' selected flags in place, and
 * getData hands that same live list to the caller.
 */
package com.briririo.smarthome.event

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.briririo.smarthome.base.adapter.BaseRecyclerViewAdapter
import com.briririo.smarthome.data.event.EventLabelBean
import com.briririo.smarthome.event.databinding.ItemCommonLabelNewBinding
import org.jetbrains.anko.sdk27.coroutines.onClick

class CommonLabelAdapterNew : BaseRecyclerViewAdapter() {

    companion object {
        /**
         * Card height is width times 5/6; an item width of 120 gives a height of 100.
         */
        const val itemSrcHeightWidthRatioMeasure = 5.0F/6
        const val itemSrcTextRatioMeasure = 1.0F/4
    }
    private val labelBeanList:MutableList<EventLabelBean> = ArrayList()
    /**
     * Chooses both the icon set and the click rules; it stays null until notifyData runs, so
     * getData needs notifyData first.
     */
    private var loadLabelCode: Int? = null
    /**
     * While null, the icon card keeps the size from its layout.
     */
    private var itemWidth:Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_common_label_new, parent, false
        )

        return BaseRecyclerViewHolder(binding.root).apply {
            setBinding(binding)
        }
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val bean = labelBeanList[position]
        val itemCommonLabelBinding = holder.binding as? ItemCommonLabelNewBinding
        itemCommonLabelBinding?.setVariable(BR.labelBean, bean)
        itemCommonLabelBinding?.executePendingBindings()
        if(itemWidth != null){
            val layoutParams =
                holder.binding.root.findViewById<CardView>(R.id.ivItemCommonLabelNewSrcContainer).layoutParams
            layoutParams.height = (itemWidth!! * itemSrcHeightWidthRatioMeasure).toInt()
            layoutParams.width = itemWidth!!
            holder.binding.root.findViewById<CardView>(R.id.ivItemCommonLabelNewSrcContainer).layoutParams = layoutParams
        }
        // The listener is set again on every bind, so it captures the bean and position of the
        // current binding.
        holder.binding.root.onClick {
            labelSelectedController(bean,position, itemCommonLabelBinding)
        }
        itemCommonLabelBinding?.tvItemCommonLabelTip?.text = bean.name
        // The !! needs the holder's binding to be an ItemCommonLabelNewBinding.
        updateSelectStatus(itemCommonLabelBinding?.ivItemCommonLabelSrc!!, bean)
    }

    /**
     * 刷新标签
     * @param view
     * @param bean
     */
    private fun updateSelectStatus(view: ImageView, bean: EventLabelBean) {
        // Each handled code uses its own icon loader, and any other code leaves the image
        // unchanged; code and selected must be non-null here.
        when(loadLabelCode){
            // 设备类型
            0 -> {
                bean.let {
                    EventLabelIconLoader.getDeviceIcon(it.code!!, it.selected!!)?.let { iconId ->
                        view.setImageResource(iconId)
                    }
                }
            }
            // 事件类型
            1->{
                bean.let {
                    EventLabelIconLoader.getEventTypeIcon(it.code!!, it.selected!!)?.let { iconId ->
                        view.setImageResource(iconId)
                    }
                }
            }
            // 收藏
            2->{
                bean.let {
                    EventLabelIconLoader.getCollectIcon(it.code!!, it.selected!!)?.let { iconId ->
                        view.setImageResource(iconId)
                    }
                }
            }
            // 已读/未读
            5 -> {
                bean.let {
                    EventLabelIconLoader.getReadUnReadIcon(it.code!!, it.selected!!)?.let { iconId ->
                        view.setImageResource(iconId)
                    }
                }
            }
            // 本地/云端
            4 -> {
                bean.let {
                    EventLabelIconLoader.getLocalCloudIcon(it.code!!, it.selected!!)?.let { iconId ->
                        view.setImageResource(iconId)
                    }
                }
            }
        }
        // A null selected flag leaves whatever background the view already has.
        when(bean.selected){
            true -> view.setBackgroundResource(R.color.button_background_color_normal)
            false -> view.background = null
            null -> {}
        }
    }


    override fun getItemCount(): Int {
        return labelBeanList.size
    }

    /**
     * 选中某个标签时控制items的状态
     * selected
     * true -> 已经选中 -> 取消选中(受选择模式限制)
     * false -> 未选中 -> 根据选择模式选择处理方式
     *
     * 本地/云端模式下不能取消已选中的item，点击未选中的item时所有item取反
     */
    private fun labelSelectedController(bean:EventLabelBean,position:Int, itemCommonLabelBinding: ItemCommonLabelNewBinding?) {
        // A label with no selected state ignores clicks.
        val beanSelected = bean.selected ?: return
        when (loadLabelCode) {
            // An item can be deselected only while every other item is selected; if another item
            // is already off, the click does nothing.
            5-> {
                if (beanSelected) {
                    //点击的是已经选中的item - 其他item未全部选中时不允许取消选中操作
                    labelBeanList.forEachIndexed { index, labelBean ->
                        if((index != position) && labelBean.selected != true) return
                    }
                }
            }
            // Deselecting is refused unless another item stays selected, so at least one always
            // remains on.
            0, 1 -> {
                if (beanSelected) {
                    //点击的是已经选中的item - 没有其他选中的item时不允许取消操作
                    if(!labelBeanList.withIndex().any {(index,labelBean) -> index != position && labelBean.selected == true}) return
                }
            }
            // Same rule as code 5: the item is deselected only when all the other items are
            // selected.
            2 -> {
                if (beanSelected) {
                    labelBeanList.forEachIndexed { index, labelBean ->
                        if ((index != position) && labelBean.selected != true) return
                    }
                }
            }
            // A selected item cannot be cleared; clicking an unselected one inverts every flag, so
            // with one of two items on, the selection swaps.
            4 -> {
                if (beanSelected) {
                    //点击的是已经选中的item - 不允许取消操作
                    return
                } else {
                    //点击的是未选中的item - 所有item取反
                    labelBeanList.forEach {
                        it.selected = !it.selected!!
                    }
                    // A full refresh is needed because every row's flag changed.
                    notifyDataSetChanged()
                    return
                }
            }
        }
        // Only the clicked row's icon is redrawn here, without notifying the adapter.
        bean.selected = !beanSelected
        updateSelectStatus(itemCommonLabelBinding?.ivItemCommonLabelSrc!!,bean)
    }

    fun notifyData(loadLabelCode: Int,list: List<EventLabelBean>) {
        // The old list is cleared before the new code and items are stored, so both change
        // together before the refresh.
        labelBeanList.clear()
        this.loadLabelCode = loadLabelCode
        labelBeanList.addAll(list)
        notifyDataSetChanged()
    }

    fun getData(block: (labelType:Int,labelsList:MutableList<EventLabelBean>) -> Unit) {
        // The callback receives the adapter's own mutable list, so edits it makes affect later
        // binds.
        block(loadLabelCode!!,labelBeanList)
    }

    fun notifyItemWidth(width: Int) {
        // Nothing is redrawn here, so call this before the list is bound.
        this.itemWidth = width
    }

}
