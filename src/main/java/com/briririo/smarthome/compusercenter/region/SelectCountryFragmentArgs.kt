/*
 * Holds the optional country argument for SelectCountryFragment and converts it to and from a
 * Bundle under the key mToSelectCountry.
 */
package com.briririo.smarthome.compusercenter.region

import android.os.Bundle
import androidx.navigation.NavArgs

data class SelectCountryFragmentArgs(
    val mToSelectCountry: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("mToSelectCountry", this.mToSelectCountry)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectCountryFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.setClassLoader(SelectCountryFragmentArgs::class.java.classLoader)
            val __mToSelectCountry : String?
            if (bundle.containsKey("mToSelectCountry")) {
                __mToSelectCountry = bundle.getString("mToSelectCountry")
            } else {
                __mToSelectCountry = null
            }
            return SelectCountryFragmentArgs(__mToSelectCountry)
        }
    }
}
