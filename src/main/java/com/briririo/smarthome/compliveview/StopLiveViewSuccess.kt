/*
 * Invokes the supplied suspend block once, in the calling coroutine, unchanged.
 */
package com.briririo.smarthome.compliveview

/**
 * 停止拉流成功的事件
 *
 */
suspend fun stopLiveViewSuccess(block: suspend () -> Unit) {
    block()
}
