/*
 * Shows the third gateway pairing screen. It reads the shared GatewayAddViewModel, logs the start
 * of sub-gateway pairing for the selected device id, sets the subtitle and starts the gateway
 * animation. The next button moves to step four, and the blue-light link opens the pairing help
 * page.
 */
package com.briririo.smarthome.compadddevice.gateway

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.logsystem.helper.LogGatewayPairHelper
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.utils.HelpWebUtil

class AddGatewayStep3Fragment : BaseFragment() {

    /**
     * Nullable rather than lateinit, so reads use safe calls.
     */
    private var mAddGatewayViewModel: GatewayAddViewModel? = null

    override fun layoutId(): Int {
        return R.layout.fragment_add_gateway_step3
    }

    override fun initData() {
        mAddGatewayViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(GatewayAddViewModel::class.java)

        // Falls back to an empty id when no device model was passed from step two, so the log call
        // still runs.
        LogGatewayPairHelper.getInstance().subGatewayPairStart(mAddGatewayViewModel?.mDeviceModel?.deviceId ?: "", linkedMapOf())

        val desc01 = getString(R.string.key_add_gateway_sync_gateway_subTitle)
        requireView().findViewById<TitleTextView>(R.id.titleTextView).setDesc01(desc01)

        setSafeOnClickListener(requireView().findViewById<View>(R.id.btnAddGatewayStep3Next)) {
            findNavController().navigate(R.id.action_addGatewayStep3Fragment_to_addGatewayStep4Fragment)
        }
        val finger = requireView().findViewById<ImageView>(R.id.ivGatewayInit)
        // The cast requires the layout's image to hold an AnimationDrawable; any other drawable
        // throws ClassCastException here.
        val animationDrawable = finger.drawable as AnimationDrawable
        animationDrawable.start()

        setSafeOnClickListener(requireView().findViewById<View>(R.id.tvSeeBlueLight)) {
            // Opens the help web page for the pairing guide, using the code and topic given here.
            HelpWebUtil.startHelpWebPage(
                requireContext(),
                "010701",
                "pairing_guide"
            )
        }
    }
}
