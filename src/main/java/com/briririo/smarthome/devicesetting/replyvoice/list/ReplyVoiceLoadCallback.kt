/*
 * Handles the reply to a reply-voice load command by connecting the row's RDT controller to the
 * channel the device returned, then starting the download once connected. The controller is looked
 * up in the adapter's map by list position. If connecting fails, the controller is removed from
 * the map and the row's play icon and playStatus are reset on the UI thread. A null response or a
 * failed command is only logged.
 */
package com.briririo.smarthome.devicesetting.replyvoice.list

import com.briririo.p2p.communication.BriririoCmdCallback
import com.briririo.p2p.setting.DeviceSettingCommander
import com.briririo.p2p.setting.bean.APP_DOORBELL_VOICE_REPLY_LOAD_RESP
import com.briririo.p2p.setting.bean.ReplyVoiceBean
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.databinding.ItemDoorbellReplyVoiceListBinding
import com.vlog.ViseLog
import org.jetbrains.anko.runOnUiThread

class ReplyVoiceLoadCallback(private val adapter: CommonReplyVoiceItemAdapter,
                             private val position: Int,
                             private val commander: DeviceSettingCommander,
                             private val replyVoice: ReplyVoiceBean,
                             private val binding: ItemDoorbellReplyVoiceListBinding) : BriririoCmdCallback<APP_DOORBELL_VOICE_REPLY_LOAD_RESP> {


    override fun onResponse(response: APP_DOORBELL_VOICE_REPLY_LOAD_RESP?) {
        if (response != null) {
            ViseLog.i("RDT Channel ID:${response.mServerRDTChannelId}!")

            // If no controller is stored for this position, apply is skipped and nothing happens
            // beyond the log line.
            val RDTController = adapter.mRDTControllerMap.get(position)
            val sessionId = commander.currentSessionId

            RDTController?.apply {
                // The channel id is narrowed to Int, and the commander's current session id is
                // passed with it.
                connectRDT(response.mServerRDTChannelId.value.toInt(), sessionId, {
                    ViseLog.i("RDT connect success, try to downLoad ReplyVoice: (${replyVoice.replyVoiceName}, ReplyId:${replyVoice.replyId})")

                    //RDT连接成功,下载录音文件
                    adapter.downLoadReplyVoice(replyVoice, binding, position)
                }, {
                    ViseLog.i("RDT connect Fail")
                    adapter.mRDTControllerMap.remove(position)
                    adapter.mContext?.runOnUiThread {
                        binding.ivItemDoorbellReplyVoiceListPlay?.setImageResource(R.mipmap.ic_sentry_response_play)
                        replyVoice.playStatus = 1
                    }
                })
            }
        } else {
            ViseLog.i("RDT connect Fail")
        }
    }

    /**
     * A failed command leaves the icon, playStatus and controller map unchanged.
     */
    override fun onFailure(code: Int) {
        ViseLog.i("RDT connect Fail")
    }
}
