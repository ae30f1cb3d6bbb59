/*
 * Gathers the status and error codes the app reports for Bluetooth, P2P, smart lock, gateway,
 * camera, OTA and face ID flows as compile-time constants on one singleton. The first Bluetooth
 * block is Int, while every code from APP_NETWORK_ERROR onward is a String, so callers must
 * compare against the matching type. Codes of one flow share a numeric stem; for example, the
 * Aegis unlock steps all sit in 8406xx. Kotlin inlines const vals into the code that reads them,
 * so changing a value only takes effect once every user is recompiled.
 */
package com.briririo.common

/**
 * 移动APP 错误码
 */
object ErrorCode {

    //--------------------------------- 蓝牙扫描及连接错误码 --------------------------------------------

    const val ERROR_CODE_BLE_SEARCH_TIMEOUT = -80100

    /**
     * The Int codes from -80100 to -80105 run consecutively, one step per Bluetooth failure kind.
     */
    const val ERROR_CODE_BLE_CONNECT_FAILURE = -80101

    const val ERROR_CODE_BLE_DATA_TIMEOUT = -80102

    const val ERROR_CODE_BLE_DATA_ERROR = -80103

    const val ERROR_CODE_BLE_DEVICE_NOT_RESET = -80104
    const val ERROR_CODE_BLE_DEVICE_DISCONNECTED = -80105
    /**
     * This Int value is unrelated to the String APP_NETWORK_ERROR "-81006", so neither the types
     * nor the numbers make the two compare equal.
     */
    const val ERROR_CODE_NETWORK_ERROR = -80106
    /**
     * Zero is the only non-negative value in the Int block, which lets a success result be told
     * apart from the negative failure codes above.
     */
    const val ERROR_CODE_BLE_COMMAND_SUCCESS = 0

    //--------------------------------- APP 相关错误码 --------------------------------------------
    /**
     * APP 网络错误
     */
    const val APP_NETWORK_ERROR = "-81006" //网络请求错误

    /**
     * The keypad codes mix signed and unsigned strings. Matching is exact text, so "850102" will
     * never equal "-850102".
     */
    const val ERROR_APP_KEYPAD_DETECT_OTA_STATE = "-850101"     //检测到键盘正在升级，禁止设备升级
    const val ERROR_APP_KEYPAD_EXECUTE_STATE = "850102"           //升级链路正常，可升级设备
    const val ERROR_APP_KEYPAD_SUCCESS_STATE = "850103"           //升级成功，发布
    const val ERROR_APP_KEYPAD_FAIL_STATE = "-850104"             //升级失败，发布


    //--------------------------------- P2P 相关错误码 --------------------------------------------

    /**
     * P2P 连接时设备离线
     */
    const val ERROR_P2P_CONNECT_DEVICE_OFFLINE = "-90"

    /**
     * The P2P codes group by stem: 8102xx for the session and connection steps, 8103xx for the AV
     * connection, 8105xx for commands and 8106xx for the hardware codec.
     */
    const val _ER_AVAPI_CONNECT_SUCCESS = "810301"

    const val _ER_HARD_CODEC_INIT_810601 = "810601"

    const val _ER_HARD_CODEC_CREATE_810602 = "810602"

    const val _ER_IOTC_SESSION_SUCCESS = "810202"

    /**
     * Session start "810201" comes before session success "810202" and connect success "810203" in
     * numeric order.
     */
    const val _ER_IOTC_SESSION_START = "810201"

    // 与 _ER_IOTC_SESSION_START 同值
    const val _ER_IOTC_P2P_DISCONNECT = "810201"

    const val _ER_IOTC_CONNECT_SUCCESS = "810203"

    const val _ER_P2P_COMMAND_SUCCESS = "810501"

    //--------------------------------- 智能门锁 错误码 -------------------------------------------

    /**
     * 开始连接门锁
     */
    const val ER_SL_AUTO_UNLOCK_START_CONNECT_840319 = "840319"

    /**
     * 正在连接门锁
     */
    const val ER_SL_AUTO_UNLOCK_CONNECTING_840320 = "840320"

    /**
     * 已和门锁建立连接
     */
    const val ER_SL_AUTO_UNLOCK_CONNECTED_840321 = "840321"

    /**
     * 连接门锁失败
     */
    const val ER_SL_AUTO_UNLOCK_CONNECT_FAILED_840322 = "-840322"

    /**
     * 已进入欢迎区域
     */
    const val ER_SL_AUTO_UNLOCK_AREA_ENTER_840201 = "840201"

    /**
     * 已离开欢迎区域
     */
    const val ER_SL_AUTO_UNLOCK_AREA_EXIT_840202 = "840202"

    /**
     * 关闭自动解锁功能
     */
    const val ER_SL_DISABLE_AUTO_UNLOCK_840100 = "840100"

    /**
     * 开启自动解锁功能
     */
    const val ER_SL_ENABLE_AUTO_UNLOCK_840101 = "840101"

    /**
     * 自动解锁服务关闭
     */
    const val ER_SL_AUTO_UNLOCK_SERVICE_CLOSE_840102 = "840102"

    /**
     * 自动解锁服务启动
     */
    const val ER_SL_AUTO_UNLOCK_SERVICE_START_840103 = "840103"

    /**
     * 自动解锁服务详情
     */
    const val ER_SL_AUTO_UNLOCK_SERVICE_DETAIL_840104 = "840104"

    /**
     * 蓝牙不可用
     */
    const val ER_SL_AUTO_UNLOCK_BLE_DISABLE_840301 = "-840301"

    /**
     * 开始蓝牙扫描
     */
    const val ER_SL_AUTO_UNLOCK_BLE_START_SEARCH_840310 = "840310"

    /**
     * 蓝牙扫描中
     */
    const val ER_SL_AUTO_UNLOCK_BLE_SEARCHING_840311 = "840311"

    /**
     * 扫描到设备
     */
    const val ER_SL_AUTO_UNLOCK_SEARCH_FOUND_840312 = "840312"

    /**
     * 未扫描到设备
     */
    const val ER_SL_AUTO_UNLOCK_SEARCH_NOT_FOUND_840313 = "-840313"

    /**
     * 扫描超时
     */
    const val ER_SL_AUTO_UNLOCK_SEARCH_TIMEOUT_840314 = "-840314"

    /**
     * 扫描出错
     */
    const val ER_SL_AUTO_UNLOCK_SEARCH_ERROR_840315 = "-840315"

    /***********************************************************************************************
     * Aegis 解锁流程
     ***********************************************************************************************/
    internal const val _ER_SL_AEGIS_CREATE_840601 = "840601"

    /**
     * The Aegis block opens with lifecycle codes 840601 to 840604 (create, resume, pause, destroy)
     * and then follows the Bluetooth search, connect and unlock steps. Being internal, these codes
     * are visible only inside this module.
     */
    internal const val _ER_SL_AEGIS_RESUME_840602 = "840602"

    internal const val _ER_SL_AEGIS_PAUSE_840603 = "840603"

    internal const val _ER_SL_AEGIS_DESTROY_840604 = "840604"

    internal const val _ER_SL_AEGIS_BLE_FAILED_840605 = "-840605"

    internal const val _ER_SL_AEGIS_LOCATION_FAILED_840606 = "-840606"

    internal const val _ER_SL_AEGIS_BLE_SEARCH_840607 = "840607"

    internal const val _ER_SL_AEGIS_BLE_SEARCH_FAILED_840608 = "-840608"

    internal const val _ER_SL_AEGIS_BLE_START_CONNECT_840609 = "840609"

    /**
     * Code that compares against this constant matches the value "-840610", not the number in its
     * name, so it does not clash with the start-connect value "840609".
     */
    internal const val _ER_SL_AEGIS_BLE_CONNECT_FAILED_840609 = "-840610"

    internal const val _ER_SL_AEGIS_BLE_CONNECT_SUCCESS_840611 = "840611"

    internal const val _ER_SL_AEGIS_UNLOCK_840612 = "840612"

    internal const val _ER_SL_AEGIS_UNLOCK_FAILED_840613 = "-840613"

    internal const val _ER_SL_AEGIS_UNLOCK_SUCCESS_840614 = "840614"

    // 自动解锁结果
    const val ER_SL_AUTO_UNLOCK_SUCCESS_840330 = "840330"
    /**
     * The auto-unlock result codes share stem 84033x: success 840330, failed -840331 and in
     * progress 840332.
     */
    const val ER_SL_AUTO_UNLOCK_FAILED_840331 = "-840331"
    const val ER_SL_AUTO_UNLOCK_DOING_840332 = "840332"

    /***********************************************************************************************
     * 设备升级
     ***********************************************************************************************/
    const val ER_SL_OTA_START_840501 = "840501"

    /**
     * Smart lock OTA uses stem 8405xx. The final digit gives the step: 1 start, 2 doing, 3
     * success, 4 failed, 5 to 7 for the download.
     */
    const val ER_SL_OTA_DOING_840502 = "840502"

    const val ER_SL_OTA_SUCCESS_840503 = "840503"

    const val ER_SL_OTA_FAILED_840504 = "-840504"

    internal const val _ER_SL_OTA_DOWNLOAD_START_840505 = "840505"

    internal const val _ER_SL_OTA_DOWNLOAD_FAILED_840506 = "-840506"

    internal const val _ER_SL_OTA_DOWNLOAD_SUCCESS_840507 = "-840507"

    /***********************************************************************************************
     * 设备校准
     ***********************************************************************************************/
    const val ER_SL_CALIBRATE_START_840401 = "840401"

    /**
     * Calibration keeps an error (-840402) and a failure (-840405) as two separate codes, so a
     * check for one does not catch the other.
     */
    const val ER_SL_CALIBRATE_ERROR_840402 = "-840402"

    const val ER_SL_CALIBRATE_DOING_840403 = "840403"

    const val ER_SL_CALIBRATE_SUCCESS_840404 = "840404"

    const val ER_SL_CALIBRATE_FAILED_840405 = "-840405"

    /***********************************************************************************************
     * 设备配置流程
     ***********************************************************************************************/
    internal const val _ER_GATEWAY_CONFIG_START_840801 = "840801"
    /**
     * Gateway configuration uses 8408xx, and the list continues with the Wi-Fi result (840805) and
     * a Wi-Fi list failure (-840806).
     */
    internal const val _ER_GATEWAY_CONFIG_END_840802 = "840802"
    internal const val _ER_GATEWAY_CONFIG_SUCCESS_840803 = "840803"
    internal const val _ER_GATEWAY_CONFIG_FAILED_840804 = "-840804"
    internal const val _ER_GATEWAY_CONFIG_WIFI_RESULT_840805 = "840805"
    internal const val _ER_GATEWAY_CONFIG_WIFI_LIST_FAILED_840806 = "-840806"

    /**
     * Gateway pairing uses 8407xx. The press steps 840703 and 840704 are declared after success
     * and failure, but only the values matter for comparison.
     */
    internal const val _ER_GATEWAY_PAIR_START_840701 = "840701"
    internal const val _ER_GATEWAY_PAIR_END_840702 = "840702"
    internal const val _ER_GATEWAY_PAIR_SUCCESS_840705 = "840705"
    internal const val _ER_GATEWAY_PAIR_FAILED_840706 = "-840706"
    internal const val _ER_GATEWAY_PAIR_PRESS_AEGIS_START_840704 = "840704"
    internal const val _ER_GATEWAY_PAIR_PRESS_GATEWAY_END_840703 = "840703"

    //--------------------------------- IPC 相关错误码 --------------------------------------------

    /**
     * IPC P2P 开始连接
     */
    const val _ER_IPC_LIVE_VIEW_P2P_START_860605 = "860605"

    /**
     * IPC P2P 连接成功
     */
    const val _ER_IPC_LIVE_VIEW_P2P_SUCCESS_860606 = "860606"

    /**
     * IPC P2P 连接超时
     */
    const val _ER_IPC_LIVE_VIEW_P2P_TIMEOUT_860607 = "-860607"

    /**
     * IPC 设备无法连接（离线）
     */
    const val _ER_IPC_LIVE_VIEW_P2P_OFFLINE_860608 = "-860608"

    /**
     * IPC 视频加载开始
     */
    const val _ER_IPC_LIVE_VIEW_LOAD_VIDEO_START_860609 = "860609"

    /**
     * IPC 视频加载成功
     */
    const val _ER_IPC_LIVE_VIEW_LOAD_VIDEO_SUCCESS_860610 = "860610"

    /**
     * IPC 视频加载超时
     */
    const val _ER_IPC_LIVE_VIEW_LOAD_VIDEO_TIMEOUT_860611 = "860611"

    /**
     * The live view lifecycle codes 860601 to 860604 come before the P2P and video-load codes
     * 860605 to 860611 declared above, giving the numeric order create, resume, pause, destroy,
     * then connect and load.
     */
    const val _ER_IPC_LIVE_VIEW_CREATE_860601 = "860601"

    const val _ER_IPC_LIVE_VIEW_RESUME_860602 = "860602"

    const val _ER_IPC_LIVE_VIEW_PAUSE_860603 = "860603"

    const val _ER_IPC_LIVE_VIEW_DESTROY_860604 = "860604"

    /************************************************ IPC云存储 ******************************************************/
    internal const val ER_IPC_CLOUD_EVENT_OUT_OF_DATE = "-860204"
    /**
     * Every code in the cloud storage block is negative and uses stem 8602xx, running from -860201
     * to -860209.
     */
    internal const val ER_IPC_CLOUD_VIDEO_GET_ENDPOINT_FAIL = "-860202"
    internal const val ER_IPC_CLOUD_VIDEO_VIDEO_FRAME_DROP = "-860203"
    internal const val ER_IPC_CLOUD_VIDEO_UPLOAD_FAIL = "-860205"
    internal const val ER_IPC_CLOUD_VIDEO_GET_CLOUD_EVENT_FAIL = "-860209"

    /**
     * 云回放事件录制中
     */
    internal const val ER_IPC_CLOUD_VIDEO_PLAYBACK_EVENT_RECORDING = "-860201"

    /**
     * 查询事件不支持的设备型号
     */
    internal const val ER_IPC_CLOUD_VIDEO_SERVICE_DEVICE_NONSUPPORT = "-860206"

    /**
     * 查询事件设备未添加到当前账号
     */
    internal const val ER_IPC_CLOUD_VIDEO_SERVICE_DEVICE_NOT_ADD_TO = "-860208"

    /**
     * 查询事件不支持的设备固件版本
     */
    internal const val ER_IPC_CLOUD_VIDEO_SERVICE_DEVICE_FIRMWARE_NONSUPPORT = "-860207"

    /************************************************ IPC本地/云录像 ******************************************************/
    internal const val ER_IPC_LOCAL_CLOUD_VIDEO_UNKNOWN = "-860301"
    /**
     * The local and cloud recording codes use stem 8603xx, and each of them is negative.
     */
    internal const val ER_IPC_LOCAL_CLOUD_VIDEO_NEVER_RECORD = "-860302"
    internal const val ER_IPC_LOCAL_CLOUD_VIDEO_PARAMS_EXCEPTION = "-860303"
    internal const val ER_IPC_LOCAL_CLOUD_VIDEO_ERROR_SUCCESS = "-860304"
    internal const val ER_IPC_LOCAL_CLOUD_VIDEO_NETWORK_ERROR = "-860305"
    internal const val ER_IPC_LOCAL_CLOUD_VIDEO_DELETE_UN_NORMAL_ERROR = "-860307"
    internal const val ER_IPC_LOCAL_RECORD_PLAYING_ERROR = "-860308"

    /************************************************ IPC本地录像 ******************************************************/
    internal const val ER_IPC_LOCAL_VIDEO_P2P_LENS_CLOSE = "-860101"
    /**
     * The local recording codes use stem 8601xx. The two no-SD-card codes, -860102 and -860108,
     * are different values, so a check has to name the one it expects.
     */
    internal const val ER_IPC_LOCAL_VIDEO_P2P_NO_SD_CARD = "-860102"
    internal const val ER_IPC_LOCAL_VIDEO_PLAYBACK_EVENT_RECORDING = "-860103"
    internal const val ER_IPC_LOCAL_VIDEO_P2P_PLAYBACK_EVENT_RECORD_NOT_FIND = "-860104"
    internal const val ER_IPC_LOCAL_VIDEO_NONSUPPORT_RECORD = "-860105"
    internal const val ER_IPC_LOCAL_VIDEO_GATEWAY_ONLINE_IPC_OFFLINE = "-860106"
    internal const val ER_IPC_LOCAL_VIDEO_RECORD_SAVE_FAIL = "-860107"
    internal const val ER_IPC_LOCAL_VIDEO_NO_SD_CARD = "-860108"

    //--------------------------------- IPC OTA相关错误码 --------------------------------------------
    const val ER_IPC_OTA_START_890101 = "890101"
    /**
     * IPC OTA follows the same layout as smart lock OTA. For example, 890103 and 840503 both mean
     * success, and 890106 and -840506 both mean download failure once the stems 8901 and 8405 are
     * removed.
     */
    const val ER_IPC_OTA_DOING_890102 = "890102"
    const val ER_IPC_OTA_SUCCESS_890103 = "890103"
    const val ER_IPC_OTA_FAILED_890104 = "-890104"
    const val _ER_IPC_OTA_DOWNLOAD_START_890105 = "890105"
    const val _ER_IPC_OTA_DOWNLOAD_FAILED_890106 = "-890106"
    const val _ER_IPC_OTA_DOWNLOAD_SUCCESS_890107 = "-890107"

    // ---------------------------------- 设备直播 ------------------------------------------------
    const val ER_IPC_LIVE_VIEW_LENS_OFF_LIVE = "-860501" // 镜头已关闭，无法直播
    /**
     * The live view codes use stem 8605xx, and each value in this block is negative.
     */
    const val ER_IPC_LIVE_VIEW_DEVICE_OFF_LINE = "-860502" // 网络异常，设备不在线，无法直播
    const val ER_IPC_LIVE_VIEW_UNKNOWN = "-860503" // 未知原因
    const val ER_IPC_LIVE_VIEW_SUCCESS = "-860504" // 连接成功

    // APP信息-网络信息
    const val ER_APP_NETWORK_INFORMATION_870101 = "870101"

    // APP信息-设备解码器信息
    const val _ER_APP_DEVICE_DECODEC_INFO_870201 = "870201"

    // ---------------------------------- 人脸ID ------------------------------------------------
    const val ER_FACE_ID_UPDATE_OR_ADD_FAIL_880109 = "-880109" // 人脸新增失败，设备连接失败
    /**
     * Face ID failures use stem 8801xx and are all negative. The only unsigned member of the
     * family is the success code "880100" declared below.
     */
    const val ER_FACE_ID_UPDATE_OR_ADD_FAIL_880108 = "-880108" // 人脸编辑失败，设备连接失败
    const val ER_FACE_ID_UPDATE_OR_ADD_FAIL_880107 = "-880107" // 人脸编辑失败，人脸库未删除
    const val ER_FACE_ID_UPDATE_OR_ADD_FAIL_880106 = "-880106" // 人脸新增失败，proto解析
    const val ER_FACE_ID_ADD_FAIL_880104 = "-880104" // 人脸新增失败
    const val ER_FACE_ID_ADD_FAIL_880103 = "-880103" // 画框失败
    const val ER_FACE_ID_ADD_FAIL_880102 = "-880102" // 获取抓拍失败
    const val ER_FACE_ID_ADD_FAIL_880101 = "-880101" // 人脸编辑失败 + 人脸新增失败
    const val ER_FACE_ID_UPDATE_FAIL_880105 = "-880105" // 人脸编辑失败

    /**
     * 人脸创建/编辑成功
     */
    const val ER_FACE_ID_CREATE_OR_UPDATE_SUCCESS = "880100"


}
