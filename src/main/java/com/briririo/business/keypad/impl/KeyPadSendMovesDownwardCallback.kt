/*
 * Passes the body of a successful move-downward response to block and only logs failures.
 */
package com.briririo.business.keypad.impl

import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.KeypadMoveDownward
import com.vlog.ViseLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KeyPadSendMovesDownwardCallback(private val block: (response: BaseTResp<KeypadMoveDownward>?) -> Unit) : Callback<BaseTResp<KeypadMoveDownward>> {
    override fun onResponse(
        call: Call<BaseTResp<KeypadMoveDownward>>,
        response: Response<BaseTResp<KeypadMoveDownward>>
    ) {
        // Block runs only for an uncancelled 2xx response, and a null body is passed through as
        // null.
        if (response.isSuccessful && !call.isCanceled) {
            block(response.body())
        }
    }

    override fun onFailure(call: Call<BaseTResp<KeypadMoveDownward>>, t: Throwable) {
        // Block is not called on failure, so a caller waiting on it gets no result.
        t.printStackTrace();ViseLog.i(Unit)
    }
}
