/*
 * First safety guideline step: confirming the installation moves on to the second step, while
 * reporting a failed installation navigates back.
 */
package com.briririo.smarthome.devicesetting.deviceinformation

import androidx.navigation.fragment.findNavController

import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.databinding.FragmentOuterDoorbellSafetyGuideline1Binding

import org.jetbrains.anko.sdk27.coroutines.onClick

class OuterDoorBellSafetyGuideline1Fragment : BaseFragment() {

    private var binding: FragmentOuterDoorbellSafetyGuideline1Binding? = null

    override fun layoutId() = R.layout.fragment_outer_doorbell_safety_guideline_1

    override fun initData() {
        binding = mBaseBinding as FragmentOuterDoorbellSafetyGuideline1Binding?
        binding?.btnSuccessInstall?.onClick {
            // The navigation action id from the directions class is used, so it must match an
            // action in this fragment's navigation graph.
            findNavController().navigate(OuterDoorBellSafetyGuideline1FragmentDirections.actionOuterDoorBellSafetyGuideline1FragmentToOuterDoorBellSafetyGuideline2Fragment())
        }
        binding?.btnFailInstall?.onClick {
            findNavController().navigateUp()
        }
    }
}
