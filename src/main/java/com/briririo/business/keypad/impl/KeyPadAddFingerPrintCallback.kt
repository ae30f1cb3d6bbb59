/*
 * A Retrofit callback for the cloud's add-fingerprint answer. A successful body starts the
 * keypad-side save, whose answer goes to QueryFpInputProgressObserveCallback. Each answer that is
 * let through, and each transport failure, calls block exactly once.
 */
package com.briririo.business.keypad.impl

import com.briririo.business.keypad.KeypadHelper
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.success
import com.briririo.smarthome.network.KeypadHttpHelper
import com.vlog.ViseLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Once the cloud has recorded the new fingerprint, the keypad is told to save the finger data
 * (sub-command "4"). The block gets the code, the message and the fingerprint's pid (the answer's
 * data); non-2xx and cancelled answers are dropped, and "404" stands in when no code came back.
 */
class KeyPadAddFingerPrintCallback(
    private val mac: String, private val gatewayId: String,
    private val block: (code: String, msg: String, fbPid: String) -> Unit
) : Callback<BaseTResp<String>> {
    override fun onResponse(call: Call<BaseTResp<String>>, response: Response<BaseTResp<String>>) {
        if (response.isSuccessful && !call.isCanceled) {
            val body = response.body()
            if (body?.success == true) {
                // This is sent only when the body reports success. block is still called below
                // either way, so a refused add reaches the caller with the server's own code.
                KeypadHttpHelper.sendMovesDownward(mac, gatewayId, KeypadHelper.SUBCMD_START_SAVE_FINGER_DATA)
                    .enqueue(QueryFpInputProgressObserveCallback())
            }
            block(body?.code?.toString() ?: "404", body?.msg ?: "", body?.data ?: "")
        }
    }

    override fun onFailure(call: Call<BaseTResp<String>>, t: Throwable) {
        t.printStackTrace();ViseLog.i(Unit)
        // A transport failure reaches block as "404" with the exception's message and an empty
        // pid.
        block("404", t.message ?: "", "")
    }
}
