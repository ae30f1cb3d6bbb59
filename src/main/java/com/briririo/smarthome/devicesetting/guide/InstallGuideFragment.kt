/*
 * Shows one installation-guide step for the device whose PID the hosting InstallGuideActivity
 * holds. The DeviceModel that Session returns for that PID drives the screen through its model
 * code. initData must resolve mDeviceModel first. If no model is found, it shows an error toast
 * and stops, so no button or link gets a listener. Otherwise two separate model-code checks run:
 * one chooses the guide image and description, the other sets up the help link. Between them, the
 * Next button is wired to the adjust guide.
 */
package com.briririo.smarthome.devicesetting.guide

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

class InstallGuideFragment : BaseFragment() {

    /**
     * Stays uninitialized when the host is not InstallGuideActivity, its pid is null, or Session
     * finds no model for it.
     */
    private lateinit var mDeviceModel: DeviceModel

    override fun layoutId() = R.layout.fragment_install_guide

    override fun initData() {
        (activity as? InstallGuideActivity)?.pid?.let {
            Session.getDeviceModelByPID(it)?.let { deviceModel ->
                mDeviceModel = deviceModel
            }
        }
        // Without this guard, every later read of mDeviceModel would throw
        // UninitializedPropertyAccessException.
        if (!::mDeviceModel.isInitialized) {
            showTopToastError(getString(R.string.key_ipcSettings_device_offline_tips))
            ViseLog.e("DeviceModel未初始化")
            return
        }
        // The image choice is a plain string match on modelCode, so a null or unlisted code falls
        // to the last branch and the image is hidden.
        if (mDeviceModel.modelCode == "010801" || mDeviceModel.modelCode == "010891") { // EX
            requireView().findViewById<ImageView>(R.id.ivGuideImage)
                .setImageDrawable(resources.getDrawable(R.mipmap.img_add_devices_installation_ex))
        } else if (mDeviceModel.modelCode == "010802" || mDeviceModel.modelCode == "011102") { // EX_PLUS
            requireView().findViewById<ImageView>(R.id.ivGuideImage)
                .setImageDrawable(resources.getDrawable(R.mipmap.img_add_devices_installation_ex_plus))
        } else if (mDeviceModel.modelCode == "011101") { // EVERVIEW
            // Only this model also replaces the title's description text.
            requireView().findViewById<TitleTextView>(R.id.titleTextView).setDesc01(
                getString(R.string.key_add_device_install_guide_parcel_desc_everview))
            requireView().findViewById<ImageView>(R.id.ivGuideImage)
                .setImageDrawable(resources.getDrawable(R.mipmap.img_add_devices_installation_everview))
        } else if (mDeviceModel.modelCode == "011002") { // AI_BOX
            requireView().findViewById<ImageView>(R.id.ivGuideImage)
                .setImageDrawable(resources.getDrawable(R.mipmap.img_add_devices_ai_box_electricity)) // 电源线图
        } else {
            requireView().findViewById<ImageView>(R.id.ivGuideImage)
                .setVisibility(View.GONE)
        }
        // Wired for every resolved model, and it always passes isAdjustAngle = true, whatever the
        // model code.
        requireView().findViewById<View>(R.id.btGuideNext).setSafeOnClickListener {
            findNavController().navigate(
                InstallGuideFragmentDirections.actionInstallGuideFragmentToAdjustGuideFragment(
                    isAdjustAngle = true
                )
            )
        }
        // This check is separate from the image check above, so the two can disagree. For example,
        // "011002" gets the power-cable image but falls to the last branch here, so its link is
        // hidden.
        if (mDeviceModel.modelCode == "010801" || mDeviceModel.modelCode == "010891" || mDeviceModel.modelCode == "010802" || mDeviceModel.modelCode == "011102") { // EX, EX_PLUS
            requireView().findViewById<TextView>(R.id.installGuildLink).setVisibility(View.VISIBLE)
            requireView().findViewById<View>(R.id.installGuildLink).setSafeOnClickListener {
                // The help page is picked by model code plus a topic key. The listener reads
                // mDeviceModel when it is clicked, not when it is set up.
                HelpWebUtil.startHelpWebPage(
                    requireContext(),
                    mDeviceModel.modelCode ?: "",
                    "mount_guide"
                )
            }
        } else if (mDeviceModel.modelCode == "011101") { // EVERVIEW
            requireView().findViewById<TextView>(R.id.installGuildLink).setVisibility(View.VISIBLE)
            // Unlike the branch above, this one replaces the link text and opens a different topic
            // key.
            requireView().findViewById<TextView>(R.id.installGuildLink).setText(getString(R.string.key_add_device_install_guide_help))
            requireView().findViewById<View>(R.id.installGuildLink).setSafeOnClickListener {
                HelpWebUtil.startHelpWebPage(requireContext(), mDeviceModel.modelCode ?: "", "everview_full_mount_guide")
            }
        } else {
            requireView().findViewById<TextView>(R.id.installGuildLink).visibility = View.GONE
        }
    }
}
