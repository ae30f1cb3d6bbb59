/*
 * Second screen of the AI box add flow; its next button goes to step 3 by raw action id, which
 * must be defined from the current destination in the graph.
 */
package com.briririo.smarthome.compadddevice.aibox

import android.view.View
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.R

class AddAiBoxStep2Fragment : BaseFragment() {
    override fun layoutId(): Int = R.layout.fragment_add_aibox_step2

    override fun initData() {
        val btnNext = requireView().findViewById<View>(R.id.btnAddAiBoxStep2Next)
        btnNext.setSafeOnClickListener {
            findNavController().navigate(R.id.action_addAiBoxStep2Fragment_to_addAiBoxStep3Fragment)
        }
    }

}
