/*
 * String constants used as ARouter destinations; each value must match the path in the target
 * screen's @Route annotation. The find-devices and all-devices constants hold the same path, so
 * both open one screen.
 */
package com.briririo.smarthome.common

/**
 * ARouter paths of the screens the home screen opens by name (see the generated route tables).
 */
object ARouterPath {
    const val ACTIVITY_HOME = "/home/activity"

    /** Add-device flow, started from its device-type picker. */
    const val ACTIVITY_DEVICE_FIND_DEVICES = "/add_devices/activity"

    /** Add-device flow from the device list ("all devices"), started from the same picker. */
    const val ACTIVITY_DEVICE_ALL_DEVICES = "/add_devices/activity"

    /** Event search: the event list filtered by date, device and type. */
    const val ACTIVITY_HISTORY_EVENT_SEARCH = "/event/condition_filter/activity"

    const val ACTIVITY_FAMILY_CREATE = "/family_add/activity"
}
