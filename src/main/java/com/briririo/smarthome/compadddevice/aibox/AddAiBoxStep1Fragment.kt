/*
 * First screen of the AI box add flow; its next button goes to step 2 by raw action id, which must
 * exist in the graph currently set on the NavController.
 */
package com.briririo.smarthome.compadddevice.aibox

import android.view.View
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.R

class AddAiBoxStep1Fragment : BaseFragment() {

    override fun layoutId(): Int = R.layout.fragment_add_aibox_step1

    override fun initData() {
        val btnNext = requireView().findViewById<View>(R.id.btnAddAiBoxStep1Next)
        btnNext.setSafeOnClickListener {
            findNavController().navigate(R.id.action_addAiBoxStep1Fragment_to_addAiBoxStep2Fragment)
        }
    }


}
