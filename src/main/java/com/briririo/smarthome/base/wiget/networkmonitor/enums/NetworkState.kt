/*
 * NetworkStateUtils returns WIFI when both Wi-Fi and cellular transports are present.
 */
package com.briririo.smarthome.base.wiget.networkmonitor.enums

/**
 * The phone's current network, as handed to methods annotated with NetworkMonitor.
 */
enum class NetworkState {
    NONE,
    WIFI,
    CELLULAR
}
