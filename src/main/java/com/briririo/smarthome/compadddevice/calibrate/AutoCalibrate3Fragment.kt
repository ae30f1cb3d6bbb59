/*
 * Shows step three and animates the lock image. Its button does not navigate. It posts 3 to the
 * shared cmdStep, leaving the next move to whatever observes that value.
 */
package com.briririo.smarthome.compadddevice.calibrate

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.R
import org.jetbrains.anko.sdk27.coroutines.onClick

class AutoCalibrate3Fragment:BaseFragment() {

    override fun layoutId(): Int = R.layout.fragment_calibrate_step3
    private lateinit var mViewModel: AutoLockCalibrateViewModel

    override fun initData() {
        mViewModel = ViewModelProvider(requireActivity()).get(AutoLockCalibrateViewModel::class.java)
        mBaseViewModel = mViewModel
        (requireView().findViewById<ImageView>(R.id.ivAegisLock).background as? AnimationDrawable)?.start()
        handleClick()
    }


    private fun handleClick() {
        // Uses Anko's coroutine onClick instead of setSafeOnClickListener, so each tap posts 3
        // again.
        requireView().findViewById<View>(R.id.btnAegisLock).onClick {
            mViewModel.cmdStep.postValue(3)
        }
    }
}
