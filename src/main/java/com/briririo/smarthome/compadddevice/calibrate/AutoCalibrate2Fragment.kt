/*
 * Shows step two, starting the door image's frame animation. Its button navigates straight to step
 * three and posts nothing to the shared view model.
 */
package com.briririo.smarthome.compadddevice.calibrate

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.R

class AutoCalibrate2Fragment:BaseFragment() {

    override fun layoutId(): Int = R.layout.fragment_calibrate_step2
    private lateinit var mViewModel: AutoLockCalibrateViewModel

    override fun initData() {
        mViewModel = ViewModelProvider(requireActivity()).get(AutoLockCalibrateViewModel::class.java)
        // Hands the shared view model to BaseFragment through mBaseViewModel, which step one does
        // not do.
        mBaseViewModel = mViewModel
        (requireView().findViewById<ImageView>(R.id.ivCloseDoor).background as? AnimationDrawable)?.start()
        handleClick()
    }

    private fun handleClick() {
        setSafeOnClickListener(requireView().findViewById(R.id.btnCloseDoor)){
            findNavController().navigate(R.id.action_autoCalibrate2Fragment_to_autoCalibrate3Fragment)
        }
    }

}
