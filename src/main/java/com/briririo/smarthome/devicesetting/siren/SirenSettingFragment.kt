/*
 * Shows the siren settings screen: two cards each wrap their text to at most two lines and, when
 * tapped, open either the siren linkage screen or the siren parameter screen through the
 * navigation graph's actions.
 */
package com.briririo.smarthome.devicesetting.siren

import android.view.View
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.devicesetting.R

class SirenSettingFragment : BaseFragment() {
    override fun layoutId(): Int = R.layout.fragment_siren_setting

    /**
     * requireView() throws if the fragment has no view yet, so this must run only after the layout
     * is inflated.
     */
    override fun initData() {
        requireView().findViewById<MyCardView>(R.id.mcvSirenLinkage)
            .setTextMaxLines(2)
        // Both cards repeat the same steps, differing only in view id and navigation action id.
        requireView().findViewById<View>(R.id.mcvSirenLinkage).setSafeOnClickListener {
            findNavController().navigate(R.id.action_sirenSettingFragment_to_sirenLinkageFragment)
        }

        requireView().findViewById<MyCardView>(R.id.mcvSirenParameter)
            .setTextMaxLines(2)
        requireView().findViewById<View>(R.id.mcvSirenParameter).setSafeOnClickListener {
            findNavController().navigate(R.id.action_sirenSettingFragment_to_sirenParameterFragment)
        }

    }
}
