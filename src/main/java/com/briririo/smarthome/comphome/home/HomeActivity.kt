/*
 * Hosts the main screen: a navigation host of home fragments, a sliding side menu, a four-tab bar
 * and a toolbar whose title, icons and click handlers are rebuilt for the page index held in
 * mCurrentFragmentIndex. Most page changes go through slideToMenuItem, which navigates and records
 * the index, followed by updateTitle with the same number, which reconfigures the toolbar; tab
 * clicks, menu clicks, back presses and the push-invite path all call the pair in that order.
 * State arrives from HomeShareViewModel LiveData (family switching, unread dots, app updates,
 * trial-service dialogs, geofences) and from EventBus events posted by fragments and socket
 * handlers. onCreate registers the event bus and network monitor and binds WsService, onDestroy
 * releases them, and each onResume re-checks privacy consent, app updates, the device info upload
 * and the push token.
 */
package com.briririo.smarthome.comphome.home

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.drawable.Drawable
import android.media.MediaCodecList
import android.media.MediaFormat
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.api.lab.storage.MKSettingUtil
import com.briririo.business.aegis.autounlock.geofencing.GoogleGeofenceManager
import com.briririo.logsystem.helper.LogNetWorkHelper
import com.briririo.logsystem.worker.UploadLogWorker
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.base.KeepStateNavigator
import com.briririo.smarthome.base.WsService
import com.briririo.smarthome.base.WsService.Companion.WsConnectBinder
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.base.listener.OnDialogPrivacyListener
import com.briririo.smarthome.base.wiget.cookiebar2.CookieBar
import com.briririo.smarthome.base.wiget.networkmonitor.NetworkMonitorManager
import com.briririo.smarthome.base.wiget.networkmonitor.enums.NetworkState
import com.briririo.smarthome.base.wiget.networkmonitor.interfaces.NetworkMonitor
import com.briririo.smarthome.base.wiget.slidemenu.SlideMenu
import com.briririo.smarthome.base.wiget.tablayout.CommonTabLayout
import com.briririo.smarthome.base.wiget.tablayout.listener.CustomTabEntity
import com.briririo.smarthome.base.wiget.tablayout.listener.OnTabSelectListener
import com.briririo.smarthome.common.ARouterPath
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.common.IntentKey.EXTRA_GATEWAY_PRODUCT_MODEL
import com.briririo.smarthome.common.IntentKey.EXTRA_GATEWAY_SN
import com.briririo.smarthome.common.IntentKey.EXTRA_IS_USER_CENTER
import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.comphome.adapter.HomeDownAdapter
import com.briririo.smarthome.comphome.adapter.HomeMenuAdapter
import com.briririo.smarthome.comphome.listener.OnItemClickListener
import com.briririo.smarthome.comphome.model.MenuItem
import com.briririo.smarthome.comphome.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.PushParameterBean
import com.briririo.smarthome.data.family.HomeFamilyInfo
import com.briririo.smarthome.eventbus.EvEventEditorStatus
import com.briririo.smarthome.eventbus.EvEventMenuClose
import com.briririo.smarthome.eventbus.EvEventQuitEditorStatus
import com.briririo.smarthome.eventbus.EvFamilyChange
import com.briririo.smarthome.eventbus.EvFamilyList
import com.briririo.smarthome.eventbus.EvHomeEventEditor
import com.briririo.smarthome.eventbus.EvHomeEventEditorVisibility
import com.briririo.smarthome.eventbus.EvHomeEventFilterDate
import com.briririo.smarthome.eventbus.EvNetWorkState
import com.briririo.smarthome.eventbus.EvUpdateFamilyInvite
import com.briririo.smarthome.eventbus.EvUserName
import com.briririo.smarthome.eventbus.EvWsDeviceBatteryStatus
import com.briririo.smarthome.eventbus.EvWsDeviceStatus
import com.briririo.smarthome.notificationpush.PushViewModel
import com.briririo.smarthome.utils.DateUtil
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.api.lab.storage.gson.GsonUtil
import com.briririo.smarthome.utils.LoginUtils
import com.briririo.smarthome.utils.MyUtils
import com.briririo.smarthome.worker.AutoUnlockWorkUtils
import com.briririo.utils.CpNetEnum
import com.briririo.utils.CpNetUtil
import com.briririo.utils.ViewUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.vlog.ViseLog
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Serves as the OnItemClickListener of both the side menu adapter and the family popup adapter, so
 * onItemClick tells the two apart by the clicked view's id.
 */
class HomeActivity : BaseActivity(), OnItemClickListener {

    /**
     * Assigned in initData, while onCreate works with a local controller; as a lateinit, any read
     * before initData runs throws UninitializedPropertyAccessException.
     */
    private lateinit var mNavController: NavController
    /**
     * Built in initPopDownItem; shows the family list under the toolbar and is dismissed after a
     * family switch or by a click on the current family.
     */
    private lateinit var mPopWindow: PopupWindow
    /**
     * Starts with an empty list and is refilled from Session.getFamilyList() each time
     * updateCurrentSelectFamilyMD fires.
     */
    private lateinit var mHomeDownAdapter: HomeDownAdapter
    private lateinit var mHomeMenuAdapter: HomeMenuAdapter
    /**
     * Menu rows from HomeDataUtil; each item's menu field is the page number handed to
     * slideToMenuItem and updateTitle. onItemClick reads this array by adapter position, which
     * stays aligned only because the menu adapter is built from this same array. The unread
     * observers change showHotPoint on entries in place and then redraw.
     */
    private lateinit var mMenuItems: Array<MenuItem>
    /**
     * Records which trial-service button was pressed before the submit request, so the
     * submitTrailServiceMD observer shows result dialogs only for TYPE_AGREE.
     */
    internal var mTrailServiceType = 0

    /**
     * Current page number. 0 to 3 match the tab positions, 13 is the user center, and the
     * remaining values come from menu items; updateTitle, the back handlers and several observers
     * switch on it. Starts at 0, matching the updateTitle(0) call in initTitle.
     */
    private var mCurrentFragmentIndex = 0

    /**检查版本更新*/
    private val mAppUpdateViewModel: AppUpdateViewModel by lazy {
        // NewInstanceFactory builds the model through its no-argument constructor; the instance is
        // scoped to this activity and created on first use.
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(AppUpdateViewModel::class.java)
    }
    /**
     * Activity-scoped model built through the factory from InjectorUtil; internal, so code in this
     * module can reach it through the activity instance.
     */
    internal val mShareViewModel: HomeShareViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorUtil.getHomeShareModelFactory()
        ).get(HomeShareViewModel::class.java)
    }

    /**
     * Used only to upload the push token on each resume.
     */
    private val mPushViewModel: PushViewModel by lazy {
        ViewModelProvider(
            this
            , ViewModelProvider.NewInstanceFactory()
        ).get(PushViewModel::class.java)
    }

    /**
     * Last editor state from the event screen; onItemClick checks it before leaving for menu 0
     * while editing.
     */
    private var enableEditor: EvHomeEventEditor? = null
    /**
     * Kept so updateTitle(1) can restore the edit icon after other pages have hidden it.
     */
    private var editorVisibility: EvHomeEventEditorVisibility? = null
    /**
     * Kept so updateTitle(1) can put the last filter date back into the title.
     */
    private var eventFilterDate: EvHomeEventFilterDate? = null
    private var isFirstLaunch = false
    /**
     * Together with hasUnReadAdNumber, decides whether the navigation icon shows the dotted menu
     * drawable.
     */
    private var hasUnReadMessages = false
    private var hasUnReadAdNumber = false

    /**
     * Null until the service connects, so the safe call in onDestroy skips activeDisconnect when
     * the connection never came up.
     */
    private var wsConnectBinder: WsConnectBinder? = null
    /**
     * Created in onCreate just before bindService, and the same object is passed to unbindService
     * in onDestroy.
     */
    private lateinit var serviceConnection: ServiceConnection
    /**
     * Collects JSON entries describing HEVC decoders; rebuilt by every loadMediaCodecInfo call.
     */
    private var mMediaCodec: StringBuilder? = null
    /**
     * Time of the previous back press that reached the double-press exit check in
     * handleBackPressed.
     */
    private var mLastPressBackTime: Long = 0

    //谷歌地理围栏
    private var googleGeofenceManager: GoogleGeofenceManager? = null

    override fun initDataBeforeView() {

    }

    /**
     * Registration with the network monitor and EventBus comes first so events after creation
     * reach this activity; push data is handled after setContentView because it may open a dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NetworkMonitorManager.getInstance().register(this)
        EventBus.getDefault().register(this)
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_home)
        checkPushNotificationData()
        //google  导航栏
        val navController = findNavController(R.id.navHostHomeContainer)
        // Returns null when the container has no fragment, and then only the default navigators
        // serve the graph.
        supportFragmentManager.findFragmentById(R.id.navHostHomeContainer)?.let {
            val navigator = KeepStateNavigator(
                this,
                it.childFragmentManager,
                R.id.navHostHomeContainer
            )
            // The custom navigator must be added before setGraph, because the graph's destinations
            // are matched to navigators that are registered when the graph is set.
            navController.navigatorProvider.addNavigator(navigator)
        }
        navController.setGraph(R.navigation.nav_graph_home)
        // Stored in a field because onDestroy must pass the same connection object to
        // unbindService.
        serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(c: ComponentName?, iBinder: IBinder?) {
                // The cast throws ClassCastException if the service hands back any other binder
                // type; activeConnect is invoked every time the connection is established.
                wsConnectBinder = iBinder as WsConnectBinder
                wsConnectBinder?.activeConnect()
            }

            override fun onServiceDisconnected(c: ComponentName?) {}
        }
        val intent = Intent(this, WsService::class.java)
        // BIND_AUTO_CREATE starts the service if it is not running; the binding is held until
        // onDestroy.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        // Sets the loading flag before the first data refresh; postValue delivers it on the main
        // thread later.
        mShareViewModel.isFragmentShowLoadingMD.postValue(true)
        mShareViewModel.refreshData()
        isFirstLaunch = true
        // The answer arrives through queryTrailServiceMD, whose observer may open the
        // trial-service dialog.
        mShareViewModel.queryTrailService()

        googleGeofenceManager = GoogleGeofenceManager().apply {
            initGeofence(this@HomeActivity)
        }
    }

    /**
     * Schedules log uploading every time the activity starts, but only when a user with a uid is
     * logged in.
     */
    override fun onStart() {
        super.onStart()
        Session.getUserInfo()?.let { userInfo ->
            userInfo.uid?.let { userId ->
                /* Create a new work request */
                val inputData = Data.Builder().putString("user_id", userId).build()
                // The worker runs only while a network connection is available.
                val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                // Fifteen minutes is the shortest repeat interval that WorkManager accepts for
                // periodic work.
                val workRequest = PeriodicWorkRequest.Builder(
                    UploadLogWorker::class.java,
                    15,
                    TimeUnit.MINUTES
                ).addTag("upload_log").setInputData(inputData).setConstraints(constraints).build()
                // With KEEP, an already enqueued "upload_log" work is left alone and this request
                // is dropped, so repeated onStart calls neither reset the schedule nor replace the
                // user id stored in the first request's input data.
                WorkManager.getInstance(this)
                    .enqueueUniquePeriodicWork("upload_log", ExistingPeriodicWorkPolicy.KEEP, workRequest)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // mBound is changed only by the callbacks of connection; the check avoids unbindService,
        // which throws IllegalArgumentException for a connection that is not bound.
        if (mBound) {
            unbindService(connection)
            mBound = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops EventBus from delivering to a destroyed activity; without it the bus
        // keeps a reference to this instance.
        EventBus.getDefault().unregister(this)
        // The socket is disconnected through the binder before unbinding, while the binder is
        // still usable.
        wsConnectBinder?.activeDisconnect()
        unbindService(serviceConnection)
        // Failures while unregistering the network monitor are swallowed so the rest of teardown
        // is unaffected.
        try {
            NetworkMonitorManager.getInstance().unregister(this)
        } catch (ignored: Exception) {
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes the new extras visible to checkPushNotificationData and to the
        // invite-flag check in onResume, which both read intent.
        setIntent(intent)
        checkPushNotificationData()
    }

    /**
     * Reads a JSON push payload from the intent extra and parses it into PushParameterBean; an
     * empty extra does nothing, and a parse exception from Gson is not caught here.
     */
    private fun checkPushNotificationData() {
        if (intent.hasExtra("com.briririo.smarthome.common.IntentKey.EXTRA_PUSH_MESSAGE")) {
            val content = intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_PUSH_MESSAGE")
            if (!TextUtils.isEmpty(content)) {
                val pushBean = GsonUtil.gson().fromJson(content, PushParameterBean::class.java)
                // An alarmType of "60" asks first; the right button forwards the unchanged JSON to
                // the push dispatch route and the left button does nothing.
                if (pushBean.alarmType == "60") {
                    DialogUtils.showOkCancelDialog(
                        this,
                        resources.getString(R.string.key_common_doorbell_ring_push_title),
                        resources.getString(R.string.key_common_ignore),
                        resources.getString(R.string.key_common_watch),
                        object : OnDialogOkCancelListener {
                            override fun rightButton() {
                                ARouter.getInstance()
                                    .build("/push_dispense/activity")
                                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_PUSH_MESSAGE", content)
                                    .navigation()
                            }

                            override fun leftButton() {
                            }
                        }
                    )
                    ViseLog.i("show doorbell ring dialog")
                } else if (pushBean.category == "familyMemberInvite" || pushBean.category == "DeviceShare") {
                    DialogUtils.showOkCancelDialog(
                        this, pushBean.body
                            ?: resources.getString(R.string.key_messageCenter_homePage_alert_title),
                        resources.getString(R.string.key_common_ignore),
                        resources.getString(R.string.key_common_watch),
                        object : OnDialogOkCancelListener {
                            override fun rightButton() {
                                ARouter.getInstance()
                                    .build(ARouterPath.ACTIVITY_HOME)
                                    .withBoolean("com.briririo.smarthome.common.IntentKey.EXTRA_HOME_FAMILY_INVITE", true)
                                    .navigation()
                            }

                            override fun leftButton() {
                            }
                        }
                    )
                    ViseLog.i("弹出家庭邀请Dialog")
                } else {
                    // Any other payload is forwarded to the push dispatch route straight away,
                    // with no dialog.
                    ARouter.getInstance()
                        .build("/push_dispense/activity")
                        .withString("com.briririo.smarthome.common.IntentKey.EXTRA_PUSH_MESSAGE", content)
                        .navigation()
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // The consent dialog is shown on every resume until the user accepts.
        if (!MKDataUtil.getPrivacy()) {
            showPrivacyDialog()
        }
        initUserInfo()
        updateMainMenuItemDot()
        // Runs after initUserInfo, so a stored head image URL replaces the avatar URL that
        // initUserInfo built from the server address.
        if (!TextUtils.isEmpty(MKDataUtil.getHeadImgUrl())) {
            findViewById<SimpleDraweeView>(R.id.ivHomeMenuUserPro)?.let { it.setImageURI(MKDataUtil.getHeadImgUrl()) }
        }
        //检查APP更新
        launch {
            checkAppUpdate()
            //先上传手机系统信息，ROM版本、型号、软解硬解信息
            uploadAppInfo()
        }

        //上传推送Token
        initUpdatePushToken()

        // The flag is cleared only after navigating, so a later resume won't jump to the invite
        // page again; if that page is already showing, the flag is left as it is.
        if (intent.getBooleanExtra("com.briririo.smarthome.common.IntentKey.EXTRA_HOME_FAMILY_INVITE", false)) {
            val destination = mNavController.currentDestination
            if (destination == null || destination.id != R.id.homeInviteManageFragment) {
                slideToMenuItem(6)
                updateTitle(6)
                intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_HOME_FAMILY_INVITE", false)
            }
        }
        // Unread counts are fetched again on each resume; the answers come back through
        // unReadAdNumMD and unReadMsgNumMD.
        mShareViewModel.getUserUnReadAdNum()
        checkMessageCenterUnRead()
    }

    private fun checkAppUpdate() {
        // A cached update response marked as forced is checked again on every resume.
        if (mAppUpdateViewModel.isForceUpdate && mAppUpdateViewModel.updateUpdate != null) {
            mAppUpdateViewModel.updateUpdate?.let {
                mAppUpdateViewModel.checkUpdate(it)
            }
        } else if (mAppUpdateViewModel.updateUpdate == null && !DateUtil.IsToday(
                MKDataUtil.getAppUpdateDate()
            )
        ) {
            // With no cached response, the server is asked at most once per day, judged by the
            // stored update date; the reply reaches mAppUpdateViewModel.checkUpdate through the
            // appUpdateRespMd observer. A cached response that is not forced triggers neither
            // branch.
            mShareViewModel.checkAppUpdate()
        }
    }

    override fun initData() {
        // Order matters: initTitle calls updateTitle(0), which uses mHomeMenuAdapter from
        // initMenu, and initObserve comes last because its observers use the popup, its adapter
        // and mMenuItems.
        mNavController = findNavController(R.id.navHostHomeContainer)
        initMenu()//菜单view构建
        initTitle()//标题view构建
        initTabContainer()//中间tab view构建
        initPopDownItem()//标题下弹view构建
        initObserve()
    }

    private fun initUserInfo() {
        // Stores the user info on the shared model so other observers and pages can read the same
        // object.
        mShareViewModel.mUserInfo = HomeDataUtil.getUserInfo()
        findViewById<TextView>(R.id.tvHomeMenuNickLabel).text = mShareViewModel.mUserInfo?.nickName
        findViewById<SimpleDraweeView>(R.id.ivHomeMenuUserPro)?.let {
            // The avatar URL is the session's server address followed by the download path with
            // the stored avatar path as the filePath parameter.
            it.setImageURI("${Session.getUserInfo()?.svr}api/file/download?filePath=${mShareViewModel.mUserInfo?.avatar}")
        }
    }

    private fun initMenu() {
        val manager = LinearLayoutManager(this)
        // requireNoNulls throws IllegalArgumentException if HomeDataUtil returns any null entry.
        mMenuItems = HomeDataUtil.arrayOfMenuItems(this).requireNoNulls()
        mHomeMenuAdapter = HomeMenuAdapter(mMenuItems, this)
        with(findViewById<RecyclerView>(R.id.rvHomeMenuItemRecyclerView)) {
            this.setHasFixedSize(true)
            this.layoutManager = manager
            this.adapter = mHomeMenuAdapter
        }
        //个人中心入口
        findViewById<LinearLayout>(R.id.llUserManager).setSafeOnClickListener {
            // Toggles the menu first; when the user center is not yet showing, updateTitle(13)
            // then closes the menu again.
            if (findViewById<SlideMenu>(R.id.smHomeSideMenu).ismIsOpen()) {
                this.closeMenu()
            } else {
                this.openMenu()
            }
            // Navigates only when the user center is not the current page, so a repeated click
            // does not push the same destination again.
            if (mCurrentFragmentIndex != 13) {
                mCurrentFragmentIndex = 13
                mNavController.navigate(R.id.userCenterMainFragment)
                findViewById<CommonTabLayout>(R.id.ctlHomeTabContainerLayout).visibility = View.GONE
                updateTitle(13)
            }
        }
        //菜单打开状态,Fragment交互
        findViewById<SlideMenu>(R.id.smHomeSideMenu).setOnSlideListener(object : SlideMenu.OnSlideListener {
            override fun onSliding(fraction: Float) {
                // Makes the menu list visible as soon as a slide starts, before onOpen fires.
                if (findViewById<RecyclerView>(R.id.rvHomeMenuItemRecyclerView).visibility == View.GONE) findViewById<RecyclerView>(R.id.rvHomeMenuItemRecyclerView).visibility =
                    View.VISIBLE
            }

            override fun onOpen() {
                //先通过网络检查是否有新消息
                checkMessageCenterUnRead()
                // The overlay view covers the content while the menu is open; initTitle gives it a
                // click listener that closes the menu.
                findViewById<View>(R.id.viewHelpMain).visibility = View.VISIBLE
                // Page 10 is told through mFeedBackOnOpenMD that the menu opened, and onClose
                // sends false.
                if (mCurrentFragmentIndex == 10) {
                    //接收Fragment，是否关闭点击事件
                    mShareViewModel.mFeedBackOnOpenMD.postValue(true)
                }
                if (findViewById<RecyclerView>(R.id.rvHomeMenuItemRecyclerView).visibility == View.GONE) findViewById<RecyclerView>(R.id.rvHomeMenuItemRecyclerView).visibility =
                    View.VISIBLE
                //如果当前是事件tab，开启退出编辑状态
                if (mCurrentFragmentIndex == 1) {
                    EventBus.getDefault().post(EvEventQuitEditorStatus())
                }
            }

            override fun onClose() {
                findViewById<View>(R.id.viewHelpMain).visibility = View.GONE
                if (mCurrentFragmentIndex == 10) {
                    //接收Fragment，是否关闭点击事件
                    mShareViewModel.mFeedBackOnOpenMD.postValue(false)
                }
            }
        })

    }

    private fun initTitle() {
        // Hands the toolbar to initToolBar from BaseActivity before any listeners are set.
        commonToolbar?.let {
            this.initToolBar(it)
        }
        commonToolbar?.setNavigationOnClickListener {
            // The navigation button goes back within multi-level pages and opens the menu
            // elsewhere; the decision rests on the toolbar title text set by updateTitle.
            when (mCurrentFragmentIndex) {
                //应用设置菜单
                15 -> {
                    // On app settings, a title equal to the language label means updateTitle(14)
                    // showed the sub page while the index stayed 15, so the button returns to the
                    // settings root.
                    if (getString(R.string.key_menu_about_item_language) == toolbarTitle?.text) {
                        slideToMenuItem(mCurrentFragmentIndex)
                        updateTitle(mCurrentFragmentIndex)
                    } else {
                        this.openMenu()
                    }
                }
                //关于菜单
                12 -> {
                    // Under About, any title other than the About label means a sub page is
                    // showing, so the button rebuilds the About root.
                    if (getString(R.string.key_home_menu_about_label) != toolbarTitle?.text) {
                        slideToMenuItem(mCurrentFragmentIndex)
                        updateTitle(mCurrentFragmentIndex)
                    } else {
                        this.openMenu()
                    }
                }

                else -> {
                    this.openMenu()
                }
            }
        }
        //初始化首页状态
        updateTitle(0)
        //工具栏关闭菜单
        findViewById<View>(R.id.viewHelpMain).setOnClickListener {
            closeMenu()
        }
        //工具栏标题切换家庭，显示popWindow
        toolbarTitle?.setSafeOnClickListener {
            // The family popup opens only on the home destination.
            if (mNavController.currentDestination?.id != R.id.homeFragment) return@setSafeOnClickListener
            val familyList = Session.getFamilyList()
            if (familyList != null && familyList.isNotEmpty()) {
                if (!mPopWindow.isShowing) {
                    // The measured height is not used here.
                    ViewUtil.getViewHeight(toolbarTitle!!)
                    // Switches to the selected arrow while the popup is open; the popup's dismiss
                    // listener restores the normal arrow.
                    updateDownArrowDrawable(
                        ContextCompat.getDrawable(
                            this@HomeActivity,
                            R.mipmap.ic_home_common_dropmenu_select
                        )
                    )
                    mPopWindow.showAsDropDown(commonToolbar!!)
                }
                return@setSafeOnClickListener
            }
            // With no families the title loses its arrow and nothing opens.
            ViseLog.i("没有家庭")
            updateDownArrowDrawable(null)
        }
    }

    private fun initTabContainer() {
        // The titles and the two icon arrays are read with the same index, so all three must stay
        // the same length and in the same order.
        val titles = arrayOf(
            getString(R.string.key_tabbar_item_home_title),
            getString(R.string.key_tabbar_item_event_title),
            getString(R.string.key_tabbar_item_device_title),
            getString(R.string.key_tabbar_item_scene_title)
        )
        val mTabEntities = ArrayList<CustomTabEntity>()
        val mIconSelectIds = arrayOf(
            R.mipmap.ic_home_tb_home_select,
            R.mipmap.ic_home_tb_history_event_select,
            R.mipmap.ic_home_tb_devices_select,
            R.mipmap.ic_home_tb_model_select
        )
        val mIconUnSelectIds = arrayOf(
            R.mipmap.ic_home_tb_home,
            R.mipmap.ic_home_tb_history_event,
            R.mipmap.ic_home_tb_devices,
            R.mipmap.ic_home_tb_model
        )
        for (i in titles.indices) {
            mTabEntities.add(TabEntity(titles[i], mIconSelectIds[i], mIconUnSelectIds[i]))
        }

        findViewById<CommonTabLayout>(R.id.ctlHomeTabContainerLayout).setTabData(mTabEntities)
        findViewById<CommonTabLayout>(R.id.ctlHomeTabContainerLayout).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Scrolling of the side menu is turned back on for every tab, and only the event
                // tab at position 1 turns it off again.
                findViewById<SlideMenu>(R.id.smHomeSideMenu).setScrollEnable(true)
                // Tab positions are the same numbers as menu pages 0 to 3, so they go straight to
                // slideToMenuItem and updateTitle.
                when (position) {
                    0 -> {
                        slideToMenuItem(position)
                        updateTitle(position)
                    }
                    1 -> {
                        findViewById<SlideMenu>(R.id.smHomeSideMenu).setScrollEnable(false)
                        slideToMenuItem(position)
                        updateTitle(position)
                    }
                    2 -> {
                        slideToMenuItem(position)
                        updateTitle(position)
                    }
                    3 -> {
                        slideToMenuItem(position)
                        updateTitle(position)
                    }
                }
            }

            // Reselecting a tab does nothing.
            override fun onTabReselect(position: Int) {

            }
        })
    }

    /**
     * 根据fragment加载title
     */
    fun updateTitle(menu: Int) {
        // Every call hides the edit icon first; only page 1 may show it again, depending on the
        // last visibility event.
        toolbarRightSubIcon?.visibility = View.GONE
        // Page numbers without a branch, such as 5, 10 and 11, change nothing beyond hiding the
        // edit icon. Every onClick set in a branch replaces the listener left by an earlier call.
        when (menu) {
            // The home page is the only page whose title is clickable, because the title opens the
            // family popup.
            0 -> {
                toolbarTitle?.isClickable = true
                findViewById<CommonTabLayout>(R.id.ctlHomeTabContainerLayout).visibility = View.VISIBLE
                updateMainMenuItemDot()
                toolbarRightIcon?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_home_common_add
                    )
                )
                toolbarRightIcon?.visibility = View.VISIBLE
                // With no current family or in personal mode the shared model builds the personal
                // title; otherwise the family title.
                if (Session.getCurrentFamily() == null || Session.isPersonalMode()) {
                    mShareViewModel.updateToPersonalModeTitle()
                } else {
                    mShareViewModel.updateToFamilyModeTitle(Session.getCurrentFamily())
                }
                updateDownArrowDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_home_common_dropmenu
                    )
                )
                // The add button opens device search with the current family's gateway id and
                // product model, which are null when no family is selected.
                toolbarRightIcon?.onClick {
                    val family = Session.getCurrentFamily()
                    ARouter.getInstance().build(ARouterPath.ACTIVITY_DEVICE_FIND_DEVICES)
                        .withString(EXTRA_GATEWAY_SN, family?.gatewayId)
                        .withString(EXTRA_GATEWAY_PRODUCT_MODEL, family?.productModel)
                        .navigation()
                }
                // updateBackground receives the same page number to highlight the matching menu
                // row.
                mHomeMenuAdapter.updateBackground(0)
            }
            1 -> {
                toolbarTitle?.isClickable = false
                findViewById<CommonTabLayout>(R.id.ctlHomeTabContainerLayout).visibility = View.VISIBLE
                updateMainMenuItemDot()
                toolbarRightIcon?.visibility = View.VISIBLE
                commonToolbar?.title = ""
                // The title shows the last filter date received, or is left unchanged if none has
                // arrived.
                eventFilterDate?.let {
                    toolbarTitle?.text = it.queryDate
                }
                editorVisibility?.let {
                    if (it.enableVisible) {
                        toolbarRightSubIcon?.visibility = View.VISIBLE
                    }
                }
                toolbarRightSubIcon?.setImageResource(R.mipmap.library_edit)
                // The edit icon and the right text both post EvEventEditorStatus to the event
                // screen; updateEventEditorUi swaps which of them is visible.
                toolbarRightSubIcon?.onClick {
                    EventBus.getDefault().post(EvEventEditorStatus())
                }
                toolbarRightTitle?.onClick {
                    EventBus.getDefault().post(EvEventEditorStatus())
                }
                toolbarRightIcon?.setImageResource(R.mipmap.ic_common_library_search)
                toolbarRightIcon?.onClick { postConditionTranslate(it!!) }
                updateDownArrowDrawable(null)
                closeMenu()

                mHomeMenuAdapter.updateBackground(1)
            }
            // This branch leaves the tab bar's visibility as it was.
            2 -> {
                toolbarTitle?.isClickable = false
                updateMainMenuItemDot()
                toolbarRightIcon?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_home_common_add
                    )
                )
                toolbarRightIcon?.visibility = View.VISIBLE
                toolbarTitle?.text = getString(R.string.key_home_menu_devices_label)
                updateDownArrowDrawable(null)
                toolbarRightIcon?.onClick {
                    ARouter.getInstance().build(ARouterPath.ACTIVITY_DEVICE_ALL_DEVICES)
                        .withBoolean(EXTRA_IS_USER_CENTER, false)
                        .navigation()
                }

                mHomeMenuAdapter.updateBackground(2)
            }
            3 -> {
                toolbarTitle?.isClickable = false
                findViewById<CommonTabLayout>(R.id.ctlHomeTabContainerLayout).visibility = View.VISIBLE
                updateMainMenuItemDot()
                toolbarRightIcon?.visibility = View.GONE
                commonToolbar?.title = ""
                toolbarTitle?.text = getString(R.string.key_tabbar_item_scene_title)
                toolbarRightIcon?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_home_common_add
                    )
                )
                // In personal mode scene creation only shows a toast; otherwise the scene creator
                // opens with the current family id.
                toolbarRightIcon?.onClick {
                    if (Session.isPersonalMode()) {
                        showTopToast(getString(R.string.key_home_scene_no_family_tips))
                    } else {
                        ARouter.getInstance()
                            .build("/scene_create/activity")
                            .withString("com.briririo.smarthome.common.IntentKey.extra_data_scene_family_id", Session.getCurrentFamilyId())
                            .navigation()
                    }
                }
                toolbarRightIcon?.visibility = View.VISIBLE
                updateDownArrowDrawable(null)
                closeMenu()
                mHomeMenuAdapter.updateBackground(3)
            }
            4 -> {
                toolbarTitle?.isClickable = false
                findViewById<CommonTabLayout>(R.id.ctlHomeTabContainerLayout).visibility = View.GONE
                updateMainMenuItemDot()
                toolbarRightIcon?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_home_common_add
                    )
                )
                toolbarRightIcon?.visibility = View.VISIBLE
                toolbarTitle?.text = getString(R.string.key_home_menu_family_label)
                updateDownArrowDrawable(null)
                // The add button on the family list opens family creation.
                toolbarRightIcon?.onClick {
                    ARouter.getInstance().build(ARouterPath.ACTIVITY_FAMILY_CREATE).navigation()
                }

                mHomeMenuAdapter.updateBackground(4)
            }
            6 -> {
                toolbarTitle?.isClickable = false
                findViewById<CommonTabLayout>(R.id.ctlHomeTabContainerLayout).visibility = View.GONE
                updateMainMenuItemDot()
                toolbarRightIcon?.visibility = View.GONE
                commonToolbar?.title = ""
                toolbarTitle?.text = getString(R.string.key_home_menu_message_label)
                updateDownArrowDrawable(null)
                mHomeMenuAdapter.updateBackground(6)
            }
            7 -> {
                toolbarTitle?.isClickable = false
                findViewById<CommonTabLayout>(R.id.ctlHomeTabContainerLayout).visibility = View.GONE
                updateMainMenuItemDot()
                toolbarRightIcon?.visibility = View.GONE
                commonToolbar?.title = ""
                toolbarTitle?.text = getString(R.string.key_home_menu_announcement_label)
                updateDownArrowDrawable(null)
                mHomeMenuAdapter.updateBackground(7)
            }
            8 -> {
                toolbarTitle?.isClickable = false
                findViewById<CommonTabLayout>(R.id.ctlHomeTabContainerLayout).visibility = View.GONE
                // Page 8 shows a back arrow and skips updateMainMenuItemDot, which would otherwise
                // replace the arrow with the menu icon.
                commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                toolbarRightIcon?.visibility = View.GONE
                commonToolbar?.title = ""
                toolbarTitle?.text = getString(R.string.key_home_menu_assist_label)
                updateDownArrowDrawable(null)
                mHomeMenuAdapter.updateBackground(8)
            }
            9 -> {
                toolbarTitle?.isClickable = false
                findViewById<CommonTabLayout>(R.id.ctlHomeTabContainerLayout).visibility = View.GONE
                updateMainMenuItemDot()
                toolbarRightIcon?.visibility = View.GONE
                commonToolbar?.title = ""
                toolbarTitle?.text = getString(R.string.key_home_menu_store_label)
                updateDownArrowDrawable(null)
                mHomeMenuAdapter.updateBackground(9)
            }
            12 -> {
                toolbarTitle?.isClickable = false
                findViewById<CommonTabLayout>(R.id.ctlHomeTabContainerLayout).visibility = View.GONE
                updateMainMenuItemDot()
                toolbarRightIcon?.visibility = View.GONE
                commonToolbar?.title = ""
                toolbarTitle?.text = getString(R.string.key_home_menu_about_label)
                updateDownArrowDrawable(null)

                mHomeMenuAdapter.updateBackground(12)
            }
            13 -> {
                toolbarTitle?.isClickable = false
                findViewById<CommonTabLayout>(R.id.ctlHomeTabContainerLayout).visibility = View.GONE
                updateMainMenuItemDot()
                toolbarRightIcon?.visibility = View.GONE
                commonToolbar?.title = ""
                toolbarTitle?.text = getString(R.string.key_userCenter_info_title)
                updateDownArrowDrawable(null)
                closeMenu()
                mHomeMenuAdapter.updateBackground(13)
            }
            // Page 14 is only a toolbar state for the language sub page shown from app settings:
            // the index stays 15, no menu row is highlighted and a back arrow is shown.
            14 -> {
                toolbarTitle?.isClickable = false
                findViewById<CommonTabLayout>(R.id.ctlHomeTabContainerLayout).visibility = View.GONE
                commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                toolbarRightIcon?.visibility = View.GONE
                commonToolbar?.title = ""
                toolbarTitle?.text = getString(R.string.key_menu_about_item_language)
                updateDownArrowDrawable(null)

            }
            15 -> {
                toolbarTitle?.isClickable = false
                findViewById<CommonTabLayout>(R.id.ctlHomeTabContainerLayout).visibility = View.GONE
                updateMainMenuItemDot()
                toolbarRightIcon?.visibility = View.GONE
                commonToolbar?.title = ""
                toolbarTitle?.text = getString(R.string.key_home_menu_appSetting_label)
                updateDownArrowDrawable(null)

                mHomeMenuAdapter.updateBackground(15)
            }
        }
    }

    /**
     * 设置菜单Dot
     */
    private fun updateMainMenuItemDot() {
        // Skipped on page 8, where the navigation icon is a back arrow.
        if (mCurrentFragmentIndex != 8) {
            // or on Booleans evaluates both sides and gives the same result as ||: the dot shows
            // when either unread flag is true.
            if (hasUnReadMessages or hasUnReadAdNumber) {
                commonToolbar?.setNavigationIcon(R.drawable.bg_home_menu_icon_dot)
            } else {
                commonToolbar?.setNavigationIcon(R.mipmap.ic_home_common_menu)
            }
        }
    }

    /**
     * 设置事件编辑状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateEventEditorUi(enableEditor: EvHomeEventEditor) {
        // Stored so onItemClick knows editing is active. While editing, the tab bar and icons are
        // hidden and the right text shows the cancel label; leaving edit mode restores the icons
        // and the tab bar.
        this.enableEditor = enableEditor
        if (enableEditor.enableEditor)  //是否激活编辑
        {
            //开启编辑
            toolbarRightSubIcon?.setImageResource(R.mipmap.ic_common_edit_select)
            findViewById<CommonTabLayout>(R.id.ctlHomeTabContainerLayout).visibility = View.GONE
            toolbarRightSubIcon?.visibility = View.GONE
            toolbarRightIcon?.visibility = View.GONE
            toolbarRightTitle?.visibility = View.VISIBLE
            toolbarRightTitle?.text = getString(R.string.key_common_cancel)
        } else {
            //关闭编辑
            toolbarRightSubIcon?.setImageResource(R.mipmap.ic_common_edit)
            findViewById<CommonTabLayout>(R.id.ctlHomeTabContainerLayout).visibility = View.VISIBLE
            toolbarRightIcon?.visibility = View.VISIBLE
            toolbarRightSubIcon?.visibility = View.VISIBLE
            toolbarRightTitle?.visibility = View.GONE
        }
    }

    /**
     * 设置事件编辑按钮出现
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateEventEditorVisibility(visibility: EvHomeEventEditorVisibility) {
        // Applied at once only on the event tab; on other pages it is stored and applied when
        // updateTitle(1) runs.
        this.editorVisibility = visibility
        if (mCurrentFragmentIndex == 1) {
            if (visibility.enableVisible) {
                toolbarRightSubIcon?.visibility = View.VISIBLE
            } else {
                toolbarRightSubIcon?.visibility = View.GONE
            }
        }
    }

    /**
     * 更新事件过滤日期
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateEventFilterDate(filterDate: EvHomeEventFilterDate) {
        // Applied to the title right away whatever the current page, and stored so updateTitle(1)
        // can put it back later.
        this.eventFilterDate = filterDate
        toolbarTitle?.text = filterDate.queryDate
    }

    /**
     * 更新用户名
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUserName(evenName: EvUserName) {
        // Reloads the name label and avatar from HomeDataUtil.
        initUserInfo()
    }

    /**
     * 更新家庭信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateFamilyInfo(updaFamilyList: EvFamilyList) {
        ViseLog.i("updateFamilyInfo Event post")
        // Family data is refreshed on every list event; EvFamilyChange is posted only for changes
        // that are not local info edits and only in personal mode.
        mShareViewModel.refreshData()
        //先判断为本地修改信息，不做处理
        if (!updaFamilyList.isFamilyInfoUpdate) {
            //处于个人模式，需要刷新 设备列表
            if (Session.isPersonalMode()) EventBus.getDefault().post(EvFamilyChange())
        }
    }

    /**
     * 接收设备电池状态
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun receiveDeviceBatteryStatus(evWsDeviceStatus: EvWsDeviceBatteryStatus) {
        // EventBus calls this off the main thread; the work moves into a coroutine.
        launch {
            ViseLog.i("receiveDeviceBatteryStatus $evWsDeviceStatus")
            // The package-qualified name is needed: an unqualified call with one argument would
            // resolve to this member itself, since members win over top-level functions, and
            // recurse.
            com.briririo.smarthome.comphome.home.receiveDeviceBatteryStatus(evWsDeviceStatus)
        }
    }

    /**
     * RecyclerView
     */
    override fun onItemClick(view: View, position: Int) {
        when (view.id) {
            // A click on a family row decides between closing, switching to personal mode and
            // switching families.
            R.id.tvFamilyName -> {
                //点击了家庭列表，先判断是不是当前家庭
                if (!Session.isPersonalMode() && mShareViewModel.getFamilyByPosition(
                        position
                    )?.family?.familyId
                    == Session.getCurrentFamilyId()
                ) {
                    ViseLog.i("已经是当前家庭，无需切换");
                    mPopWindow.dismiss();
                } else {
                    //position为0相当于，假设mShareViewModel.getFamilyByPosition(0)为空
                    if (TextUtils.isEmpty(mShareViewModel.getFamilyByPosition(position)?.family?.familyId)) {
                        mPopWindow.dismiss();
                        //清空默认家庭，切换为个人模式
                        mShareViewModel.requestCancelDefaultFamily(Session.getCurrentUserToken())
                    } else {
                        ViseLog.i("请求切换当前家庭")
                        // The popup is closed later, when updateCurrentSelectFamilyMD reports the
                        // finished switch.
                        mShareViewModel.run { this.setDefaultFamily(mShareViewModel.getFamilyByPosition(position)!!) }
                    }
                }
            }
            R.id.tvMenuName -> {//模拟点击切换Fragment
                // While the event screen is in edit mode, moving to menu 0 first posts
                // EvEventEditorStatus before navigating.
                if (enableEditor != null && enableEditor!!.enableEditor == true) {
                    if (mMenuItems[position].menu == 0) {
                        EventBus.getDefault().post(EvEventEditorStatus())
                    }
                }
                slideToMenuItem(mMenuItems[position].menu)
                updateTitle(mMenuItems[position].menu)
            }
            R.id.cvHomeDeviceList -> {
                // Rows tagged cvHomeDeviceList take their page number from mMenuItems at the
                // clicked position as well.
                slideToMenuItem(mMenuItems[position].menu)
                updateTitle(mMenuItems[position].menu)
            }
            else -> {
            }
        }
    }

    fun slideToMenuItem(menu: Int) {
        // Pages inside the nav graph record the index and navigate; 5 records the index and opens
        // another activity; 10 and 11 open external screens without changing the index; any other
        // number only closes the menu.
        when (menu) {
            0 -> {
                mCurrentFragmentIndex = menu
                mNavController.navigate(R.id.homeFragment)
                // Going home also moves the tab bar to its first tab.
                findViewById<CommonTabLayout>(R.id.ctlHomeTabContainerLayout).setCurrentTab(0)
            }
            1 -> {
                mCurrentFragmentIndex = menu
                mNavController.navigate(R.id.eventFragment)
            }
            2 -> {
                mCurrentFragmentIndex = menu
                mNavController.navigate(R.id.deviceListFragment)
            }
            3 -> {
                mCurrentFragmentIndex = menu
                mNavController.navigate(R.id.sceneFragment)
            }
            4 -> {
                mCurrentFragmentIndex = menu
                mNavController.navigate(R.id.familyListFragment)
            }
            5 -> {
                mCurrentFragmentIndex = menu
                ARouter.getInstance()
                    .build("/gallery/home_activity")
                    .navigation()
            }
            6 -> {
                mCurrentFragmentIndex = menu
                mNavController.navigate(R.id.homeInviteManageFragment)
            }
            7 -> {
                mCurrentFragmentIndex = menu
                mNavController.navigate(R.id.promoteJsBridgeFragment)
            }
            9 -> {
                mCurrentFragmentIndex = menu
                mNavController.navigate(R.id.briririoStoreBridgeFragment)
            }
            10 -> {
                ARouter.getInstance().build("/feedback/home_activity").navigation()

            }
            11 -> {
                // Opens the FAQ address from MKDataUtil in any app that handles ACTION_VIEW for
                // that URI.
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                val uri = Uri.parse(MKDataUtil.getFAQUrl())
                intent.data = uri
                // resolveActivity returns null when no app can handle the intent, and then
                // startActivity, which would throw ActivityNotFoundException, is skipped.
                if (intent.resolveActivity(packageManager!!) != null) {
                    startActivity(intent)
                }
                this.openMenu()
            }
            12 -> {
                mCurrentFragmentIndex = menu
                mNavController.navigate(R.id.homeAboutFragment)
            }

            15 -> {
                mCurrentFragmentIndex = menu
                mNavController.navigate(R.id.appSettingFragment)
            }
            else -> {
            }
        }
        // Runs after every branch, including the ones that open other activities.
        closeMenu()
    }

    private fun initPopDownItem() {

        val inflater = LayoutInflater.from(this@HomeActivity)
        // Inflated with a null parent, so the popup's own width and height below decide its size.
        val view = inflater.inflate(R.layout.layout_pop_family_item, null)
        // The final true makes the popup focusable, so it takes input focus and the back key
        // dismisses it.
        mPopWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        with(view.findViewById<RecyclerView>(R.id.rvHomePupFamilyItems)) {
            // Clicks on rows come back to onItemClick through this activity as listener.
            mHomeDownAdapter = HomeDownAdapter(ArrayList(), this@HomeActivity)
            val manager = LinearLayoutManager(this@HomeActivity)
            manager.orientation = LinearLayoutManager.VERTICAL
            this.setHasFixedSize(true)
            this.layoutManager = manager

            this.adapter = mHomeDownAdapter
        }
        // Any dismissal, including a back press, restores the normal arrow.
        mPopWindow.setOnDismissListener {
            updateDownArrowDrawable(
                ContextCompat.getDrawable(
                    this@HomeActivity,
                    R.mipmap.ic_home_common_dropmenu
                )
            )
        }
    }

    /**
     * Public shortcut to the family list page (4) for code that holds this activity.
     */
    fun slidToFamilyList() {
        slideToMenuItem(4)
        updateTitle(4)
    }

    private fun initObserve() {
        // Fires after a family switch: loading stops, the popup closes and its list is refilled
        // from the session, and the title is rebuilt only on the home page.
        mShareViewModel.updateCurrentSelectFamilyMD.observe(this, Observer {
            closeProgressLoading()
            mPopWindow.dismiss()
            mHomeDownAdapter.setList(Session.getFamilyList())
            ViseLog.i("HomeFragment 通知 HomeActivity切换家庭")
            if (mCurrentFragmentIndex != 0) {
                ViseLog.i("当前不是主业，不刷新Title")
                return@Observer
            }
            if (Session.getCurrentFamily() == null || Session.isPersonalMode()) {
                mShareViewModel.updateToPersonalModeTitle()
            } else {
                mShareViewModel.updateToFamilyModeTitle(Session.getCurrentFamily())
            }
        })
        /**
         * 设置默认家庭时，Title初始化一致性
         */
        mShareViewModel.isUpdateDropDownArrowMD.observe(this, Observer {
            // Arrow and title are touched only on the home page; the arrow shows only when the
            // session has at least one family.
            if (mCurrentFragmentIndex == 0) {
                if (Session.getFamilyList()?.isNotEmpty() == true) {
                    updateDownArrowDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.mipmap.ic_home_common_dropmenu
                        )
                    )
                } else {
                    updateDownArrowDrawable(null)
                }
                if (Session.isPersonalMode()) {
                    // In personal mode the title is the user's nickname, or the home label when
                    // there is no user info or nickname.
                    val info = Session.getUserInfo()
                    toolbarTitle?.text = info?.nickName
                        ?: getString(R.string.key_home_menu_home_label)
                } else {
                    toolbarTitle?.text = Session.getCurrentFamily()?.family?.familyName
                }
            }
        })
        /**
         * Home Share ViewModel，监听云服务页面的Toolbar
         */
        mShareViewModel.mCloudServiceToolbarChangeMD.observe(this, Observer {
            // An empty title is ignored, and a non-empty one is applied only on page 8, together
            // with the back arrow.
            ViseLog.i("title  = $it")
            if (TextUtils.isEmpty(it)) {
                return@Observer
            }
            if (mCurrentFragmentIndex == 8) {
                commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                toolbarTitle?.text = it
            }
        })
        mShareViewModel.appUpdateRespMd.observe(this, Observer {
            // A null response is ignored; anything else goes to the update model's check.
            it?.let { mAppUpdateViewModel.checkUpdate(it) }
        })
        //监听用户未读广告消息
        mShareViewModel.unReadAdNumMD.observe(this, Observer {
            // The flag is reset first, then set from the count: for menu item 7, a count of 3
            // gives showHotPoint true and a dotted menu icon, while 0 clears both.
            hasUnReadAdNumber = false
            mMenuItems.forEach { menu ->
                if (menu.menu == 7) {
                    if (it > 0) hasUnReadAdNumber = true
                    menu.showHotPoint = it > 0
                }
            }
            // The whole list is redrawn so row dots match, then the toolbar icon is worked out
            // again from both flags.
            mHomeMenuAdapter.notifyDataSetChanged()
            updateMainMenuItemDot()
        })
        //监听用户未读消息
        mShareViewModel.unReadMsgNumMD.observe(this, Observer {
            // Same pattern as the ad count, for menu item 6 and a Boolean unread flag.
            hasUnReadMessages = false
            mMenuItems.forEach { menu ->
                if (menu.menu == 6) {
                    if (it == true) hasUnReadMessages = it
                    menu.showHotPoint = it
                }
            }
            mHomeMenuAdapter.notifyDataSetChanged()
            updateMainMenuItemDot()
        })
        mShareViewModel.updateNickNameMD.observe(this, Observer { initUserInfo() })
        mShareViewModel.reAddGeofenceLocationMd.observe(this, Observer {
            // Requires a non-empty pid, which also makes the pid!! below non-null.
            if (!TextUtils.isEmpty(it.pid)) {
                // A radius that is null or not a number is passed on as null.
                googleGeofenceManager?.addGeofences(
                    it.pid,
                    it.radius?.toFloatOrNull(),
                    null,
                    null
                )

                // The worker result is only logged.
                AutoUnlockWorkUtils.startAutoWorker(it.pid!!) { result ->
                    ViseLog.i("startAutoWorker result = $result")
                }
            }
        })
        mShareViewModel.removeGeofenceLocationMd.observe(this, Observer {
            // Geofences for the given pid are removed; the two null arguments are passed on
            // unchanged.
            googleGeofenceManager?.removeGeofencesByPid(it, null, null)
        })
        //APP更新状态
        mAppUpdateViewModel.updateAppOTAStatusMD.observe(this, Observer {
            // Status 1 and 2 show a three-second top toast each; 3 shows an OK dialog whose button
            // finishes this activity; any other value does nothing.
            if (it == 1) {
                showTopToast(
                    getString(R.string.key_app_update_has_been_cancel),
                    3000L
                )
            } else if (it == 2) {
                showTopToast(
                    getString(R.string.key_app_update_failed),
                    3000L
                )
            } else if (it == 3) {
                DialogUtils.showOkDialog(
                    this@HomeActivity,
                    getString(R.string.key_app_update_failed_force),
                    getString(R.string.key_common_ok),
                    object : OnDialogOkListener {
                        override fun rightButton() {
                            finish()
                        }
                    },
                    false
                )
            }
        })
        /**
         * Home Share ViewModel，监听关于我们的Toolbar
         */
        mShareViewModel.mAboutUsToolbarChangeMD.observe(this, Observer {
            // On app settings (15) this switches the toolbar to the language sub page layout (14)
            // while the index stays 15, which the navigation button in initTitle relies on.
            if (mCurrentFragmentIndex == 15) {
                updateTitle(14)
            }
        })
        mShareViewModel.updateNetWorkError.observe(this, Observer {
            // The flag is reset before the dialog, so a later delivery of the stored value does
            // not show the dialog again; postValue applies the reset asynchronously.
            if (it) {
                mShareViewModel.updateNetWorkError.postValue(false)
                DialogUtils.showOkDialog(
                    this,
                    getString(R.string.key_common_error_network),
                    getString(R.string.key_common_ok)
                )
            }
        })
        /**查询福利服务*/
        mShareViewModel.queryTrailServiceMD.observe(this, Observer { model ->
            closeProgressLoading()
            // Only targetFlag 1 opens the dialog; a null flag or any other value does nothing
            // beyond hiding the loading indicator.
            model.targetFlag?.let {
                if (it == 1) {
                    var trailDesc = getString(R.string.key_value_services_desc2)
                    var trailTitle = getString(R.string.key_value_services_title2)
                    // A null refuseTimes counts as 0; any value above 0 swaps both texts to the
                    // first pair, so 0 keeps desc2 and title2.
                    val refuseTimes = model.refuseTimes ?: 0
                    if (refuseTimes > 0) {
                        trailDesc = getString(R.string.key_value_services_desc1)
                        trailTitle = getString(R.string.key_value_services_title1)
                    }
                    DialogUtils.showTrailServiceDialog(
                        this,
                        trailTitle,
                        trailDesc,
                        object : OnDialogOkCancelListener {
                            override fun rightButton() {
                                // The choice is stored before submitting because the result
                                // observer reads it to decide whether to show anything.
                                mTrailServiceType = TYPE_AGREE
                                mShareViewModel.submitTrailService(TYPE_AGREE)
                            }

                            override fun leftButton() {
                                mTrailServiceType = TYPE_REFUSE
                                mShareViewModel.submitTrailService(TYPE_REFUSE)
                            }
                        }
                    )
                }
            }
        })
        /**提交福利服务*/
        mShareViewModel.submitTrailServiceMD.observe(this, Observer {
            closeProgressLoading()
            // Results are shown only after an agree choice; a refusal or an unlisted result code
            // shows nothing beyond hiding the loading indicator.
            if (mTrailServiceType == TYPE_AGREE) {
                when {
                    // Result 2 uses the success strings, with true passed as the last argument.
                    it.result == 2 -> {
                        DialogUtils.showTrailServiceDialogResult(
                            this,
                            getString(R.string.key_value_services_result_success_title),
                            getString(R.string.key_value_services_result_success_desc),
                            resources.getDrawable(R.mipmap.ic_pop_welfare_success),
                            true
                        )
                    }
                    // Result codes 3, 4, -1 and -2 all share the failure dialog.
                    it.result == 3 || it.result == 4 || it.result == -1 || it.result == -2 -> {
                        DialogUtils.showTrailServiceDialogResult(
                            this,
                            getString(R.string.key_value_services_result_fail_title),
                            getString(R.string.key_value_services_result_fail_desc),
                            resources.getDrawable(R.mipmap.ic_pop_welfare_fail)
                        )
                    }
                    // Result -999 uses the timeout strings, and its OK button queries the trial
                    // service again, which can start the whole dialog flow over.
                    it.result == -999 -> {
                        DialogUtils.showTrailServiceDialogResult(
                            this,
                            getString(R.string.key_value_services_result_timeout_title),
                            getString(R.string.key_value_services_result_timeout_desc),
                            resources.getDrawable(R.mipmap.ic_pop_welfare_abnormal),
                            false,
                            object : OnDialogOkListener {
                                override fun rightButton() {
                                    mShareViewModel.queryTrailService()
                                }
                            }
                        )
                    }
                }
            }
        })
    }

    /**
     * 设置标题下拉Icon样式
     */
    private fun updateDownArrowDrawable(drawable: Drawable?) {
        if (drawable != null) {
            // setCompoundDrawables uses the drawable's existing bounds, so they are set from the
            // minimum size first; without bounds the arrow would be drawn with no size.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            toolbarTitle?.let {
                // The padding from dp_10 separates the title text from the arrow drawn at its end.
                it.compoundDrawablePadding =
                    resources.getDimension(R.dimen.dp_10).toInt()
            }
            toolbarTitle?.let {
                it.setCompoundDrawables(null, null, drawable, null)
            }
        } else {
            // A null drawable clears all four compound drawables of the title.
            toolbarTitle?.setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * 检查智联设备，是否包含未读消息提示
     */
    private fun checkMessageCenterUnRead() {
        //判定SDK设备是否存在分享通知
        mShareViewModel.getFamilyList()
        // Posts true once for each gateway whose guestFlag is 2; return@forEach only ends that
        // element's lambda, so later gateways are still checked. This method never posts false.
        Session.getGatewayDeviceList().forEach {
            it.guestFlag?.let {
                if (2 == it) {
                    //存在待加入分享设备
                    mShareViewModel.unReadMsgNumMD.postValue(true)
                    return@forEach
                }
            }
        }
    }

    override fun onBackPressed() {
        // An open menu takes the first back press and only closes.
        if (findViewById<SlideMenu>(R.id.smHomeSideMenu).ismIsOpen()) {
            closeMenu()
            return
        }
        //关于中，点击Back，
        if (mCurrentFragmentIndex == 12) {
            // Inside an About sub page the back key rebuilds the About root instead of leaving it.
            if (getString(R.string.key_home_menu_about_label) != toolbarTitle?.text) {
                slideToMenuItem(mCurrentFragmentIndex)
                updateTitle(mCurrentFragmentIndex)
                return
            }
        }
        when (mCurrentFragmentIndex) {
            0,
            1,
            2,
            3 -> {
                // On the four tab pages the press goes to the base activity.
                super.onBackPressed()
            }
            else -> {
                // Every other page returns to home and selects the first tab.
                slideToMenuItem(0)
                updateTitle(0)
                findViewById<CommonTabLayout>(R.id.ctlHomeTabContainerLayout).setCurrentTab(0)
            }
        }
    }

    override fun handleBackPressed(): Boolean {
        //先判定当前是否存在Fragment，不存在，再执行双击退出程序逻辑
        val finish = if (supportFragmentManager.backStackEntryCount > 1) {//当前存在嵌套Fragment
            false
        } else {
            val now = System.currentTimeMillis()
            // Two presses less than 2000 ms apart finish the activity: a press at 10000 shows the
            // hint, one at 11500 (1500 later) finishes, but one at 12500 (2500 later) shows the
            // hint again.
            if (now - mLastPressBackTime < 2000L) {
                finish()
            } else {
                CookieBar.build(this).setMessage(getString(R.string.key_home_press_back_key_exit))
                    .setDuration(2000)
                    .setBackgroundColor(R.color.app_foreground_color)
                    .show()
            }
            // Updated on every press in this branch, so each hint starts a new two-second window.
            mLastPressBackTime = now
            true
        }
        return finish
    }

    /**
     * 打开侧滑
     */
    fun openMenu() {
        //先通过网络检查是否有新消息
        checkMessageCenterUnRead()
        // Unread messages and ads are fetched before the menu opens so the dots can update while
        // it is visible.
        mShareViewModel.getUserUnReadAdNum()
        findViewById<SlideMenu>(R.id.smHomeSideMenu).openMenu()
        if (!TextUtils.isEmpty(MKDataUtil.getHeadImgUrl())) {
            findViewById<SimpleDraweeView>(R.id.ivHomeMenuUserPro)?.let { it.setImageURI(MKDataUtil.getHeadImgUrl()) }
        }
        // On the event tab, opening the menu also posts EvEventMenuClose.
        if (mCurrentFragmentIndex == 1) {
            EventBus.getDefault().post(EvEventMenuClose())
        }
    }

    /**
     * 关闭菜单栏
     */
    private fun closeMenu() {
        // Only calls closeMenu when the menu reports that it is open.
        if (findViewById<SlideMenu>(R.id.smHomeSideMenu).ismIsOpen()) {
            findViewById<SlideMenu>(R.id.smHomeSideMenu).closeMenu()
        }
    }

    /**
     * 上传推送Token
     */
    private fun initUpdatePushToken() {
        // The value from MyUtils.getMyIMEI is passed as the identifier for the push token upload.
        mPushViewModel.checkUploadPushToken(MyUtils.getMyIMEI(applicationContext))
    }

    /**
     * Changed only by the callbacks of connection and read by onStop.
     */
    private var mBound: Boolean = false

    /**
     * Its callbacks only record whether the binding is active.
     */
    private val connection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            mBound = true
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            mBound = false
        }
    }

    /**
     * 接收设备上、离线状态
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun receiveDeviceStatus(evWsDeviceStatus: EvWsDeviceStatus) {
        // Starts as true, and only an onlineStatus of exactly "OFFLINE" makes it false; "ONLINE",
        // a missing notifyData, a null status or any other text all leave it true.
        var statusIsOnline: Boolean = true
        if (evWsDeviceStatus.notifyStatusResp.notifyData?.onlineStatus == "ONLINE") {
            statusIsOnline = true
        } else if (evWsDeviceStatus.notifyStatusResp.notifyData?.onlineStatus == "OFFLINE") {
            statusIsOnline = false
        }
        launch {
            ViseLog.i("receiveDeviceStatus $evWsDeviceStatus online = $statusIsOnline")
            // The two-argument call cannot resolve to this one-parameter member, so it reaches a
            // different function with the same name.
            receiveDeviceStatus(evWsDeviceStatus, statusIsOnline)
        }
    }

    /**
     * 接收更新家庭邀请数量
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun receiveUpdateFamilyInvite(evWsDeviceStatus: EvUpdateFamilyInvite) {
        // Runs on an EventBus background thread; the unread flag it may set goes through
        // postValue, which passes the value to the main thread.
        checkMessageCenterUnRead()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            6666 -> {
                //重新加载设备列表
                mShareViewModel.refreshData { }
            }
        }
    }

    /**
     * Delivered through NetworkMonitorManager, with which this activity registers in onCreate.
     */
    @NetworkMonitor
    fun onNetWorkStateChange(networkState: NetworkState) {
        ViseLog.i("onNetWorkStateChange  networkState = $networkState")
        val map = LinkedHashMap<String, String>()
        //网络状态变更，更新网络信息
        val evNetWorkState = EvNetWorkState()
        var afterNetChangeInfo = ""
        // Each known state is copied into the EvNetWorkState that is posted below; any other state
        // posts the event without setting its state.
        when (networkState) {
            NetworkState.NONE -> {
                evNetWorkState.state = NetworkState.NONE
                showNetworkDialog();
            }
            NetworkState.WIFI -> {
                evNetWorkState.state = NetworkState.WIFI;
                // On Wi-Fi the log line gains the network name and signal strength, e.g. "(name ,
                // -55)".
                afterNetChangeInfo = "(" + CpNetUtil.getInstance().getCurrentNetworkSSID(this) +
                        " , " + CpNetUtil.getInstance().getCurrentNetworkRssi(this) + ")"
                showNetworkDialog()
            }
            NetworkState.CELLULAR -> {
                evNetWorkState.state = NetworkState.CELLULAR
                showNetworkDialog()
            }
            else -> {
            }
        }
        // The event is posted for every state change, followed by the network info update for the
        // log helper.
        EventBus.getDefault().post(evNetWorkState)
        map["networkState"] = "网络切换为：$networkState，$afterNetChangeInfo"
        LogNetWorkHelper.getInstance().updateNetworkInfo(map)
    }

    /**
     * 每天上传设备信息
     */
    private fun uploadAppInfo() {
        //初始化记录日期
        if ((!TextUtils.isEmpty(MKDataUtil.getTodayDate()) && !DateUtil.IsToday(MKDataUtil.getTodayDate())) or (TextUtils.isEmpty(
                MKDataUtil.getTodayDate()
            ))
        ) {
            //这里重置hardCodecUploaded = false，当前日期相比记录日期时差，超过1天
            val userId = Session.getUserInfo()?.uid ?: ""
            // When the stored date is empty or not today, the per-user uploaded flag is reset, so
            // the device info is sent at most once per day for each user id.
            MKSettingUtil.putHardCodecUploaded(userId, false)
        }
        val userId = Session.getUserInfo()?.uid ?: ""
        //初始化配置存储
        if (MKSettingUtil.getHardCodecUploaded(userId)) {
            ViseLog.i("手机硬解码信息已上传，不再上传")
            return
        }
        // The date is stored before the upload, so it is kept even if a step below throws.
        MKDataUtil.putTodayDate(DateUtil.getYmdhms(System.currentTimeMillis()))
        var networkType: String = ""
        var wifi: String
        try {
            val cpNetEnum = CpNetUtil.getInstance().getNetType(this)
            // netType holds the enum name only on Wi-Fi and stays empty for every other connection
            // type.
            networkType = if (cpNetEnum == CpNetEnum.TYPE_WIFI)
                cpNetEnum.name
            else
                ""
            wifi = CpNetUtil.getInstance().getCurrentNetworkSSID(this) +
                    " , " + CpNetUtil.getInstance().getCurrentNetworkRssi(this)
        } catch (ignored: Exception) {
            // If the network lookup throws, the Wi-Fi field is left empty; netType keeps whatever
            // was assigned before the failure.
            ViseLog.e(ignored.toString())
            wifi = ""
        }
        val params = LinkedHashMap<String, String>()
        params["appInfo"] = AppUtil.getUserAgent(this, packageName)
        params["netType"] = networkType
        params["WiFi"] = wifi
        // Rebuilds mMediaCodec; if no entries are collected the codec field is an empty string.
        loadMediaCodecInfo()
        val codecInfo = mMediaCodec?.toString() ?: ""
        params["codecInfo"] = codecInfo
        // The uploaded flag is set after this call returns; an exception thrown by it leaves the
        // flag unset.
        LogNetWorkHelper.getInstance().updateDecodeInfo(params)
        //上传成功后，关闭模式，下一天才重新加载模式，联网上传信息
        MKSettingUtil.putHardCodecUploaded(Session.getUserInfo()?.uid ?: "", true)
    }

    private fun loadMediaCodecInfo() {
        // Clears the old builder's contents before a new builder replaces it.
        mMediaCodec?.setLength(0)
        mMediaCodec = StringBuilder()
        //系统及机型分类，软解码，硬解码，型号
        ViseLog.i("支持解码个数：" + MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.size)
        // Walks every codec on the device, including ones not meant for regular playback, and
        // keeps only decoders that list the HEVC MIME type.
        for (info in MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos) {
            val mediaName = info.name
            val supportedTypes = info.supportedTypes
            if (!info.isEncoder) {
                for (type in supportedTypes) {
                    if (type == MediaFormat.MIMETYPE_VIDEO_HEVC) {
                        // A decoder without video capabilities for HEVC is skipped with continue.
                        val capabilities =
                            info.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_HEVC)
                                ?.videoCapabilities
                                ?: continue
                        val capabilitiesMap = LinkedHashMap<String, String>()
                        capabilitiesMap["type"] = "h265"
                        capabilitiesMap["name"] = mediaName
                        // Each range is stored in Range.toString form, a bracketed lower and upper
                        // bound.
                        capabilitiesMap["bitrateRange"] = capabilities.bitrateRange.toString()
                        capabilitiesMap["Widths"] = capabilities.supportedWidths.toString()
                        capabilitiesMap["Heights"] = capabilities.supportedHeights.toString()
                        capabilitiesMap["frameRate"] =
                            capabilities.supportedFrameRates.toString()
                        // Each decoder adds one JSON object; the objects are joined with no
                        // separator.
                        mMediaCodec?.append(GsonUtil.gson().toJson(capabilitiesMap)) ?: continue
                    }
                }
            }
        }
    }

    private fun showPrivacyDialog() {
        // Both document addresses use the static resource host, the current app language and the
        // current time.
        val privacyPolicyUrl = "${LoginUtils.getStaticResHost(this)}/app_information/" + "index.html?page=privacy-policy&corp=Briririo&lang=" +
                "${AppUtil.getLang(BaseApplication.mAppContext)}&timestamp=${System.currentTimeMillis()}"
        val termsServiceUrl = "${LoginUtils.getStaticResHost(this)}/app_information/" + "index.html?page=terms-of-service&corp=Briririo&lang=" +
                "${AppUtil.getLang(BaseApplication.mAppContext)}&timestamp=${System.currentTimeMillis()}"
        val termsService = getString(R.string.key_userCenter_signUp_password_tipsTermUse)
        val privacyPolicy = getString(R.string.key_userCenter_signUp_password_tipsPolicy)
        DialogUtils.showPrivacyDialog(this, object : OnDialogPrivacyListener {
            // Declining resets consent, clears stored user data in a coroutine, opens login in a
            // new task that clears the old one, and finishes this activity.
            override fun leftButton() {
                MKDataUtil.setPrivacy(false)
                launch { clearCache() }
                ARouter.getInstance().build("/login/activity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation()
                finish()
            }

            override fun rightButton() {
                // Accepting stores consent, which stops onResume from showing this dialog again.
                MKDataUtil.setPrivacy(true)
            }

            // The two text links open the terms and privacy pages in the web view with their
            // localized titles.
            override fun serverItemClick() {
                ARouter.getInstance()
                    .build("/web_view/activity")
                    .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_URL", termsServiceUrl)
                    .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_TITLE", termsService)
                    .navigation()
            }

            override fun privacyItemClick() {
                ARouter.getInstance()
                    .build("/web_view/activity")
                    .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_URL", privacyPolicyUrl)
                    .withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_TITLE", privacyPolicy)
                    .navigation()
            }
        })
    }

    /**
     * 拒绝隐私政策后，清空相关用户信息和相关数据库信息
     */
    internal fun clearCache() {
        // Clears the token and avatar and stores empty device and family lists, so nothing from
        // the previous user remains in MKDataUtil.
        MKDataUtil.putToken(null)
        MKDataUtil.putHeadImgUrl(null)
        MKDataUtil.putDeviceList(ArrayList<DeviceModel>())
        MKDataUtil.putFamilyList(ArrayList<HomeFamilyInfo>())
    }

    companion object {
        /**
         * Codes passed to submitTrailService and stored in mTrailServiceType.
         */
        private const val TYPE_REFUSE = 0
        private const val TYPE_AGREE = 1
    }

}
