/*
 * Wraps a coded response; success is true only when code is the string "0".
 */
package com.briririo.smarthome.data

data class BaseResult<T>(val code: String, val msg: String?, val data: T) {

}

val BaseResult<*>.success: Boolean
    get() = this.code == "0"
