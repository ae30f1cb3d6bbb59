/*
 * Shows a paged, filterable list of device events inside a host screen, and starts playback for
 * the event the user picks. The host is the parent fragment or activity that implements BaseEvent.
 * The label lists held in fields do two jobs: they set the text of the tag bar and they become the
 * query parameters. Each label change resets paging and queries again through the host's view
 * model. Results come back as LiveData maps, and each observer reads only the entry stored under
 * eventRequestCode. Setup runs on the first onResume, and initView must run before the load-more
 * listener is first read.
 */
package com.briririo.smarthome.event

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.briririo.common.ModelCodeUtil.Camera.isAccessoryDevice
import com.briririo.common.ModelCodeUtil.Function.isSupportCheckStreaming
import com.briririo.common.ModelCodeUtil.Function.onlySupportCloudStorage
import com.briririo.common.ModelCodeUtil.Function.onlySupportLocalStorage
import com.briririo.smarthome.Session.Companion.getDeviceModelByPID
import com.briririo.smarthome.base.adapter.WrapContentLinearLayoutManager
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.listener.OnRecyclerViewScrollListener
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.EventListModel
import com.briririo.smarthome.data.EventModel
import com.briririo.smarthome.data.PlayBackParamBean
import com.briririo.smarthome.data.event.EventLabelBean
import com.briririo.smarthome.event.R.string
import com.briririo.smarthome.event.data.CommonItemResponseBean
import com.briririo.smarthome.event.playback.CommonPlayBackActivity
import com.briririo.smarthome.event.playback.cloud.gsyvideoplayer.GSYVideoPlayerActivity
import com.briririo.smarthome.utils.DialogUtils
import com.google.android.material.appbar.AppBarLayout
import kotlinx.android.synthetic.main.fragment_common_event_list.*
import java.io.Serializable

class EventFragment : BaseEventFragment() {

    /**
     * Every request from this fragment is sent under this key, and every result observer reads its
     * map under the same key. Entries under other keys in the shared view model's maps are
     * ignored.
     */
    internal val eventRequestCode = "event_request"
    private var eventListAdapter: CommonEventListAdapter? = null
    /**
     * Set in initView. The load-more listener reads it with a non-null assertion, so that listener
     * must not be touched before initView. updateDeviceLabel also checks it for null to tell
     * whether setup has happened.
     */
    var linearLayoutManager: WrapContentLinearLayoutManager? = null
    /**
     * Updated on every scroll. Together with verticalOffset, refreshEnable uses it to decide
     * whether pull-to-refresh is allowed.
     */
    var firstCompletelyVisibleItemPosition = 0
    /**
     * Last offset reported by the app bar. It is 0 when the bar is fully expanded and negative as
     * it collapses.
     */
    var verticalOffset = 0

    /**
     * 事件类型标签列表
     */
    private var eventTypeLabelList: MutableList<EventLabelBean> = mutableListOf()

    /**
     * 设备标签列表
     */
    private var deviceLabelList: MutableList<EventLabelBean> = mutableListOf()

    /**
     * 已收藏标签
     */
    private var collectLabelList: MutableList<EventLabelBean> = mutableListOf()

    /**
     * 本地/云端
     */
    private var localCloudLabelList: MutableList<EventLabelBean> = mutableListOf()

    /**
     * 已读/未读
     */
    private var readUnreadLabelList: MutableList<EventLabelBean> = mutableListOf()

    /**
     * 查询日期
     */
    private var queryDate: String = ""

    /**
     * 每页请求的事件个数
     */
    private val perPageSize: Int = 30
    /**
     * Sort date taken from the latest response and sent back with the next page request.
     * refreshEventData clears it so page 1 is requested without it.
     */
    private var querySortDate: String = ""
    /**
     * One-based page being requested. The query observer checks it to tell a first-page response
     * from a later one.
     */
    internal var currentQueryPage: Int = 1

    /**
     * Forwards the edit-mode switch to the adapter. Before initView creates the adapter, nothing
     * happens.
     */
    override fun enableEdit(enable: Boolean) {
        eventListAdapter?.enableEdit(enable)
    }

    /**
     * Reads the current select-all state first, then registers the callback for later changes,
     * then reports the state it read. The non-null assertion means the adapter must already exist.
     */
    override fun enableSelectedAll(block: (Boolean) -> Unit) {
        val selectedAllStatus = eventListAdapter?.selectedAllStatus()
        eventListAdapter?.onSelectAllStatus(block)
        block.invoke(selectedAllStatus!!)
    }

    /**
     * The callback runs only when both the adapter and its select-all state are non-null;
     * otherwise it is never invoked.
     */
    override fun getSelectedAllStatus(block: (Boolean) -> Unit) {
        eventListAdapter?.selectedAllStatus?.let {
            block.invoke(it)
        }
    }

    /**
     * The adapter passes back the query tag of the shown list and the pids of the selected events.
     * An empty selection only shows a notice. A non-empty one asks for confirmation before
     * anything is sent.
     */
    override fun deleteEvent() {
        eventListAdapter?.deleteSelectedEventItem { queryTag, list ->
            if (list.isEmpty()) {
                DialogUtils.showOkDialog(
                    requireContext(),
                    resources.getString(string.key_event_list_operation_no_event_tips),
                    resources.getString(string.key_common_ok)
                )
            } else {
                DialogUtils.showOkCancelDialog(
                    requireContext(),
                    resources.getString(string.key_event_list_delete_event_tips),
                    resources.getString(string.key_common_cancel),
                    resources.getString(string.key_common_ok),
                    object : OnDialogOkCancelListener {
                        // Cancel sends nothing and leaves the selection as it is.
                        override fun leftButton() {}

                        // The delete request carries the pids plus local and cloud flags derived
                        // from the tag. Tag "2" sets both flags to 1, "3" sets local only, "4"
                        // sets cloud only, and any other tag sends just the pids. The outcome
                        // arrives through deleteObserver.
                        override fun rightButton() {
                            val params = mutableMapOf<String, Any>()
                            params["pids"] = list
                            //根据查询参数分别添加本地、云端参数
                            when (queryTag) {
                                "2" -> {
                                    params["local"] = 1
                                    params["cloud"] = 1
                                }
                                "3" -> {
                                    params["local"] = 1
                                    params["cloud"] = 0
                                }
                                "4" -> {
                                    params["local"] = 0
                                    params["cloud"] = 1
                                }
                            }
                            parent?.eventCenterMainViewModel?.deleteEvent(eventRequestCode, params)
                        }

                    })
            }
        }
    }

    /**
     * The codes match the TagBean codes built in initLabel: 0 device, 1 event type, 2 collected, 3
     * date, 4 local/cloud, 5 read/unread. The incoming list replaces the stored one and the
     * matching tag text is redrawn. An unknown code skips both steps but still falls through to
     * the page-1 refresh at the end.
     */
    override fun updateLabel(loadLabelCode: Int, list: List<EventLabelBean>) {
        when (loadLabelCode) {
            0 -> {
                deviceLabelList.clear()
                deviceLabelList.addAll(list)
                wvCommonEventCenterTabContainer?.getTagView(loadLabelCode)?.text =
                    EventLabelManager.getDeviceLabelText2(deviceLabelList)
            }
            1 -> {
                eventTypeLabelList.clear()
                eventTypeLabelList.addAll(list)
                wvCommonEventCenterTabContainer?.getTagView(loadLabelCode)?.text =
                    EventLabelManager.getNormalEventTypeLabelText2(eventTypeLabelList)
            }
            2 -> {
                collectLabelList.clear()
                collectLabelList.addAll(list)
                wvCommonEventCenterTabContainer?.getTagView(loadLabelCode)?.text =
                    EventLabelManager.getCollectLabelText(collectLabelList)
            }
            3 -> {
                // The date label arrives as a single entry, and its first element is read, so the
                // list must not be empty. A null date leaves queryDate cleared.
                queryDate = ""
                list[0].date?.let {
                    queryDate = it
                }
                wvCommonEventCenterTabContainer?.getTagView(loadLabelCode)?.text = EventLabelManager.getDateLabelText(list[0].date, requireContext())
            }
            4 -> {
                localCloudLabelList.clear()
                localCloudLabelList.addAll(list)
                wvCommonEventCenterTabContainer?.getTagView(loadLabelCode)?.text =
                    EventLabelManager.getLocalCloudLabelText(localCloudLabelList)
            }
            5 -> {
                readUnreadLabelList.clear()
                readUnreadLabelList.addAll(list)
                wvCommonEventCenterTabContainer?.getTagView(loadLabelCode)?.text =
                    EventLabelManager.getReadUnreadLabelText(readUnreadLabelList)
            }
        }
        // Every label change restarts from page 1 with the loading indicator shown.
        refreshEventData(true)
    }

    fun loadLabelDialog(code: Int) {
        val eventLabelList = mutableListOf<EventLabelBean>()
        when (code) {
            0 -> {
                eventLabelList.addAll(deviceLabelList)
            }
            1 -> {
                eventLabelList.addAll(eventTypeLabelList)
            }
            2 -> {
                eventLabelList.addAll(collectLabelList)
            }
            3 -> {
                eventLabelList.add(EventLabelBean().apply {
                    date = queryDate
                })
            }
            4 -> {
                eventLabelList.addAll(localCloudLabelList)
            }
            5 -> {
                eventLabelList.addAll(readUnreadLabelList)
            }
        }
    }

    /**
     * Removes one row by pid. A null pid is ignored.
     */
    override fun removeEventByPid(eventPid: String?) {
        eventPid?.let {
            eventListAdapter?.notifyDeleteItem(mutableListOf(it))
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_common_event_list
    }

    override fun initData() {

    }

    /**
     * The isFirstLoad guard keeps later resumes from adding observers or rebuilding labels again.
     * The view model is read from the host here, so setup waits until the host is reachable. When
     * the host has no devices, the list is hidden and the empty view is shown instead of querying.
     */
    override fun onResume() {
        super.onResume()

        if (isFirstLoad) {
            isFirstLoad = false
            mBaseViewModel = parent?.eventCenterMainViewModel
            initView()
            initLabel()
            parent?.let {
                if (it.deviceList.isNullOrEmpty()) {
                    pfvCommonEventCenterRefreshContainer.visibility = View.GONE
                    llCommonEventCenterNoDataContainer.visibility = View.VISIBLE
                } else {
                    queryEvent()
                }
            }
        }

    }

    override fun netWorkChange(isAvailable: Boolean) {

    }

    private fun initView() {
        eventListAdapter = CommonEventListAdapter(requireActivity())
        linearLayoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rcvCommonEventCenterEventList.layoutManager = linearLayoutManager
        rcvCommonEventCenterEventList.adapter = eventListAdapter
        (rcvCommonEventCenterEventList.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        // This is the first read of the lazy onLoadMoreListener, so it must come after
        // linearLayoutManager is assigned above.
        rcvCommonEventCenterEventList.addOnScrollListener(onLoadMoreListener)

        // Stores each app bar offset and re-checks whether pull-to-refresh is allowed.
        ablCommonEventCenterHeader.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                this.verticalOffset = verticalOffset
                refreshEnable()
            })

        pfvCommonEventCenterRefreshContainer.setOnRefreshListener {
            refreshEventData(true)
        }

        // A tap starts playback using the row's own query tag. A long press lets the user choose
        // cloud or local playback first.
        eventListAdapter?.onItemClick { queryTag, event ->
            clickEventControl(queryTag, event)
        }
        eventListAdapter?.onLongClick { queryTag, eventModel ->
            showPlayBackStyleChooseController(queryTag, eventModel)
        }

        // All observers are bound to the view's lifecycle. Each shared LiveData carries a map
        // keyed by request code.
        parent?.eventCenterMainViewModel?.queryEventMutableLiveData?.observe(
            viewLifecycleOwner,
            eventQueryObserver
        )
        parent?.eventCenterMainViewModel
            ?.collectMutableLiveData
            ?.observe(viewLifecycleOwner, collectObserver)
        parent?.eventCenterMainViewModel
            ?.readUnReadMutableLiveData
            ?.observe(viewLifecycleOwner, readObserver)
        parent?.eventCenterMainViewModel
            ?.deleteMutableLiveData
            ?.observe(viewLifecycleOwner, deleteObserver)
        parent?.eventCenterMainViewModel
            ?.isNetworkError()
            ?.observe(viewLifecycleOwner) {
                // The flag is set back to false at once so the same error is not reported again on
                // a later delivery. The refresh spinner is stopped as well.
                if (it) {
                    parent?.eventCenterMainViewModel?.isNetworkError()?.value = false
                    pfvCommonEventCenterRefreshContainer.isRefreshing = false
                    showTopToast(getString(string.key_common_error_network))
                }
            }

        // Registers the favorite-toggle handler on the adapter.
        updateCollectionStatus()
    }

    /**
     * Clears the sort date, the page number and the listener's paging state, so the next response
     * counts as page 1.
     */
    override fun refreshEventData(enableShowLoad: Boolean) {
        querySortDate = ""
        currentQueryPage = 1
        onLoadMoreListener.reset()
        queryEvent(enableShowLoad)
    }

    /**
     * 显示录像方式选择框
     */
    private fun showPlayBackStyleChooseController(queryTag: String, event: EventModel?) {
        // The host shows a chooser and calls back with "4" for cloud or "3" for local, per the
        // inline comments. An event without an endpoint pid does nothing.
        parent?.showEventPlaybackStyleChooseDialog { playbackStyle ->
            val endpointPid = event?.endpointPid ?: return@showEventPlaybackStyleChooseDialog
            var device = getDeviceModelByPID(endpointPid)
            // When the event has a gateway pid, and the endpoint device is unknown or is an
            // accessory model, the gateway's device is used instead. If no device resolves,
            // nothing starts.
            if (!event?.gatewayPid.isNullOrEmpty() && (device == null || isAccessoryDevice(device.modelCode))) {
                device = event?.gatewayPid?.let {
                    getDeviceModelByPID(it)
                }
            }

            device?.let {
                var intent: Intent? = null
                when (playbackStyle) {
                    "4" -> {//云录像
                        // Models with local storage only are refused with a toast. Next,
                        // gotoAssist is given the event's cloud status and the device's cloud
                        // store flag; when it returns true, no player is opened.
                        if (onlySupportLocalStorage(device.modelCode)) {
                            showTopToast(getString(string.key_event_list_playback_store_not_support_tips))
                            return@showEventPlaybackStyleChooseDialog
                        }
                        if (parent?.gotoAssist(
                                event?.cloudStatus,
                                device.cloudStoreFlag,
                                true
                            ) == true
                        ) {
                            return@showEventPlaybackStyleChooseDialog
                        }
                        intent =
                            Intent(requireContext(), GSYVideoPlayerActivity::class.java)
                    }
                    "3" -> {//本地录像
                        // Models with cloud storage only are refused local playback with the same
                        // toast.
                        if (onlySupportCloudStorage(device.modelCode)) {
                            showTopToast(getString(string.key_event_list_playback_store_not_support_tips))
                            return@showEventPlaybackStyleChooseDialog
                        }
                        intent = Intent(
                            requireContext(),
                            CommonPlayBackActivity::class.java
                        )
                    }
                }

                // Parameters are built with tag "2" (local and cloud) here, whatever tag the row
                // had. So collection is "1" if either favorite flag is 1.
                val playBackParamBean = parsePlayBackRequestParams("2", event)
                playBackParamBean?.let { playBackParamBean ->
                    intent?.apply {
                        putExtra(
                            "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID",
                            playBackParamBean.pid
                        )
                        putExtra(
                            "com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_PARAM",
                            playBackParamBean as Serializable
                        )
                    }
                    // When nested, the parent fragment launches the player, otherwise the activity
                    // does, both with request code 6.
                    if (parentFragment != null) {
                        parentFragment?.startActivityForResult(
                            intent,
                            6
                        )
                    } else {
                        activity?.startActivityForResult(
                            intent,
                            6
                        )
                    }
                }
            }
        }
    }

    /**
     * Created lazily on first use in initView. It forwards only this fragment's collect result to
     * the adapter.
     */
    private val collectObserver: Observer<Map<String, CommonItemResponseBean>> by lazy {
        Observer {
            it?.get(eventRequestCode)?.let { bean ->
                eventListAdapter?.notifyCollectItem(bean)
            }
        }
    }

    /**
     * Marks a row read when this fragment's read request returns its pid.
     */
    private val readObserver: Observer<Map<String, String>> by lazy {
        Observer {
            it?.get(eventRequestCode)?.let { eventPid ->
                eventListAdapter?.notifyRead(eventPid)
            }
        }
    }

    /**
     * After the rows are removed, the host's edit bar is updated. If the list is now empty, a
     * fresh page-1 query runs with loading shown.
     */
    private val deleteObserver: Observer<Map<String, List<String>>> by lazy {
        Observer {
            it?.get(eventRequestCode)?.apply {
                eventListAdapter?.notifyDeleteItem(this)
                //判断是否全部删除
                parent?.updateEventEditBarStatus()
                if (eventListAdapter?.itemCount == 0) {
                    refreshEventData(true)
                }
            }
        }
    }

    private val eventQueryObserver: Observer<Map<String, EventListModel>> by lazy {
        Observer {
            // For page 1, selection is cleared and the refresh spinner stopped before the response
            // is checked. This holds even when the map has no entry for this fragment.
            if (currentQueryPage == 1) {
                eventListAdapter?.unSelectedAllStatus()
                pfvCommonEventCenterRefreshContainer.isRefreshing = false
            }
            it?.get(eventRequestCode)?.let { responseModel ->
                responseModel.sortDate?.let { sortDate ->
                    querySortDate = sortDate
                } // 事件列表排序日期
                // Derives the list's query tag from the selected local/cloud labels. One selection
                // gives that label's code, and two or more give "2". Example: with "3" and "4"
                // both selected, the first sets "3" and the second turns it into "2".
                responseModel.data?.let { eventList -> // 事件列表
                    //添加本地云端tag
                    var queryTag: String? = null
                    localCloudLabelList.forEach { localCloudTab ->
                        if (localCloudTab.selected != null && !localCloudTab.code.isNullOrEmpty() && localCloudTab.selected!!) {
                            when {
                                queryTag.isNullOrEmpty() -> {
                                    queryTag = localCloudTab.code
                                }
                                else -> {
                                    queryTag = "2"
                                }
                            }
                        }
                    }
                    // If no local/cloud label is selected, the response is dropped and the adapter
                    // is left unchanged.
                    val nonNullQueryTag = queryTag ?: return@Observer
                    // Once events arrive, the tag bar gets scroll and enter-always flags so it
                    // scrolls away and reappears. An empty first page shows the no-data view,
                    // while an empty later page leaves the view as it is.
                    wvCommonEventCenterTabContainer?.layoutParams
                        .run {
                            this as AppBarLayout.LayoutParams
                            if (eventList.isNullOrEmpty()) {//事件列表为空
                                if (currentQueryPage == 1) {//第一页
                                    llCommonEventCenterNoDataContainer.visibility = View.VISIBLE
                                }
                            } else {
                                scrollFlags =
                                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                                            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                                if (currentQueryPage == 1) {//第一页
                                    llCommonEventCenterNoDataContainer.visibility = View.GONE
                                }
                            }
                            wvCommonEventCenterTabContainer?.layoutParams = this
                        }

                    // The first argument tells the adapter whether this is page 1. The tag is
                    // stored for the rows' later clicks, favorites and deletes.
                    eventListAdapter?.setData(
                        currentQueryPage == 1,
                        eventList,
                        nonNullQueryTag
                    )
                }
            }
        }
    }

    /**
     * 获取播放界面请求参数
     *
     * @param queryTag 2.本地和云端 3.本地 4.云端
     * @param event 事件
     */
    internal fun parsePlayBackRequestParams(queryTag: String, event: EventModel?): PlayBackParamBean? {
        // Both values stay null when event is null or the tag is not "2", "3" or "4".
        var isCollection: String? = null //是否收藏
        var isLocalCloud: String? = null //是否本地云端
        if (event != null) {
            // For "2", collection is "1" if either favorite flag is 1, and "0" only when both are
            // 0; mixes such as null and 0 leave it null. For "3" and "4", only the matching flag
            // is read.
            when (queryTag) {
                "2" -> {
                    isLocalCloud = "2"
                    val localFavorite = event.localFavorite
                    val cloudFavorite = event.cloudFavorite
                    when {
                        localFavorite == 1 || cloudFavorite == 1 -> {
                            isCollection = "1"
                        }
                        localFavorite == 0 && cloudFavorite == 0 -> {
                            isCollection = "0"
                        }
                    }
                }
                "3" -> {//本地
                    isLocalCloud = "3"
                    when (event.localFavorite) {
                        1 -> {
                            isCollection = "1"
                        }
                        0 -> {
                            isCollection = "0"
                        }
                    }
                }
                "4" -> {//云端
                    // Cloud events pass "4" as the local/cloud code.
                    isLocalCloud = "4"
                    when (event.cloudFavorite) {
                        1 -> {
                            isCollection = "1"
                        }
                        0 -> {
                            isCollection = "0"
                        }
                    }
                }
                else -> {
                }
            }

            // Uses the same gateway fallback as the long-press path. The result is null when the
            // endpoint pid is missing or no device resolves.
            val endpointPid = event.endpointPid ?: return null
            var device = getDeviceModelByPID(endpointPid)
            if (!event.gatewayPid.isNullOrEmpty() && (device == null || isAccessoryDevice(device.modelCode))) {
                device = event.gatewayPid?.let {
                    getDeviceModelByPID(it)
                }
            }
            return device?.let {
                PlayBackParamBean().also { playBackParamBean ->
                    playBackParamBean.supportCheckStreaming = isSupportCheckStreaming(
                        it.modelCode,
                        it.deviceVersion
                    )
                    playBackParamBean.deviceUUid = it.deviceId ?: ""
                    playBackParamBean.ownerTinyUid = it.ownerTinyuid
                    playBackParamBean.eventPid = event.pid
                    playBackParamBean.collection = isCollection
                    playBackParamBean.localCloudCode = isLocalCloud
                    // The original type is narrowed to Int and then to Byte, so values outside
                    // -128..127 wrap; for example, 300 becomes 44.
                    playBackParamBean.playbackStartTime = event.occurTime?.toLong()
                    playBackParamBean.expectTime = event.expectTime
                    playBackParamBean.alarmType = event.originalType?.toInt()?.toByte()
                    playBackParamBean.duration = event.durtTime
                    // postTime is always sent as 0.
                    playBackParamBean.postTime = 0
                    playBackParamBean.offsetTime = event.offset
                    playBackParamBean.cloudDays = event.cloudDays
                    playBackParamBean.cloudHours = event.cloudHours
                    playBackParamBean.streamUriFlag = event.streamUriFlag
                    // Here device and it are the same resolved device.
                    playBackParamBean.streamName = device.streamName
                    playBackParamBean.streamRegion = device.streamRegion
                    playBackParamBean.snapshotUrl = event.eventSnapUrl //封面图片
                    playBackParamBean.cloudStoreFlag = it.cloudStoreFlag
                    playBackParamBean.pid = it.pid
                    playBackParamBean.tags = event.tags
                    playBackParamBean.modelCode = it.modelCode
                    playBackParamBean.fullStreamName = event.fullStreamName
                    playBackParamBean.playWay = event.playWay
                    playBackParamBean.playLocalStatus = event.playLocalStatus
                    playBackParamBean.playCloudStatus = event.playCloudStatus
                    playBackParamBean.streamHours = it.streamHours
                }
            }
        }
        // Reached only when event is null.
        return null
    }

    /**
     * 更新收藏状态
     */
    private fun updateCollectionStatus() {
        // The adapter supplies the toggled item with its query tag and new code. The code goes to
        // localFavorite for "3", cloudFavorite for "4" and both for "2"; any other tag sends only
        // the pid.
        eventListAdapter?.collectEvent {
            val params = mutableMapOf<String, Any>()
            params["pid"] = it.pid
            when (it.queryTag) {
                "2" -> {
                    params["localFavorite"] = it.code
                    params["cloudFavorite"] = it.code
                }
                "3" -> {
                    //本地
                    params["localFavorite"] = it.code
                }
                "4" -> {
                    //云端
                    params["cloudFavorite"] = it.code
                }
                else -> {
                }
            }
            parent?.eventCenterMainViewModel?.updateCollectionStatus(
                eventRequestCode,
                it,
                params
            )
        }
    }

    /**
     * The event's playWay decides first: "cloud" or "local". Otherwise, models with cloud storage
     * only use the cloud player unless gotoAssist returns true, which ends the method without
     * marking the event read. All other models go to the local player.
     */
    private fun clickEventControl(queryTag: String, event: EventModel) {
        val playBackParamBean = parsePlayBackRequestParams(queryTag, event)
        playBackParamBean?.let { playBackParamBean ->
            val playWay = event.playWay
            val intentRouter = if (playWay == "cloud") {//走云
                "/cloud_playback/activity/gsy_video_player"
            } else if (playWay == "local") {//走本地
                "/playback/activity"
            } else {
                if (onlySupportCloudStorage(playBackParamBean.modelCode)) {//走云
                    if (parent?.gotoAssist(
                            event.cloudStatus,
                            playBackParamBean.cloudStoreFlag,
                            true
                        ) == true
                    ) {
                        return
                    }
                    "/cloud_playback/activity/gsy_video_player"
                } else {
                    "/playback/activity"
                }
            }

            var intent: Intent? = null
            // intentRouter is always one of the two route strings, so an intent is always created
            // here.
            if(intentRouter == "/cloud_playback/activity/gsy_video_player"){
                intent = Intent(
                    requireContext(),
                    GSYVideoPlayerActivity::class.java
                )
            }else if(intentRouter == "/playback/activity"){
                intent = Intent(
                    requireContext(),
                    CommonPlayBackActivity::class.java
                )
            }

            intent?.apply {
                putExtra(
                    "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID",
                    playBackParamBean.pid
                )
                putExtra(
                    "com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_PARAM",
                    playBackParamBean as Serializable
                )
                if (parentFragment != null) {
                    parentFragment?.startActivityForResult(
                        this,
                        6
                    )
                } else {
                    this@EventFragment.activity?.startActivityForResult(
                        this,
                        6
                    )
                }
            }

            // After launching, a read request with readType 1 is sent; its reply comes through
            // readObserver. An event without a pid is not marked read.
            event.pid?.let {
                val params = mutableMapOf<String, Any>()
                params["rIds"] = it
                params["readType"] = 1
                parent?.eventCenterMainViewModel?.updateReadStatus(
                    eventRequestCode,
                    it,
                    params
                )
            }
        }
    }

    /**
     * Applies a favorite value to one row by pid. A null pid is ignored.
     */
    override fun updateReadAndStar(eventPid: String?, favorite: Int) {
        eventPid?.let {
            eventListAdapter?.notifyFavoriteItem(it, favorite)
        }
    }

    /**
     * Because linearLayoutManager is non-null only after initView, calls before the first setup
     * are ignored. The labels are rebuilt, the list or empty view is shown to match the host's
     * devices, and the refresh runs without a loading indicator.
     */
    override fun updateDeviceLabel(deviceModel: DeviceModel, deviceStatus: Int) {
        if (linearLayoutManager != null) {
            initLabel()
            parent?.let {
                if (it.deviceList.isNullOrEmpty()) {
                    pfvCommonEventCenterRefreshContainer.visibility = View.GONE
                    llCommonEventCenterNoDataContainer.visibility = View.VISIBLE
                } else {
                    pfvCommonEventCenterRefreshContainer.visibility = View.VISIBLE
                    llCommonEventCenterNoDataContainer.visibility = View.GONE
                    refreshEventData(false)
                }
            }

        }
    }

    /**
     * Rebuilds every label list from defaults, which drops any earlier choices. Device labels are
     * replaced only when the host has devices. The default local/cloud list uses the host's "3" or
     * "4", and anything else becomes "2".
     */
    private fun initLabel() {
        eventTypeLabelList = EventLabelManager.getNormalEventTypeLabelList(requireContext())
        parent?.deviceList?.let {
            if (!it.isNullOrEmpty()) {
                deviceLabelList = EventLabelManager.getDeviceLabelList(it)
            }
        }
        collectLabelList = EventLabelManager.getCollectLabelList(requireContext())
        readUnreadLabelList = EventLabelManager.getReadUnreadLabelList(requireContext())
        localCloudLabelList =
            when (parent?.getDefaultQueryCloudOrLocalEvent()) {
                "3" -> {
                    EventLabelManager.getLocalCloudLabelList("3", requireContext())
                }
                "4" -> {
                    EventLabelManager.getLocalCloudLabelList("4", requireContext())
                }
                else -> {
                    EventLabelManager.getLocalCloudLabelList("2", requireContext())
                }
            }

        val deviceTag = AutoWrapView.TagBean(
            0,
            EventLabelManager.getDeviceLabelText2(deviceLabelList)
        )
        val eventTypeTag = AutoWrapView.TagBean(
            1,
            EventLabelManager.getNormalEventTypeLabelText2(eventTypeLabelList)
        )
        val readUnreadLabelText = AutoWrapView.TagBean(
            5,
            EventLabelManager.getReadUnreadLabelText(readUnreadLabelList)
        )
        val collectTag = AutoWrapView.TagBean(
            2,
            EventLabelManager.getCollectLabelText(collectLabelList)
        )
        val dateTag = AutoWrapView.TagBean(
            3,
            EventLabelManager.getDateLabelText(queryDate, requireContext())
        )
        val localCloudTag = AutoWrapView.TagBean(
            4,
            EventLabelManager.getLocalCloudLabelText(localCloudLabelList)
        )
        // When the host has a device pid, the device tag is left out. The local/cloud tag appears
        // only when the host allows it, and a null host gives an empty bar.
        val eventLabelData =
            if (parent?.getDevicePid() != null) {
                parent?.isShowLocalCloudTag()?.let {
                    when {
                        it -> {
                            listOf(
                                eventTypeTag,
                                readUnreadLabelText,
                                collectTag,
                                dateTag,
                                localCloudTag
                            )
                        }
                        !it -> {
                            listOf(
                                eventTypeTag,
                                readUnreadLabelText,
                                collectTag,
                                dateTag
                            )
                        }
                        else -> {
                            listOf()
                        }
                    }
                } ?: listOf()
            } else {
                parent?.isShowLocalCloudTag()?.let {
                    when {
                        it -> {
                            listOf(
                                deviceTag,
                                eventTypeTag,
                                readUnreadLabelText,
                                collectTag,
                                dateTag,
                                localCloudTag
                            )
                        }
                        !it -> {
                            listOf(
                                deviceTag,
                                eventTypeTag,
                                readUnreadLabelText,
                                collectTag,
                                dateTag
                            )
                        }
                        else -> {
                            listOf()
                        }
                    }

                } ?: listOf()
            }
        wvCommonEventCenterTabContainer?.setTagView(eventLabelData, R.color.button_text_color)
        // Tapping a tag passes its code to loadLabelDialog.
        wvCommonEventCenterTabContainer?.setTagClickListener { _, _, selectedTag ->
            loadLabelDialog(selectedTag.code)
        }
    }

    /**
     * The filters come from the current label lists. Date, page size, page number and sort date
     * are then added before the host's view model sends the query.
     */
    private fun queryEvent(enableShowLoad: Boolean = true) {
        val params =
            EventQueryReqParamParser.parser(
                deviceLabelList,
                eventTypeLabelList,
                collectLabelList,
                readUnreadLabelList,
                localCloudLabelList
            )
        params["queryDate"] = queryDate
        params["pageSize"] = perPageSize
        params["pageCurrent"] = currentQueryPage
        params["sortDate"] = querySortDate
        parent?.eventCenterMainViewModel?.queryEventList(eventRequestCode, params, enableShowLoad)
    }

    /**
     * Pull-to-refresh is allowed only while the app bar is fully expanded and the first row is
     * fully visible. A list with no fully visible row reports -1, which also allows it.
     */
    internal fun refreshEnable() {
        pfvCommonEventCenterRefreshContainer
            .isEnabled = verticalOffset >= 0 && firstCompletelyVisibleItemPosition <= 0
    }

    /**
     * 加载更多监听
     */
    private val onLoadMoreListener by lazy {
        // The non-null assertion throws if this is read before initView sets the layout manager.
        object : OnRecyclerViewScrollListener(linearLayoutManager!!) {
            override fun onLoadMore(currentPage: Int) {
                // Requests the page after the listener's page count; for example, 1 gives page 2.
                currentQueryPage = currentPage + 1
                queryEvent()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Falls back to 0 when the layout manager is not a LinearLayoutManager.
                firstCompletelyVisibleItemPosition =
                    (rcvCommonEventCenterEventList.layoutManager as? LinearLayoutManager)
                        ?.findFirstCompletelyVisibleItemPosition() ?: 0
                refreshEnable()
            }
        }
    }

    /**
     * The host is resolved on every access: the parent fragment when nested, otherwise the
     * activity. It is null when that object is not a BaseEvent, and then every parent?. call is
     * skipped.
     */
    internal val parent: BaseEvent?
        get() {
            return if (parentFragment != null) {
                parentFragment as? BaseEvent
            } else {
                activity as? BaseEvent
            }
        }
}
