/*
 * Stand-in for the cloud's keypad endpoints (part of the cloud REST stand-in). The keypad's
 * fingerprints, PIN codes and temporary codes live on the keypad; the cloud lists what the keypad
 * holds and passes the app's commands on to it through its hub. A command is a message the keypad
 * has to carry out and answer (keypadAnswers); until it answers, the message stays pending.
 */
package stub.cloud

import java.util.UUID

class KeypadModule(server: CloudServer) : CloudModule(server) {

    /** A fingerprint (dataType 1), PIN code (2) or temporary code (3) held by a keypad. */
    class Entry(
        val pid: String,
        val fbid: String,
        var nickname: String,
        val dataType: Int,
        val validTime: Long = 0,
        val startTime: Long = 0,
        val createTime: Long = System.currentTimeMillis()
    )

    /** A command sent to a keypad through its hub; status 1 done, 0 refused, null not answered yet. */
    class HubMessage(val msgId: String, val mac: String, val kind: String, val params: Map<String, String>) {
        var status: Int? = null
        var code: Int? = null
        var msg: String? = null
    }

    private val entries = LinkedHashMap<String, MutableList<Entry>>()
    val messages = LinkedHashMap<String, HubMessage>()
    private var nextId = 1

    /** What the keypad [mac] holds already (enrolled or added before). */
    @Synchronized
    fun hold(mac: String, nickname: String, dataType: Int): Entry {
        val entry = Entry("FB%06d".format(nextId), (nextId++).toString(), nickname, dataType)
        entries.getOrPut(mac) { ArrayList() }.add(entry)
        return entry
    }

    @Synchronized
    fun held(mac: String, dataType: Int): List<Entry> = entries[mac].orEmpty().filter { it.dataType == dataType }

    /** The newest command sent to keypad [mac]. */
    @Synchronized
    fun lastMessage(mac: String): HubMessage? = messages.values.lastOrNull { it.mac == mac }

    /**
     * The keypad carries out [msgId] and reports back through its hub, or refuses it with [code]
     * (the code the keypad gives, e.g. when it holds no more codes).
     */
    @Synchronized
    fun keypadAnswers(msgId: String, code: Int? = null) {
        val message = messages.getValue(msgId)
        if (code != null) {
            message.status = 0
            message.code = code
            message.msg = "refused by the keypad"
            return
        }
        val p = message.params
        when (message.kind) {
            "add" -> entries.getOrPut(message.mac) { ArrayList() }.add(
                Entry("FB%06d".format(nextId), (nextId++).toString(), p["passwordName"].orEmpty(),
                    p["dataType"]?.toIntOrNull() ?: 2, p["validTime"]?.toLongOrNull() ?: 0, p["startTime"]?.toLongOrNull() ?: 0)
            )
            "manage" -> {
                val entry = entries[message.mac]?.firstOrNull { it.pid == p["fbIdPid"] }
                when (p["operateType"]) {
                    "1" -> entry?.nickname = p["nickname"].orEmpty()
                    "2" -> entries[message.mac]?.remove(entry)
                }
            }
        }
        message.status = 1
        message.msg = "success"
    }

    @Synchronized
    private fun send(mac: String, kind: String, req: CloudRequest): Reply {
        val msgId = UUID.randomUUID().toString()
        messages[msgId] = HubMessage(msgId, mac, kind, LinkedHashMap(req.params).apply { remove("token") })
        return Reply.okT(msgId)
    }

    /** The keypad an entry belongs to. */
    @Synchronized
    private fun macOf(entryPid: String): String? = entries.entries.firstOrNull { e -> e.value.any { it.pid == entryPid } }?.key

    override fun install() {
        server.on("api/fb/queryPasswordList") { req ->
            token(req)
            val mac = need(req, "mac")
            val dataType = need(req, "dataType").toInt()
            Reply.okT(held(mac, dataType).map {
                linkedMapOf(
                    "pid" to it.pid, "fbid" to it.fbid, "nickname" to it.nickname, "type" to 1,
                    "dataType" to it.dataType, "status" to 1, "validTime" to it.validTime,
                    "startTime" to it.startTime, "endTime" to it.startTime + it.validTime * 60,
                    "createTime" to it.createTime, "fbPwd" to "", "mid" to ""
                )
            })
        }

        server.on("api/fb/addPasswordToHub") { req ->
            token(req)
            need(req, "password")
            send(need(req, "mac"), "add", req)
        }

        server.on("api/fb/manageFingerprintOrPassword") { req ->
            token(req)
            val entryPid = need(req, "fbIdPid")
            val mac = macOf(entryPid) ?: return@on Reply.failT(1, "unknown fingerprint or code")
            send(mac, "manage", req)
        }

        server.on("api/fb/getResponseStatusByMsgId") { req ->
            token(req)
            val message = synchronized(this) { messages[need(req, "msgId")] } ?: return@on Reply.failT(1, "unknown msgId")
            Reply.okT(linkedMapOf("status" to message.status, "code" to message.code, "msg" to message.msg))
        }
    }
}
