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

/**
 * Stateless factory that turns a feature identifier string into the row model shown on a device
 * settings page. It holds no fields, so calls from any screen are independent, and every call
 * builds a fresh DeviceSettingItemUIModel. Titles are resolved through the passed Context at call
 * time, so the text follows that Context's current resources and locale; a model built before a
 * language change keeps the old text until it is rebuilt.
 */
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
        // Starts as null and stays null when no branch matches. It is also set to null explicitly
        // for the general-function group, which has no header row. Callers therefore have to treat
        // null as "show nothing" rather than as an error.
        var itemUIModel: DeviceSettingItemUIModel? = null
        if (feature == DeviceFeatureAi.AI_SERVICE.identifier) {
            // AI服务
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_ai_service_title),
                icon = R.mipmap.ic_setting_ai_test,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureAi.BODY.identifier) {
            // 人体形状检测
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_record_event_type_humman),
                icon = R.mipmap.ic_ipc_setting_event_shape,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureAi.FACE.identifier) {
            // 人脸识别检测
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_record_event_type_face),
                icon = R.mipmap.ic_ipc_setting_event_faceid_blue,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureAi.PARCEL.identifier) {
            // 包裹识别
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_record_event_type_packet),
                icon = R.mipmap.ic_setting_event_package_recognition,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureAi.VEHICLE.identifier) {
            // 车辆类型
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_record_event_type_car),
                icon = R.mipmap.ic_ipc_setting_event_car,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureAi.ANIMAL.identifier) {
            // 动物识别
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_record_event_type_animal),
                icon = R.mipmap.ic_ipc_setting_event_animal,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureAi.AUTO_TRACK.identifier) {
            // 云台自动跟踪
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_auto_track_title),
                icon = R.mipmap.ic_setting_ai_track,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureAi.AI_TEST.identifier) {
            // AI功能测试
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_ai_test_title),
                icon = R.mipmap.ic_setting_ai_test,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureUserID.FACE_ID_OF_CLOUD.identifier) {
            // 人脸管理(云视频)
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_face_id),
                icon = R.mipmap.ic_setting_service_face_id,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureUserID.FACE_ID_OF_LOCAL.identifier) {
            // 人脸管理(本地视频)
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_face_id),
                icon = R.mipmap.ic_setting_service_face_id,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureUserID.PASSWORD.identifier) {
            // 密码管理
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_keypad_setting_password_manager),
                icon = R.mipmap.ic_setting_management_password_name,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureUserID.TEMP_PASSWORD.identifier) {
            // 临时密码
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_keypad_setting_temporary_password),
                icon = R.mipmap.ic_setting_temporary_password,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureUserID.FINGERPRINT_ID_OF_KEYPAD.identifier) {
            // 指纹管理
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_keypad_setting_finger_management),
                icon = R.mipmap.ic_setting_fingerprint,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureUserID.FINGERPRINT_ID_OF_SENTRY.identifier) {
            // 指纹管理
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_keypad_setting_finger_management),
                icon = R.mipmap.ic_setting_fingerprint,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureSecurity.ANTI_THEFT.identifier) {
            // 防盗侦测
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_record_event_type_theft),
                icon = R.mipmap.ic_setting_security_alert,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureSecurity.SPOTLIGHT.identifier) {
            // 爆闪灯
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_spot_light_titile),
                icon = R.mipmap.ic_setting_component_spotlight,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureSecurity.SIREN.identifier) {
            // 警报声
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_siren_titile),
                icon = R.mipmap.ic_setting_component_siren,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureSecurity.CUSTUM_SIREN.identifier) {
            // 自定义警报声
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_siren_titile),
                icon = R.mipmap.ic_setting_component_siren,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureSecurity.VOICE_MSG.identifier) {
            // AI语音
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_ai_message_title),
                icon = R.mipmap.ic_setting_ai_message,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureSecurity.STAY.identifier) {
            // 停留侦测
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_record_event_type_stay),
                icon = R.mipmap.ic_ipc_setting_event_stay,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureRecord.RECORDING_MODE.identifier) {
            // 录制模式
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_recording_type_titile),
                icon = R.mipmap.ic_setting_message_video,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureRecord.RECORDING_SCHEDULE.identifier) {
            // 录制计划
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_recording_schedule),
                icon = R.mipmap.ic_setting_message_video_program,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureEvent.EVENT_DETECT.identifier) {
            // 事件侦测
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_event_detect_title),
                icon = R.mipmap.ic_peripherals_setting_event_dection,
                actionType = DeviceSettingItemActionType.LINK
            )
        } else if (feature == DeviceFeatureEvent.EVENT_FILTER.identifier) {
            // 事件过滤
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_event_filter_setting_title),
                icon = R.mipmap.ic_setting_event_filter,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureEvent.EVENT_NOTIFICATION.identifier) {
            // 事件通知
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_event_notification_title),
                icon = R.mipmap.ic_peripherals_setting_event_notification,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureAv.CAMERA_SWITCH.identifier) {
            // 镜头切换
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_lens_switch),
                icon = R.mipmap.ic_setting_video_lens,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureAv.COLOR_NIGHT_VISION.identifier) {
            // 彩色夜视
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_color_night_vision),
                icon = R.mipmap.ic_setting_video_night_vision,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureAv.IMAGE_ROTATE.identifier) {
            // 摄像头镜像翻转
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_rotary_head),
                icon = R.mipmap.ic_setting_video_rotate_image,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureAv.IMAGE_ADJUST.identifier) {
            // 影像调节
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_vision_control),
                icon = R.mipmap.ic_setting_video_image_adjust,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureAv.VIDEO_STANDARD.identifier) {
            // 视频制式
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_video_standard),
                icon = R.mipmap.ic_setting_video_rotate_image,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureAv.WIDE_DYNAMIC_RANGE.identifier) {
            // 宽动态
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_wide_dynamic_title),
                icon = R.mipmap.ic_setting_wdr,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureAv.CALL_VOLUME.identifier) {
            // 通话音量
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_call_volume),
                icon = R.mipmap.ic_setting_device_call_volum,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureVisit.NO_DISTURB.identifier) {
            //免打扰
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_no_disturb_title),
                icon = R.mipmap.ic_setting_device_duty_free,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureVisit.AUTO_REPLY.identifier) {
            //自动回复
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_auto_reply),
                icon = R.mipmap.ic_setting_service_response,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLight.FLOODLIGHT.identifier) {
            //智能灯控制
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_pir_light),
                icon = R.mipmap.ic_setting_component_pir,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLight.DOORBELL_LIGHT.identifier) {
            //智能灯控制
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_pir_light),
                icon = R.mipmap.ic_setting_component_pir,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLight.INDICATOR_LIGHT.identifier) {
            //状态灯设置
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_state_light_switch_title),
                icon = R.mipmap.ic_setting_component_spotlight,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureThirdPartyService.GOOGLE.identifier) {
            //Google 设备接入
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_google_assistant_titile),
                icon = R.mipmap.ic_setting_service_goole,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureThirdPartyService.ALEXA.identifier) {
            //Alexa 设备接入
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_amazon_alexa_titile),
                icon = R.mipmap.ic_setting_service_alexa,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureThirdPartyService.IFTTT.identifier) {
            //IFTTT
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_ifttt_titile),
                icon = R.mipmap.ic_setting_service_ifttt,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureOtherConfig.POWER_MODE.identifier) {
            //工作模式
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_work_mode_battery_titile),
                icon = R.mipmap.ic_setting_consumption_mode,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureOtherConfig.INSTALL_GUIDE.identifier) {
            //安装指南
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_installation_guidelines_titile),
                icon = R.mipmap.ic_setting_device_installation_guidelines,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureOtherConfig.ADD_LINKAGE_DEVICE.identifier) {
            //子设备列表
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_sub_device_list),
                icon = R.mipmap.ic_setting_device_subset,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureOtherConfig.EXTERNAL_DOORBELL.identifier) {
            //外接门铃
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_outer_doorbell),
                icon = R.mipmap.ic_setting_device_door_bell,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureOtherConfig.SD_CARD_MANAGE.identifier) {
            //SD卡管理
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_sd_memory_card),
                icon = R.mipmap.ic_setting_device_sd_card,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureOtherConfig.STORAGE_MANAGE.identifier) {
            //存储模式
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_aibox_storage_manager),
                icon = R.mipmap.ic_setting_device_sd_card,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureOtherConfig.WIFI_MANAGE.identifier) {
            //WIFI网络配置
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_wifi_network_configuration),
                icon = R.mipmap.ic_setting_device_network,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureDeviceInfo.DEVICE_NAME.identifier) {
            //设备名称
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_device_name),
                icon = R.mipmap.ic_setting_device_information,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction,
                content = content
            )
        } else if (feature == DeviceFeatureDeviceInfo.DEVICE_VERSION.identifier) {
            // 设备版本
            val versionContent = NormalUtil.getNewVersion(content)
            // Only the version row passes content through NormalUtil.getNewVersion before showing
            // it. The name, type and MAC rows show content exactly as given, so any change to
            // version formatting belongs here and not in the caller.
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_version_title),
                icon = R.mipmap.ic_setting_device_information,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction,
                content = versionContent
            )
        } else if (feature == DeviceFeatureDeviceInfo.AI_VERSION.identifier) {
            // AI设备版本
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_version_title),
                icon = R.mipmap.ic_setting_device_information,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureDeviceInfo.DEVICE_TYPE.identifier) {
            //设备型号
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_device_type_titile),
                icon = R.mipmap.ic_setting_device_type,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction,
                content = content
            )
        } else if (feature == DeviceFeatureDeviceInfo.MAC_ADDRESS.identifier) {
            //mac地址
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_device_setting_mac_address),
                icon = R.mipmap.ic_setting_device_information,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction,
                content = content
            )
        } else if (feature == DeviceFeatureDeviceInfo.FIXWARE_UPGRADE.identifier) {
            // 设备固件更新
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_device_firmware_update),
                icon = R.mipmap.ic_smartlock_setting_firmware,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureDeviceInfo.HOMEPAGE.identifier) {
            // 设置首页展示
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(
                    R.string.key_ipcSettings_front_page_displays
                ),
                icon = R.mipmap.ic_setting_display,
                actionType = DeviceSettingItemActionType.SWITCH,
                clickAction = clickAction,
                switchStatus = switchStatus
            )
        } else if (feature == DeviceFeatureLive.MONITOR.identifier) {
            // 监听
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_camera_living_menu_listen_title),
                icon = R.mipmap.ic_live_view_monitor,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLive.SCREENSHOT.identifier) {
            // 截图
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_camera_living_menu_snapshot_title),
                icon = R.mipmap.ic_live_view_snapshot,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLive.SCREENCAP.identifier) {
            // 录像
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_camera_living_menu_record_title),
                icon = R.mipmap.ic_live_view_record,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLive.TIME_AXIS.identifier) {
            // 时间轴
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_camera_living_menu_timeline_title),
                icon = R.mipmap.ic_live_view_timeline,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLive.RESOLUTION.identifier) {
            // 清晰度模式
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(
                    R.string.key_ipcSettings_mode_resolution_title
                ),
                icon = R.mipmap.loading_logo_1,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLive.FULL_DUPLEX.identifier) {
            // 全双工传输
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(
                    R.string.key_devicesetting_half_duplex_transfer
                ),
                icon = R.mipmap.loading_logo_1,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLive.SEMI_DUPLEX.identifier) {
            // 半双工传输
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(
                    R.string.key_devicesetting_half_duplex_transfer
                ),
                icon = R.mipmap.loading_logo_1,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLive.SHAKE_HEAD_HORIZONTAL.identifier) {
            // 云台转动
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(
                    R.string.key_devicesetting_head_ptz_hor_rotate_title
                ),
                icon = R.mipmap.loading_logo_1,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLive.SHAKE_HEAD_IN_4_DIRECTION.identifier) {
            //云台四方向转动
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(
                    R.string.key_devicesetting_head_ptz_all_rotate_title
                ),
                icon = R.mipmap.loading_logo_1,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLive.DEVICE_HEALTH.identifier) {
            //设备健康
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(
                    R.string.key_devicesetting_health_testing_title
                ),
                icon = R.mipmap.loading_logo_1,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureDeviceInfo.BATTERY.identifier) {
            //电池电量
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_accessorySetting_device_battery_label),
                icon = R.mipmap.ic_peripherals_setting_battery,
                actionType = DeviceSettingItemActionType.NONE,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureBattery.BATTERY_REMAIN.identifier) {
            //电池电量
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_accessorySetting_device_battery_label),
                icon = R.mipmap.ic_peripherals_setting_battery,
                actionType = DeviceSettingItemActionType.NONE,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureDeviceInfo.GATEWAY_DEVICE.identifier) {
            //网关设备
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_accessorySetting_device_gateway_label),
                icon = R.mipmap.ic_peripherals_setting_gateway,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureOtherConfig.NOTIFICATION_SWITCH.identifier) {
            //车库门接收通知
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_accessorySetting_device_notification_label),
                icon = R.mipmap.ic_peripherals_setting_notification,
                actionType = DeviceSettingItemActionType.SWITCH,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureOtherConfig.EVENT_DETECTION_SWITCH.identifier) {
            //事件侦测
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_accessorySetting_device_event_label),
                icon = R.mipmap.ic_peripherals_setting_notification,
                actionType = DeviceSettingItemActionType.SWITCH,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureOtherConfig.SIREN_SWITCH.identifier) {
            //车库门警报声
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_accessorySetting_device_alarm_label),
                icon = R.mipmap.ic_peripherals_setting_alarm,
                actionType = DeviceSettingItemActionType.SWITCH,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureOtherConfig.PRESET_POSITION_CONFIG.identifier) {
            //预设位设置
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_accessorySetting_device_position_label),
                icon = R.mipmap.ic_peripherals_setting_position,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureDeviceInfo.DOOR_SENSOR_STATUS.identifier) {
            //车库门开关状态
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_accessorySetting_device_status_label),
                icon = R.mipmap.ic_peripherals_setting_status,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureKeypad.HOME_KEY_CONFIG.identifier) {
            //家庭密码设置
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_keypad_setting_family_settings),
                icon = R.mipmap.ic_setting_management_family_setting,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureKeypad.KEY_PRESSING_SOUND.identifier) {
            //按键音
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_keypad_setting_touch_tone),
                icon = R.mipmap.ic_setting_touch_tone,
                actionType = DeviceSettingItemActionType.SWITCH,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockBasicConfig.AUTO_UNLOCK.identifier) {
            //自动开锁设置
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_aegisSetting_auto_unlock),
                icon = R.mipmap.ic_smartlock_setting_auto_unlock_change,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockBasicConfig.AUTO_LOCK.identifier) {
            //自动关锁设置
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_aegisSetting_auto_lock),
                icon = R.mipmap.ic_smartlock_setting_auto_lock,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockBasicConfig.LOCK_CALIBRATION.identifier) {
            //智能锁校准
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_aegisSetting_calibration),
                icon = R.mipmap.ic_smartlock_setting_calibration,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockBasicConfig.LOCK_SOUND.identifier) {
            //门锁音量设置
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_smartlock_setting_sound_navi_title),
                icon = R.mipmap.ic_live_view_event_sound,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockEventManage.LOCK_LOG.identifier) {
            //开锁记录
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_aegisSetting_unlock_record),
                icon = R.mipmap.ic_smartlock_setting_record_change,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockEventManage.LOCK_KEY_PRESSING_CONFIG.identifier) {
            //按键事件设置
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_aegisSetting_button_event),
                icon = R.mipmap.ic_smartlock_setting_button_event,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockEventManage.LOCK_BREAKING_DETECT.identifier) {
            //撞击侦测敏感度
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_smartlock_setting_sensitivity_navi_title),
                icon = R.mipmap.ic_smartlock_setting_impact,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockEventManage.LOCK_EVENT_NOTIFICATION.identifier) {
            //事件通知
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_event_notification_title),
                icon = R.mipmap.ic_peripherals_setting_event_notification,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockShare.LOCK_NORMAL_AUTH.identifier) {
            //访客用户
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_aegisSetting_guest_user),
                icon = R.mipmap.ic_smartlock_setting_guest_user,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockShare.LOCK_TEMP_AUTH.identifier) {
            //临时密码
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_aegisSetting_guest_keys),
                icon = R.mipmap.ic_smartlock_setting_guest_key,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockShare.LOCK_FAMILY_AUTH.identifier) {
            //家庭密码
            itemUIModel = DeviceSettingItemUIModel(

                title = context.getString(R.string.key_accessorySetting_device_battery_label),
                icon = R.mipmap.ic_smartlock_setting_aegis_hub,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockMatch.LOCK_MATCH_SENTRY.identifier) {
            //sentry
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_add_kit_Sentry_Product_name),
                icon = R.mipmap.ic_devicelist_sentry,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockMatch.LOCK_MATCH_GATEWAY.identifier) {
            //网关
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_aegisSetting_aegis_hub),
                icon = R.mipmap.ic_smartlock_setting_aegis_hub,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockMatch.LOCK_MATCH_KEYPAD.identifier) {
            //键盘
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_aegisSetting_aegis_keypad),
                icon = R.mipmap.ic_devicelist_keypad,
                actionType = DeviceSettingItemActionType.LINK,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockDoorStatus.LOCK_STATUS.identifier) {
            //门锁开关状态(独立)
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_accessorySetting_device_battery_label),
                icon = R.mipmap.ic_peripherals_setting_battery,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockDoorStatus.DOOR_STATUS.identifier) {
            //门磁状态(独立)
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_accessorySetting_device_battery_label),
                icon = R.mipmap.ic_peripherals_setting_battery,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockUnlock.LOCK_BY_BLE.identifier) {
            //关锁记录（BLE）
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_devicesetting_lock_by_ble),
                icon = R.mipmap.ic_smartlock_log_bluetooth_close,
                actionType = DeviceSettingItemActionType.NONE,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockUnlock.UNLOCK_BY_BLE.identifier) {
            //开锁记录（BLE）
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_devicesetting_unlock_by_ble),
                icon = R.mipmap.ic_smartlock_log_bluetooth,
                actionType = DeviceSettingItemActionType.NONE,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockUnlock.LOCK_BY_NET.identifier) {
            //关锁记录（NET）
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_devicesetting_lock_by_net),
                icon = R.mipmap.ic_smartlock_log_remote_close,
                actionType = DeviceSettingItemActionType.NONE,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockUnlock.UNLOCK_BY_NET.identifier) {
            //开锁记录（NET）
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_devicesetting_unlock_by_net),
                icon = R.mipmap.ic_smartlock_log_remote,
                actionType = DeviceSettingItemActionType.NONE,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockUnlock.LOCK_BY_KEY.identifier) {
            //关锁记录（Key）
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_devicesetting_lock_by_key),
                icon = R.mipmap.ic_smartlock_log_local_close,
                actionType = DeviceSettingItemActionType.NONE,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockUnlock.UNLOCK_BY_KEY.identifier) {
            //开锁记录（Key）
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_devicesetting_unlock_by_key),
                icon = R.mipmap.ic_smartlock_log_local,
                actionType = DeviceSettingItemActionType.NONE,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockUnlock.LOCK_BY_PRINTFINGER.identifier) {
            //关锁记录（指纹）
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_devicesetting_lock_by_fingerpring),
                icon = R.mipmap.ic_smartlock_log_fingerprint_close,
                actionType = DeviceSettingItemActionType.NONE,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockUnlock.UNLOCK_BY_PRINTFINGER.identifier) {
            //开锁记录（指纹）
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_devicesetting_unlock_by_fingerpring),
                icon = R.mipmap.ic_smartlock_log_fingerprint,
                actionType = DeviceSettingItemActionType.NONE,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockUnlock.LOCK_BY_PASSWORD.identifier) {
            //关锁记录（密码）
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_devicesetting_lock_by_pwd),
                icon = R.mipmap.ic_smartlock_fixed_password_close,
                actionType = DeviceSettingItemActionType.NONE,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeatureLockUnlock.UNLOCK_BY_PASSORD.identifier) {
            //开锁记录（密码）
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_devicesetting_unlock_by_pwd),
                icon = R.mipmap.ic_smartlock_fixed_password,
                actionType = DeviceSettingItemActionType.NONE,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeature.Ai.identifier) {
            // AI服务
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_ai_service_title),
                icon = -1,
                actionType = DeviceSettingItemActionType.GROUP_TITLE,
                clickAction = clickAction
            )
        } else if (feature == DeviceFeature.USERID.identifier) {
            // 人员管理
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_user_group_title),
                icon = -1,
                actionType = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.SECURITY.identifier) {
            // 安防告警
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_security_group_title),
                icon = -1,
                actionType = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.RECORD.identifier) {
            // 音视频
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_audio_video_group_title),
                icon = -1,
                actionType = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.EVENT.identifier) {
            // 事件设置
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_tabbar_item_event_title),
                icon = -1,
                actionType = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.AV.identifier) {
            // 音视频
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_audio_video_group_title),
                icon = -1,
                actionType = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.VISIT.identifier) {
            // 来访设置
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_visit_group_title),
                icon = -1,
                actionType = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.LIGHT.identifier) {
            // 灯光设置
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_light_group_title),
                icon = -1,
                actionType = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.DEVICE_INFO.identifier) {
            // 设备信息
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_device_imformation),
                icon = -1,
                actionType = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.THIRD_PARTY_SERVICE.identifier) {
            // 第三方服务
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_3th_service_titile),
                icon = -1,
                actionType = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.OTHER_CONFIG.identifier) {
            // 配件设置
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_deviceList_tab_accessory),
                icon = -1,
                actionType = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.GENERAL_FUNCTION.identifier) {
            // 常用功能没有分组标题
            itemUIModel = null
        } else if (feature == DeviceFeature.LIVE.identifier) {
            // 实时预览
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_live_group_title),
                icon = -1,
                actionType = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.SUB_DEVICE.identifier) {
            // 子设备
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_sub_device_list),
                icon = -1,
                actionType = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.KEYPAD.identifier) {
            // 智能键盘
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_aegisSetting_aegis_keypad),
                icon = -1,
                actionType = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.LOCK_BASIC_CONFIG.identifier) {
            //智能锁基础设置
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_aegisSetting_basic_management),
                icon = -1,
                actionType = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.LOCK_EVENT_MANAGER.identifier) {
            //智能锁事件管理
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_aegisSetting_section_event),
                icon = -1,
                actionType = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.LOCK_SHARE.identifier) {
            //智能锁密码管理
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_aegisSetting_section_share),
                icon = -1,
                actionType = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.LOCK_MATCH.identifier) {
            //智能锁周边配件连接
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_aegisSetting_basic_component),
                icon = -1,
                actionType = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.LOCK_DOOR_STATUS.identifier) {
            //智能锁门锁门磁设备状态
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_accessorySetting_device_status_label),
                icon = -1,
                actionType = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.LOCK_UN_LOCK.identifier) {
            //智能锁开关锁记录
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_aegisSetting_section_basic),
                icon = -1,
                actionType = DeviceSettingItemActionType.GROUP_TITLE
            )
        } else if (feature == DeviceFeature.EVENT.identifier) {
            // 事件管理
            itemUIModel = DeviceSettingItemUIModel(
                title = context.getString(R.string.key_ipcSettings_event_title),
                icon = -1,
                actionType = DeviceSettingItemActionType.GROUP_TITLE
            )
        }
        // Returns null for GENERAL_FUNCTION and for any feature string that no branch above
        // matches, so callers must skip null results when building the list.
        return itemUIModel
    }

}
