package com.briririo.smarthome.data

import java.io.Serializable

/**
 * 查询密码列表
 */
data class KeypadQueryPasswordListModel(
    var pid: String,
    var fbid: String,
    var nickname: String,
    var type: Int,
    var dataType: Int,
    var status: Int,
    var validTime: Long,
    var startTime: Long,
    var endTime: Long,
    var createTime: Long,
    var fbPwd: String,
    var mid: String,
) : Serializable
