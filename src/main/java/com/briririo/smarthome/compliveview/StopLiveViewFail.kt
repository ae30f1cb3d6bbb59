/*
 * Runs the given suspend block directly in the caller's coroutine, adding nothing.
 */
package com.briririo.smarthome.compliveview

/**
 * 停止拉流失败的回调事件
 *
 */
suspend fun stopLiveViewFail(block: suspend () -> Unit) {
    block()
}
