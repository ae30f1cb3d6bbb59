package com.briririo.smarthome.compaegis.map

import android.content.Context
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import com.vlog.ViseLog
import java.util.Locale

/**
 * Street address of a map point, for the auto-unlock screens.
 */
object AddressUtils {

    /**
     * The first address line the platform geocoder gives for the point, or null when it gives
     * none (no geocoder service, no network, nothing found).
     */
    @JvmStatic
    fun getGoogleMapAddress(context: Context, latLng: LatLng): String? {
        return try {
            val addresses = Geocoder(context, Locale.getDefault()).getFromLocation(latLng.latitude, latLng.longitude, 1)
            addresses?.firstOrNull()?.getAddressLine(0)
        } catch (e: Exception) {
            ViseLog.e("getGoogleMapAddress: $e")
            null
        }
    }
}
