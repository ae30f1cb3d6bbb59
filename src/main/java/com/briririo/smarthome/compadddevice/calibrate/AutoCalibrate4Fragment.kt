/*
 * Shows step four and animates the open-door image. Its button posts 4 to the shared cmdStep
 * instead of navigating, so moving on depends on observers of that value.
 */
package com.briririo.smarthome.compadddevice.calibrate

import android.graphics.drawable.AnimationDrawable
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.R

class AutoCalibrate4Fragment:BaseFragment() {

    override fun layoutId(): Int = R.layout.fragment_calibrate_step4
    private lateinit var mViewModel: AutoLockCalibrateViewModel

    override fun initData() {
        mViewModel = ViewModelProvider(requireActivity()).get(AutoLockCalibrateViewModel::class.java)
        mBaseViewModel = mViewModel
        (requireView().findViewById<ImageView>(R.id.ivOpenAegis).background as? AnimationDrawable)?.start()
        handleClick()
    }

    private fun handleClick() {
        // If the view or the button is missing, the safe calls skip setting up the click handler.
        view?.findViewById<Button>(R.id.btnOpenAegisNext)?.apply {
            setSafeOnClickListener(this){
                mViewModel.cmdStep.postValue(4)
            }
        }
    }

}
