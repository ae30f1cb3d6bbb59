/*
 * Hosts the hub management screens. The device pid comes from the launching intent, the gateway
 * and hub records come from Session, and a GatewayViewModel scans for and connects to the hub over
 * BLE. onResume either loads those records or, when the view model already holds them, restarts
 * the search. Observers set up in initData answer scan, connect and data-ready signals with
 * dialogs, a service-binder connect call and hub detail requests. A destination listener restyles
 * the toolbar, and checkBackUp routes back presses so a running firmware update cannot be left.
 */
package com.briririo.smarthome.compaegis.gateway

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.blemodule.BleHelper
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseBleActivity
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.eventbus.EvGatewayUpdate
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog
import java.io.Serializable
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GatewayActivity : BaseBleActivity() {

    companion object {
        /**
         * Request code matched in onActivityResult; any result other than RESULT_OK for it
         * finishes this screen.
         */
        const val REQUEST_CODE_GATEWAY_ADD = 1001
    }

    private var mBleConnectDialog: MaterialDialog? = null
    private var notFoundDialog: MaterialDialog? = null

    private lateinit var mNavController: NavController

    /**
     * Filled by the ARouter inject call in onCreate. It is lateinit, so loadData or the reconnect
     * dialog reading it when the extra was absent throws UninitializedPropertyAccessException.
     */
    lateinit var pid: String

    /**
     * Built lazily from InjectorUtil.gatewayFactory and scoped to this activity, so onResume can
     * tell from its record fields whether loading already happened.
     */
    private val mViewModel: GatewayViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.gatewayFactory).get(GatewayViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before any read of pid; the EventBus registration here is paired
        // with unregister in onDestroy.
        ARouter.getInstance().inject(this)
        EventBus.getDefault().register(this)
        setContentView(R.layout.activity_aegis_hub)
    }

    override fun onStart() {
        super.onStart()
        if (!BleHelper.checkBlePermission(this)) {
            doBlePermissionRequest()
        }
    }

    override fun onResume() {
        super.onResume()

        if (!BleHelper.isBleEnable()) {
            startSearchBle()
        }

        // Both records null means nothing has been loaded yet, so they are fetched asynchronously;
        // otherwise only the BLE search is restarted.
        if (mViewModel.mGatewayDeviceModel == null && mViewModel.mDeviceModel == null) {
            loadData()
        } else {
            startSearchBle()
        }
    }

    private fun loadData() {
        launch {
            val deviceModel = Session.getDeviceModelByPID(pid)
            ViseLog.e("读取Gateway信息 ： $pid  $deviceModel")
            mViewModel.mGatewayDeviceModel = deviceModel

            // 从缓存中拿到Hub版本
            Session.getAllDevices()?.find {
                // Matches the hub entry whose deviceId equals the gateway record's
                // gatewayDeviceId, then copies its hubVersion so version checks use the cached
                // value.
                it.deviceId == deviceModel?.gatewayDeviceId
            }?.let {
                mViewModel.mDeviceModel = it
                mViewModel.mGatewayDeviceModel?.deviceVersion = it.hubVersion
            }

            // If either record is missing, GatewayNotFoundActivity starts and the search, the
            // initDataRespMD signal and the update check are all skipped; this activity itself
            // stays open.
            if (deviceModel == null || mViewModel.mDeviceModel == null) {
                startActivity(
                    Intent(
                        this@GatewayActivity,
                        GatewayNotFoundActivity::class.java
                    )
                )
                return@launch
            }

            // Order matters: the search needs the btAddress now held in mDeviceModel, and
            // initDataRespMD tells observers the records are ready before the update check runs.
            startSearchBle()
            mViewModel.initDataRespMD.postValue(true)
            mViewModel.checkGatewayUpdate()
        }
    }

    private fun startSearchBle() {
        // The search needs BLE permission and a non-empty hub address; the !! below relies on that
        // isEmpty check.
        if (BleHelper.checkBlePermission(this) && !TextUtils.isEmpty(mViewModel.mDeviceModel?.btAddress)) {

            if (!BleHelper.isBleEnable()) {
                return
            }
            // An existing connection skips rescanning, so repeated onResume calls leave a
            // connected hub alone.
            if (BleConnectHelper.getInstance().isConnected()) {
                return
            }

            mViewModel.startSearch(mViewModel.mDeviceModel?.btAddress!!)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mViewModel.isLoadingProgress.postValue(false)
        closeProgressLoading()
        mBleConnectDialog?.dismiss()
        // Only a screen opened with the single-tap action drops the BLE link on destroy; otherwise
        // the connection in BleConnectHelper is kept.
        if (intent.action != null && intent.action == "com.briririo.smarthome.common.IntentKey.ACTION_SINGLE_TAP_TO_GATEWAY") {
            BleConnectHelper.getInstance().disconnect()
        }
    }

    override fun initDataBeforeView() {
        // Hands this view model to the base class as its BLE view model, then calls
        // initializeRegister.
        mBleViewModel = mViewModel
        mViewModel.initializeRegister()
    }

    override fun initData() {
        // The controller must exist before initTitle attaches its destination listener and before
        // checkBackUp reads the current destination.
        mNavController = findNavController(R.id.navHostHubSettingContainer)
        initTitle()
        observe()
    }

    private fun observe() {
        mViewModel.bleEnableRequestMD.observe(this, {
            // 打开蓝牙
            closeProgressLoading()
            startBleEnable()
        })

        // The dialog appears only if the link is still down when the signal arrives.
        mViewModel.isBleNotConnectDialogMD.observe(this) {
            if (!BleConnectHelper.getInstance().isConnected()) {
                showBleNotConnectDialog()
            }
        }

        mViewModel.startConnectDeviceMD.observe(this) {
            ViseLog.i("连接锁设备 ${it.bleDevice.macAddress}")
            // Without a bound service the connect request is only logged and dropped; nothing here
            // retries it.
            if (mServiceBinder == null) {
                ViseLog.i("服务未绑定")
                return@observe
            }

            mServiceBinder?.connect(it.bleDevice.macAddress)
        }

        mViewModel.updateBleSearchResultMD.observe(this) {
            // Only values 1 and 2 close the loader and show the not-found dialog; any other value
            // does nothing here.
            if (it == 1 || it == 2) {
                closeProgressLoading()
                showBleSearchTimeoutDialog()
            }
        }

        mViewModel.updateBleDataReadyMD.observe(this) {
            mBleConnectDialog?.dismiss()
            closeProgressLoading()
            // 请求Hub 详情
            mViewModel.doHubDetailReq()
            // Hub details are requested on every data-ready signal, for example after each
            // reconnect, while Aegis details are fetched only while mAegisDetailResp is still
            // null.
            if (mViewModel.mAegisDetailResp == null) {
                mViewModel.doAegisDetailReq()
            }
        }

        mViewModel.updateWiFiQueryTimeoutMD.observe(this) {
            closeProgressLoading()
        }
    }

    private fun initTitle() {
        initToolBar(commonToolbar!!)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
        commonToolbar?.title = ""
        toolbarTitle?.text = getString(R.string.key_aegis_hub_management_title)
        setSupportActionBar(commonToolbar)
        commonToolbar?.setNavigationOnClickListener {
            checkBackUp()
        }
        // Runs on every navigation change and first resets the navigation icon, so only the update
        // and update-complete branches end with the yellow back icon.
        mNavController.addOnDestinationChangedListener { controller, destination, arguments ->
            commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
            when (destination.id) {
                R.id.gatewaySettingFragment -> {
                    // Hub 设置页面
                    initToolBarStatus()
                    commonToolbar?.visibility = View.VISIBLE
                    toolbarRightIcon?.visibility = View.GONE
                    toolbarTitle?.text = getString(R.string.key_aegisSetting_aegis_hub)
                }
                // Both WiFi screens share one title.
                R.id.gatewayWiFiConfigFragment, R.id.gatewayWiFiStatusFragment -> {
                    // hub WiFi设置
                    initToolBarStatus()
                    commonToolbar?.visibility = View.VISIBLE
                    toolbarRightIcon?.visibility = View.GONE
                    toolbarTitle?.text =
                        getString(R.string.key_aegis_hub_force_update_network_config)
                }
                R.id.hubWifiListFragment -> {
                    // hub WiFi列表
                    commonToolbar?.visibility = View.VISIBLE
                    toolbarRightIcon?.visibility = View.VISIBLE
                    toolbarRightIcon?.setImageResource(R.mipmap.ic_setting_device_network_refresh)
                    toolbarTitle?.text = getString(R.string.key_ipcSettings_wifi_list_title)
                    // The listener is reset each time this screen is entered; a tap queries the
                    // list again for the hub address, which may be null.
                    toolbarRightIcon?.setOnClickListener {
                        mViewModel.qryWifiList(mViewModel.mDeviceModel?.btAddress)
                    }
                }
                R.id.gatewayUpdateInfoFragment -> {
                    // The update info screen hides the whole toolbar rather than restyling it.
                    commonToolbar?.visibility = View.GONE
                    toolbarRightIcon?.visibility = View.GONE
                }
                R.id.gatewayUpdateSettingFragment -> {
                    // Hub 升级版本设置
                    initToolBarStatus()
                    commonToolbar?.visibility = View.VISIBLE
                    toolbarRightIcon?.visibility = View.GONE
                    toolbarTitle?.text = getString(R.string.key_ipcSettings_ota_update_setting_title)

                }
                R.id.gatewayUpdateFragment -> {
                    // Hub 升级
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarRightIcon?.visibility = View.GONE
                    toolbarTitle?.visibility = View.VISIBLE
                    toolbarTitle?.text =
                        getString(R.string.key_ipcSettings_device_firmware_update)
                    // Keeps the screen on while the firmware update screen is shown.
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
                R.id.gatewayUpdateCompleteFragment -> {
                    // Hub 升级 完成
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarRightIcon?.visibility = View.GONE
                    toolbarTitle?.text = getString(R.string.key_ipcSettings_device_firmware_update)

                }
                else -> {
                    initToolBarStatus()
                    commonToolbar?.visibility = View.VISIBLE
                    toolbarRightIcon?.visibility = View.GONE
                    toolbarTitle?.text = getString(R.string.key_aegisSetting_aegis_hub)
                }
            }
        }
    }

    /**
     * Shared reset used by most branches; each caller then sets its own visibility, icon or title.
     */
    private fun initToolBarStatus() {
        commonToolbar?.visibility = View.VISIBLE
        commonToolbar?.title = ""
        toolbarRightIcon?.visibility = View.GONE
    }

    override fun onBackPressed() {
        checkBackUp()
    }

    private fun checkBackUp() {
        val id = mNavController.currentDestination?.id

        // While isUpdating is true, back on the update screen only shows a tips dialog and stays
        // put.
        if (id != null && id == R.id.gatewayUpdateFragment) {
            // Hub 固件升级页面

            if (mViewModel.isUpdating) {
                DialogUtils.showOkDialog(
                    this@GatewayActivity, getString(R.string.key_ipcSettings_ota_firmwate_upgrading_tips), getString(
                        R.string.key_common_ok)
                )
            } else {
                mNavController.navigateUp()
            }
        } else if (id != null && id == R.id.gatewayUpdateCompleteFragment) {
            // From update-complete, back navigates forward to the settings screen instead of
            // popping to the update screen.
            mNavController.navigate(R.id.gatewaySettingFragment)
        }else if (id != null && (id == mNavController.graph.startDestination || id == R.id.gatewayNotFoundFragment)) {
            intent.putExtra("bindstatus",mViewModel.mAegisDetailResp?.hubBindStatus as Serializable?)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Delivered on the main thread. It rereads the Session device list by pid and copies
     * hubVersion into both view-model records; with no match they stay unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateFirmwareVersion(evenName: EvGatewayUpdate) {
        ViseLog.i("Gateway 固件更新成功返回：$evenName")
        Session.getAllDevices()?.find {
            it.pid == evenName.pid
        }?.let {
            mViewModel.mGatewayDeviceModel?.deviceVersion = it.hubVersion
            mViewModel.mDeviceModel?.hubVersion = it.hubVersion
            ViseLog.i("更新后，重新从缓存获取版本进行更新")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a RESULT_OK, details are re-requested and the bind status is set locally. For
        // example, extra_wifi_config true sets 4 and copies extra_wifi_new_version, while an
        // absent or false extra sets 1.
        if (requestCode == REQUEST_CODE_GATEWAY_ADD) {
            if (resultCode != Activity.RESULT_OK) {
                finish()
                return
            }

            // 重新刷新数据
            mViewModel.doAegisDetailReq()

            val wifiConfig = data?.hasExtra("extra_wifi_config") ?: false
            if (wifiConfig) {
                if (data?.getBooleanExtra("extra_wifi_config", false) == true) {
                    // 配置OK
                    ViseLog.i("网络设置成功返回")
                    mViewModel.mAegisDetailResp?.hubBindStatus = 4
                    mViewModel.mDeviceModel?.hubVersion = data?.getStringExtra("extra_wifi_new_version")
                } else {
                    // 配置失败
                    mViewModel.mAegisDetailResp?.hubBindStatus = 1
                }
            } else {
                // 配置失败
                mViewModel.mAegisDetailResp?.hubBindStatus = 1
            }

            val currentDestinationId = mNavController.currentDestination?.id
            when(currentDestinationId) {
                R.id.gatewaySettingFragment -> {

                }
            }

        }
    }

    private fun showBleNotConnectDialog() {
        val messageStr = getString(R.string.key_aegisSetting_ble_not_connect)
        val btnLeft = getString(R.string.key_common_cancel)
        val btnRight = getString(R.string.key_aegisSetting_ble_not_connect_btn)

        // The earlier dialog is dismissed first, so mBleConnectDialog holds at most one, which
        // onDestroy dismisses.
        mBleConnectDialog?.dismiss()
        mBleConnectDialog =
            DialogUtils.showOkCancelDialog(
                context = this,
                message = messageStr,
                leftLabel = btnLeft,
                rightLabel = btnRight,
                listener = object :
                    OnDialogOkCancelListener {
                    override fun rightButton() {
                        showProgressLoading()

                        // The retry reads the address from Session by pid rather than from the
                        // view model; a missing model searches with an empty address.
                        val deviceModel = Session.getDeviceModelByPID(pid)
                        mViewModel.startSearch(deviceModel?.btAddress ?: "")
                    }

                    override fun leftButton() {

                    }
                })
    }

    /**
     * 未发现设备提示
     */
    private fun showBleSearchTimeoutDialog() {
        // Cancels any earlier not-found dialog so repeated timeouts do not stack dialogs.
        notFoundDialog?.cancel()
        val messageStr = getString(R.string.key_aegis_home_error_tips_scan_not_found)
        val btnRight = getString(R.string.key_common_ok)
        notFoundDialog = DialogUtils.showOkDialog(this, messageStr, btnRight)
    }
}
