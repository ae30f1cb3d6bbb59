/*
 * Opens the add-device screen through ARouter with the select-type and device-PID extras both set
 * to empty strings. Both extras are attached before navigation() starts the route.
 */
package com.briririo.smarthome.comphome.home

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

suspend fun openAddDeviceEmptyType(view: View) {
    ARouter.getInstance()
        .build("/add_devices/activity")
        .withString("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_DEVICE_SELECT_TYPE", "")
        .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", "")
        .navigation()
}
