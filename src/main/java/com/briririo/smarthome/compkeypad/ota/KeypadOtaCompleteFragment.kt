/*
 * Reads one boolean navigation argument and uses it to pick the result title, description and
 * image, so all three show success or all three show failure. initData sets up the toolbar title
 * and back icon, then fills the result views and shows the complete button.
 */
package com.briririo.smarthome.compkeypad.ota

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compkeypad.R

/**
 * Last screen of the keypad update: shows whether the upgrade succeeded; back and the button
 * close the flow.
 */
class KeypadOtaCompleteFragment : BaseFragment() {

    /**
     * Read lazily from the fragment's arguments; the first access throws if the fragment was
     * started without them.
     */
    private val args: KeypadOtaCompleteFragmentArgs by navArgs()

    override fun layoutId(): Int = R.layout.fragment_keypad_ota_complete

    override fun initData() {
        // Skipped when the fragment has no view; the result lookups below are null-safe in the
        // same way.
        view?.let {
            val tbCommonToolbar = it.findViewById<Toolbar>(R.id.tbCommonToolbar)
            tbCommonToolbar.setNavigationIcon(R.mipmap.common_back_yellow)
            // finish() closes the whole hosting activity, so no earlier screen of the update flow
            // is shown again.
            tbCommonToolbar.setNavigationOnClickListener { requireActivity().finish() }
            it.findViewById<TextView>(R.id.tvToolbarTitle).text = getString(R.string.key_ipcSettings_device_firmware_update)
        }
        // Example: false selects the fail title, the fail description and the fail image in the
        // three lookups below.
        val success = args.mToUpgradeComplete
        view?.findViewById<TextView>(R.id.tvKeypadOtaResultTitle)?.text = getString(
            if (success) R.string.key_ipcSettings_ota_firmwate_upgrade_success else R.string.key_ipcSettings_ota_firmwate_upgrade_fail
        )
        view?.findViewById<TextView>(R.id.tvKeypadUpgradeResult)?.text = getString(
            if (success) R.string.key_ipcSettings_ota_firmwate_upgrade_success_desc else R.string.key_ipcSettings_ota_firmwate_upgrade_fail_desc
        )
        view?.findViewById<ImageView>(R.id.ivKeypadUpgradeResult)?.setImageResource(
            if (success) R.mipmap.ic_setting_device_ota_update_successful else R.mipmap.ic_setting_device_ota_update_fail
        )
        // requireView throws when there is no view, so initData has to run after the view exists.
        requireView().findViewById<Button>(R.id.btnKeypadOtaComplete).apply {
            // Set visible here whatever the layout's default is.
            isVisible = true
            text = getString(R.string.key_common_complete)
            setOnClickListener { requireActivity().finish() }
        }
    }
}
