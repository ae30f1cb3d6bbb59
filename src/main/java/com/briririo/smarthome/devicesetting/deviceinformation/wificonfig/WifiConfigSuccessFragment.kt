/*
 * Shows the Wi-Fi configuration success screen, whose return button finishes the hosting activity
 * instead of navigating within the graph, closing the whole flow.
 */
package com.briririo.smarthome.devicesetting.deviceinformation.wificonfig

import android.widget.Button
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.devicesetting.R
import org.jetbrains.anko.sdk27.coroutines.onClick

class WifiConfigSuccessFragment : BaseFragment() {
    override fun layoutId(): Int {
        return R.layout.fragment_wifi_config_success
    }

    override fun initData() {
        view?.findViewById<Button>(R.id.btnReturn)?.onClick {
            activity?.finish()
        }
    }
}
