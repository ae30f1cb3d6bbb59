/*
 * Returns one row to its idle look. The bean's playStatus is set to 1, the play icon comes back,
 * the wave animation stops, and the label shows the full duration with the seconds suffix.
 */
package com.briririo.smarthome.devicesetting.replyvoice.list

import android.content.Context
import com.briririo.p2p.setting.bean.ReplyVoiceBean
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.databinding.ItemDoorbellReplyVoiceListBinding

/**
 * Resets play UI to initial state.
 */
internal class ResetReplyVoicePlayUi(
    private val replyVoiceBean: ReplyVoiceBean,
    private val viewDataBinding: ItemDoorbellReplyVoiceListBinding?,
    private val adapter: CommonReplyVoiceItemAdapter
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        // The bean is updated first and with no null guard. The view updates are all guarded, so a
        // null binding leaves only the status changed.
        replyVoiceBean.playStatus = 1
        viewDataBinding?.ivItemDoorbellReplyVoiceListPlay?.setImageResource(R.mipmap.ic_sentry_response_play)
        viewDataBinding?.wvItemDoorbellReplyVoiceListPlayAnim?.stopAnim()
        viewDataBinding?.tvItemDoorbellReplyVoiceListLen?.text = StringBuilder().append(replyVoiceBean.duration).append(adapter.mContext?.getString(R.string.key_userCenter_loginIMEI_second)).toString()
    }
}
