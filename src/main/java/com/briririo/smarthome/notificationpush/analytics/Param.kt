/*
 * Key constants for parameters attached to analytics event bundles, such as launch time.
 */
package com.briririo.smarthome.notificationpush.analytics

//存放参数
object Param {
    const val LAUNCH_TIME = "launch_time"
}
