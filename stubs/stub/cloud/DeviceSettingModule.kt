/*
 * Part of the cloud stand-in (see CloudServer): a device's settings as the settings screens read and
 * write them. The feature list of each product (which drives the settings menu, and gives the AI
 * features of its firmware), a device's detail and its cloud-side settings (notifications and their
 * interval, home-page display, notification detail and push sound), removing a device, sharing it,
 * PTZ preset positions, battery-camera work modes, battery reports, the faces known to the AI cloud
 * (a device's, and the account's own, with their pictures) and the device's combined info.
 * Devices are home's DeviceListModule's; renaming, the shadow and the firmware check are part-add's
 * AddDeviceModule's.
 */
package stub.cloud

import com.google.gson.JsonObject

class DeviceSettingModule(server: CloudServer) : CloudModule(server) {

    private val devices get() = server.module(DeviceListModule::class.java)
    private val shadows get() = server.module(AddDeviceModule::class.java)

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

    /** pid -> the battery reports the device uploaded: day start (epoch seconds) -> items (ReportDataCardModel). */
    private val batteryDays = HashMap<String, java.util.TreeMap<Long, List<Map<String, Any?>>>>()

    /**
     * A face known to the AI cloud, kept for a device ([lid]: its pid) or for an account's own
     * faces (lid ""), made by [uid]; [userFid]: the account's face a device's face was saved with
     * or imported from. Its pictures: face orientation (FRONTAL, TURNED_LEFT, ...) -> faceId and
     * the upload key, under which UserModule's files keep the picture.
     */
    class Face(val fid: String, var name: String, val uid: String, val lid: String, var userFid: String? = null) {
        val pictures = LinkedHashMap<String, Pair<String, String>>()
        var imageUrl: String? = null
        val createTime = System.currentTimeMillis().toString()
        var modifyTime: String? = null
    }

    /** fid -> the faces of all devices and accounts. */
    private val faces = LinkedHashMap<String, Face>()

    /** The most pictures (orientations) a face takes. */
    private val maxFacePictures = 5

    private fun deviceOf(req: CloudRequest, pid: String?): DeviceListModule.Device {
        val uid = server.person(req).uid
        val device = synchronized(devices) { devices.devices[pid ?: ""] } ?: throw CloudError("404", "no such device")
        if (device.ownerUid != uid && device.guests[uid] != 1) throw CloudError("403", "not your device")
        return device
    }

    private fun groupsOf(modelCode: String): List<Group> = synchronized(productFeatures) { productFeatures[modelCode] } ?: productGroups(modelCode)

    private fun configOf(pid: String): MutableMap<String, Any?> = config.getOrPut(pid) {
        linkedMapOf("notification" to 1, "notifyInterval" to 0, "homepage" to 1)
    }

    override fun install() {
        // ------------------------------------------------------------ features (the settings menu)
        val features = { req: CloudRequest ->
            val modelCode = req.param("modelCode")
            val groups = groupsOf(modelCode)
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
        // the AI features of the device's firmware (its product's feature table) and the AI plans
        // bought for it: none, the stand-in sells none
        server.on("api/iot/productFeature/checkProductFeature") { req ->
            deviceOf(req, req.param("devicePid"))
            val modelCode = req.param("modelCode")
            val feature = linkedMapOf("modelCode" to modelCode, "modelVersion" to req.params["modelVersion"],
                "features" to groupsOf(modelCode).flatMap { g -> g.features.map { it.feature } })
            Reply.okT(linkedMapOf("currentFeature" to feature, "latestFeature" to feature, "plans" to emptyList<Any>()))
        }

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
        // the device's shadow (AddDeviceModule's, where api/deviceShadow/getDeviceInfo reads it)
        server.on("api/deviceShadow/modifyDeviceInfo") { req ->
            server.person(req)
            val info = server.gson.fromJson(req.param("info"), Map::class.java)
            shadows.deviceReports(req.param("deviceId"), info.entries.associate { it.key.toString() to it.value.toString() })
            Reply.okT("")
        }
        server.on("api/deviceCompose/getInfoByDevicePid") { req ->
            val device = deviceOf(req, req.params["devicePid"] ?: req.param("pid"))
            Reply.okT(linkedMapOf("otaFlag" to "0", "combFeature" to null,
                "shadow" to shadows.shadow(device.pid).mapValues { it.value?.toString() }))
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
            val battery = device.battery ?: 0
            val useDays = days?.size ?: 0
            // days left: what remains, used at the rate of the battery spent since the (full) charge over the days since
            val leftDays = if (battery < 100 && useDays > 0) battery * useDays / (100 - battery) else 0
            Reply.okT(linkedMapOf(
                "summary" to linkedMapOf("battery" to battery, "powerMode" to 0, "rechargeTime" to (days?.firstKey() ?: 0L),
                    "leftDays" to leftDays, "useDays" to useDays),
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
            val from = req.params["beginTime"]?.toLongOrNull() ?: 0L
            val to = req.params["endTime"]?.toLongOrNull() ?: Long.MAX_VALUE
            val days = synchronized(batteryDays) { batteryDays[device.pid]?.subMap(from, true, to, true)?.values?.toList() } ?: emptyList()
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
            Reply.okT(facesOf(device.pid).map {
                linkedMapOf("oid" to it.fid, "faceName" to it.name, "faceImgUrl" to it.imageUrl, "createUser" to it.uid,
                    "createTime" to it.createTime, "modifyTime" to it.modifyTime)
            })
        }
        // the face collections of a device (lid: the device's pid) and of the account, as the face ID lists read them
        server.on("api/aiCloud/listValidFaceCollectionsByLid") { req ->
            Reply.okT(facesOf(deviceOf(req, req.param("lid")).pid).map { collection(it) })
        }
        server.on("api/aiCloud/listUserFace") { req ->
            val uid = server.person(req).uid
            Reply.okT(synchronized(faces) { faces.values.filter { it.lid.isEmpty() && it.uid == uid } }.map { collection(it) })
        }
        server.on("api/aiCloud/listFacesByFid") { req ->
            val face = faceOf(req, req.param("fid"))
            Reply.okT(synchronized(faces) { face.pictures.values.map { (faceId, key) -> linkedMapOf("uploadKey" to key, "faceId" to faceId) } })
        }
        // a picture of a face (the device's, or [ToUser] the account's and, with a devicePid, the device's copy of it)
        val savePicture = { req: CloudRequest, toUser: Boolean ->
            val uid = server.person(req).uid
            val picture = server.module(UserModule::class.java).filePart(req) ?: throw CloudError("-2", "No picture")
            val orientation = need(req, "faceOrientation")
            val devicePid = req.params["devicePid"].orEmpty()
            if (devicePid.isNotEmpty()) deviceOf(req, devicePid)
            val face = synchronized(faces) {
                req.params["fid"]?.takeIf { it.isNotEmpty() }?.let { faceOf(req, it) }
                    ?: addFace(need(req, "name"), uid, if (toUser) "" else devicePid.ifEmpty { throw CloudError("-2", "devicePid missing") })
            }
            val key = "face/${face.fid}/$orientation.jpg"
            server.module(UserModule::class.java).files[key] = picture
            synchronized(faces) {
                face.pictures[orientation] = "FID%04d".format(nextId++) to key
                if (toUser && devicePid.isNotEmpty()) copyToDevice(face, uid, devicePid)
            }
            Reply.okT(linkedMapOf("uid" to uid, "lid" to face.lid, "fid" to face.fid, "faceId" to face.pictures.getValue(orientation).first,
                "uploadKey" to key, "name" to face.name, "devicePid" to devicePid, "faceOrientation" to orientation))
        }
        server.on("api/aiCloud/validAndUploadSaveFace") { savePicture(it, false) }
        server.on("api/aiCloud/validAndUploadSaveFaceToUser") { savePicture(it, true) }
        server.on("api/aiCloud/addUserFaceToDevice") { req ->
            val uid = server.person(req).uid
            val device = deviceOf(req, req.param("devicePid"))
            synchronized(faces) {
                req.param("fids").split(',').filter { it.isNotEmpty() }.forEach { fid ->
                    val face = faces[fid]?.takeIf { it.lid.isEmpty() && it.uid == uid } ?: throw CloudError("404", "no such face")
                    copyToDevice(face, uid, device.pid)
                }
            }
            Reply.okT("")
        }
        val rename = { req: CloudRequest, fid: String ->
            val face = faceOf(req, fid)
            synchronized(faces) { face.name = req.param("name"); face.modifyTime = System.currentTimeMillis().toString() }
            Reply.okT("")
        }
        // the app's callers name the face "oid" or "itemId"
        server.on("api/aiCloud/updateFace") { rename(it, it.params["oid"] ?: it.param("itemId")) }
        server.on("api/aiCloud/updateFaceNameByFid") { rename(it, it.param("fid")) }
        val delete = { req: CloudRequest, fid: String, user: Boolean ->
            val face = faceOf(req, fid)
            if (face.lid.isEmpty() != user) throw CloudError("404", "no such face")
            synchronized(faces) { faces.remove(face.fid) }
            Reply.okT("")
        }
        server.on("api/aiCloud/deleteFace") { delete(it, it.param("oid"), false) }
        server.on("api/aiCloud/deleteFaceCollectionByFid") { delete(it, it.param("fid"), false) }
        server.on("api/aiCloud/deleteFaceByFidFromUser") { delete(it, it.param("fid"), true) }
    }

    /** The device [devicePid]'s copy of the account's [face] (made on first use) takes the face's pictures; call holding faces. */
    private fun copyToDevice(face: Face, uid: String, devicePid: String) {
        val copy = faces.values.firstOrNull { it.lid == devicePid && it.userFid == face.fid }
            ?: addFace(face.name, uid, devicePid, face.fid)
        copy.pictures.putAll(face.pictures)
    }

    /** A new face, kept with the others; call holding faces. */
    private fun addFace(name: String, uid: String, lid: String, userFid: String? = null): Face =
        Face("FACE%04d".format(nextId++), name, uid, lid, userFid).also { faces[it.fid] = it }

    private fun facesOf(pid: String): List<Face> = synchronized(faces) { faces.values.filter { it.lid == pid } }

    /** A face the request's account may see: one of its own, or of a device it sees. */
    private fun faceOf(req: CloudRequest, fid: String): Face {
        val face = synchronized(faces) { faces[fid] } ?: throw CloudError("404", "no such face")
        if (face.lid.isEmpty()) {
            if (face.uid != server.person(req).uid) throw CloudError("404", "no such face")
        } else deviceOf(req, face.lid)
        return face
    }

    /** A face as the face ID lists read it (FaceDataBean). */
    private fun collection(face: Face): Map<String, Any?> = synchronized(faces) {
        linkedMapOf("fid" to face.fid, "faceName" to face.name, "lid" to face.lid, "uid" to face.uid, "userFid" to face.userFid,
            "savedFaceCount" to face.pictures.size, "maxEnableInputFaceCount" to maxFacePictures)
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
                // the floodlight works through a floodlight module on the doorbell (the settings list it when one is attached)
                Group("light", "Lights", listOf(f("doorbellLight", "Ring light"), f("floodlight", "Floodlight"), f("indicatorLight", "Indicator light"))),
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
                other(listOf(f("addLinkageDevice", "Sub device list"), f("storageManage", "Storage"))),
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

    /**
     * A battery camera uploads one day's usage ([dayStart] in epoch seconds; items as
     * ReportDataCardModel: tp, name, unit, value, scale).
     */
    fun batteryReport(pid: String, dayStart: Long, items: List<Map<String, Any?>>) {
        synchronized(batteryDays) { batteryDays.getOrPut(pid) { java.util.TreeMap() }[dayStart] = items }
    }

    /** The AI cloud learned a face from the device's pictures. */
    fun faceLearned(pid: String, name: String, imageUrl: String): String = synchronized(faces) {
        addFace(name, devices.device(pid).ownerUid, pid).apply { this.imageUrl = imageUrl }.fid
    }
}
