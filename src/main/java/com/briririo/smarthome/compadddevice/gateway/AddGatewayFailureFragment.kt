/*
 * Shows the gateway binding failure screen, with a repair button that returns to the first gateway
 * step and a help link that opens a help web page.
 */
package com.briririo.smarthome.compadddevice.gateway

import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.utils.HelpWebUtil

class AddGatewayFailureFragment : BaseFragment() {

    override fun layoutId(): Int {
        return R.layout.fragment_add_gateway_failure
    }

    private lateinit var mAddGatewayViewModel: GatewayAddViewModel
    override fun initData() {
        // Activity-scoped, so this screen gets the same GatewayAddViewModel instance as the other
        // gateway steps that request it this way.
        mAddGatewayViewModel = ViewModelProvider(
                requireActivity(),
                ViewModelProvider.NewInstanceFactory()
        )[GatewayAddViewModel::class.java]

        requireView().findViewById<Button>(R.id.btnHubRepair).setOnClickListener {
            // Navigates by destination id rather than by an action, so no action-specific options
            // from the graph apply.
            findNavController().navigate(R.id.addGatewayStep1Fragment)
        }

        requireView().findViewById<TextView>(R.id.tvHelp).setOnClickListener {
            HelpWebUtil.startHelpWebPage(requireContext(), "010701", "binding_failure")
        }
    }
}
