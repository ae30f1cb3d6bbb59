/*
 * Runs the first step of adding a keypad over BLE. On entry it sets IsNeedStopAutoUnlockService,
 * stops the auto-unlock service through ARouter, disconnects any BLE connection and prepares the
 * reset screen. The Next button checks location services, then BLE permission, then Bluetooth
 * state, and only opens step 2 when all three pass. Permission and enable requests are posted as
 * LiveData values on the activity-scoped AddBleDevicesViewModel. Devices without BLE support get a
 * dialog that finishes the activity.
 */
package com.briririo.smarthome.compadddevice.ble

import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.blemodule.BleHelper
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.base.listener.RouterService
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.common.ConstantValue
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.repository.InjectorUtil
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.HelpWebUtil
import com.briririo.utils.LocationOperateUtils
import com.polidea.rxandroidble2.RxBleClient
import io.reactivex.disposables.Disposable

class KeypadResetFragment : BaseFragment() {

    lateinit var mAddBleDevicesViewModel: AddBleDevicesViewModel

    /**
     * Holds the Bluetooth state subscription. It is disposed before a new one is made, after it
     * navigates and in onDestroy, so at most one is ever active.
     */
    var mBleOpenObserver: Disposable? = null

    override fun layoutId(): Int = R.layout.fragment_keypad_reset

    override fun initData() {
        //添加开始时可以判定是否可以关闭线程标志位
        ConstantValue.IsNeedStopAutoUnlockService = true
        //停止自动解锁服务
        (ARouter.getInstance().build("/aegis_service/autounlock")
            .navigation() as RouterService).stopService(null)
        mAddBleDevicesViewModel =
            ViewModelProvider(requireActivity(), InjectorUtil.getAddBleDeviceFactory()).get(
                AddBleDevicesViewModel::class.java
            )

        //初始化界面
        initKeypad()

        // Each tap runs the checks in order: location, then permission, then adapter state. Only
        // the first check that fails acts.
        requireView().findViewById<View>(R.id.btnKeypadResetNext).setSafeOnClickListener {
            checkLocationServiceEnable {
                if (!BleHelper.checkBlePermission(requireContext())) {
                    mAddBleDevicesViewModel.updateBleLocationPermissionRequestMD.postValue(true)
                } else if (!BleHelper.isBleEnable()) {
                    //打开蓝牙
                    mAddBleDevicesViewModel.bleEnableRequestMD.postValue(false)
                    // Disposing any earlier subscription keeps repeated taps from stacking several
                    // listeners that would each navigate on READY.
                    mBleOpenObserver?.dispose()
                    // startWith emits the current state first. If Bluetooth is already READY when
                    // subscribing, it navigates at once instead of waiting for a state change.
                    mBleOpenObserver = BleHelper.rxBleClient.observeStateChanges()
                        .startWith(BleHelper.rxBleClient.state)
                        .subscribe { state ->
                            if (state == RxBleClient.State.READY) {
                                findNavController().navigate(R.id.action_keypadResetFragment_to_addBleStep2Fragment)
                                // Disposed after the first READY, so later off and on toggles do
                                // not trigger another navigation.
                                mBleOpenObserver?.dispose()
                            }
                        }
                } else {
                    findNavController().navigate(R.id.action_keypadResetFragment_to_addBleStep2Fragment)
                }
            }
        }

        //检查是否支持蓝牙ble
        if (BluetoothAdapter.getDefaultAdapter() == null
            || !requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
        ) {
            DialogUtils.showOkDialog(
                requireContext(),
                getString(R.string.key_common_ble_check_le),
                getString(R.string.key_common_ok),
                object : OnDialogOkListener {
                    override fun rightButton() {
                        // Dismissing the unsupported-device dialog closes the whole hosting
                        // activity, not just this fragment.
                        requireActivity().finish()
                    }
                }
            )
            return
        }

        requireView().findViewById<View>(R.id.tvHowToInit).setSafeOnClickListener {
            HelpWebUtil.startHelpWebPage(
                requireContext(),
                mAddBleDevicesViewModel.modelCode ?: "",
                "device_init"
            )
        }

    }

    /**
     * Disconnecting first means step 2 starts without an existing BLE connection. The rest sets
     * the keypad image and subtitle and hides the help link.
     */
    private fun initKeypad() {
        BleConnectHelper.getInstance()
            .disconnect()//确保断开ble连接

        requireView().findViewById<ImageView>(R.id.ivPowerUpIcon).setImageDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                R.mipmap.img_add_devices_keypad_sync_2
            )
        )
        requireView().findViewById<TitleTextView>(R.id.titleTextView).apply {
            setDesc01(getString(R.string.key_add_keypad_bind_initialize_subTitle))
        }
        requireView().findViewById<TextView>(R.id.tvHowToInit).visibility = View.GONE
    }

    /**
     * 位置信息检查
     */
    private fun checkLocationServiceEnable(nextMethod: () -> Unit) {
        // check user's location service if off
        if (!LocationOperateUtils.isLocationServiceEnable(requireContext())) {
            // When location is off, nextMethod is not called: Cancel does nothing and OK opens
            // system settings with request code 0. The user must tap Next again afterwards.
            DialogUtils.showOkCancelDialog(
                requireContext(),
                getString(R.string.key_ipcSettings_wifi_config_open_setting_loaction_tip),
                getString(R.string.key_common_cancel),
                getString(R.string.key_common_ok),
                object : OnDialogOkCancelListener {
                    override fun leftButton() {

                    }

                    override fun rightButton() {
                        LocationOperateUtils.gotoOpenLocationServiceSetting(requireActivity(), 0)
                    }
                }, false
            )
        } else {
            nextMethod()
        }
    }

    /**
     * Disposes the state subscription so it cannot call findNavController after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBleOpenObserver?.dispose()
    }
}
