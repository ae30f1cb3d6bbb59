package com.briririo.smarthome.websocket.data

/**
 * WebSocket 返回头
 */
data class ResponseHeader(
    var action: String,
    var sessionId: String
)
