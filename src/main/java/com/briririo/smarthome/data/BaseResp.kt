package com.briririo.smarthome.data

/**
 * Codes are numeric here, unlike BaseResult, whose code is a string.
 */
data class BaseResp(
    /**
     * 0 ：成功
    -1 ：系统异常
    -2 ：参数异常
    -3 ：无权限
    -4 ：数据不存在
    -5 ：登录失败
     */
    var code: Int, var msg: String,var data: Any
)
