package com.briririo.smarthome.base.wiget.networkmonitor.interfaces

/**
 * Marks a public method taking one NetworkState; NetworkMonitorManager calls it on the main
 * thread whenever the network changes, for each object registered with it.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class NetworkMonitor
