/*
 * Shows the door-opening calibration step. It attaches to the same activity-scoped calibration
 * ViewModel as the other steps and plays the illustration's frame animation. On the next button it
 * does not navigate itself: it posts step 5 to cmdStep and leaves the move onward to whatever
 * reads that value.
 */
package com.briririo.smarthome.compadddevice.calibrate

import android.graphics.drawable.AnimationDrawable
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.R
import org.jetbrains.anko.sdk27.coroutines.onClick

//打开门
class AutoCalibrate5Fragment : BaseFragment() {

    private lateinit var mViewModel: AutoLockCalibrateViewModel

    override fun layoutId(): Int = R.layout.fragment_calibrate_step5


    override fun initData() {
        mViewModel =
            ViewModelProvider(requireActivity()).get(AutoLockCalibrateViewModel::class.java)
        mBaseViewModel = mViewModel
        // Only an AnimationDrawable background is started; any other drawable stays as a still
        // image.
        requireView().findViewById<ImageView>(R.id.ivOpenDoor).background.apply {
            if (this is AnimationDrawable) {
                start()
            }
        }

        handleClick()
    }

    private fun handleClick() {
        view?.findViewById<Button>(R.id.btnOpenDoorNext)?.onClick {
            mViewModel.cmdStep.postValue(5)
        }
    }

}
