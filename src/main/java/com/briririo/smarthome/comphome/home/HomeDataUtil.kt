/*
 * Supplies the home screen's data: a fixed ten-entry menu built from string and drawable
 * resources, the session's user info, and model-code checks that decide which devices the home
 * list handles and which route string opens each one. The accepted codes are written out
 * separately in isHomeDeviceList, isShowOnlineDevices and getHomeDeviceListARouterUri, so adding a
 * model code means editing each of them in step. All of it is stateless except getUserInfo, which
 * reads from Session.
 */
package com.briririo.smarthome.comphome.home

import android.content.Context

import com.briririo.common.ModelCodeUtil
import com.briririo.smarthome.Session
import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.comphome.model.MenuItem
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.UserInfoResult

object HomeDataUtil {

    // The third argument is the id used to tell menu entries apart when one is selected
    fun arrayOfMenuItems(context: Context): Array<MenuItem?> {
        // All ten slots are filled below, so no null is returned despite the nullable element
        // type; ids don't follow array order (slot 8 gets 15, slot 9 gets 12), so callers must
        // match on the id, not the position.
        val menuItems = arrayOfNulls<MenuItem>(10)
        menuItems[0] = MenuItem(
            context.getString(R.string.key_home_menu_home_label),
            context.getDrawable(R.mipmap.ic_home_menu_home), 0
        )
        menuItems[1] = MenuItem(
            context.getString(R.string.key_home_menu_family_label),
            context.getDrawable(R.mipmap.ic_home_menu_family), 4
        )
        menuItems[2] = MenuItem(
            context.getString(R.string.key_home_menu_photos_label),
            context.getDrawable(R.mipmap.ic_home_menu_photo), 5
        )
        menuItems[3] = MenuItem(
            context.getString(R.string.key_home_menu_message_label),
            context.getDrawable(R.mipmap.ic_home_menu_message), 6
        )
        menuItems[4] = MenuItem(
            context.getString(R.string.key_home_menu_announcement_label),
            context.getDrawable(R.mipmap.ic_home_menu_announcement), 7
        )
        menuItems[5] = MenuItem(
            context.getString(R.string.key_home_menu_store_label),
            context.getDrawable(R.mipmap.ic_home_menu_store), 9
        )
        menuItems[6] = MenuItem(
            context.getString(R.string.key_home_menu_feedback_label),
            context.getDrawable(R.mipmap.ic_home_menu_feedback), 10
        )
        menuItems[7] = MenuItem(
            context.getString(R.string.key_menu_about_item_faq),
            context.getDrawable(R.mipmap.ic_home_menu_faq), 11
        )
        menuItems[8] = MenuItem(
            context.getString(R.string.key_home_menu_appSetting_label),
            context.getDrawable(R.mipmap.ic_home_menu_app), 15
        )
        menuItems[9] = MenuItem(
            context.getString(R.string.key_home_menu_about_label),
            context.getDrawable(R.mipmap.ic_home_menu_about), 12
        )

        return menuItems
    }

    /**
     * Reads Session at call time, so the result may be null and changes whenever Session's stored
     * info does.
     */
    fun getUserInfo(): UserInfoResult? {
        return Session.getUserInfo()
    }

    /**
     * Exact string matches against ten codes; null or any other string, even one differing only by
     * a digit or its length, returns false.
     */
    fun isHomeDeviceList(modelCode: String?): Boolean {
        return "010601" == modelCode
                || "010401" == modelCode
                || "0160401" == modelCode
                || "0160402" == modelCode
                || "010402" == modelCode
                || "010408" == modelCode
                || "010409" == modelCode
                || "011001" == modelCode
                || "011002" == modelCode
                || "010701" == modelCode
    }

    /**
     * Accepts the same ten codes as isHomeDeviceList plus anything
     * ModelCodeUtil.Camera.isSentryDevice accepts, so every code true there is true here too.
     */
    fun isShowOnlineDevices(modelCode: String?): Boolean {
        return ModelCodeUtil.Camera.isSentryDevice(modelCode)
                || modelCode == "010601"
                || "010401" == modelCode
                || "0160401" == modelCode
                || "0160402" == modelCode
                || "010402" == modelCode
                || "010408" == modelCode
                || "010409" == modelCode
                || "011002" == modelCode
                || "011001" == modelCode
                || "010701" == modelCode
    }

    fun getHomeDeviceListARouterUri(deviceModel: DeviceModel): String {
        // The first matching branch wins, and each code from isHomeDeviceList has its own route;
        // any other code, null included, falls to live view. For example 010409 gives the keypad
        // settings path, while 010410 gives /liveview/activity.
        return when {
            "010601" == deviceModel.modelCode -> {
                "/aegis_home/activity"
            }
            deviceModel.modelCode == "010402"
                    || deviceModel.modelCode == "0160402"
                    || deviceModel.modelCode == "010401"
                    || deviceModel.modelCode == "0160401"
                    || deviceModel.modelCode == "010408" -> {
                "/sub_device_settings/activity"
            }
            deviceModel.modelCode == "010409" -> {
                "/keypad_device_settings/activity"
            }
            deviceModel.modelCode == "010701" -> {
                "/aegis_gateway_main/activity"
            }
            deviceModel.modelCode == "011001"
                    || deviceModel.modelCode == "011002"
            -> "/device_setting/activity"
            else -> "/liveview/activity"
        }
    }

    /**
     * Only 010601 is routed differently here, so a code like 010402, which the device list sends
     * to sub-device settings, opens live view from the banner.
     */
    fun getHomeBannerARouterUri(deviceModel: DeviceModel): String {
        return if ("010601" == deviceModel.modelCode) {
            "/aegis_home/activity"
        } else "/liveview/activity"
    }

    /**
     * Only 1 counts as true; 0, 2 or a negative value all give false.
     */
    fun isHomePageDisplay(isHomePage: Int): Boolean {
        return isHomePage == 1
    }
}
