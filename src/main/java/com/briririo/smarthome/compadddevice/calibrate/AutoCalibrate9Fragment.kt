/*
 * Gates the move to calibration step 2 on the Bluetooth link. If the next button is pressed while
 * BLE is not connected, it posts true to isBleNotConnectDialogMD in the shared ViewModel and stays
 * put. Only with a live connection does it navigate on.
 */
package com.briririo.smarthome.compadddevice.calibrate

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.R

class AutoCalibrate9Fragment : BaseFragment() {

    private lateinit var mViewModel: AutoLockCalibrateViewModel

    override fun layoutId(): Int = R.layout.fragment_calibrate_step9

    override fun initData() {
        mViewModel = ViewModelProvider(requireActivity()).get(AutoLockCalibrateViewModel::class.java)
        val btnLockCalibrateStep1Next: View = requireView().findViewById(R.id.btnLockCalibrateStep1Next)
        // The connection is checked at click time, so a link that drops after the screen opens
        // still blocks the move.
        setSafeOnClickListener(btnLockCalibrateStep1Next) {
            if (BleConnectHelper.getInstance().isConnected().not()) {
                mViewModel.isBleNotConnectDialogMD.postValue(true)
                return@setSafeOnClickListener
            }
            findNavController().navigate(R.id.action_autoCalibrate1Fragment_to_autoCalibrate2Fragment)
        }

    }

}
