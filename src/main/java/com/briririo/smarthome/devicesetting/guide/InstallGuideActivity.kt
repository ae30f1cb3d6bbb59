/*
 * Runs the device-adding guide flow inside one navigation host. It picks the first screen from the
 * injected process type and the device's model, and sets the shared toolbar title each time the
 * destination changes. onCreate fills the router fields and registers on the EventBus before
 * setting the layout. initData looks up the device by pid, inflates the graph, sets its start
 * destination, and passes processType as the start arguments. initTitle then attaches the title
 * listener. An EvFinishInstallGuideActivity event closes the activity, and onDestroy unregisters
 * it from the bus.
 */
package com.briririo.smarthome.devicesetting.guide

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.common.RouterPath
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.eventbus.EvFinishInstallGuideActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 添加设备时:安装指南,角度调整,充电指南等
 */
@Route(path = RouterPath.DeviceSetting.INSTALL_GUIDE)
class InstallGuideActivity : BaseActivity() {

    /**
     * If this is null or empty, initData returns before any graph is set, so no guide screen or
     * toolbar setup happens.
     */
    @Autowired(name = "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")
    @JvmField var pid: String?= null

    @Autowired(name = "destination")
    @JvmField var destination: Int = 6

    /**
     * Defaults to 2 when the extra is absent. It chooses the start destination, is forwarded to
     * the graph as "processType", and a value of 1 also changes the guide title.
     */
    @Autowired(name = "processType")
    @JvmField var mProcessType: Int = 2

    /**
     * Assigned at the top of initData, before the pid check. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mNavController: NavController

    /**
     * Set only when Session finds a model for pid; otherwise it stays null.
     */
    private var mDeviceModel:DeviceModel? = null

    companion object {
        /**
         * Forward navigation slides in from the right and out to the left; popping plays the
         * mirror pair.
         */
        val NAV_OPTIONS = navOptions {
            anim {
                enter = R.anim.slide_in_right
                exit = R.anim.slide_out_left
                popEnter = R.anim.slide_in_left
                popExit = R.anim.slide_out_right
            }
        }
        /**
         * Work-mode setting keys as compile-time constants; this class defines them but does not
         * read them.
         */
        const val WORK_MODE_CURRENT_WORK_MODE = "currentWorkMode"
        const val WORK_MODE_SPOTLIGHT = "spotlightMode"
        const val WORK_MODE_SPOTLIGHT_BRIGHTNESS = "spotlightBrightness"
        const val WORK_MODE_SPOTLIGHT_ON_LENGTH = "spotlightTime"
        const val WORK_MODE_SIREN_SW = "sirenSW"
        const val WORK_MODE_SIREN_TYPE = "sirenType"
        const val WORK_MODE_SIREN_VOLUME = "sirenVol"
        const val WORK_MODE_SIREN_DURATION = "sirenDuration"
        const val WORK_MODE_HUMAN_FILTER = "humanFilter"
        const val WORK_MODE_EVENT_FILTER = "EventFilter"
        const val WORK_MODE_PIR_INTERVAL = "pirInterval"
        const val WORK_MODE_MOTION_DETECTION_FILTER = "motionFilter"
        const val WORK_MODE_RECORD_TIME = "recordTime"
        const val WORK_MODE_RESOLUTION = "resolution"
    }

    override fun initDataBeforeView() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the launching extras into the @Autowired fields; until this runs they hold their
        // declared defaults.
        ARouter.getInstance().inject(this)
        // Paired with unregister in onDestroy. EventBus requires at least one @Subscribe method on
        // the registered object, which aiTestFinish supplies.
        EventBus.getDefault().register(this)
        setContentView(R.layout.activity_install_guide)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Uses the default posting thread mode, so finish runs on whichever thread posts the event.
     */
    @Subscribe
    fun aiTestFinish(ev: EvFinishInstallGuideActivity) {
        finish()
    }


    override fun initData() {
        mNavController = findNavController(R.id.navHostInstallGuideContainer)
        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(pid)){
            return
        }
        // If Session returns no model for this pid, the graph is never set and initTitle never
        // runs.
        pid?.let { pid->
            Session.getDeviceModelByPID(pid)?.let { deviceModel->
                mDeviceModel = deviceModel
                val graph = mNavController.navInflater.inflate(R.navigation.nav_graph_install_guide)
                // Kept for any process type not matched below, for example 4 or 6.
                var startDestinationResId = R.id.chargeGuideFragment
                // Type 1 or 3 opens the adjust guide and 5 opens the work-mode page. Type 2 opens
                // the work-mode page for a low-power camera and the charge guide otherwise.
                when (mProcessType) {
                    1 -> {//跳角度调整
                        startDestinationResId = R.id.adjustGuideFragment
                    }
                    2 -> {//正常跳充电指南流程
                        if (ModelCodeUtil.Camera.isLowPowerDevice(deviceModel.modelCode)) {//低功耗跳调到工作模式页面
                            startDestinationResId = R.id.deviceWorkModeMainFragment
                        }else{
                            startDestinationResId = R.id.chargeGuideFragment
                        }
                    }
                    5 -> {//正常到工作模式页面
                        startDestinationResId = R.id.deviceWorkModeMainFragment
                    }
                    3 -> {//跳角度调整
                        startDestinationResId = R.id.adjustGuideFragment
                    }
                }
                // Must come before setGraph; changing the start destination afterwards does not
                // move the current screen.
                graph.setStartDestination(startDestinationResId)
                var bundle = Bundle()
                bundle.putInt("processType", mProcessType)
                // The start destination receives the bundle as its arguments, so the first
                // fragment can read processType.
                mNavController.setGraph(graph,bundle)
                // Runs only after setGraph. A destination listener is called at once for the
                // current destination when one exists, so the first screen gets its title right
                // away.
                initTitle()
            }
        }
    }

    private fun initTitle() {
        // The !! throws if the layout supplies no commonToolbar.
        initToolBar(commonToolbar!!)
        commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        // Tapping the back icon goes through the same onBackPressed as the system back key.
        commonToolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
        // For example, opening workModeSirenFragment resets the toolbar and sets the siren title.
        // A destination not listed falls to the empty else branch and keeps the previous title.
        mNavController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.installGuideFragment,//安装指南
                R.id.adjustGuideFragment,//角度微调
                R.id.chargeGuideFragment -> {//充电指南
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    // Only type 1 gets the angle-adjustment title. Type 3 also starts on the
                    // adjust guide but shows the install-guide title.
                    if(mProcessType == 1) {
                        toolbarTitle?.text =  getString(R.string.key_add_device_angle_adjustment_parcel_title)
                    }else{
                        toolbarTitle?.text =  getString(R.string.key_add_device_install_guide_parcel_title)
                    }
                }
                R.id.deviceWorkModeMainFragment -> {//工作模式主页
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text =  getString(R.string.key_ipcSettings_operating_mode_toolbar_title)
                }
                R.id.workModeHumanFilteringFragment -> {//人类观测设置
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text =  getString(R.string.key_ipcSettings_mode_event_filtering_toolbar_title)
                }
                R.id.workModeEventFilterFragment -> {//事件过滤设置
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text =  getString(R.string.key_device_setting_event_filter)
                }
                R.id.workModePirIntervalFragment -> {//PIR间隔设置
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text =  getString(R.string.key_ipcSettings_mode_pir_interval_toolbar_title)
                }
                R.id.workModeResolutionFragment -> {//设备分辨率设置
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text =  getString(R.string.key_ipcSettings_mode_resolution_toolbar_title)
                }
                R.id.workModeSirenFragment -> {//报警器设置
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text =  getString(R.string.key_ipcSettings_siren_titile)
                }
                R.id.workModeSpotlightFragment -> {//聚光灯设置
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text =  getString(R.string.key_ipcSettings_spot_light_titile)
                }
                R.id.workModeVideoDurationFragment -> {//录像时长设置
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text =  getString(R.string.key_ipcSettings_mode_video_duration_toolbar_title)
                }
                else -> {
                }
            }
        }

    }

    /**
     * Shows the toolbar and blanks its built-in title so that only toolbarTitle's text is
     * displayed. It also hides both right-side toolbar items.
     */
    private fun initToolBarStatus() {
        commonToolbar?.visibility = View.VISIBLE
        commonToolbar?.title = ""

        toolbarRightTitle?.visibility = View.GONE
        toolbarRightIcon?.visibility = View.GONE

    }

    /**
     * Only delegates to the superclass; it stays overridden so the toolbar icon and the system
     * back key share one entry point.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

}
