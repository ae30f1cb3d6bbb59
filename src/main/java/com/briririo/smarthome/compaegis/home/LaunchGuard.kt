package com.briririo.smarthome.compaegis.home

import com.vlog.ViseLog

// Runs the block and logs any failure instead of propagating it
internal suspend fun launchGuard(block: suspend () -> Unit) {
    // Catching Throwable also swallows coroutine cancellation, which is logged, not rethrown.
    try {
        block()
    } catch (e: Throwable) {
        ViseLog.e(e.toString())
    }
}
