/*
 * Holds pairing state shared across the activity, and reacts to a scan hit by ending the scan and
 * connecting to the device that was found.
 */
package com.briririo.smarthome.compaegis.gateway.pair

import com.briririo.blemodule.model.AegisDetailResp
import com.briririo.blemodule.search.BleScanHelper
import com.briririo.smarthome.compaegis.gateway.BaseGatewayViewModel
import com.polidea.rxandroidble2.scan.ScanResult
import com.vlog.ViseLog

class GatewayPairViewModel : BaseGatewayViewModel() {

    /**
     * Written by the guide fragment: false at start and on timeout, true on success.
     */
    var isPairedSuccess: Boolean = false

    var mAegisDetailResp: AegisDetailResp? = null

    override fun onScanResult(scanResult: ScanResult?) {
        super.onScanResult(scanResult)
        this.scanResult = scanResult
        ViseLog.i("Found Devices: ${scanResult?.bleDevice?.name}")

        //找到设备后，停止搜索设备
        BleScanHelper.getInstance().dispose()

        // Requires a non-null result, because a null one throws at the !! assertion.
        startConnect(scanResult!!)
    }

}
