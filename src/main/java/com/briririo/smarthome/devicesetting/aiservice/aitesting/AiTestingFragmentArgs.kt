/*
 * Moves the fragment's processType argument into and out of a Bundle. fromBundle uses 1 when the
 * key is absent, which matches the constructor default.
 */
package com.briririo.smarthome.devicesetting.aiservice.aitesting

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class AiTestingFragmentArgs(
  val processType: Int = 1
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("processType", this.processType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AiTestingFragmentArgs {
      // Sets the class loader before reading.
      bundle.setClassLoader(AiTestingFragmentArgs::class.java.classLoader)
      val __processType : Int
      if (bundle.containsKey("processType")) {
        __processType = bundle.getInt("processType")
      } else {
        __processType = 1
      }
      return AiTestingFragmentArgs(__processType)
    }
  }
}
