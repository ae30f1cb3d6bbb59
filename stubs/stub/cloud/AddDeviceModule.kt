/*
 * Part of the cloud stand-in (see CloudServer): adding devices. The product list, bind sessions
 * (the phone shows a QR code holding the session; the camera that reads it joins the cloud with
 * it), direct binds (BLE devices, accessories), lock keys, the device state the picker checks and
 * the post-bind firmware check. Bound devices go onto the account through DeviceListModule.bind,
 * where home's device list reads them; the fields a bind carries beyond those (gateway, Bluetooth
 * address, ...) and the state a device reports are kept here.
 */
package stub.cloud

import com.google.gson.JsonParser
import java.security.SecureRandom
import java.util.Base64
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
        var device: Map<String, Any?>? = null
    }

    private val sessions = HashMap<String, BindSession>()

    /** Lock MAC -> the keys the cloud made for it (firmware key, offline key, tinyuid). */
    private val lockKeys = HashMap<String, Map<String, String>>()

    /** Model code -> the newest firmware the cloud offers for it (FirmwareUpdateResp.Data.ProductModel). */
    private val firmware = HashMap<String, Map<String, Any?>>()

    private val random = SecureRandom()

    private val devices get() = server.module(DeviceListModule::class.java)

    /** pid -> the bind's fields beyond DeviceListModule's (gatewayDeviceId, btAddress, ...). */
    private val extras = HashMap<String, MutableMap<String, Any?>>()

    /** pid -> the state the device reports (modules, battery, ...), as DeviceRemoteStausModel reads it. */
    private val shadows = HashMap<String, MutableMap<String, Any?>>()

    /** The account a request acts for (the same one home's device list answers for). */
    private fun userOf(req: CloudRequest): String = server.person(req).uid

    fun byDeviceId(deviceId: String?): DeviceListModule.Device? =
        synchronized(devices) { devices.devices.values.firstOrNull { deviceId != null && it.deviceId == deviceId } }

    /**
     * Puts a device on an account (and into the family it was added for), as the app's DeviceModel
     * reads it back.
     */
    private fun bind(userId: String, modelCode: String, deviceName: String, deviceId: String, familyId: String?,
                     fields: Map<String, Any?>): Map<String, Any?> {
        val device = byDeviceId(deviceId)?.also { it.ownerUid = userId; it.deviceName = deviceName }
            ?: devices.bind(userId, modelCode, deviceName, deviceId)
        (fields["deviceVersion"] as? String)?.takeIf { it.isNotEmpty() }?.let { device.deviceVersion = it }
        (fields["btAddress"] as? String)?.let { device.btAddress = it }
        (fields["gatewayPid"] as? String)?.let { device.gatewayPid = it }
        (fields["gatewayDeviceId"] as? String)?.let { device.gatewayDeviceId = it }
        if (!familyId.isNullOrEmpty()) {
            runCatching { server.module(FamilyModule::class.java).family(familyId) }.getOrNull()?.let { device.familyIds.add(familyId) }
        }
        synchronized(extras) { extras.getOrPut(device.pid) { LinkedHashMap() }.putAll(fields) }
        return model(device, userId)
    }

    private fun model(device: DeviceListModule.Device, userId: String): Map<String, Any?> {
        val model = LinkedHashMap<String, Any?>(synchronized(extras) { extras[device.pid] ?: emptyMap<String, Any?>() })
        model.putAll(devices.model(device, userId, 0, device.familyIds.firstOrNull()))
        model["modelName"] = products.firstOrNull { it.modelCode == device.modelCode }?.name
        return model
    }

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
            // nine characters: the AI box's LAN init request keeps nine bytes for the session
            val session = BindSession(UUID.randomUUID().toString().replace("-", "").take(9), userOf(req), req.params["familyId"] ?: "")
            synchronized(sessions) { sessions[session.id] = session }
            // the cloud hands the session out Base64-encoded; the app decodes it
            Reply.okT(Base64.getEncoder().encodeToString(session.id.toByteArray()))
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
            val owner = byDeviceId(deviceId)?.ownerUid
            if (owner != null && owner != user) return@on Reply.failT(526, "the device is bound to another account")
            val modelCode = req.param("modelCode")
            val fields = LinkedHashMap<String, Any?>()
            for (key in listOf("gatewayDeviceId", "btAddress", "devicePassword", "deviceVersion")) {
                req.params[key]?.let { fields[key] = it }
            }
            byDeviceId(req.params["gatewayDeviceId"])?.let { fields["gatewayPid"] = it.pid }
            val name = req.params["deviceName"]?.takeIf { it.isNotEmpty() } ?: products.firstOrNull { it.modelCode == modelCode }?.name ?: modelCode
            Reply.okT(bind(user, modelCode, name, deviceId, req.params["familyId"], fields))
        }
        server.on("api/userdevice/queryDeviceInfo") { req ->
            val user = userOf(req)
            val device = byDeviceId(req.param("deviceId"))
            if (device == null || device.ownerUid != user) Reply.failT(404, "no such device") else Reply.okT(model(device, user))
        }
        server.on("api/userdevice/updateBase/{pid}") { req ->
            val device = devices.devices[req.pathParams["pid"]]
            if (device == null || device.ownerUid != userOf(req)) return@on Reply.failT(404, "no such device")
            req.params["deviceName"]?.let { device.deviceName = it }
            Reply.okT("")
        }
        // callers name the device by its pid (devicePid) or its deviceId; fields narrows the answer
        server.on("api/deviceShadow/getDeviceInfo") { req ->
            val device = req.params["devicePid"]?.let { synchronized(devices) { devices.devices[it] } } ?: byDeviceId(req.params["deviceId"])
                ?: return@on Reply.failT(404, "no such device")
            val state = LinkedHashMap<String, Any?>(shadow(device.pid))
            state.putIfAbsent("version", device.deviceVersion)
            val fields = req.params["fields"].orEmpty().split(',').filter { it.isNotEmpty() }
            Reply.okT(if (fields.isEmpty()) state else state.filterKeys { it in fields })
        }
        server.on("api/lock/queryLockIfBindedByCurrentUser") { req ->
            val device = byDeviceId(req.param("mac").replace(":", ""))
            Reply.okT(mapOf("isBind" to (device != null && device.ownerUid == userOf(req))))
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
    fun cameraJoins(qrContent: String, deviceId: String, modelCode: String, deviceVersion: String = "1.0.0"): Map<String, Any?> {
        val qr = JsonParser.parseString(qrContent).asJsonObject
        val session = synchronized(sessions) { sessions[qr.get("t").asString] } ?: throw CloudError("523", "no such bind session")
        val product = products.first { it.modelCode == modelCode }
        val device = bind(session.userId, modelCode, product.name, deviceId, session.familyId,
            linkedMapOf("deviceVersion" to deviceVersion, "country" to qr.get("c")?.asString))
        session.device = device
        return device
    }

    /** A device reports its state (its shadow), e.g. the modules it carries; the app's changes come the same way. */
    fun deviceReports(deviceId: String, state: Map<String, Any?>) {
        val device = byDeviceId(deviceId) ?: throw CloudError("404", "no such device")
        synchronized(shadows) { shadows.getOrPut(device.pid) { LinkedHashMap() }.putAll(state) }
    }

    /** The device's state as its shadow holds it now. */
    fun shadow(pid: String): Map<String, Any?> = synchronized(shadows) { LinkedHashMap(shadows[pid] ?: emptyMap()) }

    /** The newest firmware published for a model (version, description, ...), or null. */
    fun newestFirmware(modelCode: String): Map<String, Any?>? = synchronized(firmware) { firmware[modelCode] }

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
