/*
 * Maps codes to mipmap resource ids for the event center's labels: device codes, alarm types, and
 * the favourite, read and storage flags, each with a selected and an unselected variant. Every
 * method is a stateless lookup on exact string equality and picks the variant by its boolean flag.
 * getDeviceIcon falls back to the x1 icons, so it returns a value for every code. The other
 * methods return null for codes they do not know, and callers must handle that.
 */
package com.briririo.smarthome.event

import com.briririo.common.ModelCodeUtil
import com.vlog.ViseLog

/**
 * 事件中心标签图标加载器
 */
object EventLabelIconLoader {

    /**
     * 设备列表选中的标签 imageview 加载设备连接的图标
     * @param deviceCode 设备code
     * @param selected 是否选中
     * @return 图标资源id
     */
     fun getDeviceIcon(deviceCode: String, selected: Boolean): Int? {
        // This check runs before the code table, so any code that ModelCodeUtil.Camera.isX1Device
        // accepts gets the x1 icon, even if the same code also appears in a case below.
        if (ModelCodeUtil.Camera.isX1Device(deviceCode)) {
            return if (selected)
                R.mipmap.ic_devicelist_x1_select
            else
                R.mipmap.ic_devicelist_x1
        }
        // Codes match exactly as strings. For example, "0103CC" with selected false yields
        // ic_devicelist_ccs, while a lower-case "0103cc" falls through to the else branch.
        return when (deviceCode) {
            "010326", "010329", "010328", "010327", "010334" -> {
                // These five codes give the same x1 icons as the isX1Device check above, so the
                // result is the same whichever path matches them.
                if (selected)
                    R.mipmap.ic_devicelist_x1_select
                else
                    R.mipmap.ic_devicelist_x1
            }
            "0103CC", "010324", "010310" -> {
                if (selected)
                    R.mipmap.ic_devicelist_ccs_select
                else
                    R.mipmap.ic_devicelist_ccs
            }
            "010325" -> {
                if (selected)
                    R.mipmap.ic_devicelist_cc_select
                else
                    R.mipmap.ic_devicelist_cc
            }
            "010330", "010333", "010332", "010331" -> {
                if (selected)
                    R.mipmap.ic_devicelist_xc_select
                else
                    R.mipmap.ic_devicelist_xc
            }
            "010501", "010901" -> {
                if (selected)
                    R.mipmap.ic_devicelist_sentry_select
                else
                    R.mipmap.ic_devicelist_sentry
            }
            "010601" -> {
                if (selected)
                    R.mipmap.ic_devicelist_aegis_select
                else
                    R.mipmap.ic_devicelist_aegis

            }
            "010801", "010891" -> {
                if (selected)
                    R.mipmap.ic_devicelist_ex_select
                else
                    R.mipmap.ic_devicelist_ex
            }
            "010802" -> {
                if (selected)
                    R.mipmap.ic_devicelist_ex_pro_select
                else
                    R.mipmap.ic_devicelist_ex_pro
            }
            "011101" -> {
                if (selected)
                    R.mipmap.ic_devicelist_everview_select
                else
                    R.mipmap.ic_devicelist_everview
            }
            "011001", "011002" -> {
                // Both AI box codes share one icon pair, so ("011002", true) gives
                // ic_devicelist_ai_box_select.
                if (selected)
                    R.mipmap.ic_devicelist_ai_box_select
                else
                    R.mipmap.ic_devicelist_ai_box
            }
            else -> {
                // Unknown codes reuse the x1 icons, so this method never actually returns null
                // despite its Int? type.
                if (selected)
                    R.mipmap.ic_devicelist_x1_select
                else
                    R.mipmap.ic_devicelist_x1
            }
        }
    }


    /**
     * 左侧选中的标签 imageview 加载图标
     * 移动侦测动检测 10
     * 声音侦测 20
     * 人体侦测 30
     * 外部传感器侦测 40
     * 有人按门铃 60
     * 有留言 62
     * 勿扰状态下呼叫 63
     * 人形侦测 95
     * 识别到快递员 97
     * 识别到包裹遗留（包裹侦测） 98
     * 识别到家人 99
     * 防拆报警 102
     * 滞留报警	103
     * 动物侦测	104
     * */
    fun getEventTypeIcon(mAlarmType: String, isSelected: Boolean): Int? {
        // Only the listed strings have icons. "64", "96" and "105" are handled here although the
        // list above does not name them, and any other value, such as "11", goes to the else
        // branch.
        return when (mAlarmType) {
            "10" ->
                if (isSelected) R.mipmap.ic_ipc_setting_event_motion_select else R.mipmap.ic_ipc_setting_event_motion
            "20" ->
                if (isSelected) R.mipmap.ic_ipc_setting_event_sound_select else R.mipmap.ic_ipc_setting_event_sound
            "30" ->
                if (isSelected) R.mipmap.ic_ipc_setting_event_pir_select else R.mipmap.ic_ipc_setting_event_pir
            "40" ->
                if (isSelected) R.mipmap.ic_ipc_setting_event_sensor_select else R.mipmap.ic_ipc_setting_event_sensor
            "60" ->
                if (isSelected) R.mipmap.ic_ipc_setting_event_ring_select else R.mipmap.ic_ipc_setting_event_ring
            "62" ->
                if (isSelected) R.mipmap.ic_ipc_setting_event_message_select else R.mipmap.ic_ipc_setting_event_message
            "63" ->
                if (isSelected) R.mipmap.ic_ipc_setting_event_busy_select else R.mipmap.ic_ipc_setting_event_busy
            "64" ->
                if (isSelected) R.mipmap.ic_ipc_setting_event_impact_select else R.mipmap.ic_ipc_setting_event_impact
            "95" ->
                if (isSelected) R.mipmap.ic_ipc_setting_event_shape_select else R.mipmap.ic_ipc_setting_event_shape
            "96" ->
                if (isSelected) R.mipmap.ic_ipc_setting_event_faceid_select else R.mipmap.ic_ipc_setting_event_faceid
            "97" ->
                if (isSelected) R.mipmap.ic_ipc_setting_event_courier_select else R.mipmap.ic_ipc_setting_event_courier
            "98" ->
                if (isSelected) R.mipmap.ic_ipc_setting_event_package_select else R.mipmap.ic_ipc_setting_event_package
            "99" ->
                if (isSelected) R.mipmap.ic_ipc_setting_event_family_select else R.mipmap.ic_ipc_setting_event_family
            "102" ->
                if (isSelected) R.mipmap.ic_ipc_setting_event_anti_theft_select else R.mipmap.ic_ipc_setting_event_anti_theft
            "103" ->
                if (isSelected) R.mipmap.ic_ipc_setting_event_stay_select else R.mipmap.ic_ipc_setting_event_stay
            "104" ->
                if (isSelected) R.mipmap.ic_ipc_setting_event_animal_select else R.mipmap.ic_ipc_setting_event_animal
            "105" ->
                if (isSelected) R.mipmap.ic_ipc_setting_event_car_select else R.mipmap.ic_ipc_setting_event_car
            else -> {
                // An unknown type is logged and mapped to null rather than to a default icon, so
                // the caller decides what to show.
                ViseLog.i("找不到类型：$mAlarmType")
                null
            }
        }
    }

    /**
     * Only "6" and "8" select an icon pair; null or any other value falls through to the final
     * null.
     */
    fun getCollectIcon(mAlarmType: String?, isSelected: Boolean): Int? {
        return if ("6" == mAlarmType) {
            if (isSelected)
                R.mipmap.ic_event_center_collect_select
            else
                R.mipmap.ic_event_center_collect
        } else if ("8" == mAlarmType) {
            if (isSelected)
                R.mipmap.ic_event_center_uncollect_border_select
            else
                R.mipmap.ic_event_center_collect_border
        } else null
    }


    /**
     * Only "1" maps to the read icons and "0" to the unread icons; null or any other value, such
     * as "2", yields null.
     */
    fun getReadUnReadIcon(mAlarmType: String?, isSelected: Boolean): Int? {
        return if ("1" == mAlarmType) {
            if (isSelected)
                R.mipmap.ic_event_center_email_read_select
            else
                R.mipmap.ic_event_center_email_read
        } else if ("0" == mAlarmType) {
            if (isSelected)
                R.mipmap.ic_event_center_email_unread_select
            else
                R.mipmap.ic_event_center_email_unread
        } else null
    }

    /**
     * Only "3" gives the local-storage icons and "4" the cloud icons; every other value, null
     * included, yields null. For example, ("4", true) returns
     * ic_event_center_devices_cloud_select.
     */
    fun getLocalCloudIcon(mAlarmType: String?, isSelected: Boolean): Int? {
        return if ("3" == mAlarmType) {
            if (isSelected)
                R.mipmap.ic_event_center_devices_local_select
            else
                R.mipmap.ic_event_center_devices_local
        } else if ("4" == mAlarmType) {
            if (isSelected)
                R.mipmap.ic_event_center_devices_cloud_select
            else
                R.mipmap.ic_event_center_devices_cloud
        } else null
    }
}
