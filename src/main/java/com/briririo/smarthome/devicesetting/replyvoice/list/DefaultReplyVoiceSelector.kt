/*
 * Handles a click on a reply voice row by making that bean the default one in the adapter's list,
 * then reporting it to the adapter's selection listener. It clears the flag on the entry at the
 * adapter's mSelectPosition, sets the flag on its own bean, shows the check mark and redraws the
 * whole list.
 */
package com.briririo.smarthome.devicesetting.replyvoice.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briririo.p2p.setting.bean.ReplyVoiceBean
import com.briririo.smarthome.devicesetting.databinding.ItemDoorbellReplyVoiceListBinding
import com.vlog.ViseLog
import kotlinx.coroutines.CoroutineScope

/**
 * Marks the clicked reply voice as the default one and notifies the item selected listener.
 */
internal class DefaultReplyVoiceSelector(
    private val replyVoiceBean: ReplyVoiceBean,
    private val viewDataBinding: ItemDoorbellReplyVoiceListBinding,
    private val adapter: CommonReplyVoiceItemAdapter
) {
    suspend operator fun invoke(scope: CoroutineScope, view: View) {
        // A bean already flagged 1 returns at once, so clicking the current default changes no UI
        // and does not notify the listener again.
        if (replyVoiceBean.defaultReply.toInt() == 1) return

        viewDataBinding.ivItemDoorbellReplyVoiceListSelect.visibility = View.VISIBLE
        // With nothing recorded as selected, the lookup is skipped, because NO_POSITION is -1 and
        // would be out of range as an index into mListArray.
        if (adapter.mSelectPosition != RecyclerView.NO_POSITION) {
            adapter.mListArray[adapter.mSelectPosition].defaultReply = 0
        }
        replyVoiceBean.defaultReply = 1
        // The full redraw lets the row that was default before drop its check mark as well.
        adapter.notifyDataSetChanged()

        // The UI change above happens even with no listener set; only the log line and the
        // callback depend on it.
        adapter.mOnItemSelectedListener?.let { listener ->
            ViseLog.i("Set Default ReplyVoice: ${replyVoiceBean.replyVoiceName} ReplyId:${replyVoiceBean.replyId}")
            listener.onItemSelect(replyVoiceBean)
        }
    }
}
