/*
 * Drives the second step of network configuration: it starts a Bluetooth search for the device
 * held in the activity-scoped HSNetworkConfigViewModel and turns that shared request's LiveData
 * events into UI state on the fragment-scoped ConfigStep2ViewModel. Each search error becomes a
 * message, a shown code and a button label, and the code is stored back on the request so the
 * retry button can choose between searching again and going back. A found device triggers a
 * connection request, an upgrade prompt leads to an OTA screen, and a navigation event moves on to
 * step 3. initViewModel must run before onViewCreated, which reads mActivityState.
 */
package com.briririo.smarthome.devicesetting.network

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.blemodule.search.BleScanHelper
import com.briririo.smarthome.bapplication.BR
import com.briririo.smarthome.base.BaseDataBindingFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.HelpWebUtil
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.vlog.ViseLog

/**
 * 网络配置第二步：搜索设备
 */

class ConfigStep2Fragment : BaseDataBindingFragment() {

    /**
     * Fragment-scoped UI state bound to the layout as vm; in this fragment its fields are written
     * only through showErrorTips and showSearchAnim.
     */
    private lateinit var mState: ConfigStep2ViewModel
    /**
     * Activity-scoped, so the same instance and its networkConfigRequest outlive this fragment
     * within the activity.
     */
    private lateinit var mActivityState: HSNetworkConfigViewModel

    override fun initViewModel() {
        mState = getFragmentScopeViewModel(ConfigStep2ViewModel::class.java)
        //初始化配网感官设备信息
        mActivityState = getActivityScopeViewModel(HSNetworkConfigViewModel::class.java)
        // Set on the shared request before the observers are registered and before onViewCreated
        // starts the search.
        mActivityState.networkConfigRequest.modelCode = "011002"
        observe()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_network_config_step2, BR.vm, mState)
            .addBindingParam(BR.click, ClickProxy())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showSearchAnim()
        // The search starts as soon as the view exists; a missing device model or address is
        // passed as an empty string rather than null.
        mActivityState.networkConfigRequest.startSearch(mActivityState.mDeviceModel?.btAddress?:"")
    }


    inner class ClickProxy {

        /**
         * 点击重试按钮
         */
        fun retry() {
            // Returns early when checkBleEnable reports false, leaving the error panel as it is.
            if (!mActivityState.networkConfigRequest.checkBleEnable(requireContext())){
                return
            }
            // Branches on the code last stored by showErrorTips; any other value, such as -1 after
            // a reset, makes retry do nothing.
            when (mActivityState.networkConfigRequest.currentErrorCode){
                -80104 -> {
                    //根据提示进入重置
                    BleScanHelper.getInstance().dispose()
                    BleConnectHelper.getInstance().disconnect()
                    // Clears the stored code so that the reset branch is not taken again on a
                    // later retry.
                    mActivityState.networkConfigRequest.currentErrorCode = -1
                    findNavController().navigateUp()
                }
                -80102,
                -80100 -> {
                    //点击重试的逻辑
                    showSearchAnim()
                    mActivityState.networkConfigRequest.startSearch(mActivityState.mDeviceModel?.btAddress?:"")
                }
            }
        }

        /**
         * 点击帮助按钮
         */
        fun help() {
            //打开帮助页面
            HelpWebUtil.startHelpWebPage(requireContext(), mActivityState.mDeviceModel?.modelCode?:"", "search_device_failure")
        }

    }

    private fun observe(){
        //作为每一步错误提示
        mActivityState.networkConfigRequest.updateBleSearchErrorMD.observe(this) {
            // Values 1, 2 and 3 all show the not-found message under code -80100; values not
            // listed here change nothing on screen.
            when(it){
                1,
                2,
                3 ->{
                    showErrorTips(getString(R.string.key_add_ble_error_not_found), getString(R.string.key_add_ble_error_retry), -80100)
                }
                -80106 ->{
                    // 数据错误时按 -80102 处理，重试时重新搜索
                    showErrorTips(getString(R.string.key_add_ble_data_not_correct), getString(R.string.key_add_ble_error_retry), -80102)
                }
                -80104 ->{
                    showErrorTips(getString(R.string.key_add_ble_data_not_reset), getString(R.string.key_add_ble_data_reset_device), -80104)
                }
                -80102 ->{
                    showErrorTips(getString(R.string.key_add_ble_data_reset_command_not_response), getString(R.string.key_add_ble_error_retry), -80102)
                }
            }
        }

        //作为需要进行模块升级的蓝牙scanResult
        mActivityState.networkConfigRequest.updateBleSearchFoundMD.observe(this){scanResult ->
            scanResult?.let {
                //提示用户进行蓝牙升级
                DialogUtils.showOkCancelDialog(
                    requireContext(),
                    getString(R.string.key_keypad_setting_version_error_tips),
                    getString(R.string.key_common_cancel),
                    getString(R.string.key_ipcSettings_ota_update_now), object :
                        OnDialogOkCancelListener {
                        // Cancelling the upgrade prompt closes the whole activity, which ends
                        // configuration.
                        override fun leftButton() {
                            activity?.finish()
                        }

                        // Opens the keypad OTA screen with the scanned device's MAC address, then
                        // closes this activity.
                        override fun rightButton() {
                            ARouter.getInstance().build("/keypad_setting_ota/activity")
                                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_KEYPAD_MAC", scanResult.bleDevice.macAddress)
                                .navigation()
                            requireActivity().finish()

                        }
                    })
            }
        }

        // Stores the found device's MAC address and name on the shared request, then posts the MAC
        // to connectToDevices for its observers.
        mActivityState.networkConfigRequest.startConnectDeviceMD.observe(this){scanResult ->
            //连接蓝牙
            mActivityState.networkConfigRequest.bleDeviceMacAddress = scanResult.bleDevice.macAddress
            mActivityState.networkConfigRequest.bleDeviceName = scanResult.bleDevice.name
            mActivityState.networkConfigRequest.connectToDevices.postValue(scanResult.bleDevice.macAddress)
        }

        mActivityState.networkConfigRequest.isNavigationToWiFiConfig.observe(this){
            findNavController().navigate(R.id.action_configStep2Fragment_to_configStep3Fragment)
        }

        //作为提示弹框的观察者
        mActivityState.networkConfigRequest.isBleNotConnectDialogMD.observe(this){
            // The event shows an error only when BleConnectHelper reports no connection; while a
            // connection exists, it is ignored.
            if (!BleConnectHelper.getInstance().isConnected()) {
                ViseLog.e("设备连接失败或连接已断开")
                showErrorTips(getString(R.string.key_add_ble_error_not_found), getString(R.string.key_add_ble_error_retry), -80100)
            }
        }

    }


    /**
     * Stores code as the request's current error so retry can branch on it, then shows the error
     * panel with the offline icon; for example, code -80102 is displayed as "(-80102)".
     */
    private fun showErrorTips(errorMsg: String, btnMsg: String , code :Int){
        mActivityState.networkConfigRequest.currentErrorCode = code
        mState.mErrorMsg.postValue(errorMsg)
        mState.mErrorCodeMsg.postValue("($code)")
        mState.mRetryText.postValue(btnMsg)
        mState.isSearchErrorShow.postValue(View.VISIBLE)
        mState.bleAnimDrawable.postValue(AppCompatResources.getDrawable(requireContext(), R.mipmap.ic_add_devices_ble_link_offline))
    }

    /**
     * Hides the error panel and restores the blinking search drawable; called before each initial
     * search and each retried search.
     */
    private fun showSearchAnim(){
        mState.isSearchErrorShow.postValue(View.GONE)
        mState.bleAnimDrawable.postValue(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_anim_add_device_ble_blink))
    }

}
