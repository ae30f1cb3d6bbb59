package com.briririo.bridgemodule.common

/**
 * Handler names must match the strings the JS side uses exactly; renaming a value breaks that call
 * without any compile error.
 */
object HandlerNameFlag {

    // -------------JS call Java register method handler name_start----------------
    const val CALL_HANDLER_HISTORY_BACK = "historyBack"

    /**
     * Handler names shared with the JS page, so each value must match the page's string exactly,
     * including case.
     */
    const val REGISTER_HANDLER_AUTHORIZE = "authorize"
    const val REGISTER_HANDLER_GET_USER_INFO = "getUserInfo"
    const val REGISTER_HANDLER_CODE_RND = "codeRND"

    //----------------------
    const val REGISTER_HANDLER_SHARE_SIMPLE_MESSAGE = "shareSimpleMessage"
    const val REGISTER_HANDLER_WAKE_UP_DATE_PICKER = "wakeUpDatePicker"   //弹出日期选择控件
    const val REGISTER_HANDLER_GET_LOCK_PID = "getLockPid"  //获取锁端id

    const val REGISTER_HANDLER_OPEN_PROMOTION_URL = "openPromotionUrl"  //宣传页url
    const val REGISTER_HANDLER_TOAST = "toast"  //系统toast
    const val REGISTER_HANDLER_ALERT_DIALOG = "alert"  //显示alert对话框
    const val REGISTER_HANDLER_CONFIRM = "confirm"  //显示confirm对话框
    const val REGISTER_HANDLER_OPEN_OFFICIAL_WEBSITE = "openOfficialWebSite"  //打开官网页
    const val REGISTER_HANDLER_SET_WEB_TITLE = "setWebTitle" // 设置 web 页面标题
    const val REGISTER_HANDLER_OPEN_WEBSITE = "openWebSite" // 打开指定网页
    const val REGISTER_HANDLER_TOGGLE_SCREEN_BTN_SHOW_OR_HIDE =
        "toggleScreenBtnShowOrHide"  //切换屏幕按钮显示或隐藏
    const val REGISTER_HANDLER_NAVIGATE_TO = "navigateTo"  //导航到其他页面
    // -------------JS call Java register method handler name_end----------------

    // --------------对话框按钮---------
    const val DIALOG_OK = "OK"  //OK 按钮
    /**
     * Button identifiers reported back for alert and confirm dialogs; the JS side compares against
     * these exact uppercase strings.
     */
    const val DIALOG_CANCEL = "CANCEL"  //CANCEL 按钮
    const val DIALOG_CONFIRM = "CONFIRM"  // confirm 按钮
    /*
    *
    * @router: String  路由，例如：HOME:首页, CLOUD_VIDEO:云录像_全页面, OTA_FIRMWARE_UPGRADE:ota固件升级
    * @obj: String, 对象需要以json格式，由js端处理并传递给Java端，
    *               云录像格式 {"device_sn":"...","device_pid":"..."}
    * */
    /* ---------------对应 REGISTER_HANDLER_NAVIGATE_TO 功能的方法 router--------------*/
    // 路由，例如：HOME:首页
    const val NAVIGATE_TO_HOME = "HOME"
    // 路由，例如：云录像_全页面
    const val NAVIGATE_TO_CLOUD_VIDEO = "CLOUD_VIDEO"
    // 路由，例如：OTA固件升级
    const val NAVIGATE_TO_OTA_FIRMWARE_UPGRADE = "OTA_FIRMWARE_UPGRADE"

}
