/*
 * Part of the cloud stand-in (see CloudServer): the events the cameras of an account report
 * (api/ipcdata/...: list with filters, read, favourite, delete, new-event and unread counts), the
 * event's picture and cloud clip (served from the "static" domain), the playback URL and the
 * temporary video credentials (api/awsAuth/videoGetAuth), and the wake-up of a battery camera
 * (api/station/wakeChild), and one event's details (api/ipcdata/infoWithTag by event pid,
 * infoWithTagByEndpointPidAndOccurTime by device and time), which a tapped push looks up.
 * Events belong to devices of DeviceListModule; an account sees the events of the devices it sees.
 * Events come in through report(), the way a camera posts them.
 */
package stub.cloud

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class EventModule(server: CloudServer) : CloudModule(server) {

    /** One event as the cloud keeps it; occurTime in seconds. */
    class Event(
        val pid: String,
        val devicePid: String,
        val alarmType: String,
        val occurTime: Long,
        val durtTime: Int,
        val localStatus: Int,
        val cloudStatus: Int
    ) {
        var localFavorite = 0
        var cloudFavorite = 0
        var readType = 0
        /** The event's tracking tags (60 = a doorbell ring). */
        var tagTypes: List<Int> = emptyList()
    }

    val events = LinkedHashMap<String, Event>()
    private var nextPid = 1

    /** Wake-ups asked for, by device pid (api/station/wakeChild). */
    val wakeUps = ArrayList<String>()

    /** A camera reports an event (type e.g. "1" motion, "2" person); it is kept on the SD card and in the cloud. */
    @Synchronized
    fun report(devicePid: String, alarmType: String, occurTime: Long, durtTime: Int = 15, local: Boolean = true, cloud: Boolean = true): Event {
        server.module(DeviceListModule::class.java).device(devicePid)
        val event = Event("E%08d".format(nextPid++), devicePid, alarmType, occurTime, durtTime, if (local) 1 else 0, if (cloud) 1 else 0)
        events[event.pid] = event
        return event
    }

    private fun devicesOf(uid: String): Map<String, Map<String, Any?>> =
        server.module(DeviceListModule::class.java).allFor(uid).associateBy { it["pid"] as String }

    private fun eventOf(uid: String, pid: String): Event {
        val event = synchronized(this) { events[pid] } ?: throw CloudError("-4", "event not found")
        if (event.devicePid !in devicesOf(uid)) throw CloudError("-4", "event not found")
        return event
    }

    /** The event as the app's EventModel reads it. */
    private fun model(event: Event, device: Map<String, Any?>?): Map<String, Any?> {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
        val time = format.format(Date(event.occurTime * 1000))
        return linkedMapOf(
            "pid" to event.pid,
            "devicePid" to event.devicePid,
            "endpointPid" to event.devicePid,
            "deviceName" to device?.get("deviceName"),
            "alarmType" to event.alarmType,
            "alarmTypeCode" to event.alarmType,
            "originalType" to event.alarmType,
            "occurTime" to event.occurTime,
            "dt" to time.substringBefore(' '),
            "tm" to time.substringAfter(' '),
            "offset" to 0,
            "expectTime" to 0,
            "durtTime" to event.durtTime,
            "readType" to event.readType,
            "localReadType" to event.readType,
            "cloudReadType" to event.readType,
            "localFavorite" to event.localFavorite,
            "cloudFavorite" to event.cloudFavorite,
            "localStatus" to event.localStatus,
            "cloudStatus" to event.cloudStatus,
            "eventSnapUrl" to server.url("static") + "snapshot/${event.pid}.jpg",
            "streamUriFlag" to 1,
            "playWay" to if (event.cloudStatus == 1) "cloud" else "local",
            "familyId" to device?.get("familyId"),
            "tags" to event.tagTypes.map { mapOf("tagType" to it) }
        )
    }

    /** The filter of the event list (the fields EventQueryReqParamParser posts). */
    private fun matches(event: Event, p: Map<String, String>, devices: Set<String>): Boolean {
        val devicePids = p["devicePids"].orEmpty().split(',').filter { it.isNotEmpty() }
        if (event.devicePid !in devices) return false
        if (devicePids.isNotEmpty() && event.devicePid !in devicePids) return false
        val types = p["alarmType"].orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        if (types.isNotEmpty() && event.alarmType !in types) return false
        if (p["localStatus"] == "1" && p["cloudStatus"] != "1" && event.localStatus != 1) return false
        if (p["cloudStatus"] == "1" && p["localStatus"] != "1" && event.cloudStatus != 1) return false
        p["localFavorite"]?.toIntOrNull()?.let { if (event.localFavorite != it) return false }
        p["cloudFavorite"]?.toIntOrNull()?.let { if (event.cloudFavorite != it) return false }
        p["readType"]?.toIntOrNull()?.let { if (event.readType != it) return false }
        val date = p["queryDate"].orEmpty().replace('/', '-')
        if (date.isNotEmpty()) {
            val offset = p["timeZoneOffsetMinutes"]?.toIntOrNull() ?: 0
            val day = SimpleDateFormat("yyyy-MM-dd").apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(Date(event.occurTime * 1000 + offset * 60_000L))
            if (day != date) return false
        }
        return true
    }

    private fun list(req: CloudRequest): Reply {
        val uid = server.person(req).uid
        val devices = devicesOf(uid)
        val p = req.params
        val pageSize = p["pageSize"]?.toIntOrNull() ?: 30
        val page = p["pageCurrent"]?.toIntOrNull() ?: 1
        val all = synchronized(this) { events.values.filter { matches(it, p, devices.keys) }.sortedByDescending { it.occurTime } }
        val pageEvents = all.drop((page - 1) * pageSize).take(pageSize)
        val pageCount = (all.size + pageSize - 1) / pageSize
        return Reply.ok(linkedMapOf(
            "current" to page,
            "pageSize" to pageSize,
            "total" to all.size,
            "pageCount" to pageCount,
            "first" to (page == 1),
            "last" to (page >= pageCount),
            "sortDate" to (p["sortDate"].orEmpty().ifEmpty { all.firstOrNull()?.occurTime?.toString() ?: "" }),
            "data" to pageEvents.map { model(it, devices[it.devicePid]) }
        ))
    }

    override fun install() {
        server.on("api/ipcdata/getEventMessagesByStatus") { list(it) }
        server.on("api/ipcdata/getEventWithTagByStatus") { list(it) }
        server.on("api/ipcdata/infoWithTag") { req ->
            val uid = server.person(req).uid
            val event = eventOf(uid, req.param("pid"))
            Reply.ok(model(event, devicesOf(uid)[event.devicePid]))
        }
        server.on("api/ipcdata/infoWithTagByEndpointPidAndOccurTime") { req ->
            val uid = server.person(req).uid
            val endpoint = req.param("endpointPid")
            val time = req.param("occurTime")
            val event = synchronized(this) { events.values.firstOrNull { it.devicePid == endpoint && it.occurTime.toString() == time } }
                ?: throw CloudError("-4", "event not found")
            Reply.ok(model(eventOf(uid, event.pid), devicesOf(uid)[event.devicePid]))
        }
        server.on("api/ipcdata/updateReadType") { req ->
            val uid = server.person(req).uid
            val readType = req.param("readType").toInt()
            req.param("rIds").split(',').filter { it.isNotEmpty() }.forEach { synchronized(this) { eventOf(uid, it).readType = readType } }
            Reply.ok(null)
        }
        server.on("api/ipcdata/updateFavorite") { req ->
            val event = eventOf(server.person(req).uid, req.param("pid"))
            synchronized(this) {
                req.params["localFavorite"]?.toIntOrNull()?.let { event.localFavorite = it }
                req.params["cloudFavorite"]?.toIntOrNull()?.let { event.cloudFavorite = it }
            }
            Reply.okT("")
        }
        server.on("api/ipcdata/conditionDelete") { req ->
            val uid = server.person(req).uid
            val local = req.params["local"] == "1"
            val cloud = req.params["cloud"] == "1"
            req.param("pids").split(',').filter { it.isNotEmpty() }.forEach { pid ->
                val event = eventOf(uid, pid)
                synchronized(this) {
                    // An event goes when neither its SD-card nor its cloud copy is left.
                    val keepLocal = event.localStatus == 1 && !local
                    val keepCloud = event.cloudStatus == 1 && !cloud
                    if (!keepLocal && !keepCloud) events.remove(pid)
                }
            }
            Reply.ok(null)
        }
        server.on("api/ipcdata/deleteBatchCloud") { req ->
            val uid = server.person(req).uid
            req.param("pids").split(',').filter { it.isNotEmpty() }.forEach { pid ->
                eventOf(uid, pid)
                synchronized(this) { events.remove(pid) }
            }
            Reply.okT("")
        }
        server.on("api/ipcdata/getEventAddCount") { req ->
            val uid = server.person(req).uid
            val pid = req.param("devicePid")
            if (pid !in devicesOf(uid)) throw CloudError("-4", "device not found")
            val count = synchronized(this) { events.values.count { it.devicePid == pid && it.readType == 0 } }
            Reply.ok(mapOf("count" to count.toString()))
        }
        server.on("api/ipcdata/queryUnReadLeaveMessageCount") { req ->
            val uid = server.person(req).uid
            val pid = req.param("devicePid")
            if (pid !in devicesOf(uid)) throw CloudError("-4", "device not found")
            val types = req.params["alarmType"].orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            val count = synchronized(this) { events.values.count { it.devicePid == pid && it.readType == 0 && it.alarmType in types } }
            Reply.ok(mapOf("count" to count.toString()))
        }
        server.on("api/ipcdata/getVideoPresignedUrl") { req ->
            val event = eventOf(server.person(req).uid, req.param("pid"))
            if (event.cloudStatus != 1) throw CloudError("860202", "no cloud clip")
            Reply.okT(server.url("static") + "clip/${event.pid}.mp4")
        }
        server.on("api/awsAuth/videoGetAuth") { req ->
            server.person(req)
            Reply.okT(linkedMapOf(
                "ak" to "ASIA" + req.param("streamRegion").uppercase().replace("-", ""),
                "sk" to java.util.UUID.randomUUID().toString(),
                "st" to java.util.UUID.randomUUID().toString(),
                "exp" to System.currentTimeMillis() / 1000 + 3600
            ))
        }
        server.on("api/station/wakeChild") { req ->
            val uid = server.person(req).uid
            val pid = req.param("devicePid")
            if (pid !in devicesOf(uid)) throw CloudError("-4", "device not found")
            synchronized(this) { wakeUps.add(pid) }
            Reply.ok("")
        }
        server.on("snapshot/{name}") { req ->
            val pid = req.pathParams.getValue("name").substringBefore('.')
            if (synchronized(this) { events[pid] } == null) return@on Reply.status(404)
            Reply.bytes(picture(pid), "image/jpeg")
        }
        server.on("clip/{name}") { req ->
            val pid = req.pathParams.getValue("name").substringBefore('.')
            val event = synchronized(this) { events[pid] } ?: return@on Reply.status(404)
            if (event.cloudStatus != 1) return@on Reply.status(404)
            Reply.bytes(clip(event), "video/mp4")
        }
    }

    /** A small picture of the event (a JPEG of one colour per event). */
    private fun picture(pid: String): ByteArray {
        val image = java.awt.image.BufferedImage(64, 36, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val colour = 0x204060 + (pid.hashCode() and 0x3f3f3f)
        for (x in 0 until 64) for (y in 0 until 36) image.setRGB(x, y, colour)
        val out = java.io.ByteArrayOutputStream()
        javax.imageio.ImageIO.write(image, "jpg", out)
        return out.toByteArray()
    }

    /**
     * The clip's bytes: an MP4 as long as the event's recording, with its file type, a movie header
     * (time scale 1000, the duration) and an empty media box; it holds no picture track.
     */
    private fun clip(event: Event): ByteArray {
        fun box(type: String, body: ByteArray) = java.nio.ByteBuffer.allocate(8 + body.size).putInt(8 + body.size).put(type.toByteArray()).put(body).array()
        val mvhd = java.nio.ByteBuffer.allocate(100).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(event.durtTime * 1000)
            .putInt(0x00010000).putShort(0x0100).put(ByteArray(10))
            .putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x40000000)
            .put(ByteArray(24)).putInt(1).array()
        return box("ftyp", "isom".toByteArray() + byteArrayOf(0, 0, 2, 0) + "isomiso2mp41".toByteArray()) +
            box("moov", box("mvhd", mvhd)) + box("mdat", ByteArray(0))
    }
}
