/*
 * Binds EventModel records into RecyclerView rows that show a thumbnail, device name,
 * site-formatted date and time, tag names and a favorite icon, and that switch between a browse
 * mode and a multi-select edit mode. setData fills or appends to mutableEventList and stores
 * queryTag, which chooses which favorite flags the icon reads and which flags notifyCollectItem
 * and notifyFavoriteItem write. In edit mode, taps toggle pids in selectedEventItemList, recompute
 * isAllSelectedStatus, report it through selectAllStatusBlock and rebind every row. Outside edit
 * mode, taps go to the click, long-click and collect callbacks that the host registers. After the
 * host acts on a collect, delete or read, the notify methods patch the matching model and rebind
 * only the affected rows.
 */
package com.briririo.smarthome.event

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.adapter.BaseRecyclerViewAdapter
import com.briririo.smarthome.data.EventModel
import com.briririo.smarthome.event.data.CommonItemResponseBean
import com.briririo.smarthome.event.databinding.ItemCommonEventListBinding
import com.briririo.utils.CalendarUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.net.URL
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.jetbrains.anko.setTextColorResource
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.sdk27.coroutines.onLongClick

/**
 * Rows are bound from mutableEventList, and the Activity passed to the secondary constructor is
 * the context that Glide thumbnail loads are tied to.
 */
class CommonEventListAdapter() : BaseRecyclerViewAdapter(), CoroutineScope by MainScope() {

    /**
     * Backing list for every row; setData appends pages to it and notifyDeleteItem removes from
     * it, so an index in it is the adapter position.
     */
    private val mutableEventList: MutableList<EventModel> = arrayListOf()
    /**
     * While true, rows act as selection toggles instead of opening, long-pressing or collecting
     * events.
     */
    private var enableEdit = false
    /**
     * Set when the selection size reaches the list size or selectedAllStatus turns it on, and
     * cleared as soon as any single event is deselected.
     */
    private var isAllSelectedStatus = false
    /**
     * Pids of the selected events in insertion order; as a set it holds each pid at most once,
     * which lets its size be compared with the list size to detect select-all.
     */
    private val selectedEventItemList = linkedSetOf<String>()

    /**
     * Built on first use and shared by all thumbnail loads, with loading and broken placeholders
     * and disk caching of both the source and the transformed image.
     */
    private val glideOption: RequestOptions by lazy {
        RequestOptions()
                .placeholder(R.mipmap.ic_playback_picture_loading)
                .error(R.mipmap.ic_playback_picture_broken)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
    }
    private var context: Activity? = null
    private var itemLongClickBlock: ((String, EventModel) -> Unit)? = null
    /**
     * Query tag of the current list; its value decides which favorite flags the icon reflects and
     * which flags a collect request changes.
     */
    private var queryTag: String? = null
    /**
     * Receives pid, queryTag, a requested code ("0" when the event is currently a favorite under
     * the tag's rules, "1" when not) and the row position.
     */
    private var collectBlock: ((CommonItemResponseBean) -> Unit)? = null
    /**
     * Given the new select-all state after each edit-mode toggle and after unSelectedAllStatus.
     */
    private var selectAllStatusBlock: ((Boolean) -> Unit)? = null

    /**
     * The only constructor that sets context; the primary one leaves it null.
     */
    constructor(context: Activity) : this() {
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_common_event_list,
                parent,
                false
        )
        // The generic binding is stored on the holder so onBindViewHolder can cast it to
        // ItemCommonEventListBinding.
        return BaseRecyclerViewHolder(binding.root).apply { this.binding = binding }
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val eventItem = mutableEventList[position]
        (holder.binding as? ItemCommonEventListBinding)?.apply {
            // The eventBean variable drives the layout's bound fields, and executePendingBindings
            // applies them immediately rather than on the next frame.
            setVariable(BR.eventBean, eventItem)
            executePendingBindings()

            // Without a small image path the broken-picture icon is set directly and no load is
            // started.
            if (eventItem.smallPath.isNullOrEmpty()) {
                ivCommonEventListItemEventSrc.setImageResource(R.mipmap.ic_playback_picture_broken)
            } else {
                // Parsing through URL throws MalformedURLException for a path that is not a valid
                // URL; the normalized string is wrapped in EventImageUrl before Glide loads it
                // with the shared options.
                Glide.with(context!!).load(EventImageUrl(URL(eventItem.smallPath).toString()))
                        .apply(glideOption)
                        .into(ivCommonEventListItemEventSrc)
            }
            tvCommonCenterListItemDeviceNick.text = eventItem.deviceName


            // offset and occurTime must be non-null or binding throws; occurTime is in seconds and
            // is scaled to milliseconds, so 1000 becomes 1000000.
            val eventTimeZone = CalendarUtil.getTimeZone(eventItem.offset!!)
            val dateTime = eventItem.occurTime!!.toLong() * 1000
            // Date order follows the user's site: MM/dd/yyyy for "us", dd/MM/yyyy for "eu", and
            // yyyy-MM-dd for "cn", any other site or no user info; each is rendered in the event's
            // time zone.
            tvCommonCenterListItemEventOccurDate.text = when (Session.getUserInfo()?.site) {
                "cn" -> CalendarUtil.getDateByMillis(eventTimeZone, dateTime, SimpleDateFormat("yyyy-MM-dd"))
                "us" -> CalendarUtil.getDateByMillis(eventTimeZone, dateTime, SimpleDateFormat("MM/dd/yyyy"))
                "eu" -> CalendarUtil.getDateByMillis(eventTimeZone, dateTime, SimpleDateFormat("dd/MM/yyyy"))
                else -> CalendarUtil.getDateByMillis(eventTimeZone, dateTime, SimpleDateFormat("yyyy-MM-dd"))
            }
            tvCommonCenterListItemEventOccurTime.text = CalendarUtil.getDateByMillis(eventTimeZone, dateTime, SimpleDateFormat("HH:mm:ss"))

            // readType 1, which notifyRead sets, uses the subtitle color and any other value the
            // title color; the same color goes to date, time, device name and tag text.
            val eventInfoTextColor = if (eventItem.readType == 1) R.color.listItem_subTitleText_color else R.color.listItem_titleText_color

            tvCommonCenterListItemEventOccurDate.setTextColorResource(eventInfoTextColor)
            tvCommonCenterListItemEventOccurTime.setTextColorResource(eventInfoTextColor)
            tvCommonCenterListItemDeviceNick.setTextColorResource(eventInfoTextColor)

            // eventTagList dedups tag types by their string form, and only types with an icon from
            // EventLabelIconLoader become TagBeans; tag types A, A, B with an icon only for B give
            // one bean.
            val eventTagList = arrayListOf<String?>()
            val aiAlarmTagList = arrayListOf<SingleLineWrapView.TagBean>()
            eventItem.tags?.forEach {
                it.tagType?.apply {
                    if (!eventTagList.contains(this.toString())) {
                        eventTagList.add(this.toString())
                        EventLabelIconLoader.getEventTypeIcon(this.toString(), false)?.let {
                            aiAlarmTagList.add(
                                    SingleLineWrapView.TagBean(
                                            this,
                                            it.toString(),
                                            false
                                    )
                            )
                        }
                    }
                }
            }

            // The callback's tagCount limits how many beans from the start of aiAlarmTagList are
            // named; names are joined with " | ", so codes X and Y give "nameX | nameY".
            slwItemCommonEventListAiAlarmSrc.setTagView(aiAlarmTagList, null, false, "") { tagCount, _ ->
                var tagListText = ""
                val tagSet = arrayListOf<String?>()
                if (tagCount > 0) {
                    for (i in 0 until tagCount) {
                        // Codes are deduplicated a second time here, by their string form.
                        if (!tagSet.contains(aiAlarmTagList[i].code.toString())) {
                            tagSet.add(aiAlarmTagList[i].code.toString())
                            tagListText +=
                                    EventLabelManager.getEventTypeTextByTagTypeCode(holder.itemView.context, aiAlarmTagList[i].code.toString()) + " | "
                        }
                    }
                }
                if (tagListText.isNotEmpty()) {
                    // Cutting at the last separator removes the trailing " | " so the text ends
                    // with the last name.
                    tagListText = tagListText.substring(0, tagListText.lastIndexOf(" | "))
                }
                tvItemCommonEventListAiAlarmType.text = tagListText
                tvItemCommonEventListAiAlarmType.setTextColorResource(eventInfoTextColor)
            }

            // For "2" the filled icon shows when either flag is 1 and the empty one only when both
            // are 0; "3" and "4" each look at one flag.
            queryTag?.let {
                when (it) {
                    // local and cloud favorites
                    "2" -> {
                        if (eventItem.localFavorite == 1 || eventItem.cloudFavorite == 1) {
                            tvCommonCenterListItemEventCollectStatus.setImageResource(R.mipmap.ic_event_center_collect)
                        } else if (eventItem.localFavorite == 0 && eventItem.cloudFavorite == 0) {
                            tvCommonCenterListItemEventCollectStatus.setImageResource(R.mipmap.ic_event_center_collect_no)
                        }
                    }
                    // local favorites
                    "3" -> {
                        if (eventItem.localFavorite == 1) {
                            tvCommonCenterListItemEventCollectStatus.setImageResource(R.mipmap.ic_event_center_collect)
                        } else if (eventItem.localFavorite == 0) {
                            tvCommonCenterListItemEventCollectStatus.setImageResource(R.mipmap.ic_event_center_collect_no)
                        }
                    }
                    // cloud favorites
                    "4" -> {
                        if (eventItem.cloudFavorite == 1) {
                            tvCommonCenterListItemEventCollectStatus.setImageResource(R.mipmap.ic_event_center_collect)
                        } else if (eventItem.cloudFavorite == 0) {
                            tvCommonCenterListItemEventCollectStatus.setImageResource(R.mipmap.ic_event_center_collect_no)
                        }
                    }
                }
            }

            if (isAllSelectedStatus) {
                if (selectedEventItemList.contains(eventItem.pid)) {
                    llItemCommonEventListContainer.setBackgroundResource(R.drawable.bg_common_event_list_item_selected)
                } else {
                    llItemCommonEventListContainer.background = null
                }
            } else {
                llItemCommonEventListContainer.background = null
            }

            // The highlight a row ends with is decided by this check: it is highlighted exactly
            // when its pid is in selectedEventItemList.
            if (selectedEventItemList.contains(eventItem.pid)) {
                llItemCommonEventListContainer.setBackgroundResource(R.drawable.bg_common_event_list_item_selected)
            } else {
                llItemCommonEventListContainer.background = null
            }

            // In edit mode the row, the favorite icon and the tag strip all toggle selection the
            // same way, so tapping the icon selects rather than collects.
            if (enableEdit) {
                root.setOnClickListener {
                    // pid must be non-null. Removing clears select-all; adding sets it once the
                    // set size equals the list size, for example on the fifth pick in a list of
                    // five.
                    if (selectedEventItemList.contains(eventItem.pid!!)) {
                        selectedEventItemList.remove(eventItem.pid!!)
                        isAllSelectedStatus = false
                    } else {
                        selectedEventItemList.add(eventItem.pid!!)
                        if (selectedEventItemList.size == mutableEventList.size) {
                            isAllSelectedStatus = true
                        }
                    }

                    selectAllStatusBlock?.invoke(isAllSelectedStatus)
                    // Every row is rebound so all highlights match the updated set.
                    notifyDataSetChanged()
                }
                tvCommonCenterListItemEventCollectStatus.setOnClickListener {
                    if (selectedEventItemList.contains(eventItem.pid!!)) {
                        selectedEventItemList.remove(eventItem.pid!!)
                        isAllSelectedStatus = false
                    } else {
                        selectedEventItemList.add(eventItem.pid!!)
                        if (selectedEventItemList.size == mutableEventList.size) {
                            isAllSelectedStatus = true
                        }
                    }

                    selectAllStatusBlock?.invoke(isAllSelectedStatus)
                    notifyDataSetChanged()
                }
                slwItemCommonEventListAiAlarmSrc.setOnClickListener {
                    if (selectedEventItemList.contains(eventItem.pid!!)) {
                        selectedEventItemList.remove(eventItem.pid!!)
                        isAllSelectedStatus = false
                    } else {
                        selectedEventItemList.add(eventItem.pid!!)
                        if (selectedEventItemList.size == mutableEventList.size) {
                            isAllSelectedStatus = true
                        }
                    }

                    selectAllStatusBlock?.invoke(isAllSelectedStatus)
                    notifyDataSetChanged()
                }
            } else {
                // Browse mode: clicks and long clicks pass queryTag and the event to the
                // registered callbacks, and queryTag must already be set by setData or the !!
                // throws.
                root.onClick {

                    if (eventItem.readType == 0) {
                    }

                    itemClickBlock?.invoke(queryTag!!, eventItem)
                }
                root.onLongClick {
                    if (!enableEdit) {
                        itemLongClickBlock?.invoke(queryTag!!, eventItem)
                    }
                }
                // The requested code is the opposite of the current state under the same tag rules
                // as the icon, sent with the bound position so notifyCollectItem can patch that
                // row.
                tvCommonCenterListItemEventCollectStatus.onClick {
                    when (queryTag) {
                        "2" -> {
                            if (eventItem.cloudFavorite == 1 || eventItem.localFavorite == 1) {
                                collectBlock?.invoke(CommonItemResponseBean(eventItem.pid, queryTag!!, "0", position))
                            } else if (eventItem.cloudFavorite == 0 && eventItem.localFavorite == 0) {
                                collectBlock?.invoke(CommonItemResponseBean(eventItem.pid, queryTag!!, "1", position))
                            }
                        }
                        "3" -> {
                            if (eventItem.localFavorite == 1) {
                                collectBlock?.invoke(CommonItemResponseBean(eventItem.pid, queryTag!!, "0", position))
                            } else if (eventItem.localFavorite == 0) {
                                collectBlock?.invoke(CommonItemResponseBean(eventItem.pid, queryTag!!, "1", position))
                            }
                        }
                        "4" -> {
                            if (eventItem.cloudFavorite == 1) {
                                collectBlock?.invoke(CommonItemResponseBean(eventItem.pid, queryTag!!, "0", position))
                            } else if (eventItem.cloudFavorite == 0) {
                                collectBlock?.invoke(CommonItemResponseBean(eventItem.pid, queryTag!!, "1", position))
                            }
                        }
                    }
                }
                // Only tags with isRequestSever set open the image viewer through ARouter, passing
                // the tag content as the image URL extra.
                slwItemCommonEventListAiAlarmSrc.setTagClickListener { _, _, tagBean ->
                    if (tagBean.isRequestSever) {
                        ARouter.getInstance().build("/image_viewer/activity")
                                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_IMAGE_VIEWER_URL", tagBean.content)
                                .navigation()
                    }
                }
            }

        }
    }

    override fun getItemCount() = mutableEventList.size

    /**
     * 是否可编辑状态
     */
    fun enableEdit(enableEdit: Boolean) {
        // Leaving edit mode drops the whole selection and select-all so they do not carry into the
        // next session; every row is rebound so listeners and highlights switch mode.
        this.enableEdit = enableEdit

        if (!enableEdit) {
            selectedEventItemList.clear()
            isAllSelectedStatus = false
        }
        notifyDataSetChanged()
    }

    /**
     * 全选
     */
    fun selectedAllStatus(): Boolean {
        // Toggles: from off it adds every pid (each must be non-null), from on it clears the set.
        // selectAllStatusBlock is not called; the new state is returned instead.
        isAllSelectedStatus = !isAllSelectedStatus

        if (isAllSelectedStatus) {
            mutableEventList.forEach {
                selectedEventItemList.add(it.pid!!)
            }
        } else {
            selectedEventItemList.clear()
        }
        notifyDataSetChanged()
        return isAllSelectedStatus
    }

    /**
     * Unlike selectedAllStatus this always ends deselected, and it reports the state to
     * selectAllStatusBlock after rebinding.
     */
    fun unSelectedAllStatus() {
        selectedEventItemList.clear()
        isAllSelectedStatus = false
        notifyDataSetChanged()
        selectAllStatusBlock?.invoke(isAllSelectedStatus)
    }

    /**
     * 是否全选
     */
    fun getSelectedAllStatus() = isAllSelectedStatus

    /**
     * 删除事件
     */
    fun deleteSelectedEventItem(block: (String?, List<String>) -> Unit) {
        // Hands over a snapshot of the selected pids with the current queryTag; the selection
        // itself is only trimmed later by notifyDeleteItem.
        block.invoke(queryTag, selectedEventItemList.toList())
    }

    /**
     * 收藏事件
     */
    fun collectEvent(block: (CommonItemResponseBean) -> Unit) {
        // Only stores the callback; rows invoke it from the favorite icon outside edit mode.
        collectBlock = block
    }

    /**
     * 传递列表数据
     */
    fun setData(isFirstPage: Boolean, eventList: List<EventModel>, queryTag: String) {
        // The first page replaces the list and later pages append; queryTag is replaced either way
        // and the selection set is left unchanged.
        if (isFirstPage) {
            mutableEventList.clear()
        }

        mutableEventList.addAll(eventList)
        this.queryTag = queryTag
        notifyDataSetChanged()
    }

    /**
     * 收藏事件
     */
    fun notifyCollectItem(bean: CommonItemResponseBean) {
        queryTag?.let {
            when (it) {
                "2" -> {
                    // bean.position must be non-null and in range; code is parsed with toInt, so
                    // "1" sets and "0" clears the flags the tag governs, and a null code sets them
                    // to null.
                    mutableEventList[bean.position!!].localFavorite = bean.code?.toInt()
                    mutableEventList[bean.position!!].cloudFavorite = bean.code?.toInt()
                }
                "3" -> {
                    mutableEventList[bean.position!!].localFavorite = bean.code?.toInt()
                }
                "4" -> {
                    mutableEventList[bean.position!!].cloudFavorite = bean.code?.toInt()
                }
            }
        }
        // Only this one row is rebound, including when queryTag matched none of the cases.
        notifyItemChanged(bean.position!!)
    }

    /**
     * 删除事件
     */
    fun notifyDeleteItem(deleteItem: List<String>) {
        deleteItem.forEach {
            // A fresh iterator per pid lets the removal go through the iterator, avoiding
            // ConcurrentModificationException during the scan.
            val itemListIterator = mutableEventList.iterator()
            while (itemListIterator.hasNext()) {
                val eventItem = itemListIterator.next()
                if (it == eventItem.pid) {
                    // The index is read while the item is still in the list, giving the position
                    // to report.
                    val position = mutableEventList.indexOf(eventItem)
                    itemListIterator.remove()
                    // The row is reported removed, and since every later position shifts, the rows
                    // from here to the end are rebound. return@forEach ends the scan for this pid
                    // after its first match.
                    notifyItemRemoved(position)
                    notifyItemRangeChanged(position, mutableEventList.size - position)
                    return@forEach
                }
            }
        }
        // Deleted pids leave the selection whether or not they were found in the list.
        selectedEventItemList.removeAll(deleteItem)
    }

    /**
     * 收藏某一个 item
     */
    fun notifyFavoriteItem(pid: String, favorite: Int) {
        // position counts rows up to the first matching pid, and the flags change as in
        // notifyCollectItem but with the Int given.
        var position = 0
        for (eventModel in mutableEventList) {
            if (pid == eventModel.pid) {
                queryTag?.let {
                    when (it) {
                        "2" -> {
                            eventModel.localFavorite = favorite
                            eventModel.cloudFavorite = favorite
                        }
                        "3" -> eventModel.localFavorite = favorite
                        "4" -> eventModel.cloudFavorite = favorite
                    }
                }
                break
            }
            position++
        }
        notifyItemChanged(position)
    }

    /**
     * 点击已读
     */
    fun notifyRead(pid: String) {
        // The first matching event is marked read in all three read flags; readType 1 is what
        // onBindViewHolder draws in the subtitle color.
        var position = 0
        for (eventModel in mutableEventList) {
            if (pid == eventModel.pid) {
                eventModel.readType = 1
                eventModel.localReadType = 1
                eventModel.cloudReadType = 1
                break
            }
            position++
        }
        notifyItemChanged(position)
    }

    /**
     * 点击条目
     */
    fun onItemClick(block: (String, EventModel) -> Unit) {
        itemClickBlock = block
    }

    /**
     * Invoked from browse-mode row clicks with queryTag and the tapped event.
     */
    private var itemClickBlock: ((String, EventModel) -> Unit)? = null

    /**
     * 长按条目
     */
    fun onLongClick(block: (String, EventModel) -> Unit) {
        itemLongClickBlock = block
    }

    /**
     * 是否全选事件回调
     */
    fun onSelectAllStatus(block: (Boolean) -> Unit) {
        // Stored callback that the edit-mode toggles and unSelectedAllStatus call with the
        // select-all state.
        selectAllStatusBlock = block
    }

}
