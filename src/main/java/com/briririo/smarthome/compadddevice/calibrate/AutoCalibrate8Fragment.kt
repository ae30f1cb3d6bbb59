/*
 * Shows a calibration screen that opens the safety lock. It shares the activity-scoped calibration
 * ViewModel, starts the illustration's frame animation and registers a handler on the next button.
 * The Deprecated annotation makes the compiler warn at every use of the class.
 */
package com.briririo.smarthome.compadddevice.calibrate

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.R
import org.jetbrains.anko.sdk27.coroutines.onClick

@Deprecated(message = "不再使用")
class AutoCalibrate8Fragment : BaseFragment() {

    private lateinit var mViewModel: AutoLockCalibrateViewModel

    override fun layoutId(): Int = R.layout.fragment_calibrate_step4

    override fun initData() {
        mViewModel =
            ViewModelProvider(requireActivity()).get(AutoLockCalibrateViewModel::class.java)
        mBaseViewModel = mViewModel

        // A background that is not an AnimationDrawable is left as it is.
        requireView().findViewById<ImageView>(R.id.ivOpenAegis).background.apply {
            if (this is AnimationDrawable) {
                start()
            }
        }
        handleClick()
    }

    private fun handleClick() {
        requireView().findViewById<View>(R.id.btnOpenAegisNext).onClick {
        }
    }

}
