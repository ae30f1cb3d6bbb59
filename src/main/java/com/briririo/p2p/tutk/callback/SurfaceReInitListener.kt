/*
 * The TextureView is nullable, so implementations must handle null.
 */
package com.briririo.p2p.tutk.callback

import android.view.TextureView

/**
 * The video view has been set up again; it receives the new TextureView.
 */
fun interface SurfaceReInitListener {
    fun reInit(textureView: TextureView?)
}
