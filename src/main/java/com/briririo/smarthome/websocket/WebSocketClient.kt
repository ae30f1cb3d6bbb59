/*
 * Wraps one shared OkHttp websocket behind connect, sendMessage and disConnect, and tracks its
 * state in connectStatus. Every OkHttp callback first checks that it comes from the socket
 * currently held, then updates the state and forwards the event to the business listener, if any.
 * Callbacks arrive on OkHttp threads, which is why the socket and the state are volatile. connect
 * and disConnect are synchronized against each other, while sendMessage reads only a snapshot.
 */
package com.briririo.smarthome.websocket

import com.vlog.ViseLog
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * The app's one websocket (OkHttp): keeps the connection state and hands every event on to the
 * business listener that ConnectManager sets.
 */
object WebSocketClient {

    /**
     * CONNECTING is set by connect and OPEN only by onOpen. CLOSING is set by onClosing, and
     * CLOSED by onClosed, onFailure or disConnect. sendMessage sends only in OPEN.
     */
    enum class Status {
        CONNECTING,
        OPEN,
        CLOSING,
        CLOSED
    }

    /**
     * One client serves every connection, so reconnecting reuses its connection pool and threads.
     */
    private val okHttpClient = OkHttpClient.Builder().build()

    @Volatile
    private var webSocket: WebSocket? = null
    /**
     * While this is null, events still update connectStatus but reach no one.
     */
    private var businessListener: WebSocketListener? = null

    @Volatile
    private var connectStatus = Status.CLOSED

    /** Events of a socket that was replaced or closed by connect/disConnect are dropped. */
    private val listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            // Identity comparison: a socket cancelled by a later connect, or closed by disConnect,
            // still fires callbacks, and this check stops them from touching the current state.
            if (webSocket !== this@WebSocketClient.webSocket) return
            connectStatus = Status.OPEN
            businessListener?.onOpen(webSocket, response)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            if (webSocket !== this@WebSocketClient.webSocket) return
            businessListener?.onMessage(webSocket, text)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            if (webSocket !== this@WebSocketClient.webSocket) return
            businessListener?.onMessage(webSocket, bytes)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            if (webSocket !== this@WebSocketClient.webSocket) return
            connectStatus = Status.CLOSING
            businessListener?.onClosing(webSocket, code, reason)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            if (webSocket !== this@WebSocketClient.webSocket) return
            connectStatus = Status.CLOSED
            businessListener?.onClosed(webSocket, code, reason)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            if (webSocket !== this@WebSocketClient.webSocket) return
            // A failure leaves no usable socket, so the state goes straight to CLOSED and
            // sendMessage refuses until connect is called again.
            connectStatus = Status.CLOSED
            businessListener?.onFailure(webSocket, t, response)
        }
    }

    fun setBusinessListener(listener: WebSocketListener?) {
        businessListener = listener
    }

    fun getConnectStatus(): Status = connectStatus

    /**
     * 连接；已有的连接先断开
     */
    @Synchronized
    fun connect(url: String) {
        // cancel drops the old socket at once with no close handshake. Its later callbacks no
        // longer match webSocket and are ignored.
        webSocket?.cancel()
        // Set before the new socket exists, so the state reads CONNECTING until onOpen turns it
        // OPEN.
        connectStatus = Status.CONNECTING
        webSocket = okHttpClient.newWebSocket(Request.Builder().url(url).build(), listener)
    }

    /**
     * 发送文本消息；未连接时不发送
     */
    fun sendMessage(text: String): Boolean {
        // Read once into a local, so the null check and the send use the same socket even if
        // connect or disConnect swaps it meanwhile.
        val socket = webSocket
        if (socket == null || connectStatus != Status.OPEN) {
            ViseLog.setTag("websocket").i("未连接，不发送：$text")
            return false
        }
        // OkHttp only queues the text. false means it refused it, for example because the socket
        // is already closing.
        return socket.send(text)
    }

    /**
     * 主动断开连接
     */
    @Synchronized
    fun disConnect() {
        // 1000 is the websocket protocol's normal-closure code. The close handshake finishes in
        // the background.
        webSocket?.close(1000, "disconnect")
        // Cleared at once, so this socket's onClosing and onClosed fail the identity check, and
        // the business listener hears nothing of a close asked for here.
        webSocket = null
        connectStatus = Status.CLOSED
    }
}
