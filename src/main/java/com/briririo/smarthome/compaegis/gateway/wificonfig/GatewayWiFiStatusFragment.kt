/*
 * Shows whether the gateway hub's network is working and offers a button that opens the Wi-Fi
 * configuration activity. When initData runs, it takes the GatewayViewModel that is shared at
 * activity scope and clears its selected SSID. It then fills the title, description, image and
 * button with the "networkOk" resources when hubDetailResp reports hubStatus 4, and with the
 * "networkError" resources in every other case. A button click routes to the configuration
 * activity with the device pid and mAegisDetailResp, then pops this fragment.
 */
package com.briririo.smarthome.compaegis.gateway.wificonfig

import android.widget.Button
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.gateway.GatewayViewModel
import com.vlog.ViseLog

class GatewayWiFiStatusFragment : BaseFragment() {
    /**
     * This is assigned in initData, so any use before initData runs throws an
     * uninitialized-property error.
     */
    private lateinit var mGatewayViewModel: GatewayViewModel

    override fun layoutId(): Int {
        return R.layout.fragment_hub_wifi_status
    }

    override fun initData() {
        // Scoping to requireActivity gives the same instance to every fragment of the host
        // activity. NewInstanceFactory requires GatewayViewModel to have a no-argument
        // constructor.
        mGatewayViewModel = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[GatewayViewModel::class.java]
        // This clears any SSID left in the shared model from an earlier pass.
        mGatewayViewModel.currentSelectWiFiSSid = ""
        // A null hubDetailResp or a null hubStatus is not equal to 4, so both cases take the error
        // branch.
        if (mGatewayViewModel.hubDetailResp?.hubStatus == 4){
            requireView().findViewById<TitleTextView>(R.id.titleTextView)
                .setTitleText(getString(R.string.key_aegis_hub_networkOk_title))
            requireView().findViewById<TitleTextView>(R.id.titleTextView).setDesc01(getString(R.string.key_aegis_hub_networkOk_subtitle))
            requireView().findViewById<ImageView>(R.id.ivNetworkStatusStatus).setImageDrawable(
                ContextCompat.getDrawable(
                requireContext(),
                R.mipmap.ic_add_camera_network
            ))
            requireView().findViewById<Button>(R.id.btnHubNetworkStatus).setText(getString(R.string.key_aegis_hub_networkOk_button_update))
        }else{
            requireView().findViewById<TitleTextView>(R.id.titleTextView)
                .setTitleText(getString(R.string.key_aegis_hub_networkError_title))
            requireView().findViewById<TitleTextView>(R.id.titleTextView).setDesc01(getString(R.string.key_aegis_hub_networkError_subtitle))
            requireView().findViewById<ImageView>(R.id.ivNetworkStatusStatus).setImageDrawable(
                ContextCompat.getDrawable(
                requireContext(),
                R.mipmap.ic_add_camera_network_fail
            ))
            requireView().findViewById<Button>(R.id.btnHubNetworkStatus).setText(getString(R.string.key_aegis_hub_networkError_button_Setting))

        }


        // The click listener is attached once for both branches, so the same routing happens
        // whichever text the button shows.
        requireView().findViewById<Button>(R.id.btnHubNetworkStatus).setOnClickListener {

            // The pid falls back to an empty string when mDeviceModel or its pid is null, while
            // mAegisDetailResp is passed as it is.
            ARouter.getInstance().build("/aegis_gateway_wifi_config/activity")
                .withString(
                    "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mGatewayViewModel.mDeviceModel?.pid ?: ""
                )
                .withParcelable(
                    "com.briririo.smarthome.common.IntentKey.EXTRA_AEGIS_DETAIL_MODEL", mGatewayViewModel.mAegisDetailResp
                )
                .navigation(requireActivity())
            // The fragment pops itself straight after starting the activity, so coming back from
            // that activity does not return to this status screen.
            findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ViseLog.e("onDestroyView")
    }
}
