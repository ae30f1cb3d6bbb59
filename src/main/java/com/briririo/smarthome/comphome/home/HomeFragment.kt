/*
 * Drives a smart-home home screen: a camera banner, two grids of scenes and a grid of devices, all
 * rebuilt from the current family cached in Session. initData wires the views and then observe()
 * subscribes to two view models. One is scoped to this fragment and filters devices into banner
 * and list data. The other is scoped to the activity and reloads family data and scene details.
 * EventBus events about devices, scenes and list refreshes either patch Session and refilter
 * locally or ask the shared view model to reload, and its replies come back through the observers
 * into updateFamilyAndDevices. Registration with EventBus in onCreate is paired with the
 * unregister in onDestroy.
 */
package com.briririo.smarthome.comphome.home

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.decoration.GridHorizontalDecoration
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.comphome.adapter.HomeBannerAdapter
import com.briririo.smarthome.comphome.adapter.HomeDeviceListAdapter
import com.briririo.smarthome.comphome.adapter.HomeSceneAdapter
import com.briririo.smarthome.comphome.common.SceneIconUtil
import com.briririo.smarthome.comphome.listener.OnItemClickListener
import com.briririo.smarthome.comphome.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.family.HomeFamilyInfo
import com.briririo.smarthome.data.family.SceneModel
import com.briririo.smarthome.eventbus.EvDeviceListRefresh
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.smarthome.eventbus.EvFamilyChange
import com.briririo.smarthome.eventbus.EvSceneExecute
import com.briririo.smarthome.utils.EvaluateUtil
import com.vlog.ViseLog
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.base.IIndicator

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.sdk27.coroutines.onClick

class HomeFragment : BaseFragment(), OnItemClickListener {
    /**
     * Scoped to this fragment, so it is created on first use and lives as long as the fragment;
     * its filtered camera and device lists are what observe() renders.
     */
    private val mViewModel: HomeViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorUtil.getHomeModelFactory()
        ).get(HomeViewModel::class.java)
    }
    /**
     * Set in initData from the activity's ViewModelProvider, so it is shared with other fragments
     * of the same activity; touching it before initData throws because it is lateinit.
     */
    private lateinit var mShareViewModel: HomeShareViewModel
    private lateinit var mHomeDeviceListAdapter: HomeDeviceListAdapter
    private lateinit var mHomeSystemSceneAdapter:HomeSceneAdapter
    private lateinit var mHomeCustomSceneAdapter:HomeSceneAdapter
    private lateinit var mViewPager: BannerViewPager<DeviceModel>
    //场景区域的宽高比例
    private val commonAspectRatioMeasure = 85F / 51F

    /**
     * Captured when the fragment is constructed; onHiddenChanged compares it with Session to
     * decide whether the shown family changed while the fragment was hidden.
     */
    private var currentFamilyId = Session.getCurrentFamilyId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViseLog.i("===onCreate===")
        // From here until onDestroy, the @Subscribe methods below receive posted events on the
        // main thread.
        EventBus.getDefault().register(this)
        EvaluateUtil().register(this)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_home
    }

    override fun initData() {
        // Shows the loading state before any data arrives; the isPullToRefresh and
        // isFragmentShowLoadingMD observers set it back later.
        mViewModel.isLoadingProgress.value = true
        mShareViewModel = ViewModelProvider(
            requireActivity(),
            InjectorUtil.getHomeShareModelFactory()
        ).get(HomeShareViewModel::class.java)
        mBaseViewModel = mViewModel
        mViewModel.setMUserInfo(mShareViewModel.mUserInfo)
        // These init calls must run before observe(), because the observers write into mViewPager
        // and the three adapters, which are lateinit and would throw if still unset.
        initBanner()
        initSceneItem()
        initDeviceListItem()
        observe()
        // A pull asks the shared view model to reload; the coroutine stops the spinner after 3000
        // ms in any case, and the isPullToRefresh observer may stop it earlier.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.setOnRefreshListener {
            mShareViewModel.refreshData()
            mShareViewModel.getUserUnReadAdNum()
            launch {
                delay(3000)
                view?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
            }
        }
        requireView().findViewById<View>(R.id.layoutHomeCommonAssist).onClick {
            // 6666 is passed as the request code of this navigation.
            ARouter.getInstance().build("/cloud_service/activity")
                .navigation(activity, 6666)
        }

        //如果默认家庭为空则切换到个人模式
        if (Session.getCurrentFamily() == null){
            // Without a cached family, personal mode is switched on so that updateFamilyData shows
            // the empty scene card.
            Session.setPersonalMode(true)
        }

        mShareViewModel.isUpdateDropDownArrowMD.postValue(true)
    }

    /**
     * 初始化Banner摄像机列表
     */
    private fun initBanner() {
        mViewPager = requireView().findViewById(R.id.bannerView)
        // Hidden until the banner observer receives a non-empty camera list.
        requireView().findViewById<RelativeLayout>(R.id.rlHomeBannerContainer).visibility = View.GONE
        mViewPager.apply {
            adapter = HomeBannerAdapter(requireContext().applicationContext)
            setAutoPlay(true)
            setLifecycleRegistry(lifecycle)
            setIndicatorStyle(4)
            setIndicatorSliderGap(resources.getDimensionPixelOffset(R.dimen.dp_4))
            setIndicatorSlideMode(2)
            setIndicatorVisibility(View.GONE)
            setIndicatorView(requireView().findViewById<View>(R.id.indicatorView) as IIndicator)
            setIndicatorSliderRadius(resources.getDimension(R.dimen.dp_5).toInt(),resources.getDimension(R.dimen.dp_6).toInt())
            setIndicatorSliderColor(
                ContextCompat.getColor(requireContext(), R.color.home_down_item_line_color),
                ContextCompat.getColor(requireContext(), R.color.app_foreground_color)
            )
            registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // The pager can report a position that the current data does not reach,
                        // for example while its list is being replaced; the guard returns instead
                        // of indexing past the end.
                        if (mViewPager.data.size <= position) return

                        val model = mViewPager.data.get(position)
                        requireView().findViewById<TextView>(R.id.tvDeviceName).text = model.deviceName
                    }
                })
            setOnPageClickListener { view, position ->
                pageClick(position)
            }
            create()
        }
    }


    /**
     * Opens the route that HomeDataUtil derives from the tapped camera and passes its pid; a null
     * route means the tap does nothing.
     */
    private fun pageClick(position: Int) {
        val arouterUri: String? = HomeDataUtil.getHomeBannerARouterUri(
            deviceModel = mViewPager.data[position]
        )
        if (arouterUri != null) {
            ARouter.getInstance().build(arouterUri)
                .withString(
                    "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID",
                    mViewPager.data[position].pid
                )
                .navigation()
        }
    }

    /**
     * Sizes the scene area from the screen width: the width minus dp_50, halved, then divided by
     * 85/51. For example, with a 1080 px screen and dp_50 at 150 px, the height is (1080 - 150) /
     * 2 / 1.667 ≈ 279 px.
     */
    private fun initSceneItem() {
        //屏宽的一半减去margin可以用宽度反推高度
        val height = (BaseApplication.sScreenWidth - resources.getDimension(R.dimen.dp_50)) / 2 / commonAspectRatioMeasure
        requireView().findViewById<LinearLayout>(R.id.llHomeCommonContainer).apply {
            layoutParams.height = height.toInt()
            // Assigning layoutParams back to the view makes it request a layout with the new
            // height; changing the height field alone does not.
            layoutParams = layoutParams
        }

        // Both scene adapters start empty and are filled by filterEnableSceneAndShow; a tap on
        // either goes to executeScene.
        mHomeSystemSceneAdapter = HomeSceneAdapter(
            requireContext(),
            ArrayList(),
            object :OnItemClickListener{
                override fun onItemClick(view: View, position: Int) {
                    // getItem can return null, in which case the tap is ignored.
                    val sceneModel = mHomeSystemSceneAdapter.getItem(position) ?: return
                    executeScene(sceneModel)
                }
            }
        )
        val gridLayoutManagerSystemScene = GridLayoutManager(requireContext(),3)
        requireView().findViewById<RecyclerView>(R.id.rvHomeCommonSubSystem).apply {
            //添加item间距
            val margin = this@HomeFragment.resources.getDimension(R.dimen.dp_8).toInt()
            // The decoration gets the same column count of 3 as the GridLayoutManager above so
            // that spacing matches the columns.
            addItemDecoration(GridHorizontalDecoration(margin, 3))
            setHasFixedSize(true)
            layoutManager = gridLayoutManagerSystemScene
            adapter = mHomeSystemSceneAdapter
        }

        mHomeCustomSceneAdapter = HomeSceneAdapter(
            requireContext(),
            ArrayList(),
            object :OnItemClickListener{
                override fun onItemClick(view: View, position: Int) {
                    val sceneModel = mHomeCustomSceneAdapter.getItem(position) ?: return
                    executeScene(sceneModel)
                }
            }
        )
        val gridLayoutManagerCustomScene = GridLayoutManager(requireContext(), 3)
        requireView().findViewById<RecyclerView>(R.id.rvHomeCommonSubCustom).apply {
            //添加item间距
            val margin = this@HomeFragment.resources.getDimension(R.dimen.dp_5).toInt()
            addItemDecoration(GridHorizontalDecoration(margin, 3))
            setHasFixedSize(true)
            layoutManager = gridLayoutManagerCustomScene
            adapter = mHomeCustomSceneAdapter
        }
    }


    private fun initDeviceListItem() {
        // The fragment itself is passed as the click listener, so device taps arrive in
        // onItemClick below.
        mHomeDeviceListAdapter = HomeDeviceListAdapter(requireContext(), ArrayList(), this)
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.rvHomeDevicesList).apply {
            setHasFixedSize(true)
            //添加item间距
            val margin = resources.getDimension(R.dimen.dp_10).toInt()
            addItemDecoration(GridHorizontalDecoration(margin, 2))
            layoutManager = gridLayoutManager
            adapter = mHomeDeviceListAdapter
        }
    }

    /**
     * 显示设备列表为空的UI
     */
    private fun showDeviceListEmptyView() {
        // Called when the banner has no cameras. The device-list observer can undo part of this
        // when its own list is non-empty, since it hides the empty container and shows the list.
        requireView().findViewById<TextView>(R.id.tvHomeDeviceList).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.llHomeDeviceEmptyContainer).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rvHomeDevicesList).visibility = View.GONE

        // Tapping the empty area opens the add-device screen with both extras set to empty
        // strings.
        requireView().findViewById<View>(R.id.llHomeDeviceEmptyContainer).setSafeOnClickListener {
            //跳到添加设备
        ARouter.getInstance().build("/add_devices/activity")
            .withString(
                "com.briririo.smarthome.common.IntentKey.EXTRA_ADD_DEVICE_SELECT_TYPE",
                ""
            )
            .withString(
                "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID",
                ""
            ).navigation()
        }
    }


    private fun observe() {
        //家庭管理页面切换到个人模式
        mShareViewModel.updateToPersonModeInFragment.observe(this, Observer {
            // Redraws scenes and devices from Session, which now reflects personal mode.
            updateFamilyAndDevices()
        })
        //切换当前家庭时显示或关闭Loading框
        mShareViewModel.showChangeCurrentFamilyLoading.observe(this, Observer {
            // true shows the loading dialog while the current family is being switched; false
            // closes it.
            if (it)
                showProgressLoading(false)
            else
                closeProgressLoading()
        })
        //下拉刷新是否成功获取默认家庭信息
        mShareViewModel.isPullToRefresh.observe(this, Observer {
            // Fires after a reload ends; true means the default family info was fetched. Either
            // way the loading state is cleared and family and devices are redrawn from Session.
            mViewModel.isLoadingProgress.postValue(false)
            closeProgressLoading()
            ViseLog.i(("下拉刷新数据返回：$it"))
            updateFamilyAndDevices()
            if (it){
                // EvFamilyChange is posted only when the reload succeeded and the spinner is still
                // running. That means a pull that has not yet reached the 3000 ms timeout set in
                // initData.
                if (view?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing == true)
                    EventBus.getDefault().post(EvFamilyChange())
            }
            view?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
        })

        //过滤下来的用于轮播的摄像头数据
        mViewModel.getUpdateScrollViewCameras().observe(this, Observer {
            // A null or empty camera list hides the banner and shows the empty device view;
            // otherwise the banner is shown, the empty view hidden and the pager given the new
            // list.
            if (it.isNullOrEmpty()){
                requireView().findViewById<RelativeLayout>(R.id.rlHomeBannerContainer).visibility = View.GONE
                showDeviceListEmptyView()
            }else{
                requireView().findViewById<RelativeLayout>(R.id.rlHomeBannerContainer).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.llHomeDeviceEmptyContainer).visibility = View.GONE
                if (it.size == 1) {
                    // With exactly one camera the name label is set here directly instead of
                    // waiting for onPageSelected.
                    requireView().findViewById<TextView>(R.id.tvDeviceName).text = it[0].deviceName
                }
                //传入banner数据
                mViewPager.refreshData(it)
            }
        })
        // Observers are bound to the fragment rather than its view, so removing this owner's
        // observers first keeps a repeated observe() call from adding a duplicate.
        mViewModel.getUpdateDeviceListCameras().removeObservers(this)
        //过滤下来的用于设备列表的数据
        mViewModel.getUpdateDeviceListCameras().observe(this, Observer {
            if (it.isNullOrEmpty()){
                requireView().findViewById<TextView>(R.id.tvHomeDeviceList).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rvHomeDevicesList).visibility = View.GONE //不显示用于设备列表的布局
            }else {
                requireView().findViewById<TextView>(R.id.tvHomeDeviceList).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.llHomeDeviceEmptyContainer).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rvHomeDevicesList).visibility = View.VISIBLE
                //传入设备数据
                mHomeDeviceListAdapter.setList(it)
            }
        })

        mShareViewModel.isSetDefaultFamilySuccessMD.observe(this, Observer {
            updateFamilyAndDevices()
        })
        // hasObservers counts observers of any owner, while removeObservers(this) drops only those
        // of this fragment.
        if (mShareViewModel.isFragmentShowLoadingMD.hasObservers()) mShareViewModel.isFragmentShowLoadingMD.removeObservers(this)
        mShareViewModel.isFragmentShowLoadingMD.observe(this,Observer{
            mViewModel.isLoadingProgress.postValue(it)
        })

        // Closes the loading dialog opened in executeScene. A false value means the update did not
        // come from a scene tap, so nothing else happens.
        mShareViewModel.updateSceneDetailRespMD.observe(this, Observer {
            closeProgressLoading()

            if(!it) { //false表示不是点击scene item引起的状态更新
                return@Observer
            }

            //true表示scene item点击引起的这个状态更新，有可执行的动作时去Scene执行页面，否则提示
            val sceneDetails = mShareViewModel.mSceneDetails
            // Navigates only when the fetched detail has at least one action; a null detail or an
            // empty action list shows a toast instead.
            if (sceneDetails != null && sceneDetails.actionInfoList.isNotEmpty()) {
                //执行场景
                ARouter.getInstance().build("/execute_scene/activity")
                    .withSerializable("com.briririo.smarthome.common.intent_scene_detail",sceneDetails)
                    .navigation()
            } else { //场景内没有设备无法进行执行
                showTopToast(getString(R.string.key_home_section_scene_no_actions_to_execute))
            }
            // Resetting to false means that when the LiveData hands its last value to an observer
            // again, that observer takes the early return and does not reopen the scene screen.
            mShareViewModel.updateSceneDetailRespMD.value = false
        })
    }

    private fun updateFamilyAndDevices(){
        updateFamilyData()
        // updateDeviceData runs the banner filter first and then the device-list filter; their
        // results reach the screen only through the observers in observe().
        updateDeviceData()
    }

    /**
     * 筛选设备列表中的各种不同类型设备然后传给UI刷新
     */
    private fun updateDeviceData(){
        //筛选banner数据
        mViewModel.filterScrollViewCamera()
        //筛选用于设备列表的数据
        mViewModel.filterDeviceList()
    }

    /**
     * 处理家庭信息数据
     */
    private fun updateFamilyData(){
        //取缓存中的家庭信息然后更新UI
        val selectedFamilyInfo = Session.getCurrentFamily()
        // No cached family, or personal mode, shows the empty scene card; otherwise the family's
        // scenes are sorted and shown inside a coroutine.
        if (selectedFamilyInfo == null|| Session.isPersonalMode()) {
            showEmptyScene()
        } else {
            filterEnableSceneAndShow(selectedFamilyInfo)
        }
        // Runs right after the launch above, so the expanded scene container is collapsed on every
        // family refresh.
        requireView().findViewById<FrameLayout>(R.id.flHomeSceneContainer).visibility = View.GONE
    }

    private fun filterEnableSceneAndShow(currentFamily: HomeFamilyInfo) {
        // Sorts scenes into two lists: sceneFrom 0 with sceneType 1 goes to the custom list, every
        // sceneFrom 1 goes to the system list, and all other combinations are dropped.
        launch {
            var selectScene: SceneModel? = null
            val systemScenes: MutableList<SceneModel> = ArrayList()
            val customScenes: MutableList<SceneModel> = ArrayList()
            currentFamily.sceneList?.forEach {
                when (it.sceneFrom) {
                    0 -> {
                        if (it.sceneType == 1) {
                            customScenes.add(it)
                        }
                    }

                    1 -> {
                        systemScenes.add(it)
                        if (it.enable == 1) {
                            // Each enabled system scene overwrites the previous one, so the last
                            // enabled one in list order becomes the card's scene. For example,
                            // enable flags 1, 0, 1 pick the third scene.
                            selectScene = it
                        }
                    }
                }
            }
            // A null list skips the loop above and also lands here, so both a null and an empty
            // list show the empty card.
            if (currentFamily.sceneList.isNullOrEmpty()) { //如果场景是空的就显示去创建场景，不是空的就显示
                showEmptyScene()
                return@launch
            }

            // Without an enabled system scene, the card shows the generic scene label and its tag
            // becomes null.
            requireView().findViewById<MyCardView>(R.id.layoutHomeCommonScene).setText(
                selectScene?.sceneName ?: getString(R.string.key_home_section_scene_label))
            requireView().findViewById<MyCardView>(R.id.layoutHomeCommonScene).tag = selectScene?.sceneId
            // Icon and background follow whether the scene container is visible at the moment this
            // block runs.
            updateSelectSystemSceneBackground(selectScene?.identifier,requireView().findViewById<FrameLayout>(R.id.flHomeSceneContainer).visibility == View.VISIBLE)

            // Each sub-grid is shown only when its list has scenes; an empty list hides the grid
            // and leaves the adapter's previous items in place.
            if (systemScenes.isNotEmpty()) {
                requireView().findViewById<RelativeLayout>(R.id.rlHomeSecuritySubContainer).visibility = View.VISIBLE
                mHomeSystemSceneAdapter.setList(systemScenes)
            } else
                requireView().findViewById<RelativeLayout>(R.id.rlHomeSecuritySubContainer).visibility = View.GONE

            if (customScenes.isNotEmpty()) {
                requireView().findViewById<RelativeLayout>(R.id.rlHomeCustomSubContainer).visibility = View.VISIBLE
                mHomeCustomSceneAdapter.setList(customScenes)
            } else
                requireView().findViewById<RelativeLayout>(R.id.rlHomeCustomSubContainer).visibility = View.GONE

            //点击父场景更换场景列表
            requireView().findViewById<View>(R.id.layoutHomeCommonScene).onClick {
                // Each tap toggles the scene container and switches the card between its selected
                // and normal look. It uses the selectScene captured when this listener was set.
                if (requireView().findViewById<FrameLayout>(R.id.flHomeSceneContainer).visibility == View.VISIBLE){
                    requireView().findViewById<FrameLayout>(R.id.flHomeSceneContainer).visibility = View.GONE
                    updateSelectSystemSceneBackground(selectScene?.identifier,false)
                }else {
                    requireView().findViewById<FrameLayout>(R.id.flHomeSceneContainer).visibility = View.VISIBLE
                    updateSelectSystemSceneBackground(selectScene?.identifier, true)
                }
                // Redraws every device card after the toggle.
                mHomeDeviceListAdapter.notifyDataSetChanged()
            }
        }
    }

    /**更换选择父场景的背景色和图标
     * @param identifier 场景标识
     * @param isSelect 是否选择
     * */
    fun updateSelectSystemSceneBackground(identifier:String?,isSelect:Boolean){
        // isSelect picks one of the two colour resources, and SceneIconUtil picks the icon from
        // the identifier and the same flag.
        if (isSelect)
            requireView().findViewById<MyCardView>(R.id.layoutHomeCommonScene).setCardBackgroundColor(R.color.app_foreground_color)
        else
            requireView().findViewById<MyCardView>(R.id.layoutHomeCommonScene).setCardBackgroundColor(R.color.viewCard_background_color)
        requireView().findViewById<MyCardView>(R.id.layoutHomeCommonScene).setTextDrawableTop(SceneIconUtil.getSystemSceneIcon(identifier,isSelect))
    }

    /**
     * 显示空的场景UI
     */
    fun showEmptyScene(){
        // Resets the card to the family label and icon. A tap now opens the family list in
        // HomeActivity, replacing the scene-toggle listener. The cast requires this fragment to be
        // hosted by HomeActivity.
        requireView().findViewById<FrameLayout>(R.id.flHomeSceneContainer).visibility = View.GONE
        requireView().findViewById<MyCardView>(R.id.layoutHomeCommonScene).setText(
            getString(R.string.key_home_menu_family_label))
        requireView().findViewById<MyCardView>(R.id.layoutHomeCommonScene).setCardBackgroundColor(R.color.viewCard_background_color)
        requireView().findViewById<MyCardView>(R.id.layoutHomeCommonScene).setTextDrawableTop(R.mipmap.ic_scene_family)
        requireView().findViewById<View>(R.id.layoutHomeCommonScene).setSafeOnClickListener {
            (requireActivity() as HomeActivity).slidToFamilyList()
        }
    }


    /**
     * homeDeviceListAdapter 的 Item 点击事件
     */
    override fun onItemClick(view: View, position: Int) {
        when (view.id) {
            // Only taps on the device card view are handled; any other view id falls through to
            // the empty else branch.
            requireView().findViewById<MyCardView>(R.id.cvHomeDeviceList).id -> {
                val listModel = mHomeDeviceListAdapter.getItem(position)
                ViseLog.i("点击了首页设备列表Item: $listModel")
                // getItem can return null for a position the adapter does not hold, so the tap is
                // logged and dropped.
                if (listModel == null){
                    ViseLog.e("设备为空，无法跳转")
                    return
                }
                val arouterUri: String? = HomeDataUtil.getHomeDeviceListARouterUri(
                    deviceModel = listModel
                )
                if (arouterUri != null) {
                    // Devices whose modelCode is "010701" get an extra intent action on the
                    // navigation; all others get only the pid. A null route opens nothing.
                    if (listModel.modelCode == "010701"){
                        ARouter.getInstance().build(arouterUri)
                            .withString(
                                "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID",
                                listModel.pid
                            )
                            .withAction("com.briririo.smarthome.common.IntentKey.ACTION_SINGLE_TAP_TO_GATEWAY")
                            .navigation()
                    }else {
                        ARouter.getInstance().build(arouterUri)
                            .withString(
                                "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID",
                                listModel.pid
                            )
                            .navigation()
                    }
                }
            }
            else ->{

            }
        }
    }

    /**
     * 执行所点击场景item
     */
    private fun executeScene(sceneModel: SceneModel){
        // Only sceneType 1 queries the scene detail, and its result arrives through the
        // updateSceneDetailRespMD observer. Other types only log, and their loading dialog is
        // never shown. Missing ids are sent as empty strings.
        if (sceneModel.sceneType == 1) {
            showProgressLoading()
            mShareViewModel.querySceneDetail(sceneModel.familyId
                ?: "", sceneModel.sceneId ?: "") //查询场景详情
        } else {
            ViseLog.e("自定义场景执行：未做")
        }
    }

    /**
     * 场景执行状态变化订阅者
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sceneExecuteSubscribe(evSceneExecute: EvSceneExecute){
        // Statuses 1 and 2 trigger a full reload through the shared view model; any other status
        // is ignored.
        if (evSceneExecute.status == 1
            || evSceneExecute.status == 2){
            mShareViewModel.refreshData()
        }
    }

    /**
     * Device状态变化订阅者
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deviceModifySubscribe(evDeviceStatus: EvDeviceStatus){
        // Session is patched and refiltered first so the screen updates at once; whether a server
        // reload follows depends on the status.
        modifyDeviceList(evDeviceStatus)
        //状态3不刷新；支付状态未变化时也不刷新
        if (evDeviceStatus.status != 3){
            // Status 3 never reloads. Status 4 reloads only when the event's chargeFlag differs
            // from its device's: flags 1 and 1 do nothing more, while 1 and 0 reload. Every other
            // status reloads.
            if (evDeviceStatus.status != 4 ||
                (evDeviceStatus.chargeFlag != evDeviceStatus.deviceModel?.chargeFlag)){
                mShareViewModel.refreshData()
            }
        }
    }

    /**
     * 根据返回的设备对本地数据进行修改
     */
    private fun modifyDeviceList(evDeviceStatus: EvDeviceStatus){
        val deviceModel = evDeviceStatus.deviceModel
        // An event without a device changes nothing locally, although deviceModifySubscribe may
        // still reload.
        if (deviceModel == null) return
        // Statuses outside 0 to 4 leave Session and the lists untouched.
        when(evDeviceStatus.status){
            0 -> { //添加设备
                ViseLog.d("--add device:${deviceModel.deviceName}--")
                Session.addDeviceToSession(deviceModel)
                updateDeviceData()
            }
            1 -> { //删除设备
                Session.removeDeviceByPid(deviceModel.pid)
                updateDeviceData()
            }
            // Statuses 2 and 3 use the same Session call as adding a device, then refilter both
            // lists.
            2,
            3 ->{
                Session.addDeviceToSession(deviceModel)
                updateDeviceData()
            }
            4 ->{ //改变支付状态
                // A charge change only refilters the banner data; the device list is not
                // refiltered here.
                mViewModel.filterScrollViewCamera()
            }
        }
    }


    /**
     * 刷新设备列表订阅者
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deviceListRefreshSubscribe(evDeviceListRefresh: EvDeviceListRefresh){
        // Every refresh event reloads through the shared view model, and its result reaches the
        // screen through the isPullToRefresh observer.
        mShareViewModel.refreshData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads only when Session reports a different family id; showing or hiding with the same
        // family does nothing here.
        val newFamilyId = Session.getCurrentFamilyId()
        if(currentFamilyId != newFamilyId) {
            currentFamilyId = newFamilyId
            ViseLog.i("Current Select Family is switch to Family Id: $currentFamilyId try to reload scene data")
            updateFamilyAndDevices()
        }
    }

    override fun onDestroy() {
        // Unregistering ends delivery to the @Subscribe methods; without it EventBus would keep
        // referring to the destroyed fragment and keep calling it.
        super.onDestroy()
        ViseLog.i("===onDestroy===")
        //取消订阅EventBus
        EventBus.getDefault().unregister(this)
    }
}
