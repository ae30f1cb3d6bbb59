/*
 * Shows and changes a device's automatic lamp-on setting. initData finds the DeviceModel through
 * the host DeviceSettingActivity's pid and Session, then builds a DeviceSettingTUTKViewModel from
 * it. It registers the status observer and the click handlers before asking the device for its
 * current status. Each click shows the loading indicator and sends 2 (auto on) or 0 (off). Each
 * value emitted by getRangLampStatus closes the indicator and restyles the two cards.
 */
package com.briririo.smarthome.devicesetting.component

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.DeviceSettingActivity
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.R
import com.vlog.ViseLog

class RangLampStatusFragment : BaseFragment() {

    /**
     * Stays null if the host is not DeviceSettingActivity, its pid is null, or Session has no
     * model for that pid; initData then logs and returns before any view model or click setup.
     */
    private var mDeviceModel: DeviceModel? = null
    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null

    override fun layoutId(): Int {
        return R.layout.fragment_sentry_rang_lamp_status
    }

    override fun initData() {
        // Any other host activity gives null here, so no model lookup happens.
        val activity = if (activity is DeviceSettingActivity) {
            activity as DeviceSettingActivity
        } else {
            null
        }
        if (activity != null) {
            with(activity.pid) {
                if (this != null) {
                    val deviceModel = Session.getDeviceModelByPID(this)
                    if (deviceModel != null) {
                        mDeviceModel = deviceModel
                    }
                }
            }
        }
        if (null == mDeviceModel) {
            ViseLog.e("DeviceModel未初始化")
            return
        }
        // 初始化TUTK
        mTUTKViewModel = ViewModelProvider(
            this,
            DeviceSettingTUTKFactory(mDeviceModel!!)
        ).get(DeviceSettingTUTKViewModel::class.java)
        observe()
        initClick()
        // The indicator stays up until getRangLampStatus emits a value, which also happens after
        // each click's request.
        showProgressLoading()
        mTUTKViewModel?.getSentryRangLampStatus()
    }

    private fun observe() {
        mTUTKViewModel?.getRangLampStatus?.observe(this, Observer<Int> { status ->
            closeProgressLoading()
            // A status other than 0 or 2 leaves both cards unchanged, but the loading indicator is
            // still closed.
            updateStatus(status)
        })
    }

    private fun initClick() {
        // 自动开灯
        val mcvRangLampAutoSwitchOn = view!!.findViewById<View>(R.id.mcvRangLampAutoSwitchOn)
        mcvRangLampAutoSwitchOn.setSafeOnClickListener {
            showProgressLoading()
            // 2 is the value updateStatus treats as auto-on, and the 0 sent below is treated as
            // off.
            mTUTKViewModel?.setSentryRangLampStatus(2)
        }
        // 关闭自动开灯
        val mcvRangLampAutoSwitchOff =
            view!!.findViewById<View>(R.id.mcvRangLampAutoSwitchOff)
        mcvRangLampAutoSwitchOff.setSafeOnClickListener {
            showProgressLoading()
            mTUTKViewModel?.setSentryRangLampStatus(0)
        }
    }

    /**
     * 更新界面UI
     */
    private fun updateStatus(status: Int) {
        // Selects one card and resets the other. For example, status 2 gives the On card the
        // selected colour and icon and returns the Off card to its plain colour and icon.
        if (2 == status) {
            view!!.findViewById<MyCardView>(R.id.mcvRangLampAutoSwitchOn)
                .setCardBackgroundColor(R.color.viewCard_background_color_selected)
            view!!.findViewById<MyCardView>(R.id.mcvRangLampAutoSwitchOn)
                .setTopDrawable(R.mipmap.ic_setting_notification_on_select)
            view!!.findViewById<MyCardView>(R.id.mcvRangLampAutoSwitchOff)
                .setCardBackgroundColor(R.color.viewCard_background_color)
            view!!.findViewById<MyCardView>(R.id.mcvRangLampAutoSwitchOff)
                .setTopDrawable(R.mipmap.ic_setting_notification_off)
        } else if (status == 0) {
            view!!.findViewById<MyCardView>(R.id.mcvRangLampAutoSwitchOff)
                .setCardBackgroundColor(R.color.viewCard_background_color_selected)
            view!!.findViewById<MyCardView>(R.id.mcvRangLampAutoSwitchOff)
                .setTopDrawable(R.mipmap.ic_setting_notification_off_select)
            view!!.findViewById<MyCardView>(R.id.mcvRangLampAutoSwitchOn)
                .setCardBackgroundColor(R.color.viewCard_background_color)
            view!!.findViewById<MyCardView>(R.id.mcvRangLampAutoSwitchOn)
                .setTopDrawable(R.mipmap.ic_setting_notification_on)
        }
    }
}
