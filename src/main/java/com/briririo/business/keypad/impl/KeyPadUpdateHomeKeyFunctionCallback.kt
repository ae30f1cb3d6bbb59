/*
 * Reports the home-key function update reply to block as the code and the data string.
 */
package com.briririo.business.keypad.impl

import com.briririo.smarthome.data.BaseTResp
import com.vlog.ViseLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KeyPadUpdateHomeKeyFunctionCallback(private val block: (code: String, msgId: String) -> Unit) : Callback<BaseTResp<String>> {
    override fun onResponse(call: Call<BaseTResp<String>>, response: Response<BaseTResp<String>>) {
        if (response.isSuccessful && !call.isCanceled) {
            // A missing body gives the code "null" and empty data, because Kotlin turns a null
            // into "null" with toString.
            block(response.body()?.code.toString(), response.body()?.data ?: "")
        }
    }

    override fun onFailure(call: Call<BaseTResp<String>>, t: Throwable) {
        // Failures are only printed and logged, so block receives nothing.
        t.printStackTrace();ViseLog.i(Unit)
    }
}
