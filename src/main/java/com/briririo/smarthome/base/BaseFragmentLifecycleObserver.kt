/*
 * Logs the owner's class name and event name under the LifeCycle tag, and only for the ON_START
 * event.
 */
package com.briririo.smarthome.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.vlog.ViseLog

class BaseFragmentLifecycleObserver internal constructor() : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event.name == "ON_START") {
            ViseLog.setTag("LifeCycle").d(source.javaClass.simpleName + ":" + event.name)
        }
    }
}
