/*
 * Runs the first step of adding a BLE device. initData stops the auto-unlock service, binds the
 * activity-scoped view model, stores the model code from the intent and drops any BLE connection.
 * It then sets per-model instructions, wires the clicks, checks BLE hardware, may request an
 * add-device session, and observes the session result. The Next button runs a fixed chain of
 * gates: location service, BLE permission, adapter enabled, and on Android 12 the connect and scan
 * permissions. Each failed gate posts a request to the view model and stops. Once all gates pass,
 * the click either fetches a session first or navigates straight away.
 */
package com.briririo.smarthome.compadddevice.ble

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.blemodule.BleHelper
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.common.ModelCodeUtil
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
import com.vlog.ViseLog

import com.polidea.rxandroidble2.RxBleClient
import io.reactivex.disposables.Disposable

class AddBleStep1Fragment : BaseFragment() {
    /**
     * Obtained from the activity's ViewModelProvider, so modelCode, mSessionId, mDeviceModel and
     * the session LiveData are shared with any fragment in the same activity that uses this
     * provider and factory.
     */
    private lateinit var mAddBleDevicesViewModel: AddBleDevicesViewModel
    /**
     * Adapter-state subscription; it is kept so it can be disposed before resubscribing, on the
     * first READY, and in onDestroyView.
     */
    private var mBleOpenObserver: Disposable? = null
    /**
     * Set only when a Next click starts the session fetch for "011002". It lets observe navigate
     * on the click-triggered result and ignore a session that arrives for any other reason, such
     * as the fetch in initData.
     */
    private var isClickToNav = false

    override fun layoutId(): Int {
        return R.layout.fragment_add_ble_step1
    }

    override fun initData() {
        // The flag is set before the router is asked to stop the auto-unlock service.
        ConstantValue.IsNeedStopAutoUnlockService = true
        (ARouter.getInstance().build("/aegis_service/autounlock").navigation() as RouterService).stopService(null)
        //获取锁的产品型号
        mAddBleDevicesViewModel =
            ViewModelProvider(
                requireActivity(),
                InjectorUtil.getAddBleDeviceFactory()
            ).get(AddBleDevicesViewModel::class.java)
        // getStringExtra returns null when the extra is absent. In that case initDesc matches no
        // branch, and the help link receives an empty string.
        mAddBleDevicesViewModel.modelCode =
            requireActivity().intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MODEL_CODE")
        // The view model can outlive this fragment within the activity, so any Wi-Fi selection
        // left from an earlier pass is cleared.
        mAddBleDevicesViewModel.currentSelectWiFi = ""
        ViseLog.i("ModelCode: " + mAddBleDevicesViewModel.modelCode)
        // Starts the flow with no BLE connection open.
        BleConnectHelper.getInstance().disconnect()
        initDesc()
        handClick()
        checkBleSupport()
        // At start, only models accepted by supportX1AddProcess request a session; "011002" can
        // also request one later from the Next click.
        if (ModelCodeUtil.Add.supportX1AddProcess(mAddBleDevicesViewModel.modelCode)) {
            mAddBleDevicesViewModel.getAddDeviceSession()
        }
        observe()
    }

    private fun observe() {
        // Scoped to the view; the loading dialog is closed for every emission,
        // including a null one, but only a non-null session after a click moves to the next step.
        mAddBleDevicesViewModel.applyBindSession.observe(viewLifecycleOwner, {
            closeProgressLoading()
            if (it != null && isClickToNav) {
                isClickToNav = false
                goNext()
            }
        })
    }

    private fun initDesc() {
        // Only these four groups of codes change the layout; any other code, null included, keeps
        // the layout's defaults. For example, "010409" also replaces the title and hides the help
        // link, while "010320" shows the link with new text.
        when (mAddBleDevicesViewModel.modelCode) {
            "010320", "010392", "010395" -> {
                requireView().run {
                    findViewById<ImageView>(R.id.ivPowerUpIcon).setImageDrawable(
                        AppCompatResources.getDrawable(requireContext(), R.mipmap.img_add_devices_x1_plug)
                    )
                    findViewById<TitleTextView>(R.id.titleTextView)
                        .setDesc01(getString(R.string.key_add_device_plug_tip))
                    findViewById<TextView>(R.id.tvHowToInit).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvHowToInit).text = getString(R.string.key_add_init_link_can_not_hear_voice)
                }
            }
            "010601" -> {
                requireView().run {
                    findViewById<ImageView>(R.id.ivPowerUpIcon).setImageDrawable(
                        AppCompatResources.getDrawable(requireContext(), R.mipmap.img_add_devices_install_battery_lock)
                    )
                    findViewById<TitleTextView>(R.id.titleTextView)
                        .setDesc01(getString(R.string.key_add_device_battery_install_tip_aegis))
                    findViewById<TextView>(R.id.tvHowToInit).visibility = View.GONE
                }
            }
            "010409" -> {
                requireView().run {
                    findViewById<ImageView>(R.id.ivPowerUpIcon).setImageDrawable(
                        AppCompatResources.getDrawable(requireContext(), R.mipmap.img_add_devices_keypad_install_battery)
                    )
                    findViewById<TitleTextView>(R.id.titleTextView)
                        .setTitleText(getString(R.string.key_add_device_battery_title))
                    findViewById<TitleTextView>(R.id.titleTextView)
                        .setDesc01(getString(R.string.key_add_device_battery_install_tip_keypad))
                    findViewById<TextView>(R.id.tvHowToInit).visibility = View.GONE
                }
            }
            "011002" -> {
                requireView().run {
                    findViewById<ImageView>(R.id.ivPowerUpIcon).setImageDrawable(
                        AppCompatResources.getDrawable(requireContext(), R.mipmap.img_add_devices_battery_mini_station)
                    )
                    findViewById<TitleTextView>(R.id.titleTextView)
                        .setDesc01(getString(R.string.key_add_device_plug_tip))
                    findViewById<TextView>(R.id.tvHowToInit).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvHowToInit).text = getString(R.string.key_add_init_link_can_not_hear_voice)
                }
            }
        }
    }

    private fun checkLocationServiceEnable(nextMethod: () -> Unit) {
        // The location check is skipped when BleHelper.isAndroid12 is true. When the dialog shows,
        // neither button runs nextMethod: OK opens the location settings and Cancel does nothing,
        // so the user must tap Next again afterwards.
        if (!BleHelper.isAndroid12 && !LocationOperateUtils.isLocationServiceEnable(requireContext())) {
            DialogUtils.showOkCancelDialog(
                requireContext(),
                getString(R.string.key_ipcSettings_wifi_config_open_setting_loaction_tip),
                getString(R.string.key_common_cancel),
                getString(R.string.key_common_ok),
                object : OnDialogOkCancelListener {
                    override fun rightButton() {
                        LocationOperateUtils.gotoOpenLocationServiceSetting(requireActivity(), 0)
                    }

                    override fun leftButton() {}
                },
                false
            )
        } else {
            nextMethod()
        }
    }

    private fun handClick() {
        requireView().findViewById<View>(R.id.btnAddBleStep1Next).setSafeOnClickListener {
            checkLocationServiceEnable {
                // Each gate posts a request to the view model and returns early. A single tap
                // therefore handles at most one missing prerequisite, in this order: permission,
                // adapter, connect, then scan.
                if (!BleHelper.checkBlePermission(requireContext())) {
                    mAddBleDevicesViewModel.updateBleLocationPermissionRequestMD.postValue(true)
                    return@checkLocationServiceEnable
                }
                if (!BleHelper.isBleEnable()) {
                    // Disposing any earlier subscription first keeps repeated taps from stacking
                    // several listeners.
                    mAddBleDevicesViewModel.bleEnableRequestMD.postValue(false)
                    // Continue automatically once the adapter reports it is ready
                    mBleOpenObserver?.dispose()
                    mBleOpenObserver = BleHelper.rxBleClient
                        .observeStateChanges()
                        .startWith(BleHelper.rxBleClient.state)
                        .subscribe {
                            // Fires once immediately with the current state (from startWith) and
                            // then on every change; the first READY disposes the subscription and
                            // runs the Next checks again, so a later READY cannot repeat them.
                            if (it == RxBleClient.State.READY) {
                                mBleOpenObserver?.dispose()
                                // Clicking the button again restarts the whole chain from the
                                // location check instead of jumping straight to navigation.
                                requireView().findViewById<View>(R.id.btnAddBleStep1Next).performClick()
                            }
                        }
                    return@checkLocationServiceEnable
                }
                // On Android 12 the connect permission is checked before the scan permission, so a
                // user missing both is asked for connect first.
                if (BleHelper.isAndroid12) {
                    if (!hasPermission(Manifest.permission.BLUETOOTH_CONNECT)) {
                        mAddBleDevicesViewModel.updateBleConnectPermissionMD.postValue(false)
                        return@checkLocationServiceEnable
                    }
                    if (!hasPermission(Manifest.permission.BLUETOOTH_SCAN)) {
                        mAddBleDevicesViewModel.updateBleScanPermissionReqMD.postValue(false)
                        return@checkLocationServiceEnable
                    }
                }
                // For "011002" with an empty or null mSessionId, navigation waits for the session.
                // The loading dialog shows, isClickToNav marks the click, and observe calls goNext
                // once a non-null session arrives. If mSessionId is already set, the code
                // navigates at once.
                if (mAddBleDevicesViewModel.modelCode == "011002"
                    && TextUtils.isEmpty(mAddBleDevicesViewModel.mSessionId)){
                    showProgressLoading()
                    isClickToNav = true
                    mAddBleDevicesViewModel.getAddDeviceSession()
                } else {
                    goNext()
                }
            }
        }
        requireView().findViewById<View>(R.id.tvHowToInit).setSafeOnClickListener {
            // A null model code is passed as an empty string.
            HelpWebUtil.startHelpWebPage(requireContext(), mAddBleDevicesViewModel.modelCode ?: "", "device_init")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the adapter-state subscription so a later READY cannot call requireView or
        // performClick after the view is gone.
        mBleOpenObserver?.dispose()
    }

    internal fun hasPermission(permission: String): Boolean {
        // Asks the activity directly whether the permission is currently granted.
        return requireActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun checkBleSupport() {
        // Either a missing default adapter or a device without the BLE feature shows the dialog.
        // Its OK button finishes the activity, which ends the whole add flow.
        if (BluetoothAdapter.getDefaultAdapter() == null || !requireActivity().packageManager.hasSystemFeature(
                PackageManager.FEATURE_BLUETOOTH_LE
            )
        ) {
            DialogUtils.showOkDialog(
                requireContext(),
                getString(R.string.key_common_ble_check_le),
                getString(R.string.key_common_ok),
                object : OnDialogOkListener {
                    override fun rightButton() {
                        requireActivity().finish()
                    }
                }
            )
        }
    }

    internal fun goNext() {
        // "010409" branches on mDeviceModel: when it is null, the code navigates to the
        // selectAegisForKeyPad destination, and otherwise to keypad reset. Every other model code,
        // null included, goes to step 2.
        if (mAddBleDevicesViewModel.modelCode == "010409")
            findNavController().apply {
                if (mAddBleDevicesViewModel.mDeviceModel == null)
                    navigate(R.id.action_addBleStep1Fragment_to_selectAegisForKeyPadFragment)
                else
                    navigate(R.id.action_addBleStep1Fragment_to_keypadResetFragment)
            }
        else
            findNavController().navigate(R.id.action_addBleStep1Fragment_to_addBleStep2Fragment)
    }

}
