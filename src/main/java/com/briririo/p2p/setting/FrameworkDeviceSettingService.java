/*
 * Declares the binary commands the app sends to a camera or doorbell to read and change its
 * settings: SD card, Wi-Fi, image, night vision, schedules, alerts, firmware download,
 * accessories, voice replies, face data, AI tracking and lights. Each method's parameters are
 * packed in order into the request body, and fixed-width strings and EmptyPack padding bring it to
 * the size the device expects, most often 12 bytes. The reply is decoded into the method's return
 * type: FWCommonResponse carries only a result, while RawCmdDataByteArray hands the bytes back to
 * the caller. Most settings come as a getter and setter whose command numbers differ by one,
 * usually with the getter higher. Several setters take the same bean their getter returns, so a
 * caller can read it, change it and send it back.
 */
package com.briririo.p2p.setting;

import com.briririo.fw.annotations.CMD;
import com.briririo.fw.annotations.FWObject;
import com.briririo.fw.annotations._Char;
import com.briririo.fw.annotations._EmptyPack;
import com.briririo.fw.annotations._FWBytes;
import com.briririo.fw.annotations._Int;
import com.briririo.fw.annotations._String;
import com.briririo.fw.annotations._UnsignedChar;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.p2p.communication.BriririoCall;
import com.briririo.p2p.communication.bean.FWCommonResponse;
import com.briririo.p2p.communication.bean.RawCmdDataByteArray;
import com.briririo.p2p.liveview.bean.SpotLightParamsRespBean;
import com.briririo.p2p.liveview.bean.SpotLightSwitchStatusRespBean;
import com.briririo.p2p.setting.bean.APP_ACCESSOIRE_NOTIFICATION;
import com.briririo.p2p.setting.bean.APP_AI_ABILITY_RESP;
import com.briririo.p2p.setting.bean.APP_AI_TEST_DATA_REQ;
import com.briririo.p2p.setting.bean.APP_AI_TEST_RESP;
import com.briririo.p2p.setting.bean.APP_AUTO_TRACKING_CONTROL_RESP;
import com.briririo.p2p.setting.bean.APP_AUTO_TRACKING_INFO_REQ;
import com.briririo.p2p.setting.bean.APP_COLOR_NIGHT_VISION_RESP;
import com.briririo.p2p.setting.bean.APP_DETECTION_AREA_RESP;
import com.briririo.p2p.setting.bean.APP_DEVICE_HEALTH_ASSESSMENT_RESP;
import com.briririo.p2p.setting.bean.APP_DEVICE_INFO_RESP;
import com.briririo.p2p.setting.bean.APP_DOORBELL_EXTERNAL_DOORBELL_GET;
import com.briririo.p2p.setting.bean.APP_DOORBELL_FB_COLLECT_PROGRESS_RESP;
import com.briririo.p2p.setting.bean.APP_DOORBELL_FB_COLLECT_START;
import com.briririo.p2p.setting.bean.APP_DOORBELL_FB_SAVE;
import com.briririo.p2p.setting.bean.APP_DOORBELL_PIR_DATA_GET;
import com.briririo.p2p.setting.bean.APP_DOORBELL_VOICE_MESSAGE_GET;
import com.briririo.p2p.setting.bean.APP_DOORBELL_VOICE_REPLY_LOAD_RESP;
import com.briririo.p2p.setting.bean.APP_EVENT_DETECTION_PARAMETER_AUTO_REQ;
import com.briririo.p2p.setting.bean.APP_EVENT_DETECTION_PARAMETER_AUTO_RESP;
import com.briririo.p2p.setting.bean.APP_EVENT_DETECTION_RESP;
import com.briririo.p2p.setting.bean.APP_EVENT_FILTER_REQ;
import com.briririo.p2p.setting.bean.APP_EVENT_SIREN_INFO_RESP;
import com.briririo.p2p.setting.bean.APP_EVENT_SPOTLIGHT_INFO_RESP;
import com.briririo.p2p.setting.bean.APP_FACE_ID_LIST_RESP;
import com.briririo.p2p.setting.bean.APP_FW_CONFIRM_UPGRAGE_RESP;
import com.briririo.p2p.setting.bean.APP_GET_ACCESSORY_STATUS_RESP;
import com.briririo.p2p.setting.bean.APP_GET_DEVICE_VOLUME;
import com.briririo.p2p.setting.bean.APP_GET_DOWNLOAD_PROGRESS;
import com.briririo.p2p.setting.bean.APP_GET_IMAGE_EFFECT;
import com.briririo.p2p.setting.bean.APP_IMAGE_ROTATE_RESP;
import com.briririo.p2p.setting.bean.APP_INDICATOR_LIGHT_SWITCH_RESP;
import com.briririo.p2p.setting.bean.APP_NIGHT_VISION_RESP;
import com.briririo.p2p.setting.bean.APP_NOTIFICATION_REQ;
import com.briririo.p2p.setting.bean.APP_OTA_MODE;
import com.briririo.p2p.setting.bean.APP_POWER_ON;
import com.briririo.p2p.setting.bean.APP_RGB_PARAM;
import com.briririo.p2p.setting.bean.APP_RING_LAMP_STATUS_REQ;
import com.briririo.p2p.setting.bean.APP_SD_INFORMATION_RESP;
import com.briririo.p2p.setting.bean.APP_SD_RECORD_RESP;
import com.briririo.p2p.setting.bean.APP_START_DOWNLOAD_FW;
import com.briririo.p2p.setting.bean.APP_START_DOWNLOAD_FW_RESP;
import com.briririo.p2p.setting.bean.APP_STREAMQUALITY_REQ;
import com.briririo.p2p.setting.bean.APP_TIME_HOUR_SCOPE;
import com.briririo.p2p.setting.bean.APP_VIDEO_STANDARD_RESP;
import com.briririo.p2p.setting.bean.APP_WDR_SWITCH_OPERATION;
import com.briririo.p2p.setting.bean.APP_WIFI_INFORMATION_RESP;

/**
 * Device setting commands for DeviceSettingCommander. Each method sends the command number in its
 * CMD annotation; parameters are encoded in declaration order. Queries send a 1 followed by padding.
 */
public interface FrameworkDeviceSettingService {

    /** 事件通知参数（新）, parsed by the caller */
    @CMD(0xB088)
    BriririoCall<RawCmdDataByteArray> qrySensitivityValue(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /** SD卡信息 */
    @CMD(45076)
    BriririoCall<APP_SD_INFORMATION_RESP> querySdCard(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /** 格式化SD卡 */
    @CMD(45077)
    BriririoCall<FWCommonResponse> formatSdcard(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /** 扫描到的WiFi列表 */
    @CMD(45079)
    BriririoCall<APP_WIFI_INFORMATION_RESP> getWifiInfo(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /** 设置WiFi：32字节SSID、32字节密码 */
    @CMD(45078)
    BriririoCall<FWCommonResponse> setWifiInformation(@_String(32) String ssid, @_String(32) String password, @_EmptyPack(12) EmptyPack emptyPack);

    /** 图像翻转 */
    @CMD(45068)
    BriririoCall<APP_IMAGE_ROTATE_RESP> queryImageMode(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /**
     * Setter one below its query (45067 is 0xB00B, the query 0xB00C); mode is a short so the
     * unsigned byte can carry 128 to 255, and the body is 1 + 11 = 12 bytes.
     */
    @CMD(45067)
    BriririoCall<FWCommonResponse> setImageMode(@_UnsignedChar short mode, @_EmptyPack(11) EmptyPack emptyPack);

    /** 镜头开关 */
    @CMD(0xB02E)
    BriririoCall<APP_POWER_ON> getLensSwitchStatus(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /**
     * 45104 is 0xB030, two above the 0xB02E query rather than one; status is one unsigned byte of
     * a 12-byte body.
     */
    @CMD(45104)
    BriririoCall<FWCommonResponse> translateLensSwitch(@_UnsignedChar short status, @_EmptyPack(11) EmptyPack emptyPack);

    /** 画面质量 */
    @CMD(45059)
    BriririoCall<APP_STREAMQUALITY_REQ> queryVideoClarity(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /**
     * 45058 is 0xB002, one below the 45059 query; videoQuality is one unsigned byte followed by 11
     * bytes of padding.
     */
    @CMD(45058)
    BriririoCall<FWCommonResponse> switchResolution(@_UnsignedChar short videoQuality, @_EmptyPack(11) EmptyPack emptyPack);

    /** 夜视 */
    @CMD(45070)
    BriririoCall<APP_NIGHT_VISION_RESP> getNightModel(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /**
     * nightModel is a signed byte, so values above 127 must be passed as negative bytes; 45069 is
     * one below the 45070 query.
     */
    @CMD(45069)
    BriririoCall<FWCommonResponse> translateNightModel(@_Char byte nightModel, @_EmptyPack(11) EmptyPack emptyPack);

    /** 录像时间段 */
    @CMD(0xB02F)
    BriririoCall<APP_TIME_HOUR_SCOPE> queryVideoSchedule(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /**
     * Sends the same APP_TIME_HOUR_SCOPE bean that queryVideoSchedule returns, so a caller can
     * edit it and send it back; the bean's layout, not padding, fixes the body size. 45073 is
     * 0xB011, far from the 0xB02F query.
     */
    @CMD(45073)
    BriririoCall<FWCommonResponse> setVideoSchedule(@FWObject APP_TIME_HOUR_SCOPE appTimeHourScope);

    /** 视频制式 */
    @CMD(45072)
    BriririoCall<APP_VIDEO_STANDARD_RESP> queryVideoStandard(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /**
     * 0xB00F is 45071, one below the 45072 query.
     */
    @CMD(0xB00F)
    BriririoCall<FWCommonResponse> setVideoStandard(@_Char byte videoStandard, @_EmptyPack(11) EmptyPack emptyPack);

    /** 外接门铃 */
    @CMD(0xB085)
    BriririoCall<APP_DOORBELL_EXTERNAL_DOORBELL_GET> getExternalDoorBellModel(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /**
     * The only 28-byte setter here: 1 byte of model, then 27 bytes of padding; 0xB086 is one above
     * the 0xB085 query.
     */
    @CMD(0xB086)
    BriririoCall<FWCommonResponse> setExternalDoorBellModel(@_Char byte model, @_EmptyPack(27) EmptyPack emptyPack);

    /** 门铃PIR数据上报 */
    @CMD(45130)
    BriririoCall<FWCommonResponse> setFloodLightAutoData(@_UnsignedChar short internalData, @_EmptyPack(23) EmptyPack emptyPack);

    /** 门铃PIR灯 */
    @CMD(45188)
    BriririoCall<FWCommonResponse> setFloodLightLedOpenOrClose(@_UnsignedChar short openOrClose, @_EmptyPack(23) EmptyPack emptyPack);

    /**
     * Query for setFloodLightAutoData; 0xB049 is 45129, one below its 45130 setter, the reverse of
     * most pairs here.
     */
    @CMD(0xB049)
    BriririoCall<APP_DOORBELL_PIR_DATA_GET> queryFloodLightAutoData(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /** 拒接门铃通话 */
    @CMD(45133)
    BriririoCall<FWCommonResponse> refuseDoorBellTalk(@_EmptyPack(12) EmptyPack emptyPack);

    /** 宽动态 */
    @CMD(0xB03A)
    BriririoCall<APP_WDR_SWITCH_OPERATION> getWideDynamic(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /**
     * 45113 is 0xB039, one below the 0xB03A query; status is a signed byte.
     */
    @CMD(45113)
    BriririoCall<FWCommonResponse> translateWideDynamic(@_Char byte status, @_EmptyPack(11) EmptyPack emptyPack);

    /** 设备音量 */
    @CMD(45107)
    BriririoCall<APP_GET_DEVICE_VOLUME> qryVolumeValue(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /**
     * volume is a signed byte, so 0 to 127 pass unchanged; 45106 is one below the 45107 query.
     */
    @CMD(45106)
    BriririoCall<FWCommonResponse> setVolumeValue(@_Char byte volume, @_EmptyPack(11) EmptyPack emptyPack);

    /** 播放/停止设备提示音 */
    @CMD(45112)
    BriririoCall<FWCommonResponse> openSirenAlarm(@_UnsignedChar short speaker, @_UnsignedChar short status, @_EmptyPack(11) EmptyPack emptyPack);

    /**
     * Same 13-byte body as openSirenAlarm (speaker, status, 11 bytes of padding) but a different
     * command, 45208 (0xB098), so opening and closing cannot share one method.
     */
    @CMD(45208)
    BriririoCall<FWCommonResponse> closeSirenAlarm(@_UnsignedChar short speaker, @_UnsignedChar short status, @_EmptyPack(11) EmptyPack emptyPack);

    /** 升级模式 */
    @CMD(45082)
    BriririoCall<APP_OTA_MODE> queryAutoUpdate(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /**
     * 0xB01B is 45083, one above the 45082 query.
     */
    @CMD(0xB01B)
    BriririoCall<FWCommonResponse> setAutoUpdate(@_Char byte status, @_EmptyPack(11) EmptyPack emptyPack);

    /** 设备属性信息 */
    @CMD(45064)
    BriririoCall<APP_DEVICE_INFO_RESP> checkDeviceUpDateStatus(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /** 固件下载进度 */
    @CMD(45086)
    BriririoCall<APP_GET_DOWNLOAD_PROGRESS> getDownLoadProgress(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /** 确认升级固件 */
    @CMD(45087)
    BriririoCall<FWCommonResponse> startUpdateMode(@_Char byte mode, @_EmptyPack(11) EmptyPack emptyPack);

    /**
     * Same command 45087 as startUpdateMode; only the reply type differs, here decoded as
     * APP_FW_CONFIRM_UPGRAGE_RESP instead of the common result.
     */
    @CMD(45087)
    BriririoCall<APP_FW_CONFIRM_UPGRAGE_RESP> startUpdateMode2(@_Char byte mode, @_EmptyPack(11) EmptyPack emptyPack);

    /** 启动下载固件 */
    @CMD(45084)
    BriririoCall<FWCommonResponse> updateFirmware(@FWObject APP_START_DOWNLOAD_FW appStartDownloadFw);

    /**
     * Same command 45084 and request bean as updateFirmware, but the reply is decoded as
     * APP_START_DOWNLOAD_FW_RESP.
     */
    @CMD(45084)
    BriririoCall<APP_START_DOWNLOAD_FW_RESP> updateFirmware2(@FWObject APP_START_DOWNLOAD_FW appStartDownloadFw);

    /** 取消下载固件 */
    @CMD(45085)
    BriririoCall<FWCommonResponse> cancelDownloadFW(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /** 事件通知 */
    @CMD(45074)
    BriririoCall<FWCommonResponse> setAlerts(@FWObject APP_NOTIFICATION_REQ appNotificationReq);

    /**
     * Returns the same APP_NOTIFICATION_REQ type that setAlerts sends, so the result can be edited
     * and passed back; 0xB013 is 45075, one above the setter.
     */
    @CMD(0xB013)
    BriririoCall<APP_NOTIFICATION_REQ> qryAlerts(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /** 录像策略 */
    @CMD(45066)
    BriririoCall<APP_SD_RECORD_RESP> queryRecordStrategy(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /**
     * Takes the APP_SD_RECORD_RESP bean that queryRecordStrategy returns; 45065 is one below that
     * query.
     */
    @CMD(45065)
    BriririoCall<FWCommonResponse> setRecordStrategy(@FWObject APP_SD_RECORD_RESP appSdRecordResp);

    /** 图像效果参数 */
    @CMD(45063)
    BriririoCall<APP_GET_IMAGE_EFFECT> queryImageParameters(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /**
     * Writes back an APP_GET_IMAGE_EFFECT bean of the kind queryImageParameters returns; 45062
     * pairs with 45063.
     */
    @CMD(45062)
    BriririoCall<FWCommonResponse> setImageParameters(@FWObject APP_GET_IMAGE_EFFECT appGetImageEffect);

    /** 事件检测参数 */
    @CMD(0xB09B)
    BriririoCall<APP_EVENT_DETECTION_RESP> qryDetectionSensitivity(@_Char byte type, @_EmptyPack(11) EmptyPack emptyPack);

    /**
     * Sends the APP_EVENT_DETECTION_RESP bean that the 0xB09B query returns; that query's first
     * byte is a type selector rather than a fixed 1. 0xB09A is 45210.
     */
    @CMD(0xB09A)
    BriririoCall<FWCommonResponse> setDetectionSensitivity(@FWObject APP_EVENT_DETECTION_RESP appEventDetectionResp);

    /**
     * Despite its set name, this returns a decoded APP_EVENT_DETECTION_PARAMETER_AUTO_RESP rather
     * than the common result; 0xB0BE is 45246.
     */
    @CMD(0xB0BE)
    BriririoCall<APP_EVENT_DETECTION_PARAMETER_AUTO_RESP> setDetectionSensitivityAuto(@FWObject APP_EVENT_DETECTION_PARAMETER_AUTO_REQ appEventDetectionParameterAutoReq);

    /** 检测区域 */
    @CMD(0xB09D)
    BriririoCall<APP_DETECTION_AREA_RESP> qryAreaRects(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /**
     * Sends the APP_DETECTION_AREA_RESP bean that qryAreaRects returns; 0xB09C is one below the
     * 0xB09D query.
     */
    @CMD(0xB09C)
    BriririoCall<FWCommonResponse> setAreaRects(@FWObject APP_DETECTION_AREA_RESP appDetectionAreaResp);

    /** AI能力参数 */
    @CMD(45224)
    BriririoCall<APP_AI_ABILITY_RESP> qryAiAbilityParams(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /**
     * Five unsigned bytes plus 7 bytes of padding make the usual 12-byte body; 0xB0A9 is 45225,
     * one above the 45224 query.
     */
    @CMD(0xB0A9)
    BriririoCall<FWCommonResponse> setAiAbilityParams(@_UnsignedChar short type, @_UnsignedChar short enable, @_UnsignedChar short duration, @_UnsignedChar short valueMin, @_UnsignedChar short valueMax, @_EmptyPack(7) EmptyPack emptyPack);

    /** 铃灯 */
    @CMD(0xB101)
    BriririoCall<APP_RING_LAMP_STATUS_REQ> getSentryRangLampStatus(@_EmptyPack(12) EmptyPack emptyPack);

    /**
     * 0xB100 is one below the 0xB101 getter, which sends only 12 bytes of padding and no leading
     * 1.
     */
    @CMD(0xB100)
    BriririoCall<FWCommonResponse> setSentryRangLampStatus(@_UnsignedChar short status, @_EmptyPack(11) EmptyPack emptyPack);

    /** 解除配对：18字节MAC */
    @CMD(0xB0A6)
    BriririoCall<FWCommonResponse> unbindDevice(@_String(18) String mac, @_EmptyPack(12) EmptyPack emptyPack);

    /** 回复语音列表, parsed by the caller */
    @CMD(45153)
    BriririoCall<RawCmdDataByteArray> getDoorbellVoiceReply(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /** 聚光灯参数 */
    @CMD(45200)
    BriririoCall<FWCommonResponse> setSpotlightInfo(@_UnsignedChar short on, @_UnsignedChar short num, @_EmptyPack(10) EmptyPack emptyPack);

    /** 配件状态：16字节设备ID、10字节型号 */
    @CMD(45109)
    BriririoCall<APP_GET_ACCESSORY_STATUS_RESP> getAccessoryInfo(@_String(16) String deviceId, @_String(10) String modelCode, @_EmptyPack(6) EmptyPack emptyPack);

    /** 配件事件检测开关：16字节设备ID后接开关 */
    @CMD(0xB036)
    BriririoCall<FWCommonResponse> setAccessoryInfo(@_String(16) String deviceId, @_UnsignedChar short status, @_EmptyPack(3) EmptyPack emptyPack);

    /** 配件警笛开关：16字节设备ID后接开关 */
    @CMD(0xB037)
    BriririoCall<FWCommonResponse> setAccessorySirens(@_String(16) String deviceId, @_UnsignedChar short status, @_EmptyPack(3) EmptyPack emptyPack);

    /** 添加配件：1开始监听，2停止 */
    @CMD(45057)
    BriririoCall<FWCommonResponse> appAddAccessories(@_Char byte scan);

    /** 扫描到的配件, parsed by the caller */
    @CMD(0xB02D)
    BriririoCall<RawCmdDataByteArray> scanAccessories(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /** 更新配件 */
    @CMD(0xB02C)
    BriririoCall<FWCommonResponse> updateAccessories(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /** 门磁：8字节配件ID */
    @CMD(0xB025)
    BriririoCall<FWCommonResponse> setDoorSensor(@_UnsignedChar short alarm, @_String(8) String token, @_EmptyPack(8) EmptyPack emptyPack);

    /**
     * Queries by the same 8-character token that setDoorSensor sends; 8 + 12 gives a 20-byte body,
     * and 0xB026 is one above the setter.
     */
    @CMD(0xB026)
    BriririoCall<APP_ACCESSOIRE_NOTIFICATION> getDoorSensor(@_String(8) String token, @_EmptyPack(12) EmptyPack emptyPack);

    /** 门磁位置：16字节设备ID */
    @CMD(0xB027)
    BriririoCall<FWCommonResponse> setDoorSensorPosition(@_String(16) String uuid, @_EmptyPack(4) EmptyPack emptyPack);

    /** 心跳包 */
    @CMD(45098)
    BriririoCall<FWCommonResponse> appHeartBeat(@_Char byte value, @_EmptyPack(11) EmptyPack emptyPack);

    /** RGB灯参数 */
    @CMD(45125)
    BriririoCall<APP_RGB_PARAM> getRGBParam(@_Char byte channel, @_EmptyPack(11) EmptyPack emptyPack);

    /** 添加回复语音, packed by the caller */
    @CMD(0xB062)
    BriririoCall<FWCommonResponse> addReplyVoice(@_FWBytes byte[] data);

    /**
     * voiceId is one unsigned byte followed by 23 bytes of padding, a 24-byte body; 0xB063 is
     * 45155.
     */
    @CMD(0xB063)
    BriririoCall<FWCommonResponse> deleteReplyVoice(@_UnsignedChar short voiceId, @_EmptyPack(23) EmptyPack emptyPack);

    /**
     * Same 24-byte layout as deleteReplyVoice; 0xB060 (45152) differs only in command.
     */
    @CMD(0xB060)
    BriririoCall<FWCommonResponse> setDoorBellVoiceReply(@_UnsignedChar short voiceId, @_EmptyPack(23) EmptyPack emptyPack);

    /**
     * replyType takes the place of the usual 1 as the first byte; 45156 is 0xB064.
     */
    @CMD(45156)
    BriririoCall<APP_DOORBELL_VOICE_REPLY_LOAD_RESP> loadDoorbellVoiceReply(@_Char byte replyType, @_EmptyPack(11) EmptyPack emptyPack);

    /** 留言开关 */
    @CMD(0xB050)
    BriririoCall<FWCommonResponse> setReplyVoiceSwitchSettingStatus(@_Char byte voiceStatus, @_Char byte forbidVoiceId, @_EmptyPack(22) EmptyPack emptyPack);

    /**
     * Query for the 0xB050 setter; 45137 is 0xB051.
     */
    @CMD(45137)
    BriririoCall<APP_DOORBELL_VOICE_MESSAGE_GET> queryReplyVoiceSwitchSettingStatus(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /** 人脸特征采集 */
    @CMD(45169)
    BriririoCall<FWCommonResponse> exitFBStatus(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /**
     * 0xB070 (45168) sends an APP_DOORBELL_FB_COLLECT_START bean, whose layout sets the body size.
     */
    @CMD(0xB070)
    BriririoCall<FWCommonResponse> addFBStatus(@FWObject APP_DOORBELL_FB_COLLECT_START appDoorbellFbCollectStart);

    /**
     * 0xB074 (45172) sends an APP_DOORBELL_FB_SAVE bean as the whole body.
     */
    @CMD(0xB074)
    BriririoCall<FWCommonResponse> saveFBStatus(@FWObject APP_DOORBELL_FB_SAVE appDoorbellFbSave);

    /**
     * fbId is a signed byte followed by 23 bytes of padding; 45173 is 0xB075.
     */
    @CMD(45173)
    BriririoCall<FWCommonResponse> deleteFBStatus(@_Char byte fbId, @_EmptyPack(23) EmptyPack emptyPack);

    /** 已录入的人脸, parsed by the caller */
    @CMD(45174)
    BriririoCall<RawCmdDataByteArray> getFBData(@_EmptyPack(12) EmptyPack emptyPack);

    /**
     * The body is only 12 bytes of padding; 0xB072 is 45170.
     */
    @CMD(0xB072)
    BriririoCall<APP_DOORBELL_FB_COLLECT_PROGRESS_RESP> collectFBProgress(@_EmptyPack(12) EmptyPack emptyPack);

    /**
     * 45171 is 0xB073; like collectFBProgress, it sends only padding.
     */
    @CMD(45171)
    BriririoCall<FWCommonResponse> releaseFBStatus(@_EmptyPack(12) EmptyPack emptyPack);

    /** 自动跟踪 */
    @CMD(0xB0A1)
    BriririoCall<APP_AUTO_TRACKING_INFO_REQ> requestGetAiAutoTrackingEventDetection(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /**
     * Sends back the APP_AUTO_TRACKING_INFO_REQ type that the 0xB0A1 query returns; 0xB0A0 is one
     * below it.
     */
    @CMD(0xB0A0)
    BriririoCall<FWCommonResponse> requestSetAiAutoTrackingEventDetection(@FWObject APP_AUTO_TRACKING_INFO_REQ appAutoTrackingInfoReq);

    /**
     * 0xB0A2 is one below its 0xB0A3 query; status is a signed byte.
     */
    @CMD(0xB0A2)
    BriririoCall<FWCommonResponse> requestSetAiAutoTrackingSwitch(@_Char byte status, @_EmptyPack(11) EmptyPack emptyPack);

    /**
     * Returns APP_AUTO_TRACKING_CONTROL_RESP, a separate type from the event-detection bean above.
     */
    @CMD(0xB0A3)
    BriririoCall<APP_AUTO_TRACKING_CONTROL_RESP> requestGetAiAutoTrackingSwitch(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /** 彩色夜视 */
    @CMD(0xB0A4)
    BriririoCall<FWCommonResponse> setNightVisionInfo(@_UnsignedChar short mode, @_EmptyPack(11) EmptyPack emptyPack);

    /**
     * 0xB0A5 is one above the 0xB0A4 setter, whose mode is unsigned while the query byte here is
     * signed.
     */
    @CMD(0xB0A5)
    BriririoCall<APP_COLOR_NIGHT_VISION_RESP> getColorNightVersion(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /** AI测试参数 */
    @CMD(0xB0AC)
    BriririoCall<FWCommonResponse> requestSetAiTestParameter(@FWObject APP_AI_TEST_DATA_REQ appAiTestDataReq);

    /**
     * Returns the APP_AI_TEST_DATA_REQ type that the 0xB0AC setter sends, so it can be edited and
     * resent.
     */
    @CMD(0xB0AD)
    BriririoCall<APP_AI_TEST_DATA_REQ> requestGetAiTestParameter(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /** 内置指示灯 */
    @CMD(0xB105)
    BriririoCall<APP_INDICATOR_LIGHT_SWITCH_RESP> queryIndicatorLight(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /**
     * 45316 is 0xB104, one below the 0xB105 query.
     */
    @CMD(45316)
    BriririoCall<FWCommonResponse> setIndicatorLight(@_UnsignedChar short status, @_EmptyPack(11) EmptyPack emptyPack);

    /** 事件检测过滤 */
    @CMD(0xB103)
    BriririoCall<APP_EVENT_FILTER_REQ> queryEventFilter();

    /**
     * 45314 is 0xB102, one below the 0xB103 query, which takes no parameters and so sends nothing
     * after the command.
     */
    @CMD(45314)
    BriririoCall<FWCommonResponse> setEventFilter(@_UnsignedChar short status, @_EmptyPack(11) EmptyPack emptyPack);

    /** 重启设备 */
    @CMD(45197)
    BriririoCall<FWCommonResponse> restartDevice(@_EmptyPack(12) EmptyPack emptyPack);

    /** 设备健康评定 */
    @CMD(0xB0A7)
    BriririoCall<APP_DEVICE_HEALTH_ASSESSMENT_RESP> queryHealthInfo(@_UnsignedChar short type, @_EmptyPack(11) EmptyPack emptyPack);

    /** AI测试状态 */
    @CMD(0xB0AA)
    BriririoCall<FWCommonResponse> requestSetAiTestStatus(@_Char byte status, @_EmptyPack(11) EmptyPack emptyPack);

    /**
     * 0xB0AB is one above the 0xB0AA setter; the reply is decoded as APP_AI_TEST_RESP.
     */
    @CMD(0xB0AB)
    BriririoCall<APP_AI_TEST_RESP> requestGetAiTestStatus(@_Char byte result, @_EmptyPack(11) EmptyPack emptyPack);

    /** 人脸ID：名字16字节 */
    @CMD(0xB0BB)
    BriririoCall<FWCommonResponse> updateFaceName(@_Int int faceId, @_String(16) String faceName, @_EmptyPack(11) EmptyPack emptyPack);

    /**
     * With no parameters, nothing follows the command; 45244 is 0xB0BC, between the rename and
     * delete commands.
     */
    @CMD(45244)
    BriririoCall<APP_FACE_ID_LIST_RESP> getFaceList();

    @CMD(0xB0BD)
    BriririoCall<FWCommonResponse> deleteFaceData(@_Int int faceId, @_EmptyPack(11) EmptyPack emptyPack);

    /** 聚光灯开关 */
    @CMD(45199)
    BriririoCall<SpotLightSwitchStatusRespBean> getSpotLightSwitchStatus(@_EmptyPack(12) EmptyPack emptyPack);

    /**
     * Two unsigned bytes and 10 bytes of padding give 12 bytes; 45198 is 0xB08E, one below the
     * 0xB08F query.
     */
    @CMD(45198)
    BriririoCall<FWCommonResponse> setSpotLightSwitchStatus(@_UnsignedChar short switchType, @_UnsignedChar short switchStatus, @_EmptyPack(10) EmptyPack emptyPack);

    /** 聚光灯联动事件 */
    @CMD(0xB093)
    BriririoCall<APP_EVENT_SPOTLIGHT_INFO_RESP> querySpotLightLinkage(@_EmptyPack(12) EmptyPack emptyPack);

    /**
     * Sends the APP_EVENT_SPOTLIGHT_INFO_RESP bean that the 0xB093 query returns; 0xB092 is one
     * below it.
     */
    @CMD(0xB092)
    BriririoCall<FWCommonResponse> setSpotLightLinkage(@FWObject APP_EVENT_SPOTLIGHT_INFO_RESP appEventSpotlightInfoResp);

    /**
     * 45201 is 0xB091, next to setSpotlightInfo at 45200; it sends only padding and returns
     * SpotLightParamsRespBean.
     */
    @CMD(45201)
    BriririoCall<SpotLightParamsRespBean> getSpotLightParamsInfo(@_EmptyPack(12) EmptyPack emptyPack);

    /** 警笛联动事件 */
    @CMD(0xB097)
    BriririoCall<APP_EVENT_SIREN_INFO_RESP> queryLinkageInfo(@_EmptyPack(12) EmptyPack emptyPack);

    /**
     * Sends the APP_EVENT_SIREN_INFO_RESP bean that the 0xB097 query returns; 0xB096 is one below
     * it.
     */
    @CMD(0xB096)
    BriririoCall<FWCommonResponse> setLinkageInfo(@FWObject APP_EVENT_SIREN_INFO_RESP appEventSirenInfoResp);

    /** 警笛参数 */
    @CMD(0xB094)
    BriririoCall<FWCommonResponse> setSirenInfo(@_UnsignedChar short enable, @_UnsignedChar short action, @_UnsignedChar short speaker, @_EmptyPack(9) EmptyPack emptyPack);
}
