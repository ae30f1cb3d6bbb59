/*
 * Shows the layout that tells the user the chosen sub-device does not support gateway functions,
 * and makes its container visible once data is initialised.
 */
package com.briririo.smarthome.compadddevice.select

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.R

/** 选择子设备，子设备下还有子设备，该类型子设备不支持网关功能 */
class CommonNotSupportGatewayFunctionFragment : BaseFragment() {
    override fun layoutId(): Int {
        return R.layout.fragment_not_support_gateway_function
    }

    override fun initData() {
        val clFragmentNotSupportGatewayFunctionContainer = view?.findViewById<ConstraintLayout>(R.id.clFragmentNotSupportGatewayFunctionContainer)
        // The !! throws a NullPointerException if the fragment has no view yet or the layout lacks
        // this id.
        clFragmentNotSupportGatewayFunctionContainer!!.visibility = View.VISIBLE
    }
}
