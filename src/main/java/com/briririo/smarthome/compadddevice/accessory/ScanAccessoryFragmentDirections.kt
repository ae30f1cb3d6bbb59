/*
 * Supplies argument-free NavDirections for moving from the scan screen to the discover screen.
 * ScanAccessoryFragment navigates with the same action id directly instead of calling this.
 */
package com.briririo.smarthome.compadddevice.accessory

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R

class ScanAccessoryFragmentDirections private constructor() {

    companion object {

        fun actionScanAccessoryFragment2ToDiscoverAccessoryFragment2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_scanAccessoryFragment2_to_discoverAccessoryFragment2)
    }
}
