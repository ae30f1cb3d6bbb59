/*
 * Adapter for a RecyclerView list of event rows, each showing a snapshot, device name, occurrence
 * time, event-type tags and a play/pause icon. Data arrives through setData, which also stores
 * queryTag; the notify* methods find a model by pid, change it in place and refresh its row.
 * onBindViewHolder reads the shared state (clickItemIndex for the highlighted row, enableEdit, and
 * selectedEventItemList of selected pids) and installs click listeners that change that state and
 * call the registered callbacks. setData must run before any row is clicked, because the listeners
 * pass queryTag with a non-null assertion.
 */
package com.briririo.smarthome.event

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.briririo.smarthome.base.adapter.BaseRecyclerViewAdapter
import com.briririo.smarthome.data.EventModel
import com.briririo.smarthome.event.data.CommonItemResponseBean
import com.briririo.smarthome.event.databinding.ItemCommonEventListNewBinding
import com.briririo.utils.CalendarUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.net.URL
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textColorResource

class CommonEventListAdapterNew() : BaseRecyclerViewAdapter(), CoroutineScope by MainScope() {

    /**
     * Position of the highlighted row; it starts at 0, so the first row is highlighted by default.
     * Row clicks, notifyDeleteItem, clearClickItemIndex and updateClickItemIndex change it.
     */
    var clickItemIndex = 0
        private set

    /**
     * Only setData assigns this. The favorite-update methods use it to choose which favorite
     * fields to write.
     */
    var queryTag: String? = null
        private set
    private var enableEdit = false
    private var isAllSelectedStatus = false
    private var collectBlock: ((CommonItemResponseBean) -> Unit)? = null
    private var itemClickDetailBlock: ((String, EventModel) -> Unit)? = null
    private var itemSrcClickBlock: ((String, EventModel) -> Unit)? = null
    private var itemLongClickBlock: ((String, EventModel) -> Unit)? = null
    private var itemLayoutParamsBlock: ((Int, Int) -> Unit)? = null
    private var selectAllStatusBlock: ((Boolean) -> Unit)? = null

    private val mutableEventList = mutableListOf<EventModel>()
    private var selectedEventItemList = mutableSetOf<String>() //多选事件列表
    /**
     * Only the secondary constructor sets this. onBindViewHolder asserts it is non-null whenever a
     * row has a non-empty snapshot URL.
     */
    private var context: Activity? = null

    constructor(context: Activity) : this() {
        this.context = context
    }


    /**
     * Built on first use and shared by every image load: it shows a loading placeholder, shows the
     * broken image on error, and caches on disk.
     */
    private val glideOption: RequestOptions by lazy {
        RequestOptions().placeholder(R.mipmap.ic_playback_picture_loading)
            .error(R.mipmap.ic_playback_picture_broken)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_common_event_list_new, parent, false
        )
        val baseViewHolder = BaseRecyclerViewHolder(binding.root)
        baseViewHolder.binding = binding
        return baseViewHolder
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val eventModel = mutableEventList[position]
        // This is a safe cast, so if the holder's binding is another type, every later write in
        // this method is skipped.
        val binding = holder.binding as? ItemCommonEventListNewBinding
        binding?.setVariable(BR.eventBean, eventModel)
        binding?.executePendingBindings()
        val size = mutableEventList.size

        // Only the row at clickItemIndex gets the highlighted background. Every other row gets the
        // line color.
        if (clickItemIndex == position) {
            binding?.llItemCommonEventListContainer?.setBackgroundResource(R.color.listItem_background_color)
        } else {
            binding?.llItemCommonEventListContainer?.setBackgroundResource(R.color.listItem_line_color)
        }
        // When the URL is empty the broken image is shown without calling Glide. Otherwise the
        // string goes through java.net.URL, whose constructor throws on a malformed URL.
        if (eventModel.eventSnapUrl.isNullOrEmpty())
            binding?.ivCommonEventListItemEventSrc?.setImageResource(R.mipmap.ic_playback_picture_broken)
        else
            Glide.with(context!!).load(EventImageUrl(URL(eventModel.eventSnapUrl).toString())).apply(glideOption)
                .into(binding?.ivCommonEventListItemEventSrc!!)
        binding?.tvCommonCenterListItemDeviceNick?.text = eventModel.deviceName
        // Both offset and occurTime must be non-null. occurTime is converted to a Long timestamp,
        // and only the time of day is shown.
        val formatSimpleTime = CalendarUtil.getDateTimeByOffset(eventModel.offset!!, eventModel.occurTime!!.toLong(),
            SimpleDateFormat("HH:mm:ss"))
        binding?.tvCommonCenterListItemEventOccurTime?.text = formatSimpleTime
        var textColor = R.color.listItem_titleText_color
        eventModel.apply {
            // readType 1 gives the subtitle color and 0 gives the normal content color. Any other
            // value, null included, keeps the title color.
            textColor = when (readType) {
                1 -> R.color.listItem_subTitleText_color
                0 -> R.color.listItem_contenteText_color_normal
                else -> R.color.listItem_titleText_color
            }
        }
        binding?.tvCommonCenterListItemEventOccurTime?.textColorResource = textColor

        // Only status 2 shows the pause icon; 3, 4 and every other value show the play icon.
        when (eventModel.playStatus) {
            2.toByte() -> {
                binding?.ivCommonEventListItemEventPlay?.setImageResource(R.mipmap.ic_common_smail_pause)
            }
            4.toByte() -> {
                binding?.ivCommonEventListItemEventPlay?.setImageResource(R.mipmap.ic_common_smail_play)
            }
            3.toByte() -> {
                binding?.ivCommonEventListItemEventPlay?.setImageResource(R.mipmap.ic_common_smail_play)
            }
            else -> {
                binding?.ivCommonEventListItemEventPlay?.setImageResource(R.mipmap.ic_common_smail_play)
            }
        }
        // 事件类型标签
        val tagCompareArray = arrayListOf<String>() //对比相同
        // Tags are removed as duplicates by their tagType string. A type is kept only when
        // EventLabelIconLoader returns a non-null icon for it. For example, types 5, 5, 7 with
        // icons for both give two tags, 5 and 7.
        val beanList = arrayListOf<SingleLineWrapView.TagBean>() //筛选后的对比不相同列表
        eventModel.tags?.forEach { bean ->
            bean.tagType?.let { type ->
                if (!tagCompareArray.contains(type.toString())) {
                    val colorInt = EventLabelIconLoader.getEventTypeIcon(type.toString(), isSelected = false)
                    if (colorInt != null) {
                        tagCompareArray.add(type.toString())
                        beanList.add(SingleLineWrapView.TagBean(type,
                            EventLabelIconLoader.getEventTypeIcon(type.toString(), isSelected = false).toString(), false))
                    }
                }
            }
        }
        binding?.slwItemCommonEventListAiAlarmSrc?.setTagView(beanList, null, false, "", false) { _, _ -> }

        // The checkbox follows membership of this row's pid in the selection set. Rows are rebound
        // after every toggle, so it stays in step.
        val contains = selectedEventItemList.contains(eventModel.pid)
        if (contains) binding?.cbCommonCenterListItemEventListNew?.isChecked = true
        else binding?.cbCommonCenterListItemEventListNew?.isChecked = false
        if (enableEdit) {
            // In edit mode, tapping a row or its tags toggles its pid. Removing a pid always
            // clears the all-selected flag. Adding one sets the flag only when the selection count
            // reaches the list size: with 3 rows, selecting the third makes the size 3, so the
            // flag becomes true.
            val clickListener = View.OnClickListener {
                val pid = eventModel.pid!!
                if (selectedEventItemList.contains(pid)) {
                    selectedEventItemList.remove(pid)
                    isAllSelectedStatus = false
                } else {
                    selectedEventItemList.add(pid)
                    if (selectedEventItemList.size == mutableEventList.size)
                        isAllSelectedStatus = true
                }
                selectAllStatusBlock?.invoke(isAllSelectedStatus)
                // position is captured at bind time. The row is rebound so its checkbox shows the
                // new state.
                notifyItemChanged(position)
            }

            binding?.ivItemCommonEventListDetail?.visibility = View.GONE
            binding?.root?.setOnClickListener(clickListener)
            binding?.cbCommonCenterListItemEventListNew?.visibility = View.VISIBLE
            binding?.slwItemCommonEventListAiAlarmSrc?.setOnClickListener(clickListener)
        } else {
            binding?.ivItemCommonEventListDetail?.visibility = View.VISIBLE
            binding?.cbCommonCenterListItemEventListNew?.visibility = View.GONE
            // In normal mode a click moves the highlight. The previous row and the new row are
            // both notified so each rebinds its background, and then the source-click callback
            // runs.
            binding?.root?.onClick {
                if (clickItemIndex != position) {
                    val pre = clickItemIndex
                    clickItemIndex = position
                    notifyItemChanged(pre)
                    notifyItemChanged(position)
                }
                itemSrcClickBlock?.invoke(queryTag!!, eventModel)
            }
            binding?.slwItemCommonEventListAiAlarmSrc?.onClick {
                if (clickItemIndex != position) {
                    val pre = clickItemIndex
                    clickItemIndex = position
                    notifyItemChanged(pre)
                    notifyItemChanged(position)
                }
                itemSrcClickBlock?.invoke(queryTag!!, eventModel)
            }
        }

        // This listener is set in both modes, but the icon is hidden in edit mode.
        binding?.ivItemCommonEventListDetail?.onClick {
            itemClickDetailBlock?.invoke(queryTag!!, eventModel)
        }

    }

    /**
     * Indexes the list directly, so it throws when the list is empty.
     */
    val clickItemEvent
        get() = mutableEventList[clickItemIndex]


    /**
     * Leaving edit mode drops the whole selection. A full rebind is needed to swap checkbox and
     * detail-icon visibility on every row.
     */
    fun enableEdit(enableEdit: Boolean) {
        this.enableEdit = enableEdit
        if (!enableEdit) {
            selectedEventItemList.clear()
            isAllSelectedStatus = false
        }
        notifyDataSetChanged()
    }

    /**
     * Toggles select-all. It adds every pid (each must be non-null) or clears the set. Unlike
     * unSelectedAllStatus, it does not call selectAllStatusBlock; it returns the new state to the
     * caller.
     */
    fun selectedAllStatus(): Boolean {
        isAllSelectedStatus = !isAllSelectedStatus
        if (isAllSelectedStatus) mutableEventList.forEach { selectedEventItemList.add(it.pid!!) }
        else selectedEventItemList.clear()
        notifyDataSetChanged()
        return isAllSelectedStatus
    }

    fun unSelectedAllStatus() {
        selectedEventItemList.clear()
        isAllSelectedStatus = false
        notifyDataSetChanged()
        selectAllStatusBlock?.invoke(isAllSelectedStatus)
    }

    fun getSelectedAllStatus() = isAllSelectedStatus

    /**
     * Passes the caller a copy of the selected pids. Nothing is removed here; the caller is
     * expected to report removals through notifyDeleteItem.
     */
    fun deleteSelectedEventItem(block: (String?, List<String>) -> Unit) {
        block.invoke(queryTag, selectedEventItemList.toList())
    }

    fun collectEvent(block: (CommonItemResponseBean) -> Unit) {
        collectBlock = block
    }

    /**
     * 设置数据，刷新界面
     * @param isFirstPage true -- 第一页则清空
     * @param eventList List<EventModel>
     * @param queryTag queryTag:  "0" -- 全部事件列表 "1" -- 本地事件列表 "2" -- 本地和云端 "3" -- 本地收藏列表 "4" -- 云端收藏列表
     */
    fun setData(isFirstPage: Boolean, eventList: List<EventModel>, queryTag: String) {
        // Later pages are appended, so positions of rows already shown stay the same.
        if (isFirstPage) mutableEventList.clear()
        mutableEventList.addAll(eventList)
        this.queryTag = queryTag
        notifyDataSetChanged()
    }

    /**
     * 更新收藏通知
     * @param bean CommonItemResponseBean
     */
    fun notifyCollectItem(bean: CommonItemResponseBean) {
        // With queryTag "2" both local and cloud favorites are set, "3" sets only local and "4"
        // sets only cloud. Any other tag only refreshes the row. A null code writes null.
        queryTag?.let {
            when (queryTag) {
                "2" -> {
                    mutableEventList[bean.position!!].apply {
                        localFavorite = bean.code?.toInt()
                    }
                    mutableEventList[bean.position!!].apply {
                        cloudFavorite = bean.code?.toInt()
                    }
                }
                "3" -> {
                    mutableEventList[bean.position!!].apply { localFavorite = bean.code?.toInt() }
                }
                "4" -> {
                    mutableEventList[bean.position!!].apply { cloudFavorite = bean.code?.toInt() }
                }
            }
        }
        notifyItemChanged(bean.position!!)
    }

    /**
     * 单项删除通知
     * @param deleteItem List<String>
     */
    fun notifyDeleteItem(deleteItem: List<String>): Boolean {
        // The highlighted row's pid is read before removal, so the list must not be empty here.
        val clickItemPid = clickItemEvent.pid
        val deleteList = mutableListOf<EventModel>()
        var deleteClickItem = false
        // For each pid, only the first model that matches is collected. All collected models are
        // then removed together after the scan.
        deleteItem.forEach { pid ->
            val iterator = mutableEventList.iterator()
            while (iterator.hasNext()) {
                val eventModel = iterator.next()
                if (pid == eventModel.pid) {
                    // Deleting the highlighted row resets the highlight to row 0 and makes the
                    // method return true, so the caller can react to losing the current item.
                    if (clickItemPid == eventModel.pid) {
                        clickItemIndex = 0
                        deleteClickItem = true
                    }
                    deleteList.add(eventModel)
                    break
                }
            }
        }
        mutableEventList.removeAll(deleteList)
        selectedEventItemList.removeAll(deleteItem)

        // If the highlighted row survived, its new index is found again by pid. For example, with
        // rows A, B, C and C highlighted at 2, deleting A moves the index to 1.
        if (!deleteClickItem) mutableEventList.forEachIndexed { index, model ->
            if (model.pid == clickItemPid) clickItemIndex = index
        }
        notifyDataSetChanged()
        return deleteClickItem
    }

    /**
     * 单个事件收藏通知
     * @param pid String
     * @param favorite Int
     */
    fun notifyFavoriteItem(pid: String, favorite: Int) {
        // index counts the models passed before the pid matches, so it is the matching row's
        // position.
        var index = 0
        for (model in mutableEventList) {
            if (pid == model.pid) {
                queryTag?.let {
                    when (queryTag) {
                        "2" -> {
                            model.apply {
                                localFavorite = favorite
                                cloudFavorite = favorite
                            }
                        }
                        "3" -> {
                            model.apply { localFavorite = favorite }
                        }
                        "4" -> {
                            model.apply { cloudFavorite = favorite }
                        }
                    }
                }
                break
            }
            index++
        }
        notifyItemChanged(index)
    }

    /**
     * 更新已读
     * @param pid String
     */
    fun notifyRead(pid: String) {
        var index = 0
        for (model in mutableEventList) {
            if (pid == model.pid) {
                //更新当前项已读
                model.apply { readType = 1 }
                model.apply { localReadType = 1 }
                model.apply { cloudReadType = 1 }
                break
            }
            index++
        }
        notifyItemChanged(index)
    }

    fun notifyItemPlayPauseStatus(pid: String, status: Byte) {
        var index = 0
        for (model in mutableEventList) {
            if (pid == model.pid) {
                //更新item
                model.apply { playStatus = status }
                break
            }
            index++
        }
        notifyItemChanged(index)
    }


    override fun getItemCount() = mutableEventList.size

    /**
     * Returns the adapter's own backing list, not a copy. Changes to it are seen by the adapter
     * but do not notify the RecyclerView.
     */
    fun getDataSource(): MutableList<EventModel> {
        return mutableEventList
    }


    fun onItemDetailClick(block: (String, EventModel) -> Unit) {
        itemClickDetailBlock = block
    }

    fun onItemSrcClick(block: (String, EventModel) -> Unit) {
        itemSrcClickBlock = block
    }

    fun onLongClick(block: (String, EventModel) -> Unit) {
        itemLongClickBlock = block
    }

    fun onSelectAllStatus(block: (Boolean) -> Unit) {
        selectAllStatusBlock = block
    }

    /**
     * Resets the highlight without notifying, so rows keep their old backgrounds until the next
     * rebind.
     */
    fun clearClickItemIndex() {
        clickItemIndex = 0
    }

    /**
     * Finds where the highlighted pid sits in the given list, for example before that list
     * replaces the current data. If no pid matches, clickItemIndex stays as it is. The current
     * list must hold a row at clickItemIndex.
     */
    fun updateClickItemIndex(list: List<EventModel>) {
        val clickItemPid = mutableEventList[clickItemIndex].pid
        list.forEachIndexed { index, eventModel ->
            if (clickItemPid == eventModel.pid) {
                clickItemIndex = index
                return
            }
        }
    }

    fun getItemLayoutParams(block: ((Int, Int) -> Unit)? = null) {
        itemLayoutParamsBlock = block
    }

}
