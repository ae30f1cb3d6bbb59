/*
 * Second safety guideline step: the start button leads to the third step only when the tips
 * checkbox is ticked, otherwise it shows a toast asking the user to agree.
 */
package com.briririo.smarthome.devicesetting.deviceinformation

import androidx.navigation.fragment.findNavController

import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.databinding.FragmentOuterDoorbellSafetyGuideline2Binding

import org.jetbrains.anko.sdk27.coroutines.onClick

class OuterDoorBellSafetyGuideline2Fragment : BaseFragment() {

    private var binding: FragmentOuterDoorbellSafetyGuideline2Binding? = null

    override fun layoutId() = R.layout.fragment_outer_doorbell_safety_guideline_2

    override fun initData() {
        binding = mBaseBinding as FragmentOuterDoorbellSafetyGuideline2Binding?
        binding?.cbExternalDoorbellTips?.isChecked = false
        binding?.btnExternalDoorbellStart?.onClick {
            // Only a ticked checkbox lets the user move on to step three.
            if (binding?.cbExternalDoorbellTips?.isChecked!!) {
                findNavController().navigate(OuterDoorBellSafetyGuideline2FragmentDirections.actionOuterDoorBellSafetyGuideline2FragmentToOuterDoorBellSafetyGuideline3Fragment())
            } else {
                showTopToast(getString(R.string.key_ipcSettings_outer_doorbell_agree_safe_tips))
            }
        }
    }
}
