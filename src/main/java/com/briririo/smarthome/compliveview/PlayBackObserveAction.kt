/*
 * Playback-observer callback that runs in a coroutine on the activity's scope. It resends the last
 * voice intercom command when that command is 3, then starts periodic timeline queries.
 */
package com.briririo.smarthome.compliveview

import kotlinx.coroutines.launch

internal class PlayBackObserveAction(private val activity: BaseLiveViewActivity) : (() -> Unit) {

    override fun invoke() {
        activity.launch {
            // A null at any step skips the resend, but timeline querying still starts.
            activity.mLiveViewModel?.openVoiceIntercomLiveData?.value?.controlCmd?.let { cmd ->
                if (cmd == 3.toByte()) {
                    activity.mLiveViewModel?.openVoiceIntercom(cmd)
                }
            }
            activity.intervalQueryTimeLineController(true)
        }
    }
}
