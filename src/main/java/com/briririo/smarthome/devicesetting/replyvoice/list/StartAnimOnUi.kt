/*
 * Starts the wave animation on one row's binding. A null binding or a null animation view makes
 * the call do nothing.
 */
package com.briririo.smarthome.devicesetting.replyvoice.list

import android.content.Context
import com.briririo.smarthome.devicesetting.databinding.ItemDoorbellReplyVoiceListBinding

/**
 * Starts play wave animation on UI.
 */
internal class StartAnimOnUi(
    private val viewDataBinding: ItemDoorbellReplyVoiceListBinding?
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        viewDataBinding?.wvItemDoorbellReplyVoiceListPlayAnim?.startAnim()
    }
}
