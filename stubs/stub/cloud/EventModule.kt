/*
 * Part of the cloud stand-in (see CloudServer): the events the cameras of an account report
 * (api/ipcdata/...: list with filters, read, favourite, delete, new-event and unread counts), the
 * event's picture and cloud clip (served from the "static" domain), the playback URL and the
 * temporary video credentials (api/awsAuth/videoGetAuth), and the wake-up of a battery camera
 * (api/station/wakeChild), and one event's details (api/ipcdata/infoWithTag by event pid,
 * infoWithTagByEndpointPidAndOccurTime by device and time), which a tapped push looks up.
 * Events belong to devices of DeviceListModule; an account sees the events of the devices it sees.
 * Events come in through report(), the way a camera posts them. A clip recorded into the camera's
 * Kinesis Video stream is served as AWS Kinesis Video serves it: the region's GetDataEndpoint (the
 * host reaches this port as the region's kinesisvideo endpoint, see LogModule.awsRegions) and, on
 * the stream's data endpoint ("kvs"), GetHLSStreamingSessionURL with its playlist and GetClip,
 * signed with the keys of api/awsAuth/videoGetAuth.
 * The account's cloud album (api/ipcdata/getSnapshotsOfPage, deleteByPids) holds the pictures its
 * cameras put there (snapshot()).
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
        val cloudStatus: Int,
        /** The Kinesis Video stream the clip was recorded into (null: a clip file, getVideoPresignedUrl). */
        val stream: String? = null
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

    /** A picture a camera put into the cloud album; takenAt in seconds. */
    class Snapshot(val pid: String, val devicePid: String, val takenAt: Long)

    val snapshots = LinkedHashMap<String, Snapshot>()

    /** The temporary video keys handed out (api/awsAuth/videoGetAuth), by access key. */
    private class VideoAuth(val uid: String, val sessionToken: String, val expires: Long)

    private val videoAuths = HashMap<String, VideoAuth>()

    /** HLS sessions handed out (GetHLSStreamingSessionURL): session token -> the event whose clip it streams. */
    private val hlsSessions = HashMap<String, String>()

    /**
     * A camera reports an event (type e.g. "1" motion, "2" person); it is kept on the SD card and in
     * the cloud, the cloud's copy as a clip file or, [kinesis], in the camera's Kinesis Video stream.
     */
    @Synchronized
    fun report(devicePid: String, alarmType: String, occurTime: Long, durtTime: Int = 15, local: Boolean = true, cloud: Boolean = true,
               kinesis: Boolean = false): Event {
        val device = server.module(DeviceListModule::class.java).device(devicePid)
        val event = Event("E%08d".format(nextPid++), devicePid, alarmType, occurTime, durtTime, if (local) 1 else 0, if (cloud) 1 else 0,
            if (kinesis) device.deviceId else null)
        events[event.pid] = event
        return event
    }

    /** A camera puts a picture into the cloud album of the accounts that see it. */
    @Synchronized
    fun snapshot(devicePid: String, takenAt: Long): Snapshot {
        server.module(DeviceListModule::class.java).device(devicePid)
        val snapshot = Snapshot("S%08d".format(nextPid++), devicePid, takenAt)
        snapshots[snapshot.pid] = snapshot
        return snapshot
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
            "streamUriFlag" to if (event.stream == null) 1 else 0,
            "fullStreamName" to event.stream,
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
        val all = synchronized(this) { events.values.filter { matches(it, p, devices.keys) }.sortedByDescending { it.occurTime } }
        return Reply.ok(page(all, p, all.firstOrNull()?.occurTime) { model(it, devices[it.devicePid]) })
    }

    /** One page (pageCurrent, pageSize) of [all], newest first, as the app's paged results read it. */
    private fun <T> page(all: List<T>, p: Map<String, String>, newest: Long?, item: (T) -> Any?): Map<String, Any?> {
        val pageSize = p["pageSize"]?.toIntOrNull() ?: 30
        val page = p["pageCurrent"]?.toIntOrNull() ?: 1
        val pageCount = (all.size + pageSize - 1) / pageSize
        return linkedMapOf(
            "previous" to maxOf(page - 1, 1),
            "next" to minOf(page + 1, maxOf(pageCount, 1)),
            "current" to page,
            "pageSize" to pageSize,
            "total" to all.size,
            "pageCount" to pageCount,
            "first" to (page == 1),
            "last" to (page >= pageCount),
            "sortDate" to (p["sortDate"].orEmpty().ifEmpty { newest?.toString() ?: "" }),
            "data" to all.drop((page - 1) * pageSize).take(pageSize).map(item)
        )
    }

    /** The account of a request signed (SigV4) with keys of api/awsAuth/videoGetAuth that are still valid, or null. */
    private fun signer(req: CloudRequest): String? {
        // Only the access key named in the Credential field, the x-amz-security-token header and
        // the expiry are checked. The SigV4 signature is never recomputed, so the secret key
        // handed out as "sk" plays no part. Kinesis Video, by contrast, rejects a request whose
        // signature does not match its secret key.
        val key = Regex("Credential=([^/]+)/").find(req.header("Authorization") ?: "")?.groupValues?.get(1)
        val auth = synchronized(this) { videoAuths[key] } ?: return null
        return auth.uid.takeIf { auth.expires > System.currentTimeMillis() / 1000 && req.header("x-amz-security-token") == auth.sessionToken }
    }

    /** The event whose clip the request's HLS session (SessionToken) streams, or null. */
    private fun sessionEvent(req: CloudRequest): Event? = synchronized(this) { hlsSessions[req.query["SessionToken"]]?.let { events[it] } }

    /** The clip of [stream] (a stream of a device [uid] sees) recorded within [from]..[to] (seconds). */
    private fun clipIn(uid: String, stream: String?, range: com.google.gson.JsonObject?): Event? {
        val from = range?.get("StartTimestamp")?.asDouble ?: return null
        val to = range.get("EndTimestamp")?.asDouble ?: return null
        val devices = devicesOf(uid)
        return synchronized(this) {
            // A whole event stands for the requested range: the first event of the stream whose
            // occurTime lies within from..to, served with its full durtTime whatever part of it
            // the range covers. Kinesis Video instead returns only the media that falls inside the
            // timestamp range. The selector's FragmentSelectorType and the request's PlaybackMode
            // are not read here.
            events.values.firstOrNull { it.stream != null && it.stream == stream && it.devicePid in devices && it.occurTime >= from && it.occurTime <= to }
        }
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
            val uid = server.person(req).uid
            val key = "ASIA" + req.param("streamRegion").uppercase().replace("-", "") + java.util.UUID.randomUUID().toString().take(8).uppercase()
            val auth = VideoAuth(uid, java.util.UUID.randomUUID().toString(), System.currentTimeMillis() / 1000 + 3600)
            synchronized(this) { videoAuths[key] = auth }
            Reply.okT(linkedMapOf(
                "ak" to key,
                "sk" to java.util.UUID.randomUUID().toString(),
                "st" to auth.sessionToken,
                "exp" to auth.expires
            ))
        }
        server.on("getDataEndpoint") { req ->
            val uid = signer(req) ?: return@on Reply.status(403)
            // Only StreamName is read from the body. APIName, which Kinesis Video's
            // GetDataEndpoint requires, is ignored, and the same kvs endpoint comes back whichever
            // API the caller names.
            val stream = req.json().asJsonObject.get("StreamName")?.asString
            val devices = devicesOf(uid)
            if (synchronized(this) { events.values.none { it.stream != null && it.stream == stream && it.devicePid in devices } }) return@on Reply.status(404)
            Reply.raw(mapOf("DataEndpoint" to server.url("kvs").removeSuffix("/")))
        }
        server.on("kvs/getHLSStreamingSessionURL") { req ->
            val uid = signer(req) ?: return@on Reply.status(403)
            val body = req.json().asJsonObject
            val event = clipIn(uid, body.get("StreamName")?.asString, body.getAsJsonObject("HLSFragmentSelector")?.getAsJsonObject("TimestampRange"))
                ?: return@on Reply.status(404)
            // The session token recorded here never expires. Kinesis Video's streaming session URL
            // stops working once its Expires time has passed.
            val session = java.util.UUID.randomUUID().toString()
            synchronized(this) { hlsSessions[session] = event.pid }
            Reply.raw(mapOf("HLSStreamingSessionURL" to server.url("kvs") + "hls/v1/getHLSMasterPlaylist.m3u8?SessionToken=$session"))
        }
        server.on("kvs/hls/v1/getHLSMasterPlaylist.m3u8") { req ->
            val event = sessionEvent(req) ?: return@on Reply.status(403)
            // This "master" playlist is already a media playlist: it lists a single segment
            // directly and has no initialization fragment. Kinesis Video's master playlist instead
            // points to a separate media playlist that lists the stream's fragments.
            Reply.bytes(("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:${event.durtTime}\n#EXT-X-PLAYLIST-TYPE:VOD\n" +
                "#EXTINF:${event.durtTime}.0,\ngetMP4MediaFragment.mp4?SessionToken=${req.query["SessionToken"]}\n#EXT-X-ENDLIST\n").toByteArray(), "application/vnd.apple.mpegurl")
        }
        server.on("kvs/hls/v1/getMP4MediaFragment.mp4") { req ->
            val event = sessionEvent(req) ?: return@on Reply.status(403)
            Reply.bytes(clip(event, fragmented = true), "video/mp4")
        }
        server.on("kvs/getClip") { req ->
            val uid = signer(req) ?: return@on Reply.status(403)
            val body = req.json().asJsonObject
            val event = clipIn(uid, body.get("StreamName")?.asString, body.getAsJsonObject("ClipFragmentSelector")?.getAsJsonObject("TimestampRange"))
                ?: return@on Reply.status(404)
            Reply.bytes(clip(event), "video/mp4")
        }
        server.on("api/ipcdata/getSnapshotsOfPage") { req ->
            val devices = devicesOf(server.person(req).uid)
            val p = req.params
            val offset = p["timeZoneOffsetMinutes"]?.toIntOrNull() ?: 0
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
            val all = synchronized(this) { snapshots.values.filter { it.devicePid in devices }.sortedByDescending { it.takenAt } }
            Reply.ok(page(all, p, all.firstOrNull()?.takenAt) {
                val time = format.format(Date(it.takenAt * 1000 + offset * 60_000L))
                val url = server.url("static") + "snapshot/${it.pid}.jpg"
                linkedMapOf("dt" to time.substringBefore(' '), "tm" to time.substringAfter(' '), "filePath" to url, "smallPath" to url,
                    "pid" to it.pid, "readType" to "1")
            })
        }
        server.on("api/ipcdata/deleteByPids") { req ->
            val devices = devicesOf(server.person(req).uid)
            val pids = req.param("pids").split(',').filter { it.isNotEmpty() }
            synchronized(this) {
                if (pids.any { snapshots[it]?.devicePid !in devices }) throw CloudError("-4", "picture not found")
                pids.forEach { snapshots.remove(it) }
            }
            Reply.ok("")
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
            if (synchronized(this) { events[pid] == null && snapshots[pid] == null }) return@on Reply.status(404)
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
     * (time scale 1000, the duration) and an empty media box; it holds no picture track. [fragmented]:
     * the movie announces fragments (an HLS stream's fMP4 segment), with the duration in its extends box.
     */
    private fun clip(event: Event, fragmented: Boolean = false): ByteArray {
        fun box(type: String, body: ByteArray) = java.nio.ByteBuffer.allocate(8 + body.size).putInt(8 + body.size).put(type.toByteArray()).put(body).array()
        val mvhd = java.nio.ByteBuffer.allocate(100).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(event.durtTime * 1000)
            .putInt(0x00010000).putShort(0x0100).put(ByteArray(10))
            .putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x00010000).putInt(0).putInt(0).putInt(0).putInt(0x40000000)
            .put(ByteArray(24)).putInt(1).array()
        return box("ftyp", "isom".toByteArray() + byteArrayOf(0, 0, 2, 0) + "isomiso2mp41".toByteArray()) +
            box("moov", box("mvhd", mvhd) + if (fragmented) box("mvex", box("mehd", java.nio.ByteBuffer.allocate(8).putInt(0).putInt(event.durtTime * 1000).array())) else ByteArray(0)) +
            box("mdat", ByteArray(0))
    }
}
