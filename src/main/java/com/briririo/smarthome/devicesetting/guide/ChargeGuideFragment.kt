/*
 * Shows the charging step of the install guide. It takes the pid from the hosting
 * InstallGuideActivity and resolves a DeviceModel through Session. It then adjusts the title
 * description, guide image and help link for the model code. Once a model is found, Next navigates
 * to the adjust guide, and the help link opens a help page keyed by model code.
 */
package com.briririo.smarthome.devicesetting.guide

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.utils.HelpWebUtil
import com.vlog.ViseLog

/**
 * Description: 充电说明 根据基础模型初级化对应UI
 *
 */
class ChargeGuideFragment : BaseFragment() {

    /**
     * Set only in initData; it stays null when the host is not an InstallGuideActivity or Session
     * finds no model for the pid.
     */
    private var mDeviceModel: DeviceModel? = null
    override fun layoutId(): Int = R.layout.fragment_charge_guide

    /**
     * Every branch calls requireView, so this must run after the fragment's view exists, or it
     * throws.
     */
    override fun initData() {

        (this.activity as? InstallGuideActivity)?.pid?.let { pid ->
            ViseLog.i("pid = ${(this.activity as? InstallGuideActivity)?.pid}")
            Session.getDeviceModelByPID(pid)?.let {
                mDeviceModel = it
            }
        }

        if (mDeviceModel != null) {
            // Codes not listed here keep the layout's default description, image and help link
            // state.
            when (mDeviceModel!!.modelCode) {
                "010802", "011102" -> {
                    requireView().findViewById<TitleTextView>(R.id.titleTextView).setDesc01(getString(R.string.key_add_device_charging_guide_parcel_desc_ex))
                    requireView().findViewById<ImageView>(R.id.ivGuideImage).setImageDrawable(resources.getDrawable(R.mipmap.img_add_devices_ex_plug))
                    requireView().findViewById<TextView>(R.id.tvHelpLink).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvHelpLink).text =
                        getString(R.string.key_add_device_battery_install_help)
                }
                "011001" -> {
                    requireView().findViewById<ImageView>(R.id.ivGuideImage).setImageDrawable(resources.getDrawable(R.mipmap.img_add_devices_ai_box_electricity))
                }
                "010801", "010891" -> {
                    requireView().findViewById<TitleTextView>(R.id.titleTextView).setDesc01(getString(R.string.key_add_device_charging_guide_parcel_desc_ex))
                    requireView().findViewById<ImageView>(R.id.ivGuideImage).setImageDrawable(resources.getDrawable(R.mipmap.img_add_devices_ex_recharge))
                    requireView().findViewById<TextView>(R.id.tvHelpLink).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvHelpLink).text =
                        getString(R.string.key_add_device_battery_install_help)
                }
                "011101" -> {
                    requireView().findViewById<TitleTextView>(R.id.titleTextView).setDesc01(getString(R.string.key_add_device_charging_guide_parcel_desc))
                    // Only this branch loads from R.drawable rather than R.mipmap. An
                    // AnimationDrawable does not play until start() is called, and the type check
                    // guards the cast.
                    requireView().findViewById<ImageView>(R.id.ivGuideImage).setImageDrawable(resources.getDrawable(R.drawable.ic_anim_ever_view_charging))
                    if (requireView().findViewById<ImageView>(R.id.ivGuideImage).drawable is AnimationDrawable) {
                        (requireView().findViewById<ImageView>(R.id.ivGuideImage).drawable as AnimationDrawable).start()
                    }
                    // This is the only branch that makes the help link visible and points it at a
                    // model-specific help text.
                    requireView().findViewById<TextView>(R.id.tvHelpLink).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvHelpLink).text =
                        getString(R.string.key_add_device_charging_guide_parcel_help_everview)
                }
                "010901" -> {
                    requireView().findViewById<ImageView>(R.id.ivGuideImage).setImageDrawable(resources.getDrawable(R.mipmap.img_add_devices_sentry2_plug))
                }

            }
        } else {
            // Reached when the host or the model lookup fails; the return means Next and the help
            // link get no click handlers.
            showTopToastError(getString(R.string.key_ipcSettings_device_offline_tips))
            ViseLog.e("DeviceModel未初始化")
            return
        }

        // Passing false overrides the directions' default of true for isAdjustAngle.
        requireView().findViewById<View>(R.id.btGuideNext).setSafeOnClickListener {
            findNavController().navigate(
                ChargeGuideFragmentDirections.actionChargeGuideFragmentToAdjustGuideFragment(
                    false
                )
            )
        }

        requireView().findViewById<View>(R.id.tvHelpLink).setSafeOnClickListener {
            // The !! holds because this handler is only attached after the null check above
            // returns early; a null modelCode is passed as "".
            HelpWebUtil.startHelpWebPage(requireContext(), mDeviceModel!!.modelCode ?: "", "battery_plug_guide")
        }
    }
}
