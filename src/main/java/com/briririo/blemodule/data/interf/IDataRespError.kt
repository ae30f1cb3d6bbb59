/*
 * Callback that reports a failed data response as an integer error code.
 */
package com.briririo.blemodule.data.interf

interface IDataRespError {
    fun error(errorCode: Int)
}
