/*
 * Lets the user switch color night vision on or off for one device. The device comes from the
 * launching intent, and a factory uses it to build the view model. The screen then shows a loading
 * indicator and asks for the current setting. Each state byte that comes back highlights one of
 * two cards. A click on either card sends that card's byte and waits for the next report.
 */
package com.briririo.smarthome.devicesetting.nightvision

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import kotlinx.android.synthetic.main.activity_night_vision.*

/**
 * 彩色夜视
 */
class NightVisionActivity : BaseActivity() {

    private lateinit var mDeviceModel: DeviceModel
    private var mViewModel: NightVisionViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_night_vision)
    }

    override fun initDataBeforeView() {
        // A missing extra, or one that is not a DeviceModel, makes this cast throw, so the screen
        // cannot start without a device.
        mDeviceModel = intent?.getParcelableExtra<Parcelable>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE") as DeviceModel
        mViewModel =
            ViewModelProvider(this, NightVisionFactory(mDeviceModel))
                .get(NightVisionViewModel::class.java)
    }

    override fun initData() {
        val toolbar = commonToolbar!!

        initToolBar(toolbar)

        commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        toolbarTitle?.text = getString(R.string.key_ipcSettings_color_night_vision_title)
        commonToolbar?.setNavigationOnClickListener { onBackPressed() }
        initObserve()
        initClick()
        // Only the two observers in initObserve close this indicator, either on a state report or
        // on a failure.
        showProgressLoading()
        mViewModel?.queryNightVisionInfo()
    }

    private fun initObserve() {
        // Byte 1 selects the on card and byte 0 selects the off card; each branch swaps background
        // and icon on both cards so only one looks selected. Any other byte just closes the
        // loading indicator.
        mViewModel?.mEnableInfoMD?.observe(this) {
            closeProgressLoading()

            if (it == 1.toByte()) {
                mcvNightVisionSwitchOn.setCardBackgroundColor(R.color.viewCard_background_color_selected)
                mcvNightVisionSwitchOn.setTopDrawable(R.mipmap.ic_setting_notification_on_select)

                mcvNightVisionSwitchOff.setCardBackgroundColor(R.color.viewCard_background_color)
                mcvNightVisionSwitchOff.setTopDrawable(R.mipmap.ic_setting_notification_off)
            } else if (it == 0.toByte()) {
                mcvNightVisionSwitchOff.setCardBackgroundColor(R.color.viewCard_background_color_selected)
                mcvNightVisionSwitchOff.setTopDrawable(R.mipmap.ic_setting_notification_off_select)

                mcvNightVisionSwitchOn.setCardBackgroundColor(R.color.viewCard_background_color)
                mcvNightVisionSwitchOn.setTopDrawable(R.mipmap.ic_setting_notification_on)
            }

        }

        // A failure closes the loading indicator but leaves the cards showing the last known
        // state.
        mViewModel?.mFailedMD?.observe(this) {
            closeProgressLoading()
        }
    }

    private fun initClick() {

        // Neither click changes the cards directly. The selection moves only when the view model
        // posts the new byte back.
        mcvNightVisionSwitchOn.setSafeOnClickListener {
            showProgressLoading()
            mViewModel?.setNightVisionInfo(1)
        }

        mcvNightVisionSwitchOff.setSafeOnClickListener {
            showProgressLoading()
            mViewModel?.setNightVisionInfo(0)

        }
    }

}
