/*
 * First step of adding a gateway. It starts the power animation, and on Next goes either to step
 * two or, when the shared view model already holds a device model, straight to the
 * connect-distance screen. It also observes updateBleDataReadyMD and moves to the connect-distance
 * screen when that emits true. The view model is activity-scoped, so state set elsewhere in the
 * flow decides which branch Next takes.
 */
package com.briririo.smarthome.compadddevice.gateway

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.R

class AddGatewayStep1Fragment : BaseFragment() {

    override fun layoutId(): Int {
        return R.layout.fragment_add_gateway_step1
    }

    private lateinit var mAddGatewayViewModel: GatewayAddViewModel
    override fun initData() {
        mAddGatewayViewModel = ViewModelProvider(
                requireActivity(),
                ViewModelProvider.NewInstanceFactory()
        )[GatewayAddViewModel::class.java]

        val btnNext = requireView().findViewById<android.view.View>(R.id.btnAddGatewayStep1Next)
        setSafeOnClickListener(btnNext) {
            // A null mDeviceModel routes through step two; any non-null value skips it.
            if (mAddGatewayViewModel.mDeviceModel == null) {
                findNavController()
                        .navigate(R.id.action_addGatewayStep1Fragment_to_addGatewayStep2Fragment)
            } else {
                findNavController()
                        .navigate(R.id.action_addGatewayStep1Fragment_to_addGatewayConnectDistanceFragment)
            }
        }

        val ivConnectPower = requireView().findViewById<ImageView>(R.id.ivConnectPower)
        (ivConnectPower.drawable as AnimationDrawable).start()
        // Must run after the view model is assigned, because observe() reads it.
        observe()
    }

    private fun observe() {
        // Observed with the view as owner, so updates stop when the view is destroyed.
        mAddGatewayViewModel.updateBleDataReadyMD.observe(viewLifecycleOwner) {
            // Emissions are ignored while this fragment is hidden, so a hidden screen does not
            // navigate.
            if (isHidden) {
                return@observe
            }
            // The loading indicator closes for both true and false; only true navigates.
            closeProgressLoading()
            if (it)
                findNavController()
                        .navigate(R.id.action_addGatewayStep1Fragment_to_addGatewayConnectDistanceFragment)
        }
    }
}
