/*
 * Callback contract: failure gives an integer code and message, and success may deliver null data.
 */
package com.briririo.api.lab.net.api

interface ResponseListener<T> {
    fun onFail(errCode: Int, errMsg: String)

    fun onSuccess(data: T?)
}
