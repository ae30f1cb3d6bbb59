/*
 * Holds the numeric codes for the P2P command layer. The int constants are command type codes in
 * the 0xB0xx and 0xB1xx ranges, written sometimes in hex and sometimes in decimal. The byte
 * constants are small values grouped by neighbouring declarations, such as PTZ turns, quality
 * levels, siren sounds and record results. RealBriririoCall takes one of the int codes as its
 * command type, passes it to BaseP2pWrapper.sendCommand and judges the response status by its
 * sign. As interface fields these are public static final compile-time constants, so other classes
 * inline the values and must be recompiled when a value changes.
 */
package com.briririo.p2p.communication;

public interface CommandType {

     /**
      * 0xB023 is 45091, one below the decimal BRIRIRIO_APP_LIVWVIEW_STOP (45092), so codes must be
      * converted to one base before they are compared.
      */
     int IOTYPE_USER_IPCAM_START = 0xB023;//通话


    int IOTYPE_USER_IPCAM_AUDIOSTART = 0xB005;//命令:开启音频
    int IOTYPE_USER_IPCAM_AUDIOSTOP = 0xB005;//命令:关闭音频

    /**
     * This PTZ group is not contiguous: 0 is BRIRIRIO_AVIOCTRL_GET_CMD, 1 to 4 cover left, right
     * and the two tour values, and 8 to 10 are end values, leaving 5 to 7 unused here.
     */
    byte BRIRIRIO_AVIOCTRL_PTZ_LEFT_STATUS = 1;   // 左旋转开始
    byte BRIRIRIO_AVIOCTRL_PTZ_RIGHT_STATUS = 2;	// 右旋转
    byte BRIRIRIO_AVIOCTRL_PTZ_TOUR_STOP= 3;// 停止巡航
    byte BRIRIRIO_AVIOCTRL_PTZ_TOUR_START = 4;   // 开始巡航
    byte BRIRIRIO_AVIOCTRL_PTZ_UP_END = 9;   //   上旋转结束开始
    byte BRIRIRIO_AVIOCTRL_PTZ_DOWN_END = 10; // 下 结束开始
    byte BRIRIRIO_AVIOCTRL_PTZ_END = 8; // 左 右 结束
    byte BRIRIRIO_AVIOCTRL_GET_CMD = 0;  // 获取

    /**
     * 45088 is 0xB020, so this decimal code lies in the same 0xB0xx range as the hex ones.
     */
    int IOTYPE_USER_IPCAM_LISTEVENT_REQ = 45088;

    /**
     * Quality levels run 0 to 5 without gaps, with 5 being BOSMAAVIOCTRL_QUALITY_480P.
     */
    byte BRIRIRIO_AVIOCTRL_QUALITY_HIGH = 0;
    byte BRIRIRIO_AVIOCTRL_QUALITY_MIDDLE = 1;
    byte BRIRIRIO_AVIOCTRL_QUALITY_LOW = 2;
    byte BRIRIRIO_AVIOCTRL_QUALITY_AUTO = 3;
    byte BRIRIRIO_AVIOCTRL_QUALITY_2K = 4;
    byte BOSMAAVIOCTRL_QUALITY_480P = 5;
    //清除数据

    byte BRIRIRIO_AVIOCTRL_IPC_CLEAN_ALL = 5;
    /**
     * The clean values 5 to 7 reuse numbers from the quality group (5 is also
     * BOSMAAVIOCTRL_QUALITY_480P), so a byte value only has meaning within its own group.
     */
    byte BRIRIRIO_AVIOCTRL_IPC_CLEAN_VIDEO = 6;
    byte BRIRIRIO_AVIOCTRL_IPC_CLEAN_AUDIO = 7;

    /**
     * 0xB004 is 45060; BRIRIRIO_APP_PTZ_CONTROL_STATUS at 0xB034 is 45108.
     */
    int BRIRIRIO_APP_PTZ_CONTROL = 0xB004;           // PTZ控制命令
    int BRIRIRIO_APP_PTZ_CONTROL_STATUS = 0xB034;

    /**
     * A negative status byte marks a live-start failure. RealBriririoCall passes any negative
     * response status to onFailure.
     */
    byte BRIRIRIO_APP_START_LIVE_FAILURE = -1;        // 开启直播失败，状态码
    /**
     * 0xB089 is 45193, while the stop code below is written in decimal as 45092, which is 0xB024.
     */
    int BRIRIRIO_APP_LIVEVIEW_START3 = 0xB089;           // 开启直播命令
    int BRIRIRIO_APP_LIVWVIEW_STOP = 45092;              // 停止直播命令

    /**
     * Together with DEVICE_ONLINE (0) further down, these give the three distinct values 0, 1 and
     * 2.
     */
    byte BRIRIRIO_APP_DEVICE_OFFLINE = 2;
    byte BRIRIRIO_APP_LENS_SHUT_DOWN = 1;

    /**
     * Deprecated. BRIRIRIO_APP_GET_NOTIFICATION (0xB013) and BRIRIRIO_APP_SET_NOTIFICATION (45074) are
     * the non-deprecated pair.
     */
    @Deprecated
    int BRIRIRIO_APP_GET_NOTIFICATION_NEW = 0xB088;     // Get device callInfo settings命令(新版本)
    @Deprecated
    int BRIRIRIO_APP_SET_NOTIFICATION_NEW = 0xB087;     // Set device callInfo settings命令(新版本)

    /**
     * The LAN codes are consecutive from 0xB0AE: search, then init 0xB0AF, bind result 0xB0B0 and
     * P2P buffer 0xB0B1.
     */
    int BRIRIRIO_APP_LAN_DEVICE_SEARCH = 0xB0AE;

    int BRIRIRIO_APP_STOP_VOICE_OPERATION = 0xB098;

    byte DEVICE_ONLINE = 0;                       // 设备在线
    byte TYPE_INTERCOM = 1;                       // 通话
    byte TYPE_SPEAKER = 2;                        // 喊话

    int BRIRIRIO_APP_SET_DOOR_SENSOR_POSITION = 0xB027;

    /**
     * 45112 is 0xB038, far from BRIRIRIO_APP_STOP_VOICE_OPERATION (0xB098), so play and stop are
     * not a numeric pair.
     */
    int BRIRIRIO_APP_PLAY_VOICE_OPERATION = 45112;
    /**
     * Turn values use 0 to 4 and 8 to 9, leaving 5 to 7 unused in this group.
     */
    byte TURN_STOP = 0;                           // 转向,停止
    byte TURN_LEFT = 1;                           // 向左
    byte TURN_RIGHT = 2;                          // 右转
    byte TURN_AROUND_START = 3;                   // 巡航开始
    byte TURN_AROUND_STOP = 4;                    // 巡航结束
    byte LONG_TURN_LEFT = 8;                      // 长按左转
    byte LONG_TURN_RIGHT = 9;                     // 长按右转

    // 背光控制
    byte BG_PTZ_CMD_UP = 10;
    /**
     * The values 10 to 13 start right after LONG_TURN_RIGHT (9), so they never equal any TURN_
     * value.
     */
    byte BG_PTZ_CMD_DOWN = 11;
    byte BG_PTZ_CMD_LONGPRESS_UP = 12;
    byte BG_PTZ_CMD_LONGPRESS_DOWN = 13;

    int BRIRIRIO_APP_GETACCESSORIESDEVICEINFO = 0xB02D;

    byte CHINESE = 0;
    byte ENGLISH = 1;
    int BRIRIRIO_APP_SET_DEVICE_VOLUME = 45106;

    /**
     * TYPE_LISTEN extends TYPE_INTERCOM (1) and TYPE_SPEAKER (2) to the range 1 to 3, with no 0
     * entry.
     */
    byte TYPE_LISTEN = 3;                         // 监听

    /**
     * 45107 is 0xB033, one above BRIRIRIO_APP_SET_DEVICE_VOLUME (45106, 0xB032).
     */
    int BRIRIRIO_APP_GET_DEVICE_VOLUME = 45107;

    int BRIRIRIO_APP_IPC_DEVICE_STATUS = 45116;

    int BRIRIRIO_APP_GET_POWER_SWITCH = 0xB02E;
    /**
     * 45104 is 0xB030, two above BRIRIRIO_APP_GET_POWER_SWITCH (0xB02E, 45102), so this pair is
     * not adjacent.
     */
    int BRIRIRIO_APP_SET_POWER_SWITCH = 45104;


    // 报警音类型
    byte SIREN_SYSTEM_STARTUP = 1;
    /**
     * Siren sounds are numbered 1 to 13 with no gaps and no 0 entry; as bytes they cannot go past
     * 127.
     */
    byte SIREN_WAIT_FOR_CONNECTING = 2;
    byte SIREN_WIFI_IS_CONNECTING = 3;
    byte SIREN_WIFI_CONNECTED_SUCCESSULLY = 4;
    byte SIREN_WIFI_CONNECT_TIMEOUT = 5;
    byte SIREN_SYSTEM_RESET = 6;
    byte SIREN_ALARM_AUDIO = 7;
    byte SIREN_DING_DONG = 8;
    byte SIREN_KA_CHA = 9;
    byte SIREN_DING_DING = 10;
    byte SIREN_MODE_BLE_TEST_FAIL = 11;           // 蓝牙测试不通过
    byte SIREN_MODE_915_TEST_FAIL = 12;           // 915测试不通过
    byte SIREN_MODE_TEST_SUCCESS = 13;            // 所有测试都通过
    // Application Protocol Data
    byte AVIOCTRL_BRIRIRIO_RECORD_CONTROL_SUCCESS = 0;
    /**
     * If used as a response status, -1 is negative and RealBriririoCall sends it to onFailure,
     * while 0 and the positive codes 1 to 4 reach the parser.
     */
    byte AVIOCTRL_BRIRIRIO_RECORD_CONTROL_FAIL = -1;
    byte AVIOCTRL_BRIRIRIO_RECORD_SD_NOT_EXIT = 1;
    byte AVIOCTRL_BRIRIRIO_RECORD_RECORD_NOT_FIND = 2;
    byte AVIOCTRL_BRIRIRIO_RECORD_PLAY_PAUSE = 3;
    byte AVIOCTRL_BRIRIRIO_RECORD_OUT_MEMERY = 3;
    byte AVIOCTRL_BRIRIRIO_RECORD_PLAY_END = 4;
    /**
     * This play pair reuses 1 and 2, the same numbers as two of the record results above.
     */
    byte AVIOCTRL_RECORD_PLAY_STOP = 1;
    byte AVIOCTRL_RECORD_PLAY_START = 2;


    int BRIRIRIO_APP_LAN_DEVICE_INIT = 0xB0AF;

    int BRIRIRIO_APP_DOORBELL_TALK_REFUSED = 45133;

    int BRIRIRIO_APP_TEST_ACCESSORY = 45126;           // 测试配件

    /**
     * Firmware codes are consecutive: BRIRIRIO_APP_DOWNLOAD_FW_START (45084), then cancel 45085,
     * progress 45086 and confirm 45087, which is 0xB01C to 0xB01F.
     */
    int BRIRIRIO_APP_DOWNLOAD_FW_CANCEL = 45085;       // 取消下载固件
    int BRIRIRIO_APP_DOWNLOAD_FW_PROGRESS = 45086;     // 固件升级进度
    int BRIRIRIO_APP_UPGRAGE_FW_CONFIRM = 45087;       // 确认升级固件
    int BRIRIRIO_APP_ADDACCESSORIES = 45057;           // 添加配件
    int BRIRIRIO_APP_DOORBELL_DATA_PASS = 0xB080;        // 数据透传

    /**
     * Voice reply codes fill 0xB060 to 0xB064: set, get (45153), add, delete and load (45156).
     */
    int BRIRIRIO_APP_DOORBELL_VOICE_REPLY_SET = 0xB060; // Doorbell voice reply setting命令
    int BRIRIRIO_APP_DOORBELL_VOICE_REPLY_GET = 45153; // Get voice response list command
    int BRIRIRIO_APP_DOORBELL_VOICE_REPLY_ADD = 0xB062;
    int BRIRIRIO_APP_DOORBELL_VOICE_REPLY_DELETE = 0xB063;
    int BRIRIRIO_APP_DOORBELL_VOICE_REPLY_LOAD = 45156;
    /**
     * Face codes fill 0xB070 to 0xB077 in this order: collect start, collect stop (45169),
     * progress, collect end (45171), save, delete (45173), get (45174) and this update.
     */
    int BRIRIRIO_APP_DOORBELL_FB_UPDATE = 0xB077; // 人脸特征录入和更新
    int BRIRIRIO_APP_DOORBELL_FB_COLLECT_END = 45171; // 录入人脸采集完成命令
    int BRIRIRIO_APP_DOORBELL_FB_COLLECT_PROGRESS = 0xB072; // 录入人脸采集进度查询命令
    int BRIRIRIO_APP_DOORBELL_FB_COLLECT_START = 0xB070; // 开启人脸特征采集命令
    int BRIRIRIO_APP_DOORBELL_FB_SAVE = 0xB074; // 保存当前配置为检测配置命令
    int BRIRIRIO_APP_DOORBELL_FB_COLLECT_STOP = 45169;
    int BRIRIRIO_APP_DOORBELL_EXTERNAL_DOORBELL_GET = 0xB085;
    int BRIRIRIO_APP_DOORBELL_EXTERNAL_DOORBELL_SET = 0xB086;
    int BRIRIRIO_APP_DOORBELL_BINDING_LOCK = 0xB081;
    int BRIRIRIO_APP_DOORBELL_LOAD_RECORD_FILE = 0xB082;
    int BRIRIRIO_APP_DOORBELL_FB_DELETE = 45173;
    int BRIRIRIO_APP_DOORBELL_FB_GET = 45174;          // 已经录入的人脸及其属性查询命令
    /**
     * 45188 is 0xB084, between BRIRIRIO_APP_DOORBELL_LOAD_RECORD_FILE (0xB082) and the external
     * doorbell get (0xB085).
     */
    int BRIRIRIO_APP_DOORBELL_PIR_LED_SET = 45188;

    /**
     * 45063 is 0xB007 and the set code 45062 is 0xB006.
     */
    int BRIRIRIO_APP_GET_IMAGE_EFFECT = 45063; //获取图像效果参数(镜像反转)
    int BRIRIRIO_APP_SET_IMAGE_EFFECT = 45062; //设置图像效果参数(镜像反转)

    /**
     * 45059 is 0xB003, one above BRIRIRIO_APP_SET_STREAMQUALITY (0xB002); get does not always
     * follow set, since BRIRIRIO_APP_GET_NOTIFICATION (0xB013) sits one above its set (45074,
     * 0xB012).
     */
    int BRIRIRIO_APP_GET_STREAMQUALITY = 45059;          // 获取画面质量
    int BRIRIRIO_APP_SET_STREAMQUALITY = 0xB002;        // 设置画面质量

    int BRIRIRIO_APP_GET_DEVICE_INFO = 45064;          // Get device attribute information命令
    int BRIRIRIO_APP_HEARTBEAT_PACKETS = 45098;              // 心跳包
    int BRIRIRIO_APP_HUMITURE_PUSH = 45134;               // 设备推送温湿度
    /**
     * 0xB04F is 45135, the code right after BRIRIRIO_APP_HUMITURE_PUSH (45134).
     */
    int APP_TEMPERATURE_PUSH = 0xB04F;             // 设备推送环境温度
    /**
     * 0xB03A is 45114, one above BRIRIRIO_APP_SET_WDR_SWITCH (45113).
     */
    int BRIRIRIO_APP_GET_WDR_SWITCH = 0xB03A;
    int BRIRIRIO_APP_SET_WDR_SWITCH = 45113;
    int BRIRIRIO_APP_GET_ACCESSORY_SIRENS = 0xB037;
    /**
     * Spotlight codes run 0xB08E to 0xB091 (set status 45198, get status, set info 45200, get
     * info). The event spotlight, siren and event siren pairs continue from 0xB092 to 0xB097.
     */
    int BRIRIRIO_APP_GET_SPOTLIGHT_STATUE = 0xB08F;
    int BRIRIRIO_APP_SET_SPOTLIGHT_STATUE = 45198;
    int BRIRIRIO_APP_GET_SPOTLIGHT_INFO = 0xB091;
    int BRIRIRIO_APP_SET_SPOTLIGHT_INFO = 45200;


    // Turn on listening/speaker
    byte AUDIO_START = 1;
    byte AUDIO_END = 0;
    // 音频类型
    byte AUDIO_TYPE_SPEAKER_AUDIO = 1;
    byte AUDIO_TYPE_SPEAKER = 2;
    byte AUDIO_TYPE_AUDIO = 3;
    int BRIRIRIO_APP_DOORBELL_PIR_DATA_GET = 0xB049;
    int BRIRIRIO_APP_GET_OTA_MODE = 45082;                   // Get device upgrade mode命令

    int BRIRIRIO_APP_GET_NOTIFICATION = 0xB013;          // Get device callInfo settings命令
    int BRIRIRIO_APP_SET_NOTIFICATION = 45074;           // Set device callInfo settings命令

    int BRIRIRIO_APP_SD_FROMAT = 45077;                      // 格式化SD

    int BRIRIRIO_APP_GET_WIFI_INFORMATION = 45079;

    int BRIRIRIO_APP_GET_SD_RECORD = 45066;
    int BRIRIRIO_APP_SET_SD_RECORD = 45065;  // 设置录像
    int BRIRIRIO_APP_PLAYBACK_CONTROL = 45089;
    int BRIRIRIO_APP_PLAYBACK_CONTROL_V1 = 0xB08A;
    int BRIRIRIO_APP_GET_NIGHT_VISION = 45070;               // 获取夜视参数
    /**
     * 0xB02F is 45103, while BRIRIRIO_APP_SET_VIDEO_SCHEDULE is 45073 (0xB011), so this pair is
     * far apart.
     */
    int BRIRIRIO_APP_GET_VIDEO_SCHEDULE = 0xB02F;
    int BRIRIRIO_APP_SET_VIDEO_SCHEDULE = 45073;
    int BRIRIRIO_APP_GET_IMAGE_ROTATE = 45068;
    int BRIRIRIO_APP_SET_IMAGE_ROTATE = 45067;
    /**
     * 0xB100 and 0xB101 are 45312 and 45313, the start of the 0xB1xx range used by the event
     * filter and indicator light codes.
     */
    int BRIRIRIO_APP_SET_RANG_LAMP_STATUE = 0xB100;
    int BRIRIRIO_APP_GET_RANG_LAMP_STATUE = 0xB101;

    int BRIRIRIO_APP_SET_NIGHT_VISION = 45069;               // 夜视
    int BRIRIRIO_APP_RGB_PARAM_GET = 45125;

    int BRIRIRIO_APP_SET_VIDEO_STANDARD = 0xB00F;        // 设置视频制式
    int BRIRIRIO_APP_GET_VIDEO_STANDARD = 45072;         // 获取视频制式

    /**
     * 0xB01B is 45083, one above BRIRIRIO_APP_GET_OTA_MODE (45082) and one below firmware download
     * start (45084).
     */
    int BRIRIRIO_APP_SET_OTA_MODE = 0xB01B;     // Set device upgrade mode命令
    int BRIRIRIO_APP_DOWNLOAD_FW_START = 45084;          // 启动下载固件

    int BRIRIRIO_APP_SET_WIFI_INFORMATION = 45078;
    byte DETECTION_AREA_STATUS_OFF = 0;           //关闭
    byte DETECTION_AREA_STATUS_ON = 1;            //打开
    byte DETECTION_AREA_STATUS_ERROR = 2;         //错误
    int BRIRIRIO_APP_SET_ACCESSORY_EVENT_DETECTION = 0xB036;
    int BRIRIRIO_APP_GET_ACCESSORY_STATUS = 45109;
    /**
     * The RGB codes fill 0xB03D to 0xB042: switch set and get, auto set and get, then brightness
     * set (45121) and get (45122).
     */
    int BRIRIRIO_APP_RGB_BRIGHTNESS_AUTO_SET = 0xB03F;
    int BRIRIRIO_APP_RGB_BRIGHTNESS_GET = 45122;
    int BRIRIRIO_APP_RGB_BRIGHTNESS_SET = 45121;

    /**
     * 45238 is 0xB0B6, just below BRIRIRIO_APP_SET_MEMORY_CARD_DEFAULT (0xB0B7) and
     * BRIRIRIO_APP_SET_MEMORY_CARD_FORMAT (0xB0B8).
     */
    int BRIRIRIO_APP_GET_MEMORY_CARD_INFO = 45238;
    int BRIRIRIO_APP_UPDATEACCESSORIES = 0xB02C;
    int BRIRIRIO_APP_RGB_SWITCH_GET = 0xB03E;
    int BRIRIRIO_APP_RGB_BRIGHTNESS_AUTO_GET = 0xB040;

    int BRIRIRIO_APP_RGB_SWITCH_SET = 0xB03D;
    int BRIRIRIO_APP_CONTRO_DEVICE_RESTART = 45197;  // 重启设备

    int BRIRIRIO_APP_GET_DOOR_SENSOR = 0xB026;
    int BRIRIRIO_APP_DOORBELL_PIR_DATA_SET = 45130;  // Doorbell PIR data reporting settings
    int BRIRIRIO_APP_SET_DOOR_SENSOR = 0xB025;
    int BRIRIRIO_APP_GET_SIREN_INFO = 0xB095;
    int BRIRIRIO_APP_SET_SIREN_INFO = 0xB094;
    int BRIRIRIO_APP_DOORBELL_VOICE_MESSAGE_SET = 0xB050;
    int BRIRIRIO_APP_DOORBELL_VOICE_MESSAGE_GET = 45137;
    int BRIRIRIO_APP_SET_PIR_MODULE_SENSITIVITY = 0xB089;
    int BRIRIRIO_APP_GET_PIR_MODULE_SENSITIVITY = 0xB08A;

    int BRIRIRIO_APP_GET_SD_INFORMATION = 45076;
    byte BRIRIRIO_APP_LISTEN_UNDEFINE = 0;           //未定义
    byte BRIRIRIO_APP_LISTEN_OPEN = 1;           //打开

    byte BRIRIRIO_APP_LISTEN_CLOSE = 2;            //关闭
    /**
     * Each event detection pair puts set on the even code and get on the next one (0xB09A/0xB09B
     * through 0xB0A2/0xB0A3). The automatic parameter code sits apart at 0xB0BE.
     */
    int BRIRIRIO_APP_GET_EVENT_DETECTION_PARAMETER = 0xB09B;
    int BRIRIRIO_APP_GET_EVENT_DETECTION_AREA = 0xB09D;
    int BRIRIRIO_APP_SET_EVENT_DETECTION_PARAMETER = 0xB09A;
    int BRIRIRIO_APP_SET_EVENT_DETECTION_PARAMETER_AUTO = 0xB0BE;
    int BRIRIRIO_APP_SET_EVENT_DETECTION_AREA = 0xB09C;
    int BRIRIRIO_APP_SET_EVENT_DETECTION_AUTO_TRACKING = 0xB0A0;
    int BRIRIRIO_APP_GET_EVENT_DETECTION_AUTO_TRACKING = 0xB0A1;
    int BRIRIRIO_APP_GET_EVENT_DETECTION_AUTO_TRACKING_SWITCH = 0xB0A3;
    int BRIRIRIO_APP_SET_EVENT_DETECTION_AUTO_TRACKING_SWITCH = 0xB0A2;

    int BRIRIRIO_APP_SET_COLOR_NIGHT_VISION = 0xB0A4;
    int BRIRIRIO_APP_GET_COLOR_NIGHT_VISION = 0xB0A5;
    int BRIRIRIO_APP_GET_DEVICE_HEALTH_ASSESSMENT = 0xB0A7;

    int BRIRIRIO_APP_SET_DEVICE_PAIR_REMOVE = 0xB0A6;
    int BRIRIRIO_APP_SET_AI_ABILITY_PARAMETER = 0xB0A9;
    /**
     * 45224 is 0xB0A8, between the health assessment code (0xB0A7) and
     * BRIRIRIO_APP_SET_AI_ABILITY_PARAMETER (0xB0A9).
     */
    int BRIRIRIO_APP_GET_AI_ABILITY = 45224;
    int BRIRIRIO_APP_SET_AI_TEST_STATUS = 0xB0AA;
    int BRIRIRIO_APP_GET_AI_TEST_STATUS = 0xB0AB;

    int BRIRIRIO_APP_SET_AI_TEST_PARAMETER = 0xB0AC;
    int BRIRIRIO_APP_GET_AI_TEST_PARAMETER = 0xB0AD;

    int BRIRIRIO_APP_GET_DEVICE_PAIR_STATUS = 0xB0B3;
    int BRIRIRIO_APP_SET_DEVICE_PAIR_STATUS = 0xB0B2;
    int BRIRIRIO_APP_LAN_DEVICE_BIND_RESULT = 0xB0B0;
    int BRIRIRIO_APP_LAN_DEVICE_P2P_BUFFER = 0xB0B1;

    int BRIRIRIO_APP_GET_DEVICE_PAIR_DEVICES = 0xB0B4;
    int BRIRIRIO_APP_SET_DEVICE_PAIR_RESULT = 0xB0B5;

    int BRIRIRIO_APP_GET_EVENT_SPOTLIGHT_INFO = 0xB093;
    int BRIRIRIO_APP_SET_EVENT_SPOTLIGHT_INFO = 0xB092;
    int BRIRIRIO_APP_GET_EVENT_SIREN_INFO = 0xB097;
    int BRIRIRIO_APP_SET_EVENT_SIREN_INFO = 0xB096;

    int BRIRIRIO_APP_SET_MEMORY_CARD_DEFAULT = 0xB0B7;
    int BRIRIRIO_APP_SET_MEMORY_CARD_FORMAT = 0xB0B8;

    /**
     * 45244 is 0xB0BC. The face ID codes fill 0xB0B9 to 0xB0BD: add 45241, data 45242, update,
     * list and remove.
     */
    int BRIRIRIO_APP_GET_FACE_ID_LIST = 45244;  // 已经录入的人脸及其属性查询命令
    int BRIRIRIO_APP_SET_FACE_ID_ADD = 45241;
    int BRIRIRIO_APP_SET_FACE_ID_DATA = 45242;
    int BRIRIRIO_APP_SET_FACE_ID_UPDATE = 0xB0BB;
    int BRIRIRIO_APP_SET_FACE_ID_REMOVE = 0xB0BD;

    /**
     * 0xB103 is 45315; its set code 45314 is 0xB102, one below.
     */
    int BRIRIRIO_APP_GET_EVENT_FILTER = 0xB103; // 获取事件检测过滤参数
    int BRIRIRIO_APP_SET_EVENT_FILTER = 45314;

    /**
     * 0xB105 is 45317; its set code 45316 is 0xB104, one below.
     */
    int BRIRIRIO_APP_GET_INDICATOR_LIGHT = 0xB105; // 内置指示灯
    int BRIRIRIO_APP_SET_INDICATOR_LIGHT = 45316;
}
