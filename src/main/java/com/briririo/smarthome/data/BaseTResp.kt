package com.briririo.smarthome.data

/**
 * Typed form of BaseResp; the same codes apply, with 0 meaning success.
 */
data class BaseTResp<T>(
    /**
     * 0 ：成功
    -1 ：系统异常
    -2 ：参数异常
    -3 ：无权限
    -4 ：数据不存在
    -5 ：登录失败
     */
    var code: Int, var msg: String, var data: T
)

val BaseTResp<*>.success: Boolean
    get() = this.code == 0
