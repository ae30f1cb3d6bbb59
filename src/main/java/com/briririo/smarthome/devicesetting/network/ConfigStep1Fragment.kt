/*
 * First step of a network setup flow: it binds an empty fragment-scoped state plus a click proxy,
 * whose next action moves to step two only if checkBleEnable on the activity-scoped request
 * returns true.
 */
package com.briririo.smarthome.devicesetting.network

import androidx.navigation.fragment.NavHostFragment
import com.briririo.smarthome.bapplication.BR
import com.briririo.smarthome.base.BaseDataBindingFragment
import com.briririo.smarthome.devicesetting.R
import com.kunminx.architecture.ui.page.DataBindingConfig

class ConfigStep1Fragment:BaseDataBindingFragment() {

    private lateinit var mState: ConfigStep1ViewModel
    private lateinit var mActivityState: HSNetworkConfigViewModel

    override fun initViewModel() {
        mState = getFragmentScopeViewModel(ConfigStep1ViewModel::class.java)
        mActivityState = getActivityScopeViewModel(HSNetworkConfigViewModel::class.java)
    }

    /**
     * initViewModel must run first, because mState is lateinit and is passed as the layout's vm
     * variable.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_network_config_step1, BR.vm, mState)
            .addBindingParam(BR.click, ClickProxy())
    }

    inner class ClickProxy {
        fun next() {
            // On false the fragment stays on this step.
            if (mActivityState.networkConfigRequest.checkBleEnable(requireContext())) {
                NavHostFragment.findNavController(this@ConfigStep1Fragment)
                    .navigate(R.id.action_configStep1Fragment_to_configStep2Fragment)
            }
        }
    }
}
