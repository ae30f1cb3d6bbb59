/*
 * Groups two tracing entry points: startTracing, which takes a file name, and stopTracing.
 */
package com.briririo.smarthome.utils

object TraceDebugUtils {

    fun startTracing(fileName: String) {
    }

    fun stopTracing() {
    }
}
