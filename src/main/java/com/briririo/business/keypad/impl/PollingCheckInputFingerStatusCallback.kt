/*
 * Handles each reply of the fingerprint progress poll. Successful, uncancelled responses go to
 * KeyPadRequestImpl.queryFPInputProgressObserve with mac, gatewayId and block, and that method
 * decides the outcome. Any other response reports a collection failure with code 0.
 */
package com.briririo.business.keypad.impl

import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.KeypadFingerProgressModel
import com.vlog.ViseLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PollingCheckInputFingerStatusCallback(
    private val requestImpl: KeyPadRequestImpl,
    private val mac: String, private val gatewayId: String,
    private val block: (code: Int, msg: String, desc: String) -> Unit
) : Callback<BaseTResp<KeypadFingerProgressModel>> {
    override fun onResponse(
        call: Call<BaseTResp<KeypadFingerProgressModel>>,
        response: Response<BaseTResp<KeypadFingerProgressModel>>
    ) {
        if (response.isSuccessful && !call.isCanceled) {
            requestImpl.queryFPInputProgressObserve(mac, gatewayId, response.body(), block)
        }else{
            // Unlike the other callbacks, this branch also runs for a cancelled call, so a
            // cancelled poll still reports a failure.
            block(0,"KEYPAD_FINGERPRINT_COLLECTION_FAILED","")
        }
    }

    override fun onFailure(call: Call<BaseTResp<KeypadFingerProgressModel>>, t: Throwable) {
        t.printStackTrace();ViseLog.i(Unit)
        // There is no cancellation check here, and desc carries the throwable message or an empty
        // string.
        block(0,"KEYPAD_FINGERPRINT_COLLECTION_FAILED",t.message?:"")
    }
}
