/*
 * Carries the two navigation arguments for the fragment and converts them to and from a Bundle,
 * using keys equal to the property names. toBundle stores the model as Parcelable or Serializable
 * according to the interface DoorbellBindStatusModel implements. fromBundle reads the values back
 * and uses null and false for any key that is absent.
 */
package com.briririo.smarthome.compsentry.fingerprint.usetounlock

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs

import com.briririo.smarthome.data.DoorbellBindStatusModel

import java.io.Serializable

data class FingerPrintOpenOrCloseAegisFragmentArgs(
    val mFromSettingToOpenOrCloseModel: DoorbellBindStatusModel? = null,
    val mFromSettingToOpenOrClose: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is written as
        // Parcelable; a type implementing neither is not written at all.
        if (Parcelable::class.java.isAssignableFrom(DoorbellBindStatusModel::class.java)) {
            result.putParcelable("mFromSettingToOpenOrCloseModel", this.mFromSettingToOpenOrCloseModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DoorbellBindStatusModel::class.java)) {
            result.putSerializable("mFromSettingToOpenOrCloseModel", this.mFromSettingToOpenOrCloseModel as Serializable?)
        }
        result.putBoolean("mFromSettingToOpenOrClose", this.mFromSettingToOpenOrClose)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FingerPrintOpenOrCloseAegisFragmentArgs {
            // The class loader must be set before get so a custom Parcelable model can be
            // unmarshalled.
            bundle.classLoader = FingerPrintOpenOrCloseAegisFragmentArgs::class.java.classLoader
            val __mFromSettingToOpenOrCloseModel : DoorbellBindStatusModel?
            if (bundle.containsKey("mFromSettingToOpenOrCloseModel")) {
                if (Parcelable::class.java.isAssignableFrom(DoorbellBindStatusModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(DoorbellBindStatusModel::class.java)) {
                    __mFromSettingToOpenOrCloseModel =
                            bundle.get("mFromSettingToOpenOrCloseModel") as DoorbellBindStatusModel?
                } else {
                    // Reached only when the key is present but the model type implements neither
                    // interface.
                    throw UnsupportedOperationException(DoorbellBindStatusModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __mFromSettingToOpenOrCloseModel = null
            }
            val __mFromSettingToOpenOrClose : Boolean
            // A missing key yields false, matching the constructor default.
            if (bundle.containsKey("mFromSettingToOpenOrClose")) {
                __mFromSettingToOpenOrClose = bundle.getBoolean("mFromSettingToOpenOrClose")
            } else {
                __mFromSettingToOpenOrClose = false
            }
            return FingerPrintOpenOrCloseAegisFragmentArgs(__mFromSettingToOpenOrCloseModel,
                    __mFromSettingToOpenOrClose)
        }
    }
}
