/*
 * Wraps the navigation action from the app settings screen to the multiple-languages screen as a
 * typed NavDirections; the private constructor leaves the companion factory as the only entry
 * point.
 */
package com.briririo.smarthome.comphome.appsetting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.briririo.smarthome.comphome.R

class AppSettingFragmentDirections private constructor() {
      companion object {
            fun actionAppSettingFragmentToMultipleLanguagesFragment(): NavDirections = 
          ActionOnlyNavDirections(R.id.action_appSettingFragment_to_multipleLanguagesFragment)
      }
}
