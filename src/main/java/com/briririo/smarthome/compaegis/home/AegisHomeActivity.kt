/*
 * Home screen for one smart lock, found in the session by the PID passed in the intent. It hosts a
 * navigation graph of fragments and rewrites the shared toolbar whenever the destination changes,
 * while AegisHomeViewModel runs Bluetooth scanning, connection and data reading. The activity
 * observes the view model's LiveData streams and turns them into actions: enabling Bluetooth,
 * connecting through the bound BLE service, writing the detail-info command, and showing firmware,
 * calibration, blocked-lock and reset dialogs. Server pushes and results from other screens arrive
 * through EventBus subscribers and onActivityResult. These update the view model or close the
 * screen.
 */
package com.briririo.smarthome.compaegis.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.blemodule.BleHelper
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.connect.BleService
import com.briririo.blemodule.data.BleCommandHelper
import com.briririo.blemodule.search.BleScanHelper
import com.briririo.blemodule.utils.BlueUtils
import com.briririo.logsystem.helper.LogAegisHomeHelper
import com.briririo.logsystem.helper.LogCalibrateHelper
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseBleActivity
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.base.wiget.circleprogress.CircleProgressView
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.eventbus.EvCalibrateSuccess
import com.briririo.smarthome.eventbus.EvFirmwareUpdate
import com.briririo.smarthome.eventbus.EvRemoveUpdate
import com.briririo.smarthome.eventbus.EvWsAegisStatus
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.utils.LocationOperateUtils
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.scan.ScanResult
import com.vlog.ViseLog
import java.util.HashMap
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("Registered")
class AegisHomeActivity : BaseBleActivity() {

    /**
     * Created on first access through the factory from InjectorUtil. ViewModelProvider scopes it
     * to this activity, so the same instance, with its device model and LiveData, survives
     * configuration changes.
     */
    val mViewModel: AegisHomeViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorUtil.aegisHomeFactory
        ).get(AegisHomeViewModel::class.java)
    }

    companion object {

        /**
         * Request codes for screens started for a result; onActivityResult switches on these four
         * values.
         */
        const val REQUEST_CODE_CALIBRATE_FROM_HOME = 1001
        const val REQUEST_CODE_RESULT_FROM_GATEWAY = 1002
        const val REQUEST_CODE_RESULT_FROM_LOCATION_SETTING = 1003
        const val REQUEST_CODE_RESULT_FROM_DEVICE_SETTING = 1004
    }

    /**
     * Each dialog is kept in a field so a new one can replace the old one and so onDestroy can
     * dismiss whatever is still open.
     */
    private var mBleConnectDialog: MaterialDialog? = null
    private var mFirmwareUpdateDialog: MaterialDialog? = null
    private var mAegisDataErrorTipsDialog: MaterialDialog? = null
    private var mCalibrateDialog: MaterialDialog? = null

    /**
     * Assigned in initData. The destination listener, back handling and dialog checks all read it,
     * so none of them may run before initData.
     */
    lateinit var mNavController: NavController

    /**
     * True only when the device model's guestFlag equals 1. It decides whether the settings icon
     * opens the invitation detail fragment or the settings screen.
     */
    var isGuest = false

    /**
     * Filled by ARouter.inject in onCreate from the intent extra with this key. It is lateinit, so
     * reading it before injection throws.
     */
    @Autowired(name = "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")
    lateinit var pid: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initDataBeforeView, which looks up the device model by pid.
        ARouter.getInstance().inject(this);
        // Runs before the layout is set, so the screen starts with no BLE link held over from an
        // earlier screen.
        if (BleConnectHelper.getInstance().isConnected()) {
            //清理可能存在的蓝牙服务连接
            BleConnectHelper.getInstance().disconnect()
        }
        setContentView(R.layout.activity_aegis_home)
        // Falls back to an empty id when no device model is set.
        LogAegisHomeHelper.getInstance().subAegisHomeCreate(mViewModel?.mDeviceModel?.deviceId ?: "")
    }

    override fun onStart() {
        super.onStart()
        // Permissions are requested each time the screen becomes visible without them; onResume
        // scans only after they are granted.
        if (!BleHelper.checkBlePermission(this)) {
            doBlePermissionRequest()
        }
        // Registering here delivers any pending sticky EvFirmwareUpdate or EvCalibrateSuccess at
        // once. onStop unregisters, so no events reach this activity while it is stopped.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        LogAegisHomeHelper.getInstance().subAegisHomeResume(mViewModel?.mDeviceModel?.deviceId ?: "")
        // Paired with unInitializeRegister in onPause.
        mViewModel?.initializeRegister()
        mViewModel?.doCheckFirmwareUpdate()
        // A scan starts only when permission is granted, the device has a Bluetooth address and
        // Bluetooth is on. If Bluetooth is off, the method returns here, which also skips the
        // session refresh below.
        if (BleHelper.checkBlePermission(this)) {
            if (!TextUtils.isEmpty(mViewModel?.mDeviceModel?.btAddress)) {
                if (BleHelper.isBleEnable()) {
                    // The address was checked non-empty just above, which the forced unwrap relies
                    // on.
                    mViewModel?.startSearch(mViewModel?.mDeviceModel?.btAddress!!)
                } else {
                    return
                }
            }
        }

        //从本地读取更新数据
        launch {
            // Reloads the device model from the session by its current PID and shows its name in
            // the title. If nothing is found, the current model stays.
            Session.getDeviceModelByPID(mViewModel.mDeviceModel?.pid ?: "")?.let {
                mViewModel.mDeviceModel = it
                toolbarTitle?.text = mViewModel.mDeviceModel?.deviceName
            }
        }
    }

    override fun onPause() {
        super.onPause()
        LogAegisHomeHelper.getInstance().subAegisHomePause(mViewModel?.mDeviceModel?.deviceId ?: "")
        // Undoes initializeRegister from onResume, so those registrations are not active while the
        // screen is paused.
        mViewModel?.unInitializeRegister()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogAegisHomeHelper.getInstance()
            .subAegisHomeDestroy(mViewModel?.mDeviceModel?.deviceId ?: "")
        // The dialogs are dismissed before the window goes away so none outlives the activity.
        // After that, the counter, the scan and the BLE connection are released.
        mBleConnectDialog?.dismiss()
        mFirmwareUpdateDialog?.dismiss()
        mAegisDataErrorTipsDialog?.dismiss()
        mCalibrateDialog?.dismiss()
        mViewModel?.cancelCounter()
        BleScanHelper.getInstance().dispose()
        BleConnectHelper.getInstance().disconnect()
    }

    override fun initDataBeforeView() {
        // Sets a null model when the session has no device for pid. Many later reads use safe
        // calls and empty-string fallbacks for that case.
        mViewModel.mDeviceModel = Session.getDeviceModelByPID(pid)
        // Hands the same view model to the base class in both roles.
        this.mBaseViewModel = mViewModel
        this.mBleViewModel = mViewModel
    }

    override fun initData() {
        // The stored address is normalised and then compared with the connected MAC, ignoring
        // case. A connection to any other device is dropped, so only this lock is linked.
        val currentAddress = BlueUtils.fixMacAddress(mViewModel?.mDeviceModel?.btAddress)
        if (BleConnectHelper.getInstance().isConnected()) {
            if (!currentAddress.equals(BleConnectHelper.getInstance().macAddress(), true)) {
                // 连接了别的设备
                ViseLog.i("连接了别的设备，先断开连接")
                BleConnectHelper.getInstance().disconnect()
            }
        }
        // Needs the nav host view inflated by setContentView in onCreate.
        mNavController = findNavController(R.id.navHostAegisHomeContainer)
        // Example: guestFlag 1 gives true; 0, any other value or null gives false.
        isGuest = if (mViewModel.mDeviceModel?.guestFlag != null) {
            mViewModel.mDeviceModel?.guestFlag != null && mViewModel.mDeviceModel?.guestFlag == 1
        } else {
            //不是Guest模式 是Owner模式
            false
        }
        // Both initTitle and observe use mNavController, so they run after it is found.
        initTitle()
        observe()
        mViewModel.initOfflineKey()
        mViewModel.checkAegisIsBindDevices()
    }

    private fun initTitle() {
        // The toolbar becomes the action bar, and its navigation button goes through checkBackUp
        // just like the system back key.
        initToolBar(commonToolbar!!)
        commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
        commonToolbar?.title = ""
        toolbarTitle?.text = mViewModel.mDeviceModel?.deviceName
        toolbarRightIcon?.visibility = View.VISIBLE
        toolbarRightIcon?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.mipmap.ic_common_setting
            )
        )
        commonToolbar?.setTitleTextColor(
            ContextCompat.getColor(
                this,
                R.color.view_titleText_color
            )
        )
        setSupportActionBar(commonToolbar) //设置对应的toolbar主题样式
        commonToolbar?.setNavigationOnClickListener { checkBackUp() }
        // Every destination change resets the icons, title and click handlers for that
        // destination. Because the handlers are replaced each time, the home case installs them
        // again when the user comes back from a child fragment.
        mNavController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.aegisHomeFragment -> {
                    commonToolbar?.visibility = View.VISIBLE
                    commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
                    toolbarTitle?.text = mViewModel!!.mDeviceModel?.deviceName
                    // In family mode, a share icon opens the family member screen in invite mode
                    // for the current family.
                    if (mViewModel.isFamilyMode()) {
                        toolbarRightSubIcon?.visibility = View.VISIBLE
                        toolbarRightSubIcon?.setImageResource(R.mipmap.ic_common_share_blue)
                        toolbarRightSubIcon?.setSafeOnClickListener {
                            ARouter.getInstance()
                                .build("/family_member/activity")
                                .withBoolean("com.briririo.smarthome.common.IntentKey.EXTRA_LIVE_TO_FAMILY_INVITE", true)
                                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_FAMILY_ID", Session.getCurrentFamilyId())
                                .navigation(this, 1)
                        }
                    } else {
                        toolbarRightSubIcon?.visibility = View.GONE
                    }
                    toolbarRightIcon?.visibility = View.VISIBLE
                    toolbarRightIcon?.setImageResource(R.mipmap.ic_common_setting)
                    toolbarRightIcon?.setSafeOnClickListener {
                        // Without a device model there is nothing to pass on, so the tap is
                        // ignored.
                        if (mViewModel.mDeviceModel == null) {
                            ViseLog.e("Device model is null")
                            return@setSafeOnClickListener
                        }
                        // Guests see the device's invitation detail inside this nav graph. Owners
                        // open the settings screen for a result, and that result can report that
                        // the device was removed.
                        if (isGuest) {
                            val bundle = Bundle()
                            bundle.putParcelable(
                                "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE",
                                mViewModel.mDeviceModel
                            )
                            mNavController.navigate(
                                R.id.action_aegisHomeFragment_to_aegisInvitationDetailFragment,
                                bundle
                            )
                        } else {
                            ARouter.getInstance().build("/aegis_settings/activity")
                                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mViewModel.mDeviceModel?.pid)
                                .navigation(this, REQUEST_CODE_RESULT_FROM_DEVICE_SETTING)
                        }
                    }
                }
                R.id.aegisInvitationDetailFragment -> {
                    // Child destinations hide the settings and share icons and show a back icon
                    // with their own title.
                    initToolBarStatus()
                    toolbarRightSubIcon?.visibility = View.GONE
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text = getString(R.string.key_family_device_detail_title)
                }
                R.id.abnormalFragment -> {
                    initToolBarStatus()
                    toolbarRightSubIcon?.visibility = View.GONE
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarTitle?.text = getString(R.string.key_aegis_home_abnormal_navi_title)
                }
            }
        }
    }

    private fun initToolBarStatus() {
        commonToolbar?.visibility = View.VISIBLE
        commonToolbar?.title = ""
        toolbarRightIcon?.visibility = View.GONE
    }

    @SuppressLint("CheckResult", "MissingPermission")
    private fun observe() {
        //获取蓝牙使能状态
        mViewModel.bleEnableRequestMD.observe(this, { enable ->
            this.closeProgressLoading()
            if (enable) {
                // The request is reset to false before it is acted on, so a replay of the last
                // LiveData value to a re-attached observer does not repeat it.
                mViewModel.bleEnableRequestMD.postValue(false)
                if (!BleHelper.isBleEnable()) {
                    startBleEnable()
                }
            }
        })

        //开始连接设备
        mViewModel.startConnectDeviceMD.observe(this, { scanResult: ScanResult ->
            ViseLog.i("连接锁设备 ${scanResult.bleDevice.macAddress}")
            // mServiceBinder comes from the base class once the BLE service is bound. Until then,
            // the scan result is logged and dropped.
            val service: BleService.BleIBinder? = mServiceBinder
            if (service == null) {
                ViseLog.i("服务未绑定")
                return@observe
            } else {
                service.connect(scanResult.bleDevice.macAddress!!)
            }
        })

        mViewModel.updateBleLocationPermissionRequestMD.observe(this, { enable: Boolean ->
            if (enable) {
                mViewModel.updateBleLocationPermissionRequestMD.postValue(false)
                doBlePermissionRequest()
            }
        })

        mViewModel.isBleNotConnectDialogMD.observe(this, {
        })

        mViewModel.updateBleSearchErrorMD.observe(this, { code: Int? ->
            if (code == 1
                || code == 2
            ) {
                this.closeProgressLoading()
                findViewById<CircleProgressView>(R.id.cpAegisHomeProgress)?.stopSpinning()//停止动画
                ViseLog.i("Ble Scan timeout or failure")
                mViewModel.updateBleConnectingStatusMD.postValue(RxBleConnection.RxBleConnectionState.DISCONNECTED)
            }
        })

        //检测固件升级
        mViewModel.updateCheckFirmwareShowDialogMD.observe(this, {
            if (it) {
                // A true value produces a dialog only while the home fragment is shown. A false
                // value dismisses any open update dialog.
                val currentDestination = mNavController.currentDestination
                if (currentDestination?.id == R.id.aegisHomeFragment) {
                    // The dialog is skipped whenever there is no response, so the forced unwrap
                    // below always sees one.
                    if (mViewModel.firmwareUpdateResp == null) {
                        //不更新Dialog
                        return@observe
                    }
                    // A forceFlag of "1" means a forced update. A missing productmodel or flag
                    // gives "" and a normal update; for example, forceFlag "0" leads to the
                    // optional dialog.
                    showFirmwareUpdateDialog(
                        (mViewModel.firmwareUpdateResp!!.data?.productmodel?.forceFlag ?: "") == "1",
                        mViewModel.firmwareUpdateResp!!.data?.productmodel?.description
                    )
                }
            } else {
                mFirmwareUpdateDialog?.dismiss()
            }
        })
        //蓝牙数据读取成功
        mViewModel.updateBleDataReadyMD.observe(this, {
            // Once the data is ready, the connect dialog and loading indicator close, and the
            // detail-info command is written inside a coroutine.
            mBleConnectDialog?.dismiss()
            this.closeProgressLoading()
            launch {
                val command = BleCommandHelper.getAegisDetailInfoCommand()
                BleConnectHelper.getInstance().write(command)
            }
        })

        //蓝牙读取数据中断
        mViewModel.updateBleDataErrorMD.observe(this, {
            // Routing of error codes: 20 and 8 go to the calibration prompt, 2 to the blocked-lock
            // dialog, 22 and 21 to lock status 0 plus a status refresh, and 0 to the reset dialog.
            // Each code that opens a dialog is overwritten with -99999 first, so a replayed value
            // does not reopen it.
            when (it) {
                20, 8 -> {
                    mViewModel.updateBleDataErrorMD.postValue(-99999)
                    showCalibrateView()
                }
                2 -> {
                    //门被卡住弹框提示
                    mViewModel.updateBleDataErrorMD.postValue(-99999)
                    showBlockTipsDialog()
                }
                22, 21 -> {
                    ViseLog.i("门锁刚刚被开过")
                    // Unlike the other codes, 22 and 21 are not overwritten, so each delivery
                    // repeats the status update.
                    mViewModel.updateLockStatu(0)
                    ViseLog.i("Test: updateBleDataErrorMD")

                    mViewModel.updateAegisStatusInfoMD.postValue(true)
                }
                0 -> {
                    // isReset also stops later firmware and calibration prompts, since both check
                    // it before showing anything.
                    mViewModel.isReset = true
                    mViewModel.updateBleDataErrorMD.postValue(-99999)
                    showResetTipsDialog()
                }
                -99999 -> {
                    //不需要做任何事情
                    ViseLog.i("ViewModel规避事件，Code: $it")
                }
                else -> {
                    ViseLog.e("蓝牙数据有错误，Code: $it")
                }
            }
        })

        mViewModel.updateShowCalibrateDialogMD.observe(this, {
            if (it) {
                // Reset to false first, so the prompt is requested only once per true value.
                mViewModel.updateShowCalibrateDialogMD.postValue(false)
                showCalibrateView()
            }
        })
        // Sets the error stream to -99999, the value the observer above only logs.
        mViewModel.updateBleDataErrorMD.postValue(-99999)

        mViewModel.bleGPSNotEnableRequestMD.observe(this, {
            if (it == true) {
                mViewModel.bleGPSNotEnableRequestMD.postValue(false)
                // The location check applies only under the conditions in checkLocationClose.
                checkLocationClose()
            }
        })


        mViewModel.updateBleConnectPermissionMD.observe(this, {
            // A false value calls the base class's enableBleConnect.
            if (!it) {
                //没有蓝牙协议不能进行连接
                enableBleConnect()
            }
        })
    }

    override fun onBackPressed() {
        checkBackUp()
    }

    /**
     * 检查返回键
     */
    private fun checkBackUp() {
        val currentDestinationId = mNavController.currentDestination?.id
        // The screen counts as root on the graph's start destination or on the home fragment, and
        // there back closes the activity. Elsewhere, for example on abnormalFragment, the base
        // back handling runs.
        val isRoot =
            currentDestinationId !== null && (currentDestinationId == mNavController.graph.startDestination
                    || currentDestinationId == R.id.aegisHomeFragment)
        if (isRoot) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 设备无法和蓝牙进行连接
     */
    private fun showBleNotConnectDialog() {
        val title = getString(R.string.key_aegisSetting_ble_not_connect)
        val cancel = getString(R.string.key_common_cancel)
        val ok = getString(R.string.key_aegisSetting_ble_not_connect_btn)

        // Replaces any open connect dialog. The right button shows loading and searches again for
        // the stored address when one exists; the left button does nothing.
        mBleConnectDialog?.dismiss()
        mBleConnectDialog =
            DialogUtils.showOkCancelDialog(this, title, cancel, ok, object : OnDialogOkCancelListener {
                override fun leftButton() {

                }

                override fun rightButton() {
                    if (!TextUtils.isEmpty(mViewModel?.mDeviceModel?.btAddress)) {
                        this@AegisHomeActivity.showProgressLoading()
                        mViewModel?.startSearch(mViewModel?.mDeviceModel?.btAddress!!)
                    }
                }
            })
    }

    /**
     * 搜索设备超时，无法连接
     */
    private fun showBleSearchTimeoutDialog() {
        // A plain notice with one OK button and no callback, and it is not stored in any field.
        DialogUtils.showOkDialog(
            this, getString(R.string.key_aegis_home_error_tips_scan_not_found),
            getString(R.string.key_common_ok)
        )
    }

    /**
     * 显示固件是否需要升级
     */
    private fun showFirmwareUpdateDialog(isForceUpdate: Boolean?, updateInfo: String?) {
        // A lock that was reset gets no update prompt.
        if (mViewModel.isReset) {
            //如果被重置，则不进行弹框
            ViseLog.i("门锁已被重置，不进行弹框提示")
            return
        }
        // A version containing "255.255", or "ff.ff" in any case, gets the version-error prompt.
        // That prompt offers the OTA screen with the same extras as a normal update, and then the
        // method returns.
        if (mViewModel.getAegisVersion().contains("255.255") || mViewModel.getAegisVersion().contains(
                "ff.ff",
                true
            )
        ) {
            val title = getString(R.string.key_aegis_home_version_error_tips)
            val cancel = getString(R.string.key_common_cancel)
            val ok = getString(R.string.key_app_update_start_btn)
            mFirmwareUpdateDialog =
                DialogUtils.showOkCancelDialog(this, title, cancel, ok, object : OnDialogOkCancelListener {
                    override fun leftButton() {
                    }

                    override fun rightButton() {
                        // The OTA screen receives the PID, the full update response, the battery
                        // level as text and the current version string.
                        ARouter.getInstance().build("/aegis_ota/activity")
                            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mViewModel.mDeviceModel?.pid)
                            .withParcelable(
                                "com.briririo.smarthome.common.IntentKey.EXTRA_AEGIS_UPDATE_DETAIL",
                                mViewModel.firmwareUpdateResp
                            )
                            .withString(
                                "com.briririo.smarthome.common.IntentKey.EXTRA_BATTERY",
                                mViewModel.mBattery.toString()
                            )
                            .withString(
                                "com.briririo.smarthome.common.IntentKey.DEVICE_VERSION",
                                mViewModel.getAegisVersion()
                            )
                            .navigation()
                    }
                }, isForceUpdate ?: false, 3)
            return
        }
        //更新弹出窗
        val mFirmwareVersion = mViewModel.firmwareUpdateResp!!.data?.productmodel?.version
        mFirmwareUpdateDialog?.dismiss()
        // The forced dialog has only a confirm button; the optional one adds a left button that
        // does nothing. Both open the OTA screen with the same extras.
        if (isForceUpdate == true) {
            mFirmwareUpdateDialog = DialogUtils.showForceFirmwareDialog(
                this,
                mFirmwareVersion ?: "", updateInfo ?: "",
                object :
                    OnDialogOkListener {
                    override fun rightButton() {
                        ARouter.getInstance().build("/aegis_ota/activity")
                            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mViewModel.mDeviceModel?.pid)
                            .withParcelable(
                                "com.briririo.smarthome.common.IntentKey.EXTRA_AEGIS_UPDATE_DETAIL",
                                mViewModel.firmwareUpdateResp
                            )
                            .withString(
                                "com.briririo.smarthome.common.IntentKey.EXTRA_BATTERY",
                                mViewModel.mBattery.toString()
                            )
                            .withString(
                                "com.briririo.smarthome.common.IntentKey.DEVICE_VERSION",
                                mViewModel.getAegisVersion()
                            )
                            .navigation()
                    }
                })
        } else {
            mFirmwareUpdateDialog = DialogUtils.showFirmwareDialog(
                this,
                mFirmwareVersion ?: "", updateInfo ?: "",
                object :
                    OnDialogOkCancelListener {
                    override fun leftButton() {

                    }

                    override fun rightButton() {
                        ARouter.getInstance().build("/aegis_ota/activity")
                            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mViewModel.mDeviceModel?.pid)
                            .withParcelable(
                                "com.briririo.smarthome.common.IntentKey.EXTRA_AEGIS_UPDATE_DETAIL",
                                mViewModel.firmwareUpdateResp
                            )
                            .withString(
                                "com.briririo.smarthome.common.IntentKey.EXTRA_BATTERY",
                                mViewModel.mBattery.toString()
                            )
                            .withString(
                                "com.briririo.smarthome.common.IntentKey.DEVICE_VERSION",
                                mViewModel.getAegisVersion()
                            )
                            .navigation()
                    }
                })
        }
    }


    /**
     * 门锁上次校准被重置
     */
    private fun showResetTipsDialog() {
        // The calibration and update dialogs close first, so the reset prompt stands alone. It
        // appears only on the home fragment: cancel closes this screen, and the other button opens
        // the add-device flow with empty type and PID and then closes it too.
        mCalibrateDialog?.dismiss()
        mFirmwareUpdateDialog?.dismiss()
        val currentDestination = mNavController.currentDestination
        if (currentDestination?.id == R.id.aegisHomeFragment) {
            mAegisDataErrorTipsDialog?.dismiss()
            mAegisDataErrorTipsDialog =
                DialogUtils.showOkCancelDialog(this,
                    getString(R.string.key_aegis_setting_reset_tips),
                    getString(R.string.key_common_cancel),
                    getString(R.string.key_aegis_setting_reset_add_label),
                    object : OnDialogOkCancelListener {
                        override fun leftButton() {
                            this@AegisHomeActivity.finish()
                        }

                        override fun rightButton() {
                            ARouter.getInstance().build("/add_devices/activity")
                                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_DEVICE_SELECT_TYPE", "")
                                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", "")
                                .navigation()
                            finish()
                        }
                    }, false)
        }
    }

    /**
     * 门锁被卡了
     */
    private fun showBlockTipsDialog() {
        // Both buttons cancel the dialog. Retry also opens the calibration screen for a result,
        // passing this lock's MAC and PID.
        mAegisDataErrorTipsDialog?.dismiss()
        mAegisDataErrorTipsDialog = DialogUtils.showOkCancelDialog(this,
            getString(R.string.key_aegis_home_error_block_tips),
            getString(R.string.key_common_ok),
            getString(R.string.smart_lock_calibration_failure_tryAgain),
            object : OnDialogOkCancelListener {
                override fun leftButton() {
                    mAegisDataErrorTipsDialog?.cancel()
                }

                override fun rightButton() {
                    mAegisDataErrorTipsDialog?.cancel()
                    ARouter.getInstance().build("/aegis_calibrate/activity")
                        .withString(
                            "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MAC_ADDRESS",
                            mViewModel?.mDeviceModel?.btAddress ?: ""
                        )
                        .withString(
                            "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID",
                            mViewModel.mDeviceModel?.pid ?: ""
                        )
                        .navigation(this@AegisHomeActivity, REQUEST_CODE_CALIBRATE_FROM_HOME)
                }
            })
    }

    /**
     * 门锁没有校准
     */
    private fun showCalibrateView() {
        // The check is logged on every call, even when no dialog follows.
        val content: MutableMap<String, String> = HashMap()
        content["msg"] = "门锁首页，检测到您的门锁尚未校准"
        LogCalibrateHelper.getInstance()
            .subAutoUnLockCalibrateCheck(mViewModel?.mDeviceModel?.btAddress ?: "", content)
        if (mViewModel.isReset) {
            mCalibrateDialog?.dismiss()
            //如果被重置，则不进行弹框
            ViseLog.i("门锁已被重置，不进行弹框提示")
            return
        }
        // mCalibrateDialog is only dismissed here, never cleared, so after the first prompt later
        // calls return at this point. The prompt therefore appears at most once per activity
        // instance.
        if (mCalibrateDialog != null) {
            ViseLog.i("显示过一次，不再显示")
            return
        } else if (mCalibrateDialog?.isShowing == true) {
            ViseLog.i("校准对话框已经弹框，不在显示")
            return
        }
        mCalibrateDialog = DialogUtils.showOkCancelDialog(
            this,
            getString(R.string.key_aegis_home_error_tips_not_calibrate),
            getString(R.string.key_common_ignore),
            getString(R.string.key_aegis_home_error_tips_calibrate_button),
            object : OnDialogOkCancelListener {
                override fun leftButton() {
                }

                override fun rightButton() {
                    // The calibration result comes back through REQUEST_CODE_CALIBRATE_FROM_HOME.
                    ARouter.getInstance().build("/aegis_calibrate/activity")
                        .withString(
                            "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MAC_ADDRESS",
                            mViewModel?.mDeviceModel?.btAddress ?: ""
                        )
                        .withString(
                            "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID",
                            mViewModel.mDeviceModel?.pid ?: ""
                        )
                        .navigation(this@AegisHomeActivity, REQUEST_CODE_CALIBRATE_FROM_HOME)
                }
            })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_CALIBRATE_FROM_HOME -> {
                // A successful calibration sets the view model's status to 1; any other result
                // code leaves it unchanged.
                if (resultCode == RESULT_OK) {
                    mViewModel.mCalibrateStatus = 1
                }
            }
            REQUEST_CODE_RESULT_FROM_GATEWAY -> {
                // The gateway screen's bind status is written into the cached detail response only
                // when both the extra and the response exist.
                if (data != null && data.hasExtra("bindstatus")) {
                    val bindStatus = data.getIntExtra("bindstatus", 0)
                    mViewModel.aegisDetailResp?.hubBindStatus = bindStatus
                }
            }
            REQUEST_CODE_RESULT_FROM_LOCATION_SETTING -> {
                // After returning from location settings, the scan is retried whenever an address
                // exists, whether or not location was turned on.
                if (!TextUtils.isEmpty(mViewModel?.mDeviceModel?.btAddress)) {
                    mViewModel?.startSearch(mViewModel?.mDeviceModel?.btAddress!!)
                }
            }
            REQUEST_CODE_RESULT_FROM_DEVICE_SETTING -> {
                if (data != null) {
                    // The settings screen reports a device removal through this flag, and the home
                    // screen then closes.
                    if (data.getBooleanExtra("com.briririo.smarthome.common.IntentKey.EXTRA_SETTING_REMOVE", false)) {
                        //返回并且删除
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Sticky, so an update posted while this screen was stopped is delivered on the next register.
     * The event is removed so it is handled once, and then the screen closes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun updateFirmwareVersion(evenName: EvFirmwareUpdate) {
        ViseLog.i("固件更新成功返回：$evenName")
        EventBus.getDefault().removeStickyEvent(evenName)
        this.finish()
    }

    /**
     * Re-requests the detail info over BLE when still connected. The sticky event is consumed so
     * it is not delivered again on the next onStart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun calibrationSuccess(calibrateSuccess: EvCalibrateSuccess) {
        ViseLog.i("校准成功返回")
        if (BleConnectHelper.getInstance().isConnected()) {
            val command = BleCommandHelper.getAegisDetailInfoCommand()
            BleConnectHelper.getInstance().write(command)
        }
        EventBus.getDefault().removeStickyEvent(calibrateSuccess)
    }

    /**
     * Runs on a background thread, so view model LiveData is updated with postValue. Any
     * exception, such as a non-numeric status string in toInt, is logged and the update is
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun receiveDeviceStatus(evWsDeviceStatus: EvWsAegisStatus) {
        ViseLog.i(evWsDeviceStatus.notifyStatusResp)
        try {
            if (evWsDeviceStatus.notifyStatusResp.notifyData == null) {
                return
            }
            // Pushes for another device are skipped; a push with an empty deviceId is applied to
            // this device.
            if (!TextUtils.isEmpty(evWsDeviceStatus.notifyStatusResp.deviceId)) {
                if (evWsDeviceStatus.notifyStatusResp.deviceId != mViewModel.mDeviceModel?.deviceId) {
                    //不属于同一个设备
                    ViseLog.i("门锁ID不一致，不进行变更 ${evWsDeviceStatus.notifyStatusResp}")
                    return
                }
            }
            val wsModel = evWsDeviceStatus.notifyStatusResp.notifyData
            if (TextUtils.isEmpty(wsModel?.lockStatus)) {
                ViseLog.i("开锁状态为空，不刷新状态")
                return
            }
            ViseLog.i("Test: receiveDeviceStatus ：拿到：${wsModel?.lockStatus?.toInt()}, 当前： ${mViewModel.getLockStatus()},  ")
            // Example: lockStatus "1", doorStatus null and battery "80" give lock status 1, door
            // status 0 and battery 80, followed by a refresh post.
            mViewModel.updateLockStatu(wsModel?.lockStatus?.toInt() ?: 0)
            mViewModel.mDoorStatus = wsModel?.doorStatus?.toInt() ?: 0
            mViewModel.mBattery = wsModel?.battery?.toInt() ?: 0
            mViewModel.updateAegisStatusInfoMD.postValue(true)
        } catch (ex: Exception) {
            ViseLog.e(ex.toString())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateRemoveDeviceUpdate(removeUpdate: EvRemoveUpdate) {
        // Any EvRemoveUpdate closes this screen; the event's contents are not checked.
        this.finish()
    }

    private fun checkLocationClose() {
        // The location prompt appears only on Android 9 or later, when BleHelper.isAndroid12 is
        // false and location services are off. Confirming opens location settings with
        // REQUEST_CODE_RESULT_FROM_LOCATION_SETTING, and that result restarts the scan.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!BleHelper.isAndroid12) {
                if (!LocationOperateUtils.isLocationServiceEnable(this)) {
                    DialogUtils.showOkCancelDialog(this,
                        getString(R.string.key_add_ble_location_permission_content),
                        getString(R.string.key_common_cancel), getString(R.string.key_common_ok),
                        object :
                            OnDialogOkCancelListener {
                            override fun leftButton() {

                            }

                            override fun rightButton() {
                                LocationOperateUtils.gotoOpenLocationServiceSetting(
                                    this@AegisHomeActivity,
                                    REQUEST_CODE_RESULT_FROM_LOCATION_SETTING
                                )
                            }
                        }, false)
                }
            }
        }
    }

}
