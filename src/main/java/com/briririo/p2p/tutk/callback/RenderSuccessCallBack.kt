/*
 * Takes no arguments, so a plain lambda can implement it.
 */
package com.briririo.p2p.tutk.callback

/**
 * A frame handed to the decoder has been rendered.
 */
fun interface RenderSuccessCallBack {
    fun renderSuccess()
}
