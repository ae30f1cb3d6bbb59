/*
 * Shows the door-closing step. It attaches to the same activity-scoped calibration ViewModel as
 * the other steps and starts the close-door frame animation. Unlike the neighbouring steps, it
 * moves on by navigating straight to step 7 rather than posting to cmdStep.
 */
package com.briririo.smarthome.compadddevice.calibrate

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.R
import org.jetbrains.anko.sdk27.coroutines.onClick

//关门
class AutoCalibrate6Fragment : BaseFragment() {

    private lateinit var mViewModel: AutoLockCalibrateViewModel

    override fun layoutId(): Int = R.layout.fragment_calibrate_step6


    override fun initData() {
        mViewModel =
            ViewModelProvider(requireActivity()).get(AutoLockCalibrateViewModel::class.java)
        mBaseViewModel = mViewModel
        requireView().findViewById<ImageView>(R.id.ivCloseDoor).background.apply {
            if (this is AnimationDrawable) {
                start()
            }
        }
        handleClick()
    }

    private fun handleClick() {
        requireView().findViewById<View>(R.id.btnCloseDoor).onClick {
            // navigate throws IllegalArgumentException if this action is not defined from the
            // current destination.
            findNavController().navigate(R.id.action_autoCalibrate6Fragment_to_autoCalibrate7Fragment)

        }
    }

}
