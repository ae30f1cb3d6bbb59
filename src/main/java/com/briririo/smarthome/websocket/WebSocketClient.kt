package com.briririo.smarthome.websocket

import com.vlog.ViseLog
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import java.util.concurrent.TimeUnit

/**
 * The one websocket of the app (see ConnectManager): opens it on a URL, sends text frames, closes
 * it, and hands every event on to the business listener while keeping the connection status.
 */
object WebSocketClient {

    enum class Status { CONNECTING, OPEN, CLOSING, CLOSED }

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .pingInterval(0, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .build()
    }

    private var webSocket: WebSocket? = null
    private var businessListener: WebSocketListener? = null

    @Volatile
    private var status = Status.CLOSED

    fun getConnectStatus(): Status = status

    fun setBusinessListener(listener: WebSocketListener) {
        businessListener = listener
    }

    private val listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            status = Status.OPEN
            businessListener?.onOpen(webSocket, response)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            businessListener?.onMessage(webSocket, text)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            businessListener?.onMessage(webSocket, bytes)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            status = Status.CLOSING
            webSocket.close(code, reason)
            businessListener?.onClosing(webSocket, code, reason)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            status = Status.CLOSED
            businessListener?.onClosed(webSocket, code, reason)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            status = Status.CLOSED
            businessListener?.onFailure(webSocket, t, response)
        }
    }

    /** Opens the socket, closing one still open first. */
    @Synchronized
    fun connect(url: String) {
        webSocket?.cancel()
        status = Status.CONNECTING
        webSocket = client.newWebSocket(Request.Builder().url(url).build(), listener)
    }

    /** Sends one text frame; false when no socket is open. */
    fun sendMessage(message: String): Boolean {
        val socket = webSocket
        if (socket == null || status != Status.OPEN) {
            ViseLog.setTag("websocket").i("WebSocket not open, message not sent")
            return false
        }
        return socket.send(message)
    }

    @Synchronized
    fun disConnect() {
        webSocket?.let {
            status = Status.CLOSING
            it.close(1000, "disconnect")
        }
        webSocket = null
    }
}
