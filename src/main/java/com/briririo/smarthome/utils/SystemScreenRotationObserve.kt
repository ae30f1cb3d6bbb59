/*
 * Watches the system auto-rotate setting and forwards each change to a callback set through
 * onChangeObserve. registerObserve must be called before changes arrive, and unregisterObserve
 * stops them; the handler passed in decides which thread runs onChange.
 */
package com.briririo.smarthome.utils

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings

class SystemScreenRotationObserve(handler: Handler?, private val context: Context) : ContentObserver(handler) {

    private var mResolver: ContentResolver? = null
    private var block: ((Boolean) -> Unit)? = null

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        // Passes only selfChange, not the setting's value, so the receiver must read the setting
        // itself.
        block?.invoke(selfChange)
    }

    fun registerObserve() {
        mResolver = context.contentResolver
        mResolver?.registerContentObserver(
            Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
            false,
            this
        )
    }

    fun unregisterObserve() {
        // Does nothing if registerObserve was never called, since mResolver is still null.
        mResolver?.unregisterContentObserver(this)
    }

    fun onChangeObserve(block: ((Boolean) -> Unit)) {
        this.block = block
    }
}
