/*
 * Collects the Wi-Fi SSID and password that the BLE-connected device will receive, then passes
 * them to the next add-device step. The activity-scoped AddBleDevicesViewModel is shared with the
 * other add-device screens. Its currentSelectWiFi pre-fills the SSID field, its scanned x1WiFiList
 * fills that field when it is empty, and on success the SSID and password are written back to it
 * before navigating. A fragment-scoped AddBleInputWifiInfoViewModel reports BLE disconnects and
 * data errors. Those reports, like a lost BLE link at click time, show a dialog that navigates
 * back. initData creates the shared view model before wiring observers and click handlers, because
 * they read it.
 */
package com.briririo.smarthome.compadddevice.ble

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.base.wiget.CardViewCommonItem
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.repository.InjectorUtil
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.HelpWebUtil
import com.briririo.utils.WifiOperateUtils
import com.vlog.ViseLog

/**
 * Description: 输入WiFi密码
 */
class AddBleStep21Fragment : BaseFragment() {

    /**
     * Scoped to this fragment, so its state is discarded with it. initData also installs it as
     * mBaseViewModel.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getInputWifiInfoFactory())
            .get(AddBleInputWifiInfoViewModel::class.java)
    }

    private lateinit var mAddDeviceViewModel: AddBleDevicesViewModel

    override fun layoutId(): Int = R.layout.fragment_add_ble_step2_1

    override fun initData() {

        val baseActivity = requireActivity()

        // Scoped to the activity, so the SSID, password and modelCode set here are visible to the
        // other add-device fragments.
        mAddDeviceViewModel = ViewModelProvider(baseActivity, InjectorUtil.getAddBleDeviceFactory())
            .get(AddBleDevicesViewModel::class.java)

        mBaseViewModel = mViewModel

        // Copied once here, so later changes to the shared model's modelCode do not reach this
        // view model.
        mViewModel.modelCode = mAddDeviceViewModel.modelCode

        initEvent()
        hidSoftInput(requireView().findViewById(R.id.clWiFiInputContainer))

        observe()

        requireView().findViewById<Button>(R.id.btWifiNext).text = getString(R.string.key_common_next)

        initWiFiInput()

        // Caps typed input at 32 characters, which is the same upper bound nextStep checks.
        requireView().findViewById<CardViewCommonItem>(R.id.ciWifiPassword).etCommonItem?.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(32))

    }

    private fun initWiFiInput() {
        // With no SSID chosen yet, asks the shared model for the device's Wi-Fi list, and the
        // updateX1WiFiListMD observer fills the field later. Otherwise it shows the existing
        // selection, such as one made on the Wi-Fi list screen.
        if (TextUtils.isEmpty(mAddDeviceViewModel.currentSelectWiFi)) {
            mAddDeviceViewModel.searchX1WiFiListFromIpc()
        } else {
            ViseLog.i("已选择：${mAddDeviceViewModel.currentSelectWiFi}")
            view?.findViewById<CardViewCommonItem>(R.id.ciWifiSSID)?.apply {
                this.etCommonItem?.setText(mAddDeviceViewModel.currentSelectWiFi)
            }
        }
    }

    /**
     * Re-reads the selection when the fragment becomes visible again, because a hidden fragment
     * keeps its view and would otherwise show a stale SSID.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initWiFiInput()
        }
    }

    private fun initEvent() {

        requireView().findViewById<View>(R.id.tvSkipToWifiList).setSafeOnClickListener {

            // Checks the BLE link before each navigation. When the link is down, the dialog sends
            // the user back instead.
            if (!BleConnectHelper.getInstance().isConnected()) {
                showDisconnectDialog()
                return@setSafeOnClickListener
            }

            findNavController().navigate(R.id.action_addBleStep21Fragment_to_addBleWifiListFragment)
        }

        requireView().findViewById<View>(R.id.btWifiNext).setSafeOnClickListener {
            if (!BleConnectHelper.getInstance().isConnected()) {
                showDisconnectDialog()
                return@setSafeOnClickListener
            }
            nextStep()
        }

        requireView().findViewById<View>(R.id.tvHelpLink).setSafeOnClickListener {
            // Passes an empty model code when none is set.
            HelpWebUtil.startHelpWebPage(
                requireContext(),
                mAddDeviceViewModel.modelCode ?: "",
                "wifi_configuration"
            )
        }
    }

    private fun observe() {

        mAddDeviceViewModel.updateX1WiFiListMD.observe(viewLifecycleOwner) {
            // Fills the field only when it is empty, so a later list update never overwrites text
            // the user typed or chose. The first scanned entry becomes the default, and the
            // loading indicator is cleared.
            if (TextUtils.isEmpty(view?.findViewById<CardViewCommonItem>(R.id.ciWifiSSID)?.etCommonItem?.text.toString())) {
                if (mAddDeviceViewModel.x1WiFiList.size > 0) {
                    mAddDeviceViewModel.isLoadingProgress.postValue(false)
                    mAddDeviceViewModel.currentSelectWiFi =
                        mAddDeviceViewModel.x1WiFiList[0].sSid
                    view?.findViewById<CardViewCommonItem>(R.id.ciWifiSSID)?.apply {
                        this.etCommonItem?.setText(
                            mAddDeviceViewModel.x1WiFiList[0].sSid
                        )
                    }

                }
            }
        }

        mViewModel.isBleNotConnectDialogMD.observe(viewLifecycleOwner) {

            if (!it) {
                return@observe
            }
            // Resets the flag so the dialog appears once per event, not again when the observer
            // re-attaches and receives the old true value.
            mViewModel.isBleNotConnectDialogMD.postValue(false)
            showDisconnectDialog()

        }

        mViewModel.updateBleDataErrorMD.observe(viewLifecycleOwner) {
            // -99999 表示错误已处理
            if (null == it || it != -99999) {
                mViewModel.updateBleDataErrorMD.postValue(-99999)
                showDisconnectDialog()
            }
        }
    }

    companion object {
        /**
         * Request code matched in onRequestPermissionsResult.
         */
        const val sPermissionRequestCode = 1
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Starts true, so a result for another request code, or with no permissions, still leads
        // to showCurrentWifiSSID. Any single denial under code 1 blocks it, with grantResults
        // indexed in step with permissions.
        var hasPermission = true
        if (sPermissionRequestCode == requestCode) {
            var index = 0
            for (permission in permissions) {
                if (PackageManager.PERMISSION_DENIED == grantResults[index]) {
                    hasPermission = false
                }
                index++
            }
        }
        if (hasPermission) {
            showCurrentWifiSSID()
        }
    }

    /**
     * 显示当前连接的Wi-Fi
     */
    private fun showCurrentWifiSSID() {

        val wifiUtils = WifiOperateUtils(requireContext())

        // When Wi-Fi is off, offers to turn it on and returns without filling the SSID. Filling
        // happens only on a later call.
        if (!wifiUtils.isWifiOpened) {

            DialogUtils.showOkCancelDialog(requireContext(),
                getString(R.string.key_ipcSettings_wifi_config_open_setting_wifi_tip),
                getString(R.string.key_common_cancel),
                getString(R.string.key_common_ok),
                object : OnDialogOkCancelListener {
                    override fun rightButton() {
                        //开启网络
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            wifiUtils.openWifi(true)
                        } else {
                            openWifiForAndroidQ()
                        }
                    }

                    override fun leftButton() {

                    }

                })

            return
        }

        // Also stored as the selection, so initWiFiInput shows it again when the fragment is
        // re-shown.
        var currentWifiSSID = wifiUtils.currentWifiSSIDBy2400MHz
        mAddDeviceViewModel.currentSelectWiFi = currentWifiSSID
        view?.findViewById<CardViewCommonItem>(R.id.ciWifiSSID)?.apply {
            this.etCommonItem?.setText(currentWifiSSID)
        }
    }

    internal fun openWifiForAndroidQ() {

        val intent = Intent()
        intent.action = android.provider.Settings.ACTION_WIFI_SETTINGS
        startActivity(intent)

    }

    private fun nextStep() {

        // Both values are trimmed before validation, so input made only of spaces counts as empty.
        var ssid = view?.findViewById<CardViewCommonItem>(R.id.ciWifiSSID)?.etCommonItem?.text.toString().trim()
        var password = requireView().findViewById<CardViewCommonItem>(R.id.ciWifiPassword).etCommonItem?.text.toString().trim()

        if (TextUtils.isEmpty(ssid)) {
            showTopToast(getString(R.string.key_ipcSettings_wifi_config_ssid_not_empty_tip))
            return
        }
        if (TextUtils.isEmpty(password)) {
            showTopToast(getString(R.string.key_ipcSettings_wifi_config_password_not_empty_tip))
            return
        }
        // Accepts 8 to 32 characters after trimming. For example, "abc12345" (8) passes and
        // "abc1234" (7) is rejected.
        if (password.length < 8 || password.length > 32) {
            showTopToast(getString(R.string.key_ipcSettings_config_wifi_password_length_error_tips))
            return
        }

        // Saved only after every check passes, so the next step always receives a validated pair.
        mAddDeviceViewModel.currentSelectWiFi = ssid
        mAddDeviceViewModel.currentWiFiPassword = password

        findNavController().navigate(R.id.action_addBleStep21Fragment_to_addBleStep3Fragment)
    }

    private fun showDisconnectDialog() {

        ViseLog.e("设备连接失败或连接已断开")

        DialogUtils.showOkDialog(
            requireContext(),
            getString(R.string.key_add_ble_disconnect),
            getString(R.string.key_common_ok),
            object : OnDialogOkListener {
                override fun rightButton() {
                    // Leaves this step after a disconnect, because further steps need the BLE
                    // link.
                    findNavController().navigateUp()
                }
            }
        )

    }

}
