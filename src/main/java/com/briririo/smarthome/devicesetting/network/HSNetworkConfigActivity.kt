/*
 * Hosts the Wi-Fi and BLE network configuration flow as a navigation host of step fragments that
 * share one activity-scoped HSNetworkConfigViewModel. initViewModel fills the view model from the
 * launch intent and registers its NetworkConfigRequest, and onDestroy unregisters it, so the two
 * calls stay paired. observe, run from onCreate, reacts to the request's LiveData in four ways: it
 * prompts for the location service, requests location permission, asks to enable Bluetooth, or
 * connects to a device by MAC address. Title-bar back and system back both go through onBack,
 * which steps back one fragment or closes the screen.
 */
package com.briririo.smarthome.devicesetting.network

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.navigation.Navigation

import com.briririo.smarthome.bapplication.BR
import com.briririo.smarthome.base.BaseBleDataBindingActivity
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.utils.LocationOperateUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.permissionx.guolindev.PermissionX
import com.vlog.ViseLog

/**
 * wifi & ble 网络配置界面
 */
class HSNetworkConfigActivity : BaseBleDataBindingActivity() {
    /**
     * 数据实体
     */
    private lateinit var mState : HSNetworkConfigViewModel

    companion object {
        /**
         * 打开网络配置
         */
        fun startActivity(context: Context, deviceModel: DeviceModel?) {
            // The extra key must match the one read in initViewModel, or mDeviceModel ends up null
            // there.
            val intent = Intent(context, HSNetworkConfigActivity::class.java)
            intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE", deviceModel)
            context.startActivity(intent)
        }
    }

    override fun initViewModel() {
        // mState must be set here before getDataBindingConfig reads it, because reading an unset
        // lateinit property throws.
        mState = getActivityScopeViewModel(HSNetworkConfigViewModel::class.java)

        // 初始化参数
        mState.mDeviceModel = intent.getParcelableExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")
        // Paired with unInitializeRegister in onDestroy, so each registration made at creation is
        // undone when the activity is destroyed.
        mState.networkConfigRequest.initializeRegister()
    }

    /**
     * 界面布局绑定
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        // Exposes mState as vm and a ClickProxy as click to the layout's bindings, so title-bar
        // clicks reach onBack.
        return DataBindingConfig(R.layout.activity_hs_network_config, BR.vm, mState)
            .addBindingParam(BR.click, ClickProxy())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every observer uses this activity as its lifecycle owner, so LiveData removes them once
        // the activity is destroyed.
        observe()
    }

    override fun onDestroy() {
        super.onDestroy()

        // 取消请求数据注册
        mState.networkConfigRequest.unInitializeRegister()
    }

    /**
     * 数据监听
     */
    private fun observe() {
        /* 蓝牙网关连接 */
        // 监听蓝牙定位工做任务
        mState.networkConfigRequest.bleLocationServiceRequestMD.observe(this) { isLocServiceOpen ->
            if (!isLocServiceOpen) {
                // Only a false value prompts. The left button just dismisses, and the right one
                // opens the system location-service settings.
                DialogUtils.showOkCancelDialog(
                    this,
                    getString(R.string.key_ipcSettings_wifi_config_open_setting_loaction_tip),
                    getString(R.string.key_common_cancel),
                    getString(R.string.key_common_ok),
                    object : OnDialogOkCancelListener {
                        override fun leftButton() {
                            // 取消

                        }

                        override fun rightButton() {
                            // 确认 打开定位服务
                            LocationOperateUtils.gotoOpenLocationServiceSetting(this@HSNetworkConfigActivity, 0)
                        }
                    },
                    false
                )
            }
        }

        // 监听蓝牙定位权限
        mState.networkConfigRequest.bleLocationPermissionRequestMD.observe(this) { isLocServicePermission ->
            if (!isLocServicePermission) {
                // API 29 (Android 10) and later request fine location. Older versions request only
                // coarse location.
                val permission = if (Build.VERSION.SDK_INT >= 29) {
                    Manifest.permission.ACCESS_FINE_LOCATION
                } else {
                    Manifest.permission.ACCESS_COARSE_LOCATION
                }
                // PermissionX shows the explain dialog while the user can still be asked again,
                // and the settings dialog after a permanent denial. The outcome is only logged, so
                // nothing here retries or reports back to the request.
                PermissionX.init(this)
                    .permissions(permission)
                    .onExplainRequestReason { scope, deniedList ->
                        val message =
                            getString(R.string.key_add_ble_location_permission_content)
                        val okText = getString(R.string.key_common_ok)
                        val cancelText = getString(R.string.key_common_cancel)
                        scope.showRequestReasonDialog(
                            deniedList, message, okText, cancelText
                        )
                    }
                    .onForwardToSettings { scope, deniedList ->
                        val message =
                            getString(R.string.key_add_ble_location_permission_content)
                        val okText = getString(R.string.key_add_ble_location_permission_setting)
                        val cancelText = getString(R.string.key_common_cancel)
                        scope.showForwardToSettingsDialog(
                            deniedList, message, okText, cancelText
                        )
                    }
                    .request { allGranted, grantedList, deniedList ->
                        if (allGranted) {
                            ViseLog.i("All permissions are granted")
                        } else {
                            ViseLog.i("These permissions are denied: $deniedList")
                        }
                    }
            }
        }

        // 蓝牙开启蓝牙
        mState.networkConfigRequest.bleEnableRequestMD.observe(this) { isOpenBle ->
            if (!isOpenBle) {
                // Runs only when Bluetooth is reported off; startBleEnable comes from the base
                // activity.
                startBleEnable()
            }
        }

        /** ble网关连接设备 */
        // ble网关连接设备
        mState.networkConfigRequest.startConnectDeviceMD.observe(this) {
            ViseLog.i("连接锁设备 ${it.bleDevice.macAddress}")
            // The safe call skips the connect when there is no service binder, and nothing here
            // retries it later.
            mServiceBinder?.connect(it.bleDevice.macAddress)
        }
    }

    /**
     * 事件处理
     */
    inner class ClickProxy : OnTitleBarListener {

        /**
         * 返回
         */
        override fun onLeftClick(titleBar: TitleBar?) {
            // Keeps the listener's default handling, then applies the same back logic as the
            // system back key.
            super.onLeftClick(titleBar)
            onBack()
        }
    }

    /**
     * Back goes through onBack only, which finishes or navigates up one step.
     */
    override fun onBackPressed() {
        // super is not called, so the system never finishes the activity on its own; onBack
        // decides.
        onBack()
    }

    /**
     * 回退
     */
    private fun onBack() {
        // Example: on configStep1Fragment the activity finishes, while on any later step
        // navigateUp moves up one destination and the activity stays open.
        val navController =
            Navigation.findNavController(this, R.id.navHostHomeStaionContainer)
        // The null check comes first so the !! on the second read of currentDestination cannot
        // throw.
        val isStep1 =
            navController.currentDestination != null && navController.currentDestination!!.id == R.id.configStep1Fragment
        // 无当前页面或处于第一步时关闭界面
        if (navController.currentDestination == null || isStep1) {
            this.finish()
        } else {
            navController.navigateUp()
        }
    }
}
