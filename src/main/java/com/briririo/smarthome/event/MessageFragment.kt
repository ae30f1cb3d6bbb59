/*
 * Shows a paged list of event messages, filtered by a row of tags (device, event type, read state,
 * collection, date and storage source), and fetches each page through the view model that the
 * parent fragment or activity owns. Setup runs only on the first resume: it takes the parent's
 * view model, wires the list, scroll and refresh listeners and the result observers, builds the
 * label lists and then asks for page 1. Results come back through shared LiveData maps, and each
 * observer reads only the entry under messageRequestCode before updating the adapter. Paging state
 * (currentQueryPage, querySortDate) is shared by queryMessage, the load-more listener and the
 * query observer. Label edits, pull-to-refresh and deletes that empty the list all go through
 * refreshEventData, which resets paging before it queries.
 */
package com.briririo.smarthome.event

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.adapter.WrapContentLinearLayoutManager
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.listener.OnRecyclerViewScrollListener
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.EventListModel
import com.briririo.smarthome.data.EventModel
import com.briririo.smarthome.data.PlayBackParamBean
import com.briririo.smarthome.data.event.EventLabelBean
import com.briririo.smarthome.event.AutoWrapView.TagBean
import com.briririo.smarthome.event.data.CommonItemResponseBean
import com.briririo.smarthome.event.playback.CommonPlayBackActivity
import com.briririo.smarthome.event.playback.cloud.gsyvideoplayer.GSYVideoPlayerActivity
import com.briririo.smarthome.utils.DialogUtils
import com.google.android.material.appbar.AppBarLayout

class MessageFragment : BaseEventFragment() {

    /**
     * Selectable labels, one list per filter dimension. initLabel replaces these lists,
     * updateLabel edits them in place, and queryMessage passes all five to
     * EventQueryReqParamParser to build the filter part of each request.
     */
    private var eventTypeLabelList: MutableList<EventLabelBean> = mutableListOf()
    private var deviceLabelList: MutableList<EventLabelBean> = mutableListOf()
    private var collectLabelList: MutableList<EventLabelBean> = mutableListOf()
    private var localCloudLabelList: MutableList<EventLabelBean> = mutableListOf()
    private var readUnreadLabelList: MutableList<EventLabelBean> = mutableListOf()
    /**
     * Date filter. It stays empty until updateLabel sets it for tag code 3, and it is sent
     * unchanged as queryDate with every page request.
     */
    private var queryDate: String = ""
    private val perPageSize: Int = 30
    /**
     * Sort cursor copied from the sortDate of the last response and sent back with the next page.
     * refreshEventData clears it so page 1 starts without a cursor.
     */
    private var querySortDate: String = ""
    /**
     * One-based page number. Page 1 replaces the adapter's rows and later pages are appended. The
     * load-more listener and refreshEventData both write to it.
     */
    private var currentQueryPage: Int = 1

    /**
     * Key under which this fragment's requests are filed in the shared view model maps. Each
     * observer below looks up only this key and ignores the other entries in the same LiveData.
     */
    private val messageRequestCode = "message_request"
    private var messageListAdapter: CommonEventListAdapter? = null
    /**
     * Assigned in initView. updateDeviceLabel also treats a null value here as a sign that the
     * views are not set up yet.
     */
    var linearLayoutManager: WrapContentLinearLayoutManager? = null

    //列表第一个完全可见的 item 的位置，用于设置刷新控件可用
    var firstCompletelyVisibleItemPosition = 0

    //AppbarLayout 偏移，用于设置刷新控件可用
    var verticalOffset = 0

    /**
     * Handles each query result, whether it is page 1 or a later page.
     */
    private val messageQueryObserver: Observer<kotlin.collections.MutableMap<String, EventListModel>> by lazy {
        Observer<kotlin.collections.MutableMap<String, EventListModel>> { eventListModelMap ->
            if (currentQueryPage == 1) {
                // Page 1 replaces the list, so edit-mode selection is cleared and the refresh
                // spinner is stopped here, before any of the early returns below can skip it.
                messageListAdapter?.unSelectedAllStatus()
                //还原刷新列表状态
                view?.findViewById<SwipeRefreshLayout>(R.id.pfvCommonEventCenterRefreshContainer)!!.isRefreshing =
                    false
            }

            // A null map, a missing entry for this key, or null data all leave the adapter
            // untouched.
            eventListModelMap ?: return@Observer

            val eventListModel = eventListModelMap[messageRequestCode]
            eventListModel ?: return@Observer

            // The cursor is stored from every response, even one that carries no rows, and goes
            // out with the next page request.
            val sortDate = eventListModel.sortDate
            if (sortDate != null) {
                querySortDate = sortDate
            }

            val messageList = eventListModel.data
            messageList ?: return@Observer

            // Works out which storage tag the rows belong to. One selected label gives its own
            // code, and two or more selected labels with codes give "2". For example, with "3" and
            // "4" both selected, the first pass sets "3" and the second pass sees a non-empty tag
            // and sets "2".
            var localQueryTag: String? = null
            localCloudLabelList.forEach {
                if (it.selected == true) {
                    if (it.code.isNullOrEmpty().not()) {
                        //多个选项同时选中时使用 "2"
                        localQueryTag = if (localQueryTag.isNullOrEmpty()) {
                            it.code
                        } else {
                            "2"
                        }
                    }
                }
            }

            // If no storage label with a code is selected, the result is dropped and the adapter
            // keeps its old rows.
            val queryTag = localQueryTag ?: return@Observer

            // The scroll flags on the tag bar are set only when rows arrive, so an empty result
            // leaves the bar's flags as they were.
            val layoutParams =
                view?.findViewById<AutoWrapView>(R.id.wvCommonEventCenterTabContainer)?.layoutParams as AppBarLayout.LayoutParams
            // An empty later page only means there is no more data. Only an empty first page shows
            // the no-data view.
            if (messageList.isEmpty()) {
                if (currentQueryPage == 1) {
                    view?.findViewById<LinearLayout>(R.id.llCommonEventCenterNoDataContainer)!!.visibility =
                        View.VISIBLE
                }
            } else {
                // With rows present, the tag bar scrolls away as the list moves up and comes back
                // as soon as the list moves down.
                layoutParams.scrollFlags =
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                if (currentQueryPage == 1) {
                    view?.findViewById<LinearLayout>(R.id.llCommonEventCenterNoDataContainer)!!.visibility =
                        View.GONE
                }
            }
            view?.findViewById<AutoWrapView>(R.id.wvCommonEventCenterTabContainer)?.layoutParams =
                layoutParams

            // Passing true for page 1 replaces the rows, and any other page is appended. queryTag
            // is stored with the rows and comes back later in item clicks and collect callbacks.
            messageListAdapter?.setData(currentQueryPage == 1, messageList, queryTag)
        }
    }

    /**
     * Result of a collect toggle for this key. It is forwarded to the adapter so the matching row
     * can show its new state.
     */
    private val collectObserver: Observer<MutableMap<String, CommonItemResponseBean>> by lazy {
        Observer<MutableMap<String, CommonItemResponseBean>> { collectModelHashMap ->
            collectModelHashMap ?: return@Observer
            collectModelHashMap[messageRequestCode]?.let { fileModel ->
                messageListAdapter?.notifyCollectItem(fileModel)
            }
        }
    }

    /**
     * Result of a read-status update started by clickEventControl. The string for this key is
     * handed to the adapter's notifyRead.
     */
    private val readObserver: Observer<MutableMap<String, String>> by lazy {
        Observer<MutableMap<String, String>> { stringMap ->
            stringMap ?: return@Observer
            stringMap[messageRequestCode]?.let {
                messageListAdapter?.notifyRead(it)
            }
        }
    }
    /**
     * Result of a delete for this key. It removes the pids from the adapter and tells the parent
     * to update its edit bar.
     */
    private val deleteObserver: Observer<MutableMap<String, List<String>>> by lazy {
        Observer<MutableMap<String, List<String>>> { stringMap ->
            stringMap ?: return@Observer
            stringMap[messageRequestCode]?.let {
                messageListAdapter?.notifyDeleteItem(it)
                getParent()?.updateEventEditBarStatus()
                // If the delete left no rows, the list is reloaded from page 1 with the loading
                // view, so it is filled from the server instead of staying blank.
                if (messageListAdapter?.itemCount == 0) {
                    refreshEventData(true)
                }
            }
        }
    }
    /**
     * Lazy because it needs linearLayoutManager!!. Its first use must come after initView assigns
     * the manager, and initView does that before it adds this listener.
     */
    private val onLoadMoreListener: OnRecyclerViewScrollListener by lazy {
        object : OnRecyclerViewScrollListener(linearLayoutManager!!) {
            override fun onLoadMore(currentPage: Int) {
                // Turns the base listener's page count into the next page to fetch. For example,
                // currentPage 1 requests page 2 with the cursor kept from the previous result.
                currentQueryPage = currentPage + 1
                queryMessage()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully visible,
                // for example on an empty list. Since -1 <= 0, refreshEnable still allows
                // pull-to-refresh in that case.
                firstCompletelyVisibleItemPosition =
                    (view?.findViewById<RecyclerView>(R.id.rcvCommonEventCenterEventList)!!.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
                        ?: 0
                refreshEnable()
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_common_event_list

    override fun `_$_clearFindViewByIdCache`() {
    }

    /**
     * Connectivity changes do not affect this list.
     */
    override fun netWorkChange(isAvailable: Boolean) {
    }

    /**
     * Setup is deferred to the first resume and guarded by the first-load flag, so returning to
     * the fragment does not add the listeners or observers a second time.
     */
    override fun onResume() {
        super.onResume()
        if (isFirstLoad()) {
            setFirstLoad(false)
            // The parent's view model must be set before initView, which registers observers on
            // the same view model.
            setMBaseViewModel(getParent()?.getEventCenterMainViewModel())
            initView()
            initLabel()

            // If no device supports ring events, the list is hidden and no query is sent.
            if (deviceLabelList.isEmpty()) {
                view?.findViewById<SwipeRefreshLayout>(R.id.pfvCommonEventCenterRefreshContainer)!!.visibility =
                    View.GONE
                view?.findViewById<LinearLayout>(R.id.llCommonEventCenterNoDataContainer)!!.visibility =
                    View.VISIBLE
            } else {
                queryMessage()
            }
        }
    }

    /**
     * Builds every label list and the tag bar. updateDeviceLabel can call it again later.
     */
    private fun initLabel() {
        eventTypeLabelList = EventLabelManager.getMessageEventTypeLabelList(requireContext())
        val deviceList = getParent()?.getDeviceList()
        collectLabelList = EventLabelManager.getCollectLabelList(requireContext())
        readUnreadLabelList = EventLabelManager.getReadUnreadLabelList(requireContext())
        // The parent chooses the default storage selection. Codes "3" and "4" are used as given,
        // and anything else, including a null parent, falls back to "2".
        localCloudLabelList =
            when (getParent()?.getDefaultQueryCloudOrLocalEvent()) {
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

        val tempDeviceList: MutableList<DeviceModel> = mutableListOf()
        // Only devices that support ring events get a label. deviceLabelList is reassigned only
        // when the parent's device list is non-empty, so on a later call with no devices the
        // previous labels remain.
        if (deviceList.isNullOrEmpty().not()) {
            deviceList!!.forEach { deviceModel ->
                if (ModelCodeUtil.Function.supportRingEvent(deviceModel.modelCode)) {
                    tempDeviceList.add(deviceModel)
                }
            }
            deviceLabelList = EventLabelManager.getDeviceLabelList(tempDeviceList)
        }

        // The TagBean codes (0 device, 1 event type, 5 read state, 2 collect, 3 date, 4 storage)
        // are the values that updateLabel and loadLabelDialog switch on. The device tag is left
        // out when the parent names a device pid, and the storage tag appears only when
        // isShowLocalCloudTag is true. A null answer from that call, for example with no parent,
        // gives an empty bar.
        val labelList = if (getParent()?.getDevicePid() == null) {
            //未指定设备时，显示设备选择维度标签
            if (getParent()?.isShowLocalCloudTag() == true) {
                listOf(
                    TagBean(0, EventLabelManager.getDeviceLabelText2(deviceLabelList)),
                    TagBean(
                        1, EventLabelManager.getNormalEventTypeLabelText2(eventTypeLabelList)
                    ),
                    TagBean(5, EventLabelManager.getReadUnreadLabelText(readUnreadLabelList)),
                    TagBean(2, EventLabelManager.getCollectLabelText(collectLabelList)),
                    TagBean(3, EventLabelManager.getDateLabelText(queryDate, requireContext())),
                    TagBean(4, EventLabelManager.getLocalCloudLabelText(localCloudLabelList))
                )
            } else if (getParent()?.isShowLocalCloudTag() == false) {
                listOf(
                    TagBean(0, EventLabelManager.getDeviceLabelText2(deviceLabelList)),
                    TagBean(
                        1, EventLabelManager.getNormalEventTypeLabelText2(eventTypeLabelList)
                    ),
                    TagBean(5, EventLabelManager.getReadUnreadLabelText(readUnreadLabelList)),
                    TagBean(2, EventLabelManager.getCollectLabelText(collectLabelList)),
                    TagBean(3, EventLabelManager.getDateLabelText(queryDate, requireContext()))
                )
            } else {
                listOf()
            }
        } else {
            //指定单个设备时，不展示设备选择维度标签
            if (getParent()?.isShowLocalCloudTag() == true) {
                listOf(
                    TagBean(
                        1, EventLabelManager.getNormalEventTypeLabelText2(eventTypeLabelList)
                    ),
                    TagBean(5, EventLabelManager.getReadUnreadLabelText(readUnreadLabelList)),
                    TagBean(2, EventLabelManager.getCollectLabelText(collectLabelList)),
                    TagBean(3, EventLabelManager.getDateLabelText(queryDate, requireContext())),
                    TagBean(4, EventLabelManager.getLocalCloudLabelText(localCloudLabelList))
                )
            } else if (getParent()?.isShowLocalCloudTag() == false) {
                listOf(
                    TagBean(
                        1, EventLabelManager.getNormalEventTypeLabelText2(eventTypeLabelList)
                    ),
                    TagBean(5, EventLabelManager.getReadUnreadLabelText(readUnreadLabelList)),
                    TagBean(2, EventLabelManager.getCollectLabelText(collectLabelList)),
                    TagBean(3, EventLabelManager.getDateLabelText(queryDate, requireContext()))
                )
            } else {
                listOf()
            }
        }

        view?.findViewById<AutoWrapView>(R.id.wvCommonEventCenterTabContainer)?.setTagView(
            labelList, R.color.button_text_color
        )
        // Tapping a tag passes its code to loadLabelDialog.
        view?.findViewById<AutoWrapView>(R.id.wvCommonEventCenterTabContainer)?.setTagClickListener { _, _, tagBean ->
            loadLabelDialog(tagBean.code)
        }
    }

    /**
     * Creates the adapter, layout manager, listeners and observers. It must run before the first
     * queryMessage so that results have an adapter and an observer to reach.
     */
    private fun initView() {
        messageListAdapter = CommonEventListAdapter(requireActivity() as Activity)
        linearLayoutManager = WrapContentLinearLayoutManager(context).apply {
            //默认纵向
            orientation = RecyclerView.VERTICAL
        }
        view?.findViewById<RecyclerView>(R.id.rcvCommonEventCenterEventList)!!.layoutManager = linearLayoutManager
        // Change animations are turned off so that rows updated by the read and collect results
        // redraw in place without a cross-fade.
        view?.findViewById<RecyclerView>(R.id.rcvCommonEventCenterEventList)!!.adapter = messageListAdapter
        (view?.findViewById<RecyclerView>(R.id.rcvCommonEventCenterEventList)!!.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        view?.findViewById<RecyclerView>(R.id.rcvCommonEventCenterEventList)!!
            .addOnScrollListener(onLoadMoreListener)
        // The offset is 0 when the app bar is fully expanded and negative while it collapses.
        // refreshEnable reads this value.
        view?.findViewById<AppBarLayout>(R.id.ablCommonEventCenterHeader)!!.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
                verticalOffset = i
                refreshEnable()
            })
        // Pull-to-refresh reloads from page 1 and shows loading.
        view?.findViewById<SwipeRefreshLayout>(R.id.pfvCommonEventCenterRefreshContainer)!!.setOnRefreshListener {
            refreshEventData(true)
        }
        // A tap opens playback directly, while a long press lets the user pick cloud or local
        // playback first.
        messageListAdapter?.onItemClick { queryTag, event ->
            clickEventControl(queryTag, event)
        }
        messageListAdapter?.onLongClick { queryTag, event ->
            showPlayBackStyleChooseController(queryTag, event)
        }

        // 当前 Fragment 管理自己的数据，在这里观察请求结果
        getParent()?.getEventCenterMainViewModel()?.queryEventMutableLiveData?.observe(viewLifecycleOwner, messageQueryObserver)
        // All four observers are bound to viewLifecycleOwner, so they stop when the view is
        // destroyed.
        getParent()?.getEventCenterMainViewModel()?.collectMutableLiveData?.observe(viewLifecycleOwner, collectObserver)
        getParent()?.getEventCenterMainViewModel()?.readUnReadMutableLiveData?.observe(viewLifecycleOwner, readObserver)
        getParent()?.getEventCenterMainViewModel()?.deleteMutableLiveData?.observe(viewLifecycleOwner, deleteObserver)

        // Registers the adapter callback that sends collect toggles to the view model.
        updateCollectionStatus()
    }

    /**
     * Clears the cursor and page and resets the scroll listener's page count, so the next
     * load-more starts counting from page 1 again.
     */
    override fun refreshEventData(enableShowLoad: Boolean) {
        querySortDate = ""
        currentQueryPage = 1
        onLoadMoreListener.reset()
        queryMessage(enableShowLoad)
    }

    /**
     * The dialog returns the chosen storage: "4" opens the cloud player and "3" opens local
     * playback. A device that supports only the other kind of storage gets a toast and nothing
     * opens.
     */
    private fun showPlayBackStyleChooseController(queryTag: String, event: EventModel?) {
        getParent()?.showEventPlaybackStyleChooseDialog {
            event ?: return@showEventPlaybackStyleChooseDialog
            val endpointPid = event.endpointPid ?: return@showEventPlaybackStyleChooseDialog
            // Uses the event's endpoint device, or the gateway device if the endpoint is unknown
            // or is an accessory. If neither resolves, nothing opens.
            var eventDeviceModel = Session.getDeviceModelByPID(endpointPid)
            // 端点设备不存在或为配件设备时，改用网关设备
            val gatewayPid = event.gatewayPid
            if (!gatewayPid.isNullOrEmpty() && (eventDeviceModel == null || ModelCodeUtil.Camera.isAccessoryDevice(eventDeviceModel.modelCode))) {
                eventDeviceModel = Session.getDeviceModelByPID(gatewayPid)
            }
            val deviceModel = eventDeviceModel ?: return@showEventPlaybackStyleChooseDialog

            val targetIntent = if (it == "4") {
                if (ModelCodeUtil.Function.onlySupportLocalStorage(deviceModel.modelCode)) {
                    showTopToast(getString(R.string.key_event_list_playback_store_not_support_tips))
                    return@showEventPlaybackStyleChooseDialog
                }

                // For cloud playback, gotoAssist can take over the flow. A true result means the
                // player is not opened.
                if (getParent()?.gotoAssist(event.cloudStatus, deviceModel.cloudStoreFlag, true) == true) {
                    return@showEventPlaybackStyleChooseDialog
                } else {
                    Intent(requireContext(), GSYVideoPlayerActivity::class.java)
                }
            } else if (it == "3") {
                if (ModelCodeUtil.Function.onlySupportCloudStorage(deviceModel.modelCode)) {
                    showTopToast(getString(R.string.key_event_list_playback_store_not_support_tips))
                    return@showEventPlaybackStyleChooseDialog
                }
                Intent(requireContext(), CommonPlayBackActivity::class.java)
            } else {
                null
            }

            // Parameters are always built with tag "2", so the collection flag considers both the
            // local and the cloud favorite, whatever the row's own tag.
            val playBackParam = parsePlayBackRequestParams("2", event)
            playBackParam ?: return@showEventPlaybackStyleChooseDialog
            targetIntent?.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", playBackParam.pid)
            targetIntent?.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_PARAM", playBackParam)

            // The activity is started through the parent fragment when there is one, so the result
            // is delivered to that fragment.
            if (parentFragment != null) {
                parentFragment?.startActivityForResult(targetIntent, 6)
            } else if (activity != null) {
                activity?.startActivityForResult(targetIntent, 6)
            }
        }
    }

    /**
     * Opens playback for a tapped event and then marks the event as read.
     */
    private fun clickEventControl(queryTag: String, event: EventModel) {
        val playBackParam = parsePlayBackRequestParams(queryTag, event) ?: return
        // An explicit playWay decides the route. Without one, devices that support only cloud
        // storage use the cloud player, unless gotoAssist takes over, and all other devices use
        // local playback.
        val targetRoute = if (event.playWay == "cloud") {
            "/cloud_playback/activity/gsy_video_player"
        } else if (event.playWay == "local") {
            "/playback/activity"
        } else {
            if (ModelCodeUtil.Function.onlySupportCloudStorage(playBackParam.modelCode)) {
                if (getParent()?.gotoAssist(event.cloudStatus, playBackParam.cloudStoreFlag, true) == true) {
                    return
                } else {
                    "/cloud_playback/activity/gsy_video_player"
                }
            } else {
                "/playback/activity"
            }
        }

        // Maps the chosen route string to the activity that plays it.
        val targetIntent = if (targetRoute == "/cloud_playback/activity/gsy_video_player") {
            Intent(requireContext(), GSYVideoPlayerActivity::class.java)
        } else if (targetRoute == "/playback/activity") {
            Intent(requireContext(), CommonPlayBackActivity::class.java)
        } else null

        targetIntent?.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", playBackParam.pid)
        targetIntent?.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_PARAM", playBackParam)

        if (parentFragment != null) {
            parentFragment?.startActivityForResult(targetIntent, 6)
        } else if (activity != null) {
            activity?.startActivityForResult(targetIntent, 6)
        }

        // Marks the event as read with rIds set to its pid and readType 1. readObserver then
        // updates the row. Events without a pid are not marked.
        event.pid?.let {
            val params: MutableMap<String, Any?> = LinkedHashMap()
            params["rIds"] = it
            params["readType"] = 1
            getParent()?.getEventCenterMainViewModel()?.updateReadStatus(messageRequestCode, it, params)
        }
    }

    /**
     * Builds the playback parameters from the event and its resolved device. It returns null if
     * the event, its endpoint pid or both device lookups are missing.
     */
    fun parsePlayBackRequestParams(queryTag: String, event: EventModel?): PlayBackParamBean? {
        //根据 localFavorite/cloudFavorite 确定收藏标识
        event ?: return null
        var localCloudTag: String? = null
        var collectTag: String? = null

        // The tag decides which favorite flags set the collection value. With localFavorite 0 and
        // cloudFavorite 1, tag "2" gives "1", tag "3" gives "0" and tag "4" gives "1". Any other
        // tag leaves both values null.
        when (queryTag) {
            "2" -> {
                localCloudTag = "2"
                collectTag = when {
                    event.localFavorite == 1 || event.cloudFavorite == 1 -> "1"
                    event.localFavorite == 0 && event.cloudFavorite == 0 -> "0"
                    else -> null
                }
            }
            "3" -> {
                localCloudTag = "3"
                collectTag = when {
                    event.localFavorite == 1 -> "1"
                    event.localFavorite == 0 -> "0"
                    else -> null
                }
            }
            "4" -> {
                localCloudTag = "4"
                collectTag = when {
                    event.cloudFavorite == 1 -> "1"
                    event.cloudFavorite == 0 -> "0"
                    else -> null
                }
            }
        }

        val endpointPid = event.endpointPid ?: return null
        var eventDeviceModel = Session.getDeviceModelByPID(endpointPid)
        // 端点设备不存在或为配件设备时，改用网关设备
        val gatewayPid = event.gatewayPid
        // Same endpoint-to-gateway fallback that showPlayBackStyleChooseController uses.
        if (!gatewayPid.isNullOrEmpty() && (eventDeviceModel == null || ModelCodeUtil.Camera.isAccessoryDevice(eventDeviceModel.modelCode))) {
            eventDeviceModel = Session.getDeviceModelByPID(gatewayPid)
        }
        val deviceModel: DeviceModel = eventDeviceModel ?: return null
        val supportCheckStreaming = ModelCodeUtil.Function.isSupportCheckStreaming(deviceModel.modelCode, deviceModel.deviceVersion)
        val playbackParamBean = PlayBackParamBean()
        playbackParamBean.supportCheckStreaming = supportCheckStreaming
        // The device UUID becomes empty when the device has no id.
        playbackParamBean.deviceUUid = deviceModel.deviceId ?: ""
        playbackParamBean.ownerTinyUid = deviceModel.ownerTinyuid
        playbackParamBean.eventPid = event.pid
        playbackParamBean.collection = collectTag
        playbackParamBean.localCloudCode = localCloudTag
        playbackParamBean.playbackStartTime = event.occurTime?.toLong()
        playbackParamBean.expectTime = event.expectTime
        // toByte keeps only the low 8 bits, so a type of 300 would become 44.
        playbackParamBean.alarmType = event.originalType?.toInt()?.toByte()
        playbackParamBean.duration = event.durtTime
        // The post time is always sent as 0.
        playbackParamBean.postTime = 0
        playbackParamBean.offsetTime = event.offset
        playbackParamBean.cloudDays = event.cloudDays
        playbackParamBean.cloudHours = event.cloudHours
        playbackParamBean.streamUriFlag = event.streamUriFlag
        // 云播放使用设备模型中的字段
        playbackParamBean.streamName = deviceModel.streamName
        playbackParamBean.streamRegion = deviceModel.streamRegion
        // 其他字段
        playbackParamBean.snapshotUrl = event.eventSnapUrl
        playbackParamBean.cloudStoreFlag = deviceModel.cloudStoreFlag
        playbackParamBean.pid = deviceModel.pid
        playbackParamBean.tags = event.tags
        playbackParamBean.modelCode = deviceModel.modelCode
        playbackParamBean.fullStreamName = event.fullStreamName
        playbackParamBean.playWay = event.playWay
        playbackParamBean.playLocalStatus = event.playLocalStatus
        playbackParamBean.playCloudStatus = event.playCloudStatus
        playbackParamBean.streamHours = deviceModel.streamHours
        return playbackParamBean
    }

    /**
     * Shows or hides the adapter's selection controls.
     */
    override fun enableEdit(enable: Boolean) {
        messageListAdapter?.enableEdit(enable)
    }

    /**
     * Registers the block for later select-all changes and also reports the current state to it
     * right away.
     */
    override fun enableSelectedAll(block: (selectAll: Boolean) -> Unit) {
        val selectAll = messageListAdapter?.selectedAllStatus()
        messageListAdapter?.onSelectAllStatus(block)
        block(selectAll!!)
    }

    /**
     * The block is not called at all when there is no adapter.
     */
    override fun getSelectedAllStatus(block: (selectAll: Boolean) -> Unit) {
        block(messageListAdapter?.selectedAllStatus ?: return)
    }

    /**
     * The adapter reports the tag the selection came from and the pids of the selected rows. An
     * empty selection only shows a notice, and anything else asks for confirmation first.
     */
    override fun deleteEvent() {
        messageListAdapter?.deleteSelectedEventItem { fromTag, list ->
            if (list.isEmpty()) {
                DialogUtils.showOkDialog(
                    requireContext(), resources.getString(R.string.key_event_list_operation_no_event_tips),
                    resources.getString(R.string.key_common_ok),
                )
            } else {
                DialogUtils.showOkCancelDialog(
                    requireContext(),
                    resources.getString(R.string.key_event_list_delete_event_tips),
                    resources.getString(R.string.key_common_cancel),
                    resources.getString(R.string.key_common_ok),
                    object : OnDialogOkCancelListener {
                        // Cancel does nothing.
                        override fun leftButton() {

                        }

                        // Confirm sends the pids with local and cloud flags based on the tag. "2"
                        // deletes from both, "3" deletes local only and "4" deletes cloud only.
                        // Any other tag sends the pids alone. The result arrives in
                        // deleteObserver.
                        override fun rightButton() {
                            val params = mutableMapOf<String, Any>()
                            params["pids"] = list
                            when (fromTag) {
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

                            getParent()?.getEventCenterMainViewModel()?.deleteEvent(messageRequestCode, params)
                        }
                    })
            }
        }
    }

    /**
     * Applies the labels chosen for one tag, updates that tag's text and reloads from page 1.
     */
    override fun updateLabel(loadLabelCode: Int, list: MutableList<EventLabelBean>) {
        //更新标签列表内容，刷新消息列表
        when (loadLabelCode) {
            0 -> {
                // Clearing and then adding keeps the same list object. This relies on list being a
                // different instance, because clearing the same instance would empty both.
                deviceLabelList.clear()
                deviceLabelList.addAll(list)
                view?.findViewById<AutoWrapView>(R.id.wvCommonEventCenterTabContainer)?.getTagView(loadLabelCode)?.text =
                    EventLabelManager.getDeviceLabelText2(deviceLabelList)
            }
            1 -> {
                eventTypeLabelList.clear()
                eventTypeLabelList.addAll(list)
                view?.findViewById<AutoWrapView>(R.id.wvCommonEventCenterTabContainer)?.getTagView(loadLabelCode)?.text =
                    EventLabelManager.getMessageEventTypeLabelText2(eventTypeLabelList)
            }
            2 -> {
                collectLabelList.clear()
                collectLabelList.addAll(list)
                view?.findViewById<AutoWrapView>(R.id.wvCommonEventCenterTabContainer)?.getTagView(loadLabelCode)?.text =
                    EventLabelManager.getCollectLabelText(collectLabelList)
            }
            3 -> {
                // The date tag reads only list[0], so the list must not be empty. A null date
                // resets the filter to "".
                queryDate = ""
                list[0].date?.let {
                    queryDate = it
                }
                view?.findViewById<AutoWrapView>(R.id.wvCommonEventCenterTabContainer)?.getTagView(loadLabelCode)?.text =
                    EventLabelManager.getDateLabelText(list[0].date, requireContext())
            }
            4 -> {
                localCloudLabelList.clear()
                localCloudLabelList.addAll(list)
                view?.findViewById<AutoWrapView>(R.id.wvCommonEventCenterTabContainer)?.getTagView(loadLabelCode)?.text =
                    EventLabelManager.getLocalCloudLabelText(localCloudLabelList)
            }
            5 -> {
                readUnreadLabelList.clear()
                readUnreadLabelList.addAll(list)
                view?.findViewById<AutoWrapView>(R.id.wvCommonEventCenterTabContainer)?.getTagView(loadLabelCode)?.text =
                    EventLabelManager.getReadUnreadLabelText(readUnreadLabelList)
            }
        }
        refreshEventData(true)
    }

    /**
     * Copies the labels behind the tapped tag into a new list, so changes to the copy leave the
     * fragment's lists as they are. The date tag has no list, so it is wrapped in one new bean
     * that holds queryDate.
     */
    fun loadLabelDialog(code: Int) {
        var labelList: MutableList<EventLabelBean> = mutableListOf()
        when (code) {
            0 -> {
                labelList.addAll(deviceLabelList)
            }
            1 -> {
                labelList.addAll(eventTypeLabelList)
            }
            2 -> {
                labelList.addAll(collectLabelList)
            }
            3 -> {
                val eventLabelBean = EventLabelBean()
                eventLabelBean.date = queryDate
                labelList.add(eventLabelBean)
            }
            5 -> {
                labelList.addAll(readUnreadLabelList)
            }
            4 -> {
                labelList.addAll(localCloudLabelList)
            }
        }
    }

    /**
     * Removes a single row by pid without a server call or a refresh. A null pid is ignored.
     */
    override fun removeEventByPid(eventPid: String?) {
        if (eventPid != null) {
            messageListAdapter?.notifyDeleteItem(mutableListOf(eventPid))
        }
    }

    /**
     * Passes the new favorite value for the row with this pid to the adapter.
     */
    override fun updateReadAndStar(eventPid: String?, favorite: Int) {
        if (eventPid != null) {
            messageListAdapter?.notifyFavoriteItem(eventPid, favorite)
        }
    }

    /**
     * A null layout manager means initView has not run yet. In that case the first resume builds
     * the labels itself, so there is nothing to update here.
     */
    override fun updateDeviceLabel(deviceModel: DeviceModel, deviceStatus: Int) {
        if (linearLayoutManager == null)
            return
        initLabel()
        if (deviceLabelList.isEmpty()) {
            view?.findViewById<SwipeRefreshLayout>(R.id.pfvCommonEventCenterRefreshContainer)!!.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.llCommonEventCenterNoDataContainer)!!.visibility = View.VISIBLE
        } else {
            view?.findViewById<SwipeRefreshLayout>(R.id.pfvCommonEventCenterRefreshContainer)!!.visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.llCommonEventCenterNoDataContainer)!!.visibility = View.GONE
            // Reloads quietly, without the loading view.
            refreshEventData(false)
        }
    }

    /**
     * The first page is loaded from onResume.
     */
    override fun initData() {

    }

    /**
     * Sends collect toggles from the adapter. fileModel.code is the new value, written to both
     * favorites for "2", the local favorite for "3" and the cloud favorite for "4". The result
     * returns through collectObserver.
     */
    private fun updateCollectionStatus() {
        messageListAdapter?.collectEvent { fileModel ->
            val params: MutableMap<String, Any?> = LinkedHashMap()
            params["pid"] = fileModel.pid
            when (fileModel.queryTag) {
                "2" -> {
                    params["localFavorite"] = fileModel.code
                    params["cloudFavorite"] = fileModel.code
                }
                "3" -> {
                    params["localFavorite"] = fileModel.code
                }
                "4" -> {
                    params["cloudFavorite"] = fileModel.code
                }
            }

            getParent()?.getEventCenterMainViewModel()?.updateCollectionStatus(messageRequestCode, fileModel, params)
        }
    }

    /**
     * Sends one page request with the label filters plus the paging fields. For example, page 1
     * goes out with pageCurrent 1 and sortDate "", and page 2 goes out with pageCurrent 2 and the
     * cursor from page 1's response.
     */
    private fun queryMessage(enableShowLoad: Boolean = true) {
        //请求当前 Fragment 列表数据
        val params: MutableMap<String, Any?> = EventQueryReqParamParser.parser(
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
        getParent()?.getEventCenterMainViewModel()?.queryEventList(messageRequestCode, params, enableShowLoad)
    }

    /**
     * Examples: an offset of -40 disables refresh, while an offset of 0 with row 0 or -1 enables
     * it.
     */
    fun refreshEnable() {
        // appbarLayout 完全展开且列表没有上滑时允许刷新
        view?.findViewById<SwipeRefreshLayout>(R.id.pfvCommonEventCenterRefreshContainer)!!.isEnabled =
            verticalOffset >= 0 && firstCompletelyVisibleItemPosition <= 0
    }

    /**
     * Uses the parent fragment when the fragment is nested in one, and otherwise the activity. It
     * returns null if the host does not implement BaseEvent, and then every getParent()?. call is
     * skipped.
     */
    fun getParent(): BaseEvent? {
        return if (parentFragment == null) {
            activity as? BaseEvent
        } else {
            parentFragment as? BaseEvent
        }
    }
}
