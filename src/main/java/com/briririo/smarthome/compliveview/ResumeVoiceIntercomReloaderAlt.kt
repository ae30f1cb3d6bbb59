/*
 * Callback that also just reloads voice intercom on the activity.
 */
package com.briririo.smarthome.compliveview

internal class ResumeVoiceIntercomReloaderAlt(private val activity: BaseLiveViewActivity) : (() -> Unit) {

    override fun invoke() {
        activity.voiceIntercomReload()
    }
}
