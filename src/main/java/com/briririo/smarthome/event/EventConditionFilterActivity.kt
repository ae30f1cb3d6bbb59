/*
 * Builds an event-history filter screen with four three-column label grids (device, event type,
 * collection, read/unread) and a date field that opens a single-day picker. initData reads the
 * current filter from the launching intent as a map from integer key to label list, builds the
 * grids, then gives each list to its adapter in loadEventTagData. The toolbar search title calls
 * saveFilterData, which collects the lists back from the adapters, adds the chosen date under key
 * 3, and posts the map on EventBus or sets it as the activity result. The keys are 0 device, 1
 * event type, 2 collection, 3 date and 5 read/unread.
 */
package com.briririo.smarthome.event

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.base.decoration.GridHorizontalDecoration
import com.briririo.smarthome.base.listener.OnDialogSelectTimeListener
import com.briririo.smarthome.base.wiget.PickerWheel
import com.briririo.smarthome.data.event.EventLabelBean
import com.briririo.smarthome.eventbus.EvEventConditionUpdate
import com.briririo.utils.CalendarUtil
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlinx.android.synthetic.main.activity_event_condition_filter.*
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * func : 事件筛选条件页面. 设备/事件类型/收藏/已读未读标签筛选, 时间筛选(点击触发日期选择器 - 年月日)
 */
class EventConditionFilterActivity : BaseActivity() {

    /**
     * The four adapters are created by the init*TagListAdapter methods during initData and stay
     * null before that, so every use goes through a safe call.
     */
    private var deviceTagListAdapter: CommonLabelAdapterNew? = null
    private var eventTagListAdapter: CommonLabelAdapterNew? = null
    private var collectionTagListAdapter: CommonLabelAdapterNew? = null
    private var readTagListAdapter: CommonLabelAdapterNew? = null
    /**
     * 列间距
     */
    private val itemDecoration: Int by lazy {
        // Lazy, so the dimension is resolved on first use in initData, after the activity has its
        // resources; reading it during construction would run before the context is attached.
        this@EventConditionFilterActivity.resources.getDimension(R.dimen.dp_20).toInt()
    }
    /**
     * 单个标签宽度
     */
    private var itemWith: Int = 0
    /**
     * 列数
     */
    private val itemColumns: Int = 3
    /**
     * 当前所选时间
     */
    private var currentQueryDate: String? = ""

    /**
     * 是否显示设备列表
     */
    private var showDeviceListItem: Boolean = true
    /**
     * 是否由Fragment打开, 是则通过EventBus回传筛选结果
     */
    private var fromFragment: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_condition_filter)
    }

    /**
     * Replaced in initData by the map from the intent, and only read afterwards: label changes are
     * held by the adapters and the picked date by currentQueryDate.
     */
    private var mutableMapSource = mutableMapOf<Int, MutableList<EventLabelBean>>()
    override fun initDataBeforeView() {
    }

    override fun initData() {
        // commonToolbar is asserted non-null here, so the layout must provide it.
        initToolBar(commonToolbar!!)
        commonToolbar?.setNavigationIcon(R.mipmap.ic_common_black_blue)
        toolbarTitle?.run {
            text = getString(R.string.key_home_event_history_title)
        }
        toolbarRightTitle?.run {
            visibility = View.VISIBLE
            text = getString(R.string.key_common_search)
        }
        // The result must be set, or the event posted, before finish so it is delivered when the
        // screen closes; the navigation button below finishes without saving, so no result is set
        // on that path.
        toolbarRightTitle?.onClick {
            saveFilterData()
            finish()
        }

        commonToolbar?.setNavigationOnClickListener {
            finish()
        }
        // The extra's inner map is cast unchecked to the key-to-list shape; if the extra is absent
        // or of another type, the safe casts give null and the empty map is kept.
        mutableMapSource = (intent.getSerializableExtra("com.briririo.smarthome.common.IntentKey.extra_event_condition_filter") as? SerializableHashMap)?.map as? MutableMap<Int, MutableList<EventLabelBean>> ?: mutableMapSource
        showDeviceListItem = intent.getBooleanExtra("com.briririo.smarthome.common.IntentKey.extra_event_condition_filter_device_show", true)
        fromFragment = intent.getBooleanExtra("com.briririo.smarthome.common.IntentKey.extra_event_condition_filter_from_fragment", false)
        // Splits the screen width into three label widths after reserving one decoration gap per
        // column: with a 1080 px screen and a 60 px gap, (1080 − 60 × 3) / 3 = 300 px per label.
        // Integer division drops any remainder.
        itemWith = (BaseApplication.sScreenWidth - itemDecoration * itemColumns) / itemColumns
        initDeviceTagListAdapter()
        initEventTagListAdapter()
        initCollectionTagListAdapter()
        initReadUnReadTagListAdapter()
        // Must follow the four init calls, since it feeds the adapters they create and would skip
        // any still null.
        loadEventTagData(mutableMapSource)

        cvEventConditionFilterDateContainer.onClick {
            // Passes the date entry from when the screen opened; a date picked since then lives in
            // currentQueryDate, so the picker starts from the original date again.
            dateLabelDialogController(mutableMapSource[3])
        }
        // Section titles name both states of the read and collect filters, joined by a slash.
        tvRead.text = getString(R.string.key_event_list_event_read_label) + "/" + getString(R.string.key_event_list_event_unread_label)
        tVStarred.text = getString(R.string.key_event_list_event_collect_label) + "/" + getString(R.string.key_event_list_event_uncollect_label)
    }


    /**
     * 预览日期选择控制, 不可选择当前时间之后的日期
     */
    private fun dateLabelDialogController(mutableList: MutableList<EventLabelBean>?) {
        // Falls back to today in the default time zone, formatted by the server-site pattern for
        // "cn", when the stored date is null or empty.
        var src: String? = mutableList?.get(0)?.date
        if (mutableList?.get(0)?.date.isNullOrEmpty()) {
            src = CalendarUtil.getDateByMillis(
                TimeZone.getDefault(),
                CalendarUtil.getCurrentTimeInMillis(TimeZone.getDefault()),
                CalendarUtil.getSimpleDateFormatBySeverSite("cn")
            )
        }
        CustomEventDatePickerDialog.showTimeSelectDialog(
            this,
            object : OnDialogSelectTimeListener {
                override fun leftButton() {

                }

                // Confirm button: a day later than now in the default time zone is rejected with a
                // toast and the previous date stays; otherwise the picked text becomes both the
                // label and the currentQueryDate that saveFilterData will save.
                override fun rightButton(mPickerwheel: PickerWheel) {
                    if (CalendarUtil.isAfterCurrentTime(
                            TimeZone.getDefault(),
                            mPickerwheel.getTimeInMillis(TimeZone.getDefault())
                        )
                    ) {
                        showTopToastError(getString(R.string.key_event_list_date_select_error_tips))
                    } else {
                        currentQueryDate = mPickerwheel.getTime()
                        tvEventConditionFilterDateSrc.text = currentQueryDate
                    }
                }
            },
            0,
            null,
            src!!,
            "cn"
        )
        CustomEventDatePickerDialog.setOnRightTextViewVisibility(View.GONE)
    }

    /**
     * 设备标签逻辑
     */
    private fun initDeviceTagListAdapter() {
        // Each grid gets its own layout manager and decoration with the same column count and gap
        // used for itemWith, so three labels plus three gaps span the screen width.
        val layoutManager = GridLayoutManager(this, itemColumns)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        rcvEventConditionFilterDeviceContainer.addItemDecoration(
            GridHorizontalDecoration(
                itemDecoration,
                itemColumns
            )
        )
        rcvEventConditionFilterDeviceContainer.layoutManager = layoutManager
        deviceTagListAdapter = CommonLabelAdapterNew()
        deviceTagListAdapter?.notifyItemWidth(itemWith)
        rcvEventConditionFilterDeviceContainer.adapter = deviceTagListAdapter
        smoothRecyclerView(rcvEventConditionFilterDeviceContainer)
        // Only the card is hidden: the device adapter is still created and filled from key 0, so
        // saveFilterData still collects whatever it holds.
        if (!showDeviceListItem) {
            cdEventConditionFilterDeviceContainer.visibility = View.GONE
        }

    }

    /**
     * 事件类型标签逻辑
     */
    private fun initEventTagListAdapter() {
        val layoutManager = GridLayoutManager(this, itemColumns)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        rcvEventConditionFilterEventContainer.addItemDecoration(
            GridHorizontalDecoration(
                itemDecoration,
                itemColumns
            )
        )
        rcvEventConditionFilterEventContainer.layoutManager = layoutManager
        eventTagListAdapter = CommonLabelAdapterNew()
        eventTagListAdapter?.notifyItemWidth(itemWith)
        rcvEventConditionFilterEventContainer.adapter = eventTagListAdapter
        smoothRecyclerView(rcvEventConditionFilterEventContainer)

    }

    /**
     * 收藏标签逻辑
     *
     */
    private fun initCollectionTagListAdapter() {
        val layoutManager = GridLayoutManager(this, itemColumns)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        rcvEventConditionFilterCollectContainer.addItemDecoration(
            GridHorizontalDecoration(
                itemDecoration,
                itemColumns
            )
        )
        rcvEventConditionFilterCollectContainer.layoutManager = layoutManager
        collectionTagListAdapter = CommonLabelAdapterNew()
        collectionTagListAdapter?.notifyItemWidth(itemWith)
        rcvEventConditionFilterCollectContainer.adapter = collectionTagListAdapter
        smoothRecyclerView(rcvEventConditionFilterCollectContainer)

    }

    /**
     * 已读未读标签逻辑
     *
     */
    private fun initReadUnReadTagListAdapter() {
        val layoutManager = GridLayoutManager(this, itemColumns)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        rcvEventConditionFilterReadContainer.addItemDecoration(
            GridHorizontalDecoration(
                itemDecoration,
                itemColumns
            )
        )
        rcvEventConditionFilterReadContainer.layoutManager = layoutManager
        readTagListAdapter = CommonLabelAdapterNew()
        readTagListAdapter?.notifyItemWidth(itemWith)
        rcvEventConditionFilterReadContainer.adapter = readTagListAdapter
        smoothRecyclerView(rcvEventConditionFilterReadContainer)

    }

    /**
     * 事件列表数据 加载
     */
    private fun loadEventTagData(mutableMapSource: MutableMap<Int, MutableList<EventLabelBean>>) {
        // Keys with no branch, such as 4, are ignored, and a null list for keys 0, 1, 2 or 5 skips
        // that adapter.
        mutableMapSource.keys.forEach { key ->
            val eventItemList = mutableMapSource[key]
            when (key) {
                0 -> {
                    eventItemList?.let {
                        deviceTagListAdapter?.notifyData(key, it)
                    }
                }
                1 -> {
                    eventItemList?.let {
                        eventTagListAdapter?.notifyData(key, it)
                    }
                }
                2 -> {
                    eventItemList?.let {
                        collectionTagListAdapter?.notifyData(key, it)
                    }
                }
                3 -> {
                    // Same fallback as in the date dialog but with a fixed "yyyy/MM/dd" pattern;
                    // the result seeds both the date label and currentQueryDate.
                    var date = eventItemList?.get(0)?.date
                    if (eventItemList?.get(0)?.date.isNullOrEmpty()) {
                        date = CalendarUtil.getDateByMillis(
                            TimeZone.getDefault(),
                            CalendarUtil.getCurrentTimeInMillis(TimeZone.getDefault()),
                            SimpleDateFormat("yyyy/MM/dd")
                        )
                    }
                    tvEventConditionFilterDateSrc.text = date
                    currentQueryDate = date
                    // Returns from this key only, so keys iterated after 3 are still
                    // loaded.
                    return@forEach
                }
                5 -> {
                    eventItemList?.let {
                        readTagListAdapter?.notifyData(key, it)
                    }
                }
            }
        }

    }

    /**
     * 保存当前筛选数据  并返回筛选结果
     */
    private fun saveFilterData() {
        // A fresh map, shadowing the field, so the saved keys are only those the adapters report
        // plus key 3; other entries from the intent map are not carried over.
        val mutableMapSource = mutableMapOf<Int, MutableList<EventLabelBean>>()

        // Each adapter reports a key and its list through the callback; if two report the same
        // key, the later call overwrites the earlier one.
        deviceTagListAdapter?.getData { position, labelList ->
            mutableMapSource[position] = labelList
        }

        eventTagListAdapter?.getData { position, labelList ->
            mutableMapSource[position] = labelList
        }
        collectionTagListAdapter?.getData { position, labelList ->
            mutableMapSource[position] = labelList
        }
        readTagListAdapter?.getData { position, labelList ->
            mutableMapSource[position] = labelList
        }
        // currentQueryDate starts as "" and is set from the picker or loadEventTagData, so key 3
        // is written unless the date resolved to null; an empty string is still saved as a
        // one-bean list.
        if (null != currentQueryDate) {
            val mutableList = mutableListOf<EventLabelBean>()
            val eventLabelBean = EventLabelBean()
            eventLabelBean.date = currentQueryDate
            mutableList.add(eventLabelBean)
            mutableMapSource[3] = mutableList
        }
        // Fragment callers get an EvEventConditionUpdate with the plain map and no activity
        // result; other callers get the map wrapped in SerializableHashMap under the same extra
        // key initData reads, with EVENT_CONDITION_FILTER_REQUEST_CODE as the result code.
        if (fromFragment) {
            EventBus.getDefault().post(EvEventConditionUpdate(mutableMapSource))
        } else {
            val intent = Intent()
            intent.putExtra(
                "com.briririo.smarthome.common.IntentKey.extra_event_condition_filter", SerializableHashMap(
                    mutableMapSource
                )
            )
            setResult(EVENT_CONDITION_FILTER_REQUEST_CODE, intent)
        }
    }

    /**
     * Lets each grid pass its scroll events to a nested-scrolling parent.
     */
    private fun smoothRecyclerView(recyclerView: RecyclerView) {
        recyclerView.isNestedScrollingEnabled = true
    }

    /**
     * 是否包含可视门铃标签
     */
    private fun isContainDoorBell(): Boolean {
        return false
    }

    companion object {
        /**
         * Used in saveFilterData as the result code, value 1.
         */
        val EVENT_CONDITION_FILTER_REQUEST_CODE = 0X1
    }

}
