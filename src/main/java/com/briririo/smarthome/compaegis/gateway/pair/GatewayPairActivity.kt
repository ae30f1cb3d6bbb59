/*
 * Runs the gateway pairing flow as a navigation graph of fragments, all sharing one
 * GatewayPairViewModel created at activity scope. In onCreate, ARouter fills pid and
 * aegisDetailResp from the intent. initDataBeforeView copies the device model looked up by pid,
 * and the detail response, into the view model. initData binds the NavController, starts the view
 * model's registration, sets up the toolbar and subscribes to view-model events that drive loading
 * indicators, BLE reconnect prompts and device connection. Both the hardware back key and the
 * toolbar up arrow go through checkBackup, which decides between leaving the activity, with or
 * without RESULT_OK, and stepping back inside the graph.
 */
package com.briririo.smarthome.compaegis.gateway.pair

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.model.AegisDetailResp
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseBleActivity
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog

class GatewayPairActivity : BaseBleActivity() {
    private lateinit var mNavController: NavController

    /**
     * NewInstanceFactory scoped to this activity returns the same instance the pairing fragments
     * obtain through requireActivity(), so state such as isPairedSuccess and the event LiveData is
     * shared with them.
     */
    private val mViewModel: GatewayPairViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(GatewayPairViewModel::class.java)
    }


    /**
     * Assigned by the ARouter injector only when the PID extra is present; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var pid: String

    @JvmField
    var aegisDetailResp: AegisDetailResp? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initDataBeforeView reads pid and aegisDetailResp.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_add_gateway)
        ViseLog.e("====== onCreate ========")
    }

    override fun initDataBeforeView() {
        this.apply {
            // The base class receives this same view model through mBleViewModel.
            mBleViewModel = mViewModel
            mViewModel.apply {
                val mDeviceModel = Session.getDeviceModelByPID(pid)
                ViseLog.e("读取门锁信息 ： $pid  $mDeviceModel")
                this.mDeviceModel = mDeviceModel
                this.mAegisDetailResp = aegisDetailResp

            }
        }

    }

    override fun initData() {
        // The lookup needs the layout from setContentView, and initTitle uses mNavController, so
        // this line has to stay first.
        mNavController = findNavController(R.id.navHostAddHubContainer)
        mViewModel.initializeRegister()
        initTitle()
        observe()
    }

    private fun initTitle() {
        this.apply {
            commonToolbar?.title = ""
            setSupportActionBar(commonToolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
            toolbarTitle?.text = getString(R.string.key_aegis_hub_management_title)
            commonToolbar?.setNavigationOnClickListener {
                checkBackup(false)
            }
        }

        // Resets the navigation icon on every destination change, and shows the refresh icon only
        // on the Wi-Fi list screen.
        mNavController.addOnDestinationChangedListener { _, destination, _ ->
            commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
            if (destination.id == R.id.hubWifiListFragmentAdd) {
                commonToolbar?.visibility = View.VISIBLE
                toolbarRightIcon?.visibility = View.VISIBLE
                toolbarRightIcon?.setImageResource(R.mipmap.ic_setting_device_network_refresh)
                toolbarRightIcon?.setOnClickListener {
                    // The loading indicator stays up until updateBleDataReadyMD or
                    // updateWiFiQueryTimeoutMD fires below.
                    showProgressLoading()
                    mViewModel.apply {
                        val model = mDeviceModel
                        qryWifiList(model?.btAddress)
                    }
                }
            } else {
                toolbarRightIcon?.visibility = View.GONE
            }
        }
    }

    private fun observe() {
        mViewModel.apply {
            // The prompt appears only if BLE is still disconnected when the event arrives.
            isBleNotConnectDialogMD.observe(this@GatewayPairActivity) {
                if (!BleConnectHelper.getInstance().isConnected()) {
                    showBleNotConnectDialog()
                }
            }
            updateBleDataReadyMD.observe(this@GatewayPairActivity) {
                closeProgressLoading()
            }
            updateWiFiQueryTimeoutMD.observe(this@GatewayPairActivity) {
                closeProgressLoading()
            }

            startConnectDeviceMD.observe(this@GatewayPairActivity) { result ->
                ViseLog.i("连接锁设备 ${result.bleDevice.macAddress}")
                // If mServiceBinder is null, nothing is connected.
                mServiceBinder?.connect(result.bleDevice.macAddress)
            }
        }
    }

    override fun onBackPressed() {
        checkBackup(true)
    }

    /**
     * Example: on gatewayPairFailureFragment with isPairedSuccess false, the activity finishes
     * without RESULT_OK. On the Wi-Fi config screen it always returns RESULT_OK. On any other
     * inner screen, the back key pops the back stack and the toolbar arrow calls navigateUp. A
     * null current destination also takes that inner path.
     */
    private fun checkBackup(onBackPressed: Boolean) {
        val currentDestination = mNavController.currentDestination
        val integer = currentDestination?.id
        val startDestination = mNavController.graph.startDestination
        if (integer != startDestination) {
            val isPairResult =
                integer == R.id.gatewayPairSuccessFragment || integer == R.id.gatewayPairFailureFragment
            if (isPairResult) {
                if (mViewModel.isPairedSuccess) {
                    setResult(Activity.RESULT_OK)
                }
                finish()
            } else if (integer == R.id.gatewayWiFiConfigFragmentAdd) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                if (onBackPressed) {
                    super.onBackPressed()
                } else {
                    mNavController.navigateUp()
                }
            }
        } else {
            // On the start destination there is nothing to pop, so the activity closes.
            finish()
        }
    }

    private fun showBleNotConnectDialog() {
        val content = getString(R.string.key_aegisSetting_ble_not_connect)
        val rightBtnContent = getString(R.string.key_aegisSetting_ble_not_connect_btn)
        val leftBtnContent = getString(R.string.key_common_cancel)
        DialogUtils.showOkCancelDialog(
            this, content,leftBtnContent, rightBtnContent,
            object : OnDialogOkCancelListener {
                // Cancel leaves pairing entirely.
                override fun leftButton() {
                    finish()
                }

                override fun rightButton() {
                    // Retry shows loading and restarts the search by the device model's btAddress.
                    showProgressLoading()
                    mViewModel.startSearch(mViewModel.mDeviceModel?.btAddress!!)
                }

            }
        )
    }
}
