/*
 * Hosts the lock's settings screens: a navigation host whose destinations restyle the toolbar,
 * plus dialogs raised from view-model LiveData for Bluetooth, location, calibration, reset,
 * lockout and firmware-update states. onCreate fills pid by injection and hands it to the shared
 * view model; initDataBeforeView loads the device and drops any link to another lock; initData
 * wires the toolbar and observers. onResume registers the view model and either asks a connected
 * lock for its detail info or starts a search by its address, while onPause and onStop undo the
 * view-model and EventBus registrations. Observers reset one-shot flags to a neutral value after
 * acting, so a redelivered value does not reopen a dialog.
 */
package com.briririo.smarthome.compaegis.home

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.blemodule.BleHelper
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.data.BleCommandHelper
import com.briririo.blemodule.utils.BlueUtils
import com.briririo.logsystem.helper.LogCalibrateHelper
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseBleActivity
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.base.wiget.circleprogress.CircleProgressView
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.eventbus.EvFirmwareUpdate
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.utils.LocationOperateUtils
import com.vlog.ViseLog
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Relies on BaseBleActivity for the toolbar views, progress loading, permission and enable
 * requests and mServiceBinder; initDataBeforeView points mBaseViewModel and mBleViewModel at this
 * activity's view model.
 */
class AegisSettingsActivity : BaseBleActivity() {

    /**
     * Set only by the ARouter injection in onCreate from the device pid extra; if the intent lacks
     * that extra, the read in onCreate throws because the lateinit property was never assigned.
     */
    lateinit var pid: String
    private var isGuest = false
    private var mCalibrateDialog: MaterialDialog? = null
    private var mFirmwareUpdateDialog: MaterialDialog? = null
    private var mBleConnectDialog: MaterialDialog? = null
    private var mAegisDataErrorTipsDialog: MaterialDialog? = null
    /**
     * Built on first access through the injector's factory and kept for this activity; every
     * observer, lifecycle step and dialog action below works on this one instance.
     */
    private val mViewModel: AegisHomeViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.aegisHomeFactory).get(AegisHomeViewModel::class.java)
    }

    /**
     * Assigned in initData; checkBackUp, the destination listener and the firmware and reset
     * checks read it, so it must be set before any back press or observed value arrives.
     */
    lateinit var mNavController: NavController

    companion object {
        /**
         * Request code used when the lockout and calibrate dialogs open the calibration screen.
         */
        private const val REQUEST_CODE_CALIBRATE_FROM_HOME = 1001
        /**
         * Request code passed when checkLocationClose opens the system location settings.
         */
        private const val REQUEST_CODE_RESULT_FROM_LOCATION_SETTING = 1003
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before pid is read on the next line, since it is what assigns the
        // lateinit pid.
        ARouter.getInstance().inject(this)
        mViewModel.mPid = pid
        setContentView(R.layout.activity_aegis_settings)
    }

    override fun onStart() {
        super.onStart()
        // Registered here and unregistered in onStop, so the sticky firmware-update event is
        // received each time the activity becomes visible, including one posted while it was
        // stopped.
        EventBus.getDefault().register(this)
        // Only requests permission here; onResume repeats the check and stays idle until it is
        // granted.
        if (!BleHelper.checkBlePermission(this)) {
            //蓝牙权限尚未获得
            doBlePermissionRequest()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the device model from the session in a coroutine, separately from the checks
        // that follow.
        launch {
            mViewModel.mDeviceModel = Session.getDeviceModelByPID(pid)
        }
        // Paired with unInitializeRegister in onPause, so the view model's registration lives only
        // while the activity is resumed.
        mViewModel.initializeRegister()
        //需要搜索蓝牙并且连接，并获得信息
        if (!BleHelper.checkBlePermission(this)) {
            //蓝牙权限尚未获得
            return
        }
        // Together with the permission check above, a missing address or disabled Bluetooth makes
        // onResume return quietly, without prompting the user.
        val address = mViewModel.mDeviceModel?.btAddress
        if (TextUtils.isEmpty(address)) {
            return
        }
        if (!BleHelper.isBleEnable()) {
            return
        }

        // An existing connection is reused by asking the lock for its detail info directly;
        // otherwise a search by address starts, and the connect and data-ready observers carry on
        // from there.
        if (BleConnectHelper.getInstance().isConnected()) {
            //蓝牙设备已经连接
            BleConnectHelper.getInstance().write(BleCommandHelper.getAegisDetailInfoCommand())
        } else {
            //蓝牙设备没有连接
            mViewModel.startSearch(mViewModel.mDeviceModel?.btAddress ?: "")
        }
    }

    override fun onPause() {
        super.onPause()
        mViewModel.unInitializeRegister()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each dialog is dismissed so none outlives the window, and the view model's counter is
        // cancelled with it.
        mBleConnectDialog?.dismiss()
        mFirmwareUpdateDialog?.dismiss()
        mAegisDataErrorTipsDialog?.dismiss()
        mCalibrateDialog?.dismiss()
        mViewModel.cancelCounter()
    }

    override fun initDataBeforeView() {
        // The stored address is normalized with fixMacAddress and compared case-insensitively with
        // the connected MAC, so two forms that differ only in letter case count as the same lock
        // and the link is kept.
        val device = Session.getDeviceModelByPID(pid)
        val macAddress = BlueUtils.fixMacAddress(device?.btAddress)
        // A link to a different lock is dropped, so the search and detail commands that follow
        // reach this lock only.
        if (BleConnectHelper.getInstance().isConnected() && !BleConnectHelper.getInstance()
                .macAddress()
                .equals(macAddress, true)
        ) {
            ViseLog.i("连接了别的设备，先断开连接")
            BleConnectHelper.getInstance().disconnect()
        }
        mViewModel.mDeviceModel = device
        // Points the base activity's view-model slots at the same instance, so the base-class
        // handling and this screen act on one state.
        mBaseViewModel = mViewModel
        mBleViewModel = mViewModel
    }

    override fun initData() {
        // Must come first: initTitle registers the destination listener, and observe's handlers
        // query the current destination through this controller.
        mNavController = findNavController(R.id.navHostAegisSettingsContainer)

        //是否是访客
        isGuest = mViewModel.mDeviceModel?.guestFlag != null && mViewModel.mDeviceModel?.guestFlag == 1
        initTitle()
        observe()
        //初始化离线密码
        mViewModel.initOfflineKey()
        mViewModel.resumeLockRemoteStatus()
    }

    private fun initTitle() {
        // The !! throws if the base class has not provided commonToolbar.
        initToolBar(commonToolbar!!)
        commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
        commonToolbar?.title = ""
        toolbarTitle?.text = getString(R.string.key_ipcSettings_main_title)
        toolbarRightIcon?.visibility = View.VISIBLE
        toolbarRightIcon?.setImageDrawable(ContextCompat.getDrawable(this,
            R.mipmap.ic_common_setting))
        commonToolbar?.setTitleTextColor(ContextCompat.getColor(this,
            R.color.view_titleText_color))
        setSupportActionBar(commonToolbar)

        // The navigation icon and the system back key both go through checkBackUp, so both leave
        // the activity from the same screens.
        commonToolbar?.setNavigationOnClickListener {
            checkBackUp()
        }

        // Runs on every destination change and restyles the shared toolbar; a destination not
        // listed here keeps whatever the previous destination set.
        mNavController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                // The right icon is made invisible rather than gone, so it keeps its space; the
                // toolbar is shown again in case the firmware description screen hid it.
                R.id.aegisSettingFragment -> {
                    commonToolbar?.visibility = View.VISIBLE
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarTitle?.text = getString(R.string.key_ipcSettings_main_title)
                    toolbarRightIcon?.visibility = View.INVISIBLE
                }
                // Does not reset toolbar visibility, so it relies on the previous destination
                // having left it visible; the edit click only posts to the view model's dialog
                // flag.
                R.id.aegisUnlockLogFragment -> {
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarTitle?.text = getString(R.string.key_aegisSetting_unlock_record)
                    toolbarRightIcon?.visibility = View.VISIBLE
                    toolbarRightIcon?.setImageResource(R.mipmap.ic_common_edit)
                    toolbarRightIcon?.setSafeOnClickListener {
                        mViewModel.showEditLogDialogMD.postValue(true)
                    }
                }
                // Both deletion follow-up screens share one title, and the right icon is hidden
                // while keeping its space.
                R.id.aegisRemoveInputPasswordFragment, R.id.aegisRemoveVerifyCodeFragment -> {
                    //删除密码后续页面
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarTitle?.text = getString(R.string.key_ipcSettings_delete)
                    toolbarRightIcon?.visibility = View.INVISIBLE
                }
                R.id.selectSentryFragment -> {
                    //新增指纹界面
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarTitle?.text = getString(R.string.key_fingerprint_bind_title)
                }
                R.id.bindOrUnbindSentryFragment -> {
                    //新增指纹录入界面
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarTitle?.text = getString(R.string.key_fingerprint_bind_title)
                }
                R.id.buttonEventSettingFragment -> {
                    //按钮事件设置界面
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarTitle?.text = getString(R.string.key_aegisSetting_button_event)
                }
                R.id.buttonEventListFragment -> {
                    //按钮事件列表界面
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarTitle?.text = getString(R.string.key_aegisSetting_button_event)
                }
                // Hides the whole toolbar; any later destination that calls initToolBarStatus
                // makes it visible again.
                R.id.aegisOtaUpdateFragment -> {
                    //固件升级描述页面, 这个界面自己处理
                    commonToolbar?.visibility = View.GONE
                }
                R.id.aegisUpdateDownloadFragment -> {
                    //固件下载升级界面
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text = getString(R.string.key_ipcSettings_device_firmware_update)
                }
                R.id.aegisUpgradeCompleteFragment -> {
                    //固件升级完成界面
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text = getString(R.string.key_ipcSettings_device_firmware_update)
                }
                R.id.deviceNameFragment -> {
                    //修改设备名称
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text = getString(R.string.key_ipcSettings_device_name)
                }
                R.id.aegisRemoveInputPasswordFragment -> {
                    //强制重置的密码输入界面
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text = getString(R.string.key_aegisSetting_force_remove_toolbar_title)
                }
                R.id.autoLockSettingFragment -> {
                    //自动关门时间设置界面
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text = getString(R.string.key_aegisSetting_auto_lock)
                }
                R.id.aegisRemoveVerifyCodeFragment -> {
                    //强制重置的验证码输入界面
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text = getString(R.string.key_aegisSetting_force_remove_toolbar_title)
                }
                // Only this screen and the unlock-log screen give the right icon a click action;
                // here it opens the invitation-add destination.
                R.id.deviceInvitationListFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text = getString(R.string.key_aegisSetting_guest_user)
                    toolbarRightIcon?.visibility = View.VISIBLE
                    toolbarRightIcon?.setImageResource(R.mipmap.ic_common_add)
                    toolbarRightIcon?.setSafeOnClickListener {
                        mNavController.navigate(R.id.deviceInvitationAddFragment)
                    }
                }
                R.id.deviceInvitationAddFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text = getString(R.string.key_aegisSetting_guest_invite_title)
                }
                R.id.aegisInvitationDetailFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text = getString(R.string.key_family_device_detail_title)
                }
                R.id.deviceInvitationDetailFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text = getString(R.string.key_aegisSetting_guest_detail_title)
                }
                R.id.breakSensorFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text = getString(R.string.key_smartlock_setting_sensitivity_navi_title)
                }
                R.id.aegisSoundFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text = getString(R.string.key_smartlock_setting_sound_navi_title)
                }
                R.id.aegisSecuritySettingFragment -> {
                    //拉黑描述
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text = getString(R.string.key_aegissetting_security_tips_title)
                }
            }
        }
    }

    /**
     * Shared reset for most screens: toolbar visible, empty bar title (the separate toolbarTitle
     * view carries the text) and the right icon removed from layout with GONE; a screen that needs
     * the icon shows it again after this call.
     */
    private fun initToolBarStatus() {
        commonToolbar?.visibility = View.VISIBLE
        commonToolbar?.title = ""
        toolbarRightIcon?.visibility = View.GONE
    }

    /**
     * Every handler is registered with this activity as lifecycle owner, so callbacks arrive on
     * the main thread only while it is started, and they stop at destroy.
     */
    private fun observe() {
        // Loading is closed for any value, but only true starts the enable request; posting false
        // first means a redelivery to an observer sees false and does not ask again.
        mViewModel.bleEnableRequestMD.observe(this, {
            closeProgressLoading()
            if (it) {
                mViewModel.bleEnableRequestMD.postValue(false)
                startBleEnable()
            }
        })

        mViewModel.startConnectDeviceMD.observe(this, { result ->
            ViseLog.i("连接锁设备 ${result.bleDevice.macAddress}")
            // Connection goes through the bound service; if it is not bound yet, the request is
            // logged and dropped, not queued.
            if (mServiceBinder == null) {
                ViseLog.i("服务未绑定")
                return@observe
            }
            mServiceBinder?.connect(result.bleDevice.macAddress)
        })

        // Reset to false before requesting, so a redelivered true does not request again; false
        // values are ignored.
        mViewModel.updateBleLocationPermissionRequestMD.observe(this, {
            if (!it) {
                return@observe
            }
            mViewModel.updateBleLocationPermissionRequestMD.postValue(false)
            doBlePermissionRequest()
        })

        // The posted value is ignored; the dialog appears only if the helper still reports no
        // connection when the event is handled, so a reconnect in between suppresses it.
        mViewModel.isBleNotConnectDialogMD.observe(this, {
            ViseLog.i("蓝牙已断开：${BleConnectHelper.getInstance().isConnected()}")
            if (!BleConnectHelper.getInstance().isConnected()) {
                showBleNotConnectDialog()
            }
        })

        mViewModel.updateBleSearchErrorMD.observe(this, {
            // Only codes 1 and 2 stop the loading and the home progress spinner; any other value
            // is ignored. findViewById yields null when that view is not in the current hierarchy,
            // and the spinner call is then skipped.
            if (it == 1 || it == 2) {
                //搜索出错，停止加载动画
                closeProgressLoading()
                findViewById<CircleProgressView>(R.id.cpAegisHomeProgress)?.stopSpinning()
            }
        })

        //检测是否需要展示固件更新弹框
        mViewModel.updateCheckFirmwareShowDialogMD.observe(this, {
            if (!it) {
                return@observe
            }
            // The invalid-version check comes before the destination check, so that prompt can
            // appear on any screen, while a normal update prompt appears only on the home
            // fragment. The !! throws if no update response is held.
            val aegisVersion = mViewModel.getAegisVersion()
            if (aegisVersion.contains("255.255") || aegisVersion.contains("ff.ff", true)) {
                //version是255.255 ，数据错误，直接引导去下载更新
                showFirmwareUpdateDialog(true, mViewModel.firmwareUpdateResp!!.data?.productmodel?.description)
                return@observe
            }
            val currentDestinationId = mNavController.currentDestination?.id ?: return@observe
            if (currentDestinationId != R.id.aegisHomeFragment) {
                return@observe
            }
            // Force mode is on only when forceFlag is exactly the string "1"; with a null response
            // nothing is shown.
            if (mViewModel.firmwareUpdateResp != null) {
                showFirmwareUpdateDialog(
                    mViewModel.firmwareUpdateResp!!.data?.productmodel?.forceFlag == "1",
                    mViewModel.firmwareUpdateResp!!.data?.productmodel?.description)
            }
        })

        mViewModel.updateBleDataReadyMD.observe(this, {
            // Once data is ready, the connect prompt and the loading are closed, and the
            // detail-info command is written from a coroutine.
            mBleConnectDialog?.dismiss()
            closeProgressLoading()
            launch {
                //读取设备详细信息
                BleConnectHelper.getInstance().write(BleCommandHelper.getAegisDetailInfoCommand())
            }
        })

        mViewModel.updateBleDataErrorMD.observe(this, { code ->
            when {
                0 == code -> {
                    mViewModel.isReset = true
                    mViewModel.updateBleDataErrorMD.postValue(-99999)
                    showResetTipsDialog()
                }
                2 == code -> {
                    mViewModel.updateBleDataErrorMD.postValue(-99999)
                    showBlockTipsDialog()
                }
                code == -99999 -> {
                    ViseLog.i("ViewModel规避事件，Code: $code")
                }
                code == 20 || code == 8 -> {
                    //弹校准弹框
                    mViewModel.updateBleDataErrorMD.postValue(-99999)
                    showCalibrateView()
                }
                else -> {
                    ViseLog.e("蓝牙数据有错误，Code: $code")
                }
            }
        })

        mViewModel.updateShowCalibrateDialogMD.observe(this, {
            if (it) {
                mViewModel.updateShowCalibrateDialogMD.postValue(false)
                showCalibrateView()
            }
        })

        // Overwrites whatever error code the view model still holds with -99999, which the handler
        // above only logs.
        mViewModel.updateBleDataErrorMD.postValue(-99999)

        // Same pattern: false is ignored, and true is reset before the location check runs.
        mViewModel.bleGPSNotEnableRequestMD.observe(this, {
            if (!it) {
                return@observe
            }
            mViewModel.bleGPSNotEnableRequestMD.postValue(false)
            checkLocationClose()
        })
    }

    override fun onBackPressed() {
        checkBackUp()
    }

    /**
     * Leaves the activity from the graph's start destination or from the settings fragment;
     * anywhere else the press goes to the default back handling. A null current destination
     * matches neither, so it also takes the default path.
     */
    private fun checkBackUp() {
        val currentDestination = mNavController.currentDestination?.id
        if (currentDestination == mNavController.graph.startDestination || currentDestination == R.id.aegisSettingFragment) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 蓝牙断开弹框提示
     */
    private fun showBleNotConnectDialog() {
        val message = getString(R.string.key_aegisSetting_ble_not_connect)
        val cancel = getString(R.string.key_common_cancel)
        val ok = getString(R.string.key_aegisSetting_ble_not_connect_btn)
        // Closes any earlier instance first, so at most one such prompt is tracked and shown from
        // here.
        mBleConnectDialog?.dismiss()
        mBleConnectDialog = DialogUtils.showOkCancelDialog(this, message, cancel, ok,
            object : OnDialogOkCancelListener {
                // A search starts only when the device has a non-empty address; otherwise the
                // button does nothing. The loading shown here is closed by the data-ready or
                // search-error observers.
                override fun rightButton() {
                    //搜索蓝牙
                    if (!TextUtils.isEmpty(mViewModel.mDeviceModel?.btAddress)) {
                        //展示搜索弹框
                        showProgressLoading()
                        mViewModel.startSearch(mViewModel.mDeviceModel?.btAddress!!)
                    }
                }

                override fun leftButton() {
                }
            })
    }

    /**
     * 展示固件版本更新弹框
     */
    private fun showFirmwareUpdateDialog(isForceUpdate: Boolean?, updateInfo: String?) {
        // Once error code 0 has marked the lock as reset, no update prompt is shown at all.
        if (mViewModel.isReset) {
            //门锁被重置了
            ViseLog.i("门锁已被重置，不进行弹框提示")
            return
        }
        val aegisVersion = mViewModel.getAegisVersion()
        // An invalid version always gets the cancellable prompt that leads to the update screen;
        // the force flag, defaulting to false when null, is only passed on to the dialog helper.
        if (aegisVersion.contains("255.255") || aegisVersion.contains("ff.ff", true)) {
            //版本号是255.255或者ff.ff，异常数据，弹框引导去下载
            val message = getString(R.string.key_aegis_home_version_error_tips)
            val cancel = getString(R.string.key_common_cancel)
            val ok = getString(R.string.key_app_update_start_btn)
            mFirmwareUpdateDialog = DialogUtils.showOkCancelDialog(this, message, cancel, ok,
                object : OnDialogOkCancelListener {
                    override fun rightButton() {
                        // Every update path opens the same OTA route with the pid, the update
                        // response, the battery as text and the current version string.
                        ARouter.getInstance().build("/aegis_ota/activity")
                            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mViewModel.mDeviceModel?.pid)
                            .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_AEGIS_UPDATE_DETAIL", mViewModel.firmwareUpdateResp)
                            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_BATTERY", mViewModel.mBattery.toString())
                            .withString("com.briririo.smarthome.common.IntentKey.DEVICE_VERSION", mViewModel.getAegisVersion())
                            .navigation()
                    }

                    override fun leftButton() {
                    }
                }, isForceUpdate ?: false, 3)
            return
        }
        // The !! throws if no update response is held; the caller at the invalid-version check has
        // already dereferenced it, and the other caller is inside a null check.
        val version = mViewModel.firmwareUpdateResp!!.data?.productmodel?.version
        mFirmwareUpdateDialog?.dismiss()
        // A forced update uses a dialog with only a confirm listener, so there is no cancel
        // callback; otherwise the user may decline.
        if (isForceUpdate == true) {
            mFirmwareUpdateDialog = DialogUtils.showForceFirmwareDialog(this, version
                ?: "", updateInfo ?: "",
                object : OnDialogOkListener {
                    override fun rightButton() {
                        ARouter.getInstance().build("/aegis_ota/activity")
                            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mViewModel.mDeviceModel?.pid)
                            .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_AEGIS_UPDATE_DETAIL", mViewModel.firmwareUpdateResp)
                            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_BATTERY", mViewModel.mBattery.toString())
                            .withString("com.briririo.smarthome.common.IntentKey.DEVICE_VERSION", mViewModel.getAegisVersion())
                            .navigation()
                    }
                })
        } else {
            mFirmwareUpdateDialog = DialogUtils.showFirmwareDialog(this, version ?: "",
                updateInfo ?: "", object : OnDialogOkCancelListener {
                    override fun rightButton() {
                        ARouter.getInstance().build("/aegis_ota/activity")
                            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mViewModel.mDeviceModel?.pid)
                            .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_AEGIS_UPDATE_DETAIL", mViewModel.firmwareUpdateResp)
                            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_BATTERY", mViewModel.mBattery.toString())
                            .withString("com.briririo.smarthome.common.IntentKey.DEVICE_VERSION", mViewModel.getAegisVersion())
                            .navigation()
                    }

                    override fun leftButton() {
                    }
                })
        }
    }

    /**
     * 门锁被重置提示
     */
    private fun showResetTipsDialog() {
        // The calibration and update prompts are closed even when the reset prompt itself is then
        // skipped because the home fragment is not showing.
        mCalibrateDialog?.dismiss()
        mFirmwareUpdateDialog?.dismiss()
        val currentDestinationId = mNavController.currentDestination?.id ?: return
        if (currentDestinationId != R.id.aegisHomeFragment) {
            return
        }
        mAegisDataErrorTipsDialog?.dismiss()
        val message = getString(R.string.key_aegis_setting_reset_tips)
        val cancel = getString(R.string.key_common_cancel)
        val ok = getString(R.string.key_aegis_setting_reset_add_label)
        mAegisDataErrorTipsDialog = DialogUtils.showOkCancelDialog(
            this,
            message,
            cancel,
            ok,
            object : OnDialogOkCancelListener {
                // Both buttons finish this activity; the confirm button first opens the add-device
                // flow with empty type and pid extras.
                override fun rightButton() {
                    //跳转添加锁设备页面
                    ARouter.getInstance().build("/add_devices/activity")
                        .withString("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_DEVICE_SELECT_TYPE", "")
                        .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", "")
                        .navigation()
                    this@AegisSettingsActivity.finish()
                }

                override fun leftButton() {
                    this@AegisSettingsActivity.finish()
                }
            },
            false
        )
    }

    /**
     * 门锁被锁住提示
     */
    private fun showBlockTipsDialog() {
        // Unlike the reset prompt, this one is shown on any destination. Its left button carries
        // the OK text and does nothing more; the right one opens calibration for a result.
        mAegisDataErrorTipsDialog?.dismiss()
        val message = getString(R.string.key_aegis_home_error_block_tips)
        val cancel = getString(R.string.key_common_ok)
        val ok = getString(R.string.smart_lock_calibration_failure_tryAgain)
        mAegisDataErrorTipsDialog = DialogUtils.showOkCancelDialog(
            this,
            message,
            cancel,
            ok,
            object : OnDialogOkCancelListener {
                override fun rightButton() {
                    //跳去校准
                    mAegisDataErrorTipsDialog?.cancel()
                    ARouter.getInstance().build("/aegis_calibrate/activity")
                        .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MAC_ADDRESS", mViewModel.mDeviceModel?.btAddress ?: "")
                        .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mViewModel.mDeviceModel?.pid ?: "")
                        .navigation(this@AegisSettingsActivity, REQUEST_CODE_CALIBRATE_FROM_HOME)
                }

                override fun leftButton() {
                }
            }
        )
    }

    /**
     * 检测到未校准，弹框提示
     */
    private fun showCalibrateView() {
        // The calibration-check log entry is written on every call, before the reset and
        // already-showing checks can return.
        val log: MutableMap<String, String> = HashMap()
        log["msg"] = "门锁首页，检测到您的门锁尚未校准"
        LogCalibrateHelper.getInstance().subAutoUnLockCalibrateCheck(mViewModel.mDeviceModel?.btAddress ?: "", log)
        if (mViewModel.isReset) {
            //门锁被重置了
            mCalibrateDialog?.dismiss()
            ViseLog.i("门锁已被重置，不进行弹框提示")
            return
        }
        // Repeat triggers from the error codes and the calibrate flag are absorbed here while a
        // prompt is still on screen.
        if (mCalibrateDialog?.isShowing == true) {
            //校准弹框不需要再次弹出
            ViseLog.i("校准对话框已经弹框，不在显示")
            return
        }
        val message = getString(R.string.key_aegis_home_error_tips_not_calibrate)
        val cancel = getString(R.string.key_common_cancel)
        val ok = getString(R.string.key_aegis_home_error_tips_calibrate_button)
        mCalibrateDialog = DialogUtils.showOkCancelDialog(
            this,
            message,
            cancel,
            ok,
            object : OnDialogOkCancelListener {
                override fun rightButton() {
                    //跳转校准
                    ARouter.getInstance().build("/aegis_calibrate/activity")
                        .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MAC_ADDRESS", mViewModel.mDeviceModel?.btAddress ?: "")
                        .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mViewModel.mDeviceModel?.pid ?: "")
                        .navigation(this@AegisSettingsActivity, REQUEST_CODE_CALIBRATE_FROM_HOME)
                }

                override fun leftButton() {
                }
            }
        )
    }

    /**
     * Sticky with main-thread delivery, so an event posted before registration in onStart still
     * arrives; removing it afterwards stops it from being delivered again at the next onStart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun updateFirmwareVersion(evenName: EvFirmwareUpdate) {
        ViseLog.i("固件更新成功返回：$evenName")
        mFirmwareUpdateDialog?.dismiss()

        EventBus.getDefault().removeStickyEvent(evenName)
    }

    /**
     * 检测定位是否开启
     */
    private fun checkLocationClose() {
        // The check runs only on API 28 and above, and not when BleHelper.isAndroid12 is true; in
        // every other case the method returns without a prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (BleHelper.isAndroid12) {
                return
            }
            val context = this
            if (!LocationOperateUtils.isLocationServiceEnable(context)) {
                //定位服务没有开启
                val message =
                    getString(R.string.key_add_ble_location_permission_content)
                val cancel = getString(R.string.key_common_cancel)
                val ok = getString(R.string.key_common_ok)
                // Shown only when the location service is off; the confirm button opens location
                // settings for a result under the location request code.
                DialogUtils.showOkCancelDialog(this, message,
                    cancel, ok, object : OnDialogOkCancelListener {
                        override fun rightButton() {
                            LocationOperateUtils.gotoOpenLocationServiceSetting(
                                this@AegisSettingsActivity,
                                REQUEST_CODE_RESULT_FROM_LOCATION_SETTING
                            )
                        }

                        override fun leftButton() {
                        }
                    }, false)
            }
        }
    }
}
