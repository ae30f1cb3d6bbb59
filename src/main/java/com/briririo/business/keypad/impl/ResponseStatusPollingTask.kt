/*
 * Each tick of requestImpl.mGetResponseStatusTimer runs doNext, which enqueues a status query for
 * msgId. It then counts down requestImpl.mQueryPassThroughResultTime, the tick budget shared with
 * KeyPadRequestImpl. Answers arrive later on Retrofit's callback and may come after further ticks.
 * For that reason every outcome goes through finish, which cancels the timer and calls block only
 * once.
 */
package com.briririo.business.keypad.impl

import com.briririo.smarthome.common.RxTimerUtil
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.KeypadResponseStatus
import com.briririo.smarthome.data.success
import com.briririo.smarthome.network.KeypadHttpHelper
import com.vlog.ViseLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One tick of the poll for a pass-through command's result. Status 1 means done ("0" to the
 * block), status 0 failed (the result's code and message); any other status means the keypad has
 * not answered yet. A refused query ends the poll with its code. When the ticks are used up the
 * poll ends with "404" and the last message seen. doneMark marks a result already handed on, so an
 * answer still in flight after the end reaches the block no more.
 */
internal class ResponseStatusPollingTask(
    private val msgId: String, private val mac: String,
    private val requestImpl: KeyPadRequestImpl,
    private var doneMark: String,
    private val block: (code: String, msg: String) -> Unit,
    private var sendValue: String
) : RxTimerUtil.IRxNext {

    override fun doNext(number: Long) {
        val call = KeypadHttpHelper.getResponseStatusByMsgId(msgId, mac)
        call.enqueue(object : Callback<BaseTResp<KeypadResponseStatus>> {
            override fun onResponse(
                call: Call<BaseTResp<KeypadResponseStatus>>,
                response: Response<BaseTResp<KeypadResponseStatus>>
            ) {
                // A non-2xx or cancelled query is ignored and does not end the poll; only the tick
                // budget does.
                if (!response.isSuccessful || call.isCanceled) return
                val body = response.body() ?: return
                if (!body.success) {
                    finish(body.code.toString(), body.msg)
                    return
                }
                val status = body.data
                // The latest status message is kept so that a timeout reports it instead of the
                // value passed in.
                sendValue = status.msg ?: sendValue
                when (status.status) {
                    1 -> finish("0", status.msg ?: "")
                    // A failed status that has no code of its own falls back to the envelope's
                    // code.
                    0 -> finish(status.code?.toString() ?: body.code.toString(), status.msg ?: "")
                }
            }

            override fun onFailure(call: Call<BaseTResp<KeypadResponseStatus>>, t: Throwable) {
                t.printStackTrace();ViseLog.i(Unit)
            }
        })
        // Each query is added to requestImpl.mCallList, the list of calls shared with
        // KeyPadRequestImpl.
        requestImpl.mCallList.add(call)
        // The count drops right after enqueueing, before any answer arrives. With a budget of 3,
        // the third tick sends its query and then ends the poll with "404", and finish drops that
        // query's answer.
        requestImpl.mQueryPassThroughResultTime--
        if (requestImpl.mQueryPassThroughResultTime <= 0) {
            finish("404", sendValue)
        }
    }

    private fun finish(code: String, msg: String) {
        if (doneMark.isNotEmpty()) return
        doneMark = "done"
        requestImpl.mGetResponseStatusTimer.cancel()
        block(code, msg)
    }
}
