/*
 * Carries one optional navigation argument, mFromFPModifyNameFPName, and writes it to or reads it
 * from a Bundle under that same key.
 */
package com.briririo.smarthome.compsentry.fingerprint.edit

import android.os.Bundle
import androidx.navigation.NavArgs

data class FingerPrintOperateFragmentArgs(
        val mFromFPModifyNameFPName: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("mFromFPModifyNameFPName", this.mFromFPModifyNameFPName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FingerPrintOperateFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(FingerPrintOperateFragmentArgs::class.java.classLoader)
            val __mFromFPModifyNameFPName : String?
            if (bundle.containsKey("mFromFPModifyNameFPName")) {
                __mFromFPModifyNameFPName = bundle.getString("mFromFPModifyNameFPName")
            } else {
                __mFromFPModifyNameFPName = null
            }
            return FingerPrintOperateFragmentArgs(__mFromFPModifyNameFPName)
        }
    }
}
