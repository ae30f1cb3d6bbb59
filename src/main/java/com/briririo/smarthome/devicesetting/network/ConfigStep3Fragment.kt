/*
 * Drives the Wi-Fi step of device network setup, where the user picks an SSID and enters a
 * password. The fragment-scoped ConfigStep3ViewModel holds the form, and the activity-scoped
 * networkConfigRequest holds the selection, the password and the IPC Wi-Fi list so that other
 * steps can read them. On view creation the phone's 2.4 GHz SSID fills in the selection. On each
 * resume the fragment either reuses the stored selection or asks the IPC for its list. A lost
 * Bluetooth link, reported through LiveData or checked before navigating, shows a dialog that
 * leaves this step.
 */
package com.briririo.smarthome.devicesetting.network

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import androidx.navigation.fragment.findNavController
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.smarthome.bapplication.BR
import com.briririo.smarthome.base.BaseDataBindingFragment
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.HelpWebUtil
import com.briririo.utils.WifiOperateUtils
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.vlog.ViseLog

class ConfigStep3Fragment : BaseDataBindingFragment() {

    /**
     * Fragment-scoped form state, bound to the layout as vm.
     */
    private lateinit var mState: ConfigStep3ViewModel
    /**
     * Activity-scoped state whose networkConfigRequest carries the selection and password across
     * the setup steps.
     */
    private lateinit var mActivityState: HSNetworkConfigViewModel

    override fun initViewModel() {
        mState = getFragmentScopeViewModel(ConfigStep3ViewModel::class.java)
        mActivityState = getActivityScopeViewModel(HSNetworkConfigViewModel::class.java)

        // Observers are registered here with the fragment as lifecycle owner.
        observe()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // mState is lateinit, so initViewModel must already have run or this line throws.
        return DataBindingConfig(R.layout.fragment_network_config_step3, BR.vm, mState)
            .addBindingParam(BR.click, ClickProxy())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hidSoftInput(view)
        // The phone-side SSID is used only when nothing is selected yet; a selection made on the
        // Wi-Fi list screen is kept and shown again in onResume.
        showCurrentWifiSSID()

        // 限制输入字数为32位
        mState.mInputFilters.postValue(arrayOf(InputFilter.LengthFilter(32)))
    }

    override fun onResume() {
        super.onResume()

        // Runs after onViewCreated. If Wi-Fi was off and the selection was cleared there, this
        // takes the IPC request branch.
        reloadSSid()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Show and hide transactions do not trigger onResume, so the SSID is also refreshed here
        // when the fragment becomes visible.
        if (!hidden) {
            reloadSSid()
        }
    }

    private fun reloadSSid() {
        // 如果之前没有选中wifi，则请求ipc
        if (TextUtils.isEmpty(mActivityState.networkConfigRequest.currentSelectWiFi)) {
            mActivityState.networkConfigRequest.searchX1WiFiListFromIpc() //请求wifi列表
            mState.mSSid.postValue("")
        } else {
            ViseLog.i("已选择：${mActivityState.networkConfigRequest.currentSelectWiFi}")
            mState.mSSid.postValue(mActivityState.networkConfigRequest.currentSelectWiFi)
        }
    }

    private fun observe() {
        // 从ipc请求的wifi列表有更新
        mActivityState.networkConfigRequest.updateX1WiFiListMD.observe(this) {
            // Only fills a field that is still empty, so a chosen SSID is not overwritten. An
            // empty list leaves the field blank.
            if (TextUtils.isEmpty(mState.mSSid.value)) {
                if (mActivityState.networkConfigRequest.x1WiFiList.size > 0) {
                    // 默认选中第一个wifi
                    mActivityState.networkConfigRequest.currentSelectWiFi =
                        mActivityState.networkConfigRequest.x1WiFiList[0].sSid
                    mState.mSSid.postValue(mActivityState.networkConfigRequest.x1WiFiList[0].sSid)
                }
            }
        }

        mActivityState.networkConfigRequest.isBleNotConnectDialogMD
            .observe(this) {
                if (!it) {
                    return@observe
                }

                // Resets the flag so that one true value shows the dialog once rather than on
                // every later redelivery.
                mActivityState.networkConfigRequest.isBleNotConnectDialogMD.postValue(false)
                showDisconnectDialog()
            }
        mActivityState.networkConfigRequest.updateBleDataErrorMD.observe(this) {
            // -99999 is the reset value. Any other value, including null, shows the dialog and
            // then posts -99999, so the next delivery is ignored.
            if (it == null || it != -99999) {
                mActivityState.networkConfigRequest.updateBleDataErrorMD.postValue(-99999)
                showDisconnectDialog()
            }
        }
    }

    inner class ClickProxy {
        fun toWiFiList() {
            // Checked before opening the Wi-Fi list screen, which is not reached without a
            // Bluetooth link.
            if (!BleConnectHelper.getInstance().isConnected()) {
                showDisconnectDialog()
                return
            }

            // 跳转到wifi列表
            findNavController().navigate(
                ConfigStep3FragmentDirections.actionConfigStep3FragmentToConfigStep4Fragment()
            )
        }

        // 下一步
        fun toNext(view: View) {
            view.isFocusableInTouchMode = true
            view.isFocusable = true
            view.requestFocus() // 让输入框失去焦点

            if (!BleConnectHelper.getInstance().isConnected()) {
                showDisconnectDialog()
                return
            }

            nextStep()
        }

        // 帮助
        fun help() {
            HelpWebUtil.startHelpWebPage(
                requireContext(),
                mActivityState.networkConfigRequest.modelCode ?: "",
                "wifi_configuration"
            )
        }
    }

    private fun showCurrentWifiSSID() {
        val wifiUtils = WifiOperateUtils(requireContext())
        val wifiEnable = wifiUtils.isWifiOpened()
        // With phone Wi-Fi off, the shared selection is cleared as well, so reloadSSid queries the
        // IPC instead.
        if (!wifiEnable) {
            mState.mSSid.postValue("")
            mActivityState.networkConfigRequest.currentSelectWiFi = ""
        } else if (TextUtils.isEmpty(mActivityState.networkConfigRequest.currentSelectWiFi)) {
            // Only the phone's 2.4 GHz SSID is used, and it is stored on the shared request as
            // well as in the field.
            val currentWifiSSIDBy2400MHz = wifiUtils.currentWifiSSIDBy2400MHz
            mActivityState.networkConfigRequest.currentSelectWiFi = currentWifiSSIDBy2400MHz
            mState.mSSid.postValue(currentWifiSSIDBy2400MHz)
        }
    }

    private fun nextStep() {
        // Null form values become empty strings so the emptiness checks below catch them.
        val sSid = mState.mSSid.value ?: ""
        val password = mState.mPasswd.value ?: ""
        ViseLog.i("sSid:$sSid")

        if (TextUtils.isEmpty(sSid)) {
            showTopToast(getString(R.string.key_ipcSettings_wifi_config_ssid_not_empty_tip))
            return
        }
        if (TextUtils.isEmpty(password)) {
            showTopToast(getString(R.string.key_ipcSettings_wifi_config_password_not_empty_tip))
            return
        }

        // Example: a 7-character password fails here, while lengths 8 to 32 pass. The upper bound
        // of 32 matches the filter set in onViewCreated.
        if (password.length < 8 || password.length > 32) {
            // wifi密码的长度：8个到32个字符
            showTopToast(getString(R.string.key_ipcSettings_config_wifi_password_length_error_tips))
            return
        }

        // Stored on the shared request before setWiFiAndPasswd() is called and before moving to
        // step 5.
        mActivityState.networkConfigRequest.currentSelectWiFi = sSid
        mActivityState.networkConfigRequest.currentWiFiPassword = password
        mActivityState.networkConfigRequest.setWiFiAndPasswd()

        findNavController().navigate(
            ConfigStep3FragmentDirections.actionConfigStep3FragmentToConfigStep5Fragment()
        )
    }

    /**
     * desc   : 显示设备连接异常提示
     */
    private fun showDisconnectDialog() {
        ViseLog.e("设备连接失败或连接已断开")
        DialogUtils.showOkDialog(requireContext(),
            getString(R.string.key_add_ble_disconnect),
            getString(R.string.key_common_ok),
            object : OnDialogOkListener {
                override fun rightButton() {
                    // Confirming the dialog leaves this step by navigating up.
                    findNavController().navigateUp()
                }
            }
        )
    }
}
