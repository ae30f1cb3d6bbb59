/*
 * Carries the single navigation argument isAdjustAngle to AdjustGuideFragment and converts it to
 * and from a Bundle under that same key.
 */
package com.briririo.smarthome.devicesetting.guide

import android.os.Bundle
import androidx.navigation.NavArgs

data class AdjustGuideFragmentArgs(
    val isAdjustAngle: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isAdjustAngle", this.isAdjustAngle)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdjustGuideFragmentArgs {
            bundle.setClassLoader(AdjustGuideFragmentArgs::class.java.classLoader)
            val __isAdjustAngle : Boolean
            // A missing key falls back to true, the same default as the constructor.
            if (bundle.containsKey("isAdjustAngle")) {
                __isAdjustAngle = bundle.getBoolean("isAdjustAngle")
            } else {
                __isAdjustAngle = true
            }
            return AdjustGuideFragmentArgs(__isAdjustAngle)
        }
    }
}
