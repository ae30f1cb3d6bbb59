/*
 * Builds navigation directions from the AI box settings screen. One action packs a device PID
 * string and a destination int into a Bundle. The other two carry no arguments and wrap only an
 * action id. The class cannot be constructed, so callers obtain directions through the companion
 * factory methods.
 */
package com.briririo.smarthome.compaibox

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class AiBoxSettingFragmentDirections private constructor() {

    private data class AiBoxSettingFragmentToAiBoxChildDeviceFragment(
        val comBriririoSmarthomeCommonIntentKeyEXTRADEVICEPID: String,
        val destination: Int,
    ) : NavDirections {

        override fun getActionId(): Int = R.id.aiBoxSettingFragmentToAiBoxChildDeviceFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // The key is this full dotted string, so the receiving destination must read the
                // PID under exactly this key; the destination int goes under plain "destination".
                result.putString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID",
                    this.comBriririoSmarthomeCommonIntentKeyEXTRADEVICEPID)
                result.putInt("destination", this.destination)
                return result
            }
    }

    companion object {
        fun aiBoxSettingFragmentToAiBoxChildDeviceFragment(comBriririoSmarthomeCommonIntentKeyEXTRADEVICEPID: String, destination: Int): NavDirections = AiBoxSettingFragmentToAiBoxChildDeviceFragment(comBriririoSmarthomeCommonIntentKeyEXTRADEVICEPID, destination)

        fun aiBoxSettingFragmentToAiBoxAlarmSettingFragment(): NavDirections = ActionOnlyNavDirections(R.id.aiBoxSettingFragmentToAiBoxAlarmSettingFragment)

        fun actionAiBoxSettingFragmentToAiBoxStorageManagerFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_aiBoxSettingFragment_to_aiBoxStorageManagerFragment)
    }
}
