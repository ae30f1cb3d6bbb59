/*
 * Carries an optional FirmwareUpdateResp as a navigation argument. toBundle writes it under the
 * key "mFromAegisSetting" and fromBundle reads that key back into a new args object, so the two
 * key strings must stay identical. Both directions check FirmwareUpdateResp's class at runtime to
 * choose the Parcelable or Serializable route.
 */
package com.briririo.smarthome.compaegis.ota

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.briririo.smarthome.data.FirmwareUpdateResp
import java.io.Serializable

data class AegisOtaUpdateFragmentArgs(
  val mFromAegisSetting:FirmwareUpdateResp?=null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both is stored as Parcelable. If it
        // implements neither, nothing is put and the bundle comes back empty.
        if (Parcelable::class.java.isAssignableFrom(FirmwareUpdateResp::class.java)) {
            result.putParcelable("mFromAegisSetting", this.mFromAegisSetting as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FirmwareUpdateResp::class.java)) {
            result.putSerializable("mFromAegisSetting", this.mFromAegisSetting as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun fromBundle(bundle: Bundle): AegisOtaUpdateFragmentArgs {
            // The class loader is set before reading so the bundle can rebuild FirmwareUpdateResp
            // values.
            bundle.classLoader = AegisOtaUpdateFragmentArgs::class.java.classLoader
            val __mFromAegisSetting : FirmwareUpdateResp?
            if (bundle.containsKey("mFromAegisSetting")) {
                if (Parcelable::class.java.isAssignableFrom(FirmwareUpdateResp::class.java) ||
                        Serializable::class.java.isAssignableFrom(FirmwareUpdateResp::class.java)) {
                    __mFromAegisSetting = bundle.get("mFromAegisSetting") as FirmwareUpdateResp?
                } else {
                    throw UnsupportedOperationException(FirmwareUpdateResp::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key gives null, the same as the constructor default.
                __mFromAegisSetting = null
            }
            return AegisOtaUpdateFragmentArgs(__mFromAegisSetting)
        }
    }


}
