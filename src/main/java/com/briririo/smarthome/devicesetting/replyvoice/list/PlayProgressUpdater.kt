/*
 * Updates one row's countdown as played PCM chunks come in. Each invoke turns a chunk length into
 * seconds and adds it to a running total shared through a Ref, then shows the bean's duration
 * minus that total. Once the rounded remainder is zero or below, it stops the wave animation,
 * restores the play icon and shows the full duration again.
 */
package com.briririo.smarthome.devicesetting.replyvoice.list

import android.content.Context
import com.briririo.p2p.setting.bean.ReplyVoiceBean
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.databinding.ItemDoorbellReplyVoiceListBinding
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Adds the played PCM length to the total play time and shows the remaining seconds,
 * resetting the play UI once nothing is left.
 */
internal class PlayProgressUpdater(
    private val pcmLen: Int,
    private val totalPlayTime: Ref.FloatRef,
    private val replyVoiceBean: Ref.ObjectRef<ReplyVoiceBean>,
    private val viewDataBinding: ItemDoorbellReplyVoiceListBinding?,
    private val adapter: CommonReplyVoiceItemAdapter
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        // A chunk of 96000 adds 1.0 second, and 48000 adds 0.5.
        val pcmPlayTime = pcmLen / 96000.0f
        this.totalPlayTime.element += pcmPlayTime
        // With a duration of 5 and a total of 3.6, the remainder is 1.4, which rounds to 1. A
        // total of 4.6 leaves 0.4, which rounds to 0 and takes the reset branch.
        val leftTime = (replyVoiceBean.element.duration - this.totalPlayTime.element).roundToInt()
        if (leftTime > 0) {
            viewDataBinding?.tvItemDoorbellReplyVoiceListLen?.text = StringBuilder().append(leftTime).append(adapter.mContext?.getString(R.string.key_userCenter_loginIMEI_second)).toString()
        } else {
            viewDataBinding?.wvItemDoorbellReplyVoiceListPlayAnim?.stopAnim()
            viewDataBinding?.ivItemDoorbellReplyVoiceListPlay?.setImageResource(R.mipmap.ic_sentry_response_play)
            viewDataBinding?.tvItemDoorbellReplyVoiceListLen?.text = StringBuilder().append(replyVoiceBean.element.duration).append(adapter.mContext?.getString(R.string.key_userCenter_loginIMEI_second)).toString()
        }
    }
}
