/*
 * Manages a single app WebSocket session through WebSocketClient, which receives this class's
 * listener at construction. connect sends a base64 JSON ConnectReq in the URL. Incoming text
 * frames are sorted in order: empty frames are dropped, ping and pong heartbeats are handled, and
 * other frames are parsed by their action. A subscribe reply goes to the one listener stored for
 * that action, and notification/data frames go unparsed to the active listener. Listeners should
 * be set before connect, because every callback is skipped while its listener is null.
 */
package com.briririo.smarthome.websocket

import android.text.TextUtils
import android.util.Base64

import com.briririo.api.lab.storage.gson.GsonUtil
import com.briririo.smarthome.websocket.data.ConnectReq
import com.briririo.smarthome.websocket.data.ReqData
import com.briririo.smarthome.websocket.data.ResponseHeader
import com.briririo.smarthome.websocket.data.SubscribeDevicesReq
import com.briririo.smarthome.websocket.data.SubscribeDevicesResp
import com.briririo.smarthome.websocket.data.UniformResponse
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.vlog.ViseLog

import java.net.UnknownHostException
import java.util.ArrayList
import java.util.HashMap

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString

class ConnectManager {

    /**
     * Every callback goes through ?., so events that arrive before setConnectListener are lost.
     */
    private var connectListener: ConnectListener? = null
    private var activeMessageRespListener: ActiveMessageRespListener? = null

    private var mToken: String? = null
    private var mHost: String? = null
    private var mLang: String? = null

    private val protocol: String = "wss://" //命令协议
    private val path = "/briririo-smart-websocket/ws?token="

    // 主动请求数据map key是请求的action
    private val respListenerMap: HashMap<String, MessageRespListener?> = HashMap()

    private val webSocketListener: WebSocketListener = object : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            ViseLog.setTag("websocket").i("WebSocket，连接成功")
            connectListener?.connectSuccess()
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            // Both a blank frame and the literal text "null" are dropped before any JSON parsing.
            if (TextUtils.isEmpty(text) || "null" == text) {
                ViseLog.setTag("websocket").i("收到 websocket message 为空，不做处理")
                return
            }
            // A "pong" answers our own sendHeartRate "ping" and is reported through heartRateResp.
            if ("pong" == text) {
                connectListener?.heartRateResp()
                return
            }
            // The server can also start a heartbeat, and each "ping" from it gets a "pong" back.
            if ("ping" == text) {
                ViseLog.setTag("websocket").i("收到后台的心跳请求，需要返回pong")
                sendHeartRateResp()
                return
            }
            try {
                // The first parse reads only the header to find the action; the full body is
                // parsed again below with the type that action needs.
                val headerResp = GsonUtil.gson().fromJson(text, ResponseHeader::class.java)
                if ("notification/subscribe" == headerResp.action) {
                    // Generic types are erased at runtime, so the TypeToken gives Gson the full
                    // parameterized type and lets it build SubscribeDevicesResp inside the
                    // response.
                    val responseListenerType =
                        object : TypeToken<UniformResponse<SubscribeDevicesResp?>?>() {}.type
                    val uniformResponse = GsonUtil.gson()
                        .fromJson<Any>(text, responseListenerType) as UniformResponse<SubscribeDevicesResp>
                    ViseLog.setTag("websocket").e(uniformResponse)
                    // On code 0 the listener is called once and then removed. On any other code it
                    // stays in the map until the next subscribeDevices call replaces it.
                    if (0 == uniformResponse.respData.code) {
                        respListenerMap["notification/subscribe"]?.onResponse(uniformResponse.respData.data)
                        respListenerMap.remove("notification/subscribe")
                    } else {
                        ViseLog.setTag("websocket").e(uniformResponse)
                    }
                } else if (WsConst.NOTIFICATION == headerResp.action) {
                    // The whole frame text is passed on, and parsing is left to the listener.
                    activeMessageRespListener?.onNotifyStatus(text)
                }
            } catch (e: JsonSyntaxException) {
                ViseLog.setTag("websocket").e("解析失败")
            }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            super.onMessage(webSocket, bytes)
            // Binary frames are only logged.
            ViseLog.setTag("websocket").e(bytes)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            ViseLog.setTag("websocket").e("onFailure:" + t.message)
            // An unknown host is reported as a failed connection, any other failure as a lost
            // connection.
            if (t is UnknownHostException) {
                connectListener?.connectFailed()
            } else {
                connectListener?.disConnect()
            }
        }

        // Closing and closed events are only logged and never reach connectListener.
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosing(webSocket, code, reason)
            ViseLog.setTag("websocket").i("onClosing WebSocket")
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            ViseLog.setTag("websocket").i("onClosed WebSocket")
        }
    }

    init {
        WebSocketClient.setBusinessListener(webSocketListener)
    }

    fun setConnectListener(listener: ConnectListener?) {
        connectListener = listener
    }

    fun setActiveMessageRespListener(listener: ActiveMessageRespListener?) {
        activeMessageRespListener = listener
    }

    /**
     * 发起连接
     */
    fun connect(host: String, lang: String, token: String) {
        // client defaults to "APP". The JSON is base64-encoded so it can travel as the token query
        // value.
        val connectReq = ConnectReq(lang = lang, token = token)
        val base64String =
            Base64.encode(GsonUtil.gson().toJson(connectReq).toByteArray(), Base64.DEFAULT)
        mToken = token
        mHost = host
        mLang = lang
        val url = protocol + host + path + String(base64String)
        // 地址中含有 token，日志中不输出
        ViseLog.setTag("websocket").i("WebSocket地址：$protocol$host$path")
        if (!TextUtils.isEmpty(url)) {
            WebSocketClient.connect(url)
        }
    }

    /**
     * 发同步请求的指令
     * @param reqStrJson 请求的 json
     */
    private fun sendReqData(reqStrJson: String) {
        // The request JSON is logged here, while the URL logged in connect leaves out its token
        // part.
        ViseLog.setTag("websocket").i(reqStrJson)
        WebSocketClient.sendMessage(reqStrJson)
    }

    /**
     *  发送心跳数据
     */
    fun sendHeartRate() {
        // The reply arrives in onMessage as "pong" and triggers heartRateResp.
        WebSocketClient.sendMessage("ping")
    }

    /**
     *  发送心跳数据
     */
    private fun sendHeartRateResp() {
        WebSocketClient.sendMessage("pong")
    }

    /**
     * 订阅设备
     */
    fun subscribeDevices(pidList: ArrayList<String>, respListener: MessageRespListener?) {
        var pids: String = ""
        // Joins the IDs with commas, e.g. ["a","b","c"] gives "a,b,c"; an empty list gives "".
        pidList.forEachIndexed { index, s ->
            pids += s
            if (index != pidList.size - 1) pids += ","
        }
        val subscribeDevicesReqData = ReqData(
            "notification/subscribe",
            SubscribeDevicesReq(pids)
        )
        val subscribeDevicesReq = GsonUtil.gson()
            .toJson(subscribeDevicesReqData)
        // The listener is stored before sending, so a fast reply can find it. A second call before
        // the reply replaces the first listener, which is then never called.
        respListenerMap["notification/subscribe"] = respListener
        sendReqData(subscribeDevicesReq)
    }

    /**
     * 主动断开连接
     */
    fun disconnect() {
        ViseLog.setTag("websocket").i("disconnect")
        WebSocketClient.disConnect() //主动断开连接
    }

    /**************************************************** listener ****************************************************/
    interface ConnectListener {
        /**
         * 连接成功
         */
        fun connectSuccess()

        /**
         * onFailure calls this only when the cause is UnknownHostException.
         */
        fun connectFailed()

        /**
         * 心跳返回
         */
        fun heartRateResp()

        /**
         * 重连
         */
        fun reConnect()

        /**
         * 连接丢失
         */
        fun disConnect()
    }

    /**
     * For subscribe, the argument is the data field of a response whose code was 0.
     */
    interface MessageRespListener {
        /**
         * 同步请求的返回
         */
        fun onResponse(any: Any?)
    }

    /**
     * The argument is the raw JSON frame of a notification/data message.
     */
    interface ActiveMessageRespListener {
        /**
         * 账号数据有变化提示
         */
        fun onNotifyStatus(content: String)
    }
}
