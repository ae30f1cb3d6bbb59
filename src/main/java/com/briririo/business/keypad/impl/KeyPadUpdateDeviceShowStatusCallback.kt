/*
 * Hands the body of a successful update-show-status response to block and only logs failures.
 */
package com.briririo.business.keypad.impl

import com.briririo.smarthome.data.BaseTResp
import com.vlog.ViseLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KeyPadUpdateDeviceShowStatusCallback(private val block: (response: BaseTResp<String>?) -> Unit) : Callback<BaseTResp<String>> {
    override fun onResponse(call: Call<BaseTResp<String>>, response: Response<BaseTResp<String>>) {
        // Block is skipped for cancelled or non-2xx calls, and it may receive a null body.
        if (response.isSuccessful && !call.isCanceled) {
            block(response.body())
        }
    }

    override fun onFailure(call: Call<BaseTResp<String>>, t: Throwable) {
        t.printStackTrace();ViseLog.i(Unit)
    }
}
