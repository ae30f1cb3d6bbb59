/*
 * The first onResume after creation builds the list, the filter labels and the LiveData observers,
 * then asks for page one; later resumes only clear onPauseStatus. Queries, read marks, favourites
 * and deletes all go through the host's eventCenterMainViewModel. Each result comes back in a map,
 * and this fragment reads only the entry stored under eventRequestCode. Paging keeps
 * currentQueryPage and the server's sortDate between calls, and refreshEventData resets both.
 * Tapping an event builds a PlayBackParamBean, stops whatever is playing, and starts either the
 * cloud player or a new CommonPlayBackViewModel. Pausing or destroying the view stops playback.
 */
package com.briririo.smarthome.event

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.cloudplay.CloudPlayHelper
import com.briririo.common.ModelCodeUtil.Camera.isAccessoryDevice
import com.briririo.common.ModelCodeUtil.Function.isSupportCheckStreaming
import com.briririo.common.ModelCodeUtil.Function.onlySupportCloudStorage
import com.briririo.p2p.tutk.video.CTextureView
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.adapter.WrapContentLinearLayoutManager
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.EventListModel
import com.briririo.smarthome.data.EventModel
import com.briririo.smarthome.data.PlayBackParamBean
import com.briririo.smarthome.data.event.EventLabelBean
import com.briririo.smarthome.event.data.CommonItemResponseBean
import com.briririo.smarthome.event.playback.CommonPlayBackViewModel
import com.briririo.smarthome.event.playback.cloud.gsyvideoplayer.ListGSYVideoPlayerView
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.getErrorCodeDes
import com.bumptech.glide.request.RequestOptions
import com.vlog.ViseLog
import kotlinx.coroutines.launch

/**
 * One page of the event centre (EventCenterMainActivity, the home events tab): the events the
 * cloud holds for the family's cameras, filtered by device, event type, favourite, date and read
 * state (EventConditionFilterActivity), paged, with the picture of each event and an inline player
 * for the tapped one (SD card over P2P, or cloud through CloudPlayHelper).
 */
class EventFragmentNew : BaseEventFragment() {

    companion object {
        /**
         * Under this key newInstance stores the tag in the arguments, and initData reads it back.
         */
        private const val ARG_QUERY_EVENT_TAG = "com.briririo.smarthome.common.IntentKey.EXTRA_EVENT_CENTER_QUERY_TAG"

        /** @param queryEventTag 1 the events of the cameras, 3 the doorbell's messages */
        fun newInstance(queryEventTag: Int): EventFragmentNew {
            val fragment = EventFragmentNew()
            // Keeping the tag in the arguments means it survives the platform re-creating the
            // fragment.
            fragment.arguments = Bundle().apply { putInt(ARG_QUERY_EVENT_TAG, queryEventTag) }
            return fragment
        }
    }

    /**
     * Results in the shared view model's maps are keyed by request code. Every observer below
     * reads only this key and ignores the entries under other keys.
     */
    internal val eventRequestCode = "event_request_new"
    private var eventListAdapter: CommonEventListAdapterNew? = null
    private var linearLayoutManager: WrapContentLinearLayoutManager? = null
    /**
     * Written by setFirstCompletelyVisibleItemPosition and read by refreshEnable, which uses it to
     * decide whether pull-to-refresh is allowed.
     */
    private var firstCompletelyVisibleItemPosition = 0
    private var queryEventTag = 1

    /** The filter: 0 device, 1 event type, 2 favourite, 3 date, 4 local/cloud, 5 read/unread. */
    private val eventTagFilterData = linkedMapOf<Int, List<EventLabelBean>>()

    private val perPageSize: Int = 30
    /**
     * Empty on page one, then set to the sortDate the server returned, and sent back with each
     * later page.
     */
    private var querySortDate: String = ""
    /**
     * One-based. It is reset to 1 by refreshEventData, and the observer's page-one branches depend
     * on that value.
     */
    internal var currentQueryPage: Int = 1

    /** The view model of the SD-card playback of the tapped event. */
    var mCommonLocalPlayBackViewModel: CommonPlayBackViewModel? = null
    /**
     * Kept so that the reload button can replay the event and a play way switch can restart it.
     */
    private var playingEvent: EventModel? = null
    private var playingParam: PlayBackParamBean? = null
    var onPauseStatus = false
    private var enableResumePlayBack = true

    internal val glideOption: RequestOptions by lazy { EventGlideOption() }

    /**
     * The lazy init dereferences linearLayoutManager with !!, so the first use must come after
     * initView has assigned it. refreshEventData checks for this before calling reset.
     */
    private val onLoadMoreListener by lazy { EventLoadMoreListener(this, linearLayoutManager!!) }

    override fun layoutId(): Int = R.layout.fragment_common_event_list_new

    override fun initData() {
        // Missing arguments fall back to tag 1.
        queryEventTag = arguments?.getInt(ARG_QUERY_EVENT_TAG, 1) ?: 1
    }

    override fun onResume() {
        super.onResume()
        onPauseStatus = false
        // isFirstLoad defers all setup to the first resume. mBaseViewModel is taken from the host
        // before initView, which observes that view model.
        if (isFirstLoad) {
            isFirstLoad = false
            mBaseViewModel = parent?.eventCenterMainViewModel
            initView()
            initLabel()
            // With no devices, the no-data view is shown and no query is sent.
            if (parent?.deviceList.isNullOrEmpty()) {
                showNoData(true)
            } else {
                queryEvent()
            }
        }
    }

    private fun initView() {
        val view = requireView()
        eventListAdapter = CommonEventListAdapterNew(requireActivity())
        linearLayoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.rcvCommonEventCenterEventListNewEventContainer).apply {
            layoutManager = linearLayoutManager
            adapter = eventListAdapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            addOnScrollListener(onLoadMoreListener)
        }
        view.findViewById<SwipeRefreshLayout>(R.id.pfvCommonEventCenterEventListNewRefreshContainer).setOnRefreshListener {
            // A pull starts again from page one, with the loading indicator shown.
            refreshEventData(true)
        }
        // A tap on the picture plays the event, a tap on the details opens the full picture, and a
        // long press hands the event to the host's playback-style dialog.
        eventListAdapter?.onItemSrcClick { queryTag, event -> playEventController(queryTag, event) }
        eventListAdapter?.onItemDetailClick { _, event -> openEventPicture(event) }
        eventListAdapter?.onLongClick { _, event ->
            parent?.showEventPlaybackStyleChooseDialog(PlayBackStyleChooseHandler(event, this))
        }
        eventListAdapter?.collectEvent { updateCollectionStatus(it) }
        view.findViewById<View>(R.id.tvCommonEventCenterEventListClickTipClose).setOnClickListener {
            view.findViewById<View>(R.id.rlCommonEventCenterEventListNewClickGuideContainer).visibility = View.GONE
        }
        view.findViewById<View>(R.id.tvCommonEventListPlayBackFailReload).setOnClickListener {
            // The reload button works only after an event has been played once. The adapter's
            // queryTag is used, falling back to "2".
            val event = playingEvent ?: return@setOnClickListener
            playEventController(eventListAdapter?.queryTag ?: "2", event)
        }
        view.findViewById<View>(R.id.flCommonEventListLocalPlayBackVideoContainer).setOnTouchListener { _, event ->
            LocalPlayBackSeekBarHandler(this).invoke(event)
            // Returning false leaves the touch unconsumed, so the views inside the container still
            // receive it.
            false
        }
        view.findViewById<View>(R.id.tvCommonCurrentVideoPlayWay).setOnClickListener {
            val list = view.findViewById<View>(R.id.llCommonVideoPlayWayList)
            list.visibility = if (list.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        view.findViewById<View>(R.id.tvCommonVideoLocalPlayWay).setOnClickListener { switchPlayWay("local") }
        view.findViewById<View>(R.id.tvCommonVideoCloudPlayWay).setOnClickListener { switchPlayWay("cloud") }

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed.
        // Without that, a recreated view would get duplicates.
        parent?.eventCenterMainViewModel?.run {
            queryEventMutableLiveData.observe(viewLifecycleOwner, eventQueryObserver)
            collectMutableLiveData.observe(viewLifecycleOwner, Observer {
                it?.get(eventRequestCode)?.let { bean -> eventListAdapter?.notifyCollectItem(bean) }
            })
            readUnReadMutableLiveData.observe(viewLifecycleOwner, Observer {
                it?.get(eventRequestCode)?.let { pid -> eventListAdapter?.notifyRead(pid) }
            })
            deleteMutableLiveData.observe(viewLifecycleOwner, Observer {
                it?.get(eventRequestCode)?.let { pids ->
                    if (eventListAdapter?.notifyDeleteItem(pids) == true) DeleteObserverReset(this@EventFragmentNew).invoke()
                    parent?.updateEventEditBarStatus()
                    // When a delete empties the list, the list reloads from page one.
                    if (eventListAdapter?.itemCount == 0) refreshEventData(true)
                }
            })
            isNetworkError().observe(viewLifecycleOwner, Observer {
                if (it) {
                    // Resetting to false stops LiveData from showing the same error toast again
                    // when the value is delivered to an observer a second time.
                    isNetworkError().value = false
                    requireView().findViewById<SwipeRefreshLayout>(R.id.pfvCommonEventCenterEventListNewRefreshContainer).isRefreshing = false
                    showTopToast(getString(R.string.key_common_error_network))
                }
            })
        }
    }

    private val eventQueryObserver: Observer<Map<String, EventListModel>> by lazy {
        Observer {
            // This runs for any emission on page one, even one that carries no entry for this
            // fragment. It clears the selection and stops the refresh spinner.
            if (currentQueryPage == 1) {
                eventListAdapter?.unSelectedAllStatus()
                view?.findViewById<SwipeRefreshLayout>(R.id.pfvCommonEventCenterEventListNewRefreshContainer)?.isRefreshing = false
            }
            it?.get(eventRequestCode)?.let { responseModel ->
                responseModel.sortDate?.let { sortDate -> querySortDate = sortDate }
                val eventList = responseModel.data ?: listOf()
                // Only page one can switch to the no-data view, so an empty later page leaves the
                // list as it is.
                if (currentQueryPage == 1) showNoData(eventList.isEmpty())
                eventListAdapter?.setData(currentQueryPage == 1, eventList, queryTag())
                parent?.updateEventEditIconVisibility((eventListAdapter?.itemCount ?: 0) > 0)
            }
        }
    }

    /** "2" local and cloud, "3" local only, "4" cloud only, from the local/cloud filter. */
    private fun queryTag(): String {
        // Codes come from the selected local/cloud labels. For example, if only the cloud label is
        // selected the result is "4". If both or neither are selected, the host's default is used,
        // or "2" when there is none.
        val selected = eventTagFilterData[4]?.filter { it.selected == true }?.mapNotNull { it.code } ?: listOf()
        return if (selected.size == 1) selected[0] else parent?.defaultQueryCloudOrLocalEvent ?: "2"
    }

    private fun showNoData(noData: Boolean) {
        val view = view ?: return
        view.findViewById<LinearLayout>(R.id.llCommonEventCenterEventListNewNoDataContainer).visibility = if (noData) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.pfvCommonEventCenterEventListNewRefreshContainer).visibility = if (noData) View.GONE else View.VISIBLE
    }

    private fun initLabel() {
        val context = requireContext()
        eventTagFilterData[0] = parent?.deviceList?.let { EventLabelManager.getDeviceLabelList(it) } ?: listOf()
        // Tag 3 pages use the message event types, and every other tag uses the normal event
        // types.
        eventTagFilterData[1] = if (queryEventTag == 3) EventLabelManager.getMessageEventTypeLabelList(context)
        else EventLabelManager.getNormalEventTypeLabelList(context)
        eventTagFilterData[2] = EventLabelManager.getCollectLabelList(context)
        eventTagFilterData[4] = EventLabelManager.getLocalCloudLabelList(parent?.defaultQueryCloudOrLocalEvent ?: "2", context)
        eventTagFilterData[5] = EventLabelManager.getReadUnreadLabelList(context)
        // The date comes last.
        eventTagFilterData[3] = listOf(EventLabelBean())
    }

    fun getEventTagFilterData(): Map<Int, List<EventLabelBean>> = eventTagFilterData

    /** The filter chosen in EventConditionFilterActivity; the list starts again from page one. */
    fun updateEventTagFilterData(map: Map<Int, List<EventLabelBean>>) {
        // Only the keys present in the map are replaced, and the rest of the filter stays as it
        // was.
        map.forEach { (key, list) -> eventTagFilterData[key] = list }
        map[3]?.firstOrNull()?.date?.let { parent?.updateQueryDate(it) }
        refreshEventData(true)
    }

    /** The cloud query of the current page with the current filter. */
    fun queryEvent(enableShowLoad: Boolean = true) {
        // Filters go in the order device, type, favourite, read state, then local/cloud. Only the
        // read state can be passed as null.
        val params = EventQueryReqParamParser.parser(
            eventTagFilterData[0] ?: listOf(),
            eventTagFilterData[1] ?: listOf(),
            eventTagFilterData[2] ?: listOf(),
            eventTagFilterData[5],
            eventTagFilterData[4] ?: listOf()
        ).toMutableMap()
        // A missing date, including the empty EventLabelBean placed by initLabel, is sent as an
        // empty string.
        params["queryDate"] = eventTagFilterData[3]?.firstOrNull()?.date ?: ""
        params["pageSize"] = perPageSize
        params["pageCurrent"] = currentQueryPage
        params["sortDate"] = querySortDate
        parent?.eventCenterMainViewModel?.queryEventList(eventRequestCode, params, enableShowLoad)
    }

    override fun refreshEventData(enableShowLoading: Boolean) {
        querySortDate = ""
        currentQueryPage = 1
        // The null check keeps the lazy listener from being built before initView, which would
        // throw on the !!.
        if (linearLayoutManager != null) onLoadMoreListener.reset()
        queryEvent(enableShowLoading)
    }

    fun setFirstCompletelyVisibleItemPosition(position: Int) {
        firstCompletelyVisibleItemPosition = position
    }

    /** Pull-to-refresh only while the list is at its top. */
    internal fun refreshEnable() {
        // Any position at or below 0 enables the pull. For example, 0 enables it and 3 disables
        // it.
        view?.findViewById<SwipeRefreshLayout>(R.id.pfvCommonEventCenterEventListNewRefreshContainer)?.isEnabled =
            firstCompletelyVisibleItemPosition <= 0
    }

    /** The event's picture, full screen. */
    private fun openEventPicture(event: EventModel) {
        // The event is marked read even when it has no picture to open.
        markRead(event)
        val url = event.eventSnapUrl ?: return
        ARouter.getInstance().build("/image_viewer/activity")
            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_IMAGE_VIEWER_URL", url)
            .navigation()
    }

    private fun markRead(event: EventModel) {
        val pid = event.pid ?: return
        val params = mutableMapOf<String, Any>()
        // A single pid is sent as rIds, with readType 1.
        params["rIds"] = pid
        params["readType"] = 1
        parent?.eventCenterMainViewModel?.updateReadStatus(eventRequestCode, pid, params)
    }

    private fun updateCollectionStatus(bean: CommonItemResponseBean) {
        val params = mutableMapOf<String, Any>()
        // Without a pid or a code nothing is sent. A queryTag other than 2, 3 or 4 sends only the
        // pid.
        params["pid"] = bean.pid ?: return
        val code = bean.code ?: return
        when (bean.queryTag) {
            "2" -> {
                params["localFavorite"] = code
                params["cloudFavorite"] = code
            }
            "3" -> params["localFavorite"] = code
            "4" -> params["cloudFavorite"] = code
        }
        parent?.eventCenterMainViewModel?.updateCollectionStatus(eventRequestCode, bean, params)
    }

    /** Plays the tapped event in the inline player, by the event's play way. */
    private fun playEventController(queryTag: String, event: EventModel) {
        markRead(event)
        val param = parsePlayBackRequestParams(queryTag, event) ?: return
        // The old playback is stopped before the new event and parameters are stored.
        quiteVideoDeCodec()
        playingEvent = event
        playingParam = param
        // An explicit "cloud" or "local" wins. For any other value, cloud is used only when the
        // model supports cloud storage alone.
        val playWay = if (event.playWay == "cloud" || (event.playWay != "local" && onlySupportCloudStorage(param.modelCode))) "cloud" else "local"
        val view = requireView()
        view.findViewById<View>(R.id.flCommonEventListPlayBackContainer).visibility = View.VISIBLE
        view.findViewById<View>(R.id.llCommonEventListPlayBackFailContainer).visibility = View.GONE
        startPlay(playWay, param)
    }

    private fun switchPlayWay(playWay: String) {
        // The play way list is hidden even when nothing has been played yet.
        requireView().findViewById<View>(R.id.llCommonVideoPlayWayList).visibility = View.GONE
        val param = playingParam ?: return
        quiteVideoDeCodec()
        startPlay(playWay, param)
    }

    private fun startPlay(playWay: String, param: PlayBackParamBean) {
        val view = requireView()
        // Any way other than "cloud" is labelled local.
        view.findViewById<TextView>(R.id.tvCommonCurrentVideoPlayWay).text = when (playWay) {
            "cloud" -> getString(R.string.key_event_list_event_cloud_label)
            else -> getString(R.string.key_event_list_event_local_label)
        }
        if (playWay == "cloud") {
            // If gotoAssist returns true, playback stops here and the players' visibility is left
            // unchanged.
            if (parent?.gotoAssist(playingEvent?.cloudStatus, param.cloudStoreFlag, true) == true) return
            view.findViewById<View>(R.id.flCommonEventListLocalPlayBackVideoContainer).visibility = View.GONE
            view.findViewById<ListGSYVideoPlayerView>(R.id.csGsyCommonEventListCloudPlayBackVideoPlayer).visibility = View.VISIBLE
            CloudPlayHelper.requestCloudPlaybackUrl2(param, CloudStartPlayResultHandler(this))
        } else {
            view.findViewById<ListGSYVideoPlayerView>(R.id.csGsyCommonEventListCloudPlayBackVideoPlayer).visibility = View.GONE
            view.findViewById<View>(R.id.flCommonEventListLocalPlayBackVideoContainer).visibility = View.VISIBLE
            // If the device cannot be found, the local container is shown but nothing starts.
            val device = param.pid?.let { Session.getDeviceModelByPID(it) } ?: return
            localPlayBackController(device, param)
        }
    }

    /** SD card: P2P playback of the event on the camera (CommonPlayBackViewModel). */
    private fun localPlayBackController(device: DeviceModel, param: PlayBackParamBean) {
        showLocalPlayBackVideoLoading()
        // A new view model is made on each play. Each observer compares itself with
        // mCommonLocalPlayBackViewModel, so events from a replaced model are dropped.
        val model = CommonPlayBackViewModel(device)
        mCommonLocalPlayBackViewModel = model
        model.init(CTextureView(requireContext()), requireView().findViewById(R.id.flCommonEventListLocalPlayBackSurface))
        model.getDeviceOnLineViewMode()?.observe(viewLifecycleOwner, Observer {
            // A negative online state shows the failure view and disconnects the model.
            if (it < 0 && model == mCommonLocalPlayBackViewModel) {
                showLocalPlayBackFailUi(it)
                model.disconnect()
            }
        })
        model.playBackFailLiveData.observe(viewLifecycleOwner, Observer {
            if (model == mCommonLocalPlayBackViewModel) showLocalPlayBackFailUi(it)
        })
        model.playPauseLiveData.observe(viewLifecycleOwner, Observer {
            // Status 2 hides the loading overlay. Every non-null status is passed to the adapter
            // for the playing event's pid.
            if (it == 2.toByte()) dismissLocalPlayBackVideoLoading()
            it?.let { status -> playingEvent?.pid?.let { pid -> eventListAdapter?.notifyItemPlayPauseStatus(pid, status) } }
        })
        model.playBackControl(2, param)
    }

    private fun showLocalPlayBackFailUi(code: Int) {
        dismissLocalPlayBackVideoLoading()
        // The code is shown in brackets, so code 5 appears as "(5)".
        showFailUi(getErrorCodeDes(code), "($code)")
    }

    fun showCloudPlayBackLoadFailUi(code: String, tips: String, visibility: Int, result: String) {
        ViseLog.i("cloud playback fail $code: $result")
        // Posting to the main thread lets this be called from any thread. If the activity is gone,
        // nothing is shown. The caller's visibility replaces the reload button's visibility that
        // showFailUi set.
        activity?.runOnUiThread {
            showFailUi(tips, "($code)")
            view?.findViewById<View>(R.id.tvCommonEventListPlayBackFailReload)?.visibility = visibility
        }
    }

    private fun showFailUi(tips: String, code: String) {
        val view = view ?: return
        view.findViewById<View>(R.id.llCommonEventListPlayBackFailContainer).visibility = View.VISIBLE
        view.findViewById<View>(R.id.tvCommonEventListPlayBackFailReload).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.tvCommonEventListPlayBackFailTips).text = tips
        view.findViewById<TextView>(R.id.tvCommonEventListPlayBackFailCode).text = code
    }

    fun startPlayCloudVideo(url: String) {
        view?.findViewById<ListGSYVideoPlayerView>(R.id.csGsyCommonEventListCloudPlayBackVideoPlayer)?.apply {
            setUp(url, false, "")
            startPlayLogic()
        }
    }

    private fun showLocalPlayBackVideoLoading() {
        val view = view ?: return
        // The overlay shows two rings turning in opposite directions. The linear interpolator
        // keeps their speed constant.
        view.findViewById<FrameLayout>(R.id.flCommonPlayBackVideoRenderContainerDefaultBg).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.tvCommonVideoRenderLoadingTip).text = getString(R.string.key_camera_living_view_connecting_label)
        val clockWise = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_clock_wise)
        clockWise.interpolator = LinearInterpolator()
        view.findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleOutSide).startAnimation(clockWise)
        val antiClockWise = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_anticlock_wise)
        antiClockWise.interpolator = LinearInterpolator()
        view.findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleInSide).startAnimation(antiClockWise)
    }

    fun dismissLocalPlayBackVideoLoading() {
        val view = view ?: return
        view.findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleInSide).clearAnimation()
        view.findViewById<ImageView>(R.id.ivCommonVideoRenderLoadingCircleOutSide).clearAnimation()
        view.findViewById<FrameLayout>(R.id.flCommonPlayBackVideoRenderContainerDefaultBg).visibility = View.GONE
    }

    /** Forgets the SD-card playback: its stream, its connection and its view model. */
    fun localPlayParameterReInit() {
        // Once the field is null, the observer checks in localPlayBackController reject anything
        // this model still emits.
        mCommonLocalPlayBackViewModel?.stopPlayBack()
        mCommonLocalPlayBackViewModel?.destroyLiveView()
        mCommonLocalPlayBackViewModel = null
    }

    fun localPlayBackSeekBarController(event: MotionEvent) {
        // Only a finger lift hides the play way list, and the touch is not consumed.
        if (event.action == MotionEvent.ACTION_UP) {
            val list = view?.findViewById<View>(R.id.llCommonVideoPlayWayList) ?: return
            if (list.visibility == View.VISIBLE) list.visibility = View.GONE
        }
    }

    /** Stops both players. */
    fun quiteVideoDeCodec() {
        CloudPlayHelper.releaseResources()
        view?.findViewById<ListGSYVideoPlayerView>(R.id.csGsyCommonEventListCloudPlayBackVideoPlayer)?.onVideoReset()
        // The local teardown runs only while a local playback view model exists.
        if (mCommonLocalPlayBackViewModel != null) EventQueryDismissAndReset(this).invoke()
    }

    fun enableResumePlayBack(enable: Boolean) {
        enableResumePlayBack = enable
        // Turning resume off also stops any playback that is running.
        if (!enable) quiteVideoDeCodec()
    }

    /**
     * 获取播放界面请求参数
     *
     * @param queryTag 2.本地和云端 3.本地 4.云端
     */
    internal fun parsePlayBackRequestParams(queryTag: String, event: EventModel?): PlayBackParamBean? {
        event ?: return null
        // For tag 3 or 4 the flag is that store's favourite value as a string, or null if the
        // value is missing. Otherwise it is "1" when either favourite is 1, and "0" when neither
        // is.
        val isCollection = when (queryTag) {
            "3" -> event.localFavorite?.toString()
            "4" -> event.cloudFavorite?.toString()
            else -> if (event.localFavorite == 1 || event.cloudFavorite == 1) "1" else "0"
        }
        // An event without endpointPid yields null, so nothing plays.
        val endpointPid = event.endpointPid ?: return null
        var device = Session.getDeviceModelByPID(endpointPid)
        // The gateway's device is used when the endpoint device is unknown or is an accessory,
        // provided the event has a gatewayPid.
        if (!event.gatewayPid.isNullOrEmpty() && (device == null || isAccessoryDevice(device.modelCode))) {
            device = event.gatewayPid?.let { Session.getDeviceModelByPID(it) }
        }
        return device?.let {
            PlayBackParamBean().also { bean ->
                bean.isSupportCheckStreaming = isSupportCheckStreaming(it.modelCode, it.deviceVersion)
                bean.deviceUUid = it.deviceId ?: ""
                bean.ownerTinyUid = it.ownerTinyuid
                bean.eventPid = event.pid
                bean.collection = isCollection
                // Only "2" and "4" pass through unchanged, so any other tag, such as "5", becomes
                // "3".
                bean.localCloudCode = if (queryTag == "2" || queryTag == "4") queryTag else "3"
                bean.playbackStartTime = event.occurTime?.toLong()
                bean.expectTime = event.expectTime
                // toByte keeps only the low 8 bits, so 300 becomes 44.
                bean.alarmType = event.originalType?.toInt()?.toByte()
                bean.duration = event.durtTime
                bean.postTime = 0
                bean.offsetTime = event.offset
                bean.cloudDays = event.cloudDays
                bean.cloudHours = event.cloudHours
                bean.streamUriFlag = event.streamUriFlag
                bean.streamName = it.streamName
                bean.streamRegion = it.streamRegion
                bean.snapshotUrl = event.eventSnapUrl
                bean.cloudStoreFlag = it.cloudStoreFlag
                bean.pid = it.pid
                bean.tags = event.tags
                bean.modelCode = it.modelCode
                bean.fullStreamName = event.fullStreamName
                bean.playWay = event.playWay
                bean.playLocalStatus = event.playLocalStatus
                bean.playCloudStatus = event.playCloudStatus
                bean.streamHours = it.streamHours
            }
        }
    }

    /** Deletes the events chosen in edit mode (DeleteEventDialogListener). */
    fun deleteEventController(queryTag: String, list: MutableList<String>) {
        val params = mutableMapOf<String, Any>()
        params["pids"] = list
        // Tag 2 deletes from both stores, tag 3 from local only and tag 4 from cloud only. Any
        // other tag sends the pids without flags.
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

    override fun deleteEvent() {
        eventListAdapter?.deleteSelectedEventItem { queryTag, list ->
            if (list.isEmpty()) {
                DialogUtils.showOkDialog(requireContext(), getString(R.string.key_event_list_operation_no_event_tips), getString(R.string.key_common_ok))
            } else {
                DialogUtils.showOkCancelDialog(requireContext(), getString(R.string.key_event_list_delete_event_tips),
                    getString(R.string.key_common_cancel), getString(R.string.key_common_ok),
                    DeleteEventDialogListener(this, queryTag ?: "2", list.toMutableList()))
            }
        }
    }

    override fun updateReadAndStar(eventPid: String, star: Int) {
        eventListAdapter?.notifyFavoriteItem(eventPid, star)
    }

    override fun updateDeviceLabel(deviceModel: DeviceModel, deviceStatus: Int) {
        // Before initView this returns at once, because neither the labels nor the list exist yet.
        if (linearLayoutManager == null) return
        eventTagFilterData[0] = parent?.deviceList?.let { EventLabelManager.getDeviceLabelList(it) } ?: listOf()
        if (parent?.deviceList.isNullOrEmpty()) {
            showNoData(true)
        } else {
            // This reloads quietly, without the loading indicator.
            refreshEventData(false)
        }
    }

    override fun removeEventByPid(eventPid: String) {
        if (eventListAdapter?.notifyDeleteItem(listOf(eventPid)) == true) EventQueryReset(this).invoke()
        if (eventListAdapter?.itemCount == 0) showNoData(true)
    }

    override fun updateLabel(loadLabelCode: Int, list: MutableList<EventLabelBean>) {
        // The single filter key is replaced and the list restarts from page one.
        eventTagFilterData[loadLabelCode] = list
        refreshEventData(true)
    }

    override fun enableEdit(enable: Boolean) {
        eventListAdapter?.enableEdit(enable)
    }

    override fun getSelectedAllStatus(block: ((Boolean) -> Unit)?) {
        eventListAdapter?.getSelectedAllStatus()?.let { block?.invoke(it) }
    }

    override fun enableSelectedAll(block: ((Boolean) -> Unit)?) {
        // Without an adapter nothing happens and the block is never called. The status is read
        // before the adapter is given the block.
        val status = eventListAdapter?.selectedAllStatus() ?: return
        block?.let { eventListAdapter?.onSelectAllStatus(it) }
        block?.invoke(status)
    }

    override fun netWorkChange(isAvailable: Boolean) {
        // A returning network reloads page one quietly, but only after the first load has
        // happened.
        if (isAvailable && !isFirstLoad) refreshEventData(false)
    }

    override fun onPause() {
        super.onPause()
        onPauseStatus = true
        view?.findViewById<ListGSYVideoPlayerView>(R.id.csGsyCommonEventListCloudPlayBackVideoPlayer)?.onVideoPause()
        // The local teardown runs in a coroutine started on this fragment's own scope. The cloud
        // player is only paused.
        if (mCommonLocalPlayBackViewModel != null) launch { EventQueryResetAlt(this@EventFragmentNew).invoke() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both players are stopped whenever the view goes away.
        quiteVideoDeCodec()
    }

    /** The host: the parent fragment when nested (home events tab), else the activity. */
    internal val parent: BaseEvent?
        get() = if (parentFragment != null) parentFragment as? BaseEvent else activity as? BaseEvent
}
