/*
 * Shows and toggles the property-theft notification of the current device. initData finds the
 * device from the host DeviceSettingActivity's pid and gets the activity-scoped
 * DeviceSettingTUTKViewModel. It picks the description text by whether the model is low power,
 * subscribes to the two LiveData results, then queries the current event-detection config. That
 * config is kept in mConfig: setSecurityAlert edits its theft entry and sends the whole config,
 * and refreshSwitch redraws the on/off cards from it after the query and after a successful set.
 */
package com.briririo.smarthome.devicesetting.security

import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider

import com.briririo.common.ModelCodeUtil
import com.briririo.fw.basictype.FWUnsignedChar
import com.briririo.p2p.setting.bean.APP_NOTIFICATION_REQ
import com.briririo.p2p.tutk.command.IOContolRef.APP_NOTIFICATION_RESP
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.DeviceSettingActivity
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.R

class SecurityAlertFragment : BaseFragment() {
    private var mDeviceModel: DeviceModel? = null
    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null
    private var mConfig: APP_NOTIFICATION_REQ? = null
    private var mNotifycation: APP_NOTIFICATION_RESP? = null

    override fun layoutId(): Int {
        return R.layout.fragment_security_alert
    }

    override fun initData() {
        (activity as? DeviceSettingActivity)?.pid?.let {
            Session.getDeviceModelByPID(it)?.let { deviceModel ->
                mDeviceModel = deviceModel
                // The view model is scoped to the activity, not the fragment, so other fragments
                // hosted by the same activity can share it and its LiveData.
                mTUTKViewModel = ViewModelProvider(
                    requireActivity(),
                    DeviceSettingTUTKFactory(deviceModel)
                )[DeviceSettingTUTKViewModel::class.java]
                if (ModelCodeUtil.Camera.isLowPowerDevice(deviceModel.modelCode)) {
                    requireView().findViewById<TitleTextView>(R.id.titleTextView).setDesc01(
                        getString(R.string.key_devicesetting_security_alert_battery_des)
                    )
                } else {
                    requireView().findViewById<TitleTextView>(R.id.titleTextView).setDesc01(
                        getString(R.string.key_devicesetting_security_alert_des)
                    )
                }

            }
        }
        // If the activity has no pid or Session has no matching model, mTUTKViewModel stays null.
        // Then no query is sent and neither button has any effect, because setSecurityAlert needs
        // both mConfig and the view model.
        mTUTKViewModel?.let {
            it.eventDetectStatusMD.observe(this.viewLifecycleOwner) { data ->
                closeProgressLoading()
                if (data != null) {
                    // Clearing the value once it is used keeps a later observer of this shared
                    // LiveData from receiving the same config again.
                    it.eventDetectStatusMD.postValue(null)
                    mConfig = data
                    refreshSwitch()
                }
            }
            it.setAlertsMD.observe(this.viewLifecycleOwner) { response ->
                closeProgressLoading()
                if (response != null) {
                    // refreshSwitch reads mConfig, which setSecurityAlert changed before sending,
                    // so on success the cards show the value just sent.
                    if (response.success()) {
                        refreshSwitch()
                    }
                    it.setAlertsMD.postValue(null)
                }
            }
            showProgressLoading()
            it.qryEventDetectStatus()
        }
        requireView().findViewById<MyCardView>(R.id.on).setOnClickListener {
            // The off handler has no such check, but setSecurityAlert returns early without
            // mConfig either way.
            if (mConfig != null) {
                setSecurityAlert(1)
            }
        }
        requireView().findViewById<MyCardView>(R.id.off).setOnClickListener {
            setSecurityAlert(0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mTUTKViewModel?.setAlertsMD?.removeObservers(this)
        mTUTKViewModel?.eventDetectStatusMD?.removeObservers(this)
    }

    private fun setSecurityAlert(securityEnable: Short) {
        if (mConfig != null && mTUTKViewModel != null) {
            showProgressLoading()
            var count = mConfig!!.count.value
            var i = 0
            // 只修改防盗事件的开关
            if (count > 0) {
                // Scans entries 0 until count and changes only the first entry whose type is
                // EVENT_PROPERTY_THEFT. For example, with count 3 and the theft entry at index 1,
                // index 0 is skipped, index 1 gets the new enable and the loop stops, leaving
                // index 2 untouched.
                while (true) {
                    val eventinfo = mConfig!!.eventinfos[i]
                    if (eventinfo.type.value.toInt() == APP_NOTIFICATION_RESP.EVENT_PROPERTY_THEFT) {
                        eventinfo.enable = FWUnsignedChar(securityEnable)
                        break
                    }
                    i++
                    if (i >= count) {
                        break
                    }
                }
            }
            // This runs even when count is 0 or there is no theft entry, and then the config is
            // sent back unchanged. The reply arrives on setAlertsMD.
            mTUTKViewModel?.setAlerts(mConfig!!)
        }
    }

    private fun refreshSwitch() {
        if (mConfig != null) {
            requireView().findViewById<LinearLayout>(R.id.contentPanel).visibility =
                View.VISIBLE
            var enable = false
            var count = mConfig!!.count.value
            var i = 0
            // 防盗事件已开启时显示为开
            if (count > 0) {
                while (true) {
                    val eventinfo = mConfig!!.eventinfos[i]
                    // The switch counts as on only when a theft entry has enable equal to 1. Any
                    // other value, a missing theft entry or a count of 0 shows it as off.
                    if (eventinfo.type.value.toInt() == APP_NOTIFICATION_RESP.EVENT_PROPERTY_THEFT && eventinfo.enable.value == 1.toShort()) {
                        enable = true
                        break
                    }
                    i++
                    if (i >= count) {
                        break
                    }
                }
            }
            // The selected drawable and background always go to exactly one of the two cards.
            if (enable) {
                requireView().findViewById<MyCardView>(R.id.on)
                    .setTextDrawableTop(R.mipmap.ic_ipc_setting_event_voice_play_select)
                requireView().findViewById<MyCardView>(R.id.on)
                    .setCardBackgroundColor(R.color.viewCard_background_color_selected)
                requireView().findViewById<MyCardView>(R.id.off)
                    .setTextDrawableTop(R.mipmap.ic_ipc_setting_event_voice_mute)
                requireView().findViewById<MyCardView>(R.id.off)
                    .setCardBackgroundColor(R.color.viewCard_background_color)
            } else {
                requireView().findViewById<MyCardView>(R.id.on)
                    .setTextDrawableTop(R.mipmap.ic_ipc_setting_event_voice_play)
                requireView().findViewById<MyCardView>(R.id.on)
                    .setCardBackgroundColor(R.color.viewCard_background_color)
                requireView().findViewById<MyCardView>(R.id.off)
                    .setTextDrawableTop(R.mipmap.ic_ipc_setting_event_voice_mute_select)
                requireView().findViewById<MyCardView>(R.id.off)
                    .setCardBackgroundColor(R.color.viewCard_background_color_selected)
            }
        }
    }
}
