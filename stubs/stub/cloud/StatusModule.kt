/*
 * Part of the cloud stand-in (see CloudServer): the websocket that keeps device status live
 * (wss://<user domain host>/briririo-smart-websocket/ws?token=<Base64 of {"lang","token","client"}>).
 * It answers the heartbeat ("ping" -> "pong"), takes the subscription of the devices the app shows
 * (notification/subscribe) and sends the notices of those devices as they change: online status
 * (DEVICE_ONLINE_STATUS), battery and lock state (DEVICE_SHADOW), and a changed scene
 * (SCENE_EXCHANGE, to every connection of the account).
 */
package stub.cloud

import com.google.gson.JsonParser
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class StatusModule(server: CloudServer) : CloudModule(server) {

    companion object {
        const val PATH = "briririo-smart-websocket/ws"
    }

    /** One open websocket: the account it was opened for and the devices it subscribed to. */
    class Connection(val uid: String, val sessionId: String, val lang: String) {
        var socket: WebSocket? = null
        val pids: MutableSet<String> = java.util.Collections.synchronizedSet(LinkedHashSet())
    }

    val connections: MutableList<Connection> = CopyOnWriteArrayList()

    private var nextMsgId = 1

    override fun install() {
        server.on(PATH) { req ->
            // Base64 in a query: a '+' arrives as a space once the query is decoded, line breaks are skipped.
            val encoded = (req.query["token"] ?: "").replace(' ', '+')
            val connect = try {
                JsonParser.parseString(String(Base64.getMimeDecoder().decode(encoded), Charsets.UTF_8)).asJsonObject
            } catch (e: RuntimeException) {
                return@on Reply.status(400)
            }
            val token = connect.get("token")?.asString ?: ""
            val accounts = server.module(AccountModule::class.java)
            val name = accounts.sessions[token] ?: return@on Reply.status(401)
            val uid = accounts.accounts[name]?.uid ?: return@on Reply.status(401)
            Reply.webSocket(listener(Connection(uid, UUID.randomUUID().toString(), connect.get("lang")?.asString ?: "")))
        }
    }

    private fun listener(connection: Connection) = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            connection.socket = webSocket
            connections.add(connection)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            when (text) {
                "ping" -> webSocket.send("pong")
                "pong" -> Unit
                else -> request(connection, webSocket, text)
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            connections.remove(connection)
            webSocket.close(code, reason)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            connections.remove(connection)
        }
    }

    /** A request of the app: {"action": ..., "reqData": {...}}. */
    private fun request(connection: Connection, webSocket: WebSocket, text: String) {
        val request = try {
            JsonParser.parseString(text).asJsonObject
        } catch (e: RuntimeException) {
            return
        }
        when (val action = request.get("action")?.asString) {
            "notification/subscribe" -> {
                val asked = request.getAsJsonObject("reqData")?.get("devicePid")?.asString.orEmpty()
                    .split(',').map { it.trim() }.filter { it.isNotEmpty() }
                val seen = server.module(DeviceListModule::class.java).allFor(connection.uid).map { it["pid"] }.toSet()
                val ids = asked.filter { it in seen }
                connection.pids.addAll(ids)
                webSocket.send(answer(connection, action, 0, "success", mapOf("success" to mapOf("count" to ids.size, "ids" to ids))))
            }
            else -> webSocket.send(answer(connection, action ?: "", -2, "unknown action", null))
        }
    }

    private fun answer(connection: Connection, action: String, code: Int, msg: String, data: Any?): String =
        server.gson.toJson(linkedMapOf(
            "action" to action,
            "respData" to linkedMapOf("code" to code, "msg" to msg, "data" to data),
            "sessionId" to connection.sessionId
        ))

    /** Sends a notice of [device] to every connection that subscribed to it; returns how many got it. */
    private fun notifyDevice(device: DeviceListModule.Device, notifyType: String, notifyData: Map<String, Any?>): Int {
        val targets = connections.filter { device.pid in it.pids }
        targets.forEach { connection ->
            val notice = linkedMapOf(
                "deviceId" to device.deviceId,
                "devicePid" to device.pid,
                "modelCode" to device.modelCode,
                "msgId" to synchronized(this) { (nextMsgId++).toString() },
                "notifyType" to notifyType,
                "notifyData" to notifyData
            )
            connection.socket?.send(answer(connection, "notification/data", 0, "success", notice))
        }
        return targets.size
    }

    /** A device goes on or off line. */
    fun setOnline(pid: String, online: Boolean): Int {
        val device = server.module(DeviceListModule::class.java).device(pid)
        device.online = online
        return notifyDevice(device, "DEVICE_ONLINE_STATUS", mapOf("onlineStatus" to if (online) "ONLINE" else "OFFLINE"))
    }

    /** A battery device reports its battery (its shadow): mains power, charging, level. */
    fun reportBattery(pid: String, battery: Int, charging: Boolean, mains: Boolean): Int {
        val device = server.module(DeviceListModule::class.java).device(pid)
        device.battery = battery
        return notifyDevice(device, "DEVICE_SHADOW", linkedMapOf(
            "powerStatus" to if (mains) "1" else "0",
            "chargeFlag" to if (charging) "1" else "0",
            "battery" to battery.toString()
        ))
    }

    /** A lock reports its state (its shadow). */
    fun reportLock(pid: String, lockStatus: String, doorStatus: String, battery: Int, lockErrorCode: String = "0", jammed: String = "0"): Int {
        val device = server.module(DeviceListModule::class.java).device(pid)
        device.battery = battery
        return notifyDevice(device, "DEVICE_SHADOW", linkedMapOf(
            "lockStatus" to lockStatus,
            "lockErrorCode" to lockErrorCode,
            "doorStatus" to doorStatus,
            "battery" to battery.toString(),
            "jammed" to jammed
        ))
    }

    /** A scene of the account's family changed: every connection of [uids] is told to reload. */
    fun sceneChanged(uids: Collection<String>, familyId: String, sceneId: String, sceneName: String, active: Boolean): Int {
        val targets = connections.filter { it.uid in uids }
        targets.forEach { connection ->
            val notice = linkedMapOf(
                "msgId" to synchronized(this) { (nextMsgId++).toString() },
                "notifyType" to "SCENE_EXCHANGE",
                "notifyData" to linkedMapOf(
                    "fmId" to familyId,
                    "sceId" to sceneId,
                    "sceName" to sceneName,
                    "sceActive" to if (active) "1" else "0"
                )
            )
            connection.socket?.send(answer(connection, "notification/data", 0, "success", notice))
        }
        return targets.size
    }
}
