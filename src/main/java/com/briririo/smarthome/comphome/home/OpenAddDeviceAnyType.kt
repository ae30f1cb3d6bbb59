/*
 * Opens the add-device screen through ARouter with select type "-1" and an empty device PID.
 */
package com.briririo.smarthome.comphome.home

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

suspend fun openAddDeviceAnyType(view: View) {
    // Differs from openAddDeviceEmptyType only in the select-type extra, "-1" versus an empty
    // string.
    ARouter.getInstance().build("/add_devices/activity")
        .withString("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_DEVICE_SELECT_TYPE", "-1")
        .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", "")
        .navigation()
}
