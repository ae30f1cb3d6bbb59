/*
 * Builds the navigation request that moves from the QR code screen to the QR code binding screen,
 * carrying an optional session id and device model in a Bundle. The outer constructor is private,
 * so callers get a request only through the companion factory function, which wraps both values in
 * the private action class.
 */
package com.briririo.smarthome.compadddevice.qrcode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.data.DeviceModel
import java.io.Serializable

class ShowQRCodeFragmentDirections private constructor() {
    private data class ActionShowQRCodeFragmentToQrCodeBindingFragment(val sessionId: String? = null, val deviceModel: DeviceModel? = null) : NavDirections {
        override fun getActionId() = R.id.action_showQRCodeFragment_to_qrCodeBindingFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("sessionId", this.sessionId)
            // The model is stored as Parcelable if its class implements that interface, otherwise
            // as Serializable; if it implements neither, no deviceModel key is written.
            if (Parcelable::class.java.isAssignableFrom(DeviceModel::class.java)) {
                result.putParcelable("deviceModel", this.deviceModel as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(DeviceModel::class.java)) {
                result.putSerializable("deviceModel", this.deviceModel as Serializable?)
            }

            return result
        }
    }

    companion object {
        fun actionShowQRCodeFragmentToQrCodeBindingFragment(sessionId: String? = null, deviceModel: DeviceModel? = null): NavDirections = ActionShowQRCodeFragmentToQrCodeBindingFragment(sessionId, deviceModel)
    }
}
