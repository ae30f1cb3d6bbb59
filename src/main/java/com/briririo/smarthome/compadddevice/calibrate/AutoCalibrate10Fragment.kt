/*
 * Lets the user choose which side the door opens on during lock calibration. It stores 1001 for
 * left or 1002 for right in an activity-scoped AutoLockCalibrateViewModel that the other
 * calibration fragments share. The two checkbox listeners keep the boxes mutually exclusive:
 * checking one unchecks the other, and unchecking one re-checks the other. The next button moves
 * on to AutoCalibrate3Fragment only while a BLE connection is up.
 */
package com.briririo.smarthome.compadddevice.calibrate

import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.R
import org.jetbrains.anko.sdk27.coroutines.onClick

class AutoCalibrate10Fragment : BaseFragment() {

    private lateinit var mViewModel : AutoLockCalibrateViewModel

    override fun layoutId(): Int {
        return R.layout.fragment_calibrate_step10
    }

    override fun initData() {
        // The view model is scoped to the activity, so the chosen door type survives navigation
        // between step fragments.
        mViewModel = ViewModelProvider(requireActivity()).get(AutoLockCalibrateViewModel::class.java)
        mBaseViewModel = mViewModel
        handleClick()
    }

    private fun handleClick() {
        // 选中左开改门型为1001,右开门型为1002
        requireView().findViewById<CheckBox>(R.id.cbDoorTypeLeft).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Unchecking right runs the right listener's else branch, which sets left checked
                // again; left is already checked, so the chain stops there.
                requireView().findViewById<CheckBox>(R.id.cbDoorTypeRight).isChecked = false
                mViewModel.mDoorType = 1001
            } else {
                // For example, tapping an already-checked left box re-checks right, whose listener
                // then stores 1002.
                requireView().findViewById<CheckBox>(R.id.cbDoorTypeRight).isChecked = true
            }
        }
        // If the box is already checked, tapping the image does nothing, so an image tap can never
        // clear a selection.
        view?.findViewById<ImageView>(R.id.ivDoorTypeLeft)?.onClick { if (requireView().findViewById<CheckBox>(R.id.cbDoorTypeLeft).isChecked) {} else{view?.findViewById<CheckBox>(R.id.cbDoorTypeLeft)?.isChecked = true} }
        view?.findViewById<ImageView>(R.id.ivDoorTypeRight)?.onClick { if (requireView().findViewById<CheckBox>(R.id.cbDoorTypeRight).isChecked) {} else{view?.findViewById<CheckBox>(R.id.cbDoorTypeRight)?.isChecked = true} }
        requireView().findViewById<CheckBox>(R.id.cbDoorTypeRight).setOnCheckedChangeListener { _, isChecked -> if (isChecked) {
            view?.findViewById<CheckBox>(R.id.cbDoorTypeLeft)?.isChecked = false
            mViewModel.mDoorType = 1002
        } else {
            view?.findViewById<CheckBox>(R.id.cbDoorTypeLeft)?.isChecked = true
        } }

        // If neither box is changed, mDoorType keeps whatever value the view model already held.
        view?.findViewById<Button>(R.id.btnDoorTypeNext)?.setSafeOnClickListener {
            if (!BleConnectHelper.getInstance().isConnected()) {
                // The flag is posted to shared LiveData for an observer to show the not-connected
                // dialog, and navigation is skipped.
                mViewModel.isBleNotConnectDialogMD.postValue(true)
                return@setSafeOnClickListener
            }
            findNavController().navigate(R.id.AutoCalibrate3Fragment)
        }
    }
}
