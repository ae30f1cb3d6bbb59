/*
 * Callbacks for scan results, scan failures and scan timeouts. The companion object defines the
 * codes 0 to 3, which cover success, timeout, failure and SCAN_KEYPAD_OTA_MODEL.
 */
package com.briririo.blemodule.listener

import com.polidea.rxandroidble2.scan.ScanResult

interface OnScanListener {
    /**
     * The result may be null, so implementations must check it.
     */
    fun onScanResult(scanResult: ScanResult?)
    fun onScanFailure(throwable: Throwable)
    fun onScanTimeOut()

    companion object {
        const val SCAN_SUCCESS = 0
        const val SCAN_TIMEOUT = 1
        const val SCAN_FAILURE = 2
        const val SCAN_KEYPAD_OTA_MODEL = 3
    }
}
