/*
 * Lists two possible causes of the abnormal state and offers a calibration button. The ViewModel
 * is scoped to the activity, so its state is shared with whatever else uses that activity. A click
 * either raises the Bluetooth-not-connected flag or opens calibration with the device's MAC and
 * pid.
 */
package com.briririo.smarthome.compaegis.home

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.databinding.FragmentAegisAbnormalBinding

/**
 * 异常界面
 */

class AbnormalFragment : BaseFragment() {

    private lateinit var mAegisHomeViewModel: AegisHomeViewModel

    private var binding: FragmentAegisAbnormalBinding? = null

    override fun layoutId(): Int {
        return R.layout.fragment_aegis_abnormal
    }

    override fun initData() {
        // Activity scope returns the same instance the hosting activity and its other fragments
        // get.
        mAegisHomeViewModel =
            ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(
                AegisHomeViewModel::class.java
            )

        // The base class inflates the view, and this cast assumes it came from
        // fragment_aegis_abnormal.
        binding = mBaseBinding as FragmentAegisAbnormalBinding?

        binding?.tvReason1?.setDesc01("1." + getString(R.string.key_aegis_home_abnormal_block_content))
        binding?.tvReason2?.setDesc01("2." + getString(R.string.key_aegis_home_abnormal_calibration_content))

        binding?.btnCalibrateStart?.let {
            it.setSafeOnClickListener {
                 // When Bluetooth is down, nothing is opened; only the flag is posted for an
                 // observer to show the dialog. Otherwise the calibration activity starts with
                 // request code 1001, and a missing device model sends empty strings.
                 if (!BleConnectHelper.getInstance().isConnected()) {
                     mAegisHomeViewModel.isBleNotConnectDialogMD.postValue(true)
                 }else{
                     // jump to calibrate activity
                     ARouter.getInstance().build("/aegis_calibrate/activity")
                         .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MAC_ADDRESS", mAegisHomeViewModel.mDeviceModel?.btAddress ?: "")
                         .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mAegisHomeViewModel.mDeviceModel?.pid ?: "").navigation(requireActivity(), 1001)
                }
            }
        }
    }

}
