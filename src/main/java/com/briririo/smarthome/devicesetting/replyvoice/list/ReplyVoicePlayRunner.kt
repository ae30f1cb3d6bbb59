/*
 * Wraps one row's play request as a suspend callable. It hands the row's position, file path and
 * binding to the adapter's AAC playback method.
 */
package com.briririo.smarthome.devicesetting.replyvoice.list

import com.briririo.smarthome.devicesetting.databinding.ItemDoorbellReplyVoiceListBinding
import kotlinx.coroutines.CoroutineScope

/**
 * Plays the reply voice source of one item.
 */
internal class ReplyVoicePlayRunner(
    private val adapter: CommonReplyVoiceItemAdapter,
    private val position: Int,
    private val replyVoiceFilePath: String,
    private val viewDataBinding: ItemDoorbellReplyVoiceListBinding
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        adapter.playReplyVoiceAACSource(position, replyVoiceFilePath, viewDataBinding)
    }
}
