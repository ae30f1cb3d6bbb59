/*
 * Provides the navigation action from the country picker to the password recovery screen. The
 * action carries no arguments.
 */
package com.briririo.smarthome.compusercenter.region

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compusercenter.R

/**
 * The private constructor leaves the companion's factory as the only entry point.
 */
class SelectCountryFragmentDirections private constructor() {
    companion object {
        fun actionSelectCountryFragment2ToRecoverPasswordMainFragment():
                NavDirections =
            ActionOnlyNavDirections(R.id.action_selectCountryFragment2_to_recoverPasswordMainFragment)
    }
}
