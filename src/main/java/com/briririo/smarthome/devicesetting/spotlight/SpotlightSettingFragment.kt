/*
 * Main spotlight settings menu with two cards, one for linkage and one for parameters. Each card
 * navigates by an action id from the graph.
 */
package com.briririo.smarthome.devicesetting.spotlight

import android.view.View

import androidx.navigation.fragment.findNavController

import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.devicesetting.R

class SpotlightSettingFragment: BaseFragment() {
    override fun layoutId() = R.layout.fragment_spotlight_setting

    override fun initData() {
        // MARK - 灯光联动
        requireView().findViewById<MyCardView>(R.id.mcvSpotlightLinkage).setTextMaxLines(2)
        requireView().findViewById<View>(R.id.mcvSpotlightLinkage).setSafeOnClickListener {
            // This action only resolves when this fragment is the current destination in the
            // graph.
            findNavController().navigate(R.id.action_spotlightMainSettingFragment_to_spotlightLinkageFragment)
        }

        // MARK - 灯光参数
        requireView().findViewById<MyCardView>(R.id.mcvSpotlightParameter).setTextMaxLines(2)
        requireView().findViewById<View>(R.id.mcvSpotlightParameter).setSafeOnClickListener {
            findNavController().navigate(R.id.action_spotlightMainSettingFragment_to_spotlightParameterFragment)
        }
    }
}
