/*
 * Shows the calibration-succeeded screen and labels its button by the hosting activity's intent
 * action. It posts a sticky success event, and a tap either moves on to kit binding or finishes
 * the activity with RESULT_OK.
 */
package com.briririo.smarthome.compadddevice.calibrate

import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.eventbus.EvCalibrateSuccess
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick

class AutoCalibrateSuccessFragment : BaseFragment() {

    override fun layoutId(): Int = R.layout.fragment_calibrate_successful

    override fun initData() {
        // The action is read once and captured by the click handler below, so the label and the
        // tap behavior always agree; a null activity or intent gives null and takes the else
        // branch.
        val action = activity?.intent?.action
        if(action != null && "com.briririo.smarthome.common.IntentKey.ACTION_ADD_DEVICE_TO_CALIBRATE" ==action){
            requireView().findViewById<Button>(R.id.btnCalibrateSuccess).text = getString(R.string.key_common_next)
        }else{
            requireView().findViewById<Button>(R.id.btnCalibrateSuccess).text = getString(R.string.key_add_commom_result_button_complete)
        }
        // Posted sticky, so a subscriber that registers later still receives the last event; it is
        // posted again on every initData call.
        EventBus.getDefault().postSticky(EvCalibrateSuccess())
        requireView()
            .findViewById<View>(R.id.btnCalibrateSuccess)
            .onClick {
                if(action != null && "com.briririo.smarthome.common.IntentKey.ACTION_ADD_DEVICE_TO_CALIBRATE" ==action){
                    findNavController().navigate(R.id.action_autoCalibrateSuccessFragment_to_kitBindFragment)
                }else{
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }
            }
    }
}
