/*
 * Holds the three string arguments of the login verification screen and converts them to and from
 * a Bundle under the keys loginAccount, loginPassword and countryCode. toBundle writes every
 * field. fromBundle reads them back and rejects a missing key or a null value with
 * IllegalArgumentException, so a parsed instance has all three non-null.
 */
package com.briririo.smarthome.compusercenter.login

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginVerifyFragmentArgs(
  val loginAccount: String,
  val loginPassword: String,
  val countryCode: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("loginAccount", this.loginAccount)
    result.putString("loginPassword", this.loginPassword)
    result.putString("countryCode", this.countryCode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoginVerifyFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = LoginVerifyFragmentArgs::class.java.classLoader
      // Each key is checked the same way: an absent key throws the "missing" message, a key mapped
      // to null throws the "non-null" message. The checks run in field order, so the first failing
      // key decides the error.
      val __loginAccount : String?
      if (bundle.containsKey("loginAccount")) {
        __loginAccount = bundle.getString("loginAccount")
        if (__loginAccount == null) {
          throw IllegalArgumentException("Argument \"loginAccount\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"loginAccount\" is missing and does not have an android:defaultValue")
      }
      val __loginPassword : String?
      if (bundle.containsKey("loginPassword")) {
        __loginPassword = bundle.getString("loginPassword")
        if (__loginPassword == null) {
          throw IllegalArgumentException("Argument \"loginPassword\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"loginPassword\" is missing and does not have an android:defaultValue")
      }
      val __countryCode : String?
      if (bundle.containsKey("countryCode")) {
        __countryCode = bundle.getString("countryCode")
        if (__countryCode == null) {
          throw IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue")
      }
      // Reached only after all three checks pass, so the String? values are smart-cast to String
      // here.
      return LoginVerifyFragmentArgs(__loginAccount, __loginPassword, __countryCode)
    }
  }
}
