/*
 * Shows the Wi-Fi configuration failure screen; tapping the try-again button pops one step back in
 * the navigation graph so the user can repeat the configuration.
 */
package com.briririo.smarthome.devicesetting.deviceinformation.wificonfig

import android.widget.Button
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.devicesetting.R
import org.jetbrains.anko.sdk27.coroutines.onClick

class WifiConfigFailFragment : BaseFragment() {
    override fun layoutId(): Int {
        return R.layout.fragment_wifi_config_fail
    }

    override fun initData() {
        view?.findViewById<Button>(R.id.btnTryAgain)?.onClick {
            findNavController().navigateUp()
        }
    }
}
