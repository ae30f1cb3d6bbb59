/*
 * Maps device model codes, skill codes and identifiers, scene codes, switch strings and battery
 * levels to drawable resource ids, and sets some of these ids on an ImageView. The object holds no
 * state, so its methods can be called in any order. Each lookup compares the whole string exactly,
 * and an isSelect flag chooses between a highlighted and a plain image. Unknown or null input
 * falls back to a fixed default image, or to null for banners and empty batteries. getSkillProIcon
 * hands non-skill codes to getDeviceIcon, and setBatteryIcon turns getBatteryIcon's result into
 * the view's image and visibility.
 */
package com.briririo.smarthome.utils

import android.view.View
import android.widget.ImageView

import com.briririo.smarthome.bapplication.R

/**
 * @description 不同设备或技能加载不同图片
 *
 */
object IconUtil {
    /**
     * Several model codes share one image pair; for example "010326" and "010395" both give the x1
     * pair. A null or unlisted code falls to the else branch, which returns the plain
     * ic_devicelist_x1 even when isSelect is true.
     */
    fun getDeviceIcon(modelCode: String?, isSelect: Boolean = false): Int =
        when (modelCode) {
            "0160401", "010401" -> if (isSelect) R.mipmap.ic_devicelist_select else R.mipmap.ic_devicelist_sensor
            "0160402", "010402" -> if (isSelect) R.mipmap.ic_devicelist_smartbutton_select else R.mipmap.ic_devicelist_smartbutton
            "010310" -> if (isSelect) R.mipmap.ic_devicelist_cc_select else R.mipmap.ic_devicelist_cc
            "010320", "010326", "010327", "010328", "010329", "010334", "010392", "010395" -> if (isSelect) R.mipmap.ic_devicelist_x1_sm else R.mipmap.ic_devicelist_x1
            "010324", "010325" -> if (isSelect) R.mipmap.ic_devicelist_cc_sm else R.mipmap.ic_devicelist_ccs
            "010330", "010331", "010332", "010333" -> if (isSelect) R.mipmap.ic_devicelist_xc_sm else R.mipmap.ic_devicelist_xc
            "010408" -> if (isSelect) R.mipmap.ic_devicelist_pir_select else R.mipmap.ic_devicelist_pir
            "010409" -> if (isSelect) R.mipmap.ic_devicelist_keypad_select else R.mipmap.ic_devicelist_keypad
            "010501", "010901" -> if (isSelect) R.mipmap.ic_devicelist_sentry_sm else R.mipmap.ic_devicelist_sentry
            "010601" -> if (isSelect) R.mipmap.ic_devicelist_aegis_select else R.mipmap.ic_devicelist_aegis
            "010701" -> if (isSelect) R.mipmap.ic_devicelist_hub_select else R.mipmap.ic_devicelist_hub
            "010801", "010891" -> if (isSelect) R.mipmap.ic_devicelist_ex_sm else R.mipmap.ic_devicelist_ex
            "010802" -> if (isSelect) R.mipmap.ic_devicelist_ex_pro_sm else R.mipmap.ic_devicelist_ex_pro
            "011001" -> if (isSelect) R.mipmap.ic_devicelist_ai_box_select else R.mipmap.ic_devicelist_ai_box
            "011002" -> if (isSelect) R.mipmap.ic_devicelist_ai_box_mini_select else R.mipmap.ic_devicelist_ai_box_mini
            "011101" -> if (isSelect) R.mipmap.ic_devicelist_everview_sm else R.mipmap.ic_devicelist_everview
            else -> R.mipmap.ic_devicelist_x1
        }
    //技能图标，非技能编码时使用设备图标
    fun getSkillProIcon(modelCode: String?, isSelect: Boolean = false): Int {
        // Every branch of the when below assigns id, so this -1 is never returned.
        var id = -1
        // Only the five skill codes below get skill or scene images. Any other value, null
        // included, is passed to getDeviceIcon with the same isSelect, so "010408" yields the PIR
        // device image.
        when (modelCode) {
            "FF0001" -> {//手动自动化
                id = if (isSelect) R.mipmap.ic_scene_manual_select else R.mipmap.ic_scene_manual
            }
            "FF0002" -> {//定时自动化
                id = if (isSelect) R.mipmap.ic_scene_timing_select else R.mipmap.ic_scene_timing
            }
            "FFFF01" -> {//设备告警
                // The device-alarm code gives ic_skill_message here, while loadSkillProdIcon shows
                // ic_skill_sos_notification for the same "FFFF01".
                id = if (isSelect) R.mipmap.ic_skill_message_select else R.mipmap.ic_skill_message
            }
            "FFFF02" -> {//场景自动化
                id = if (isSelect) R.mipmap.ic_family_scene_select else R.mipmap.ic_family_scene
            }
            "FFFF03" -> {//sos
                id = if (isSelect) R.mipmap.ic_skill_sos_siren_select else R.mipmap.ic_skill_sos_siren
            }
            else -> id = getDeviceIcon(modelCode, isSelect)
        }
        // The result is always a real resource id from one of the branches above or from
        // getDeviceIcon.
        return id
    }

    /**
     * The manual-scene pair is chosen up front as the default. The when's else branch assigns id
     * to itself, so a null or unmatched identifier returns that default. Many identifiers share a
     * pair: soundCtrl and soundEvent both give the sound-event images, and motionEvent, motionCtrl
     * and pirEvent all give the motion-event images.
     */
    fun getSkillIcon(identifier: String?, isSelect: Boolean = false): Int {
        var id = if (isSelect) R.mipmap.ic_scene_manual_select else R.mipmap.ic_scene_manual
        // Each branch replaces the default; "lightOff" sets ic_skill_lamp_off for both values of
        // isSelect.
        when (identifier) {
            "autoCruise" ->//自动巡航
                id = if (isSelect) R.mipmap.ic_scene_automatic_cruise_select else R.mipmap.ic_scene_automatic_cruise
            "capture" ->//抓拍
                id =
                    if (isSelect) R.mipmap.ic_skill_ipc_snapshot_select else R.mipmap.ic_skill_ipc_snapshot
            "call" ->//自动呼叫
                id = if (isSelect) R.mipmap.ic_skill_ipc_talk_select else R.mipmap.ic_skill_ipc_talk
            "lightOff" ->//关灯
                id = R.mipmap.ic_skill_lamp_off
            "lightOn" ->//开灯
                id = if (isSelect) R.mipmap.ic_skill_lamp_on_select else R.mipmap.ic_skill_lamp_on
            "dingdongSound" ->//响铃
                id =
                    if (isSelect) R.mipmap.ic_devicelist_smartbutton_select else R.mipmap.ic_devicelist_smartbutton
            "setDayLight" ->//红外模式
                id = if (isSelect) R.mipmap.ic_skill_ipc_icut_select else R.mipmap.ic_skill_ipc_icut_2
            "sosSiren" ->//sos警报
                id = if (isSelect) R.mipmap.ic_skill_sos_siren_select else R.mipmap.ic_skill_sos_siren
            "motionEvent" ->//运动侦测
                id =
                    if (isSelect) R.mipmap.ic_skill_ipc_motion_event_select else R.mipmap.ic_skill_ipc_motion_event

            "soundCtrl" ->//声音检测开关
                id =
                    if (isSelect) R.mipmap.ic_skill_ipc_sound_event_select else R.mipmap.ic_skill_ipc_sound_event
            "soundEvent" ->//声音检测事件
                id =
                    if (isSelect) R.mipmap.ic_skill_ipc_sound_event_select else R.mipmap.ic_skill_ipc_sound_event
            "bodyCtrl" ->//人形检测开关
                id = if (isSelect) R.mipmap.ic_live_view_event_shape_select else R.mipmap.ic_live_view_event_shape
            "motionCtrl" ->//运动侦测开关
                id =
                    if (isSelect) R.mipmap.ic_skill_ipc_motion_event_select else R.mipmap.ic_skill_ipc_motion_event
            "faceCtrl" ->//faceID开关
                id = if (isSelect) R.mipmap.ic_ipc_setting_event_faceid_select else R.mipmap.ic_ipc_setting_event_faceid
            "parcelCtrl" ->//包裹检测开关
                id =
                    if (isSelect) R.mipmap.ic_ipc_setting_event_courier_select else R.mipmap.ic_ipc_setting_event_courier
            "pirEvent" -> id =
                if (isSelect) R.mipmap.ic_skill_ipc_motion_event_select else R.mipmap.ic_skill_ipc_motion_event//pir侦测

            "pirMotionEvent" ->
                id =
                    if (isSelect) R.mipmap.ic_skill_scene_event_pir_select else R.mipmap.ic_skill_scene_event_pir

            "stayCtrl" ->
                id = if (isSelect) R.mipmap.ic_ipc_setting_event_stay_select else R.mipmap.ic_ipc_setting_event_stay


            "privacyOn" -> //IPC隐私开
                id = if (isSelect) R.mipmap.ic_skill_ipc_lens_select else R.mipmap.ic_skill_ipc_lens

            "privacyOff" -> // IPC隐私关
                id =
                    if (isSelect) R.mipmap.ic_skill_ipc_lens_off_select else R.mipmap.ic_skill_ipc_lens_off


            "uniManual" -> {//手动自动化
                // This branch yields the same pair as the default, so "uniManual" and an unknown
                // identifier look the same.
                id = if (isSelect) R.mipmap.ic_scene_manual_select else R.mipmap.ic_scene_manual
            }
            "uniTimer" -> {//定时自动化
                id = if (isSelect) R.mipmap.ic_scene_timing_select else R.mipmap.ic_scene_timing
            }
            "uniInform" -> {//设备告警
                // The sos notification pair is also returned for doorSensorPushCtrl, sosInform and
                // pirPushCtrl.
                id =
                    if (isSelect) R.mipmap.ic_skill_sos_notification_select else R.mipmap.ic_skill_sos_notification
            }
            "camaraCtrl" -> {//摄像头禁用
                // These are the same notification-on images that getSkillSwitchIcon uses for the
                // "1" state.
                id =
                    if (isSelect) R.mipmap.ic_skill_notification_on_select else R.mipmap.ic_skill_notification_on
            }
            "sceneExecute" -> {//执行场景
                id =
                    if (isSelect) R.mipmap.ic_skill_scene_execution_select else R.mipmap.ic_skill_scene_execution
            }

            "sceneEnable" -> {//启用场景
                id =
                    if (isSelect) R.mipmap.ic_skill_scene_enable_select else R.mipmap.ic_skill_scene_enable
            }
            "sceneDisable" -> {//禁用场景
                id =
                    if (isSelect) R.mipmap.ic_skill_scene_disable_select else R.mipmap.ic_skill_scene_disable
            }
            "doorSensorStateOn" -> {//门磁打开
                id =
                    if (isSelect) R.mipmap.ic_skill_doorsensor_open_select else R.mipmap.ic_skill_doorsensor_open
            }
            "doorSensorStateOff" -> {//门磁关闭
                id =
                    if (isSelect) R.mipmap.ic_skill_doorsensor_close_select else R.mipmap.ic_skill_doorsensor_close
            }
            "doorSensorSirenCtrl" -> {//门磁警报
                // The siren pair is shared with sosSiren, pirSirenCtrl and alarmSound.
                id = if (isSelect) R.mipmap.ic_skill_sos_siren_select else R.mipmap.ic_skill_sos_siren
            }
            "doorSensorPushCtrl" -> {//门磁通知
                id =
                    if (isSelect) R.mipmap.ic_skill_sos_notification_select else R.mipmap.ic_skill_sos_notification
            }
            "sosInform" -> {//sos通知
                id =
                    if (isSelect) R.mipmap.ic_skill_sos_notification_select else R.mipmap.ic_skill_sos_notification
            }
            "pirSirenCtrl" -> {//pir警报
                id = if (isSelect) R.mipmap.ic_skill_sos_siren_select else R.mipmap.ic_skill_sos_siren
            }
            "pirPushCtrl" -> {//pir通知
                id =
                    if (isSelect) R.mipmap.ic_skill_sos_notification_select else R.mipmap.ic_skill_sos_notification
            }
            "alarmSound" -> {//sos警报
                id = if (isSelect) R.mipmap.ic_skill_sos_siren_select else R.mipmap.ic_skill_sos_siren
            }
            "doubleClick" -> {//智能按钮双击
                // The double-click and single-click identifiers get different images, so the two
                // button actions can be told apart in a list.
                id =
                    if (isSelect) R.mipmap.ic_skill_smartbutton_click_double_select else R.mipmap.ic_skill_smartbutton_click_double
            }
            "singleClick" -> {//智能按钮单击
                id =
                    if (isSelect) R.mipmap.ic_skill_smartbutton_click_single_select else R.mipmap.ic_skill_smartbutton_click_single
            }

            else -> id = id
        }
        // This is either a branch's image or the manual-scene default set at the top; it is never
        // an invalid id.
        return id
    }

    //开关类技能图标
    fun getSkillSwitchIcon(switchStr: String?, isSelect: Boolean = false): Int {
        // The if chain below always overwrites this first value.
        var id = if (isSelect) R.mipmap.ic_skill_notification_on_select else R.mipmap.ic_skill_notification_on
        // Only the exact strings "1" and "0" are told apart. Null, an empty string or something
        // like "2" falls to the last branch and shows the on image.
        id = if (switchStr == "1") {
            if (isSelect) R.mipmap.ic_skill_notification_on_select else R.mipmap.ic_skill_notification_on
        } else if (switchStr == "0") {
            // "0" is the only input that gives the off images.
            if (isSelect) R.mipmap.ic_skill_notification_off_select else R.mipmap.ic_skill_notification_off
        } else {
            if (isSelect) R.mipmap.ic_skill_notification_on_select else R.mipmap.ic_skill_notification_on//默认开启
        }
        return id
    }

    /**
     * 加载场景图标
     */
    fun getSceneIcon(sceneCode: String?, sceneType: Int?, isSelect: Boolean = false): Int {
        // Every branch of the when below assigns id, so this starting value is overwritten on
        // every path.
        var id = if (isSelect) R.mipmap.ic_scene_custom_select else R.mipmap.ic_scene_custom
        // The three preset codes are checked before sceneType. For example, "SceneArm" with
        // sceneType 1 still gets the away image, not the manual one.
        when (sceneCode) {
            "SceneDisarm" ->//解除布防，撤防
                id =
                    if (isSelect) R.mipmap.ic_scene_disarmed_select else R.mipmap.ic_scene_disarmed
            "SceneArm" ->//布防
                id =
                    if (isSelect) R.mipmap.ic_scene_away_select else R.mipmap.ic_scene_away
            "SceneHomeArm" ->//居家布防
                id = if (isSelect) R.mipmap.ic_scene_home_select else R.mipmap.ic_scene_home
            else -> {
                // For an unlisted code, only sceneType equal to 1 picks the manual image. For
                // example, code "X" with type 1 gives ic_scene_manual, while type null or 2 gives
                // ic_scene_custom.
                id =
                    if (sceneType != null && 1 == sceneType) {//加载手动自动化图标
                        if (isSelect) R.mipmap.ic_scene_manual_select else R.mipmap.ic_scene_manual
                    } else {//加载一般图标
                        if (isSelect) R.mipmap.ic_scene_custom_select else R.mipmap.ic_scene_custom
                    }
            }
        }
        return id
    }

    /**
     * 加载技能和设备图标
     * @param skillModelCode
     * @param imageView
     */
    fun loadSkillProdIcon(skillModelCode: String, imageView: ImageView) {
        // The image is set on the view directly and always uses the plain variant, with no
        // selected state. Only some device codes are listed, so "010310" or "010409" falls to the
        // else branch and shows x1. Because of this, the result does not always match
        // getSkillProIcon for the same code.
        when (skillModelCode) {
            "010320",
            "010392",
            "010395",
            "010326",
            "010329",
            "010328",
            "010327" -> {
                // These are the same x1-family codes as in getDeviceIcon except "010334", which
                // reaches the same image through the else branch.
                imageView.setImageResource(
                    R.mipmap.ic_devicelist_x1
                )
            }
            "010324",
            "010325" -> {
                imageView.setImageResource(R.mipmap.ic_devicelist_ccs)
            }
            "FF0001" -> {//手动自动化
                imageView.setImageResource(
                    R.mipmap.ic_scene_manual
                )
            }
            "FF0002" -> {//定时自动化
                imageView.setImageResource(
                    R.mipmap.ic_scene_timing
                )
            }
            "FFFF03" -> {//sos报警
                imageView.setImageResource(
                    R.mipmap.ic_skill_sos_siren
                )
            }
            "FFFF01" -> {//告警
                // The alarm code "FFFF01" shows the sos notification image here.
                imageView.setImageResource(
                    R.mipmap.ic_skill_sos_notification
                )
            }
            "FFFF02" -> {//情景
                imageView.setImageResource(
                    R.mipmap.ic_family_scene
                )
            }
            "010401", "0160401" -> {
                imageView.setImageResource(
                    R.mipmap.ic_devicelist_sensor
                )
            }
            "0160402", "010402" -> {
                imageView.setImageResource(
                    R.mipmap.ic_devicelist_smartbutton
                )
            }
            "010408" -> {//PIR
                imageView.setImageResource(
                    R.mipmap.ic_devicelist_pir
                )
            }
            "010330", "010333", "010332", "010331" -> {
                imageView.setImageResource(
                    R.mipmap.ic_devicelist_xc
                )
            }
            "010601" -> {
                imageView.setImageResource(
                    R.mipmap.ic_devicelist_aegis
                )
            }
            "010501", "010901" -> {
                imageView.setImageResource(
                    R.mipmap.ic_devicelist_sentry
                )
            }
            "010801", "010891" -> {
                imageView.setImageResource(
                    R.mipmap.ic_devicelist_ex
                )
            }
            "010802" -> {
                imageView.setImageResource(
                    R.mipmap.ic_devicelist_ex_pro
                )
            }
            "011101" -> {
                imageView.setImageResource(
                    R.mipmap.ic_devicelist_everview
                )
            }
            else -> imageView.setImageResource(
                R.mipmap.ic_devicelist_x1
            )
        }
    }

    /**
     * 加载设备轮播banner
     *
     * @param modelCode
     */
    fun getDeviceBanner(modelCode: String?): Int? {
        // Null or an unknown code returns null, so callers must handle the case where there is no
        // banner. Unlike the icons, "010501" and "010901" map to two different banners.
        return when (modelCode) {
            "0160401", "010401" -> R.mipmap.bg_devies_list_sensor2
            "0160402", "010402" -> R.mipmap.bg_devies_list_dingdong
            "010310" -> R.mipmap.bg_devies_list_cc
            "010320", "010326", "010327", "010328", "010329", "010334", "010392", "010395" -> R.mipmap.bg_devies_list_x1
            "010324", "010325" -> R.mipmap.bg_devies_list_cc
            "010330", "010331", "010332", "010333" -> R.mipmap.bg_devies_list_xc
            "010408" -> R.mipmap.bg_devies_list_pir
            "010409" -> R.mipmap.bg_devies_list_keypad
            "010501" -> R.mipmap.bg_devies_list_sentry
            "010601" -> R.mipmap.bg_smartlock_setting
            "010701" -> R.mipmap.bg_devies_list_hub
            "010801", "010891" -> R.mipmap.bg_devies_list_ex
            "010802" -> R.mipmap.bg_devies_list_ex_pro
            "010901" -> R.mipmap.bg_devies_list_sentry2
            "011001" -> R.mipmap.bg_setting_home_station
            "011002" -> R.mipmap.bg_setting_minnie_station
            "011101" -> R.mipmap.bg_devies_list_everview
            else -> null
        }
    }

    /**
     * 设置电池图标及显隐
     * @param battery 电量
     * @param chargeStatus 充电状态  2、3 显示充电图标  4 充电异常
     */
    fun setBatteryIcon(imageView: ImageView?, battery: Int?, chargeStatus: Int? = 0) {
        // Because every call on imageView uses a safe call, a null view makes the method do
        // nothing. A null battery hides the view before the icon is looked up.
        if (battery == null) {//无电量
            imageView?.visibility = View.GONE
            return
        }
        // getBatteryIcon returns null only when battery is 0 or less and chargeStatus is not 4. In
        // that case the run block hides the view and leaves setBatteryIcon early.
        val drawable: Int = this.getBatteryIcon(battery, chargeStatus)
            ?: run { // 设置电池为空则移除电池图标
                imageView?.visibility = View.GONE
                return
            }

        // Visibility is set back to VISIBLE because an earlier call on the same view may have set
        // it to GONE.
        imageView?.visibility = View.VISIBLE
        imageView?.setImageResource(drawable)
    }

    /**
     * 获取电池图标
     * @param battery 电量
     * @param chargeStatus 充电状态
     */
    fun getBatteryIcon(battery: Int, chargeStatus: Int? = 0): Int? {
        // Status 4 is checked before the level, so it gives the abnormal image even when battery
        // is 0 or negative. After that, the thresholds go down with inclusive lower bounds. For
        // example, 94 gives the 90 image, 84 gives 80, 3 gives 5, and anything above 100 gives
        // 100. Statuses 2 and 3 pick the charging variant of each level, while null, 0 or any
        // other status picks the plain one.
        return if (4 == chargeStatus) {
            // 充电异常
            return R.mipmap.ic_smartlock_powering_abnormal
        } else if (battery >= 95) {
            // 95 and above, including values over 100, fall into the top bucket.
            if (chargeStatus == 2 || chargeStatus == 3)
                R.mipmap.ic_smartlock_powering_100 else R.mipmap.ic_smartlock_power_100
        } else if (battery >= 85) {
            if (chargeStatus == 2 || chargeStatus == 3)
                R.mipmap.ic_smartlock_powering_90 else R.mipmap.ic_smartlock_power_90
        } else if (battery >= 75) {
            if (chargeStatus == 2 || chargeStatus == 3)
                R.mipmap.ic_smartlock_powering_80 else R.mipmap.ic_smartlock_power_80
        } else if (battery >= 65) {
            if (chargeStatus == 2 || chargeStatus == 3)
                R.mipmap.ic_smartlock_powering_70 else R.mipmap.ic_smartlock_power_70
        } else if (battery >= 55) {
            if (chargeStatus == 2 || chargeStatus == 3)
                R.mipmap.ic_smartlock_powering_60 else R.mipmap.ic_smartlock_power_60
        } else if (battery >= 45) {
            if (chargeStatus == 2 || chargeStatus == 3)
                R.mipmap.ic_smartlock_powering_50 else R.mipmap.ic_smartlock_power_50
        } else if (battery >= 35) {
            if (chargeStatus == 2 || chargeStatus == 3)
                R.mipmap.ic_smartlock_powering_40 else R.mipmap.ic_smartlock_power_40
        } else if (battery >= 25) {
            if (chargeStatus == 2 || chargeStatus == 3)
                R.mipmap.ic_smartlock_powering_30 else R.mipmap.ic_smartlock_power_30
        } else if (battery >= 15) {
            if (chargeStatus == 2 || chargeStatus == 3)
                R.mipmap.ic_smartlock_powering_20 else R.mipmap.ic_smartlock_power_20
        } else if (battery >= 5) {
            if (chargeStatus == 2 || chargeStatus == 3)
                // The range from 5 to 14 maps to the 10 image.
                R.mipmap.ic_smartlock_powering_10 else R.mipmap.ic_smartlock_power_10
        } else if (battery > 0) {
            if (chargeStatus == 2 || chargeStatus == 3)
                // The range from 1 to 4 shows the 5 image, so any positive charge still shows an
                // icon.
                R.mipmap.ic_smartlock_powering_5 else R.mipmap.ic_smartlock_power_5
        } else {//电量为0或负数
            // A level of 0 or less that is not abnormal returns null; setBatteryIcon turns this
            // into a hidden view.
            null
        }
    }
}
