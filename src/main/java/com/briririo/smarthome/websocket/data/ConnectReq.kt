package com.briririo.smarthome.websocket.data

/**
 * 连接请求参数
 */
data class ConnectReq(
    var lang: String,//语言
    var token: String,
    var client: String = "APP"
)
