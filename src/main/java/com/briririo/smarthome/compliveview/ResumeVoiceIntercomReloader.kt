/*
 * Callback that reloads voice intercom on the activity.
 */
package com.briririo.smarthome.compliveview

internal class ResumeVoiceIntercomReloader(private val activity: BaseLiveViewActivity) : (() -> Unit) {

    override fun invoke() {
        activity.voiceIntercomReload()
    }
}
