/*
 * Shows the safety-lock step that finishes closing the door. It joins the activity-scoped
 * calibration ViewModel and animates the lock illustration. Its button posts step 7 to cmdStep, so
 * the move onward is driven through the shared ViewModel rather than from here.
 */
package com.briririo.smarthome.compadddevice.calibrate

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.R
import org.jetbrains.anko.sdk27.coroutines.onClick

//打开安全锁，完成关门操作
class AutoCalibrate7Fragment : BaseFragment() {

    private lateinit var mViewModel: AutoLockCalibrateViewModel

    override fun layoutId(): Int = R.layout.fragment_calibrate_step3


    override fun initData() {
        mViewModel =
            ViewModelProvider(requireActivity()).get(AutoLockCalibrateViewModel::class.java)
        mBaseViewModel = mViewModel

        requireView().findViewById<ImageView>(R.id.ivAegisLock).background.apply {
            if (this is AnimationDrawable) {
                start()
            }
        }
        handleClick()
    }

    private fun handleClick() {
        requireView().findViewById<View>(R.id.btnAegisLock).onClick {
            // postValue is delivered on the main thread later; if two values are posted before
            // delivery, only the last one is kept.
            mViewModel.cmdStep.postValue(7)

        }
    }

}
