/*
 * Exposes one argument-free navigation action by its resource id; the private constructor leaves
 * the companion object as the only way in.
 */
package com.briririo.smarthome.compaegis.ota

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compaegis.R

class AegisOtaUpdateFragmentDirections private constructor() {
    companion object {
        fun actionAegisOtaUpdateFragmentToAegisUpdateDownloadFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_aegisOtaUpdateFragment_to_aegisUpdateDownloadFragment)
    }
}
