/*
 * Generic callback that delivers either a typed result or an integer error code with a message.
 */
package com.briririo.smarthome.api

interface ResponseListener<T> {
    fun onSuccess(data: T)
    fun onFail(errCode: Int, errMsg: String)
}
