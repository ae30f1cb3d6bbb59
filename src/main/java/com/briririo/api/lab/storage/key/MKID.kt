package com.briririo.api.lab.storage.key

/**
 * These ids name separate MMKV stores. Renaming one orphans the data already saved under the old
 * id.
 */
object MKID {
    /** SDK版本  */
    const val MK_ID_AEGIS = "aegis"

    /** SDK版本  */
    //MMKV id 写在下面   SDK版本映射到主工程
    const val MK_ID_AUTO_UNLOCK = "aegis_auto_unlock"

    /** 用户信息  */
    const val MK_ID_USER_CENTER = "user_center"
    /** 日志版功能启用设置  */
    const val MK_ID_LOG = "log_system"
    /** 首页配置  */
    const val MK_ID_HOME = "home"
    /** 事件相关配置  */
    const val MK_ID_EVENT_CENTER = "event_center"
    /** 设备配置  */
    const val MK_ID_DEVICE_SETTING = "device_setting"

    /** 控制器配置  */
    const val MK_ID_CONTROLLER = "controller"
}
