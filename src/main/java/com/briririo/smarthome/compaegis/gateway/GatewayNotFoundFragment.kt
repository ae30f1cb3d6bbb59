/*
 * Shows the no-hub-found tip, whose middle part is a coloured link to a help page, and a repair
 * button. It works on the activity-scoped GatewayViewModel, so it shares the device and the
 * Bluetooth request with the host activity. When the button is pressed with Bluetooth off, it
 * posts to bleEnableRequestMD so the host can prompt the user. With Bluetooth on, it opens the
 * add-gateway screen with the device pid and finishes the host.
 */
package com.briririo.smarthome.compaegis.gateway

import android.graphics.Color
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.blemodule.BleHelper
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.utils.HelpWebUtil
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.applyLinks

/**
 *功能描述: 没找到Aegis hub弹窗
 **/

class GatewayNotFoundFragment : BaseFragment() {

    /**
     * ViewModel
     */
    private lateinit var mGatewayViewModel: GatewayViewModel

    override fun layoutId(): Int {
        return R.layout.fragment_hub_not_found
    }

    override fun initData() {
        // Because the view model is scoped to requireActivity(), this is the same instance as the
        // host's mViewModel, which already holds mDeviceModel.
        mGatewayViewModel = ViewModelProvider(requireActivity(), InjectorUtil.gatewayFactory).get(
                GatewayViewModel::class.java
        )
        // The three strings are joined with no separator, and the second one is used again as the
        // link text below.
        val content: String = getString(R.string.key_aegis_hub_notAvailable_error_tip01) +
                getString(R.string.key_aegis_hub_notAvailable_error_tip02) +
                getString(R.string.key_aegis_hub_notAvailable_error_tip03)
        view!!.findViewById<TextView>(R.id.tvGatewayPairFailureTips).text = content

        // The Link matches the tip02 text inside content, so only that part is coloured and opens
        // the help page when tapped.
        val helpLink: Link = Link(getString(R.string.key_aegis_hub_notAvailable_error_tip02))
                .setTextColor(Color.parseColor("#5799ef"))
                .setOnClickListener { startHelpPage() }
        view!!.findViewById<TextView>(R.id.tvGatewayPairFailureTips).applyLinks(helpLink)

        view!!.findViewById<Button>(R.id.btnHubRepairing).setOnClickListener {
            val bleEnable: Boolean = BleHelper.isBleEnable()
            if (!bleEnable) { // 蓝牙没有打开
                // The host observes this value and calls startBleEnable; nothing is navigated in
                // this branch.
                mGatewayViewModel.bleEnableRequestMD.postValue(true)
            } else { // 蓝牙打开
                // The device pid is passed along, or an empty string when no device was given.
                ARouter.getInstance().build("/gateway_add/activity")
                        .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", mGatewayViewModel.mDeviceModel?.pid ?: "")
                        .navigation(requireActivity(), 1001)
                // The host closes right after the launch, so backing out of the add screen does
                // not return to this page.
                requireActivity().finish()
            }
        }
    }

    /**
     * 跳转帮助文档页面
     */
    private fun startHelpPage(){
        HelpWebUtil.startHelpWebPage(requireContext(), "010701", "search_device_failure")
    }
}
