/*
 * Declares the keypad firmware-update contract: registering and unregistering a callback for BLE
 * scan results, searching for a keypad's OTA broadcast by MAC, checking for an update, asking for
 * OTA mode, and running or stopping download and upgrade.
 */
package com.briririo.business.keypad.interf

import android.content.Context
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.smarthome.data.KeypadResponseStatus
import com.polidea.rxandroidble2.scan.ScanResult

interface KeyPadOtaRequestInterface {

    fun initializeRegister(context: Context, block: (ScanResult) -> Unit)

    fun unInitializeRegister()

    fun searchKeypadOtaBroadcast(context: Context, mac: String, searchResult: (Boolean) -> Unit)

    /**
     * Reports through callbacks instead of a return value: processBlock takes two Ints and a
     * Boolean, and resultBlock takes a String.
     */
    fun keyPadDownloadAndUpgradeProcess(context: Context, model: FirmwareUpdateResp, mac: String, processBlock: ((Int, Boolean, Int) -> Unit), resultBlock: (String) -> Unit)

    fun stopUpgradeProcess()

    fun keyPadCheckOtaUpdate(uid: String, version: String, email: String, mobile: String, lang: String, block: (FirmwareUpdateResp?) -> Unit)

    fun keyPadSendEnterIntoOTA(mac: String, gatewayId: String, firmwareVersion: String, firmwareSize: Long, block: (BaseTResp<KeypadResponseStatus>?) -> Unit)

    /**
     * Same inputs as keyPadSendEnterIntoOTA, plus msgBlock, which receives a pair of Strings.
     */
    fun keyPadSendEnterIntoOTAImprove(mac: String, gatewayId: String, firmwareVersion: String, firmwareSize: Long, block: (BaseTResp<KeypadResponseStatus>?) -> Unit, msgBlock: (String, String) -> Unit)

    fun stopCheckKeypadEnterOtaMode()
}
