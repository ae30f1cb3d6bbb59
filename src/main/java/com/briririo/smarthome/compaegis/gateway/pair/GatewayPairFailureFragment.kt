/*
 * Shows the pairing-failure screen, whose retry button either asks for Bluetooth to be switched on
 * through the shared view model or returns to the previous step in the graph.
 */
package com.briririo.smarthome.compaegis.gateway.pair

import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.blemodule.BleHelper
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compaegis.R

class GatewayPairFailureFragment : BaseFragment() {
    private lateinit var mGatewayPairViewModel: GatewayPairViewModel
    override fun layoutId(): Int {
        return R.layout.fragment_hub_pair_failure
    }

    override fun initData() {
        requireActivity().run {
            // The activity-scoped provider hands back the same GatewayPairViewModel the hosting
            // activity uses, so posted events reach its observers.
            mGatewayPairViewModel =
                ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(GatewayPairViewModel::class.java)
        }
        requireView().findViewById<Button>(R.id.btnHubRepair).setOnClickListener {
            if (!BleHelper.isBleEnable()) {
                // postValue delivers the request on the main thread to whatever observes
                // bleEnableRequestMD.
                mGatewayPairViewModel.bleEnableRequestMD.postValue(true)
            } else {
                // Unlike the activity's back handling, which finishes on this screen, this returns
                // to the previous step for another attempt.
                findNavController().navigateUp()
            }
        }

    }
}
