/*
 * This is the (code, msg) function given to the finger-enter request. It logs the keypad's answer
 * together with the data of the response it was built with. It then reports to block and, on
 * success, hands that same block to pollingCheckInputFingerStatus so the progress reports arrive
 * through it too.
 */
package com.briririo.business.keypad.impl

import com.briririo.smarthome.data.BaseTResp
import com.vlog.ViseLog
import retrofit2.Response

/**
 * The keypad's answer to the finger-enter command (code "0": it is waiting for a finger): tells
 * the caller the fingerprint stage has begun and starts polling the enrollment progress; any other
 * code ends the enrollment as failed, with the code as a number where it is one.
 */
internal class KeyPadFingerEnterResponseCallback(
    private val block: (code: Int, msg: String, desc: String) -> Unit,
    private val response: Response<BaseTResp<String>>,
    private val requestImpl: KeyPadRequestImpl,
    private val mac: String, private val gatewayId: String
) : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
        ViseLog.i("finger enter command ${response.body()?.data}: code = $code, msg = $msg")
        if (code == "0") {
            block(0, "KEYPAD_ENTER_FINGERPRINT_STAGE", "")
            requestImpl.pollingCheckInputFingerStatus(mac, gatewayId, block)
        } else {
            // A non-numeric code such as "E1" is reported as 0, the same number the success path
            // uses. The message, not the number, marks the failure.
            block(code.toIntOrNull() ?: 0, "KEYPAD_FINGERPRINT_COLLECTION_FAILED", msg)
        }
    }
}
