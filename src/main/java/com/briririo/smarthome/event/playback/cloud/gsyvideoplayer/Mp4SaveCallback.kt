/*
 * Callback given to the gallery MP4 save; it ignores the string it receives.
 */
package com.briririo.smarthome.event.playback.cloud.gsyvideoplayer

internal object Mp4SaveCallback : (String) -> Unit {
    override fun invoke(shp: String) {
    }
}
