/*
 * Builds the navigation requests that the device settings screens hand to the navigation
 * controller, each pairing an action id with a Bundle of arguments. The companion object is the
 * only entry point: actions without arguments come back as ActionOnlyNavDirections, and the four
 * actions that carry data are wrapped in private data classes. Those classes put a pid string or a
 * DeviceModel into a new Bundle under a fixed key each time getArguments is called. A DeviceModel
 * is stored as Parcelable or Serializable, depending on what its class implements, and
 * getArguments throws if it implements neither.
 */
package com.briririo.smarthome.devicesetting

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.data.DeviceModel
import java.io.Serializable

/**
 * The private constructor means no instance of this class is ever made; callers use only the
 * companion functions.
 */
class IPCSettingFragmentDirections private constructor() {
  companion object {
    /**
     * When no pid is passed, the empty string is still written to the Bundle under "pid", so the
     * destination always receives the key.
     */
    public fun actionDeviceSettingFragmentToEventFilterFragment(pid: String = ""):
        NavDirections = ActionDeviceSettingFragmentToEventFilterFragment(pid)

    /**
     * No data travels with this action, so its arguments come back as an empty Bundle.
     */
    public fun actionDeviceSettingFragmentToSecurityAlertFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceSettingFragment_to_securityAlertFragment)

    public fun actionDeviceSettingMainFragmentToVideoProgramFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceSettingMainFragment_to_videoProgramFragment)

    public fun actionDeviceSettingMainFragmentToFaceIDListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceSettingMainFragment_to_faceIDListFragment)

    public fun actionDeviceSettingMainFragmentToLensSwitchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceSettingMainFragment_to_lensSwitchFragment)

    public fun actionDeviceSettingMainFragmentToVideoStandardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceSettingMainFragment_to_videoStandardFragment)

    public fun actionDeviceSettingMainFragmentToColorNightVisionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceSettingMainFragment_to_colorNightVisionFragment)

    public fun actionDeviceSettingMainFragmentToDeviceNameFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceSettingMainFragment_to_deviceNameFragment)

    public fun actionDeviceSettingMainFragmentToOuterDoorBellFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceSettingMainFragment_to_outerDoorBellFragment)

    public fun actionDeviceSettingMainFragmentToOuterDoorBellSafetyGuideline1Fragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceSettingMainFragment_to_outerDoorBellSafetyGuideline1Fragment)

    public fun actionDeviceSettingMainFragmentToWifiNetworkConfigurationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceSettingMainFragment_to_wifiNetworkConfigurationFragment)

    public fun actionDeviceSettingMainFragmentToSDCardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceSettingMainFragment_to_SDCardFragment)

    public fun actionDeviceSettingMainFragmentToTalkVolumeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceSettingMainFragment_to_talkVolumeFragment)

    public fun actionDeviceSettingMainFragmentToImageParametersFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceSettingMainFragment_to_imageParametersFragment)

    public fun actionDeviceSettingMainFragmentToImageRotationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceSettingMainFragment_to_imageRotationFragment)

    public fun actionDeviceSettingMainFragmentToWideDynamicFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceSettingMainFragment_to_wideDynamicFragment)

    public fun actionDeviceSettingMainFragmentToPirLightFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceSettingMainFragment_to_pirLightFragment)

    public fun actionDeviceSettingMainFragmentToRangLampStatusFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceSettingMainFragment_to_rangLampStatusFragment)

    public fun actionIpcDeviceSettingFragmentToIndicatorLightFragment(pid: String = ""):
        NavDirections = ActionIpcDeviceSettingFragmentToIndicatorLightFragment(pid)

    /**
     * The storage action has no default for deviceModel, so callers must supply one.
     */
    public fun actionIpcDeviceSettingFragmentToStorageMainFragment(deviceModel: DeviceModel):
        NavDirections = ActionIpcDeviceSettingFragmentToStorageMainFragment(deviceModel)

    public fun actionIpcDeviceSettingFragmentToDeviceRebootFragment(deviceModel: DeviceModel):
        NavDirections = ActionIpcDeviceSettingFragmentToDeviceRebootFragment(deviceModel)
  }

  /**
   * As a data class it compares by pid, so two requests built with the same pid are equal and
   * share a hash code.
   */
  private data class ActionDeviceSettingFragmentToEventFilterFragment(
    public val pid: String = ""
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_deviceSettingFragment_to_eventFilterFragment

    /**
     * A new Bundle is built on every call, so changing one returned Bundle does not affect later
     * calls.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("pid", this.pid)
        return result
      }
  }

  /**
   * This has the same shape as the event filter action and differs only in its action id.
   */
  private data class ActionIpcDeviceSettingFragmentToIndicatorLightFragment(
    public val pid: String = ""
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_ipcDeviceSettingFragment_to_indicatorLightFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("pid", this.pid)
        return result
      }
  }

  private data class ActionIpcDeviceSettingFragmentToStorageMainFragment(
    public val deviceModel: DeviceModel
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_ipcDeviceSettingFragment_to_storageMainFragment

    /**
     * The warning about the cast is silenced because each cast runs only after the matching
     * runtime type check below.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check looks at the DeviceModel class, not at the instance, so the same branch is
        // taken on every call. Parcelable is tested first, so a class that implements both
        // Parcelable and Serializable is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DeviceModel::class.java)) {
          result.putParcelable("deviceModel", this.deviceModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceModel::class.java)) {
          result.putSerializable("deviceModel", this.deviceModel as Serializable)
        } else {
          // The exception is raised when the arguments are read, not when this object is built, so
          // an unsupported DeviceModel fails only when navigation asks for the Bundle.
          throw UnsupportedOperationException(DeviceModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This uses the same argument logic as the storage action and targets the reboot action id
   * instead.
   */
  private data class ActionIpcDeviceSettingFragmentToDeviceRebootFragment(
    public val deviceModel: DeviceModel
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_ipcDeviceSettingFragment_to_deviceRebootFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // As in the storage action, the class check decides the branch, and Parcelable takes
        // priority over Serializable.
        if (Parcelable::class.java.isAssignableFrom(DeviceModel::class.java)) {
          result.putParcelable("deviceModel", this.deviceModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceModel::class.java)) {
          result.putSerializable("deviceModel", this.deviceModel as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
