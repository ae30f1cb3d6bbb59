/*
 * Collects the Wi-Fi name and password for adding a device by QR code, then passes them to the
 * description step. initData gets the view model shared with the activity, wires the clicks, and
 * fills the SSID field through reinitWiFiInput. When no SSID is stored yet, checkDefaultWifi
 * checks location and permissions. When those allow it, showCurrentWifiSSID reads the connected
 * 2.4 GHz network. nextStep checks the typed values, stores them in the view model and navigates
 * with modeCode, SSID and password, so other screens in the flow see the same currentSelectWiFi
 * and currentWiFiPassword.
 */
package com.briririo.smarthome.compadddevice.qrcode

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.CardViewCommonItem
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.repository.InjectorUtil
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.HelpWebUtil
import com.briririo.utils.LocationOperateUtils
import com.briririo.utils.WifiOperateUtils
import com.vlog.ViseLog

/**
 * 二维码录入设备  录入wifi及密码
 */
class QrCodeStep2InputWifiInfoFragment : BaseFragment() {
    /**
     * Scoped to the activity, so SSID, password and modeCode are shared across the QR-code
     * fragments. It must be assigned in initData before any handler or reinitWiFiInput reads it.
     */
    private lateinit var mAddQrCodeDeviceViewModel: AddQrCodeDeviceViewModel

    /**
     * onRequestPermissionsResult tests the literal 1, which only matches while this constant stays
     * 1.
     */
    companion object {
        //定位用权限
        const val sPermissionRequestCode = 1
    }

    override fun layoutId(): Int {
        return R.layout.fragment_wifi_network_configuration
    }

    override fun initData() {
        mAddQrCodeDeviceViewModel = ViewModelProvider(
            requireActivity(), InjectorUtil.getAddQrCodeFactory()
        ).get(AddQrCodeDeviceViewModel::class.java)
        // Listeners are wired before the SSID is filled, because filling it can open a dialog or a
        // permission request right away.
        initEvent()
        // The !! calls throw if the fragment has no view when initData runs.
        hidSoftInput(view?.findViewById<View>(R.id.clWiFiInputContainer)!!)
        view?.findViewById<Button>(R.id.btWifiNext)!!.text = getString(R.string.key_common_next)
        reinitWiFiInput()
    }

    /**
     * 重新加载wifi
     */
    private fun reinitWiFiInput() {
        // A stored SSID, set by showCurrentWifiSSID or by an earlier nextStep, takes priority, so
        // the device's connection is only queried while the field would otherwise be empty.
        if (!TextUtils.isEmpty(mAddQrCodeDeviceViewModel.currentSelectWiFi)) {
            val ciWifiSSID =
                view?.findViewById<CardViewCommonItem>(R.id.ciWifiSSID)
            ciWifiSSID?.etCommonItem?.setText(mAddQrCodeDeviceViewModel.currentSelectWiFi)
        } else {
            checkDefaultWifi()
        }
    }

    /**
     * A fragment shown again by a show/hide transaction gets no fresh initData, so the SSID is
     * reloaded here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            reinitWiFiInput()
        }
    }

    override fun onResume() {
        super.onResume()
        ViseLog.i("onResume")
    }

    /**
     * 获取默认WIFI
     */
    private fun checkDefaultWifi() {
        // On API 28 and later, a disabled location service ends the lookup here with a prompt.
        // Permissions are not requested, and the SSID stays empty until reinitWiFiInput runs
        // again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!LocationOperateUtils.isLocationServiceEnable(requireContext())) {
                DialogUtils.showOkCancelDialog(requireContext(),
                    getString(R.string.key_ipcSettings_wifi_config_open_setting_loaction_tip),
                    getString(R.string.key_common_cancel),
                    getString(R.string.key_common_ok),
                    object : OnDialogOkCancelListener {
                        override fun leftButton() {

                        }

                        override fun rightButton() {
                            LocationOperateUtils.gotoOpenLocationServiceSetting(
                                requireActivity(), 0
                            )
                        }

                    }, false)
                return
            }
        }
        // Below API 28 no runtime request is made, and the SSID is read straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            requestPermissions(
                WifiOperateUtils.getPermissionArrayOfAndroidP(), sPermissionRequestCode
            )
        } else {
            showCurrentWifiSSID()
        }
    }

    private fun initEvent() {
        // The shortcut to the Wi-Fi list works only for the mode codes listed below. Any other
        // modeCode makes the click do nothing.
        view?.findViewById<View>(R.id.tvSkipToWifiList)!!.setSafeOnClickListener {
            //仅以下型号可跳转到wifi列表
            when (mAddQrCodeDeviceViewModel.modeCode) {
                "0103CC",
                "0103X1",
                "0103XC",
                "010501",
                "010801",
                "010802",
                "010891",
                "0108EX",
                "0109EX",
                "011001" -> {
                }
                else -> {
                    return@setSafeOnClickListener
                }
            }
            val wifiOperate = WifiOperateUtils(requireContext())
            // The list screen is opened only when Wi-Fi is on. Otherwise the user is prompted to
            // turn it on and must tap again.
            if (!wifiOperate.isWifiOpened()) {
                DialogUtils.showOkCancelDialog(requireContext(),
                    getString(R.string.key_ipcSettings_wifi_config_open_setting_wifi_tip),
                    getString(R.string.key_common_cancel),
                    getString(R.string.key_common_ok),
                    object : OnDialogOkCancelListener {
                        override fun leftButton() {

                        }

                        override fun rightButton() {
                            // Below API 29 the app switches Wi-Fi on itself. On API 29 and later
                            // it opens the system Wi-Fi settings page instead.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                wifiOperate.openWifi(true)
                            } else {
                                openWifiForAndroidQ()
                            }
                        }

                    })
            } else {
                findNavController().navigate(
                    R.id.action_qrCodeStep2InputWifiInfoFragment_to_qrCodeLocalWifiListFragment
                )
            }
        }

        view?.findViewById<View>(R.id.btWifiNext)!!.setSafeOnClickListener {
            nextStep()
        }

        view?.findViewById<View>(R.id.tvHelpLink)!!.setSafeOnClickListener {
            HelpWebUtil.startHelpWebPage(
                requireContext(), mAddQrCodeDeviceViewModel.modeCode, "wifi_configuration"
            )
        }
    }

    /**
     * The SSID is shown unless a result for request code 1 is -1, the platform's denied value. For
     * example, results [0, -1] suppress it. Any other request code leaves the flag true and shows
     * it.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        var isShowCurrentWifiSSID = true
        if (1 == requestCode) {
            for (p in permissions.indices) {
                if (-1 == grantResults[p]) {
                    isShowCurrentWifiSSID = false
                }
            }
        }
        if (isShowCurrentWifiSSID) {
            showCurrentWifiSSID()
        }
    }

    /**
     * 显示wifi
     */
    private fun showCurrentWifiSSID() {
        // Reached only after the location and permission checks pass, or directly below API 28.
        // Wi-Fi being off ends it with the same prompt used by the list shortcut.
        val wifiOperate = WifiOperateUtils(requireContext())
        if (!wifiOperate.isWifiOpened()) {
            //有权限  但是wifi未打开
            DialogUtils.showOkCancelDialog(requireContext(),
                getString(R.string.key_ipcSettings_wifi_config_open_setting_wifi_tip),
                getString(R.string.key_common_cancel),
                getString(R.string.key_common_ok),
                object : OnDialogOkCancelListener {
                    override fun leftButton() {

                    }

                    override fun rightButton() {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            wifiOperate.openWifi(true)
                        } else {
                            openWifiForAndroidQ()
                        }
                    }

                })
            return
        }
        val currentWifiSSID = wifiOperate.getCurrentWifiSSIDBy2400MHz()
        // Storing the SSID lets later calls to reinitWiFiInput reuse it instead of querying the
        // connection again.
        mAddQrCodeDeviceViewModel.currentSelectWiFi = currentWifiSSID
        val ciWifiSSID =
            view?.findViewById<CardViewCommonItem>(R.id.ciWifiSSID)
        ciWifiSSID?.etCommonItem?.setText(currentWifiSSID)
    }

    /**
     * 打开wifi设置
     */
    internal fun openWifiForAndroidQ() {
        val intent = Intent()
        intent.action = Settings.ACTION_WIFI_SETTINGS
        startActivity(intent)
    }

    /**
     * 下一步
     */
    private fun nextStep() {
        val ciWifiSSID =
            view?.findViewById<CardViewCommonItem>(R.id.ciWifiSSID)
        // Both values are trimmed, so leading and trailing spaces are ignored in the emptiness and
        // length checks.
        val ssid = ciWifiSSID?.etCommonItem?.text.toString().trim()
        val ciWifiPassword = view?.findViewById<CardViewCommonItem>(R.id.ciWifiPassword)
        val password = ciWifiPassword!!.etCommonItem?.text.toString().trim()
        if (TextUtils.isEmpty(ssid)) {
            showTopToast(getString(R.string.key_ipcSettings_wifi_config_ssid_not_empty_tip))
            return
        }
        if (TextUtils.isEmpty(password)) {
            showTopToast(getString(R.string.key_ipcSettings_wifi_config_password_not_empty_tip))
            return
        }
        // The allowed length is 8 to 32 characters inclusive. For example, 7 is rejected, 8 and 32
        // pass, and 33 is rejected.
        if (password.length < 8 || password.length > 32) {
            showTopToast(getString(R.string.key_ipcSettings_config_wifi_password_length_error_tips))
            return
        }
        // The values are saved to the shared view model and also passed as navigation arguments,
        // so the next screen can read them either way.
        mAddQrCodeDeviceViewModel.currentSelectWiFi = ssid
        mAddQrCodeDeviceViewModel.currentWiFiPassword = password
        findNavController().navigate(
            QrCodeStep2InputWifiInfoFragmentDirections.actionQrCodeStep2InputWifiInfoFragmentToQrCodeDescriptionFragment(
                mAddQrCodeDeviceViewModel.modeCode, ssid, password
            )
        )
    }

}
