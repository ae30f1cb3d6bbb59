/*
 * Runs the Bluetooth device-adding flow. It reads the model code and an optional bound device from
 * the launching intent into a shared AddBleDevicesViewModel, then hosts a navigation graph whose
 * destination changes drive the toolbar. Fragments reach the activity only through LiveData on
 * that view model. The activity observes flags for permission, Bluetooth-enable and disconnect
 * prompts, scan errors, connect requests and service shutdown, and answers them with dialogs or
 * service calls. Back presses are decided by which fragment is current, and exits that end the
 * flow post EvFinishAfterSuccess on EventBus before finishing. Smart-lock models first pass
 * through a hardware preparation screen, and cancelling it closes this activity.
 */
package com.briririo.smarthome.compadddevice.ble

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.blemodule.BleHelper
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.base.BaseBleActivity
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.compadddevice.CheckFirmwareUpdateFragment
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.installvideo.InstallVideoActivity
import com.briririo.smarthome.compadddevice.keypad.KeypadSetJumpFragment
import com.briririo.smarthome.compadddevice.qrcode.QrCodeLocalWifiListFragment
import com.briririo.smarthome.compadddevice.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.eventbus.EvFinishAfterSuccess
import com.briririo.smarthome.utils.DialogUtils
import com.polidea.rxandroidble2.scan.ScanResult
import com.vlog.ViseLog
import org.greenrobot.eventbus.EventBus

class AddBleDevicesActivity : BaseBleActivity() {
    companion object {
        /**
         * Starts the flow for one model code, under the same extra key that initDataBeforeView
         * reads back into the view model.
         */
        fun startActivity(context: Context, modelCode: String) {
            val intent = Intent(context, AddBleDevicesActivity::class.java)
            intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MODEL_CODE", modelCode)
            context.startActivity(intent)
        }
    }

    /**
     * Built lazily through ViewModelProvider, so it is scoped to this activity; the same instance
     * is also handed to the base class as its base and BLE view model.
     */
    private val mViewModel: AddBleDevicesViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getAddBleDeviceFactory()).get(
            AddBleDevicesViewModel::class.java
        )
    }
    private lateinit var mNavController: NavController

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started. Any result other than RESULT_OK, including backing out of the
     * preparation screen, finishes this activity.
     */
    private val requestDataLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode != Activity.RESULT_OK) {
                ViseLog.i("registerForActivityResult")
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化依赖注入
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_add_ble_devices)
        // Set to true here; the updateStopServiceMD observer can overwrite it later with whatever
        // value the view model posts.
        stopServiceWhenFinished = true

        ViseLog.i("onCreate")

        // 如果是智能门锁,跳到硬件准备页
        if (ModelCodeUtil.Camera.isSmartLock(mViewModel.modelCode)) {
            // Smart locks open InstallVideoActivity first, and an empty string is passed when the
            // model code is null.
            val intent = Intent(this, InstallVideoActivity::class.java)
            intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MODEL_CODE", mViewModel.modelCode ?: "")
            requestDataLauncher.launch(intent)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        ViseLog.i("onNewIntent")
    }

    override fun initDataBeforeView() {
        // Null when the activity was started without this extra.
        mViewModel.modelCode = intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MODEL_CODE")
        if (intent.hasExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")) {
            val deviceModel = intent.getParcelableExtra<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")
            // Falls back to empty strings when the parcelable is absent or lacks the field.
            mViewModel.keypadBindAegisPid = deviceModel?.pid ?: ""
            mViewModel.keypadBindAegisMAC = deviceModel?.btAddress ?: ""
            mViewModel.mDeviceModel = deviceModel
        }
        // One instance fills both base-class slots, so the base activity observes the same
        // LiveData that fragments post to.
        mBaseViewModel = mViewModel
        mBleViewModel = mViewModel
    }

    override fun initData() {
        // Needs the layout set in onCreate, and must be assigned before initTitle adds its
        // destination listener.
        mNavController = findNavController(R.id.navHostAddBleDeviceContainer)

        mViewModel.initializeRegister()
        initTitle()
        observe()
    }

    private fun initTitle() {
        // 设置工具栏
        initToolBar(commonToolbar!!)
        commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        toolbarTitle?.setText(getString(R.string.key_add_select_type_navi_title))
        commonToolbar?.setNavigationOnClickListener { onBackPressed() }
        // Each destination change resets the back icon. Only the WiFi list shows the refresh icon,
        // and the firmware-update page also replaces the title.
        mNavController.addOnDestinationChangedListener(
            NavController.OnDestinationChangedListener { _: NavController, destination: NavDestination, _: Bundle? ->
                commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
                if (destination.id == R.id.addBleWifiListFragment) {
                    toolbarRightIcon?.setImageResource(R.mipmap.ic_setting_device_network_refresh)
                    toolbarRightIcon?.visibility = View.VISIBLE
                } else if (destination.id == R.id.checkFirmwareUpdateFragment) {
                    // 检查固件更新界面修改标题
                    toolbarTitle?.setText(getString(R.string.key_add_commom_version_naviTitle))
                    toolbarRightIcon?.visibility = View.GONE
                } else {
                    toolbarRightIcon?.visibility = View.GONE
                }
            })
        // 点击刷新wifi列表
        toolbarRightIcon?.setOnClickListener { view: View? ->
            if (mCurrentFragment is AddBleWifiListFragment) {
                // Posts a refresh for the WiFi list fragment to pick up; taps while another
                // fragment is current do nothing.
                mViewModel.refreshWifiList.postValue(true)
            }
        }
    }

    private fun observe() {
        // 蓝牙是否连接
        mViewModel.isBleNotConnectDialogMD.observe(this) {
            // The posted value is ignored; the dialog appears only if the connection is really
            // down when the event arrives.
            if (!BleConnectHelper.getInstance().isConnected()) {
                showDisconnectDialog()
            }
        }

        // 蓝牙开关打开
        mViewModel.bleEnableRequestMD.observe(this) {
            // Only false triggers the enable prompt, and true is ignored; the two observers below
            // follow the same pattern.
            if (!it) {
                startBleEnable()
            }
        }

        // 蓝牙扫描权限
        mViewModel.updateBleScanPermissionReqMD.observe(this) {
            if (!it) {
                enableBleScan()
            }
        }

        // 蓝牙连接权限
        mViewModel.updateBleConnectPermissionMD.observe(this) {
            if (!it) {
                enableBleConnect()
            }
        }

        // 蓝牙定位权限
        mViewModel.updateBleLocationPermissionRequestMD.observe(this) {
            if (!it) {
                return@observe
            }
            // Resets the flag before requesting, so the true value that LiveData replays to a new
            // observer does not start the request again.
            mViewModel.updateBleLocationPermissionRequestMD.postValue(false)
            doBlePermissionRequest()
        }

        mViewModel.updateBleLocationPermissionResp.observe(this) {
            if (it) {
                // Once location permission is granted, ask to turn Bluetooth on if it is off.
                if (!BleHelper.isBleEnable()) {
                    // 未可用蓝牙打开蓝牙
                    startBleEnable()
                }
            }
        }

        // 蓝牙扫描错误
        mViewModel.updateBleSearchErrorMD.observe(this) { integer: Int? ->
            if (integer == 1 || integer == 2) {
                // Only error codes 1 and 2 hide the loading indicator and show the not-found
                // dialog; other codes are ignored.
                mViewModel.isLoadingProgress.postValue(false)
                showBleSearchTimeoutDialog()
            }
        }

        // 连接扫描到的Ble设备
        mViewModel.startConnectDeviceMD.observe(this) { result: ScanResult ->
            ViseLog.i("\u8fde\u63a5Ble\u8bbe\u5907 " + result.bleDevice.getMacAddress())
            // Connects by MAC through the bound service; nothing happens if the binder is null.
            mServiceBinder?.connect(result.bleDevice.getMacAddress())
        }

        mViewModel.updateStopServiceMD
            .observe(this) {
                stopServiceWhenFinished = it
            }
    }

    override fun onBackPressed() {
        // Step2 always asks for confirmation. Step3 asks only while binding, and otherwise posts
        // the finish event and closes. Step21, the keypad jump page and the firmware-update
        // destination close at once. Any other page pops the navigation stack as usual.
        if (mCurrentFragment is AddBleStep2Fragment) {
            showExitDialog()
        } else if (mCurrentFragment is AddBleStep3Fragment) {
            if (mViewModel.isBinding) {
                showExitDialog()
            } else {
                EventBus.getDefault().post(EvFinishAfterSuccess())
                finish()
            }
        } else if (mCurrentFragment is AddBleStep21Fragment) {
            finish()
        } else if (mCurrentFragment is KeypadSetJumpFragment) {
            finish()
        } else {
            val currentDestination: NavDestination? = mNavController.currentDestination
            if (currentDestination?.id == R.id.checkFirmwareUpdateFragment) {
                finish()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        ViseLog.i("onActivityResult")

        if (mCurrentFragment is QrCodeLocalWifiListFragment) {
            // Request code 100 reloads the local WiFi list. Any result that arrives while the
            // firmware-update fragment is current navigates to the keypad page, whatever the
            // result code.
            if (requestCode == 100) {
                (mCurrentFragment as QrCodeLocalWifiListFragment).getLocalWifiList()
            }
        } else if (mCurrentFragment is CheckFirmwareUpdateFragment) {
            // 键盘类产品,跳转到绑定界面
            mNavController.navigate(R.id.keypadSetJumpFragment)
        }
    }

    /**
     * 退出添加设备
     */
    private fun showExitDialog() {
        val centerText = getString(R.string.key_add_common_exit_add_tip)
        val leftString = getString(R.string.key_common_cancel)
        val rightString = getString(R.string.key_common_ok)
        DialogUtils.showOkCancelDialog(
            this, centerText, leftString, rightString, object : OnDialogOkCancelListener {
                override fun rightButton() {
                    // Confirming posts EvFinishAfterSuccess before finishing; cancelling only
                    // dismisses the dialog.
                    EventBus.getDefault().post(EvFinishAfterSuccess())
                    finish()
                }

                override fun leftButton() {
                }
            })
    }

    /**
     * 扫描超时扫描弹窗
     */
    private fun showBleSearchTimeoutDialog() {
        var centerText = getString(R.string.key_add_ble_error_not_found)
        // Model code "010601" gets its own not-found text, and every other model gets the generic
        // one.
        if (mViewModel.modelCode == "010601") {
            centerText = getString(R.string.key_aegis_home_error_tips_scan_not_found)
        }
        val rightString = getString(R.string.key_common_ok)
        DialogUtils.showOkDialog(this, centerText, rightString)
    }

    /**
     * 蓝牙连接断开弹窗
     */
    private fun showDisconnectDialog() {
        // The dialog is shown only on these two fragments, and its OK button closes the flow;
        // elsewhere a disconnect is ignored here.
        if (mCurrentFragment is AddBleStep21Fragment || mCurrentFragment is QrCodeLocalWifiListFragment) {
            ViseLog.e("\u8bbe\u5907\u8fde\u63a5\u5931\u8d25\u6216\u8fde\u63a5\u5df2\u65ad\u5f00")
            val centerText = getString(R.string.key_add_ble_disconnect)
            val rightString = getString(R.string.key_common_ok)
            DialogUtils.showOkDialog(this, centerText, rightString, object : OnDialogOkListener {
                override fun rightButton() {
                    finish()
                }
            })
        }
    }
}
