/*
 * Supplies a new ReplyVoiceUtils instance on every call, as a no-argument function object.
 */
package com.briririo.smarthome.devicesetting.replyvoice.list

import com.briririo.smarthome.utils.ReplyVoiceUtils

/**
 * Creates ReplyVoiceUtils for playback operations.
 */
internal object ReplyVoiceUtilsFactory : () -> ReplyVoiceUtils {
    override fun invoke(): ReplyVoiceUtils = ReplyVoiceUtils()
}
