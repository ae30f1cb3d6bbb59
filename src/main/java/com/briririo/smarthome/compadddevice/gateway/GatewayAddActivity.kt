/*
 * Hosts the gateway-adding flow as a set of navigation fragments and drives it from LiveData
 * events on GatewayAddViewModel. onCreate lets ARouter fill pid from the intent,
 * initDataBeforeView resolves the device model from it and hands the view model to the base class,
 * and initData wires navigation, the toolbar and the observers. Back presses and the toolbar arrow
 * both go through checkBackup, whose action depends on the current destination. The result of the
 * Wi-Fi configuration screen, matched by REQUEST_GATEWAY_WIFI_CONFIG, moves the flow to the
 * success or failure page.
 */
package com.briririo.smarthome.compadddevice.gateway

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.blemodule.BleHelper
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.model.HubDetailResp
import com.briririo.blemodule.search.BleScanHelper
import com.briririo.logsystem.helper.LogGatewayPairHelper
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseBleActivity
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.eventbus.EvFinishAfterSuccess
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.utils.LocationOperateUtils
import com.vlog.ViseLog
import org.greenrobot.eventbus.EventBus

/**
 * hub添加入口页
 */
class GatewayAddActivity : BaseBleActivity() {

    /**
     * Scoped to this activity's ViewModelStore, so it survives configuration changes and is shared
     * with any other get of the same class on this store.
     */
    private val mViewModel: GatewayAddViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(GatewayAddViewModel::class.java)
    }

    /**
     * Fetched from the same store under the same class, so it is the very instance behind
     * mViewModel, and writes through either reference are seen by both.
     */
    private lateinit var mAddGatewayViewModel: GatewayAddViewModel

    private lateinit var mNavController: NavController

    @JvmField
    var pid: String? = null

    // 搜索超时提示框
    private var notFoundDialog: MaterialDialog? = null

    companion object {
        /**
         * onActivityResult acts only on results that carry this request code and ignores every
         * other code.
         */
        const val REQUEST_GATEWAY_WIFI_CONFIG = 3110

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, GatewayAddActivity::class.java))
        }
    }

    /**
     * Runs on every return to the foreground, so a permission that was revoked meanwhile is
     * requested again.
     */
    override fun onStart() {
        super.onStart()

        isFinishWhenLocationRefuse = true

        // 未获得蓝牙权限时申请
        if (!BleHelper.checkBlePermission(this)) {
            doBlePermissionRequest()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the layout is set, so pid already holds the intent value by the time the
        // data hooks read it.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_gateway_add)
    }

    override fun initDataBeforeView() {
        // With no pid, mDeviceModel keeps whatever value it already had.
        pid?.apply {
            mViewModel.mDeviceModel = Session.getDeviceModelByPID(pid!!)
        }
        mAddGatewayViewModel = ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(GatewayAddViewModel::class.java)
        // Gives the base BLE activity this same view model to work with.
        mBleViewModel = mViewModel
    }

    override fun initData() {
        // Must precede initTitle, which attaches a destination listener to this controller.
        mNavController = findNavController(R.id.navHostAddGatewayContainer)

        // 初始化注册
        mViewModel.initializeRegister()

        initTitle()

        // 数据监听
        observe()
    }

    private fun initTitle() {
        commonToolbar?.title = ""
        setSupportActionBar(commonToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
        toolbarTitle?.text = getString(R.string.key_add_select_type_navi_title)
        commonToolbar?.setNavigationOnClickListener {
            checkBackup(false)
        }
        // 监听NavController 切换Page时改变Toolbar标题
        mNavController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.checkFirmwareUpdateFragment -> {
                    commonToolbar?.visibility = View.VISIBLE
                    toolbarTitle?.text = getString(R.string.key_add_commom_version_naviTitle)
                    toolbarRightIcon?.visibility = View.INVISIBLE
                }
                else -> {
                }
            }
        }

    }

    private fun observe() {
        // Ble 未连接
        mViewModel.isBleNotConnectDialogMD.observe(this) {
            // The connection is checked again when the event arrives, so a link made in the
            // meantime shows no dialog.
            if (!BleConnectHelper.getInstance().isConnected()) {
                showBleNotConnectDialog()
            }
        }

        // Ble 数据就绪
        mViewModel.updateBleDataReadyMD.observe(this) {
            closeProgressLoading()
            notFoundDialog?.dismiss()
        }

        // 请求Ble开启
        mViewModel.bleEnableRequestMD.observe(this) {
            startBleEnable()
        }

        // 扫描设备出错
        mViewModel.updateBleSearchErrorMD.observe(this) {
            // Only error codes 1 and 2 stop the loading state, and other codes leave it running.
            if (it == 1 || it == 2) {
                mViewModel.isLoadingProgress.postValue(false)
            }
        }

        mViewModel.startConnectDeviceMD.observe(this) {
            // 开始连接锁设备
            ViseLog.i("连接锁设备 ${it.bleDevice.macAddress}")
            // With no bound service, mServiceBinder is null and no connection is attempted.
            mServiceBinder?.connect(it.bleDevice.macAddress)
        }

        mViewModel.bleGPSNotEnableRequestMD.observe(this) {
            if (!it) return@observe
            // Resets the flag before checking, so the observer then receives false, returns at
            // once and does not run the check twice.
            mViewModel.bleGPSNotEnableRequestMD.postValue(false)
            checkLocationClose()
        }
    }

    override fun onBackPressed() {
        checkBackup(true)
    }

    /**
     * onBackPressed only affects the last branch: a system back press goes to super.onBackPressed,
     * while the toolbar arrow calls navigateUp.
     */
    private fun checkBackup(onBackPressed: Boolean) {
        val currentDestinationId: Int? = mNavController.currentDestination?.id
        // 返回键逻辑处理 和虚拟Activity没关系 取决于在哪个页面
        val isStartOrStep1 =
            (currentDestinationId == mNavController.graph.startDestination) || (currentDestinationId == R.id.addGatewayStep1Fragment)
        if (isStartOrStep1 || currentDestinationId == R.id.checkFirmwareUpdateFragment) {
            finish()
        } else if (currentDestinationId == R.id.addGatewayFailureFragment || currentDestinationId == R.id.addGatewaySuccessFragment) {
            EventBus.getDefault().post(EvFinishAfterSuccess())
            finish()
        } else if (currentDestinationId == R.id.addGatewayStep5Fragment) {
            // 退出添加 退出前录弹框提示
            DialogUtils.showOkCancelDialog(this
                , getString(R.string.key_add_common_exit_add_tip)
                , getString(R.string.key_common_cancel)
                , getString(R.string.key_common_ok), object : OnDialogOkCancelListener {
                    override fun leftButton() {
                    }

                    override fun rightButton() {
                        BleScanHelper.getInstance().dispose()
                        BleConnectHelper.getInstance().disconnect()
                        finish()
                    }

                })
        } else {
            // Leaving step 2 clears the device model, which also clears it for mViewModel because
            // both references point to the same instance.
            if (currentDestinationId == R.id.addGatewayStep2Fragment) {
                mAddGatewayViewModel.mDeviceModel = null
            }
            if (onBackPressed) {
                super.onBackPressed()
            } else {
                mNavController.navigateUp()
            }
        }
    }

    private fun showBleNotConnectDialog() {
        val tips = getString(R.string.key_aegisSetting_ble_not_connect)
        val rightBtn = getString(R.string.key_aegisSetting_ble_not_connect_btn)
        val leftBtn = getString(R.string.key_common_cancel)
        DialogUtils.showOkCancelDialog(
            this,
            tips,
            leftBtn,
            rightBtn,
            object : OnDialogOkCancelListener {
                override fun leftButton() {
                    finish()
                }

                override fun rightButton() {
                    // 主动扫描指定设备 并连接
                    showProgressLoading()
                    // Rescans for the Bluetooth address of the current device model, with progress
                    // shown until the data-ready observer closes it.
                    mViewModel.startSearch(mViewModel.mDeviceModel?.btAddress!!)
                }

            }
        )
    }

    private fun showBleSearchTimeoutDialog() {
        // Closes any earlier dialog first, so notFoundDialog holds at most one dialog, the one the
        // data-ready observer closes.
        notFoundDialog?.dismiss()
        val tips = getString(R.string.key_aegis_home_error_tips_scan_not_found)
        val rightBtn = getString(R.string.key_common_ok)
        notFoundDialog = DialogUtils.showOkDialog(
            this,
            tips,
            rightBtn
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ViseLog.i("requestCode : $requestCode resultCode : $resultCode")
        // With RESULT_OK and the exit flag, the activity tears down and finishes. With RESULT_OK
        // alone, it stores the hub detail, which is null if the extra is missing, and goes to
        // success. Any other result code, such as a cancel, goes to failure.
        if (requestCode == REQUEST_GATEWAY_WIFI_CONFIG) {
            if (resultCode == Activity.RESULT_OK) {
                if (data?.getBooleanExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_EXIT_NOT_FINISH", false) == true) {
                    // 退出配网
                    BleScanHelper.getInstance().dispose()
                    BleConnectHelper.getInstance().disconnect()
                    finish()
                    return
                }
                val resp =
                    data?.getParcelableExtra<HubDetailResp>("com.briririo.smarthome.common.IntentKey.HUB_DETAIL")
                mViewModel.hubDetailResp = resp
                mNavController.navigate(R.id.action_addGatewayStep5Fragment_to_addGatewaySuccessFragment)
            } else {
                mNavController.navigate(R.id.action_addGatewayStep5Fragment_to_addGatewayFailureFragment)
            }
        }
    }

    /**
     * 检查是否开启系统定位
     */
    private fun checkLocationClose() {
        // Below Android P nothing is checked. From P on, unless BleHelper.isAndroid12 holds, a
        // disabled location service shows the settings dialog and returns before any permission
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!BleHelper.isAndroid12) {
                if (!LocationOperateUtils.isLocationServiceEnable(this)) {
                    DialogUtils.showOkCancelDialog(
                        this,
                        getString(R.string.key_add_ble_location_permission_content),
                        getString(R.string.key_common_cancel),
                        getString(R.string.key_common_ok),
                        object : OnDialogOkCancelListener {
                            override fun leftButton() {
                            }

                            override fun rightButton() {
                                LocationOperateUtils.gotoOpenLocationServiceSetting(
                                    this@GatewayAddActivity,
                                    1114
                                )
                            }

                        },
                        false
                    )
                    return
                }
            }

            // 申请ble权限
            if (!BleHelper.checkBlePermission(this)) {
                doBlePermissionRequest()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including recreation after a configuration change, and reports
        // the end of pairing with empty arguments.
        LogGatewayPairHelper.getInstance().subGatewayPairEnd("", mutableMapOf())
    }
}
