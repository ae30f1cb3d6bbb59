/*
 * Hosts a navigation graph of gateway Wi-Fi, settings and firmware-update screens, and drives the
 * Bluetooth side of them through a GatewayViewModel scoped to this activity. onCreate reads the
 * launch extras and looks up the device model. initDataBeforeView passes the gateway detail to the
 * view model and logs the start of the config session. initData registers the view model, sets up
 * the toolbar and subscribes to its events, which show loading, connect over the bound BLE service
 * or raise dialogs. Each destination change restyles the toolbar. Back presses go through
 * checkBackUp, and onDestroy closes the dialogs and logs the end of the session.
 */
package com.briririo.smarthome.compaegis.gateway.wificonfig

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.model.AegisDetailResp
import com.briririo.logsystem.helper.LogGatewayConfigHelper
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseBleActivity
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.gateway.GatewayViewModel
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog

class GatewayWiFiConfigActivity : BaseBleActivity() {

    /**
     * Intent action captured in initDataBeforeView; checkBackUp compares it with the gateway-add
     * action to decide whether leaving the start screen needs a confirmation.
     */
    private var mAction: String? = null
    /**
     * Assigned during injection from the intent's parcelable extra; if that extra is absent it
     * stays uninitialized and the read in initDataBeforeView throws.
     */
    lateinit var aegisDetailResp: AegisDetailResp

    /**
     * Held so a repeated "not connected" event replaces the dialog instead of stacking another,
     * and so it can be dismissed when BLE data is ready or on destroy.
     */
    private var mBleConnectDialog: MaterialDialog? = null
    private var notFoundDialog: MaterialDialog? = null

    /**
     * Assigned during injection in onCreate and read right after; a launch intent without the pid
     * extra makes that read throw.
     */
    lateinit var pid: String

    private lateinit var mNavController: NavController

    /**
     * Lazy, so the view model is created from the injector's factory on first use in onCreate and
     * then reused for this activity.
     */
    private val mViewModel: GatewayViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.gatewayFactory)[GatewayViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before pid is read on the next line, because this injection is what assigns pid
        // and aegisDetailResp.
        ARouter.getInstance().inject(this)
        val deviceModel = Session.getDeviceModelByPID(pid)
        ViseLog.e("读取门锁信息 ： $pid  $deviceModel")
        mViewModel.mDeviceModel = deviceModel
        setContentView(R.layout.activity_aegis_gateway_wifi_config)
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.isLoadingProgress().postValue(false)
        mBleConnectDialog?.dismiss()
        notFoundDialog?.dismiss()
        // Falls back to an empty id when no device model was found, the same fallback the start
        // log in initDataBeforeView uses, so start and end entries carry the same id.
        LogGatewayConfigHelper.getInstance().subGatewayNetWorkConfigEnd(mViewModel.mDeviceModel?.deviceId ?: "", linkedMapOf())
    }

    override fun initDataBeforeView() {
        mViewModel.mAegisDetailResp = aegisDetailResp
        mAction = intent.action
        LogGatewayConfigHelper.getInstance().subGatewayNetworkConfigStart(mViewModel.mDeviceModel?.deviceId ?: "", linkedMapOf())
    }

    override fun initData() {
        // Must be assigned before initTitle, which attaches a destination listener to it, and
        // before any back press reaches checkBackUp.
        mNavController = findNavController(R.id.navHostGatewayWiFiConfigContainer)
        mViewModel.initializeRegister()
        initTitle()
        observe()
    }

    private fun observe() {
        mViewModel.bleEnableRequestMD.observe(this) {
            closeProgressLoading()
            startBleEnable()
        }

        mViewModel.isBleNotConnectDialogMD.observe(this) {
            // The dialog is shown only while the helper reports no live connection, so an event
            // that arrives after connecting does nothing.
            if (!BleConnectHelper.getInstance().isConnected()) {
                showBleNotConnectDialog()
            }
        }

        mViewModel.startConnectDeviceMD.observe(this) {
            ViseLog.i("连接锁设备 ${it.bleDevice.macAddress}")
            // Without a bound service the connect request is dropped rather than queued, and only
            // a log line records it.
            if (mServiceBinder == null) {
                ViseLog.i("服务未绑定")
                return@observe
            }
            mServiceBinder?.connect(it.bleDevice.macAddress)
        }

        mViewModel.updateBleSearchResultMD.observe(this) {
            when (it) {
                // Results 1 and 2 both end the search with the not-found dialog; any other value
                // leaves the loading indicator as it is.
                1, 2 -> {
                    closeProgressLoading()
                    showBleSearchTimeoutDialog()
                }
                else -> {

                }
            }
        }

        mViewModel.updateBleDataReadyMD.observe(this) {
            mBleConnectDialog?.dismiss()
            closeProgressLoading()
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
        // Runs on every destination change and first resets the navigation icon, so the yellow
        // back icon set for the update screens does not carry over to others.
        mNavController.addOnDestinationChangedListener { _, destination, _ ->
            commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
            when (destination.id) {
                R.id.gatewayWiFiConfigFragment -> {
                    initToolBarStatus()
                    commonToolbar?.visibility = View.VISIBLE
                    toolbarRightIcon?.visibility = View.GONE
                    toolbarTitle?.text = getString(R.string.key_aegis_hub_force_update_network_config)
                }
                R.id.gatewayWiFiStatusFragment -> {
                    initToolBarStatus()
                    commonToolbar?.visibility = View.VISIBLE
                    toolbarRightIcon?.visibility = View.GONE
                    toolbarTitle?.text = getString(R.string.key_aegis_hub_force_update_network_config)
                }
                R.id.gatewayWiFiSettingFragment -> {
                    initToolBarStatus()
                    commonToolbar?.visibility = View.VISIBLE
                    toolbarRightIcon?.visibility = View.GONE
                    toolbarTitle?.text = getString(R.string.key_aegis_hub_force_update_network_config)
                }
                R.id.gatewayUpdateSettingFragment -> {
                    initToolBarStatus()
                    commonToolbar?.visibility = View.VISIBLE
                    toolbarRightIcon?.visibility = View.GONE
                    toolbarTitle?.text = getString(R.string.key_ipcSettings_ota_update_setting_title)
                }
                R.id.gatewayUpdateFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarRightIcon?.visibility = View.GONE
                    toolbarTitle?.visibility = View.VISIBLE
                    toolbarTitle?.text = getString(R.string.key_ipcSettings_device_firmware_update)
                    // Keeps this window's screen on from the moment the firmware update screen is
                    // shown.
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
                R.id.gatewayUpdateCompleteFragment -> {
                    initToolBarStatus()
                    commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                    toolbarRightIcon?.visibility = View.GONE
                    toolbarTitle?.text = getString(R.string.key_ipcSettings_device_firmware_update)
                }
                R.id.gatewayUpdateInfoFragment -> {
                    // The update info screen hides the whole toolbar; every other branch makes it
                    // visible again on the next navigation.
                    commonToolbar?.visibility = View.GONE
                    toolbarRightIcon?.visibility = View.GONE
                }
                R.id.gatewaySettingFragment -> {
                    initToolBarStatus()
                    commonToolbar?.visibility = View.VISIBLE
                    toolbarRightIcon?.visibility = View.GONE
                    toolbarTitle?.text = getString(R.string.key_aegisSetting_aegis_hub)
                }
                R.id.hubWifiListFragment -> {
                    commonToolbar?.visibility = View.VISIBLE
                    toolbarRightIcon?.visibility = View.VISIBLE
                    toolbarRightIcon?.setImageResource(R.mipmap.ic_setting_device_network_refresh)
                    toolbarTitle?.text = getString(R.string.key_ipcSettings_wifi_list_title)
                    // A new listener is set each time this destination is entered; refresh
                    // re-queries networks over the device's Bluetooth address and shows loading,
                    // which the Wi-Fi query timeout observer closes.
                    toolbarRightIcon?.setOnClickListener {
                        showProgressLoading()
                        mViewModel.qryWifiList(mViewModel.mDeviceModel?.btAddress)
                    }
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
     * Shared reset of visible toolbar, empty built-in title and hidden right icon; callers then
     * set their own title text.
     */
    private fun initToolBarStatus() {
        commonToolbar?.visibility = View.VISIBLE
        commonToolbar?.title = ""
        toolbarRightIcon?.visibility = View.GONE
    }

    /**
     * The toolbar's navigation icon also calls checkBackUp, so both ways out follow the same
     * rules.
     */
    override fun onBackPressed() {
        checkBackUp()
    }

    /**
     * At the graph's start destination the activity finishes, after a confirmation when it was
     * opened to add a gateway. On the Wi-Fi setting screen, leaving waits until configuration is
     * finished. Everywhere else the default back handling applies.
     */
    private fun checkBackUp() {
        val currentId: Int? = mNavController.currentDestination?.id
        val startId = mNavController.graph.startDestination
        // A null current destination never equals the start id and is not the setting screen, so
        // it falls through to the default back handling.
        if (currentId == startId) {
            if (mAction == "com.briririo.smarthome.common.IntentKey.ACTION_GATEWAY_ADD") {
                DialogUtils.showOkCancelDialog(this, getString(R.string.key_add_common_exit_add_tip),
                    getString(R.string.key_common_cancel), getString(R.string.key_common_ok),
                    listener = object : OnDialogOkCancelListener {
                        override fun leftButton() {

                        }

                        override fun rightButton() {
                            val intent = Intent()
                            // Tells the caller the add flow was left without completing; the
                            // result goes to the parent activity when this one is embedded in one.
                            intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_EXIT_NOT_FINISH", true)
                            if (parent == null) {
                                setResult(Activity.RESULT_OK, intent)
                            } else {
                                parent.setResult(Activity.RESULT_OK, intent)
                            }
                            finish()
                        }
                    })
            } else {
                finish()
            }
        } else if (currentId == R.id.gatewayWiFiSettingFragment) {
            // Until the view model marks configuration finished, back only shows an informational
            // dialog and the user stays on this screen.
            if (mViewModel.isWiFiConfigFinished) {
                finish()
            } else {
                val title = getString(R.string.key_ipcSettings_wifi_wiat_for_configuration)
                val rightButton = getString(R.string.key_common_ok)
                DialogUtils.showOkDialog(this, title, rightButton, object : OnDialogOkListener {
                    override fun rightButton() {}
                })
            }
        } else {
            super.onBackPressed()
        }
    }

    private fun showBleNotConnectDialog() {
        val title = getString(R.string.key_aegisSetting_ble_not_connect)
        val leftButton = getString(R.string.key_common_cancel)
        val rightButton = getString(R.string.key_aegisSetting_ble_not_connect_btn)
        // Dismissing first keeps at most one of these dialogs open when events repeat.
        mBleConnectDialog?.dismiss()
        mBleConnectDialog = DialogUtils.showOkCancelDialog(this, title, leftButton, rightButton, object : OnDialogOkCancelListener {
            override fun leftButton() {}

            override fun rightButton() {
                showProgressLoading()
                // Looks the device up again by pid instead of using the view model's model; an
                // unknown pid starts a search with an empty address.
                val device = Session.getDeviceModelByPID(pid)
                mViewModel.startSearch(device?.btAddress ?: "")
            }
        })
    }

    private fun showBleSearchTimeoutDialog() {
        // Cancels any earlier not-found dialog so successive timeouts leave only the newest one
        // showing.
        notFoundDialog?.cancel()
        val title = getString(R.string.key_aegis_home_error_tips_scan_not_found)
        val rightButton = getString(R.string.key_common_ok)
        notFoundDialog = DialogUtils.showOkDialog(this, title, rightButton)
    }

}
