/*
 * Runs the event history screen. It reads launch extras, builds one event list fragment chosen by
 * a query tag, and coordinates the toolbar, tab strip, pager and bottom edit bar around that
 * fragment. initDataBeforeView fills devicePid and queryEventTag, which initData and
 * initEventFragment then read. Edit mode has no flag of its own: the edit bar's visibility is the
 * state, which updateEventEditBarStatus flips and quitEditorStatus and
 * updateEventEditIconVisibility read. Edit bar clicks and results from the filter and playback
 * screens go to the fragment on the current tab, which is cast to BaseEventFragment.
 */
package com.briririo.smarthome.event

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.adapter.FragmentAdapter
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.CustomSelectListDialog
import com.briririo.smarthome.base.wiget.tablayout.listener.OnTabSelectListener
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.event.repository.InjectorUtil
import com.briririo.smarthome.utils.DialogUtils
import kotlinx.android.synthetic.main.activity_event_center_main.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class EventCenterMainActivity : BaseActivity(), BaseEvent {

    /**
     * Parallel lists: the fragment and title at the same index make up one pager page and tab, so
     * both are appended together in initEventFragment.
     */
    private val eventFragmentList = mutableListOf<BaseFragment>()
    private val eventTitleList = mutableListOf<String>()
    private var eventFragmentAdapter:FragmentAdapter? = null
    override var devicePid: String? = null
    /**
     * Set from the launch intent, with -1 when the extra is absent; only the values 1 and 3
     * produce a fragment.
     */
    private var queryEventTag: Int? = null
    /**
     * The one fragment built by initEventFragment. Filter conditions are read from it and written
     * back to it, and its decoder is released on back.
     */
    private var eventFragment: EventFragmentNew? = null

    companion object {
        const val DEVICE_LABEL_INDEX = 0
        const val EVENT_TYPE_LABEL_INDEX = 1
        const val COLLECT_LABEL_INDEX = 2
        const val DATE_LABEL_INDEX = 3
        const val LOCAL_CLOUD_LABEL_INDEX = 4
        const val READ_UNREAD_LABEL_INDEX = 5
        /**
         * Matched in onActivityResult to tell playback results apart from filter results.
         */
        const val EVENT_PLAYBACK_REQUEST_CODE = 6
    }

    /**
     * Holds either the single device found by devicePid or the session's current main device list.
     */
    override var deviceList: MutableList<DeviceModel> = mutableListOf()

    override val eventCenterMainViewModel: EventCenterMainViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getEventCenterModelFactory()).get(EventCenterMainViewModel::class.java)
    }

    override var isShowLocalCloudTag:Boolean? = false

    /**
     * Replaced in initDataBeforeView by the intent extra, which is null when the extra is missing,
     * so this default does not survive that step.
     */
    override var defaultQueryCloudOrLocalEvent: String? = "2"

    /**
     * Kept so that a dialog still showing can be dismissed before a new one replaces it.
     */
    private var playbackStyleChooseDialog: CustomSelectListDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //route自动注入参数
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_event_center_main)
    }

    override fun initDataBeforeView() {
        mBaseViewModel = eventCenterMainViewModel
        // -1 is the fallback and matches no branch in initEventFragment, so the pager stays empty.
        queryEventTag = intent.getIntExtra("com.briririo.smarthome.common.IntentKey.EXTRA_EVENT_CENTER_QUERY_TAG", -1);
        defaultQueryCloudOrLocalEvent = intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_EVENT_CENTER_DEFAULT_QUERY_CLOUD_OR_LOCAL")
        devicePid = intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")
    }

    override fun initData() {
        // The !! throws if the layout supplies no toolbar.
        initToolBar(commonToolbar!!)
        commonToolbar?.apply {
            setNavigationIcon(R.mipmap.ic_common_black_blue)
        }
        toolbarTitle?.apply {
            text = getString(R.string.key_home_event_history_title)
        }
        toolbarRightIcon?.apply {
            visibility = View.VISIBLE
        }

        toolbarRightSubIcon?.apply {
            setImageDrawable(resources.getDrawable(R.mipmap.library_edit))
        }

        // The edit icon and the right title both toggle edit mode; in edit mode the title reads
        // Cancel and the icon is hidden.
        toolbarRightSubIcon?.onClick {
            updateEventEditBarStatus()
        }

        toolbarRightTitle?.onClick {
            updateEventEditBarStatus()
        }

        toolbarRightIcon?.apply {
            setImageResource(R.mipmap.ic_common_library_search)
        }
        toolbarRightIcon?.onClick {
            // The fragment's current conditions are wrapped in SerializableHashMap so they can
            // travel as an intent extra. The device choice is offered only when no single device
            // PID was passed in.
            val conditionFilterData = eventFragment?.getEventTagFilterData()
            val filterData = SerializableHashMap(conditionFilterData)
            ARouter.getInstance().build("/event/condition_filter/activity")
                .withSerializable("com.briririo.smarthome.common.IntentKey.extra_event_condition_filter", filterData)
                .withBoolean("com.briririo.smarthome.common.IntentKey.extra_event_condition_filter_device_show", devicePid == null)
                .navigation(this@EventCenterMainActivity, EventConditionFilterActivity.EVENT_CONDITION_FILTER_REQUEST_CODE)
        }

        commonToolbar?.setNavigationOnClickListener {
            onBackPressed()
        }

        // These click listeners are set before any fragment exists. That works because they look
        // up the fragment by current tab only when clicked.
        deleteEvent()
        enableSelectAllEvent()
        initEventFragment()
    }

    private fun initEventFragment() {
        // A non-null PID means the screen was opened for one device.
        val deviceFromActivity = devicePid != null
        if (deviceFromActivity) {
            val deviceModel = Session.getDeviceModelByPID(devicePid!!)
            // An unknown PID leaves deviceList empty rather than falling back to all devices.
            if (deviceModel != null) {
                deviceList.add(deviceModel)
            }
        }else{
            // Replaces the list object itself, so deviceList now refers to the session's list
            // rather than a copy filled here.
            deviceList = Session.getCurrentMainDeviceList() as MutableList<DeviceModel>
        }

        eventFragmentList.clear()
        // Example: tag 1 builds EventFragmentNew.newInstance(1) with the event title, and tag 3
        // builds newInstance(3) with the message title. Both set the doorbell message label as the
        // screen title. Any other tag adds nothing.
        when (queryEventTag) {
            1 -> {//门铃tag
                toolbarTitle?.apply {
                    text = getString(R.string.key_smart_doorbell_message_item_label)
                }
                eventFragment = EventFragmentNew.newInstance(1)
                eventFragmentList.add(eventFragment!!)
                eventTitleList.add(getString(R.string.key_event_list_menu_event_title))
            }
            3 -> {//通知
                toolbarTitle?.apply {
                    text = getString(R.string.key_smart_doorbell_message_item_label)
                }
                eventFragment = EventFragmentNew.newInstance(3)
                eventFragmentList.add(eventFragment!!)
                eventTitleList.add(getString(R.string.key_event_list_menu_message_title))
            }
        }

        // With zero or one fragment the tab strip is hidden. Each branch above adds exactly one
        // fragment, so the strip is hidden on these paths.
        val showSingleEventFragment = eventFragmentList.isNullOrEmpty() || eventFragmentList.size == 1
        if (showSingleEventFragment) {
            stlEventCenterMainTabContainer.visibility = View.GONE
        } else {
            stlEventCenterMainTabContainer.visibility = View.VISIBLE
        }
        // The adapter and the pager and tab listeners are wired only on the first call; later
        // calls only push the lists into the existing adapter again.
        val needInitEventFragmentAdapter = this.eventFragmentAdapter == null
        if (needInitEventFragmentAdapter) {
            eventFragmentAdapter = FragmentAdapter(supportFragmentManager,FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

            vpEventCenterMainFragmentContainer.adapter = eventFragmentAdapter
            eventFragmentAdapter?.setDataList(eventFragmentList, eventTitleList)
            stlEventCenterMainTabContainer.setViewPager(vpEventCenterMainFragmentContainer)

            stlEventCenterMainTabContainer.setOnTabSelectListener(object : OnTabSelectListener {
                // Switching tabs asks the new tab's fragment whether everything is selected, and
                // the select-all icon is redrawn to match that fragment's state.
                override fun onTabSelect(position: Int) {
                    (eventFragmentList[position] as BaseEventFragment).getSelectedAllStatus { isSelectedAll ->
                        if (isSelectedAll) {
                            ivEventCenterMainEditBarSelectAll.setImageResource(R.mipmap.ic_event_edit_select_full_full)
                        } else {
                            ivEventCenterMainEditBarSelectAll.setImageResource(R.mipmap.ic_event_edit_select_full)
                        }
                    }
                }

                override fun onTabReselect(position: Int) {

                }

            })
            vpEventCenterMainFragmentContainer.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {

                }

            })

            // Keeps up to two pages on each side of the current one alive when the pager holds
            // more fragments.
            vpEventCenterMainFragmentContainer.offscreenPageLimit = 2
        } else {
            eventFragmentAdapter?.setDataList(eventFragmentList, eventTitleList)
        }
    }

    /**
     * 列表编辑栏全局协调控制（底部操作栏和右侧按钮、tab）
     */

    override fun updateEventEditBarStatus() {
        // The edit bar's visibility decides whether this call enters or leaves edit mode.
        val isVisible = flEventCenterMainEditBar.visibility == View.VISIBLE
        //收起编辑栏
        if (isVisible) {
            flEventCenterMainEditBar.visibility = View.GONE
            toolbarRightSubIcon?.apply {
                setImageResource(R.mipmap.ic_common_edit)
            }
            ivEventCenterMainEditBarSelectAll.setImageResource(R.mipmap.ic_event_edit_select_full)

            // Edit mode is switched on every fragment, not just the visible one, so no page is
            // left in the other mode.
            for (eventFragment in eventFragmentList) {
                (eventFragment as BaseEventFragment).enableEdit(false)
            }

            // Re-enables tab clicks and paging, which are locked while editing.
            stlEventCenterMainTabContainer.setTabClickable(true)

            vpEventCenterMainFragmentContainer.setDisableScroll(false)

            toolbarRightTitle?.apply {
                visibility = View.GONE
            }

            toolbarRightIcon?.apply {
                visibility = View.VISIBLE
            }

            toolbarRightSubIcon?.apply {
                visibility = View.VISIBLE
            }

        } else {
            flEventCenterMainEditBar.visibility = View.VISIBLE
            toolbarRightSubIcon?.apply {
                setImageResource(R.mipmap.ic_common_edit_select)
            }
            for (eventFragment in eventFragmentList) {
                (eventFragment as BaseEventFragment).enableEdit(true)
            }

            // Locking tabs and swipes keeps the current tab fixed, so delete and select-all act on
            // the page the user is editing.
            stlEventCenterMainTabContainer.setTabClickable(false)

            vpEventCenterMainFragmentContainer.setDisableScroll(true)

            toolbarRightIcon?.apply {
                visibility = View.GONE
            }

            toolbarRightSubIcon?.apply {
                visibility = View.GONE
            }

            toolbarRightTitle?.apply {
                visibility = View.VISIBLE
            }

            // The right title becomes the Cancel control; a tap on it runs this method again and
            // collapses the bar.
            toolbarRightTitle?.apply {
                text = getString(R.string.key_common_cancel)
            }
        }
    }

    /**
     * 删除
     */
    private fun deleteEvent() {
        ivEventCenterMainEditBarDelete.onClick {
            // The tab strip's current index is used to pick the fragment, so it must stay in step
            // with eventFragmentList.
            val currentPosition = stlEventCenterMainTabContainer.getCurrentTab()
            (eventFragmentList[currentPosition] as BaseEventFragment).deleteEvent()
        }
    }

    /**
     * 全选
     */
    private fun enableSelectAllEvent() {
        ivEventCenterMainEditBarSelectAll.onClick {
            val currentPosition = stlEventCenterMainTabContainer.getCurrentTab()
            (eventFragmentList[currentPosition] as BaseEventFragment).enableSelectedAll { isSelectedAll ->
                if (isSelectedAll) {
                    ivEventCenterMainEditBarSelectAll.setImageResource(R.mipmap.ic_event_edit_select_full_full)
                } else {
                    ivEventCenterMainEditBarSelectAll.setImageResource(R.mipmap.ic_event_edit_select_full)
                }
            }
        }
    }

    /**
     * 将标题更新为查询日期
     */
    override fun updateQueryDate(queryDate: String) {
        // Overwrites whatever title initEventFragment set.
        toolbarTitle?.apply {
            text = queryDate
        }
    }

    override fun updateEventEditIconVisibility(enableVisible: Boolean) {
        //主动隐藏的要处理编辑状态的退出
        if (!enableVisible) {
            // Leaving edit mode here repeats the collapse steps of updateEventEditBarStatus, apart
            // from the sub icon, whose visibility is set below.
            val isEditeDataBarVisible = flEventCenterMainEditBar.visibility == View.VISIBLE
            if (isEditeDataBarVisible) {
                flEventCenterMainEditBar.visibility = View.GONE

                toolbarRightSubIcon?.apply {
                    setImageResource(R.mipmap.ic_common_edit)
                }

                ivEventCenterMainEditBarSelectAll.setImageResource(R.mipmap.ic_event_edit_select_full)

                for (eventFragment in eventFragmentList) {
                    (eventFragment as BaseEventFragment).enableEdit(false)
                }

                stlEventCenterMainTabContainer.setTabClickable(true)

                vpEventCenterMainFragmentContainer.setDisableScroll(false)

                toolbarRightTitle?.apply {
                    visibility = View.GONE
                }

                toolbarRightIcon?.apply {
                    visibility = View.VISIBLE
                }
            }
        }

        //主动显示
        if (enableVisible) {
            toolbarRightSubIcon?.apply {
                visibility = View.VISIBLE
            }
            //主动隐藏
        } else if (!enableVisible) {
            toolbarRightSubIcon?.apply {
                visibility = View.GONE
            }
        }
    }

    /**
     * 退出编辑状态
     */
    override fun quitEditorStatus() {
        // Only collapses the bar; if it is already hidden nothing happens, so calling this twice
        // is harmless.
        val isEventEditBarVisible = flEventCenterMainEditBar.visibility == View.VISIBLE
        if (isEventEditBarVisible) {
            updateEventEditBarStatus()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For playback, RESULT_OK means the event was read or its star changed, and any other
        // result code is treated as a deletion of the event named by its PID.
        if (requestCode == EVENT_PLAYBACK_REQUEST_CODE) {
            //已读或收藏或取消收藏
            if (resultCode == Activity.RESULT_OK) {
                val eventPid = data?.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_EVENT_PID")
                val position = data?.getIntExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_EVENT_COLLECTION", -1)
                // position is null when no data came back and -1 when the extra is missing; either
                // way no update is made.
                if (position == null || position == -1) {
                    return
                }
                if (eventPid != null) {
                    val currentPosition = stlEventCenterMainTabContainer.getCurrentTab()
                    (eventFragmentList[currentPosition] as BaseEventFragment).updateReadAndStar(eventPid, position)
                }
            } else {
                //删除
                val eventPid = data?.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_EVENT_PID")
                if (eventPid != null) {
                    val currentPosition = stlEventCenterMainTabContainer.getCurrentTab()
                    (eventFragmentList[currentPosition] as BaseEventFragment).removeEventByPid(eventPid)
                }
            }
        }else if (requestCode == EventConditionFilterActivity.EVENT_CONDITION_FILTER_REQUEST_CODE) {
            //筛选
            val conditionFilterHashMap = data?.getSerializableExtra("com.briririo.smarthome.common.IntentKey.extra_event_condition_filter") as? SerializableHashMap
            if (conditionFilterHashMap != null) {
                val conditionData = conditionFilterHashMap.map
                if (conditionData != null) {
                    eventFragment?.updateEventTagFilterData(conditionData)
                }
            }
        }
    }

    override fun gotoAssist(cloudStatus: Int?, cloudStoreFlag: Int?, enableShow: Boolean): Boolean {
        // Example: cloudStoreFlag null or 1 returns false with no dialog, while 0 shows the dialog
        // and returns true. cloudStatus and enableShow are not read.
        if (cloudStoreFlag == null || cloudStoreFlag != 0) {
            return false
        }
        val gotoAssistListener = object : OnDialogOkCancelListener {
            // The left (cancel) button only closes the dialog. The right (OK) one opens the cloud
            // service page.
            override fun leftButton() {
            }

            override fun rightButton() {
                ARouter.getInstance().build("/cloud_service/activity").navigation()
            }

        }
        DialogUtils.showOkCancelDialog(
            this,
            getString(R.string.key_event_playback_play_fail_open_cloud_service_tips),
            getString(R.string.key_common_cancel),
            getString(R.string.key_common_ok),
            gotoAssistListener
        )

        // True tells the caller that the prompt was shown.
        return true
    }

    override fun showEventPlaybackStyleChooseDialog(block: (type: String) -> Unit) {
        // Dismisses a dialog that is still showing before the field is reassigned.
        if (playbackStyleChooseDialog != null && playbackStyleChooseDialog!!.isShowing) {
            playbackStyleChooseDialog?.dismiss()
        }
        val selectList = arrayListOf<CustomSelectListDialog.SelectItem>()
        // The cloud item passes "4" to block and the local item passes "3". The cancel item only
        // dismisses, so block is never called when the user cancels.
        val cloudSelectItem = CustomSelectListDialog.SelectItem(
            getString(R.string.key_event_list_event_cloud_label),
            isHighLight = false,
            isShowDivider = false,
            isShowDividerLine = true,
            selectItemListener = object : CustomSelectListDialog.SelectItemListener {
                override fun onClick() {
                    playbackStyleChooseDialog?.dismiss()
                    block.invoke("4")
                }
            }
        )
        selectList.add(cloudSelectItem)
        val localSelectItem = CustomSelectListDialog.SelectItem(
            getString(R.string.key_event_list_event_local_label),
            isHighLight = false,
            isShowDivider = false,
            isShowDividerLine = true,
            selectItemListener = object : CustomSelectListDialog.SelectItemListener {
                override fun onClick() {
                    playbackStyleChooseDialog?.dismiss()
                    block.invoke("3")
                }
            }
        )
        selectList.add(localSelectItem)
        val cancelItem = CustomSelectListDialog.SelectItem(
            getString(R.string.key_common_cancel),
            isHighLight = true,
            isShowDivider = false,
            isShowDividerLine = false,
            selectItemListener = object : CustomSelectListDialog.SelectItemListener {
                override fun onClick() {
                    playbackStyleChooseDialog?.dismiss()
                }
            }
        )
        selectList.add(cancelItem)
        playbackStyleChooseDialog = CustomSelectListDialog(this, selectList)
        // Outside taps are ignored, so only one of the three items closes the dialog.
        playbackStyleChooseDialog?.setTouchOutSide(false)
        playbackStyleChooseDialog?.show()
    }

    override fun onBackPressed() {
        // The fragment's decoder is released before finishing. finish is called directly instead
        // of the default back handling.
        eventFragment?.quiteVideoDeCodec()
        finish()
    }

}
