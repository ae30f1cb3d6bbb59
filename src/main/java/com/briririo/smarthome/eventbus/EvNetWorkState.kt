/*
 * Holds one NetworkState value, which is null until a sender assigns it.
 */
package com.briririo.smarthome.eventbus

import com.briririo.smarthome.base.wiget.networkmonitor.enums.NetworkState

class EvNetWorkState {
    var state: NetworkState? = null
}
