package com.briririo.smarthome.data

/**
 * A null onlineFlag makes both onLine and offLine false, so the two are not complements.
 */
fun DeviceModel.onLine(): Boolean {
    return this.onlineFlag != null && this.onlineFlag== 1
}

fun DeviceModel.offLine(): Boolean {
    return this.onlineFlag != null && this.onlineFlag == 0
}
