/*
 * Receives absolute progress values from DetectScopeView when a drag ends.
 */
package com.briririo.smarthome.customizeview

interface ProgressListener {
    fun onProgressChange(progress: Int)
}
