/*
 * Chooses a device's placeholder background image: the outdoor one when ModelCodeUtil counts the
 * model code as outdoor, otherwise the indoor one.
 */
package com.briririo.smarthome.utils

import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.bapplication.R

/**
 * @description：统一修改默认背景
 */

object DeviceDefaultBackgroundUtils {
    fun defaultResource(modeCode: String?): Int {
        return if (ModelCodeUtil.Function.isOutdoorDevice(modeCode)) R.mipmap.bg_home_devices_placeholde_outdoor
        else R.mipmap.bg_home_devices_placeholde_indoor
    }

}
