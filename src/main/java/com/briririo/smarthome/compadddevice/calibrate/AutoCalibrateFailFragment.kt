/*
 * Shows the calibration-failed screen and wires its two tappable views: the retry button goes back
 * to the first automatic calibration step, and the explanation text opens a help web page with
 * fixed arguments.
 */
package com.briririo.smarthome.compadddevice.calibrate

import android.view.View
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.utils.HelpWebUtil
import org.jetbrains.anko.sdk27.coroutines.onClick

class AutoCalibrateFailFragment : BaseFragment() {

    override fun layoutId(): Int = R.layout.fragment_calibrate_failed

    override fun initData() {
        requireView()
            .findViewById<View>(R.id.btnCalibrateFailedRetry)
            .onClick {
                // The action id must be defined from the current destination, or the navigation
                // library's navigate call throws.
                findNavController()
                    .navigate(R.id.action_autoCalibrateFailFragment_to_autoCalibrate1Fragment)
            }
        requireView()
            .findViewById<View>(R.id.tvWhyCalibrateFailure)
            .onClick {
                HelpWebUtil.startHelpWebPage(
                    requireContext(),"010601","device_calibrate_failure")
            }

    }
}
