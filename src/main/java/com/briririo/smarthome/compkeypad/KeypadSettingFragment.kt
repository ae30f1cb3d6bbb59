/*
 * Runs the settings screen for a keypad device. It finds the device model through the host
 * activity's pid and, once the setting config loads, fills the battery, key-sound and gateway
 * rows. Taps on rows are routed by feature identifier to small handler lambdas. Each handler
 * either opens another screen or sends a request whose callback closes the loading indicator and
 * updates the row or the Session copy of the device. Pending KeypadHelper requests are cancelled
 * when the view is destroyed.
 */
package com.briririo.smarthome.compkeypad

import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.business.keypad.KeypadHelper
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseDeviceSettingFragment
import com.briririo.smarthome.base.settingitem.DeviceSettingItemUIModel
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureBattery
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureDeviceInfo
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureKeypad
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureUserID
import com.briririo.smarthome.base.settingitem.enums.DeviceSettingItemContentColor
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.feature.GroupFeaturesModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.interfaces.DeviceSettingItemClickListener
import com.briririo.smarthome.utils.HelpWebUtil
import com.briririo.smarthome.utils.LoginUtils
import com.vlog.ViseLog

class KeypadSettingFragment : BaseDeviceSettingFragment(),DeviceSettingItemClickListener {

    /**
     * Holds the last battery value from the keypad query and is passed on to the firmware upgrade
     * screen. It starts at 0, so 0 is passed if that screen opens before the query answers.
     */
    private var mBattery: Int? = 0

    override fun initData() {
        observe()
        super.initData()
    }

    /**
     * Skips any connection step: the success callback runs at once and enableDisConnect is
     * ignored.
     */
    override fun preConnectDevice(enableDisConnect: Boolean, onDeviceConnectSuccess: () -> Unit) {
        onDeviceConnectSuccess.invoke()
    }

    override fun unbindDevice() {
        // Only the owner, whose user id matches the logged-in user, reaches the removal screen.
        // Anyone else gets a no-permission error toast.
        if (mDeviceModel?.userId == LoginUtils.getUserID()) {
            findNavController().navigate(KeypadSettingFragmentDirections.actionKeypadSettingFragmentToKeypadRemoveFragment())
        } else {
            this.showTopToastError(getString(R.string.key_fingerprint_setting_device_nopremission))
        }
    }

    /**
     * The base handling runs first. Then this fragment becomes the adapter's click listener, and
     * then the rows are filled from the keypad query and the gateway's name.
     */
    override fun onSettingConfigLoadSuccess(groupFeaturesModel: GroupFeaturesModel) {
        super.onSettingConfigLoadSuccess(groupFeaturesModel)

        mSettingAdapter.setDeviceSettingItemClickListener(this)

        queryKeypadInfo()

        updateGatewayDeviceName()
    }

    override fun initDeviceModel(): DeviceModel? {

        (activity as? KeypadSettingActivity)?.pid?.let {
            var deviceModel = Session.getDeviceModelByPID(it)

            if (deviceModel != null) {
                mDeviceModel = deviceModel
            }
        }



        return mDeviceModel
    }

    private fun queryKeypadInfo() {
        // A missing deviceId is sent as "". The callback closes the loading indicator in every
        // case. When battery info is hidden it returns without touching the rows or mBattery.
        KeypadHelper.keyPadQueryDeviceInfo(mDeviceModel?.deviceId?:"") {
            closeProgressLoading()
            if (!mShowBatteryInfo) {
                return@keyPadQueryDeviceInfo
            }
            // This is set before the success check, so a failed reply without data leaves null
            // here. firmwareUpgrade then sends that as -1.
            mBattery = it?.data?.battery
            if (it?.success == true) {
                mSettingAdapter.getData()?.let { data ->
                    data.forEach { item ->
                        item.feature?.let { feature ->
                            if (feature == DeviceFeatureBattery.BATTERY_REMAIN.identifier) {
                                item.content = "${it.data.battery}%"

                                // For example, 15 shows "15%" in red. At 20 or above the color is
                                // left as it was.
                                if (it.data.battery < 20) {
                                    item.contentColor = DeviceSettingItemContentColor.RED
                                }
                            } else if (feature == DeviceFeatureKeypad.KEY_PRESSING_SOUND.identifier) {
                                // The switch is on only when mute is exactly "0". Any other value,
                                // null included, turns it off.
                                item.switchStatus = it.data.mute == "0"
                            }
                        }

                    }
                }

                mSettingAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun updateGatewayDeviceName() {
        // A missing gatewayPid is looked up as "". If no gateway model is found, the gateway row's
        // content becomes null.
        val gatewayDeviceModel =
            Session.getDeviceModelByPID(mDeviceModel?.gatewayPid ?: "")

        val gateWayName: String? = gatewayDeviceModel?.deviceName

        mSettingAdapter.getData()?.forEach { item ->
            if (item.feature != null
                && item.feature == DeviceFeatureDeviceInfo.GATEWAY_DEVICE.identifier
            ) {
                item.content = gateWayName
            }
        }
        mSettingAdapter.notifyDataSetChanged()
    }

    /**
     * 更新设备显示状态
     * @param homepage Int
     */
    private fun updateDeviceShowStatus(homepage: Int) {
        // homepage is sent as the text "1" or "0". A null response skips everything inside,
        // including closing the loading indicator.
        KeypadHelper.keyPadUpdateDeviceShowStatus(mDeviceModel?.pid?:"", "$homepage") {
           it?.let {
               closeProgressLoading()
               if (it.success) {
                   mDeviceModel?.let {
                       mDeviceModel?.homepage = homepage
                       Session.updateDevice(mDeviceModel!!)
                   }
               } else {
                   mDeviceModel?.let {
                       // On failure the opposite of the requested value is stored. For example, a
                       // failed request for 1 stores 0, so the Session copy matches the state
                       // before the tap.
                       mDeviceModel?.homepage = if (homepage == 1) 0 else 1
                       Session.updateDevice(mDeviceModel!!)
                   }
               }
           }
        }
    }

    private fun sendQueryAndSetParamProperties(param: String) {
        val gatewayDeviceModel =
            Session.getDeviceModelByPID(mDeviceModel?.gatewayPid ?: "")
        // hubMac goes through toString on a nullable, so a missing gateway or MAC is sent as the
        // text "null".
        KeypadHelper.keyPadSendQueryAndSetParamProperties(
            mDeviceModel?.deviceId?:"",
            gatewayDeviceModel?.hubMac.toString(),"0",
            param,
            { code, msg: String? ->
                closeProgressLoading()
                // Only code "0" counts as success. On success nothing else happens, and the switch
                // keeps the state the user chose.
                if (code != "0") {
                    showTopToastError(msg)
                    // restore the switch to the state before the failed request
                    val restoredStatus = param != TOUCH_TONE_OPEN

                    // Only the key-sound row is reset, and the adapter is refreshed so the switch
                    // visibly moves back.
                    mSettingAdapter.getData()?.let { data ->
                        data.forEach { item ->
                            item.feature?.let { feature ->
                                if (feature == DeviceFeatureKeypad.KEY_PRESSING_SOUND.identifier) {
                                    item.switchStatus = restoredStatus
                                }

                            }

                        }
                    }
                    mSettingAdapter.notifyDataSetChanged()

                    ViseLog.i("设置静音接口失败")
                }
            }
        )
    }

    /**
     * Each handler returns a lambda that is invoked at once. Key sound and homepage read
     * callbackValue and act only if it is a Boolean. Features not listed here are ignored.
     */
    override fun onSettingItemClick(itemModel: DeviceSettingItemUIModel,callbackValue: Any) {
        when (itemModel.feature) {
            DeviceFeatureDeviceInfo.DEVICE_NAME.identifier -> deviceName()(Unit)
            DeviceFeatureUserID.PASSWORD.identifier -> password()(Unit)
            DeviceFeatureUserID.TEMP_PASSWORD.identifier -> tempPassword()(Unit)
            DeviceFeatureUserID.FINGERPRINT_ID_OF_KEYPAD.identifier -> fingerprintIdOfKeypad()(Unit)
            DeviceFeatureKeypad.HOME_KEY_CONFIG.identifier -> homeKeyConfig()(Unit)
            DeviceFeatureKeypad.KEY_PRESSING_SOUND.identifier -> keyPressingSound()(callbackValue)
            DeviceFeatureDeviceInfo.FIXWARE_UPGRADE.identifier -> firmwareUpgrade()(Unit)
            DeviceFeatureDeviceInfo.HOMEPAGE.identifier -> homepage()(callbackValue)
            DeviceFeatureDeviceInfo.DEVICE_USAGE_INFO.identifier -> howToUse()(callbackValue)
        }
    }

    private fun deviceName(): (Any) -> Unit {
        return {
            findNavController().navigate(KeypadSettingFragmentDirections.actionKeypadSettingFragmentToKeypadNameFragment())
        }
    }

    private fun password(): (Any) -> Unit {
        return {
            findNavController().navigate(KeypadSettingFragmentDirections.actionKeypadSettingFragmentToPwdManagementListFragment())
        }
    }

    private fun tempPassword(): (Any) -> Unit {
        return {
            findNavController().navigate(KeypadSettingFragmentDirections.actionKeypadSettingFragmentToTemporaryPwdListFragment())
        }
    }

    private fun fingerprintIdOfKeypad(): (Any) -> Unit {
        return {
            // The device pid, possibly null, goes to the fingerprint management screen under the
            // pid extra key.
            ARouter.getInstance().build("/keypad_finger_print/activity/management")
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel?.pid)
                .navigation()
        }
    }

    private fun homeKeyConfig(): (Any) -> Unit {
        return {
            findNavController().navigate(KeypadSettingFragmentDirections.actionKeypadSettingFragmentToKeypadHomeButtonFragment())
        }
    }

    private fun keyPressingSound(): (Any) -> Unit {
        return {
            // The loading indicator is shown before the value is checked. true sends
            // TOUCH_TONE_OPEN and false sends TOUCH_TONE_CLOSE, and the result is handled in
            // sendQueryAndSetParamProperties.
            showProgressLoading()
            if (it is Boolean) {
                if (it) {
                    sendQueryAndSetParamProperties(TOUCH_TONE_OPEN)
                } else {
                    sendQueryAndSetParamProperties(TOUCH_TONE_CLOSE)
                }
            }
        }
    }

    private fun firmwareUpgrade(): (Any) -> Unit {
        return {
            ARouter.getInstance().build("/keypad_setting_ota/activity")
                .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mDeviceModel?.pid)
                .withInt("com.briririo.smarthome.common.IntentKey.EXTRA_BATTERY", mBattery ?: -1)
                .withParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_AEGIS_UPDATE_DETAIL", mNewVersion)
                .navigation()
        }
    }

    private fun homepage(): (Any) -> Unit {
        return {
            showProgressLoading()
            if (it is Boolean) {
                // true maps to homepage 1 and false to 0. updateDeviceShowStatus stores the
                // result, or the previous value if the request fails.
                if(it) {
                    updateDeviceShowStatus(1)
                }else {
                    updateDeviceShowStatus(0)
                }
            }
        }
    }

    private fun howToUse(): (Any) -> Unit {
        return {
            HelpWebUtil.startHelpWebPage(requireContext(), "010409", "usage_guide")
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels outstanding KeypadHelper requests once the view is gone, since their callbacks
        // update the adapter and the loading indicator.
        KeypadHelper.cancelRequest()
    }

    /**
     * The two parameter strings differ only in their first field, 1 for on and 0 for off.
     * sendQueryAndSetParamProperties compares against TOUCH_TONE_OPEN to pick the restored switch
     * state.
     */
    companion object {
        //开启键盘压音
        const val TOUCH_TONE_OPEN = "1,0,0,0"
        //关闭键盘压音
        const val TOUCH_TONE_CLOSE = "0,0,0,0"

    }

}
