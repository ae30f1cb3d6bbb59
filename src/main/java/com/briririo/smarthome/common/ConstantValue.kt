/*
 * Collects app-wide values in one singleton object: screen and destination codes, server and
 * device status codes, event-type codes, cache paths and file suffixes, playback states and video
 * quality levels. Most entries are compile-time constants that are copied into each use site. The
 * `var` entries are process-wide mutable state, so a write from any caller is seen by every later
 * reader. Several groups reuse the same small numbers or strings, so a value only has meaning next
 * to the group it is compared against.
 */
package com.briririo.smarthome.common

/**
 * Kotlin `object`, so there is exactly one instance; `const val` reads are inlined at compile
 * time, while plain `val` and `var` fields are read through that instance at run time.
 */
object ConstantValue {
    /**
     * Starts as null and is only set by assignment from outside, so every reader must handle null
     * until then.
     */
    var DOORBELL_FB_MAC: String? = null


    /**
     * An AAC ADTS frame header is 7 bytes when it has no CRC, so this is the number of bytes
     * before the raw audio payload.
     */
    const val AAC_ADTS_DEFAULT_LEN = 7
    /**
     * Sharing state of a device: 0 means not shared, 1 means shared, 2 means waiting.
     */
    const val NOTSHARE = 0
    const val SHAREDIN = 1
    const val SHAREDWAIT = 2
    const val OFFLINE = 0
    const val ONLINE = 1
    const val KEY_DESTINATION = "destination"
    /**
     * Screen codes for the home page; compare them only with each other, because 0 to 9 also
     * appear in many other groups here.
     */
    const val DEVICE_LIST = 2    // 设备列表
    const val NOTIFICATION_EVENT = 6  // 消息事件
    const val INSTALL_GUIDE = 6  // 安装指导
    const val SNAPSHOT = 5  // 快照
    const val SMART_HOME = 0  // 智能家居
    const val SCENE = 3  // 场景
    const val ASSIST = 8  // 配件
    const val EVENT_HISTORY = 1  // 事件历史
    const val FAMILY_MANAGEMENT = 4  // 家庭管理
    const val STORE = 9  // 收藏
    const val INSTALL_GUIDE_PROCESS = 2  // 安装进度
    const val AI_TEST_PROCESS = 1     // AI测试进度
    const val WIFI_TEST_PROCESS = 3   // WIFI测试进度
    const val POWER_MODE_PROCESS = 5  // 功耗模式进度
    /**
     * Destination codes; the test entry is -1, outside the positive range used by the others.
     */
    const val DESTINATION_ADD_CHILD_DEVICE = 2          // 添加子设备
    const val DESTINATION_SETTING_HOME_PAGE = 3         // 设置默认首页
    const val DESTINATION_TEST = -1                     // 测试
    const val DESTINATION_AI_SERVICE = 1                // App加载AI盒子服务
    const val DESTINATION_STATION_STORAGE = 4           // App查看本地存储
    const val DESTINATION_STATION_SIREN = 5             // App开启门口机警报
    /**
     * These sentinels are negative, so they never equal any quality level defined below, all of
     * which are 0 to 5.
     */
    const val SHOW_RESOLUTION_LIST = (-3).toByte() // 展示分辨率清单
    const val HIDE_RESOLUTION_LIST = (-4).toByte() // 隐藏分辨率清单
    const val INVALID_RESOLUTION = (-1).toByte()   // 无效分辨率
    const val HIDE_RESOLUTION = (-2).toByte()      // 收缩动画
    /**
     * The read state is kept both as Strings ("1" and "0") and as Ints (1 and 0); in Kotlin a
     * String field compared with READ_STATUS is never equal, so pick the constant whose type
     * matches the field.
     */
    const val READ_CODE = "1"
    const val UNREAD_CODE = "0"
    const val READ_STATUS = 1
    const val UNREAD_STATUS = 0
    /**
     * Storage location codes as Strings: "3" is local, "4" is cloud, "2" is both.
     */
    const val LOCAL_CODE = "3"
    const val CLOUD_CODE = "4"
    const val LOCAL_CLOUD_CODE = "2"
    const val CLOUD_COLLECT_STATUS = 1      // 云-收藏
    const val CLOUD_UNCOLLECT_STATUS = 0    // 云-未收藏
    const val CLOUD_READ_STATUS = 1         // 云-已读
    const val CLOUD_UNREAD_STATUS = 0       // 云-未读
    const val LOCAL_COLLECT_STATUS = 1      // 本地-收藏
    const val LOCAL_UNOLLECT_STATUS = 0     // 本地-未收藏
    const val LOCAL_READ_STATUS = 1         // 本地-已读 0 未读
    const val LOCAL_UNREAD_STATUS = 0       // 本地-未读
    const val CLOUD_EVENT_STORE_INVALID = -1  // 云-存储无效
    const val CLOUD_EVENT_STORE_STATUS = 1  // 云-已存储
    const val LOCAL_EVENT_STORE_STATUS = 1  // 本地-已存储
    const val CLOUD_EVENT_STORE_STATUS_INCOMPLETE = 1  // 云-存储未完成
    /**
     * Each value is four comma-separated fields sent as one String; the two differ only in the
     * first field.
     */
    const val PARAM_VERIFY_OPERA = "1,0,0,0"  // 认证结果-通过
    const val PARAM_UNLOCK = "0,0,0,0"         // 远程解锁
    /**
     * The lock result is an Int, but the unlock results on the next lines are Strings, so each
     * must be compared against a field of its own type.
     */
    const val REMOTE_LOCK_FAIL = 0             // 远程上锁失败
    const val REMOTE_LOCK_SUCCESS = 1          // 远程上锁成功
    const val REMOTE_UNLOCK_FAIL = "-1002"     // 远程解锁失败
    const val REMOTE_UNLOCK_TIME_OUT = "-1001" // 远程解锁超时
    /**
     * Server error codes are Strings, including success "0" and network failure "-99", so an Int
     * code from a response must be converted before it is compared.
     */
    const val AGEIS_NOT_BIND_GATEWAY = "610"   // 服务错误码-未绑定网关
    const val ERROR_CODE_500 = "500"
    const val ERROR_CODE_551 = "551"           // 错误码551 绑定失败
    const val ERROR_CODE_558 = "558"           // 错误码558 解绑失败
    const val ERROR_CODE_700 = "700"
    const val ERROR_CODE_701 = "701"           // 服务错误码-网关不在线
    const val ERROR_CODE_702 = "702"           // 服务错误码-不支持ID重复/设备已绑定
    const val ERROR_CODE_703 = "703"           // 服务错误码-超过单个用户限制数量 网关绑定超过数量
    const val ERROR_CODE_704 = "704"           // 服务错误码-超过家庭限制数量 设备绑定超过数量
    const val ERROR_CODE_705 = "705"           // 服务错误码-数据库异常
    const val ERROR_CODE_706 = "706"
    const val ERROR_CODE_707 = "707"
    const val ERROR_CODE_708 = "708"           // 服务错误码-设备不在线/回复超时
    const val ERROR_CODE_709 = "709"           // 服务错误码-设备不支持绑定
    const val ERROR_CODE_710 = "710"           // 服务错误码-设备不支持自定义绑定列表命令
    const val ERROR_CODE_711 = "711"           // 服务错误码-设备未初始化
    const val ERROR_CODE_712 = "712"           // 服务错误码-网关绑定门锁错误
    const val ERROR_CODE_525 = "525"           // 设置值错误
    const val ERROR_CODE_813 = "813"           // 远程密码错误
    const val ERROR_CODE_814 = "814"           // 门锁不在绑定状态或绑定异常
    const val NO_OPERATE_BIND = "807"          // 没有操作绑定的权限
    const val COMMON_SUCCESS_CODE = "0"        // 服务请求成功
    const val COMMON_ERROR_CODE = "-99"        // 异常错误 网络错误
    const val HOME_PAGE_SHOW = 1                    // 应用首页展示
    const val BATTERY_STATUS_POWER_EL = 0           // 电源为电池供电
    /**
     * Event type codes as decimal Strings, for example "10" for motion and "50" for doorbell.
     */
    const val MONTION_CODE = "10"      // 移动侦测
    const val SOUND_CODE = "20"        // 声音侦测
    const val RIP_CODE = "30"          // RIP
    const val SENSOR_CODE = "40"        // 传感器警报
    const val HLPE_CODE = "100"         // 高低压报警
    const val DOORBELL_CODE = "50"       //门铃
    const val DOORBELL_RING = "60"       // 铃声
    const val DOORBELL_ANSWER = "62"     // 接听
    const val DOORBELL_IMPACT = "64"     // 震动触发
    const val DOORBELL_BUSY = "63"       // 忙碌
    /**
     * Accessory codes have a leading zero, so they must stay Strings: parsed as an Int, "0101"
     * becomes 101 and no longer equals this value.
     */
    const val DOORBELL_ACCESSORY_FLOOD_LIGHT = "0103"  // 泛光灯
    const val DOORBELL_ACCESSORY_FB = "0101"           // 门锁876
    const val DOORBELL_ACCESSORY_GATEWAY = "0102"      // 门锁buddy
    const val DOORBELL_ACCESSORY_HM = "0104"           // 家庭管家
    const val COLLECT_CODE = "6"       // 收藏
    const val UNCOLLECT_CODE = "8"     // 取消收藏
    /**
     * Lock state runs 0 to 3, where 2 and 3 mean that the state is not yet known.
     */
    const val LOCK_STATUS_UNLOCK = 0
    const val LOCK_STATUS_LOCK = 1
    const val LOCK_STATUS_UNKNOWN = 2
    const val LOCK_STATUS_CHECKING = 3
    const val COUNTRY_CN_TAG = "zh_CN"
    const val SCENE_TYPE_LEAVEHOME = "system2"   // 离家
    const val SCENE_TYPE_PRIVATE = "system3"     // 隐私
    const val SCENE_TYPE_ATHOME = "system1"      // 在家
    /**
     * The extended battery uses its own 0/1 scale, separate from the 1 to 4 battery states below,
     * so 1 means charging here but discharging there.
     */
    const val EX_BATTERY_CHARGING = 1            // 扩展电池充电
    const val EX_BATTERY_DISCHARGING = 0         // 扩展电池放电
    const val BATTERY_CHARGE_ERROR = 4           // 电池充电异常
    const val BATTERY_FULL_CHARGED = 3           // 电池充满电量
    const val BATTERY_CHARGING = 2              // 电池充电
    const val BATTERY_DISCHARGING = 1            // 电池放电

    /**
     * Event query filters, 1 to 4.
     */
    const val QUERY_ALL_EVENT = 1               // 查询全部事件
    const val QUERY_NORMAL_EVENT = 2             // 查询普通事件
    const val QUERY_MESSAGE_EVENT = 3            // 查询消息事件
    const val QUERY_NORMAL_RING_EVENT = 4        // 查询普通响铃事件

    // 相册类型
    const val GALLERY_CLOUD = 0 // 相册-云相册
    const val GALLERY_LOCAL = 1 // 相册-本地相册
    /**
     * These action names are `var`, so any code can reassign them and every later reader sees the
     * new value.
     */
    var EXECACTION_NONE = "None"
    var EXECACTION_SCENEDISARM = "SceneDisarm"
    var EXECACTION_SCENEHOMEARM = "SceneHomeArm"
    var EXECACTION_SCENEARM = "SceneArm"
    var EXECACTION_0 = "0"
    var EXECACTION_1 = "1"
    var EXECACTION_2 = "2"
    var EXECACTION_3 = "3"

    // 联动设备代码
    var EXECACTION_TAG = "execAction"
    var ACTION_TYPE_CLICK = "click"
    var ACTION_TYPE_DOUBLECLICK = "doubleClick"
    var ACTION_TYPE_PRESS = "press"
    var DELAY_TAG = "delay"

    /**
     * A Double that any code can change at run time; 200.00 is only its starting value.
     */
    var RANGE_RADIUS = 200.00  // 围栏半径阀值
    /**
     * A shared flag that starts as true and can be switched by any caller.
     */
    var IS_JUDGE_SEND_NOTIFY = true // 是否判断发送消息和通知

    // 消息类型
    var TYPE_MESSAGE_FAMILY = 0  // 家庭
    var TYPE_MESSAGE_DEVICE = 1  // 设备
    var TYPE_MESSAGE_LOCK = 2    // 门锁
    const val MULTIPLE_LANGUAGES = 14  // 多语言

    // 用户中心
    const val USER_CENTER = 13        // 用户中心
    const val ABOUT_US = 12           // 关于我们
    const val FAQ = 11                // 常见问题
    const val FEED_BACK = 10          // 意见反馈
    const val APP_SETTING = 15        // 应用设置

    // 事件回放
    const val RECORD_MUX_START = 1L
    const val RECORD_MUX_STOP = 4L
    const val RECORD_SAVE_PATH = "Camera"
    const val RECORD_FILE_SUFFIX = ".mp4"
    /**
     * Ends with the query parameter name, so a caller appends the file path directly after it.
     */
    const val PICTURE_LOAD_PATH = "api/file/download?filePath="
    /**
     * This quality scale (0 max, 3 auto) differs from BRIRIRIO_AVIOCTRL_QUALITY_* below (0 high, 2
     * low, 3 auto, 4 and 5 extra); do not mix values between the two scales.
     */
    const val RESOLUTION_QUALITY_MAX: Byte = 0 // max quality
    const val RESOLUTION_QUALITY_HIGH: Byte = 1 // high
    const val RESOLUTION_QUALITY_MIDDLE: Byte = 2 // middle
    const val RESOLUTION_QUALITY_AUTO: Byte = 3 // auto

    // 首次加载视图
    const val FIRST_LOAD_VIEW_FINGERPRINT = "fingerprint"
    const val FIRST_LOAD_VIEW_TEMPORARY_PASSWORD = "temporary_password"
    const val FIRST_LOAD_VIEW_NORMAL_PASSWORD = "normal_password"

    // 移动设备类型
    const val DEVICE_TYPE_GATEWAY = 1
    const val DEVICE_TYPE_ACCESSORY = 0

    // 设备模式
    const val DEVICE_MODEL = "DEVICE_MODEL"
    const val PRODUCT_DEVICE_MODEL = "PRODUCT_DEVICE_MODEL"
    const val DEVICE_TYPE_IPC = "ipc"

    // 设备子类型
    val ACCESSORY_DOOR_WD = "Sensor-"
    val ACCESSORY_DOORBELL = "Button-"
    val ACCESSORY_SMARTBUTTON = "Button-"
    val ACCESSORY_PIR = "Detector-"
    val ACCESSORY_OTHER = "Accessorie-"
    /**
     * Request code 99 for location; the general permission request code is 999 further down.
     */
    const val REQUIRE_LOCATION = 99   // 请求定位

    // 消息分享
    const val IS_USE_SHARE_MESSAGE = "yes"

    /**
     * Names of cache subfolders and file names; the video suffix is RECORD_FILE_SUFFIX above.
     */
    const val RECORD_CACHE_PATH = "snapcache"
    const val SNAPSHOOT_CACHE_PATH = "snapshoot"
    const val SNAPSHOT_SubPath = "screenshot"
    const val SNAPSHOT_LABEL = "snapshot.jpg"
    const val IMAGE_FILE_SUFFIX = ".jpg"
    const val RECORD_MUX_START_FAIL = 2L
    const val RECORD_MUX_RECORDING = 3L
    const val RECORD_MUX_END = 5L
    const val RECORD_MUX_SAVE_FAIL = 6L
    const val RECORD_MUX_QUIT = 7L
    const val VOICEINTERCOM_LOADING_TAG = "loading"
    /**
     * Stored as a Long, so it can be passed where a Long duration is expected without conversion.
     */
    const val TOAST_TIME = 2000L

    // 域名
    const val SITE_TYPE_CN = "cn"
    const val SITE_TYPE_US = "us"
    const val SITE_TYPE_EU = "eu"

    /**
     * Doorbell work mode as Strings: "0" normal, "1" reply.
     */
    const val DOORBELL_WORK_MODE_NORMAL_SRC = "0"        //正常
    const val DOORBELL_WORK_MODE_REPLY_SRC = "1"         //回复模式


    // 断电开关
    const val POWER_SWITCH_ENABLE = 0.toByte()
    const val POWER_SWITCH_DISABLE = 1.toByte()

    // 权限请求
    const val PERMISSION_REQUEST = 999

    // 回复语音消息保存路径
    const val REPLY_VOICE_FAMILY_SAVE_SUB_PATH = "msg/family"
    const val REPLY_VOICE_REFUSE_SAVE_SUB_PATH = "msg/refuse"
    const val REPLY_VOICE_NO_ANSWER_SAVE_SUB_PATH = "msg/noanswer"
    const val REPLY_VOICE_STRANGER_SAVE_SUB_PATH = "msg/stranger"

    // 最大可回复的语音消息数
    const val REPLY_VOICE_MAX_COUNT = 3
    const val VOICE_MESSAGE_MAX_COUNT = 2

    // 回复语音类型
    const val DOORBELL_VOICE_REPLY_TYPE = 1
    const val EX_VOICE_REPLY_TYPE = 2

    // 门铃分享时候判断是否在睡眠中
    const val SLEEP = 2

    //是否需要断开自动开锁服务
    var IsNeedStopAutoUnlockService = false
    //服务器上报电量状态字段
    const val BATTERY_REPORT_LIVE_MINUTES = "liveMinutes"
    const val BATTERY_REPORT_WORK_MINUTES = "workMinutes"
    const val BATTERY_REPORT_RECORD_MINUTES = "recordMinutes"
    const val BATTERY_REPORT_EVENT_COUNT = "eventCount"
    const val BATTERY_REPORT_USER_BATTERY = "useBattery"


    // 热点WIFI连接
    const val AI_BOX_PAIRING_TIME_OUT = 120
    const val WIFI_PASSWORD_MIN_LENGTH = 8
    const val WIFI_PASSWORD_MAX_LENGTH = 32
    /**
     * AI error codes are Strings; "1" to "6" and "10" to "13" are defined, and 7 to 9 are not.
     */
    const val AI_ERROR_CODE_1 = "1"
    const val AI_ERROR_CODE_2 = "2"
    const val AI_ERROR_CODE_3 = "3"
    const val AI_ERROR_CODE_4 = "4"
    const val AI_ERROR_CODE_5 = "5"
    const val AI_ERROR_CODE_6 = "6"
    const val AI_ERROR_CODE_10 = "10"
    const val AI_ERROR_CODE_11 = "11"
    const val AI_ERROR_CODE_12 = "12"
    const val AI_ERROR_CODE_13 = "13"

    // 家庭成员状态
    const val FAMILY_MEMBER_STATE_INVITED = 0         // 邀请
    const val FAMILY_MEMBER_STATE_MEMBER = 1          // 成员
    const val FAMILY_UNSELECTED = 0                   // 未选中
    const val FAMILY_SELECTED = 1                     // 已选中

    // IMEI
    const val IMEI_LENGTH = 32

    // 设备产品
    const val DEVICE_BATTERY_POWER = 1

    // 验证码倒计时
    const val VERIFY_CODE_DOWN_COUNT = 60

    // 录像文件常量
    const val RECORD_MUX_MINIMUM_DURATION = 5       // 音频/视频最短时长秒
    const val RECORD_MUX_DURATION_SHORT = 8L

    // HTML模板
    const val HTML_DARK_THEME = "dark"

    // 用户头像图片剪切宽高比例
    const val USER_HEADER_CROP_ASPECTX = 1
    const val USER_HEADER_CROP_ASPECTY = 1

    // 图片参数默认值
    const val IMAGE_PARAMETERS_DEFAULT_VALUE = 128.toShort()

    // START: AWS事件类型
    const val AWS_EVENT_FIGURE = "95"    // 人形
    const val AWS_EVENT_ANIMAL = "104"   // 宠物
    const val AWS_EVENT_CAR = "105"            // 车辆
    const val AWS_EVENT_COURIER = "97"    // 快递
    const val AWS_EVENT_THIEF = "98"      // 盗贼
    const val AWS_EVENT_FAMLY = "99"      // 家庭
    const val AWS_EVENT_UNKNOW = "96"     // 未知
    const val AWS_EVENT_POWER_OUTAGE_ALARM = "102"     // 断电
    const val AWS_EVENT_STAY = "103"      // 停留
    // END: AWS事件类型

    const val ANGLE_ADJUST = 4          // 角度调节
    const val ANNOUNCEMENT = 7          // 公告

    /**
     * A fixed label String, not a number.
     */
    const val UNREAD_MESSAGE_COUNT = "99+"      // 未读消息数量
    /**
     * Device-health feature codes are 2 to 4 with switch values 1 and 0; the Wi-Fi thresholds rise
     * from 30 (normal) to 40 (good) to 60 (strong).
     */
    const val DEVICE_HEALTH_FACE = 2    // 设备健康-人脸识别
    const val DEFAULT_TIME = "00:00:00" // 默认时间
    const val DEFAULT_HOUR_MIN_SENCODE = "00" // 默认时分秒值
    const val DEVICE_WIFI_SIGNAL = 0    // 设备WIFI信号强度
    const val DEVICE_HEALTH_WIFI_SIGNAL_GOOD_VALUE = 40 // wifi良好值
    const val DEVICE_HEALTH_AUTOMATIC_TRACKING = 4      // 设备健康-自动跟踪
    const val DEVICE_HEALTH_WIFI_SIGNAL_STRONG_VALUE = 60 // wifi强度优值
    const val DEVICE_HEALTH_OPEN = 1    // 设备健康-开
    const val DEVICE_HEALTH_WIFI_SIGNAL_NORMAL_VALUE = 30 // wifi正常值
    const val DEVICE_HEALTH_CLOSE = 0   // 设备健康-关
    const val DEVICE_HEALTH_HUMANOID = 3 // 设备健康-人形

    /**
     * Playback tolerance of 2 and timeline intervals of 30 and 2, all as Ints.
     */
    const val PLAYBACK_TIMESTAMP_ERROR_RANGE = 2        // 播放进度时间戳误差范围
    const val PLAYBACK_DURATION_DEFAULT_VALUE = "00:00" // 播放进度时长默认值
    const val QUERY_TIMELINE_INTERVAL = 30              // 查询时间轴间隔
    const val REFRESH_TIMELINE_INTERVAL = 2             // 刷新时间轴间隔
    /**
     * The play way and the status share the Strings "cloud" and "local", so a check must know
     * which field it is reading; every other status begins with "cloud" or "local".
     */
    const val PLAYBACK_CLOUD_PLAY_WAY = "cloud"         // 云视频回放-播放方式
    const val PLAYBACK_CLOUD_STATUS_CLOUD = "cloud"     // 云视频回放-播放模式-视频
    const val PLAYBACK_CLOUD_STATUS_CLOUD_TRY = "cloudTry"  // 云视频回放-预览
    const val PLAYBACK_CLOUD_STATUS_CLOUD_RECORD = "cloudRecord"    // 云视频回放-录播
    const val PLAYBACK_CLOUD_STATUS_CLOUD_EXPIRED = "cloudExpired"  // 云视频回放-过期
    const val PLAYBACK_CLOUD_STATUS_CLOUD_NONE_FAIL = "cloudNoneFail"  // 云视频回放-无录像-本地抓拍
    const val PLAYBACK_CLOUD_STATUS_CLOUD_NONE_SUPPORT = "cloudNoneSupport"    // 云视频回放-不支持
    const val PLAYBACK_CLOUD_STATUS_CLOUD_NONE_SUPPORT_VERSION = "cloudNoneSupportVersion"  // 云视频回放-不支持/版本过低
    const val PLAYBACK_CLOUD_STATUS_CLOUD_NONE_SETTING = "cloudNoneSetting"    // 云视频回放-没有设置-跳转去设置
    const val PLAYBACK_CLOUD_STATUS_CLOUD_NONE_SERVICE = "cloudNoneService"    // 云视频回放-账号到期-跳转套餐
    const val PLAYBACK_LOCAL_PLAY_WAY = "local"         // 本地视频回放-播放方式
    const val PLAYBACK_LOCAL_STATUS_LOCAL = "local"     // 本地视频回放-播放模式-视频
    const val PLAYBACK_LOCAL_STATUS_LOCAL_NONE_FAIL = "localNoneFail"              // 本地视频回放-无录像-本地抓拍
    const val PLAYBACK_LOCAL_STATUS_LOCAL_RECORD = "localRecord"                   // 本地视频回放-录播
    const val PLAYBACK_LOCAL_STATUS_LOCAL_NONE_STORE_MEDIA = "localNoneStoreMedia"  // 本地视频回放-无存储介质
    const val PLAYBACK_LOCAL_STATUS_LOCAL_NONE_SUPPORT = "localNoneSupport"        // 本地视频回放-不支持
    const val PLAYBACK_LOCAL_STATUS_LOCAL_NONE_SETTING = "localNoneSetting"        // 本地视频回放-没有设置-跳转去设置
    const val PLAYBACK_NONE_PLAY_WAY = "none"           // 视频回放-未知播放方式

    /**
     * Mutable String holding the provider authority name; it starts as the app package followed by
     * ".fileProvider".
     */
    var FILE_PROVIDER_NAME = "com.briririo.smarthome.fileProvider"
    /**
     * A second quality scale that differs from RESOLUTION_QUALITY_*: here 0 is high and 2 is low,
     * 3 is auto, and 4 and 5 are extra levels.
     */
    val BRIRIRIO_AVIOCTRL_QUALITY_HIGH: Byte = 0   // high  port/land normal quality
    val BRIRIRIO_AVIOCTRL_QUALITY_MIDDLE: Byte = 1 // middle
    val BRIRIRIO_AVIOCTRL_QUALITY_LOW: Byte = 2    // low
    val BRIRIRIO_AVIOCTRL_QUALITY_AUTO: Byte = 3   // auto ctrl
    val BRIRIRIO_AVIOCTRL_QUALITY_2K: Byte = 4
    val BRIRIRIO_AVIOCTRL_QUALITY_480P = 5.toByte()
}
