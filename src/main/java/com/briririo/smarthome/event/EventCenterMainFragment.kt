/*
 * Hosts the event center screen: it builds a pager of event list fragments, runs a shared edit bar
 * (delete and select-all) over them, and relays EventBus events and activity results to those
 * pages. eventFragmentList, indexed by the tab strip's current position, is the shared state most
 * handlers read, while eventFragment points at the main list page for filter, device-label and
 * playback calls. The visibility of the edit bar is the only edit-mode flag; opening it locks tab
 * clicks and pager swipes, and closing it unlocks them. The fragment registers with EventBus in
 * onCreate and unregisters in onDestroy, and initData must run after the view exists because
 * everything it does goes through requireView.
 */
package com.briririo.smarthome.event

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.adapter.FragmentAdapter
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.CustomSelectListDialog
import com.briririo.smarthome.base.wiget.ScrollerViewPager
import com.briririo.smarthome.base.wiget.networkmonitor.enums.NetworkState
import com.briririo.smarthome.base.wiget.tablayout.SlidingTabLayout
import com.briririo.smarthome.base.wiget.tablayout.listener.OnTabSelectListener
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.event.repository.InjectorUtil
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.smarthome.eventbus.EvEventConditionTranslate
import com.briririo.smarthome.eventbus.EvEventConditionUpdate
import com.briririo.smarthome.eventbus.EvEventEditorStatus
import com.briririo.smarthome.eventbus.EvEventMenuClose
import com.briririo.smarthome.eventbus.EvEventQuitEditorStatus
import com.briririo.smarthome.eventbus.EvFamilyChange
import com.briririo.smarthome.eventbus.EvHomeEventEditor
import com.briririo.smarthome.eventbus.EvHomeEventEditorVisibility
import com.briririo.smarthome.eventbus.EvHomeEventFilterDate
import com.briririo.smarthome.eventbus.EvNetWorkState
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Overrides the BaseEvent members that expose the device list, view model, cloud or local flags
 * and edit-bar controls; the state those members read is kept in this class.
 */
class EventCenterMainFragment : BaseFragment(), BaseEvent {


    companion object {
        /**
         * Fixed tab positions for the device, event type and collect labels.
         */
        const val EVENT_TYPE_LABEL_INDEX = 1
        const val DEVICE_LABEL_INDEX = 0

        const val COLLECT_LABEL_INDEX = 2
        //跳转预览回调
        const val EVENT_PLAYBACK_REQUEST_CODE = 6
    }

    private val itemColumns=3

    /**
     * initEventFragment reads this value, and only 1 and 3 produce a page there; any other value
     * leaves the pager with no pages and the tab strip hidden.
     */
    private var queryEventTag: Int = 1  // 0 为 设备  1 为 事件  2为 收藏

    /**
     * When set, initEventFragment appends the single device that Session finds for this pid; when
     * null, the whole main device list from Session is used.
     */
    override var devicePid: String? = null

    /**
     * Pager pages in tab order; every entry is cast to BaseEventFragment, and getCurrentTab is
     * used as an index into this list.
     */
    private val eventFragmentList = mutableListOf<BaseFragment>()

    /**
     * The page built by the latest initEventFragment call; it stays null until initData runs, so
     * handlers that use it with ?. do nothing before then.
     */
    private var eventFragment : EventFragmentNew? = null

    /**
     * Tab titles, handed to the adapter together with eventFragmentList.
     */
    private val eventTitleList = mutableListOf<String>()

    override var deviceList: MutableList<DeviceModel> = mutableListOf()

    /**
     * Scoped to this fragment and built by the InjectorUtil factory; the first access happens in
     * initData, which also stores it as mBaseViewModel.
     */
    override val eventCenterMainViewModel: EventCenterMainViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getEventCenterModelFactory()).get(
            EventCenterMainViewModel::class.java
        )
    }

    override var isShowLocalCloudTag: Boolean? = false

    override var defaultQueryCloudOrLocalEvent: String? = "2"

    /**
     * Snapshot of the session family; onHiddenChanged compares it with Session to decide whether
     * the pager must be rebuilt.
     */
    private var currentFamilyId: String? = Session.getCurrentFamilyId()

    /**
     * Keeps the last playback-style dialog so that a new request can dismiss one that is still
     * showing.
     */
    private var playbackStyleChooseDialog: CustomSelectListDialog? = null

    /**
     * Created on the first initEventFragment call and reused after that, so rebuilds only swap its
     * page and title lists.
     */
    private var eventFragmentAdapter : FragmentAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts until onDestroy, so events can arrive while the view is gone; only
        // onNetWorkStateChange checks for a null view, and the other handlers need the view to
        // exist when they call requireView.
        EventBus.getDefault().register(this)
    }

    override fun layoutId(): Int {
        return R.layout.layout_common_event_center_main
    }

    /**
     * The view model is stored as mBaseViewModel before the pager is built; the delete and
     * select-all clicks are bound afterwards, and their handlers index the page list.
     */
    override fun initData() {
        mBaseViewModel = eventCenterMainViewModel
        initEventFragment()
        deleteEvent()
        enableSelectAllEvent()

    }


    /**
     * No local state changes here; the date reaches the list pages only through the
     * EvHomeEventFilterDate subscribers.
     */
    override fun updateQueryDate(queryDate: String) {
        EventBus.getDefault().post(EvHomeEventFilterDate(queryDate))
    }

    override fun updateEventEditIconVisibility(enableVisible: Boolean) {
        // Leaving edit mode matters only when the bar is showing; these steps match the closing
        // branch of updateEventEditBarStatus, so tabs and swiping are unlocked before the edit
        // icon goes away.
        if (!enableVisible && requireView().findViewById<View>(R.id.flEventCenterMainEditBar).visibility == View.VISIBLE) {
            requireView().findViewById<FrameLayout>(R.id.flEventCenterMainEditBar).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivEventCenterMainEditBarSelectAll).setImageResource(R.mipmap.ic_event_edit_select_full)
                eventFragmentList.forEach {
                    (it as BaseEventFragment).enableEdit(false)
                }
            requireView().findViewById<SlidingTabLayout>(R.id.stlEventCenterMainTabContainer).setTabClickable(true)
            requireView().findViewById<ScrollerViewPager>(R.id.vpEventCenterMainFragmentContainer).setDisableScroll(false)

            val evHomeEventEditor = EvHomeEventEditor()
            evHomeEventEditor.enableEditor = false
            EventBus.getDefault().post(evHomeEventEditor)
        }
        // Posted in every case, and after the editor-off event when one was sent, so subscribers
        // see the editor closed before the visibility change.
        val evHomeEventEditorVisibility = EvHomeEventEditorVisibility()
        evHomeEventEditorVisibility.enableVisible = enableVisible
        EventBus.getDefault().post(evHomeEventEditorVisibility)
    }

    override fun quitEditorStatus() {
        // updateEventEditBarStatus toggles, so this visibility check makes the call close edit
        // mode and never open it.
        if (requireView().findViewById<View>(R.id.flEventCenterMainEditBar).visibility == View.VISIBLE) {
            updateEventEditBarStatus()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun quitEditorsStatus(editorStatus: EvEventQuitEditorStatus) {
        // Close-only counterpart of the toggle handler below.
        quitEditorStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateEditorsStatus(editorStatus: EvEventEditorStatus) {
        // Each event flips edit mode, so two events in a row return to the starting state.
        updateEventEditBarStatus()
    }

    //事件的下拉菜单
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventConditionTranslate(conditionFilter: EvEventConditionTranslate){
        // Edit mode is closed before the filter screen opens, which leaves tabs and swiping
        // unlocked when the user comes back.
        if (requireView().findViewById<View>(R.id.flEventCenterMainEditBar).visibility == View.VISIBLE) {
            updateEventEditBarStatus()
        }

        // Sends the current tag filter of the main page to the filter screen; the boolean extra
        // marks that the request came from this fragment.
        ARouter.getInstance().build("/event/condition_filter/activity")
            .withSerializable("com.briririo.smarthome.common.IntentKey.extra_event_condition_filter", SerializableHashMap(eventFragment?.getEventTagFilterData()))
            .withBoolean("com.briririo.smarthome.common.IntentKey.extra_event_condition_filter_from_fragment", true)
            .navigation()

    }

    //事件的下拉菜单
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventConditionUpdate(conditionUpdate: EvEventConditionUpdate){

        // The updated map is dropped while no main page exists, that is, before initData has run.
        if (eventFragment != null){
            eventFragment!!.updateEventTagFilterData(conditionUpdate.map)
        }

    }


    /**
     * Acts only on devices that getDeviceType reports as category 3 and only on status 0 (add), 1
     * (delete) or 2 (rename); a null deviceModel or any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deviceModifySubscribe(evDeviceStatus: EvDeviceStatus) {
        //如果是新增或者删除设备
        if (evDeviceStatus.deviceModel != null) {
            val deviceModel = evDeviceStatus.deviceModel
            val category = ModelCodeUtil.Function.getDeviceType(deviceModel!!.modelCode, deviceModel.gatewayPid)
            if (category == 3) {//如果设备category
                when (evDeviceStatus.status) {
                    0 -> {
                        ViseLog.i("Add a new Camera Device try to update EventCenter device list")
                        // Any entry with the same deviceId is removed before the append, so
                        // re-adding a device keeps one copy, for example [A, B, C] plus B gives
                        // [A, C, B].
                        deviceList.iterator().let {
                            while (it.hasNext()) {
                                if (it.next().deviceId == deviceModel.deviceId) {
                                    it.remove()
                                }
                            }
                        }
                        deviceList.add(deviceModel)
                        eventFragment?.updateDeviceLabel(deviceModel,0)

                    }
                    1 -> {
                        ViseLog.i("delete a Camera Device try to update EventCenter device list ")
                        // Every entry with a matching deviceId is removed, and the label update
                        // runs once for each removal; if nothing matches, the label is left alone.
                        deviceList.iterator().let {
                            while (it.hasNext()) {
                                if (it.next().deviceId == deviceModel.deviceId) {
                                    it.remove()
                                    eventFragment?.updateDeviceLabel(deviceModel,1)
                                }
                            }
                        }
                    }

                    2 ->{
                        ViseLog.i("modify Camera Device try to update EventCenter device list")
                        // Only deviceName is copied into the matching entries; the other fields of
                        // the incoming model are not applied.
                        deviceList.forEach {
                            if (it.deviceId == deviceModel.deviceId) {
                                it.deviceName = deviceModel.deviceName
                                eventFragment?.updateDeviceLabel(deviceModel,2)
                            }
                        }

                    }
                }

            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun familyChangeSubscribe(evDeviceStatus: EvFamilyChange) {
        // Updating the id here does not trigger a rebuild; a later onHiddenChanged reloads only if
        // Session's family then differs from this value.
        currentFamilyId = evDeviceStatus.familyId
    }

    /**
     * Runs on both hide and show. The family check comes first, so a hide that follows a family
     * switch stops playback on the newly built page.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        val sessionFamilyId = Session.getCurrentFamilyId()
        if (currentFamilyId != sessionFamilyId) {
            currentFamilyId = sessionFamilyId
            ViseLog.i("Current Select Family switch to Family($currentFamilyId) try to reload event list data")
            initEventFragment()
        }
        if (hidden) {
            //停止播放
            eventFragment?.enableResumePlayBack(false)
        }
    }


    private fun initEventFragment() {
        // With a pid, the device is appended to the existing list rather than replacing it, and an
        // unknown pid adds nothing; without one, the list is replaced by Session's main device
        // list.
        if (devicePid != null) {
            Session.getDeviceModelByPID(devicePid!!)?.run { deviceList.add(this) }
        } else {
            deviceList = Session.getCurrentMainDeviceList() as MutableList<DeviceModel>
        }

        // The pages are rebuilt on every call, so each call creates a new EventFragmentNew
        // instance and the old one is no longer referenced here.
        eventFragmentList.clear()
        when (queryEventTag) {
            1 -> {

                eventFragment =  EventFragmentNew.newInstance(1)
                // postValue delivers asynchronously, so observers see the null on a later
                // main-thread pass, after this method returns.
                eventCenterMainViewModel.queryEventMutableLiveData.postValue(null)
                eventFragmentList.add(eventFragment!!)
                eventTitleList.add(getString(R.string.key_event_list_menu_event_title))
            }
            3 ->{

                eventFragment = EventFragmentNew.newInstance(3)
                eventFragmentList.add(eventFragment!!)
                eventTitleList.add(getString(R.string.key_event_list_menu_event_title))
            }
        }
        // The tab strip appears only with two or more pages; at most one page is added per call,
        // so with these branches it stays hidden.
        if (eventFragmentList.isEmpty() || eventFragmentList.size == 1) {
            requireView().findViewById<SlidingTabLayout>(R.id.stlEventCenterMainTabContainer).visibility = View.GONE
        } else {
            requireView().findViewById<SlidingTabLayout>(R.id.stlEventCenterMainTabContainer).visibility = View.VISIBLE
        }

        if (eventFragmentAdapter == null){
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED;
            // the other pages stop at STARTED.
            eventFragmentAdapter = FragmentAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
            requireView().findViewById<ScrollerViewPager>(R.id.vpEventCenterMainFragmentContainer).setAdapter(eventFragmentAdapter)
        }
        // Assigning value, unlike postValue, clears the delete state at once, and it must be done
        // on the main thread.
        eventCenterMainViewModel.deleteMutableLiveData.value = null

        eventFragmentAdapter?.setDataList(eventFragmentList, eventTitleList)
        requireView().findViewById<SlidingTabLayout>(R.id.stlEventCenterMainTabContainer).setViewPager(requireView().findViewById(R.id.vpEventCenterMainFragmentContainer))
        // The listener is set again on every rebuild and replaces the previous one, so it always
        // reads the current eventFragmentList.
        requireView().findViewById<SlidingTabLayout>(R.id.stlEventCenterMainTabContainer).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                (eventFragmentList[position] as BaseEventFragment).getSelectedAllStatus { isSelectedAll ->
                    // keep the select-all button in step with the selected tab
                    requireView().findViewById<ImageView>(R.id.ivEventCenterMainEditBarSelectAll).isSelected = isSelectedAll
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
        requireView().findViewById<ScrollerViewPager>(R.id.vpEventCenterMainFragmentContainer).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Keeps up to three pages on each side of the current one alive instead of letting the
        // pager destroy them.
        requireView().findViewById<ScrollerViewPager>(R.id.vpEventCenterMainFragmentContainer).offscreenPageLimit = 3
    }

    /**
     * Toggles edit mode based on the bar's visibility. Opening it disables tab clicks and swipes,
     * so the current tab index that delete and select-all use cannot change mid-edit. Closing it
     * resets the select-all icon image. In both branches an EvHomeEventEditor carrying the new
     * state is posted.
     */
    override fun updateEventEditBarStatus() {
        val evHomeEventEditor = EvHomeEventEditor()
        if (requireView().findViewById<View>(R.id.flEventCenterMainEditBar).visibility == View.VISIBLE) {
            requireView().findViewById<FrameLayout>(R.id.flEventCenterMainEditBar).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivEventCenterMainEditBarSelectAll).setImageResource(R.mipmap.ic_event_edit_select_full)
            eventFragmentList.forEach {
                (it as BaseEventFragment).enableEdit(false)
            }
            requireView().findViewById<SlidingTabLayout>(R.id.stlEventCenterMainTabContainer).setTabClickable(true)
            requireView().findViewById<ScrollerViewPager>(R.id.vpEventCenterMainFragmentContainer).setDisableScroll(false)
            evHomeEventEditor.enableEditor = false
        } else {
            requireView().findViewById<FrameLayout>(R.id.flEventCenterMainEditBar).visibility = View.VISIBLE
            eventFragmentList.forEach {
                (it as BaseEventFragment).enableEdit(true)
            }
            requireView().findViewById<SlidingTabLayout>(R.id.stlEventCenterMainTabContainer).setTabClickable(false)
            requireView().findViewById<ScrollerViewPager>(R.id.vpEventCenterMainFragmentContainer).setDisableScroll(true)
            evHomeEventEditor.enableEditor = true
        }
        EventBus.getDefault().post(evHomeEventEditor)
    }

    private fun deleteEvent() {
        // The page that receives the delete is read from the tab strip at click time, not when the
        // handler is bound.
        requireView().findViewById<View>(R.id.ivEventCenterMainEditBarDelete).onClick {
            val position = requireView().findViewById<SlidingTabLayout>(R.id.stlEventCenterMainTabContainer).getCurrentTab()
            (eventFragmentList[position] as BaseEventFragment).deleteEvent()
        }
    }

    private fun enableSelectAllEvent() {
        // The current page decides the new select-all state and reports it back through the
        // callback, which sets the icon's selected flag.
        requireView().findViewById<View>(R.id.ivEventCenterMainEditBarSelectAll).onClick {
            val position = requireView().findViewById<SlidingTabLayout>(R.id.stlEventCenterMainTabContainer).getCurrentTab()
            (eventFragmentList[position] as BaseEventFragment).enableSelectedAll { isSelectedAll ->
                requireView().findViewById<ImageView>(R.id.ivEventCenterMainEditBarSelectAll).isSelected = isSelectedAll
            }
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only playback results are handled. RESULT_OK updates read and star state, and any other
        // result code is treated as a deletion when an event pid is present.
        if (requestCode == EVENT_PLAYBACK_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val eventPid = data?.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_EVENT_PID")
                val collectResult = data?.getIntExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_EVENT_COLLECTION", -1)
                // A missing extra defaults to -1 and null data gives null, so both cases leave the
                // page untouched, even when a pid is present.
                if (collectResult == -1 || collectResult == null) {
                    return
                }
                eventPid?.run {
                    val position = requireView().findViewById<SlidingTabLayout>(R.id.stlEventCenterMainTabContainer).getCurrentTab()
                    (eventFragmentList[position] as BaseEventFragment).updateReadAndStar(this, collectResult)
                }
            } else {
                //删除事件回调
                val eventPidDelete = data?.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DOORBELL_PLAYBACK_EVENT_PID")
                // This also applies to RESULT_CANCELED: if the playback screen returned a pid,
                // that event is removed from the current page.
                eventPidDelete?.run {
                    val position = requireView().findViewById<SlidingTabLayout>(R.id.stlEventCenterMainTabContainer).getCurrentTab()
                    (eventFragmentList[position] as BaseEventFragment).removeEventByPid(this)
                }
            }
        }
    }

    override fun gotoAssist(cloudStatus: Int?, cloudStoreFlag: Int?, enableShow: Boolean): Boolean {
        // Returns true only when cloudStatus is -1 and cloudStoreFlag is 0 and a context is
        // attached. The dialog appears only if enableShow is set; its OK button opens the cloud
        // service page.
        if (cloudStatus != null && cloudStatus == -1 && cloudStoreFlag != null && cloudStoreFlag == 0) {
            context?.let {
                if (enableShow) {
                    DialogUtils.showOkCancelDialog(it,
                        it.getString(R.string.key_event_playback_play_fail_open_cloud_service_tips),
                        it.getString(R.string.key_common_cancel),
                        it.getString(R.string.key_common_ok),
                        object : OnDialogOkCancelListener {
                            override fun leftButton() {
                            }

                            override fun rightButton() {
                                ARouter.getInstance().build("/cloud_service/activity").navigation()
                            }
                        })
                }
                // True is returned even when enableShow is false, so callers can test the cloud
                // condition without showing any dialog.
                return true
            } ?: kotlin.run { return false }
        }
        return false
    }

    /**
     * Offers cloud and local playback: the cloud item calls block("4"), the local item calls
     * block("3"), and cancel only dismisses the dialog.
     */
    override fun showEventPlaybackStyleChooseDialog(block: (String) -> Unit) {

        // Dismissing an open dialog first keeps at most one instance on screen, since the field is
        // then replaced by the new one.
        if (playbackStyleChooseDialog != null && playbackStyleChooseDialog!!.isShowing) {
            playbackStyleChooseDialog!!.dismiss()
        }
        val cloudLabel = getString(R.string.key_event_list_event_cloud_label)
        val localLabel = getString(R.string.key_event_list_event_local_label)
        val cancelLabel = getString(R.string.key_common_cancel)
        var itemList: ArrayList<CustomSelectListDialog.SelectItem> = ArrayList()
        itemList.add(
            CustomSelectListDialog.SelectItem(
                name = cloudLabel,
                isHighLight = false,
                isShowDivider = false,
                isShowDividerLine = true,
                selectItemListener = object : CustomSelectListDialog.SelectItemListener {
                    override fun onClick() {
                        // The dialog is dismissed before block runs, so the callback runs after
                        // the dialog has been closed.
                        playbackStyleChooseDialog?.dismiss()
                        block("4")
                    }
                }

            )
        )
        itemList.add(
            CustomSelectListDialog.SelectItem(
                name = localLabel,
                isHighLight = false,
                isShowDivider = true,
                isShowDividerLine = false,
                selectItemListener = object : CustomSelectListDialog.SelectItemListener {
                    override fun onClick() {
                        playbackStyleChooseDialog?.dismiss()
                        block("3")
                    }
                }

            )
        )
        itemList.add(
            CustomSelectListDialog.SelectItem(
                name = cancelLabel,
                isHighLight = true,
                isShowDivider = false,
                isShowDividerLine = false,
                selectItemListener = object : CustomSelectListDialog.SelectItemListener {
                    override fun onClick() {
                        playbackStyleChooseDialog?.dismiss()
                    }

                })
        )

        // A new dialog is built on each call with the item list above, and it replaces the stored
        // reference.
        playbackStyleChooseDialog = CustomSelectListDialog(requireContext(), itemList)
        playbackStyleChooseDialog?.setTouchOutSide(false)
        playbackStyleChooseDialog?.show()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetWorkStateChange(networkState: EvNetWorkState) {
        ViseLog.i("onNetWorkStateChange  networkState = ${networkState.state}")
        // Events can arrive after the view is destroyed, because registration lasts until
        // onDestroy; this guard avoids the exception requireView would throw.
        if (view == null) return
        val currentPosition = requireView().findViewById<SlidingTabLayout>(R.id.stlEventCenterMainTabContainer).getCurrentTab()

        // Only the current page is notified: NONE reports offline, WIFI and CELLULAR report
        // online, and any other state changes nothing.
        when (networkState.state) {
            NetworkState.NONE -> {
                (eventFragmentList[currentPosition] as BaseEventFragment).netWorkChange(false)
            }
            NetworkState.WIFI,NetworkState.CELLULAR ->{
                (eventFragmentList[currentPosition] as BaseEventFragment).netWorkChange(true)
            }

            else ->{

            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMenuClose(menuClose: EvEventMenuClose) {
        //停止播放
        eventFragment?.enableResumePlayBack(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so subscribers stay active through
        // onDestroyView until this point.
        EventBus.getDefault().unregister(this)
    }

}
