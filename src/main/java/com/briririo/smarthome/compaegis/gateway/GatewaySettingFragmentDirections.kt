/*
 * Builds the navigation actions that start at the gateway setting destination. One leads to the
 * device name screen and carries an optional DeviceModel; the other leads to the Wi-Fi status
 * screen with no arguments. The constructor is private, so these actions are created only through
 * the companion factory functions.
 */
package com.briririo.smarthome.compaegis.gateway

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.data.DeviceModel
import java.io.Serializable

class GatewaySettingFragmentDirections private constructor() {
    /**
     * The class is private, so callers see only the NavDirections that the factory returns.
     */
    private data class ActionGatewaySettingFragmentToDeviceNameFragmentGateway(
        val mDeviceModel: DeviceModel? = null
    ) : NavDirections {
        override fun getActionId(): Int =
                R.id.action_gatewaySettingFragment_to_deviceNameFragmentGateway

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Uses the same key and the same Parcelable-first order as
            // GatewaySettingFragmentArgs.toBundle.
            if (Parcelable::class.java.isAssignableFrom(DeviceModel::class.java)) {
                result.putParcelable("mDeviceModel", this.mDeviceModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(DeviceModel::class.java)) {
                result.putSerializable("mDeviceModel", this.mDeviceModel as Serializable?)
            }
            return result
        }
    }

    companion object {
        /**
         * With the default null, callers can navigate without a device, and the Bundle then holds
         * null under the key.
         */
        fun actionGatewaySettingFragmentToDeviceNameFragmentGateway(mDeviceModel: DeviceModel? = null):
                NavDirections =
                ActionGatewaySettingFragmentToDeviceNameFragmentGateway(
                        mDeviceModel
                )

        /**
         * ActionOnlyNavDirections supplies an empty argument Bundle, so this destination gets no
         * device.
         */
        fun actionGatewaySettingFragmentToGatewayWiFiStatusFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_gatewaySettingFragment_to_gatewayWiFiStatusFragment)
    }
}
