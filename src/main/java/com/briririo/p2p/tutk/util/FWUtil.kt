/*
 * Builds the extra-parameter map for an AI box request from an IPC's MAC, its model code and a
 * gateway command type.
 */
package com.briririo.p2p.tutk.util

const val MAC = "szMAC"
const val MODEL_CODE = "modelCode"
const val GATEWAY_COMMAND_TYPE = "gatewayCommandType"

fun getAiBoxExtraParamMap(
    ipcMac: String,
    ipcModelCode: String,
    gatewayCommandType: Int = 0xB0B1
): Map<String, Any> {
    return mapOf(
        MAC to ipcMac,
        MODEL_CODE to ipcModelCode,
        GATEWAY_COMMAND_TYPE to gatewayCommandType
    )
}
