/*
 * Drives the fourth gateway-pairing screen. It reuses the activity-scoped GatewayAddViewModel,
 * logs that this step was reached, starts the image animation and sets up two click handlers. Next
 * checks BLE permission, then whether Bluetooth is on, and navigates to step five only when both
 * hold. Otherwise it posts a flag to the view model for whoever observes it.
 */
package com.briririo.smarthome.compadddevice.gateway

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.blemodule.BleHelper
import com.briririo.logsystem.helper.LogGatewayPairHelper
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.utils.HelpWebUtil

class AddGatewayStep4Fragment : BaseFragment() {

    override fun layoutId(): Int {
        return R.layout.fragment_add_gateway_step4
    }

    private lateinit var mAddGatewayViewModel: GatewayAddViewModel

    override fun initData() {

        // Scoping to requireActivity() returns the same view model instance that other fragments
        // of this activity get. State they set, such as mDeviceModel, is therefore visible here.
        mAddGatewayViewModel = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(GatewayAddViewModel::class.java)

        LogGatewayPairHelper.getInstance()
            .subGatewayPairPressGatewayEnd(mAddGatewayViewModel.mDeviceModel?.deviceId ?: "", LinkedHashMap())

        val btnNext = view?.findViewById<View>(R.id.btnGatewayAddStep4Next)!!
        setSafeOnClickListener(btnNext) {

            // Without BLE permission ask for GPS/permission; with Bluetooth off ask to enable it
            if (BleHelper.checkBlePermission(requireActivity())) {

                if (!BleHelper.isBleEnable()) {
                    // The handler returns after posting, so nothing navigates here, and the user
                    // has to tap Next again once Bluetooth is on.
                    mAddGatewayViewModel.bleEnableRequestMD.postValue(true)
                    return@setSafeOnClickListener
                }

                findNavController().navigate(R.id.action_addGatewayStep4Fragment_to_addGatewayStep5Fragment)

            } else {

                mAddGatewayViewModel.bleGPSNotEnableRequestMD.postValue(true)
            }
        }

        val drawable = view?.findViewById<ImageView>(R.id.ivAegisInit)?.drawable as AnimationDrawable
        drawable.start()

        val tvGuide = view?.findViewById<View>(R.id.tvSeeGreenLight)!!
        setSafeOnClickListener(tvGuide) {
            HelpWebUtil.startHelpWebPage(requireContext(), "010601", "pairing_guide")
        }

    }
}
