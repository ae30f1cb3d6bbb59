/*
 * Single callback that gives a numeric response code and an optional value.
 */
package com.briririo.blemodule.listener

/**
 *@Description: 接收来自门锁的消息，将其回应给业务方调用者(APP)
 **/
interface OnBleBusinessListener {

    fun onBusinessResp(code: Int, value: Any?)
}
