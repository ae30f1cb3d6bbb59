/*
 * Shows the doorbell ("ring") event list inside an event-centre host and drives its filtering,
 * paging, playback, collect, read and delete actions. On first resume it takes the host's shared
 * view model, builds the RecyclerView and the filter tag bar, then queries page 1 from the current
 * label lists. Queries and item actions go out through the host's view model, and results come
 * back through LiveData maps that the observers read under ringRequestCode. Paging state
 * (currentQueryPage, querySortDate) is shared by queryRing, the scroll listener and
 * refreshEventData, and a refresh always resets it to page 1 with no sort date.
 */
package com.briririo.smarthome.event

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.lifecycle.Observer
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
import com.briririo.smarthome.event.data.CommonItemResponseBean
import com.briririo.smarthome.event.playback.CommonPlayBackActivity
import com.briririo.smarthome.event.playback.cloud.gsyvideoplayer.GSYVideoPlayerActivity
import com.briririo.smarthome.utils.DialogUtils
import com.google.android.material.appbar.AppBarLayout
import java.io.Serializable

/**
 * 所有门铃事件列表都在这里操作
 */
class RingFragment : BaseEventFragment() {

    /**
     * Key this fragment uses both when it sends requests to the shared view model and when it
     * reads the result maps, so each observer picks out only its own entry.
     */
    internal val ringRequestCode = "ring_request"

    // 当前筛选项数据
    private var eventTypeLabelList: MutableList<EventLabelBean> = mutableListOf()
    /**
     * Device filter labels; only devices whose model code supports ring events are turned into
     * labels, and an empty list makes the fragment show the no-data view instead of querying.
     */
    private var deviceLabelList: MutableList<EventLabelBean> = mutableListOf()
    private var collectLabelList: MutableList<EventLabelBean> = mutableListOf()
    private var readUnreadLabelList: MutableList<EventLabelBean> = mutableListOf()
    /**
     * Local/cloud filter labels; their selected codes are folded into one code for the adapter by
     * ringQueryObserver.
     */
    private var localCloudLabelList: MutableList<EventLabelBean> = mutableListOf()

    /**
     * Selected date for the date tag (code 3); an empty string is sent as is in the query.
     */
    private var queryDate: String = ""

    // 事件查询相关参数
    internal var currentQueryPage = 1
    /**
     * Fixed page size sent as pageSize with every query.
     */
    private val perPageSize = 30
    /**
     * Sort date returned with the previous page and sent back on the next one; refreshEventData
     * clears it so page 1 starts without it.
     */
    private var querySortDate = ""

    // 列表适配器
    private var ringListAdapter: CommonEventListAdapter? = null

    /**
     * Latest first fully visible row, set by the scroll listener; together with verticalOffset it
     * decides in refreshEnable whether pull-to-refresh is allowed.
     */
    var firstCompletelyVisibleItemPosition = 0
    /**
     * Latest AppBarLayout offset; it is 0 when the header is fully expanded and negative as it
     * collapses.
     */
    var verticalOffset: Int = 0
    /**
     * Created in initView; onLoadMoreListener needs it non-null on first use, and
     * updateDeviceLabel treats null as "view not set up yet".
     */
    var linearLayoutManager: WrapContentLinearLayoutManager? = null

    /**
     * 门铃事件
     */
    private val ringQueryObserver by lazy {
        // Handles query results from the shared LiveData map; it runs for every emission,
        // including ones meant for other request codes.
        Observer<MutableMap<String, EventListModel>> { map ->
            if (currentQueryPage == 1) {
                // On page 1 the selection is cleared and the refresh spinner stopped before the
                // map is checked, so this happens even when the emission carries no entry for this
                // fragment.
                ringListAdapter?.unSelectedAllStatus()
                view?.findViewById<SwipeRefreshLayout>(R.id.pfvCommonEventCenterRefreshContainer)!!.isRefreshing =
                    false
            }
            // Any emission without a ring entry ends here, so other fragments' results never touch
            // this list.
            val eventListModel = map?.get(ringRequestCode) ?: return@Observer
            if (eventListModel.sortDate != null) {
                // Keeps the server's sort date for the next page request; a null sortDate leaves
                // the previous value in place.
                querySortDate = eventListModel.sortDate!!
            }
            val eventList = eventListModel.data ?: return@Observer
            // Folds every selected local/cloud label into one code: one selected label keeps its
            // own code, and a second one turns it into "2", e.g. "3" then "4" selected gives "3"
            // and then "2".
            var localCloudLabelCode: String? = null
            for (dataBean in localCloudLabelList) {
                dataBean.selected?.let { selected ->
                    if (!dataBean.code.isNullOrEmpty() && selected) {
                        if (localCloudLabelCode.isNullOrEmpty()) {
                            localCloudLabelCode = dataBean.code!!
                        } else {
                            localCloudLabelCode = "2"
                        }
                    }
                }
            }

            // This block runs once after the label loop and calls setData with the combined
            // code.
            localCloudLabelCode?.let { labelCode ->
                val lp =
                    view?.findViewById<AutoWrapView>(R.id.wvCommonEventCenterTabContainer)?.layoutParams as AppBarLayout.LayoutParams
                // If no label is selected, labelCode stays null and this whole block is skipped,
                // so the list and the no-data view stay as they were.
                if (eventList.isEmpty()) {
                    // 空布局，当前标签项不能滑动
                    if (currentQueryPage == 1) {
                        // 首页显示无数据
                        view?.findViewById<LinearLayout>(R.id.llCommonEventCenterNoDataContainer)!!.visibility =
                            View.VISIBLE
                    }
                } else {
                    // A non-empty result lets the tag bar scroll away with the list and come back
                    // as soon as the user scrolls up.
                    lp.scrollFlags =
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                    if (currentQueryPage == 1) {
                        // The no-data view is only shown or hidden for page 1; an empty or full
                        // later page leaves it alone.
                        view?.findViewById<LinearLayout>(R.id.llCommonEventCenterNoDataContainer)!!.visibility =
                            View.GONE
                    }
                }
                // The layout params are assigned back so the changed scroll flags take effect on
                // the tag container.
                view?.findViewById<AutoWrapView>(R.id.wvCommonEventCenterTabContainer)?.layoutParams =
                    lp
                // The first argument is true only for page 1; the label code tells the adapter
                // which local/cloud view the rows belong to.
                ringListAdapter?.setData(
                    currentQueryPage == 1,
                    eventList,
                    labelCode
                )
            }
        }
    }

    private val collectObserver by lazy {
        // Passes the collect result for this fragment's key to the adapter so it can update the
        // row in place.
        Observer<MutableMap<String, CommonItemResponseBean>> { map ->
            val itemResponseBean = map?.get(ringRequestCode) ?: return@Observer
            ringListAdapter?.notifyCollectItem(itemResponseBean)
        }
    }

    private val readObserver by lazy {
        // The value is the pid of the event whose read state changed; the adapter updates that
        // row.
        Observer<MutableMap<String, String>> { map ->
            val eventPid = map?.get(ringRequestCode) ?: return@Observer
            ringListAdapter?.notifyRead(eventPid)
        }
    }

    private val deleteObserver by lazy {
        // Removes the deleted pids from the list and lets the host update its edit bar; if the
        // list is then empty, page 1 is loaded again so more events can appear.
        Observer<MutableMap<String, MutableList<String>>> { map ->
            val deleteList = map?.get(ringRequestCode) ?: return@Observer
            ringListAdapter?.notifyDeleteItem(deleteList)
            parent?.updateEventEditBarStatus()
            if (ringListAdapter?.itemCount == 0) {
                refreshEventData(true)
            }
        }
    }

    override fun initData() {

    }

    /**
     * Layout shared with the other event lists; all view ids used below come from it.
     */
    override fun layoutId(): Int {
        return R.layout.fragment_common_event_list
    }

    /**
     * All setup runs once, on the first resume, because by then the host fragment or activity and
     * its view model are available through parent.
     */
    override fun onResume() {
        super.onResume()
        if (!isFirstLoad) {
            return
        }

        // Cleared before setup so later resumes skip the whole block.
        isFirstLoad = false

        // The shared view model comes from the host; without a host the later view-model calls are
        // null-safe and do nothing.
        mBaseViewModel = parent?.eventCenterMainViewModel
        // initView must run before initLabel and the first query: it creates the adapter and the
        // layout manager that onLoadMoreListener needs, and registers the observers that receive
        // the results.
        initView()
        initLabel()

        // 如果从设备详情过来，检查当前设备是否支持门铃，如果支持，则直接查询，如果不支持，则显示不支持页面
        if (deviceLabelList.isEmpty()) {
            // No ring-capable device was found, so the list is hidden and the no-data view shown,
            // and no query is sent.
            view?.findViewById<SwipeRefreshLayout>(R.id.pfvCommonEventCenterRefreshContainer)!!.visibility =
                View.GONE
            view?.findViewById<LinearLayout>(R.id.llCommonEventCenterNoDataContainer)!!.visibility =
                View.VISIBLE
        } else {
            // Page 1 is queried with the labels that initLabel just built.
            queryRing()
        }
    }

    /**
     * Edit mode is handled by the adapter.
     */
    override fun enableEdit(enable: Boolean) {
        ringListAdapter?.enableEdit(enable)
    }

    /**
     * Reads the current select-all state first, registers the block for later changes, and then
     * calls it once right away with the state it read.
     */
    override fun enableSelectedAll(block: (selected: Boolean) -> Unit) {
        val selectedAllStatus = ringListAdapter?.selectedAllStatus()
        ringListAdapter?.onSelectAllStatus(block)
        block.invoke(selectedAllStatus!!)
    }

    /**
     * The block is only called when the adapter exists and returns a state.
     */
    override fun getSelectedAllStatus(block: (selected: Boolean) -> Unit) {
        ringListAdapter?.getSelectedAllStatus()?.let { block.invoke(it) }
    }

    /**
     * The adapter supplies the current local/cloud code and the pids of the selected rows;
     * deletion asks for confirmation and the result comes back through deleteObserver.
     */
    override fun deleteEvent() {
        ringListAdapter?.deleteSelectedEventItem { queryTag: String?, deleteList: MutableList<String> ->
            if (deleteList.isEmpty()) {
                // 没有选中任何一项
                DialogUtils.showOkDialog(
                    requireContext(),
                    resources.getString(R.string.key_event_list_operation_no_event_tips),
                    resources.getString(R.string.key_common_ok)
                )
            } else {
                // Nothing is deleted until the user confirms in this dialog.
                DialogUtils.showOkCancelDialog(
                    requireContext(),
                    resources.getString(R.string.key_event_list_delete_event_tips),
                    resources.getString(R.string.key_common_cancel),
                    resources.getString(R.string.key_common_ok),
                    object : OnDialogOkCancelListener {
                        override fun rightButton() {
                            // 确认删除
                            val queryParam = mutableMapOf<String, Any>()
                            // Server parameters: the selected pids plus local and cloud flags
                            // taken from the list's local/cloud code.
                            queryParam["pids"] = deleteList
                            // "2" deletes both local and cloud copies, "3" only local and "4" only
                            // cloud; any other code sends the pids without flags.
                            when (queryTag) {
                                "2" -> {
                                    queryParam["local"] = 1
                                    queryParam["cloud"] = 1
                                }
                                "3" -> {
                                    queryParam["local"] = 1
                                    queryParam["cloud"] = 0
                                }
                                "4" -> {
                                    queryParam["local"] = 0
                                    queryParam["cloud"] = 1
                                }
                            }
                            // The request is keyed by ringRequestCode, so only this fragment's
                            // deleteObserver reacts to the result.
                            parent?.eventCenterMainViewModel?.deleteEvent(
                                ringRequestCode,
                                queryParam
                            )
                        }

                        override fun leftButton() {
                            // 取消删除
                        }
                    }
                )
            }
        }
    }

    /**
     * Called with the new selection from a filter dialog; the code matches the TagBean codes set
     * in initLabel (0 device, 1 event type, 2 collect, 3 date, 4 local/cloud, 5 read/unread).
     */
    override fun updateLabel(loadLabelCode: Int, list: MutableList<EventLabelBean>) {
        // Each branch replaces the stored labels and rewrites the text of the tag with the same
        // code.
        when (loadLabelCode) {
            0 -> {
                deviceLabelList.clear()
                deviceLabelList.addAll(list)

                view?.findViewById<AutoWrapView>(R.id.wvCommonEventCenterTabContainer)
                    ?.getTagView(loadLabelCode)?.text =
                    EventLabelManager.getDeviceLabelText2(deviceLabelList)
            }
            1 -> {
                eventTypeLabelList.clear()
                eventTypeLabelList.addAll(list)

                view?.findViewById<AutoWrapView>(R.id.wvCommonEventCenterTabContainer)
                    ?.getTagView(loadLabelCode)?.text =
                    EventLabelManager.getRingEventTypeLabelText2(eventTypeLabelList)
            }
            2 -> {
                collectLabelList.clear()
                collectLabelList.addAll(list)
                view?.findViewById<AutoWrapView>(R.id.wvCommonEventCenterTabContainer)
                    ?.getTagView(loadLabelCode)?.text =
                    EventLabelManager.getCollectLabelText(collectLabelList)
            }
            3 -> {

                // For the date tag only the first element is used; a null date there leaves
                // queryDate empty.
                this.queryDate = ""
                list[0].date?.let { queryDate = it }

                view?.findViewById<AutoWrapView>(R.id.wvCommonEventCenterTabContainer)
                    ?.getTagView(loadLabelCode)?.text =
                    EventLabelManager.getDateLabelText(list[0].date, requireContext())
            }
            4 -> {
                localCloudLabelList.clear()
                localCloudLabelList.addAll(list)

                view?.findViewById<AutoWrapView>(R.id.wvCommonEventCenterTabContainer)
                    ?.getTagView(loadLabelCode)?.text =
                    EventLabelManager.getLocalCloudLabelText(localCloudLabelList)
            }
            5 -> {
                readUnreadLabelList.clear()
                readUnreadLabelList.addAll(list)
                view?.findViewById<AutoWrapView>(R.id.wvCommonEventCenterTabContainer)
                    ?.getTagView(loadLabelCode)?.text =
                    EventLabelManager.getReadUnreadLabelText(readUnreadLabelList)
            }
        }

        // Every label change, including an unknown code, reloads from page 1 with the loading
        // indicator.
        refreshEventData(true)
    }

    /**
     * 按标签码收集当前筛选项的数据，比如设备、事件类型
     */
    fun loadLabelDialog(code: Int) {
        // Copies the current selection of the tapped tag; the date tag is wrapped in a new bean
        // that holds only queryDate.
        val selectedList = mutableListOf<EventLabelBean>()
        when (code) {
            0 -> {
                selectedList.addAll(deviceLabelList)
            }
            1 -> {
                selectedList.addAll(eventTypeLabelList)
            }
            2 -> {
                selectedList.addAll(collectLabelList)
            }
            3 -> {
                val labelBean = EventLabelBean()
                labelBean.date = queryDate
                selectedList.add(labelBean)
            }
            4 -> {
                selectedList.addAll(localCloudLabelList)
            }
            5 -> {
                selectedList.addAll(readUnreadLabelList)
            }
        }
    }

    /**
     * Removes the row from the adapter only; no delete request is sent.
     */
    override fun removeEventByPid(eventPid: String?) {
        eventPid?.let {
            ringListAdapter?.notifyDeleteItem(mutableListOf(eventPid))
        }
    }

    /**
     * 初始化当前筛选项的标签
     */
    private fun initLabel() {
        // Rebuilds every label list from EventLabelManager, so earlier selections in these lists
        // are dropped.
        val deviceModelList = parent?.deviceList
        eventTypeLabelList = EventLabelManager.getRingEventTypeLabelList(requireContext())
        collectLabelList = EventLabelManager.getCollectLabelList(requireContext())
        readUnreadLabelList = EventLabelManager.getReadUnreadLabelList(requireContext())
        // The host's default local/cloud code picks the initial local/cloud labels; anything other
        // than "3" or "4", null included, falls back to "2".
        localCloudLabelList = when (parent?.getDefaultQueryCloudOrLocalEvent()) {
            "3" -> {
                EventLabelManager.getLocalCloudLabelList(
                    "3",
                    requireContext()
                )
            }
            "4" -> {
                EventLabelManager.getLocalCloudLabelList(
                    "4",
                    requireContext()
                )
            }
            else -> {
                EventLabelManager.getLocalCloudLabelList(
                    "2",
                    requireContext()
                )
            }

        }
        // Only devices that support ring events become device labels, e.g. a host list of three
        // devices of which one supports ring events gives one label.
        val tmpDeviceList = mutableListOf<DeviceModel>()
        // With no host device list, deviceLabelList keeps its previous value, which is empty on
        // first load and so leads to the no-data view.
        if (!deviceModelList.isNullOrEmpty()) {
            for (device in deviceModelList) {
                if (ModelCodeUtil.Function.supportRingEvent(device.modelCode)) {
                    tmpDeviceList.add(device)
                }
            }
            deviceLabelList = EventLabelManager.getDeviceLabelList(tmpDeviceList)
        }
        // Tag codes here must match those handled in updateLabel and loadLabelDialog.
        val deviceLabelTagBean =
            AutoWrapView.TagBean(
                0,
                EventLabelManager.getDeviceLabelText2(deviceLabelList)
            )
        val eventTypeLabelTagBean =
            AutoWrapView.TagBean(
                1,
                EventLabelManager.getNormalEventTypeLabelText2(eventTypeLabelList)
            )
        val readUnreadLabelTagBean =
            AutoWrapView.TagBean(
                5,
                EventLabelManager.getReadUnreadLabelText(readUnreadLabelList)
            )
        val collectLabelTagBean =
            AutoWrapView.TagBean(
                2,
                EventLabelManager.getCollectLabelText(collectLabelList)
            )
        val orderLabelTagBean =
            AutoWrapView.TagBean(
                3,
                EventLabelManager.getDateLabelText(queryDate, requireContext())
            )
        val localCloudTagBean =
            AutoWrapView.TagBean(
                4,
                EventLabelManager.getLocalCloudLabelText(localCloudLabelList)
            )

        // 如果是摄像机入口进来的，不显示设备Tag，而且看是否显示本地云端的Tag
        val tagList: List<AutoWrapView.TagBean> = if (parent?.getDevicePid() != null) {
            // Opened for a single device, the device tag is left out; the local/cloud tag is added
            // only when the host says so, and a null answer gives no tags at all.
            if (parent?.isShowLocalCloudTag() == true) {
                listOf(
                    eventTypeLabelTagBean,
                    readUnreadLabelTagBean,
                    collectLabelTagBean,
                    orderLabelTagBean,
                    localCloudTagBean
                )
            } else if (parent?.isShowLocalCloudTag() == false) {
                listOf(
                    eventTypeLabelTagBean,
                    readUnreadLabelTagBean,
                    collectLabelTagBean,
                    orderLabelTagBean
                )
            } else {
                emptyList()
            }

        } else {
            // Without a device pid the device tag comes first, and the local/cloud tag again
            // depends on the host.
            if (parent?.isShowLocalCloudTag() == true) {
                listOf(
                    deviceLabelTagBean,
                    eventTypeLabelTagBean,
                    readUnreadLabelTagBean,
                    collectLabelTagBean,
                    orderLabelTagBean,
                    localCloudTagBean
                )
            } else if (parent?.isShowLocalCloudTag() == false) {
                listOf(
                    deviceLabelTagBean,
                    eventTypeLabelTagBean,
                    readUnreadLabelTagBean,
                    collectLabelTagBean,
                    orderLabelTagBean
                )
            } else {
                emptyList()
            }
        }

        // Tag ids are reused for lookup by getTagView in updateLabel.
        view?.findViewById<AutoWrapView>(R.id.wvCommonEventCenterTabContainer)
            ?.setTagView(tagList, R.color.button_text_color)
        // Tapping a tag passes its code on to loadLabelDialog.
        view?.findViewById<AutoWrapView>(R.id.wvCommonEventCenterTabContainer)?.setTagClickListener { _, _, tagBean ->
            loadLabelDialog(tagBean.code)
        }
    }

    /**
     * Builds the list, its scroll and refresh handling, the adapter callbacks and the LiveData
     * observers; onResume calls it before any query.
     */
    private fun initView() {
        ringListAdapter = CommonEventListAdapter(requireActivity())
        linearLayoutManager = WrapContentLinearLayoutManager(context)
        // The layout manager is set before onLoadMoreListener is first used, because that lazy
        // listener reads it with !!.
        linearLayoutManager!!.orientation = LinearLayoutManager.VERTICAL
        view?.findViewById<RecyclerView>(R.id.rcvCommonEventCenterEventList)!!.layoutManager =
            linearLayoutManager
        // Attaches the adapter; change animations are then turned off so in-place updates such as
        // read or collect changes redraw a row without a fade.
        view?.findViewById<RecyclerView>(R.id.rcvCommonEventCenterEventList)!!.adapter =
            ringListAdapter
        (view?.findViewById<RecyclerView>(R.id.rcvCommonEventCenterEventList)!!.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        // This is the first use of the lazy load-more listener, which also tracks the first
        // visible row for refreshEnable.
        view?.findViewById<RecyclerView>(R.id.rcvCommonEventCenterEventList)!!
            .addOnScrollListener(onLoadMoreListener)

        // 监听下拉刷新事件
        view?.findViewById<AppBarLayout>(R.id.ablCommonEventCenterHeader)!!
            .addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                this.verticalOffset = verticalOffset
                // Each header offset change rechecks whether pull-to-refresh may start.
                refreshEnable()
            })
        view?.findViewById<SwipeRefreshLayout>(R.id.pfvCommonEventCenterRefreshContainer)!!
            .setOnRefreshListener {
                // A pull-to-refresh reloads page 1 with the loading indicator.
                refreshEventData(true)
            }
        // A tap plays the event; a long press (next callback) lets the user pick local or cloud
        // playback first.
        ringListAdapter?.onItemClick { queryTag, event ->
            clickEventControl(queryTag, event)
        }
        // 控制长按事件
        ringListAdapter?.onLongClick { queryTag, event ->
            showPlayBackStyleChooseController(queryTag, event)
        }
        // Observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed.
        parent?.eventCenterMainViewModel?.queryEventMutableLiveData?.observe(
            viewLifecycleOwner,
            ringQueryObserver
        )
        parent?.eventCenterMainViewModel?.collectMutableLiveData?.observe(
            viewLifecycleOwner, collectObserver
        )
        parent?.eventCenterMainViewModel?.readUnReadMutableLiveData?.observe(
            viewLifecycleOwner, readObserver
        )
        parent?.eventCenterMainViewModel?.deleteMutableLiveData?.observe(
            viewLifecycleOwner, deleteObserver
        )

        // Registers the adapter's collect callback, which sends collect changes to the view model.
        updateCollectionStatus()
    }

    override fun netWorkChange(isAvailable: Boolean) {

    }

    /**
     * Resets paging to page 1 with no sort date and clears the load-more state before querying, so
     * a later load-more starts counting from the first page again.
     */
    override fun refreshEventData(enableShowLoad: Boolean) {
        querySortDate = ""
        currentQueryPage = 1

        // Needs linearLayoutManager to be set, since the first access creates the lazy listener.
        onLoadMoreListener.reset()
        queryRing(enableShowLoad)
    }

    /**
     * 事件回放样式选择弹框
     * 显示回放样式选择弹框
     * block 本地回放 或者 云端回放
     */
    private fun showPlayBackStyleChooseController(queryTag: String, event: EventModel) {
        // The host shows the choice dialog and returns the chosen style, "4" for cloud playback or
        // "3" for local playback.
        parent?.showEventPlaybackStyleChooseDialog { playbackStyle ->
            event.endpointPid?.let {
                // Resolves the device that played the event: the endpoint by default, or the
                // gateway when the event has a gatewayPid and the endpoint is unknown or is an
                // accessory.
                var deviceModel = Session.getDeviceModelByPID(it)
                if (event.gatewayPid.isNullOrEmpty().not() && (deviceModel == null || ModelCodeUtil.Camera.isAccessoryDevice(
                        deviceModel.modelCode
                    ))
                ) {
                    val gatewayPid = event.gatewayPid
                    if (gatewayPid != null) {
                        deviceModel = Session.getDeviceModelByPID(gatewayPid)
                    }
                }
                // An event whose device cannot be found opens nothing.
                deviceModel ?: return@let
                // Cloud playback is refused with a toast for local-only models, and a local one
                // for cloud-only models; any other style gives a null intent.
                val intent = when (playbackStyle) {
                    "4" -> {
                        if (ModelCodeUtil.Function.onlySupportLocalStorage(deviceModel.modelCode)) {
                            showTopToast(getString(R.string.key_event_list_playback_store_not_support_tips))
                            return@let
                        }
                        // When the host's gotoAssist returns true for this cloud status and store
                        // flag, the host takes over and no player is opened.
                        if (parent?.gotoAssist(
                                event.cloudStatus, deviceModel.cloudStoreFlag,
                                true
                            ) == true
                        ) {
                            return@let
                        }
                        Intent(
                            requireContext(),
                            GSYVideoPlayerActivity::class.java
                        )
                    }
                    "3" -> {
                        if (ModelCodeUtil.Function.onlySupportCloudStorage(deviceModel.modelCode)) {
                            showTopToast(getString(R.string.key_event_list_playback_store_not_support_tips))
                            return@let
                        }
                        Intent(
                            requireContext(),
                            CommonPlayBackActivity::class.java
                        )
                    }
                    else -> null
                }
                // Playback parameters are built with code "2", so their collection value comes
                // from both the local and the cloud favorite.
                parsePlayBackRequestParams("2", event)?.let { param ->
                    intent?.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", param.pid)
                    intent?.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_PARAM", param as Serializable)
                    // Started from the parent fragment when there is one, so the result with
                    // request code 6 goes back to it, otherwise from the activity.
                    if (parentFragment != null) {
                        parentFragment?.startActivityForResult(intent, 6)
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
     * A tap opens playback at once, then marks the event as read.
     */
    private fun clickEventControl(queryTag: String, event: EventModel) {
        // Nothing happens if no parameters can be built, e.g. the event has no endpoint pid or its
        // device is unknown.
        val param = parsePlayBackRequestParams(queryTag, event) ?: return
        // 事件点击就是播放，要判断从哪里进入播放页
        val path =
            when (event.playWay) {
                "cloud" -> {
                    "/cloud_playback/activity/gsy_video_player"
                }
                "local" -> {
                    "/playback/activity"
                }
                else -> {
                    // 未指定播放方式时，按设备的存储能力选择播放页
                    if (ModelCodeUtil.Function.onlySupportCloudStorage(param.modelCode)) {
                        // Example: with no playWay and a cloud-only model, gotoAssist returning
                        // true ends the tap here without opening a player and without marking the
                        // event read.
                        if (parent?.gotoAssist(
                                event.cloudStatus, param.cloudStoreFlag,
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
            }

        // Each path string maps to one player activity; any other path gives a null intent.
        val intent = when (path) {
            "/cloud_playback/activity/gsy_video_player" -> Intent(requireContext(), GSYVideoPlayerActivity::class.java)
            "/playback/activity" -> {
                Intent(requireContext(), CommonPlayBackActivity::class.java)
            }
            else -> null
        }
        // The device pid extra is the resolved device's pid, which may be the gateway's rather
        // than the endpoint's.
        intent?.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", param.pid)
        intent?.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_PARAM", param as Serializable)
        // Same launch target and request code 6 as in showPlayBackStyleChooseController.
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

        // Runs only for events with a pid; the result returns through readObserver under this
        // fragment's key.
        event.pid?.let {
            val updateReadStatusMap = mutableMapOf<String, Any?>()
            // rIds holds a single pid; readType 1 is the value sent for marking this event read.
            updateReadStatusMap["rIds"] = it
            updateReadStatusMap["readType"] = 1
            parent?.eventCenterMainViewModel?.updateReadStatus(
                ringRequestCode, it,
                updateReadStatusMap
            )
        }
    }

    /**
     * queryTag 指的是本地、云端或两者的筛选码，据此生成回放参数
     */
    internal fun parsePlayBackRequestParams(
        queryTag: String,
        event: EventModel
    ): PlayBackParamBean? {
        // Both stay null for any code other than "2", "3" or "4".
        var queryCloudOrLocal: String? = null
        var favorite: String? = null
        // The collection flag follows the chosen view: "3" uses localFavorite, "4" uses
        // cloudFavorite, and "2" uses both.
        when (queryTag) {
            "2" -> {
                queryCloudOrLocal = "2"
                val localFavorite = event.localFavorite
                val cloudFavorite = event.cloudFavorite
                // 收藏和未收藏状态怎么判断，只要其中任意一种收藏：collection=1，
                // 如果2个都不是收藏，才是未收藏=0
                favorite = if (localFavorite == 1 || cloudFavorite == 1) {
                    "1"
                } else if (localFavorite == 0 && cloudFavorite == 0) {
                    "0"
                } else {
                    null
                }
            }
            "3" -> {
                queryCloudOrLocal = "3"
                favorite = when (event.localFavorite) {
                    1 -> "1"
                    0 -> "0"
                    else -> null
                }
            }
            "4" -> {
                // Cloud-only ("4") sets localCloudCode to "4", and its collection flag
                // comes from cloudFavorite.
                queryCloudOrLocal = "4"
                favorite = when (event.cloudFavorite) {
                    1 -> "1"
                    0 -> "0"
                    else -> null
                }
            }
        }
        // Without an endpoint pid no device can be found, so no parameters are returned.
        val endpointPid = event.endpointPid ?: return null
        var deviceModel = Session.getDeviceModelByPID(endpointPid)
        // Same device resolution as in showPlayBackStyleChooseController: a known gateway stands
        // in for an unknown or accessory endpoint.
        if (event.gatewayPid.isNullOrEmpty().not() && (deviceModel == null || ModelCodeUtil.Camera.isAccessoryDevice(
                deviceModel.modelCode
            ))
        ) {
            val gatewayPid = event.gatewayPid
            if (gatewayPid != null) {
                deviceModel = Session.getDeviceModelByPID(gatewayPid)
            }
        }
        deviceModel ?: return null
        // Whether stream checking is supported depends on both model code and device version.
        val isSupportCheckStreaming =
            ModelCodeUtil.Function.isSupportCheckStreaming(deviceModel.modelCode, deviceModel.deviceVersion)
        val param = PlayBackParamBean()
        param.supportCheckStreaming = isSupportCheckStreaming
        // A missing device id becomes an empty string.
        param.deviceUUid = deviceModel.deviceId ?: ""
        param.ownerTinyUid = deviceModel.ownerTinyuid
        param.eventPid = event.pid
        param.collection = favorite
        param.localCloudCode = queryCloudOrLocal
        // occurTime is the playback start time, converted to a Long.
        param.playbackStartTime = event.occurTime?.toLong()
        param.expectTime = event.expectTime
        // The original event type is converted to an Int and then narrowed to a byte.
        param.alarmType = event.originalType?.toInt()?.toByte()
        param.duration = event.durtTime
        // postTime is always sent as 0.
        param.postTime = 0
        param.offsetTime = event.offset
        param.cloudDays = event.cloudDays
        param.cloudHours = event.cloudHours
        param.streamUriFlag = event.streamUriFlag
        param.streamName = deviceModel.streamName
        param.streamRegion= deviceModel.streamRegion
        param.snapshotUrl = event.eventSnapUrl
        param.cloudStoreFlag = deviceModel.cloudStoreFlag
        // pid and modelCode describe the resolved device, which may be the gateway.
        param.pid = deviceModel.pid
        param.tags = event.tags
        param.modelCode = deviceModel.modelCode
        param.fullStreamName = event.fullStreamName
        param.playWay = event.playWay
        param.playLocalStatus = event.playLocalStatus
        param.playCloudStatus = event.playCloudStatus
        param.streamHours = deviceModel.streamHours
        param.cloudChannelType = event.cloudChannelType
        return param
    }

    /**
     * Registers the adapter's collect callback; the result returns through collectObserver under
     * this fragment's key.
     */
    private fun updateCollectionStatus() {
        ringListAdapter?.collectEvent { collectionEvent ->
            val collectionStatusMap = mutableMapOf<String, Any?>()
            // Only the favorite fields for the row's local/cloud code are sent: both for "2",
            // local for "3", cloud for "4", and none for any other code.
            collectionStatusMap["pid"] = collectionEvent.pid
            when (collectionEvent.queryTag) {
                "2" -> {
                    collectionStatusMap["localFavorite"] =
                        collectionEvent.code
                    collectionStatusMap["cloudFavorite"] =
                        collectionEvent.code
                }
                "3" -> {
                    collectionStatusMap["localFavorite"] =
                        collectionEvent.code
                }
                "4" -> {
                    collectionStatusMap["cloudFavorite"] =
                        collectionEvent.code
                }
            }
            parent?.eventCenterMainViewModel?.updateCollectionStatus(
                ringRequestCode,
                collectionEvent, collectionStatusMap
            )
        }
    }

    /**
     * Only the favorite state is passed to the adapter; the row is found by pid and nothing
     * happens for a null pid.
     */
    override fun updateReadAndStar(eventPid: String?, favorite: Int) {
        eventPid?.let {
            ringListAdapter?.notifyFavoriteItem(it, favorite)
        }
    }

    /**
     * Called when the host's devices change; it rebuilds the labels and shows either the list or
     * the no-data view.
     */
    override fun updateDeviceLabel(deviceModel: DeviceModel, deviceStatus: Int) {
        // A null layout manager means initView has not run, and then there is no view state to
        // update yet.
        if (linearLayoutManager == null) {
            return
        }
        initLabel()
        // 如果从设备详情过来，检查当前设备是否支持门铃，如果支持，则直接查询，如果不支持，则显示不支持页面
        if (deviceLabelList.isEmpty()) {
            view?.findViewById<SwipeRefreshLayout>(R.id.pfvCommonEventCenterRefreshContainer)!!.visibility =
                View.GONE
            view?.findViewById<LinearLayout>(R.id.llCommonEventCenterNoDataContainer)!!.visibility =
                View.VISIBLE

        } else {
            view?.findViewById<SwipeRefreshLayout>(R.id.pfvCommonEventCenterRefreshContainer)!!.visibility =
                View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.llCommonEventCenterNoDataContainer)!!.visibility =
                View.GONE

            // Reloads page 1 without the loading indicator.
            refreshEventData(false)
        }

    }

    /**
     * Sends one page query with the current labels, date, page and sort date; results arrive in
     * ringQueryObserver.
     */
    private fun queryRing(enableShowLoad: Boolean = true) {
        // The parser turns the five label lists into the base parameter map, and the paging fields
        // are added to it below.
        val queryParam =
            EventQueryReqParamParser.parser(
                deviceLabelList,
                eventTypeLabelList, collectLabelList, readUnreadLabelList,
                localCloudLabelList
            )
        queryParam["queryDate"] = queryDate
        queryParam["pageSize"] = perPageSize
        // currentQueryPage is 1 after a refresh or currentPage + 1 after a load-more.
        queryParam["pageCurrent"] = currentQueryPage
        queryParam["sortDate"] = querySortDate
        // enableShowLoad is passed on to the view model; load-more calls use the default true.
        parent?.eventCenterMainViewModel?.queryEventList(
            ringRequestCode, queryParam, enableShowLoad
        )
    }

    /**
     * 只有标签栏完全展开且列表在顶部时才允许下拉刷新
     */
    internal fun refreshEnable() {
        // Pull-to-refresh is allowed only with the header fully expanded (offset 0) and the first
        // row fully visible or no row fully visible (-1), so it does not fight the list's own
        // upward scroll.
        view?.findViewById<SwipeRefreshLayout>(R.id.pfvCommonEventCenterRefreshContainer)!!.isEnabled =
            (verticalOffset >= 0 && firstCompletelyVisibleItemPosition <= 0)

    }

    /**
     * 滑动监听事件
     */
    private val onLoadMoreListener by lazy {
        // Created on first access and bound to linearLayoutManager at that point, so it must not
        // be touched before initView sets the manager.
        object : OnRecyclerViewScrollListener(linearLayoutManager!!) {
            override fun onLoadMore(currentPage: Int) {
                // Asks for the page after the one the listener reports, e.g. currentPage 1
                // requests page 2.
                currentQueryPage = (currentPage + 1)
                queryRing()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Records the first fully visible row, or 0 if the layout manager is not a
                // LinearLayoutManager, then rechecks refresh.
                firstCompletelyVisibleItemPosition =
                    (view?.findViewById<RecyclerView>(R.id.rcvCommonEventCenterEventList)!!.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
                        ?: 0
                refreshEnable()
            }
        }
    }

    /**
     * The host is the parent fragment when there is one, otherwise the activity; each is used only
     * if it is a BaseEvent.
     */
    internal val parent: BaseEvent?
        get() {
            if (parentFragment == null) {
                return activity as? BaseEvent
            }

            // When a parent fragment exists but is not a BaseEvent, the result is null and the
            // activity is not tried.
            return parentFragment as? BaseEvent
        }
}
