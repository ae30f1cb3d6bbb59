/*
 * A move-downward callback whose response handler does nothing, so only failures are printed and
 * logged.
 */
package com.briririo.business.keypad.impl

import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.KeypadMoveDownward
import com.vlog.ViseLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QueryFpInputProgressObserveCallback : Callback<BaseTResp<KeypadMoveDownward>> {
    /**
     * The response is ignored completely, so the result of this request never reaches any caller.
     */
    override fun onResponse(
        call: Call<BaseTResp<KeypadMoveDownward>>,
        response: Response<BaseTResp<KeypadMoveDownward>>
    ) {
    }

    override fun onFailure(call: Call<BaseTResp<KeypadMoveDownward>>, t: Throwable) {
        t.printStackTrace();ViseLog.i(Unit)
    }
}
