/*
 * Turns a feature identifier string into one row model for a device settings list, or into null.
 * `createItemView` compares the identifier against many enum identifiers in order, and the first
 * match builds a `DeviceSettingItemUIModel`. Each model gets a localized title from the given
 * `Context`, a drawable id, an action type and the caller's click callback. Feature rows mostly
 * use `LINK`, some use `SWITCH` or `NONE`, and category identifiers from `DeviceFeature` give
 * `GROUP_TITLE` headers with icon id -1. Nothing is cached or shared between calls, so every call
 * returns a freshly built model.
 */
package com.briririo.smarthome.base.settingitem

import android.content.Context

import com.briririo.smarthome.bapplication.R
import com.briririo.smarthome.base.settingitem.enums.DeviceFeature
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureAi
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureAv
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureBattery
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureDeviceInfo
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureEvent
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureKeypad
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureLight
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureLive
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureLockBasicConfig
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureLockDoorStatus
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureLockEventManage
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureLockMatch
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureLockShare
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureLockUnlock
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureOtherConfig
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureRecord
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureSecurity
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureThirdPartyService
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureUserID
import com.briririo.smarthome.base.settingitem.enums.DeviceFeatureVisit
import com.briririo.smarthome.base.settingitem.enums.DeviceSettingItemActionType
import com.briririo.smarthome.utils.NormalUtil

object DeviceSettingUtils {

    /**
     * @param context 上下文
     * @param feature 功能项名称
     * @param content 描述内容
     * @param switchStatus 开关项初始状态
     * @param clickAction 响应点击事件
     */
    @JvmStatic
    fun createItemView(
        context: Context,
        feature: String?,
        content: String?,
        switchStatus: Boolean = false,
        clickAction: (Any) -> Unit = {}
    ): DeviceSettingItemUIModel? {
        // Starts as null so that a feature equal to none of the identifiers below comes back as
        // null. Each branch assigns it exactly once and no branch returns early, so the value at
        // the final return is whatever the single matching branch built. The `GENERAL_FUNCTION`
        // branch assigns null on purpose, since that category has no header row.
        var itemUIModel: DeviceSettingItemUIModel? = null
        // The branches are tested top to bottom with string equality, and only the first equal
        // identifier runs. If two identifiers ever hold the same text, only the earlier branch can
        // produce the row. For example, passing `DeviceFeatureAi.FACE.identifier` skips
        // `AI_SERVICE` and `BODY` and stops at the third branch, giving a `LINK` row. `content` is
        // read only by `DEVICE_NAME`, `DEVICE_VERSION`, `DEVICE_TYPE` and `MAC_ADDRESS`, and
        // `switchStatus` only by `HOMEPAGE`; every other branch ignores both. Rows whose action
        // argument is left out use the model's own default.
        if (feature == DeviceFeatureAi.AI_SERVICE.identifier) {
            // AI服务
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_ai_service_title),
                iconId = R.mipmap.ic_setting_ai_test,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureAi.BODY.identifier) {
            // 人体形状检测
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_record_event_type_humman),
                iconId = R.mipmap.ic_ipc_setting_event_shape,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureAi.FACE.identifier) {
            // 人脸识别检测
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_record_event_type_face),
                iconId = R.mipmap.ic_ipc_setting_event_faceid_blue,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureAi.PARCEL.identifier) {
            // 包裹识别
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_record_event_type_packet),
                iconId = R.mipmap.ic_setting_event_package_recognition,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureAi.VEHICLE.identifier) {
            // 车辆类型
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_record_event_type_car),
                iconId = R.mipmap.ic_ipc_setting_event_car,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureAi.ANIMAL.identifier) {
            // 动物识别
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_record_event_type_animal),
                iconId = R.mipmap.ic_ipc_setting_event_animal,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureAi.AUTO_TRACK.identifier) {
            // 云台自动跟踪
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_auto_track_title),
                iconId = R.mipmap.ic_setting_ai_track,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureAi.AI_TEST.identifier) {
            // AI功能测试
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_ai_test_title),
                iconId = R.mipmap.ic_setting_ai_test,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureUserID.FACE_ID_OF_CLOUD.identifier) {
            // 人脸管理(云视频)
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_face_id),
                iconId = R.mipmap.ic_setting_service_face_id,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureUserID.FACE_ID_OF_LOCAL.identifier) {
            // 人脸管理(本地视频)
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_face_id),
                iconId = R.mipmap.ic_setting_service_face_id,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureUserID.PASSWORD.identifier) {
            // 密码管理
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_keypad_setting_password_manager),
                iconId = R.mipmap.ic_setting_management_password_name,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureUserID.TEMP_PASSWORD.identifier) {
            // 临时密码
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_keypad_setting_temporary_password),
                iconId = R.mipmap.ic_setting_temporary_password,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureUserID.FINGERPRINT_ID_OF_KEYPAD.identifier) {
            // 指纹管理
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_keypad_setting_finger_management),
                iconId = R.mipmap.ic_setting_fingerprint,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureUserID.FINGERPRINT_ID_OF_SENTRY.identifier) {
            // 指纹管理
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_keypad_setting_finger_management),
                iconId = R.mipmap.ic_setting_fingerprint,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureSecurity.ANTI_THEFT.identifier) {
            // 防盗侦测
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_record_event_type_theft),
                iconId = R.mipmap.ic_setting_security_alert,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureSecurity.SPOTLIGHT.identifier) {
            // 爆闪灯
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_spot_light_titile),
                iconId = R.mipmap.ic_setting_component_spotlight,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureSecurity.SIREN.identifier) {
            // 警报声
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_siren_titile),
                iconId = R.mipmap.ic_setting_component_siren,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureSecurity.CUSTUM_SIREN.identifier) {
            // 自定义警报声
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_siren_titile),
                iconId = R.mipmap.ic_setting_component_siren,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureSecurity.VOICE_MSG.identifier) {
            // AI语音
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_ai_message_title),
                iconId = R.mipmap.ic_setting_ai_message,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureSecurity.STAY.identifier) {
            // 停留侦测
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_record_event_type_stay),
                iconId = R.mipmap.ic_ipc_setting_event_stay,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureRecord.RECORDING_MODE.identifier) {
            // 录制模式
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_recording_type_titile),
                iconId = R.mipmap.ic_setting_message_video,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureRecord.RECORDING_SCHEDULE.identifier) {
            // 录制计划
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_recording_schedule),
                iconId = R.mipmap.ic_setting_message_video_program,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureEvent.EVENT_DETECT.identifier) {
            // 事件侦测
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_event_detect_title),
                iconId = R.mipmap.ic_peripherals_setting_event_dection,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureEvent.EVENT_FILTER.identifier) {
            // 事件过滤
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_event_filter_setting_title),
                iconId = R.mipmap.ic_setting_event_filter,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureEvent.EVENT_NOTIFICATION.identifier) {
            // 事件通知
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_event_notification_title),
                iconId = R.mipmap.ic_peripherals_setting_event_notification,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureAv.CAMERA_SWITCH.identifier) {
            // 镜头切换
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_lens_switch),
                iconId = R.mipmap.ic_setting_video_lens,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureAv.COLOR_NIGHT_VISION.identifier) {
            // 彩色夜视
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_color_night_vision),
                iconId = R.mipmap.ic_setting_video_night_vision,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureAv.IMAGE_ROTATE.identifier) {
            // 摄像头镜像翻转
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_rotary_head),
                iconId = R.mipmap.ic_setting_video_rotate_image,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureAv.IMAGE_ADJUST.identifier) {
            // 影像调节
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_vision_control),
                iconId = R.mipmap.ic_setting_video_image_adjust,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureAv.VIDEO_STANDARD.identifier) {
            // 视频制式
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_video_standard),
                iconId = R.mipmap.ic_setting_video_rotate_image,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureAv.WIDE_DYNAMIC_RANGE.identifier) {
            // 宽动态
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_wide_dynamic_title),
                iconId = R.mipmap.ic_setting_wdr,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureAv.CALL_VOLUME.identifier) {
            // 通话音量
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_call_volume),
                iconId = R.mipmap.ic_setting_device_call_volum,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureVisit.NO_DISTURB.identifier) {
            //免打扰
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_no_disturb_title),
                iconId = R.mipmap.ic_setting_device_duty_free,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureVisit.AUTO_REPLY.identifier) {
            //自动回复
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_auto_reply),
                iconId = R.mipmap.ic_setting_service_response,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLight.FLOODLIGHT.identifier) {
            //智能灯控制
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_pir_light),
                iconId = R.mipmap.ic_setting_component_pir,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLight.DOORBELL_LIGHT.identifier) {
            //智能灯控制
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_pir_light),
                iconId = R.mipmap.ic_setting_component_pir,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLight.INDICATOR_LIGHT.identifier) {
            //状态灯设置
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_state_light_switch_title),
                iconId = R.mipmap.ic_setting_component_spotlight,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureThirdPartyService.GOOGLE.identifier) {
            //Google 设备接入
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_google_assistant_titile),
                iconId = R.mipmap.ic_setting_service_goole,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureThirdPartyService.ALEXA.identifier) {
            //Alexa 设备接入
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_amazon_alexa_titile),
                iconId = R.mipmap.ic_setting_service_alexa,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureThirdPartyService.IFTTT.identifier) {
            //IFTTT
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_ifttt_titile),
                iconId = R.mipmap.ic_setting_service_ifttt,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureOtherConfig.POWER_MODE.identifier) {
            //工作模式
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_work_mode_battery_titile),
                iconId = R.mipmap.ic_setting_consumption_mode,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureOtherConfig.INSTALL_GUIDE.identifier) {
            //安装指南
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_installation_guidelines_titile),
                iconId = R.mipmap.ic_setting_device_installation_guidelines,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureOtherConfig.ADD_LINKAGE_DEVICE.identifier) {
            //子设备列表
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_sub_device_list),
                iconId = R.mipmap.ic_setting_device_subset,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureOtherConfig.EXTERNAL_DOORBELL.identifier) {
            //外接门铃
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_outer_doorbell),
                iconId = R.mipmap.ic_setting_device_door_bell,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureOtherConfig.SD_CARD_MANAGE.identifier) {
            //SD卡管理
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_sd_memory_card),
                iconId = R.mipmap.ic_setting_device_sd_card,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureOtherConfig.STORAGE_MANAGE.identifier) {
            //存储模式
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_aibox_storage_manager),
                iconId = R.mipmap.ic_setting_device_sd_card,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureOtherConfig.WIFI_MANAGE.identifier) {
            //WIFI网络配置
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_wifi_network_configuration),
                iconId = R.mipmap.ic_setting_device_network,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureDeviceInfo.DEVICE_NAME.identifier) {
            //设备名称
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_device_name),
                iconId = R.mipmap.ic_setting_device_information,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction,
                description = content
            )
        } else if (feature == DeviceFeatureDeviceInfo.DEVICE_VERSION.identifier) {
            // 设备版本
            val versionContent = NormalUtil.getNewVersion(content)
            // The version row is the only branch that transforms `content` before showing it. The
            // raw string goes through `NormalUtil.getNewVersion`, and that result, not `content`
            // itself, becomes the description. The `AI_VERSION` branch just below reuses the same
            // title and icon but sets no description at all. `DEVICE_NAME`, `DEVICE_TYPE` and
            // `MAC_ADDRESS` pass `content` through unchanged.
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_version_title),
                iconId = R.mipmap.ic_setting_device_information,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction,
                description = versionContent
            )
        } else if (feature == DeviceFeatureDeviceInfo.AI_VERSION.identifier) {
            // AI设备版本
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_version_title),
                iconId = R.mipmap.ic_setting_device_information,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureDeviceInfo.DEVICE_TYPE.identifier) {
            //设备型号
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_device_type_titile),
                iconId = R.mipmap.ic_setting_device_type,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction,
                description = content
            )
        } else if (feature == DeviceFeatureDeviceInfo.MAC_ADDRESS.identifier) {
            //mac地址
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_device_setting_mac_address),
                iconId = R.mipmap.ic_setting_device_information,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction,
                description = content
            )
        } else if (feature == DeviceFeatureDeviceInfo.FIXWARE_UPGRADE.identifier) {
            // 设备固件更新
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_device_firmware_update),
                iconId = R.mipmap.ic_smartlock_setting_firmware,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureDeviceInfo.HOMEPAGE.identifier) {
            // 设置首页展示
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(
                    R.string.key_ipcSettings_front_page_displays
                ),
                iconId = R.mipmap.ic_setting_display,
                action = DeviceSettingItemActionType.SWITCH,
                clickAction = clickAction,
                isSelected = switchStatus
            )
        } else if (feature == DeviceFeatureLive.MONITOR.identifier) {
            // 监听
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_camera_living_menu_listen_title),
                iconId = R.mipmap.ic_live_view_monitor,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLive.SCREENSHOT.identifier) {
            // 截图
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_camera_living_menu_snapshot_title),
                iconId = R.mipmap.ic_live_view_snapshot,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLive.SCREENCAP.identifier) {
            // 录像
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_camera_living_menu_record_title),
                iconId = R.mipmap.ic_live_view_record,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLive.TIME_AXIS.identifier) {
            // 时间轴
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_camera_living_menu_timeline_title),
                iconId = R.mipmap.ic_live_view_timeline,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLive.RESOLUTION.identifier) {
            // 清晰度模式
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(
                    R.string.key_ipcSettings_mode_resolution_title
                ),
                iconId = R.mipmap.loading_logo_1,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLive.FULL_DUPLEX.identifier) {
            // 全双工传输
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(
                    R.string.key_devicesetting_half_duplex_transfer
                ),
                iconId = R.mipmap.loading_logo_1,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLive.SEMI_DUPLEX.identifier) {
            // 半双工传输
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(
                    R.string.key_devicesetting_half_duplex_transfer
                ),
                iconId = R.mipmap.loading_logo_1,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLive.SHAKE_HEAD_HORIZONTAL.identifier) {
            // 云台转动
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(
                    R.string.key_devicesetting_head_ptz_hor_rotate_title
                ),
                iconId = R.mipmap.loading_logo_1,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLive.SHAKE_HEAD_IN_4_DIRECTION.identifier) {
            //云台四方向转动
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(
                    R.string.key_devicesetting_head_ptz_all_rotate_title
                ),
                iconId = R.mipmap.loading_logo_1,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLive.DEVICE_HEALTH.identifier) {
            //设备健康
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(
                    R.string.key_devicesetting_health_testing_title
                ),
                iconId = R.mipmap.loading_logo_1,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureDeviceInfo.BATTERY.identifier) {
            //电池电量
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_accessorySetting_device_battery_label),
                iconId = R.mipmap.ic_peripherals_setting_battery,
                action = DeviceSettingItemActionType.NONE,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureBattery.BATTERY_REMAIN.identifier) {
            //电池电量
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_accessorySetting_device_battery_label),
                iconId = R.mipmap.ic_peripherals_setting_battery,
                action = DeviceSettingItemActionType.NONE,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureDeviceInfo.GATEWAY_DEVICE.identifier) {
            //网关设备
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_accessorySetting_device_gateway_label),
                iconId = R.mipmap.ic_peripherals_setting_gateway,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureOtherConfig.NOTIFICATION_SWITCH.identifier) {
            //车库门接收通知
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_accessorySetting_device_notification_label),
                iconId = R.mipmap.ic_peripherals_setting_notification,
                action = DeviceSettingItemActionType.SWITCH,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureOtherConfig.EVENT_DETECTION_SWITCH.identifier) {
            //事件侦测
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_accessorySetting_device_event_label),
                iconId = R.mipmap.ic_peripherals_setting_notification,
                action = DeviceSettingItemActionType.SWITCH,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureOtherConfig.SIREN_SWITCH.identifier) {
            //车库门警报声
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_accessorySetting_device_alarm_label),
                iconId = R.mipmap.ic_peripherals_setting_alarm,
                action = DeviceSettingItemActionType.SWITCH,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureOtherConfig.PRESET_POSITION_CONFIG.identifier) {
            //预设位设置
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_accessorySetting_device_position_label),
                iconId = R.mipmap.ic_peripherals_setting_position,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureDeviceInfo.DOOR_SENSOR_STATUS.identifier) {
            //车库门开关状态
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_accessorySetting_device_status_label),
                iconId = R.mipmap.ic_peripherals_setting_status,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureKeypad.HOME_KEY_CONFIG.identifier) {
            //家庭密码设置
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_keypad_setting_family_settings),
                iconId = R.mipmap.ic_setting_management_family_setting,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureKeypad.KEY_PRESSING_SOUND.identifier) {
            //按键音
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_keypad_setting_touch_tone),
                iconId = R.mipmap.ic_setting_touch_tone,
                action = DeviceSettingItemActionType.SWITCH,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockBasicConfig.AUTO_UNLOCK.identifier) {
            //自动开锁设置
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_aegisSetting_auto_unlock),
                iconId = R.mipmap.ic_smartlock_setting_auto_unlock_change,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockBasicConfig.AUTO_LOCK.identifier) {
            //自动关锁设置
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_aegisSetting_auto_lock),
                iconId = R.mipmap.ic_smartlock_setting_auto_lock,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockBasicConfig.LOCK_CALIBRATION.identifier) {
            //智能锁校准
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_aegisSetting_calibration),
                iconId = R.mipmap.ic_smartlock_setting_calibration,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockBasicConfig.LOCK_SOUND.identifier) {
            //门锁音量设置
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_smartlock_setting_sound_navi_title),
                iconId = R.mipmap.ic_live_view_event_sound,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockEventManage.LOCK_LOG.identifier) {
            //开锁记录
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_aegisSetting_unlock_record),
                iconId = R.mipmap.ic_smartlock_setting_record_change,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockEventManage.LOCK_KEY_PRESSING_CONFIG.identifier) {
            //按键事件设置
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_aegisSetting_button_event),
                iconId = R.mipmap.ic_smartlock_setting_button_event,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockEventManage.LOCK_BREAKING_DETECT.identifier) {
            //撞击侦测敏感度
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_smartlock_setting_sensitivity_navi_title),
                iconId = R.mipmap.ic_smartlock_setting_impact,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockEventManage.LOCK_EVENT_NOTIFICATION.identifier) {
            //事件通知
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_event_notification_title),
                iconId = R.mipmap.ic_peripherals_setting_event_notification,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockShare.LOCK_NORMAL_AUTH.identifier) {
            //访客用户
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_aegisSetting_guest_user),
                iconId = R.mipmap.ic_smartlock_setting_guest_user,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockShare.LOCK_TEMP_AUTH.identifier) {
            //临时密码
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_aegisSetting_guest_keys),
                iconId = R.mipmap.ic_smartlock_setting_guest_key,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockShare.LOCK_FAMILY_AUTH.identifier) {
            //家庭密码
            itemUIModel = DeviceSettingItemUIModel(

                title = context.getString(R.string.key_accessorySetting_device_battery_label),
                iconId = R.mipmap.ic_smartlock_setting_aegis_hub,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockMatch.LOCK_MATCH_SENTRY.identifier) {
            //sentry
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_add_kit_Sentry_Product_name),
                iconId = R.mipmap.ic_devicelist_sentry,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockMatch.LOCK_MATCH_GATEWAY.identifier) {
            //网关
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_aegisSetting_aegis_hub),
                iconId = R.mipmap.ic_smartlock_setting_aegis_hub,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockMatch.LOCK_MATCH_KEYPAD.identifier) {
            //键盘
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_aegisSetting_aegis_keypad),
                iconId = R.mipmap.ic_devicelist_keypad,
                action = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockDoorStatus.LOCK_STATUS.identifier) {
            //门锁开关状态(独立)
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_accessorySetting_device_battery_label),
                iconId = R.mipmap.ic_peripherals_setting_battery,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockDoorStatus.DOOR_STATUS.identifier) {
            //门磁状态(独立)
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_accessorySetting_device_battery_label),
                iconId = R.mipmap.ic_peripherals_setting_battery,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockUnlock.LOCK_BY_BLE.identifier) {
            //关锁记录（BLE）
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_devicesetting_lock_by_ble),
                iconId = R.mipmap.ic_smartlock_log_bluetooth_close,
                action = DeviceSettingItemActionType.NONE,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockUnlock.UNLOCK_BY_BLE.identifier) {
            //开锁记录（BLE）
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_devicesetting_unlock_by_ble),
                iconId = R.mipmap.ic_smartlock_log_bluetooth,
                action = DeviceSettingItemActionType.NONE,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockUnlock.LOCK_BY_NET.identifier) {
            //关锁记录（NET）
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_devicesetting_lock_by_net),
                iconId = R.mipmap.ic_smartlock_log_remote_close,
                action = DeviceSettingItemActionType.NONE,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockUnlock.UNLOCK_BY_NET.identifier) {
            //开锁记录（NET）
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_devicesetting_unlock_by_net),
                iconId = R.mipmap.ic_smartlock_log_remote,
                action = DeviceSettingItemActionType.NONE,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockUnlock.LOCK_BY_KEY.identifier) {
            //关锁记录（Key）
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_devicesetting_lock_by_key),
                iconId = R.mipmap.ic_smartlock_log_local_close,
                action = DeviceSettingItemActionType.NONE,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockUnlock.UNLOCK_BY_KEY.identifier) {
            //开锁记录（Key）
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_devicesetting_unlock_by_key),
                iconId = R.mipmap.ic_smartlock_log_local,
                action = DeviceSettingItemActionType.NONE,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockUnlock.LOCK_BY_PRINTFINGER.identifier) {
            //关锁记录（指纹）
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_devicesetting_lock_by_fingerpring),
                iconId = R.mipmap.ic_smartlock_log_fingerprint_close,
                action = DeviceSettingItemActionType.NONE,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockUnlock.UNLOCK_BY_PRINTFINGER.identifier) {
            //开锁记录（指纹）
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_devicesetting_unlock_by_fingerpring),
                iconId = R.mipmap.ic_smartlock_log_fingerprint,
                action = DeviceSettingItemActionType.NONE,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockUnlock.LOCK_BY_PASSWORD.identifier) {
            //关锁记录（密码）
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_devicesetting_lock_by_pwd),
                iconId = R.mipmap.ic_smartlock_fixed_password_close,
                action = DeviceSettingItemActionType.NONE,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockUnlock.UNLOCK_BY_PASSORD.identifier) {
            //开锁记录（密码）
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_devicesetting_unlock_by_pwd),
                iconId = R.mipmap.ic_smartlock_fixed_password,
                action = DeviceSettingItemActionType.NONE,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeature.Ai.identifier) {
            // AI服务
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_ai_service_title),
                iconId = -1,
                action = DeviceSettingItemActionType.GROUP_TITLE,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeature.USERID.identifier) {
            // 人员管理
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_user_group_title),
                iconId = -1,
                action = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.SECURITY.identifier) {
            // 安防告警
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_security_group_title),
                iconId = -1,
                action = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.RECORD.identifier) {
            // 音视频
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_audio_video_group_title),
                iconId = -1,
                action = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.EVENT.identifier) {
            // 事件设置
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_tabbar_item_event_title),
                iconId = -1,
                action = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.AV.identifier) {
            // 音视频
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_audio_video_group_title),
                iconId = -1,
                action = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.VISIT.identifier) {
            // 来访设置
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_visit_group_title),
                iconId = -1,
                action = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.LIGHT.identifier) {
            // 灯光设置
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_light_group_title),
                iconId = -1,
                action = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.DEVICE_INFO.identifier) {
            // 设备信息
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_device_imformation),
                iconId = -1,
                action = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.THIRD_PARTY_SERVICE.identifier) {
            // 第三方服务
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_3th_service_titile),
                iconId = -1,
                action = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.OTHER_CONFIG.identifier) {
            // 配件设置
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_deviceList_tab_accessory),
                iconId = -1,
                action = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.GENERAL_FUNCTION.identifier) {
            // 常用功能没有分组标题
            itemUIModel = null
        } else if (feature == DeviceFeature.LIVE.identifier) {
            // 实时预览
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_live_group_title),
                iconId = -1,
                action = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.SUB_DEVICE.identifier) {
            // 子设备
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_sub_device_list),
                iconId = -1,
                action = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.KEYPAD.identifier) {
            // 智能键盘
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_aegisSetting_aegis_keypad),
                iconId = -1,
                action = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.LOCK_BASIC_CONFIG.identifier) {
            //智能锁基础设置
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_aegisSetting_basic_management),
                iconId = -1,
                action = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.LOCK_EVENT_MANAGER.identifier) {
            //智能锁事件管理
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_aegisSetting_section_event),
                iconId = -1,
                action = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.LOCK_SHARE.identifier) {
            //智能锁密码管理
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_aegisSetting_section_share),
                iconId = -1,
                action = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.LOCK_MATCH.identifier) {
            //智能锁周边配件连接
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_aegisSetting_basic_component),
                iconId = -1,
                action = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.LOCK_DOOR_STATUS.identifier) {
            //智能锁门锁门磁设备状态
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_accessorySetting_device_status_label),
                iconId = -1,
                action = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.LOCK_UN_LOCK.identifier) {
            //智能锁开关锁记录
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_aegisSetting_section_basic),
                iconId = -1,
                action = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.EVENT.identifier) {
            // 事件管理
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_event_title),
                iconId = -1,
                action = DeviceSettingItemActionType.GROUP_TITLE
            )
        }
        // Callers must handle a null result, which comes from `GENERAL_FUNCTION` or from any
        // identifier matched by no branch. A non-null result is either a header row, with
        // `GROUP_TITLE` and icon -1, or a feature row with a real mipmap id. Its title was
        // resolved through `context.getString` during this call, so it follows that context's
        // current locale.
        return itemUIModel
    }

}
