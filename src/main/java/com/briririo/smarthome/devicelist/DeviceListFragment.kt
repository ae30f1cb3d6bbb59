/*
 * Shows the current user's devices as tabbed pages, one page per device category, and keeps those
 * pages in step with server data and EventBus events. A query goes to DeviceListViewModel, which
 * picks the personal or family endpoint. Its LiveData results are filtered, then sorted into
 * camera, smart lock and accessory lists. Each non-empty list becomes a child fragment in a
 * ViewPager with a SlidingTabLayout. Later device events change the live child fragments directly,
 * or run a full re-query when the matching tab does not exist yet. The three child fragment fields
 * and mTabSelect are shared state between the event handlers and the rebuild path.
 */
package com.briririo.smarthome.devicelist

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.common.ModelCodeUtil
import com.briririo.encrypt.EncryptUtil
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.adapter.FragmentAdapter
import com.briririo.smarthome.base.wiget.tablayout.SlidingTabLayout
import com.briririo.smarthome.base.wiget.tablayout.listener.OnTabSelectListener
import com.briririo.smarthome.compdevicelist.R
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicelist.repository.InjectorUtil
import com.briririo.smarthome.eventbus.EvDeviceListRefresh
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.smarthome.eventbus.EvFamilyChange
import com.briririo.basic.encrypt.AesCbcUtil as AesUtil
import com.vlog.ViseLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceListFragment : BaseFragment() {

    /**
     * Created lazily on first access, which happens in initData. The factory from InjectorUtil
     * supplies the view model's dependencies.
     */
    private val mDeviceListViewModel: DeviceListViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getDeviceListFactory())
            .get(DeviceListViewModel::class.java)
    }

    /**
     * These three fields are reset to null and rebuilt on every list refresh. A null field tells
     * modifyDeviceList that the category currently has no tab.
     */
    private var mCameraDeviceFragment: CameraDeviceFragment? = null
    private var mSmartLockDeviceFragment: SmartLockDeviceFragment? = null
    private var mAccessoryDeviceFragment: AccessoryDeviceFragment? = null

    override fun layoutId() = R.layout.fragment_device_list

    private var mFragmentAdapter: FragmentAdapter? = null
    private var llDataEmpty: LinearLayout? = null
    private var llEmptyAddContainer: LinearLayout? = null

    /**
     * Holds a copy of the most recent list passed to filterDeviceList. It is cleared and refilled
     * on each refresh.
     */
    private val queryAllDeviceList: MutableList<DeviceModel> = mutableListOf()

    //持久保存tab位置
    private var mTabSelect: Int = 0

    //根据当前家庭判定要不要刷新列表
    private var currentFamilyId: String? = Session.getCurrentFamilyId()

    /**
     * Registration happens here and unregistration happens in onDestroy, so events can arrive
     * while the view is gone. The handlers therefore check isAdded, and every view lookup is
     * null-safe.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        llDataEmpty = view?.findViewById(R.id.llDataEmpty)
        llEmptyAddContainer = view?.findViewById(R.id.llEmptyAddContainer)

        // Hands this view model to the BaseFragment field so the base class can work with it.
        mBaseViewModel = mDeviceListViewModel

        view?.findViewById<SwipeRefreshLayout>(R.id.sflDeviceListContainer)
            ?.setOnRefreshListener {
                // Tab clicks are turned off while a pull-to-refresh query runs. The
                // isTabClickEnableMD observer below sets the clickable state again from the view
                // model.
                view?.findViewById<SlidingTabLayout>(R.id.stlTabContainer)?.setTabClickable(false)
                queryDeviceList(Session.isPersonalMode())
            }

        deviceListObserve()
        // The loading indicator is dismissed by whichever list observer receives the response.
        showProgressLoading()
        queryDeviceList(Session.isPersonalMode())

        // Opens the add-devices screen from the empty state. It passes select type "-1" and an
        // empty device PID as string extras.
        llEmptyAddContainer?.setOnClickListener {
            ARouter.getInstance()
                .build("/add_devices/activity")
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_DEVICE_SELECT_TYPE", "-1")
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", "")
                .navigation()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deviceModifySubscribe(evDeviceStatus: EvDeviceStatus) {
        // Events can arrive after the fragment is detached, because registration outlives the
        // view. Without this guard, the child fragments or resources could be touched with no
        // host.
        if (!isAdded) {
            return
        }
        modifyDeviceList(evDeviceStatus)
    }

    /**
     * Routes an add, remove or change event to the child fragment for the device's category.
     * Status 0 inserts the item, 1 removes it by deviceId, and 2 and 3 both update it. Any other
     * status is ignored. The event is skipped if the adapter has never been built, because the
     * list has not loaded yet.
     */
    private fun modifyDeviceList(evDeviceStatus: EvDeviceStatus?) {
        if (evDeviceStatus != null) {
            val deviceModel = evDeviceStatus.deviceModel
            if (deviceModel != null && mFragmentAdapter != null) {
                // The category comes from ModelCodeUtil using the model code, with a null code
                // passed as an empty string, plus the gateway PID. Only the values 4, 3 and 5 are
                // handled, and any other value does nothing.
                when (ModelCodeUtil.Function.getDeviceType(deviceModel.modelCode ?: "", deviceModel.gatewayPid)) {
                    4 -> { //智能锁
                        // The value is true when no smart lock tab exists. Events are forwarded
                        // only when the fragment is non-null.
                        val isLockExisting = mSmartLockDeviceFragment == null
                        if (!isLockExisting) { //锁存在
                            when (evDeviceStatus.status) {
                                0 -> { //添加
                                    mSmartLockDeviceFragment?.insertItem(deviceModel)
                                }

                                1 -> { //删除
                                    mSmartLockDeviceFragment?.removeItem(deviceModel.deviceId ?: "")
                                }

                                2 -> { //状态变化
                                    mSmartLockDeviceFragment?.changeItem(deviceModel)
                                }

                                3 -> { //状态变化
                                    mSmartLockDeviceFragment?.changeItem(deviceModel)
                                }

                                else -> { }
                            }
                        } else { //锁不存在
                            // With no tab to insert into, only an add triggers a full re-query, so
                            // the new category tab can be built. Removes and changes for a missing
                            // tab are dropped.
                            if (evDeviceStatus.status == 0) {
                                queryDeviceList(Session.isPersonalMode())
                            }
                        }
                    }

                    3 -> { //摄像头
                        val isCameraExisting = mCameraDeviceFragment == null
                        if (!isCameraExisting) {
                            when (evDeviceStatus.status) {
                                0 -> {
                                    mCameraDeviceFragment?.insertItem(deviceModel)
                                }

                                1 -> {
                                    mCameraDeviceFragment?.removeItem(deviceModel.deviceId ?: "")
                                }

                                2 -> {
                                    mCameraDeviceFragment?.changeItem(deviceModel)
                                }

                                3 -> {
                                    mCameraDeviceFragment?.changeItem(deviceModel)
                                }

                                else -> { }
                            }
                        } else {
                            // Same rule as the lock branch: an add with no camera tab rebuilds the
                            // whole list.
                            if (evDeviceStatus.status == 0) {
                                queryDeviceList(Session.isPersonalMode())
                            }
                        }
                    }

                    5 -> { //其他设备
                        val isAccessoryExisting = mAccessoryDeviceFragment == null
                        if (!isAccessoryExisting) { //其他设备存在
                            when (evDeviceStatus.status) {
                                0 -> {
                                    mAccessoryDeviceFragment?.insertItem(deviceModel)
                                }

                                1 -> {
                                    mAccessoryDeviceFragment?.removeItem(deviceModel.deviceId ?: "")
                                }

                                2 -> {
                                    mAccessoryDeviceFragment?.changeItem(deviceModel)
                                }

                                3 -> {
                                    mAccessoryDeviceFragment?.changeItem(deviceModel)
                                }

                                else -> { }
                            }
                        } else { //其他设备不存在
                            // Same rule for accessories: only status 0 re-queries when the tab is
                            // absent.
                            if (evDeviceStatus.status == 0) {
                                queryDeviceList(Session.isPersonalMode())
                            }
                        }
                    }

                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dataUpdateSubscribe(evDeviceStatus: EvFamilyChange) {
        if (!isAdded) {
            return
        }
        // A family switch resets the restored tab to the first page, because the new family may
        // have different categories.
        mTabSelect = 0
        queryDeviceList(Session.isPersonalMode())
    }

    /**
     * Reloads only when the fragment becomes visible and the session's family id differs from the
     * one last seen. Showing the fragment again with the same family keeps the current pages.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val latestFamilyId = Session.getCurrentFamilyId()
            if (currentFamilyId != latestFamilyId) {
                currentFamilyId = latestFamilyId
                mTabSelect = 0
                showProgressLoading()
                queryDeviceList(Session.isPersonalMode())
            }
        }
    }

    private fun deviceListObserve() {
        // The personal-mode response is filtered twice: first through filterCCDevices, then
        // through filterPersonDevices. The family-mode observer below applies only the first
        // filter.
        mDeviceListViewModel.personDeviceList.observe(this, {
            if (!isAdded) {
                return@observe
            }
            ViseLog.i("Get Person Device Response: ${it.msg}")
            closeProgressLoading()
            // A pull-to-refresh is in progress only when the layout is still refreshing. In that
            // case EvDeviceListRefresh is posted to subscribers and the spinner is stopped.
            // Ordinary loads skip both steps.
            if (view?.findViewById<SwipeRefreshLayout>(R.id.sflDeviceListContainer)?.isRefreshing == true) {
                EventBus.getDefault().post(EvDeviceListRefresh())
                view?.findViewById<SwipeRefreshLayout>(R.id.sflDeviceListContainer)?.isRefreshing = false
            }

            // The code is compared as a string, so any code whose text form is "0" counts as
            // success. On failure the existing pages stay as they are.
            if (it.code.toString() == "0") {
                val filteredCCDeviceList = mDeviceListViewModel.filterCCDevices(it.data)
                val filterPersonDeviceList = mDeviceListViewModel.filterPersonDevices(filteredCCDeviceList)
                if (filterPersonDeviceList != null) {
                    filterDeviceList(filterPersonDeviceList)
                }
            }
        })
        mDeviceListViewModel.familyDeviceList.observe(this, {
            if (!isAdded) {
                return@observe
            }
            ViseLog.i("Get Family Device Response: ${it.msg}")
            closeProgressLoading()
            if (view?.findViewById<SwipeRefreshLayout>(R.id.sflDeviceListContainer)?.isRefreshing == true) {
                EventBus.getDefault().post(EvDeviceListRefresh())
                view?.findViewById<SwipeRefreshLayout>(R.id.sflDeviceListContainer)?.isRefreshing = false
            }

            if (it.code == "0") {
                val filteredCCDeviceList = mDeviceListViewModel.filterCCDevices(it.data)
                if (filteredCCDeviceList != null) {
                    filterDeviceList(filteredCCDeviceList)
                }
            }
        })

        // Mirrors the view model's value onto the tab bar, which re-enables the tabs that the
        // refresh listener turned off.
        mDeviceListViewModel.isTabClickEnableMD.observe(this, {
            view?.findViewById<SlidingTabLayout>(R.id.stlTabContainer)?.setTabClickable(it)
        })
    }

    /**
     * Personal mode asks for every device with the "all" argument. Family mode asks for the family
     * id read from Session at call time.
     */
    private fun queryDeviceList(isPersonalMode: Boolean) {
        if (isPersonalMode) {
            mDeviceListViewModel.getPersonDevice("all")
        } else {
            mDeviceListViewModel.getFamilyDevice(Session.getCurrentFamilyId())
        }
    }

    /**
     * 通知设备更新列表
     */
    private fun filterDeviceList(deviceList: List<DeviceModel>) {
        // Rebuilds every category from scratch. The child fragment references are dropped first,
        // so categories absent from the new list end up null for modifyDeviceList.
        queryAllDeviceList.clear()
        queryAllDeviceList.addAll(deviceList)

        val realCameraDeviceList: MutableList<DeviceModel> = mutableListOf()
        val realSmartLockDeviceList: MutableList<DeviceModel> = mutableListOf()
        val realOtherDeviceList: MutableList<DeviceModel> = mutableListOf()

        val mFragments: MutableList<BaseFragment> = mutableListOf()
        val mFragmentTitles: MutableList<String> = mutableListOf()

        mCameraDeviceFragment = null
        mSmartLockDeviceFragment = null
        mAccessoryDeviceFragment = null

        deviceList.forEach { deviceModel ->
            //过滤掉体验设备(guest_flag==2)
            if (deviceModel.guestFlag != 2) {
                when {
                    // A model code equal to "010601" always goes to the lock list. Codes matched
                    // by isOtherDevice go to accessories. Everything else is treated as a camera.
                    deviceModel.modelCode == "010601" -> {
                        realSmartLockDeviceList.add(deviceModel)
                    }
                    ModelCodeUtil.Camera.isOtherDevice(deviceModel.modelCode) -> {
                        realOtherDeviceList.add(deviceModel)
                    }
                    else -> {
                        // The camera's stored password is decrypted with the app-wide AES-CBC key
                        // and IV from EncryptUtil.
                        val decryptPwd = AesUtil.decryptWithIVHexStr(
                            deviceModel.devicePassword,
                            EncryptUtil.getInstance().getCommonKey(BaseApplication.mAppContext),
                            EncryptUtil.getInstance().getCommonKeyIV(BaseApplication.mAppContext), true
                        )
                        // The decrypted value replaces the stored password only when that password
                        // is non-empty. For a null or empty password, the device is logged by name
                        // and keeps its original value. In both cases the device is added to the
                        // camera list.
                        if (!deviceModel.devicePassword.isNullOrEmpty()) {
                            deviceModel.devicePassword = decryptPwd
                        } else {
                            ViseLog.e("Device password decrypt failure : ${deviceModel.deviceName}")
                        }
                        realCameraDeviceList.add(deviceModel)
                    }
                }
            }
        }

        // Tabs are added in a fixed order: camera, then lock, then accessory. The titles list is
        // kept index-aligned with the fragments list.
        if (realCameraDeviceList.isNotEmpty()) {
            mFragmentTitles.add(resources.getString(R.string.key_deviceList_tab_camera))
            // A new child fragment is built from its list on every refresh. Existing fragment
            // instances are not reused.
            mCameraDeviceFragment = CameraDeviceFragment(realCameraDeviceList)
            mCameraDeviceFragment?.let { mFragments.add(it) }
        }

        if (realSmartLockDeviceList.isNotEmpty()) {
            mFragmentTitles.add(resources.getString(R.string.key_deviceList_tab_lock))
            mSmartLockDeviceFragment = SmartLockDeviceFragment(realSmartLockDeviceList)
            mSmartLockDeviceFragment?.let { mFragments.add(it) }
        }

        if (realOtherDeviceList.isNotEmpty()) {
            mFragmentTitles.add(resources.getString(R.string.key_deviceList_tab_accessory))
            mAccessoryDeviceFragment = AccessoryDeviceFragment(realOtherDeviceList)
            mAccessoryDeviceFragment?.let { mFragments.add(it) }
        }

        notifyDeviceList(mFragments, mFragmentTitles)
    }

    /**
     * Switches between the empty view and the pager. It sizes the tabs so that they fill the
     * screen width, then restores the saved tab.
     */
    private fun notifyDeviceList(fragmentList: List<BaseFragment>, tabTitleList: List<String>) {
        if (fragmentList.isEmpty()) {
            llDataEmpty?.visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.llDeviceList)?.visibility = View.GONE
        } else {
            llDataEmpty?.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.llDeviceList)?.visibility = View.VISIBLE

            val density = resources.displayMetrics.density
            // The width is converted to dp before being split between tabs. For example, 1080 px
            // at density 3.0 gives 360 dp. Three tabs get 120 dp each and two tabs get 180 dp
            // each.
            val width: Float = resources.displayMetrics.widthPixels / density
            when {
                // More than three pages would still get a third of the width each. With one page
                // the tab bar is hidden, and that page fills the pager.
                fragmentList.size >= 3 -> {
                    view?.findViewById<SlidingTabLayout>(R.id.stlTabContainer)?.setTabWidth(width / 3)
                    view?.findViewById<SlidingTabLayout>(R.id.stlTabContainer)?.visibility = View.VISIBLE
                }
                fragmentList.size == 2 -> {
                    view?.findViewById<SlidingTabLayout>(R.id.stlTabContainer)?.setTabWidth(width / 2)
                    view?.findViewById<SlidingTabLayout>(R.id.stlTabContainer)?.visibility = View.VISIBLE
                }
                else -> {
                    view?.findViewById<SlidingTabLayout>(R.id.stlTabContainer)?.visibility = View.GONE
                }
            }

            // The adapter is created once and attached to the ViewPager. Later refreshes only
            // replace its data through setDataList. Only the current page is resumed, because of
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
            if (mFragmentAdapter == null) {
                mFragmentAdapter = FragmentAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
                view?.findViewById<ViewPager>(R.id.vpFragmentContainer)?.adapter = mFragmentAdapter
            }

            // A limit of 3 keeps all pages built when there are three tabs, so switching tabs does
            // not recreate them.
            view?.findViewById<ViewPager>(R.id.vpFragmentContainer)?.offscreenPageLimit = 3
            mFragmentAdapter?.setDataList(fragmentList, tabTitleList)
            // The tab bar is rebound after the adapter data changes, so it picks up the new titles
            // and page count.
            view?.findViewById<SlidingTabLayout>(R.id.stlTabContainer)?.setViewPager(view?.findViewById(R.id.vpFragmentContainer))
            // Restores the last tab the user selected. That value is reset to 0 by family changes.
            view?.findViewById<SlidingTabLayout>(R.id.stlTabContainer)?.setCurrentTab(mTabSelect, true)
            view?.findViewById<SlidingTabLayout>(R.id.stlTabContainer)?.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Only a real selection updates the saved position. Reselecting the current
                    // tab does nothing.
                    mTabSelect = position
                }

                override fun onTabReselect(position: Int) {
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here pairs with the registration in onCreate, so the bus no longer holds
        // this fragment after it is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
