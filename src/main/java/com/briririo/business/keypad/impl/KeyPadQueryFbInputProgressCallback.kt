/*
 * Turns the Retrofit callback for the fingerprint input progress query into a single block that
 * receives the response body when the call succeeds.
 */
package com.briririo.business.keypad.impl

import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.KeypadFingerProgressModel
import com.vlog.ViseLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KeyPadQueryFbInputProgressCallback(private val block: (response: BaseTResp<KeypadFingerProgressModel>?) -> Unit) : Callback<BaseTResp<KeypadFingerProgressModel>> {
    override fun onResponse(
        call: Call<BaseTResp<KeypadFingerProgressModel>>,
        response: Response<BaseTResp<KeypadFingerProgressModel>>
    ) {
        // Cancelled calls and non-2xx responses are dropped without calling block, and the body
        // can still be null, so block must handle null.
        if (response.isSuccessful && !call.isCanceled) {
            block(response.body())
        }
    }

    override fun onFailure(call: Call<BaseTResp<KeypadFingerProgressModel>>, t: Throwable) {
        // Failures are only printed and logged, and block is never called, so the caller gets no
        // signal.
        t.printStackTrace();ViseLog.i(Unit)
    }
}
