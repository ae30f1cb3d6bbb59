/*
 * Navigation directions for the two actions that leave the recovery main screen. Each private data
 * class holds one optional argument and builds a new Bundle on every getArguments call. The
 * companion functions are the only way to create these classes, and they return them typed as
 * NavDirections.
 */
package com.briririo.smarthome.compusercenter.recoverpassword

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briririo.smarthome.compusercenter.R
import com.briririo.smarthome.compusercenter.signup.model.SetUpBean
import java.io.Serializable

/**
 * The private constructor means this class acts only as a namespace for its companion.
 */
class RecoverPasswordMainFragmentDirections private constructor() {
  private data class ActionRecoverPasswordMainFragmentToSelectCountryFragment2(
    val mToSelectCountry: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_recoverPasswordMainFragment_to_selectCountryFragment2

    override fun getArguments(): Bundle {
      val result = Bundle()
      // A null argument is still written, as a null value under the key.
      result.putString("mToSelectCountry", this.mToSelectCountry)
      return result
    }
  }

  private data class ActionRecoverPasswordMainFragmentToRecoverPasswordGetAuthFragment(
    val mFromMainBean: SetUpBean? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_recoverPasswordMainFragment_to_recoverPasswordGetAuthFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check runs on SetUpBean's class at runtime, and Parcelable is tried first. If the
      // class is neither Parcelable nor Serializable, the Bundle comes back empty and the bean is
      // not passed on.
      if (Parcelable::class.java.isAssignableFrom(SetUpBean::class.java)) {
        result.putParcelable("mFromMainBean", this.mFromMainBean as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SetUpBean::class.java)) {
        result.putSerializable("mFromMainBean", this.mFromMainBean as Serializable?)
      }
      return result
    }
  }

  companion object {
    fun actionRecoverPasswordMainFragmentToSelectCountryFragment2(mToSelectCountry: String? = null):
        NavDirections = ActionRecoverPasswordMainFragmentToSelectCountryFragment2(mToSelectCountry)

    fun actionRecoverPasswordMainFragmentToRecoverPasswordGetAuthFragment(mFromMainBean: SetUpBean?
        = null): NavDirections =
        ActionRecoverPasswordMainFragmentToRecoverPasswordGetAuthFragment(mFromMainBean)
  }
}
