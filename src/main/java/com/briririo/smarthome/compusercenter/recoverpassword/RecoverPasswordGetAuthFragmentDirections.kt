/*
 * Builds the navigation action from the auth step to the set-new-password step, packing an
 * optional SetUpBean under the "mFromSetPwd" key. The outer constructor and the action class are
 * private, so callers can get the action only through the companion factory.
 */
package com.briririo.smarthome.compusercenter.recoverpassword

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briririo.smarthome.compusercenter.R
import com.briririo.smarthome.compusercenter.signup.model.SetUpBean
import java.io.Serializable

class RecoverPasswordGetAuthFragmentDirections private
    constructor() {
  private data class ActionRecoverPasswordGetAuthFragmentToRecoverPasswordSetNewPasswordFragment(
    val mFromSetPwd: SetUpBean? = null
  ) : NavDirections {
    /**
     * The navigation graph resolves this id to the destination.
     */
    override fun getActionId(): Int = R.id.action_recoverPasswordGetAuthFragment_to_recoverPasswordSetNewPasswordFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The same runtime type check as the args class. A null bean still writes the key, with a
      // null value.
      if(Parcelable::class.java.isAssignableFrom(SetUpBean::class.java)) {
        result.putParcelable("mFromSetPwd", this.mFromSetPwd as Parcelable?)
      } else if(Serializable::class.java.isAssignableFrom(SetUpBean::class.java)) {
        result.putSerializable("mFromSetPwd", this.mFromSetPwd as Serializable?)
      }
      return result
    }
  }

  companion object {
    /**
     * The default of null lets callers navigate without passing a bean.
     */
    fun actionRecoverPasswordGetAuthFragmentToRecoverPasswordSetNewPasswordFragment(mFromSetPwd:
        SetUpBean? = null): NavDirections =
        ActionRecoverPasswordGetAuthFragmentToRecoverPasswordSetNewPasswordFragment(mFromSetPwd)
  }
}
