/*
 * Navigates through ARouter to the family-add screen route without passing any extras.
 */
package com.briririo.smarthome.comphome.home

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

suspend fun openFamilyAdd(view: View) {
    ARouter.getInstance().build("/family_add/activity").navigation()
}
