/*
 * Runs on each timer tick to poll fingerprint input progress. Each tick enqueues a progress query
 * and decrements the attempt counter stored in KeyPadRequestImpl. When the counter reaches zero,
 * the tick cancels the shared polling timer and reports a timeout.
 */
package com.briririo.business.keypad.impl

import com.briririo.smarthome.common.RxTimerUtil
import com.briririo.smarthome.network.KeypadHttpHelper

/**
 * 轮询指纹录入进度，次数用完后停止轮询并回调超时
 */
internal class PollingCheckInputFingerStatusTask(
    private val mac: String, private val requestImpl: KeyPadRequestImpl,
    private val block: (code: Int, msg: String, desc: String) -> Unit, private val gatewayId: String
) : RxTimerUtil.IRxNext {
    override fun doNext(number: Long) {
        val call = KeypadHttpHelper.queryFbInputProgress(mac)
        call.enqueue(PollingCheckInputFingerStatusCallback(requestImpl, mac, gatewayId, block))
        // For example, with mCheckInputFingerStatusTime at 3, the third tick brings it to 0 and
        // cancels the timer. The query from that tick is already enqueued, so its reply can still
        // reach block after the timeout.
        requestImpl.mCheckInputFingerStatusTime--
        if (requestImpl.mCheckInputFingerStatusTime <= 0) {
            requestImpl.mCheckInputFingerStatusPolling.cancel()
            block(0,"KEYPAD_FINGERPRINT_COLLECTION_TIMEOUT","")
        }
        // The call is recorded even on the final tick, after it has been enqueued.
        requestImpl.mCallList.add(call)
    }
}
