/*
 * Handles the reply to the keypad unbind request. When the server reports success, it hands back
 * the execute key and, if a message id is present, starts status polling through KeyPadRequestImpl
 * with the delete poll count. Otherwise it reports the server's code and message through block.
 */
package com.briririo.business.keypad.impl

import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.KeypadUnbindGateway
import com.briririo.smarthome.data.success
import com.vlog.ViseLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class KeyPadUnBindGatewayAndMacCallback(
    private val executeKeyBlock: (executeKey: String) -> Unit,
    private val block: (code: String, msg: String) -> Unit,
    private val requestImpl: KeyPadRequestImpl, private val keypadMac: String,
) : Callback<BaseTResp<KeypadUnbindGateway>> {
    override fun onResponse(
        call: Call<BaseTResp<KeypadUnbindGateway>>,
        response: Response<BaseTResp<KeypadUnbindGateway>>
    ) {
        if (response.isSuccessful && !call.isCanceled) {
            // A null body makes this false, so the else branch runs and reports the code "null"
            // and the message "null" from toString.
            if (response.body()?.success == true) {
                // The execute key is delivered before polling starts, and a missing key becomes an
                // empty string.
                executeKeyBlock(response.body()?.data?.executeKey ?: "")
                // Without a msgId no polling starts, so block is never called for a success.
                response.body()?.data?.msgId?.let {
                    requestImpl.getResponseStatusByMsgId(
                        requestImpl.mDeletePollTimes,
                        it, keypadMac, block
                    )
                }
            } else {
                block(response.body()?.code.toString(), response.body()?.msg.toString())
            }
        }
    }

    override fun onFailure(call: Call<BaseTResp<KeypadUnbindGateway>>, t: Throwable) {
        t.printStackTrace();ViseLog.i(Unit)
        // Cancelled calls stay silent; otherwise block gets an empty code and the throwable
        // message, which is "null" if there is none.
        if (!call.isCanceled) {
            block("", t.message.toString())
        }
    }
}
