/*
 * Response payload whose success block carries a count and a list of ids.
 */
package com.briririo.smarthome.websocket.data

import java.util.ArrayList

data class SubscribeDevicesResp(
    var success: Success) {
    data class Success(
        var count: Int,
        var ids: ArrayList<String>,
    )
}
