/*
 * Third screen of the AI box add flow; its next button only goes to step 4, never to the step 5
 * route that the graph also defines from here.
 */
package com.briririo.smarthome.compadddevice.aibox

import android.view.View
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.R

class AddAiBoxStep3Fragment : BaseFragment() {
    override fun layoutId(): Int = R.layout.fragment_add_aibox_step3

    override fun initData() {
        val btnNext = requireView().findViewById<View>(R.id.btnAddAiBoxStep3Next)
        btnNext.setSafeOnClickListener {
            findNavController().navigate(R.id.action_addAiBoxStep3Fragment_to_addAiBoxStep4Fragment)
        }
    }

}
