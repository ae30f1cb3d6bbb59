/*
 * Builds the navigation actions the keypad settings screen uses to reach its name, password,
 * temporary password, home-button and removal screens. Each action wraps a fixed action id and
 * carries no arguments.
 */
package com.briririo.smarthome.compkeypad

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor means callers only use the companion factory functions.
 */
class KeypadSettingFragmentDirections private constructor() {
  companion object {
    /**
     * Each call creates a new ActionOnlyNavDirections, so no state is shared between navigations.
     */
    fun actionKeypadSettingFragmentToTemporaryPwdListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_keypadSettingFragment_to_temporaryPwdListFragment)

    fun actionKeypadSettingFragmentToPwdManagementListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_keypadSettingFragment_to_pwdManagementListFragment)

    fun actionKeypadSettingFragmentToKeypadRemoveFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_keypadSettingFragment_to_keypadRemoveFragment)

    fun actionKeypadSettingFragmentToKeypadNameFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_keypadSettingFragment_to_keypadNameFragment)

    fun actionKeypadSettingFragmentToKeypadHomeButtonFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_keypadSettingFragment_to_keypadHomeButtonFragment)
  }
}
