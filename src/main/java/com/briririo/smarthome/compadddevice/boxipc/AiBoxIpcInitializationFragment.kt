/*
 * Shows the initialization step of adding a camera to an AI box and chooses where the flow goes
 * next. initData reads the box PID from the fragment arguments. If the host is
 * AiBoxAddIpcActivity, it uses that activity's binding model code to pick the device image, tip
 * text and help link. The Next button then routes by whether a PID was passed.
 */
package com.briririo.smarthome.compadddevice.boxipc

import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.utils.HelpWebUtil
import kotlinx.android.synthetic.main.fragment_aibox_ipc_init.*

class AiBoxIpcInitializationFragment : BaseFragment() {
    override fun layoutId(): Int {
        return R.layout.fragment_aibox_ipc_init
    }

    // Stays null when the fragment has no arguments or the key is absent.
    var mAiBoxPid: String? = null

    override fun initData() {
        arguments?.let {
            mAiBoxPid = it.getString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")
        }
        val mActivity = activity
        if (mActivity is AiBoxAddIpcActivity) {
            tvHowToInit.visibility = View.VISIBLE
            // This is the default link text, which the "011101" branch below replaces.
            tvHowToInit.text = getString(R.string.key_add_init_link_can_not_hear_voice)
            // The click reads mActivity.mBindingDeviceModelCode when tapped, not when the listener
            // is set.
            tvHowToInit.setSafeOnClickListener {
                HelpWebUtil.startHelpWebPage(
                        requireContext(),
                        mActivity.mBindingDeviceModelCode,
                        "battery_plug_guide"
                )
            }
            when (mActivity.mBindingDeviceModelCode) {
                "011101" -> {
                    deviceIv.setImageResource(R.drawable.ever_view_install_battery_anim)
                    // The safe cast means a drawable that is not an AnimationDrawable simply skips
                    // start() instead of throwing.
                    val animationDrawable: AnimationDrawable? = deviceIv.drawable as? AnimationDrawable
                    animationDrawable?.start()
                    titleTextView.setDesc01(getString(R.string.key_add_device_battery_install_tip_everview))
                    tvHowToInit.text = getString(R.string.key_add_device_battery_install_help)
                }
                "011102" -> {
                    deviceIv.setImageResource(R.mipmap.img_add_devices_ex_recharge)
                }
                "010901" -> {
                    deviceIv.setImageResource(R.mipmap.img_add_devices_sentry2_plug)
                }
                else -> {
                    // Any model code not listed, including null, falls back to the generic
                    // empty-device image.
                    deviceIv.setImageResource(R.mipmap.ic_common_defaul_devices_empty)
                }
            }
        }
        btnComInitNext.setOnClickListener {
            // TextUtils.isEmpty treats null and "" the same way. Without a PID the user is sent to
            // pick a box first; with one, the box selection is skipped.
            if (TextUtils.isEmpty(mAiBoxPid)) {
                findNavController().navigate(R.id.selectAiBoxFragment)
            } else {
                findNavController().navigate(R.id.addBoxIpcStep1Fragment)
            }
        }

    }
}
