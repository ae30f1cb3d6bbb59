/*
 * Lifecycle observer that logs "ClassName:ON_START" under tag LifeCycle, and only for ON_START
 * events.
 */
package com.briririo.smarthome.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.vlog.ViseLog

class LifecycleLogObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Matching on the enum name gives the same result as comparing with
        // Lifecycle.Event.ON_START.
        if(event.name == "ON_START") {
            ViseLog.setTag("LifeCycle").d(source.javaClass.simpleName + ":" + event.name)
        }
    }

}
