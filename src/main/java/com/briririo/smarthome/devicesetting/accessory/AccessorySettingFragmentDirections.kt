/*
 * Gives the navigation actions that lead out of the accessory settings screen as NavDirections
 * objects. Each object pairs an action id with a Bundle of arguments. The implementing data
 * classes are private, so callers can only get them through the companion functions. Three actions
 * carry a nullable DeviceModel and the fourth carries a nullable PID string. Because they are data
 * classes, two directions with equal arguments compare equal.
 */
package com.briririo.smarthome.devicesetting.accessory

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R

import java.io.Serializable

class AccessorySettingFragmentDirections private constructor() {
  private data class ActionAccessorySettingFragmentToAccessoryEventDetectionFragment(
    val toEventDetection: DeviceModel? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_accessorySettingFragment_to_accessoryEventDetectionFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Uses Parcelable if DeviceModel implements it, otherwise Serializable. If it implements
      // neither, the Bundle comes back empty and the device model is dropped.
      if (Parcelable::class.java.isAssignableFrom(DeviceModel::class.java)) {
        // A null toEventDetection is still put under the key, as a null value.
        result.putParcelable("toEventDetection", this.toEventDetection as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DeviceModel::class.java)) {
        result.putSerializable("toEventDetection", this.toEventDetection as Serializable?)
      }
      return result
    }
  }

  /**
   * Handles its argument in the same way as the event detection action, under the key
   * toEventNotification.
   */
  private data class ActionAccessorySettingFragmentToAccessoryEventNotificationFragment(
    val toEventNotification: DeviceModel? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_accessorySettingFragment_to_accessoryEventNotificationFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(DeviceModel::class.java)) {
        result.putParcelable("toEventNotification", this.toEventNotification as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DeviceModel::class.java)) {
        result.putSerializable("toEventNotification", this.toEventNotification as Serializable?)
      }
      return result
    }
  }

  /**
   * Handles its argument in the same way, under the key toSirenSetting.
   */
  private data class ActionAccessorySettingFragmentToAccessorySirenSettingFragment(
    val toSirenSetting: DeviceModel? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_accessorySettingFragment_to_accessorySirenSettingFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(DeviceModel::class.java)) {
        result.putParcelable("toSirenSetting", this.toSirenSetting as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DeviceModel::class.java)) {
        result.putSerializable("toSirenSetting", this.toSirenSetting as Serializable?)
      }
      return result
    }
  }

  private data class ActionAccessorySettingFragmentToAccessoryDeviceNameFragment(
    val devicePID: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_accessorySettingFragment_to_accessoryDeviceNameFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // A null PID is stored as a null value under devicePID, not left out.
      result.putString("devicePID", this.devicePID)
      return result
    }
  }

  companion object {
    /**
     * Each parameter defaults to null, so calling with no argument sends null to the destination.
     */
    fun actionAccessorySettingFragmentToAccessoryEventDetectionFragment(toEventDetection: DeviceModel? =
        null): NavDirections = ActionAccessorySettingFragmentToAccessoryEventDetectionFragment(toEventDetection)

    fun actionAccessorySettingFragmentToAccessoryEventNotificationFragment(toEventNotification:
        DeviceModel? = null): NavDirections =
        ActionAccessorySettingFragmentToAccessoryEventNotificationFragment(toEventNotification)

    fun actionAccessorySettingFragmentToAccessorySirenSettingFragment(toSirenSetting: DeviceModel?
        = null): NavDirections = ActionAccessorySettingFragmentToAccessorySirenSettingFragment(toSirenSetting)

    fun actionAccessorySettingFragmentToAccessoryDeviceNameFragment(devicePID: String? = null):
        NavDirections = ActionAccessorySettingFragmentToAccessoryDeviceNameFragment(devicePID)
  }
}
