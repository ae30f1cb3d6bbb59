/*
 * Part of the cloud stand-in (see CloudServer): adding devices. The product list, bind sessions
 * (the phone shows a QR code holding the session; the camera that reads it joins the cloud with
 * it), direct binds (BLE devices, accessories), lock keys, the device state the picker checks and
 * the post-bind firmware check. Bound devices go into the shared DeviceStore (server.devices),
 * where home's device list reads them.
 */
package stub.cloud

import com.google.gson.JsonParser
import java.security.SecureRandom
import java.util.UUID

class AddDeviceModule(server: CloudServer) : CloudModule(server) {

    /**
     * One product as ProductDictModel reads it. [parents] are the model codes of the devices that
     * take it as a child (empty: added on its own); [aiBox] marks a camera made for an AI box.
     */
    class Product(
        val modelCode: String,
        val name: String,
        val proIfGateway: Int,
        val parents: List<String> = emptyList(),
        val aiBox: Boolean = false
    )

    private val hubs = listOf("010701", "010501", "011002")

    /** The product catalogue of the cloud. */
    val products = listOf(
        Product("0103X1", "Indoor camera", 0),
        Product("010320", "Pan-tilt camera", 0),
        Product("010392", "Pan-tilt camera 2K", 0),
        Product("010395", "Outdoor pan-tilt camera", 0),
        Product("010801", "Outdoor camera", 0),
        Product("010802", "Floodlight camera", 0),
        Product("010501", "Video doorbell", 1),
        Product("010601", "Smart lock", 0),
        Product("010409", "Keypad", 0),
        Product("010701", "Hub", 1),
        Product("011001", "AI box", 1),
        Product("011002", "Home Station", 1),
        Product("010401", "Door sensor", 0, hubs),
        Product("010402", "Smart button", 0, hubs),
        Product("010408", "Motion sensor", 0, hubs),
        Product("010901", "Battery camera", 0, aiBox = true),
        Product("011101", "Solar camera", 0, aiBox = true),
        Product("011102", "Spotlight camera", 0, aiBox = true)
    )

    /** A bind session: who asked for it, and the device that joined with it (null until then). */
    class BindSession(val id: String, val userId: String, val familyId: String) {
        var device: MutableMap<String, Any?>? = null
    }

    private val sessions = HashMap<String, BindSession>()

    /** Lock MAC -> the keys the cloud made for it (firmware key, offline key, tinyuid). */
    private val lockKeys = HashMap<String, Map<String, String>>()

    /** Model code -> the newest firmware the cloud offers for it (FirmwareUpdateResp.Data.ProductModel). */
    private val firmware = HashMap<String, Map<String, Any?>>()

    private val random = SecureRandom()

    private val devices get() = server.devices

    /** The account a request is made for: the token the app sends. */
    private fun userOf(req: CloudRequest): String =
        req.params["token"]?.takeIf { it.isNotEmpty() } ?: req.header("token")
        ?: throw CloudError("-1", "not logged in")

    override fun install() {
        server.on("api/rProd/getList") { req ->
            val type = req.params["gatewayType"] ?: ""
            val parent = req.params["modelCode"]
            val list = when (type) {
                // the accessories a device takes
                "0" -> products.filter { parent != null && parent in it.parents }
                // the cameras an AI box takes
                "3" -> products.filter { it.aiBox }
                else -> products.filter { !it.aiBox }
            }
            Reply.okT(list.map {
                linkedMapOf("modelCode" to it.modelCode, "proPic" to server.url("static") + "product/${it.modelCode}.png",
                    "name" to it.name, "proIfGateway" to it.proIfGateway)
            })
        }
        server.on("api/userdevice/applyBindSession") { req ->
            val session = BindSession(UUID.randomUUID().toString().replace("-", ""), userOf(req), req.params["familyId"] ?: "")
            synchronized(sessions) { sessions[session.id] = session }
            Reply.okT(session.id)
        }
        server.on("api/userdevice/queryBindResult") { req ->
            val session = synchronized(sessions) { sessions[req.param("sessionId")] }
            when {
                session == null || session.userId != userOf(req) -> Reply.failT(523, "no such bind session")
                session.device == null -> Reply.failT(525, "waiting for the device")
                else -> Reply.okT(session.device)
            }
        }
        server.on("api/userdevice/add") { req ->
            val deviceId = req.params["deviceId"]?.takeIf { it.isNotEmpty() } ?: throw CloudError("-2", "missing parameter deviceId")
            val user = userOf(req)
            val owner = devices.byDeviceId(deviceId)?.get("userId")
            if (owner != null && owner != user) return@on Reply.failT(526, "the device is bound to another account")
            val fields = LinkedHashMap<String, Any?>()
            for (key in listOf("deviceId", "modelCode", "deviceName", "gatewayDeviceId", "btAddress", "devicePassword",
                    "deviceVersion", "familyId")) {
                req.params[key]?.let { fields[key] = it }
            }
            fields["modelName"] = products.firstOrNull { it.modelCode == fields["modelCode"] }?.name
            devices.byDeviceId(req.params["gatewayDeviceId"])?.let { fields["gatewayPid"] = it["pid"] }
            Reply.okT(devices.bind(user, fields))
        }
        server.on("api/userdevice/queryDeviceInfo") { req ->
            val device = devices.byDeviceId(req.param("deviceId"))
            if (device == null || device["userId"] != userOf(req)) Reply.failT(404, "no such device") else Reply.okT(device)
        }
        server.on("api/userdevice/updateBase/{pid}") { req ->
            val device = devices.byPid(req.pathParams["pid"])
            if (device == null || device["userId"] != userOf(req)) return@on Reply.failT(404, "no such device")
            req.params["deviceName"]?.let { devices.update(device["pid"].toString(), mapOf("deviceName" to it)) }
            Reply.okT("")
        }
        server.on("api/deviceShadow/getDeviceInfo") { req ->
            val device = devices.byDeviceId(req.param("deviceId")) ?: return@on Reply.failT(404, "no such device")
            val state = LinkedHashMap<String, Any?>(devices.shadow(device["pid"].toString()))
            state.putIfAbsent("version", device["deviceVersion"])
            Reply.okT(state)
        }
        server.on("api/lock/queryLockIfBindedByCurrentUser") { req ->
            val device = devices.byDeviceId(req.param("mac").replace(":", ""))
            Reply.okT(mapOf("isBind" to (device != null && device["userId"] == userOf(req))))
        }
        server.on("api/lock/genFK") { req ->
            userOf(req)
            val mac = req.param("mac").replace(":", "")
            val keys = synchronized(lockKeys) {
                lockKeys.getOrPut(mac) {
                    mapOf("firmwareKey" to hex(16), "offlineKey" to hex(16), "tinyuid" to hex(8))
                }
            }
            Reply.okT(keys)
        }
        server.on("ota/version/BriririoCam-PT/{modelCode}/1/newest") { req ->
            val newest = synchronized(firmware) { firmware[req.pathParams["modelCode"]] }
            val current = req.params["version"] ?: ""
            Reply.ok(mapOf("productmodel" to newest?.takeIf { newer(it["version"].toString(), current) }))
        }
    }

    private fun hex(bytes: Int): String = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    /** Dotted versions compared part by part as numbers ("1.10" is newer than "1.9"). */
    private fun newer(offered: String, current: String): Boolean {
        val a = offered.split('.').map { it.toIntOrNull() ?: 0 }
        val b = current.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        return false
    }

    // ------------------------------------------------------------------ the devices' side

    /**
     * A camera read the QR code the phone showed ([qrContent], the JSON the app encoded) and joins
     * the cloud with the session in it: it is bound to the session's account, and the phone's
     * polling of api/userdevice/queryBindResult finds it.
     */
    fun cameraJoins(qrContent: String, deviceId: String, modelCode: String, deviceVersion: String = "1.0.0"): MutableMap<String, Any?> {
        val qr = JsonParser.parseString(qrContent).asJsonObject
        val session = synchronized(sessions) { sessions[qr.get("t").asString] } ?: throw CloudError("523", "no such bind session")
        val product = products.first { it.modelCode == modelCode }
        val device = devices.bind(session.userId, linkedMapOf(
            "deviceId" to deviceId, "modelCode" to modelCode, "modelName" to product.name,
            "deviceName" to product.name, "deviceVersion" to deviceVersion, "familyId" to session.familyId,
            "country" to qr.get("c")?.asString
        ))
        session.device = device
        return device
    }

    /** A device reports its state (its shadow), e.g. the modules it carries. */
    fun deviceReports(deviceId: String, state: Map<String, Any?>) {
        val device = devices.byDeviceId(deviceId) ?: throw CloudError("404", "no such device")
        devices.shadow(device["pid"].toString()).putAll(state)
    }

    /** The maker publishes firmware for a model; the post-bind check offers it to older devices. */
    fun publishFirmware(modelCode: String, version: String, description: String) {
        synchronized(firmware) {
            firmware[modelCode] = linkedMapOf(
                "version" to version, "url" to server.url("static") + "firmware/$modelCode-$version.bin",
                "description" to description, "forceFlag" to "0", "upgradeTimeout" to 300
            )
        }
    }
}
