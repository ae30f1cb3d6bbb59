/*
 * Integer error codes shared across the SDK, held as public static final ints with no behaviour.
 * Zero means success and failures are negative. The family is set by magnitude: the digit after
 * the minus sign, or -10 for six-digit values, marks parameter checks (1), Wi-Fi (2), camera
 * connection (3), camera commands (4), server (5), database and related (6), custom initialisation
 * (8, 9) and application setup (10). Positive values carry codes returned by the server, plus one
 * connect-timeout marker. Every value is distinct, so any reported code maps back to exactly one
 * constant.
 */
package com.briririo.base.error;

public class Errors {

    /* 成功 */
    public static final int SUCCESS                         = 0;

    /*WiFi相关错误码 -2XXXX */
    public static final int ERR_WIFI_CAN_NOT_FIND_SSID      = -20001;
    /**
     * Wi-Fi codes run consecutively from -20001 to -20004.
     */
    public static final int ERR_WIFI_WRONG_PWD              = -20002;
    public static final int ERR_WIFI_ADMIN                  = -20003;
    public static final int ERR_WIFI_TIMEOUT                = -20004;


    /*摄像机相关错误码 -3XXXX */
    public static final int ERR_DEV_WRONG_PWD               = -30001;
    /**
     * Camera codes jump from -30001 to -30006. No constant in this class uses -30002 through
     * -30005.
     */
    public static final int ERR_DEV_IOTC_ERR                = -30006;
    public static final int ERR_DEV_NO_CONNECTION           = -30007;
    public static final int ERR_DEV_CLIENT_ERR              = -30008;
    public static final int ERR_DEV_NOT_SUPPORT             = -30009;
    public static final int ERR_DEV_WRONG_CHANNEL           = -30010;

    /*服务器相关错误码 -5XXXX */
    public static final int ERR_SERVER                      = -50001;
    /**
     * Server codes rise by one from -50001 to -50020, with no gaps.
     */
    public static final int ERR_SERVER_NO_CONNECTION        = -50002;
    public static final int ERR_SERVER_WRONG_USR_PWD        = -50003;
    public static final int ERR_SERVER_USR_INACTIVE         = -50004;
    public static final int ERR_SERVER_NOT_FOUND_USR        = -50005;
    public static final int ERR_SERVER_CANT_GET_TOKEN       = -50006;
    public static final int ERR_SERVER_ILLEGAL_PWD          = -50007;
    public static final int ERR_SERVER_USR_EXISTED          = -50008;
    public static final int ERR_SERVER_TYPE_ERR             = -50009;
    public static final int ERR_SERVER_UID_INVALID          = -50010;
    public static final int ERR_SERVER_UID_DUPLICATE        = -50011;
    public static final int ERR_SERVER_UID_NO_CONNECTION    = -50012;
    public static final int ERR_SERVER_DATA_ERR             = -50013;
    public static final int ERR_SERVER_NO_PERMISSION        = -50014;
    public static final int ERR_SERVER_DB_NO_CONNECTION     = -50015;
    public static final int ERR_SERVER_INFSTR_ERR           = -50016;
    public static final int ERR_SERVER_PLAYBACK_ERR         = -50017;
    public static final int ERR_SERVER_CONTRACT_DB_ERR      = -50018;
    public static final int ERR_SERVER_CONTRACT_GET_CATEGORY_FAILED     = -50019;
    public static final int ERR_SERVER_NOT_FOUND_SHARING                = -50020;

    /* Server返回错误码 */
    public static final int ERR_SERVER_CODE_500             = 500;
    /**
     * These are positive and keep the server's number in the name, e.g. ERR_SERVER_CODE_504 is
     * 504. Their declaration order does not follow numeric order (551 comes before 525).
     */
    public static final int ERR_SERVER_CODE_504             = 504;
    public static final int ERR_SERVER_CODE_523             = 523;
    public static final int ERR_SERVER_CODE_551             = 551;
    public static final int ERR_SERVER_CODE_525             = 525;
    public static final int ERR_SERVER_CODE_526             = 526;

    /*数据库相关错误码 -6XXXX */
    public static final int ERR_DB_ERR                      = -60001;
    /**
     * -60001 and -60002 are the two codes whose names mark database failures.
     */
    public static final int ERR_DB_UID_DUPLICATE            = -60002;

    /**
     * From -60003 the -6XXXX range continues with codes named for LAN search, playback, cloud
     * contracts, download and device login. The leading -6 alone therefore does not identify a
     * database failure.
     */
    public static final int ERR_LANSEARCH                   = -60003;
    public static final int ERR_PLAYBACK_STATUS             = -60004;

    public static final int ERR_CLOUD_EVENT_NO_CONTRACT     = -60005;
    public static final int ERR_CONTRACT_INVALID            = -60006;
    public static final int ERR_DOWNLOAD_FAILED             = -60007;
    public static final int ERR_DEVICE_LOGIN_FAILED         = -60008;

    /*摄像机命令错误码 -4XXXX */
    public static final int ERR_CMD_LISTWIFI                = -40001;
    /**
     * Camera command codes run -40001 to -40014. They are declared after the -6XXXX block, so file
     * order does not follow numeric order.
     */
    public static final int ERR_CMD_CHANGE_PWD_FAILED       = -40002;
    public static final int ERR_CMD_FORMAT_CARD_FAILED      = -40003;
    public static final int ERR_CMD_SET_REC_MODE_FAILED     = -40004;
    public static final int ERR_CMD_SET_ENV_MODE_FAILED     = -40005;
    public static final int ERR_CMD_SET_VIDEO_MODE_FAILED   = -40006;
    public static final int ERR_CMD_SET_PRESET_FAILED       = -40007;
    public static final int ERR_CMD_SET_BRIGHTNESS_FAILED   = -40008;
    public static final int ERR_CMD_SET_CONTRAST_FAILED     = -40009;
    public static final int ERR_CMD_SET_QUALITY_FAILED      = -40010;
    public static final int ERR_CMD_SET_SENS_FAILED         = -40011;
    public static final int ERR_CMD_SET_WIFI_FAILED         = -40012;
    public static final int ERR_CMD_PLAYBACK_ILLEGAL        = -40013;
    public static final int ERR_CMD_UPGRADE_FW_FAILED       = -40014;

    /*参数错误 -1XXXX */
    public static final int ERR_FIELD_CONTEXT               = -10001;
    /**
     * Parameter-check codes run without gaps from -10001 to -10037, one per input field named in
     * the constant.
     */
    public static final int ERR_FIELD_DEV_UID               = -10002;
    public static final int ERR_FIELD_DEV_PWD               = -10003;
    public static final int ERR_FIELD_DEV_NEW_PWD           = -10004;
    public static final int ERR_FIELD_DEV_OLD_PWD           = -10005;
    public static final int ERR_FIELD_SSID                  = -10006;
    public static final int ERR_FIELD_USR                   = -10007;
    public static final int ERR_FIELD_USR_PWD               = -10008;
    public static final int ERR_FIELD_USR_NEW_PWD           = -10009;
    public static final int ERR_FIELD_USR_OLD_PWD           = -10010;
    public static final int ERR_FIELD_SERV_URL              = -10011;
    public static final int ERR_FIELD_WEB_URL               = -10012;
    public static final int ERR_FIELD_DEVINF                = -10013;
    public static final int ERR_FIELD_INTERVAL              = -10014;
    public static final int ERR_FIELD_REC_MODE              = -10015;
    public static final int ERR_FIELD_PTZ_CONTROL           = -10016;
    public static final int ERR_FIELD_ENV_MODE              = -10017;
    public static final int ERR_FIELD_VIDEO_MODE            = -10018;
    public static final int ERR_FIELD_PRESET_POSITION       = -10019;
    public static final int ERR_FIELD_CRUISE_MODE           = -10020;
    public static final int ERR_FIELD_BRIGHTNESS            = -10021;
    public static final int ERR_FIELD_CONTRAST              = -10022;
    public static final int ERR_FIELD_QUALITY               = -10023;
    public static final int ERR_FIELD_SENS                  = -10024;
    public static final int ERR_FIELD_AP_MODE               = -10025;
    public static final int ERR_FIELD_ENC_TYPE              = -10026;
    public static final int ERR_FIELD_SCREEN                = -10027;
    public static final int ERR_FIELD_EVENT                 = -10028;
    public static final int ERR_FIELD_CMD_DATA              = -10029;
    public static final int ERR_FIELD_DEV_AP                = -10030;
    public static final int ERR_FIELD_SHARE_FILES           = -10031;
    public static final int ERR_FIELD_SHARE_TYPE            = -10032;
    public static final int ERR_FIELD_PLATFORM              = -10033;
    public static final int ERR_FIELD_SENDER                = -10034;
    public static final int ERR_FIELD_USR_NICKNAME          = -10035;
    public static final int ERR_FIELD_FILE_PATH             = -10036;
    public static final int ERR_FIELD_PLAYBACK_OFFSET       = -10037;

    /*自定义错误码 -8XXXX */
    public static final int ERR_INIT_REINIT_FAILED                  = -80001;
    /**
     * Initialisation codes run consecutively from -80001 to -80009.
     */
    public static final int ERR_INIT_GET_DEVICEINFO_FAILED          = -80002;
    public static final int ERR_INIT_DEVICE_NOT_FOUND               = -80003;
    public static final int ERR_INIT_DEVICEID_EMPTY                 = -80004;
    public static final int ERR_INIT_SERVER_ERROR                   = -80005;
    public static final int ERR_INIT_DECODE_ERROR                   = -80006;
    public static final int ERR_INIT_APPID_OR_APPSECRET_EMPTY       = -80007;
    public static final int ERR_INIT_ACCESS_TOKEN_ERROR             = -80008;
    public static final int ERR_INIT_ACCESS_PID_ERROR               = -80009;

    /* 自定义错误码 */
    public static final int ERR_INIT_USER_ID_EMPTY                  = -90010;
    /**
     * This block starts at -90010 rather than -90001 and runs to -90016. No constant in this class
     * uses -90001 to -90009.
     */
    public static final int ERR_INIT_NETWORK_EMPTY                  = -90011;
    public static final int ERR_INIT_NOT_INITIALIZE                 = -90012;
    public static final int ERR_INIT_USER_SESSION_EMPTY             = -90013;
    public static final int ERR_INIT_TICKET_EMPTY                   = -90014;
    public static final int ERR_INIT_TICKET_ERROR                   = -90015;
    public static final int ERR_NOT_INIT_TICKET_ERROR               = -90016;

    /* APPLICATION相关错误码 */
    public static final int ERR_INIT_LOGS_BASE_URL_EMPTY    = -100001;
    /**
     * These six-digit codes (-100001, -100002) are lower than every other negative code here.
     */
    public static final int ERR_INIT_APPLICATION_EMPTY      = -100002;

    /**
     * It is positive and outside the server block, so testing code < 0 does not catch it as a
     * failure.
     */
    public static final int CONNECT_TIME_OUT                = 9999;

}
