/*
 * Generic over the body's data type T, it passes the parsed BaseTResp to block without looking at
 * its success flag, so callers must check the code themselves. A failed call never reaches block
 * and leaves the caller with no answer.
 */
package com.briririo.business.keypad.impl

import com.briririo.smarthome.data.BaseTResp
import com.vlog.ViseLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands the answer of a keypad request to block as it came: the password list, the result of a
 * pass-through command, the name and unbind answers, the hub's info and the home key's function.
 * Non-2xx, cancelled and empty answers never reach the block; failures are logged only, as in the
 * other keypad callbacks.
 */
class KeyPadResponseCallback<T>(private val block: (response: BaseTResp<T>) -> Unit) : Callback<BaseTResp<T>> {
    override fun onResponse(call: Call<BaseTResp<T>>, response: Response<BaseTResp<T>>) {
        if (response.isSuccessful && !call.isCanceled) {
            response.body()?.let { block(it) }
        }
    }

    override fun onFailure(call: Call<BaseTResp<T>>, t: Throwable) {
        t.printStackTrace();ViseLog.i(Unit)
    }
}
