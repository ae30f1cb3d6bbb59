/*
 * Stand-in for the cloud's keypad endpoints (part of the cloud REST stand-in). The keypad's
 * fingerprints, PIN codes and temporary codes live on the keypad; the cloud lists what the keypad
 * holds and passes the app's commands on to it through its hub. A command is a message the keypad
 * has to carry out and answer (keypadAnswers); until it answers, the message stays pending. A
 * fingerprint's enrolment runs on the keypad, which reports its progress (keypadEnrols).
 * A video doorbell's fingerprint module keeps its fingerprints here too (by the module's MAC), with
 * the same calls of the api/fb group; so do both devices' switches (the fingerprints' scope, the
 * keypad's home key) and a keypad's firmware-update flag.
 */
package stub.cloud

import java.util.UUID

class KeypadModule(server: CloudServer) : CloudModule(server) {

    /**
     * A fingerprint (dataType 1), PIN code (2) or temporary code (3) held by a keypad; a
     * fingerprint's fbType is 1 (normal) or 2 (the doorbell module's security fingerprints).
     */
    class Entry(
        val pid: String,
        val fbid: String,
        var nickname: String,
        val dataType: Int,
        val validTime: Long = 0,
        val startTime: Long = 0,
        val createTime: Long = System.currentTimeMillis(),
        val fbType: Int = 1
    )

    /** A fingerprint's enrolment as the keypad reports it (KeypadFingerProgressModel). */
    class Enrolment(var fbId: Int = 0, var progress: Int = 0, var enterStatus: Int = 0)

    /** A command sent to a keypad through its hub; status 1 done, 0 refused, null not answered yet. */
    class HubMessage(val msgId: String, val mac: String, val kind: String, val params: Map<String, String>) {
        var status: Int? = null
        var code: Int? = null
        var msg: String? = null
    }

    private val entries = LinkedHashMap<String, MutableList<Entry>>()
    val messages = LinkedHashMap<String, HubMessage>()
    private var nextId = 1

    /** Device MAC -> its switches (FingerPrintScopeOfUseModel fields). */
    private val switches = LinkedHashMap<String, MutableMap<String, String>>()

    /** Keypad MAC -> the enrolment it runs (from its hub's finger-enter command on). */
    private val enrolments = LinkedHashMap<String, Enrolment>()

    /** Device pid -> its firmware-update flag ("1" while the keypad updates). */
    private val otaFlags = LinkedHashMap<String, String>()

    private val devices get() = server.module(DeviceListModule::class.java)

    /**
     * The keypad [mac] reports its fingerprint enrolment: the id it gave the finger, the progress
     * (percent) and its state (1 or 3 finger placed, 4 lifted, 5 a finger it holds already).
     */
    @Synchronized
    fun keypadEnrols(mac: String, fbId: Int, progress: Int, enterStatus: Int) {
        val enrolment = enrolments.getValue(mac)
        enrolment.fbId = fbId
        enrolment.progress = progress
        enrolment.enterStatus = enterStatus
    }

    /** Keypad [mac] leaves its hub and the account. */
    private fun unbind(mac: String) {
        synchronized(devices) { devices.devices.values.removeIf { it.deviceId == mac && it.modelCode == "010409" } }
        entries.remove(mac)
    }

    private fun switchesOf(mac: String): Map<String, String?> {
        val saved = synchronized(this) { switches[mac]?.let { LinkedHashMap(it) } } ?: emptyMap()
        return linkedMapOf(
            "mac" to mac, "lockSwitch" to (saved["lockSwitch"] ?: "0"), "lockDevicePid" to saved["lockdevicePid"],
            "doorbellPid" to saved["doorbellDevicePid"], "defendedSwitch" to (saved["defendedSwitch"] ?: "0"),
            "undefendedSwitch" to (saved["undefendedSwitch"] ?: "0")
        )
    }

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
            "enter" -> enrolments[message.mac] = Enrolment()
            "unbind" -> unbind(message.mac)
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
    private fun send(mac: String, kind: String, req: CloudRequest): Reply = Reply.okT(message(mac, kind, req))

    /** Passes the request on to the keypad [mac] as a message of [kind]; returns its id. */
    @Synchronized
    private fun message(mac: String, kind: String, req: CloudRequest): String {
        val msgId = UUID.randomUUID().toString()
        messages[msgId] = HubMessage(msgId, mac, kind, LinkedHashMap(req.params).apply { remove("token") })
        return msgId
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

        // commands passed on to the keypad [mac] as sent: path, the parameter it can't do without, kind
        for ((path, required, kind) in listOf(
            Triple("api/fb/addPasswordToHub", "password", "add"),
            Triple("api/fb/sendFingerEnterCmd", "fingerprintType", "enter"),
            Triple("api/fb/sendQueryAndSetParamProperties", "attrType", "param"),
            Triple("api/fb/sendEnterIntoOTA", "firmwareVersion", "ota")
        )) {
            server.on(path) { req ->
                token(req)
                need(req, required)
                send(need(req, "mac"), kind, req)
            }
        }

        server.on("api/fb/manageFingerprintOrPassword") { req ->
            token(req)
            val entryPid = need(req, "fbIdPid")
            val mac = macOf(entryPid) ?: return@on Reply.failT(1, "unknown fingerprint or code")
            send(mac, "manage", req)
        }

        server.on("api/fb/queryFbInputProgress") { req ->
            token(req)
            val enrolment = synchronized(this) { enrolments[need(req, "mac")] } ?: return@on Reply.failT(1, "no fingerprint enrolment")
            Reply.okT(linkedMapOf("fbId" to enrolment.fbId, "progress" to enrolment.progress, "enterStatus" to enrolment.enterStatus))
        }

        server.on("api/fb/sendMovesDownward") { req ->
            token(req)
            val subCmd = need(req, "subCMD")
            Reply.okT(linkedMapOf("subCMD" to subCmd, "msgId" to message(need(req, "mac"), "move", req)))
        }

        // the keypad leaves its hub once the user has pressed the key shown (executeKey) on it
        server.on("api/fb/unBindGatewayAndMac") { req ->
            token(req)
            val executeKey = (1..4).joinToString("") { kotlin.random.Random.nextInt(1, 10).toString() }
            Reply.okT(linkedMapOf("executeKey" to executeKey, "msgId" to message(need(req, "keypadMac"), "unbind", req)))
        }

        // without the keypad: the code sent to the user's own account ("sendUnbindCode") confirms it
        server.on("api/fb/mandatoryUnBindGatewayAndMac") { req ->
            val person = server.person(req)
            if (!server.module(UserModule::class.java).useCode(person, "sendUnbindCode", null, req.params["code"] ?: "")) {
                return@on Reply.failT(AccountModule.WRONG_CODE.toInt(), "The verification code is wrong")
            }
            synchronized(this) { unbind(need(req, "keypadMac")) }
            Reply.okT("")
        }

        // fingerprints the app records once a device has enrolled them (a keypad's, a doorbell module's)
        server.on("api/fb/add") { req ->
            token(req)
            val entry = synchronized(this) {
                Entry("FB%06d".format(nextId++), need(req, "fbId"), req.params["nickName"] ?: "", 1,
                    fbType = req.params["fbType"]?.toIntOrNull() ?: 1).also { entries.getOrPut(need(req, "mac")) { ArrayList() }.add(it) }
            }
            Reply.okT(entry.pid)
        }

        server.on("api/fb/update") { req ->
            token(req)
            val pid = need(req, "pid")
            val entry = synchronized(this) { entries.values.flatten().firstOrNull { it.pid == pid } } ?: return@on Reply.failT(1, "unknown fingerprint")
            entry.nickname = req.params["nickName"] ?: ""
            Reply.okT("")
        }

        server.on("api/fb/list") { req ->
            token(req)
            val held = held(need(req, "mac"), 1)
            fun fd(type: Int) = held.filter { it.fbType == type }.map { linkedMapOf("pid" to it.pid, "fbId" to it.fbid, "nickName" to it.nickname) }
            Reply.ok(linkedMapOf("normalFd" to fd(1), "specialFd" to fd(2)))
        }

        server.on("api/fb/batchDel") { req ->
            token(req)
            val pids = need(req, "pIds").split(',').toSet()
            synchronized(this) { entries.values.forEach { list -> list.removeAll { it.pid in pids } } }
            Reply.ok("")
        }

        server.on("api/fb/restart") { req ->
            token(req)
            Reply.ok(message(need(req, "mac"), "restart", req))
        }

        // a fingerprint module's switches (its fingerprints' scope), and a keypad's home key (what it
        // arms: away, defendedSwitch, or home, undefendedSwitch), by the MAC the app sends as macParam
        for ((get, update, macParam) in listOf(
            Triple("api/fb/getAppScope", "api/fb/updateAppScope", "mac"),
            Triple("api/fb/getHomeKeyFunction", "api/fb/updateHomeKeyFunction", "keypadMac")
        )) {
            server.on(get) { req ->
                token(req)
                Reply.okT(switchesOf(need(req, macParam)))
            }
            server.on(update) { req ->
                token(req)
                val mac = need(req, macParam)
                synchronized(this) {
                    switches.getOrPut(mac) { LinkedHashMap() }.putAll(req.params.filterKeys {
                        it in listOf("lockdevicePid", "lockSwitch", "doorbellDevicePid", "defendedSwitch", "undefendedSwitch")
                    })
                }
                Reply.okT("")
            }
        }

        server.on("api/OTA/getOTAFlag") { req ->
            token(req)
            val mac = need(req, "mac")
            val pid = server.module(AddDeviceModule::class.java).byDeviceId(mac)?.pid
            Reply.okT(synchronized(this) { pid?.let { otaFlags[it] } } ?: "0")
        }

        server.on("api/OTA/updateOTAFlag") { req ->
            token(req)
            synchronized(this) { otaFlags[devices.device(need(req, "pid")).pid] = need(req, "flag") }
            Reply.ok("")
        }

        server.on("api/fb/getResponseStatusByMsgId") { req ->
            token(req)
            val message = synchronized(this) { messages[need(req, "msgId")] } ?: return@on Reply.failT(1, "unknown msgId")
            Reply.okT(linkedMapOf("status" to message.status, "code" to message.code, "msg" to message.msg))
        }
    }
}
