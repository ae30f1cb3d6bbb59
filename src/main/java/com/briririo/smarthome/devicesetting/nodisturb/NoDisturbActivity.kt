/*
 * Lets the user set a device's leave (no-disturb) status to "1" or "0" with two selectable cards.
 * Setup reads the device from the intent, registers observers and click handlers, then queries the
 * doorbell's main info by pid; the reply's leave field selects which card is highlighted. Tapping
 * the card that is not current sends modifyDeviceInfo with the device id, and deviceLeaveMD's
 * answer redraws the cards. mCurrentLeaveStatus is the state shared by the click path and the
 * redraw path, and each of the four observers closes the loading indicator that a request opened.
 */
package com.briririo.smarthome.devicesetting.nodisturb

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.DeviceRemoteStausModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.devicesetting.DeviceSettingViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.repository.InjectorUtil
import kotlinx.android.synthetic.main.activity_no_disturb.*

class NoDisturbActivity : BaseActivity() {
    // Created lazily on first use with the factory from InjectorUtil, so the provider is only
    // asked once the activity exists.
    private val mViewModel: DeviceSettingViewModel by lazy {
        return@lazy ViewModelProvider(this, InjectorUtil.getDeviceSettingFactory()).get(DeviceSettingViewModel::class.java)
    }

    private var mDeviceModel: DeviceModel? = null

    // Last leave value drawn; it stays empty until the first reply arrives, so until then either
    // card sends a request.
    private var mCurrentLeaveStatus = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_disturb)
    }

    override fun initDataBeforeView() {
        mDeviceModel = intent?.getParcelableExtra<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE") as DeviceModel
    }

    override fun initData() {
        initToolBar(commonToolbar!!)
        commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        toolbarTitle?.text = getString(R.string.key_ipcSettings_no_disturb_title)
        commonToolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
        initObserve()
        initClick()
        // The query runs only when the device has a pid; otherwise no loading indicator appears
        // and neither card is highlighted.
        mDeviceModel?.pid?.let {
            showProgressLoading()
            mViewModel.queryDoorbellMainInfo(it)
        }
    }

    private fun initObserve() {
        mViewModel.queryDoorbellMainInfoDataMD.observe(this, {
            closeProgressLoading()
            // A successful reply redraws only when its leave field is non-null; a failed one shows
            // the reply's message.
            if (it.success) {
                val res = it.data as DeviceRemoteStausModel
                res.leave?.let { leave -> updateLeaveStatus(leave) }
            } else {
                showTopToastError(it.msg)
            }
        })

        mViewModel.deviceLeaveMD.observe(this, {
            closeProgressLoading()
            updateLeaveStatus(it)
        })

        // Loading closes for both true and false, but the network toast appears only for true.
        mViewModel.isNetworkError().observe(this, {
            closeProgressLoading()
            if (it) {
                showTopToastError(getString(R.string.key_common_error_network))
            }
        })

        mViewModel.updateNetworkDataErrorMD.observe(this, {
            closeProgressLoading()
            showTopToastError(it)
        })
    }

    private fun initClick() {
        mcvNoDisturbSwitchOn.setSafeOnClickListener {
            // Tapping the card already selected sends nothing, so repeated taps do not resend the
            // same value.
            if ("1" != mCurrentLeaveStatus) {
                setLeaveStatus("1")
            }
        }

        mcvNoDisturbSwitchOff.setSafeOnClickListener {
            if ("0" != mCurrentLeaveStatus) {
                setLeaveStatus("0")
            }
        }
    }

    // Stores the value first, then highlights one card and resets the other; any value other than
    // "1" or "0" is stored but leaves both cards as they were.
    private fun updateLeaveStatus(leave: String) {
        mCurrentLeaveStatus = leave
        if (leave == "1") {
            mcvNoDisturbSwitchOn.setCardBackgroundColor(R.color.viewCard_background_color_selected)
            mcvNoDisturbSwitchOn.setTopDrawable(R.mipmap.ic_setting_notification_on_select)
            mcvNoDisturbSwitchOff.setCardBackgroundColor(R.color.viewCard_background_color)
            mcvNoDisturbSwitchOff.setTopDrawable(R.mipmap.ic_setting_notification_off)
        } else if (leave == "0") {
            mcvNoDisturbSwitchOff.setCardBackgroundColor(R.color.viewCard_background_color_selected)
            mcvNoDisturbSwitchOff.setTopDrawable(R.mipmap.ic_setting_notification_off_select)
            mcvNoDisturbSwitchOn.setCardBackgroundColor(R.color.viewCard_background_color)
            mcvNoDisturbSwitchOn.setTopDrawable(R.mipmap.ic_setting_notification_on)
        }
    }

    private fun setLeaveStatus(leave: String) {
        // Without a device id nothing is sent and no loading appears; the cards change only when
        // deviceLeaveMD reports back.
        mDeviceModel?.deviceId?.let {
            showProgressLoading()
            mViewModel.modifyDeviceInfo(it, leave)
        }
    }
}
