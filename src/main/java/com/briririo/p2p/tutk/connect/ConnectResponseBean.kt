/*
 * Holds the outcome of one video connection attempt as a serializable record. The session and
 * channel ids start at -1 and connectCode starts at null until they are assigned, and the
 * companion lists the values callers compare against.
 */
package com.briririo.p2p.tutk.connect

import java.io.Serializable

/**
 * 视频连接实体类
 */
class ConnectResponseBean : Serializable {
    //sessionId
    var sessionId = -1
    //连接的channel id
    var channelId = -1
    //通道连接码
    var connectCode: Int? = null
    //连接信息
    var connectMsg: String = ""
    //最后一次错误码
    var errorCode = 0
    //连接类型
    var connectType: String = ""

    /**
     * The six connection states take the values 0 to 5, and CONNECT_SUCCESS_CODE reuses 0, so a
     * bare 0 does not say which of the two is meant.
     */
    companion object : Serializable {
        //视频连接成功
        const val CONNECTION_CONNECTED = 0

        //正在连接，等待连接结果
        const val CONNECTION_CONNECTING = 1

        //连接失败
        const val CONNECTION_FAILED = 2

        //正在连接，等待连接结果
        const val CONNECTION_CONNECTING_WAIT_RESULT = 3

        //连接成功，无需重试
        const val CONNECTION_CONNECTED_DO_NOT_RETRY = 4

        //断开连接
        const val CONNECTION_DISCONNECTING = 5

        //连接成功后的状态码
        const val CONNECT_SUCCESS_CODE = 0

        //连接失败的错误码
        const val CONNECT_FAIL_CODE = -2011
    }
}
