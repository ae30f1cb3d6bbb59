/*
 * Part of the cloud stand-in (see CloudServer): a device's settings as the settings screens read and
 * write them. The feature list of each product (which drives the settings menu), a device's detail
 * and its cloud-side settings (notifications and their interval, home-page display, notification
 * detail and push sound), removing a device, sharing it, PTZ preset positions, battery-camera work
 * modes, battery reports, the faces known to the AI cloud and the device's combined info.
 * Devices are home's DeviceListModule's; renaming, the shadow and the firmware check are part-add's
 * AddDeviceModule's.
 */
package stub.cloud

import com.google.gson.JsonObject

class DeviceSettingModule(server: CloudServer) : CloudModule(server) {

    private val devices get() = server.module(DeviceListModule::class.java)

    /** One feature of a settings group, as data.feature.Feature reads it (mode 0: also shown offline). */
    class Feature(val feature: String, val title: String, val mode: Int = 1)

    /** One settings group (data.feature.Group). */
    class Group(val identifier: String, val title: String, val features: List<Feature>, val mode: Int = 1)

    /** Model code -> the settings groups of the product (its feature table), set by publishFeatures. */
    private val productFeatures = HashMap<String, List<Group>>()

    /** pid -> the cloud-side settings of the device (notification, notifyInterval, homepage, ...). */
    private val config = HashMap<String, MutableMap<String, Any?>>()

    /** pid -> the notification detail (EventNotificationModel). */
    private val notificationDetail = HashMap<String, JsonObject>()

    /** uid -> the push sound the account chose. */
    private val pushSounds = HashMap<String, String>()

    /** pid -> preset positions (oid -> name). */
    private val presets = HashMap<String, LinkedHashMap<String, String>>()
    private var nextId = 1

    /** pid -> the work mode chosen (modeId) and the custom modes' data. */
    private val workModes = HashMap<String, Int>()
    private val customModes = HashMap<String, JsonObject>()

    /** Model code -> the work modes the product offers (WorkModeListModel without checked). */
    private val productModes = HashMap<String, List<Map<String, Any?>>>()

    /** Model code -> the property specs of its work modes (WorkModeSpecsModel). */
    private val propertySpecs = HashMap<String, List<Map<String, Any?>>>()

    /** pid -> the battery reports the device uploaded: day start (ms) -> items (ReportDataCardModel). */
    private val batteryDays = HashMap<String, java.util.TreeMap<Long, List<Map<String, Any?>>>>()

    /** pid -> faces known to the AI cloud (oid -> FaceRecognitionModel fields). */
    private val faces = HashMap<String, LinkedHashMap<String, MutableMap<String, Any?>>>()

    /** pid -> the state the app set through the shadow (api/deviceShadow/modifyDeviceInfo). */
    private val shadow = HashMap<String, MutableMap<String, String>>()

    private fun deviceOf(req: CloudRequest, pid: String?): DeviceListModule.Device {
        val uid = server.person(req).uid
        val device = synchronized(devices) { devices.devices[pid ?: ""] } ?: throw CloudError("404", "no such device")
        if (device.ownerUid != uid && device.guests[uid] != 1) throw CloudError("403", "not your device")
        return device
    }

    private fun configOf(pid: String): MutableMap<String, Any?> = config.getOrPut(pid) {
        linkedMapOf("notification" to 1, "notifyInterval" to 0, "homepage" to 1)
    }

    override fun install() {
        // ------------------------------------------------------------ features (the settings menu)
        val features = { req: CloudRequest ->
            val modelCode = req.param("modelCode")
            val groups = synchronized(productFeatures) { productFeatures[modelCode] } ?: productGroups(modelCode)
            val feature = linkedMapOf(
                "modelCode" to modelCode,
                "modelVersion" to req.params["deviceVersion"],
                "groups" to groups.map { g ->
                    linkedMapOf("identifier" to g.identifier, "title" to g.title, "mode" to g.mode,
                        "features" to g.features.map { linkedMapOf("feature" to it.feature, "title" to it.title, "mode" to it.mode) })
                })
            Reply.okT(linkedMapOf("currentGroupFeature" to feature, "latestGroupFeature" to feature))
        }
        server.on("api/iot/productFeature/getGroupFeature", features)
        server.on("api/iot/productFeature/getGroupFeatureByModule", features)

        // ------------------------------------------------------------ the device and its cloud settings
        server.on("api/userdevice/detail/{pid}") { req ->
            val device = deviceOf(req, req.pathParams["pid"])
            val uid = server.person(req).uid
            val model = LinkedHashMap(devices.model(device, uid, if (device.ownerUid == uid) 0 else 1, device.familyIds.firstOrNull()))
            synchronized(config) { model.putAll(configOf(device.pid)) }
            Reply.okT(model)
        }
        server.on("api/userdevice/updateConfig/{pid}") { req ->
            val device = deviceOf(req, req.pathParams["pid"])
            synchronized(config) { configOf(device.pid)["notification"] = req.param("notification").toInt() }
            Reply.okT("")
        }
        server.on("api/userdevice/updateNotifyInterval/{pid}") { req ->
            val device = deviceOf(req, req.pathParams["pid"])
            synchronized(config) { configOf(device.pid)["notifyInterval"] = req.param("notifyInterval").toInt() }
            Reply.okT("")
        }
        server.on("api/userdevice/updateHomepage/{pid}") { req ->
            val device = deviceOf(req, req.pathParams["pid"])
            synchronized(config) { configOf(device.pid)["homepage"] = req.param("homepage").toInt() }
            Reply.okT("")
        }
        server.on("api/userdevice/unbind") { req ->
            val uid = server.person(req).uid
            val device = deviceOf(req, req.param("pid"))
            synchronized(devices) {
                if (device.ownerUid == uid) {
                    devices.devices.remove(device.pid)
                } else {
                    device.guests.remove(uid)
                    device.invitationIds.values.remove(uid)
                }
            }
            Reply.okT("")
        }
        server.on("api/userdevice/getNotificationDetail") { req ->
            val device = deviceOf(req, req.param("pid"))
            val detail = synchronized(notificationDetail) { notificationDetail[device.pid]?.deepCopy() } ?: JsonObject().apply {
                addProperty("notification", synchronized(config) { configOf(device.pid)["notification"] as Int })
            }
            detail.addProperty("pid", device.pid)
            Reply.okT(detail)
        }
        server.on("api/userdevice/setNotificationDetail") { req ->
            val body = req.json().asJsonObject
            val device = deviceOf(req, body.get("pid")?.takeIf { !it.isJsonNull }?.asString)
            synchronized(notificationDetail) { notificationDetail[device.pid] = body }
            body.get("notification")?.takeIf { !it.isJsonNull }?.let { n ->
                synchronized(config) { configOf(device.pid)["notification"] = n.asInt }
            }
            Reply.okT("")
        }
        server.on("api/user/getPushSound") { req ->
            val uid = server.person(req).uid
            Reply.okT(mapOf("pushSound" to synchronized(pushSounds) { pushSounds[uid] ?: "" }))
        }
        server.on("api/user/setPushSound") { req ->
            val uid = server.person(req).uid
            synchronized(pushSounds) { pushSounds[uid] = req.param("pushSound") }
            Reply.okT("")
        }
        server.on("api/deviceShadow/modifyDeviceInfo") { req ->
            server.person(req)
            val device = synchronized(devices) { devices.devices.values.firstOrNull { it.deviceId == req.param("deviceId") } }
                ?: throw CloudError("404", "no such device")
            val info = server.gson.fromJson(req.param("info"), Map::class.java)
            synchronized(shadow) { shadow.getOrPut(device.pid) { LinkedHashMap() }.putAll(info.entries.associate { it.key.toString() to it.value.toString() }) }
            Reply.okT("")
        }
        server.on("api/deviceCompose/getInfoByDevicePid") { req ->
            val device = deviceOf(req, req.params["devicePid"] ?: req.param("pid"))
            Reply.okT(linkedMapOf("otaFlag" to "0", "combFeature" to null,
                "shadow" to synchronized(shadow) { shadow[device.pid]?.let { LinkedHashMap(it) } ?: emptyMap<String, String>() }))
        }

        // ------------------------------------------------------------ sharing
        server.on("api/userdevice/sendInvitation") { req ->
            val device = deviceOf(req, req.param("devicePid"))
            if (device.ownerUid != server.person(req).uid) throw CloudError("403", "only the owner shares a device")
            val account = req.param("inviteeAccount")
            val guest = server.personByAccount(account) ?: return@on Reply.failT(1001, "no account $account")
            if (guest.uid == device.ownerUid) return@on Reply.failT(1002, "the device is yours")
            synchronized(devices) { devices.invite(device.pid, guest.uid) }
            Reply.okT("")
        }
        server.on("api/userdevice/getInvitationsByDevicePid") { req ->
            val device = deviceOf(req, req.param("devicePid"))
            val list = synchronized(devices) {
                device.invitationIds.map { (invitationId, guestUid) ->
                    val guest = server.personByUid(guestUid)
                    linkedMapOf(
                        "pid" to device.pid, "deviceId" to device.deviceId,
                        // the app removes an invitation by the id it reads here (DeviceInvitationDetailFragment)
                        "inviterId" to invitationId, "inviteeId" to guestUid,
                        "inviteeEmail" to guest?.name, "inviteeMobile" to null, "avatar" to guest?.avatar,
                        "inviteDate" to device.bindTime.toString(), "inviteeType" to 2,
                        "state" to if (device.guests[guestUid] == 1) 1 else 0)
                }
            }
            Reply.okT(list)
        }
        server.on("api/userdevice/removeInvitation") { req ->
            val uid = server.person(req).uid
            val invitationId = req.param("invationId")
            synchronized(devices) {
                val device = devices.devices.values.firstOrNull { invitationId in it.invitationIds && it.ownerUid == uid }
                    ?: throw CloudError("404", "no such invitation")
                device.invitationIds.remove(invitationId)?.let { device.guests.remove(it) }
            }
            Reply.okT("")
        }

        // ------------------------------------------------------------ PTZ preset positions
        server.on("api/userdeviceposition/save") { req ->
            val device = deviceOf(req, req.param("devicePid"))
            synchronized(presets) { presets.getOrPut(device.pid) { LinkedHashMap() }["POS%04d".format(nextId++)] = req.param("name") }
            Reply.okT("")
        }
        server.on("api/userdeviceposition/list") { req ->
            val device = deviceOf(req, req.param("devicePid"))
            Reply.okT(synchronized(presets) {
                presets[device.pid]?.map { (oid, name) -> linkedMapOf("pid" to oid, "devicePid" to device.pid, "name" to name) } ?: emptyList()
            })
        }
        server.on("api/userdeviceposition/delete") { req ->
            val oid = req.param("pid")
            val owner = synchronized(presets) { presets.entries.firstOrNull { oid in it.value }?.key } ?: throw CloudError("404", "no such position")
            deviceOf(req, owner)
            synchronized(presets) { presets[owner]?.remove(oid) }
            Reply.okT("")
        }

        // ------------------------------------------------------------ work modes (battery cameras)
        server.on("api/iot/workMode/getList") { req ->
            val device = deviceOf(req, req.param("devicePid"))
            val chosen = synchronized(workModes) { workModes[device.pid] }
            val modes = synchronized(productModes) { productModes[req.param("modelCode")] } ?: emptyList()
            Reply.okT(modes.mapIndexed { i, mode ->
                val m = LinkedHashMap(mode)
                synchronized(customModes) { customModes["${device.pid}/${m["modeId"]}"] }?.let { m["modeData"] = it }
                m["checked"] = if (chosen == null) i == 0 else m["modeId"] == chosen
                m
            })
        }
        server.on("api/iot/workMode/switchMode") { req ->
            val device = deviceOf(req, req.param("devicePid"))
            synchronized(workModes) { workModes[device.pid] = req.param("modeId").toInt() }
            Reply.okT(mapOf("executeId" to "EXE%06d".format(nextId++)))
        }
        server.on("api/iot/workMode/saveMode") { req ->
            val body = req.json().asJsonObject
            val device = deviceOf(req, body.get("devicePid")?.asString)
            val modeId = body.get("modeId")?.asInt ?: 0
            synchronized(customModes) { customModes["${device.pid}/$modeId"] = body.getAsJsonObject("modeData") ?: JsonObject() }
            Reply.okT("")
        }
        server.on("api/iot/schema/getPropertySpecs") { req ->
            Reply.okT(synchronized(propertySpecs) { propertySpecs[req.param("modelCode")] } ?: emptyList<Any>())
        }

        // ------------------------------------------------------------ battery report
        server.on("api/battery/getSummaryAndToday") { req ->
            val device = deviceOf(req, req.param("devicePid"))
            val days = synchronized(batteryDays) { batteryDays[device.pid]?.let { java.util.TreeMap(it) } }
            Reply.okT(linkedMapOf(
                "summary" to linkedMapOf("battery" to (device.battery ?: 0), "powerMode" to 0, "rechargeTime" to (days?.firstKey() ?: 0L),
                    "useDays" to (days?.size ?: 0)),
                "todayItems" to (days?.lastEntry()?.value ?: emptyList<Any>())))
        }
        server.on("api/battery/getEverydayList") { req ->
            val device = deviceOf(req, req.param("devicePid"))
            val from = req.params["beginTime"]?.toLongOrNull() ?: 0L
            val to = req.params["endTime"]?.toLongOrNull() ?: Long.MAX_VALUE
            Reply.okT(synchronized(batteryDays) {
                batteryDays[device.pid]?.subMap(from, true, to, true)?.map { (day, items) -> linkedMapOf("statTime" to day, "dayItems" to items) } ?: emptyList()
            })
        }
        server.on("api/battery/getAverage") { req ->
            val device = deviceOf(req, req.param("devicePid"))
            val days = synchronized(batteryDays) { batteryDays[device.pid]?.values?.toList() } ?: emptyList()
            // each item's value averaged over the days that report it
            val byType = LinkedHashMap<String, MutableList<Map<String, Any?>>>()
            days.flatten().forEach { byType.getOrPut(it["tp"].toString()) { ArrayList() }.add(it) }
            Reply.okT(mapOf("avgItems" to byType.values.map { items ->
                LinkedHashMap(items.first()).apply { this["value"] = items.sumOf { (it["value"] as Number).toDouble() } / items.size }
            }))
        }

        // ------------------------------------------------------------ faces known to the AI cloud
        server.on("api/aiCloud/listFace") { req ->
            val device = deviceOf(req, req.param("devicePid"))
            Reply.okT(synchronized(faces) { faces[device.pid]?.values?.map { LinkedHashMap(it) } ?: emptyList() })
        }
        // the face collections of a device (lid: the device's pid), as the face ID list reads them
        server.on("api/aiCloud/listValidFaceCollectionsByLid") { req ->
            val device = deviceOf(req, req.param("lid"))
            Reply.okT(synchronized(faces) {
                faces[device.pid]?.values?.map { linkedMapOf("fid" to it["oid"], "faceName" to it["faceName"], "lid" to device.pid, "uid" to it["createUser"]) } ?: emptyList()
            })
        }
        server.on("api/aiCloud/updateFace") { req ->
            server.person(req)
            val face = synchronized(faces) { faces.values.firstNotNullOfOrNull { it[req.param("itemId")] } } ?: throw CloudError("404", "no such face")
            synchronized(faces) { face["faceName"] = req.param("name"); face["modifyTime"] = System.currentTimeMillis().toString() }
            Reply.okT("")
        }
        server.on("api/aiCloud/deleteFace") { req ->
            server.person(req)
            val oid = req.param("oid")
            synchronized(faces) { faces.values.forEach { it.remove(oid) } }
            Reply.okT("")
        }
    }

    // ------------------------------------------------------------------ the maker's and the devices' side

    /**
     * The settings groups the maker publishes for each product (until publishFeatures replaces
     * them): what a device can do follows the kind of product its model code is. Features of mode
     * 0 are listed while the device is offline too. Locks, keypads and the hub have none here.
     */
    private fun productGroups(modelCode: String): List<Group> {
        fun f(feature: String, title: String, mode: Int = 1) = Feature(feature, title, mode)
        val info = { extra: List<Feature> ->
            Group("deviceInfo", "Device information", listOf(f("deviceName", "Name", 0)) + extra +
                listOf(f("homepage", "Show on home page", 0), f("firmwareUpgrade", "Firmware update"), f("restartDeviceItem", "Restart")), 0)
        }
        val event = Group("event", "Events", listOf(f("eventDetect", "Event detection"), f("activityArea", "Activity zones"),
            f("eventFilter", "Event filter"), f("eventNotification", "Event notifications", 0)))
        val general = Group("generalFunction", "General", listOf(f("restartDevice", "Restart"), f("removeDevice", "Remove device", 0)), 0)
        val share = Group("deviceShare", "Sharing", listOf(f("deviceFamilyAuth", "Share with family", 0)), 0)
        val battery = Group("battery", "Battery", listOf(f("remainingBattery", "Remaining battery"), f("reportBattery", "Battery report", 0),
            f("guideInstallBattery", "Installing the battery", 0)))
        val ai = Group("ai", "AI", listOf(f("aiService", "AI service"), f("body", "People"), f("face", "Faces"), f("vehicle", "Vehicles"),
            f("animal", "Animals"), f("aiTest", "AI test")))
        val faces = Group("userId", "People", listOf(f("faceIdOfCloud", "Face ID", 0)))
        val thirdParty = Group("thirdPartyService", "Works with", listOf(f("alexa", "Alexa", 0), f("google", "Google Assistant", 0)), 0)
        val other = { extra: List<Feature> ->
            Group("otherConfig", "Basic settings", extra + listOf(f("wifiManage", "Wi-Fi"), f("wifiSignalTest", "Wi-Fi signal test")))
        }
        return when (modelCode) {
            // indoor and pan-tilt cameras
            "0103X1", "010320", "010392", "010395" -> listOf(
                info(emptyList()),
                Group("av", "Audio and video", listOf(f("cameraSwitch", "Camera"), f("colorNightVision", "Night vision"),
                    f("imageRotate", "Image rotation"), f("imageAdjust", "Image"), f("videoStandard", "Video standard"), f("callVolume", "Talk volume"))),
                event,
                Group("security", "Security", listOf(f("antiTheft", "Security alert"))),
                Group("record", "Recording", listOf(f("recordingMode", "Recording mode"), f("recordingSchedule", "Recording schedule"))),
                Group("light", "Lights", listOf(f("indicatorLight", "Indicator light"))),
                other(listOf(f("sdCardManage", "SD card"), f("presetPositionConfig", "Preset positions"), f("installGuide", "Installation guide", 0))),
                share, thirdParty, general)
            // outdoor and floodlight cameras
            "010801", "010802" -> listOf(
                info(emptyList()),
                Group("av", "Audio and video", listOf(f("colorNightVision", "Night vision"), f("imageAdjust", "Image"),
                    f("wideDynamicRange", "Wide dynamic range"), f("callVolume", "Talk volume"))),
                event, ai, faces,
                Group("security", "Security", listOf(f("spotlight", "Spotlight"), f("siren", "Siren"))),
                Group("record", "Recording", listOf(f("recordingMode", "Recording mode"))),
                Group("light", "Lights", listOfNotNull(if (modelCode == "010802") f("floodlight", "Floodlight") else null, f("indicatorLight", "Indicator light"))),
                other(listOf(f("sdCardManage", "SD card"), f("installGuide", "Installation guide", 0))),
                share, thirdParty, general)
            // video doorbell
            "010501" -> listOf(
                info(emptyList()),
                Group("av", "Audio and video", listOf(f("colorNightVision", "Night vision"), f("imageAdjust", "Image"), f("callVolume", "Talk volume"))),
                event, ai, faces,
                Group("security", "Security", listOf(f("antiTheft", "Security alert"), f("voiceMsg", "Quick replies"))),
                Group("visit", "Visitors", listOf(f("noDisturb", "Do not disturb"), f("autoReply", "Automatic reply"))),
                Group("light", "Lights", listOf(f("doorbellLight", "Ring light"), f("indicatorLight", "Indicator light"))),
                battery,
                other(listOf(f("externalDoorbell", "Outdoor chime"), f("sdCardManage", "SD card"), f("powerMode", "Work mode"), f("installGuide", "Installation guide", 0))),
                share, thirdParty, general)
            // battery, solar and spotlight cameras (on an AI box or the Home Station)
            "010901", "011101", "011102" -> listOf(
                info(emptyList()),
                Group("av", "Audio and video", listOf(f("colorNightVision", "Night vision"), f("imageAdjust", "Image"), f("callVolume", "Talk volume"))),
                event, ai, faces,
                Group("security", "Security", listOfNotNull(if (modelCode == "011102") f("spotlight", "Spotlight") else null, f("siren", "Siren"))),
                battery,
                other(listOf(f("powerMode", "Work mode"), f("installGuide", "Installation guide", 0))),
                share, general)
            // AI box and Home Station
            "011001", "011002" -> listOf(
                info(emptyList()),
                Group("security", "Security", listOf(f("customSiren", "Siren"))),
                other(listOf(f("storageManage", "Storage"))),
                share, general)
            // sensors on a hub
            "010401", "010402", "010408" -> listOf(
                info(listOf(f("gatewayDevice", "Hub", 0))),
                Group("otherConfig", "Basic settings", listOf(f("notificationSwitch", "Notifications"), f("eventDetectionSwitch", "Event detection"),
                    f("sirenSwitch", "Siren"))),
                battery, general)
            else -> emptyList()
        }
    }

    /** The cloud-side settings of a device as the stand-in holds them now. */
    fun config(pid: String): Map<String, Any?> = synchronized(config) { LinkedHashMap(configOf(pid)) }

    /** The maker publishes the settings groups of a product (the table the settings menu is built from). */
    fun publishFeatures(modelCode: String, groups: List<Group>) {
        synchronized(productFeatures) { productFeatures[modelCode] = groups }
    }

    /** The maker publishes the work modes of a battery camera and the specs of their properties. */
    fun publishWorkModes(modelCode: String, modes: List<Map<String, Any?>>, specs: List<Map<String, Any?>>) {
        synchronized(productModes) { productModes[modelCode] = modes }
        synchronized(propertySpecs) { propertySpecs[modelCode] = specs }
    }

    /** A battery camera uploads one day's usage (items as ReportDataCardModel: tp, name, unit, value, scale). */
    fun batteryReport(pid: String, dayStart: Long, items: List<Map<String, Any?>>) {
        synchronized(batteryDays) { batteryDays.getOrPut(pid) { java.util.TreeMap() }[dayStart] = items }
    }

    /** The AI cloud learned a face from the device's pictures. */
    fun faceLearned(pid: String, name: String, imageUrl: String): String {
        val oid = "FACE%04d".format(nextId++)
        synchronized(faces) {
            faces.getOrPut(pid) { LinkedHashMap() }[oid] = linkedMapOf("oid" to oid, "faceName" to name, "faceImgUrl" to imageUrl,
                "createUser" to devices.device(pid).ownerUid, "createTime" to System.currentTimeMillis().toString(), "modifyTime" to null)
        }
        return oid
    }
}
