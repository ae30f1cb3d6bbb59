/*
 * Declares keypad operations addressed by MAC, usually with a gateway ID or lock PID: fingerprint
 * and password entry and management, attribute query and set, progress and status lookups, naming,
 * home-key functions, unbinding and resource release. Results come back through callbacks rather
 * than return values, either as cmd and status strings or as a BaseTResp wrapping a typed model.
 */
package com.briririo.business.keypad.interf

import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceRemoteStausModel
import com.briririo.smarthome.data.FingerPrintScopeOfUseModel
import com.briririo.smarthome.data.KeypadFingerProgressModel
import com.briririo.smarthome.data.KeypadMoveDownward
import com.briririo.smarthome.data.KeypadQueryPasswordListModel
import com.briririo.smarthome.data.KeypadResponseStatus

interface KeyPadRequestInterface {
    /**
     * Takes no callback, so it reports nothing back to the caller directly.
     */
    fun keyPadContinueFingerprintEntry(mac: String, lockDevicePid: String, gatewayId: String)

    /**
     * The callback carries an Int status, where most callbacks here pass status as a String.
     */
    fun kayPadSendFingerEnterCmd(mac: String, lockDevicePid: String, gatewayId: String, block: (cmdStatus: Int, msg: String, cmdType: String) -> Unit)

    fun keyPadManageFingerprintOrPassword(deviceMac: String, fbIdPid: String, operateType: String, type: String, nickname: String, block: (cmd: String, status: String) -> Unit)

    fun keyPadAddPasswordToHub(password: String, mac: String, passwordType: String, passwordName: String, dataType: String, startTime: Long, validTime: Long, useNum: Int, lockDevicePid: String, block: (cmd: String, status: String) -> Unit)

    fun keyPadAddFingerPrint(mac: String, nickName: String, fbType: String, fbId: String, gatewayId: String, block: (cmd: String, status: String, fingerType: String) -> Unit)

    fun keyPadSendQueryAndSetParamProperties(mac: String, gatewayId: String, attrType: String, param: String, block: (cmd: String, status: String) -> Unit)

    fun keyPadQueryDeviceInfo(deviceId: String, block: (bResp: BaseTResp<DeviceRemoteStausModel>) -> Unit)

    fun keyPadQueryFbInputProgress(mac: String, block: (bResp: BaseTResp<KeypadFingerProgressModel>) -> Unit)

    fun keyPadSendMovesDownward(mac: String, gatewayId: String, subCMD: String, block: (bResp: BaseTResp<KeypadMoveDownward>) -> Unit)

    fun kayPadQueryPasswordList(mac: String, passwordType: String, dataType: String, block: (bResp: BaseTResp<List<KeypadQueryPasswordListModel>>) -> Unit)

    fun cancelRequest()

    /**
     * Keyed by msgId and mac, it answers with a BaseTResp of KeypadResponseStatus, the same type
     * the OTA-mode requests return.
     */
    fun kayPadGetResponseStatusByMsgId(msgId: String, mac: String, block: (bResp: BaseTResp<KeypadResponseStatus>) -> Unit)

    fun keyPadGetHomeKeyFunction(keypadMac: String, block: (bResp: BaseTResp<FingerPrintScopeOfUseModel>) -> Unit)

    fun keyPadUpdateHomeKeyFunction(keypadMac: String, defendedSwitch: String, undefendedSwitch: String, block: (cmd: String, status: String) -> Unit)

    fun keyPadUpdateFbName(pid: String, nickName: String, fbType: String, block: (cmd: String, status: String) -> Unit)

    /**
     * Needs no hub MAC, unlike keyPadUnBindGatewayAndMac, and answers with a BaseTResp instead of
     * string pairs.
     */
    fun keyPadMandatoryUnBindGatewayAndMac(lockPid: String, keypadMac: String, block: (bResp: BaseTResp<String>) -> Unit)

    /**
     * Takes two callbacks: executeKeyBlock receives a single String, and block receives a pair of
     * Strings.
     */
    fun keyPadUnBindGatewayAndMac(lockPid: String, hubMac: String, keypadMac: String, executeKeyBlock: (String) -> Unit, block: (String, String) -> Unit)

    fun keyPadDoDevNameSet(pid: String, deviceName: String, block: (bResp: BaseTResp<String>) -> Unit)

    fun keyPadUpdateDeviceShowStatus(pid: String, homepage: String, block: (bResp: BaseTResp<String>) -> Unit)

    fun keyPadReleaseResources()
}
