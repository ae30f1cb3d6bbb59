/*
 * Shows the pairing success screen and offers two exits: go on to configure the gateway's Wi-Fi,
 * or return to the calling activity. Its texts and image are set in code on a shared result
 * layout.
 */
package com.briririo.smarthome.compaegis.gateway.pair

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.compaegis.R

class GatewayPairSuccessFragment : BaseFragment() {

    private lateinit var mGatewayPairViewModel: GatewayPairViewModel

    override fun layoutId(): Int {
        return R.layout.fragment_hub_pair_success
    }

    /**
     * The activity-scoped view model is fetched before the views are filled in.
     */
    override fun initData() {
        mGatewayPairViewModel =
            ViewModelProvider(
                requireActivity(),
                ViewModelProvider.NewInstanceFactory()
            ).get(GatewayPairViewModel::class.java)
        showPairSuccessView()
    }

    /**
     * 如果配对成功，显示页面
     */
    private fun showPairSuccessView() {
        val tvPairResultDescTitle = requireView().findViewById<TitleTextView>(R.id.tvPairResultDescTitle)
        tvPairResultDescTitle.setTitleText(getString(R.string.key_aegis_hub_bind_success_title))
        // This looks up the same tvPairResultDescTitle view as the title above, so the title and
        // the description both go on one TitleTextView.
        val tvPairResultDesc = requireView().findViewById<TitleTextView>(R.id.tvPairResultDescTitle)
        tvPairResultDesc.setDesc01(getString(R.string.key_aegis_hub_bind_success_subtitle))

        requireView().findViewById<ImageView>(R.id.ivPairResultStatus).setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.mipmap.ic_add_devices_link
            )
        )
        requireView().findViewById<Button>(R.id.btnHubConfigWifi).text =
            getString(R.string.key_aegis_hub_bind_success_button_nowSetting)

        requireView().findViewById<TextView>(R.id.tvHubPairLater).text =
            getString(R.string.key_aegis_hub_bind_success_link_configurationLater)
        requireView().findViewById<Button>(R.id.btnHubConfigWifi).setOnClickListener {
            // Uses the default wifiStatus of 0 as the destination argument.
            findNavController().navigate(GatewayPairSuccessFragmentDirections.actionGatewayPairResultFragmentToGatewayWiFiConfigFragment())
        }

        requireView().findViewById<TextView>(R.id.tvHubPairLater).setOnClickListener {
            // Marks the result as having skipped Wi-Fi setup, then returns the activity's own
            // intent with RESULT_OK and closes the activity.
            requireActivity().intent.putExtra("extra_wifi_config", false)
            requireActivity().setResult(Activity.RESULT_OK, requireActivity().intent)
            requireActivity().finish()
        }

    }
}
