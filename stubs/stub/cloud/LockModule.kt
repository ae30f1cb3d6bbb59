/*
 * Stand-in for the cloud's lock endpoints (part of the cloud REST stand-in): offline keys, remote
 * unlock, the lock's home location for auto unlock, the lock log, the lock's button actions, its
 * link to a video doorbell (which unlocks it remotely), and its hub: unpairing and the hub's
 * firmware update, which the hub downloads and reports on (hubReports). A lock's state (its
 * shadow) and the newest firmware are AddDeviceModule's (deviceReports, publishFirmware).
 */
package stub.cloud

import java.util.UUID

class LockModule(server: CloudServer) : CloudModule(server) {

    /** A remote (un)lock order: the lock has to carry it out and report back; until then it waits. */
    class RemoteOrder(val devicePid: String, val isUnlock: String, var status: Int? = null, var msg: String? = null)

    private val offlineKeys = LinkedHashMap<String, Pair<String, String>>()
    private val randoms = LinkedHashMap<String, String>()
    val remoteOrders = LinkedHashMap<String, RemoteOrder>()
    private val locations = LinkedHashMap<String, Map<String, String>>()
    private val logs = LinkedHashMap<String, MutableList<Map<String, String>>>()

    /**
     * A doorbell's link to a lock ([fbMac]: the doorbell's fingerprint module, which answers to the
     * doorbell's Bluetooth address).
     */
    class Link(val dbPid: String, val lockPid: String, val fbMac: String, val lockMac: String)

    /** Doorbell pid -> its link to a lock. */
    val links = LinkedHashMap<String, Link>()

    /** Device pid -> action type -> the value saved for it (the lock's button events). */
    private val actions = LinkedHashMap<String, MutableMap<String, String>>()

    /** A firmware update ordered for a hub: the firmware's version, and the hub's download progress. */
    class HubUpdate(val url: String, val version: String, var progress: Int = 0)

    /** Hub MAC -> the update the hub was last ordered to carry out. */
    val hubUpdates = LinkedHashMap<String, HubUpdate>()

    /** Locks whose hub was told to let go of them for a while (the phone updates the lock over Bluetooth). */
    val releasedByHub = LinkedHashSet<String>()

    private val devices get() = server.module(DeviceListModule::class.java)

    /**
     * Hub [hubMac] reports the download of its ordered update at [progress] percent; at 100 it
     * runs the new firmware, which it reports as its version (on itself and on its lock).
     */
    fun hubReports(hubMac: String, progress: Int) {
        val update = synchronized(this) { hubUpdates.getValue(hubMac).also { it.progress = progress } }
        if (progress < 100) return
        synchronized(devices) { devices.devices.values.filter { it.hubMac == hubMac }.forEach { it.hubVersion = update.version } }
    }

    /** What the cloud knows of doorbell [dbPid]'s link (DoorbellBindStatusModel, AegisBindDbModel). */
    private fun linkOf(dbPid: String): Map<String, Any?> {
        val link = synchronized(this) { links[dbPid] }
        val doorbell = devices.devices[dbPid]
        val lock = link?.let { devices.devices[it.lockPid] }
        return linkedMapOf(
            "dbPid" to dbPid, "dbName" to doorbell?.deviceName, "isBind" to (link != null),
            "fbMac" to (link?.fbMac ?: doorbell?.btAddress), "lockPid" to link?.lockPid,
            "lockName" to lock?.deviceName, "lockMac" to link?.lockMac
        )
    }

    /** The key the lock and the cloud agreed on when the lock was bound (base64, as stored). */
    fun storeOfflineKey(devicePid: String, offlineKey: String, tinyuid: String) {
        offlineKeys[devicePid] = offlineKey to tinyuid
    }

    /** Log entries of lock [devicePid] as the app uploaded them from the lock (SLLogModel fields). */
    @Synchronized
    fun uploadedLog(devicePid: String, entries: List<Map<String, String>>) {
        logs.getOrPut(devicePid) { ArrayList() }.addAll(entries.map { LinkedHashMap(it).apply { put("devicePid", devicePid) } })
    }

    @Synchronized
    fun log(devicePid: String): List<Map<String, String>> = logs[devicePid].orEmpty().toList()

    override fun install() {
        server.on("api/lock/getOfflineKey") { req ->
            token(req)
            val key = offlineKeys[need(req, "devicePid")] ?: return@on Reply.failT(1, "no offline key for this lock")
            Reply.okT(linkedMapOf("offlineKey" to key.first, "tinyuid" to key.second))
        }

        server.on("api/lock/remoteUnlockBefore") { req ->
            token(req)
            val pid = need(req, "devicePid")
            val rnd = UUID.randomUUID().toString().replace("-", "")
            randoms[pid] = rnd
            Reply.okT(linkedMapOf("rnd" to rnd))
        }

        server.on("api/lock/remoteUnlock") { req ->
            token(req)
            val pid = need(req, "devicePid")
            need(req, "rndEn")
            if (randoms.remove(pid) == null) return@on Reply.failT(1, "no random requested for this lock")
            val msgId = UUID.randomUUID().toString()
            remoteOrders[msgId] = RemoteOrder(pid, req.params["isUnlock"] ?: "")
            Reply.okT(linkedMapOf("msgId" to msgId))
        }

        server.on("api/lock/queryRemoteUnlockResult") { req ->
            token(req)
            val order = remoteOrders[need(req, "msgId")] ?: return@on Reply.failT(1, "unknown msgId")
            Reply.okT(linkedMapOf("status" to order.status, "msg" to order.msg))
        }

        server.on("api/deviceLocation/save") { req ->
            token(req)
            val pid = need(req, "devicePid")
            locations[pid] = linkedMapOf(
                "pid" to pid,
                "latitude" to need(req, "latitude"),
                "longitude" to need(req, "longitude"),
                "radius" to (req.params["radius"] ?: "")
            )
            Reply.okT("")
        }

        server.on("api/deviceLocation/queryDevcielocation") { req ->
            token(req)
            val location = locations[need(req, "devicePid")] ?: return@on Reply.failT(1, "no location saved")
            Reply.okT(location)
        }

        server.on("api/log/lock/batchUpload") { req ->
            token(req)
            val pid = need(req, "devicePid")
            logs.getOrPut(pid) { ArrayList() }.add(LinkedHashMap(req.params).apply { remove("token") })
            Reply.okT("")
        }

        // The lock's log, newest first, a page at a time, in the page shape the app reads
        // (SlLogListResp).
        server.on("api/log/lock/list") { req ->
            token(req)
            val pids = need(req, "devicePids").split(',')
            val from = req.params["utcStartTimestamp"]?.toLongOrNull() ?: 0
            val to = req.params["utcEndTimestamp"]?.toLongOrNull() ?: Long.MAX_VALUE
            val size = req.params["pageSize"]?.toIntOrNull() ?: 20
            val page = req.params["pageCurrent"]?.toIntOrNull() ?: 1
            val all = synchronized(this) { pids.flatMap { logs[it].orEmpty() } }
                .filter { (it["timestamp"]?.toLongOrNull() ?: 0) in from..to }
                .sortedByDescending { it["timestamp"]?.toLongOrNull() ?: 0 }
            val pageCount = maxOf(1, (all.size + size - 1) / size)
            Reply.okT(
                linkedMapOf(
                    "previous" to maxOf(1, page - 1), "next" to minOf(pageCount, page + 1),
                    "first" to (page == 1), "last" to (page >= pageCount), "current" to page,
                    "pageCount" to pageCount, "pageSize" to size, "total" to all.size,
                    "data" to all.drop((page - 1) * size).take(size).map { e ->
                        linkedMapOf(
                            "id" to e["id"]?.toLongOrNull(), "nickName" to e["nickName"],
                            "actType" to e["actType"]?.toIntOrNull(), "devicePid" to e["devicePid"],
                            "fdMac" to e["fdMac"], "tinyuid" to e["tinyuid"],
                            "timestamp" to e["timestamp"]?.toLongOrNull()
                        )
                    }
                )
            )
        }

        server.on("api/userDeviceAction/saveActionValue") { req ->
            val pid = need(req, "devicePid")
            synchronized(this) { actions.getOrPut(pid) { LinkedHashMap() }[need(req, "actionType")] = req.params["actionValue"] ?: "" }
            Reply.okT("")
        }

        server.on("api/userDeviceAction/getActionValue") { req ->
            val pid = need(req, "devicePid")
            Reply.okT(synchronized(this) { actions[pid]?.get(need(req, "actionType")) } ?: "")
        }

        // after the lock's own firmware update (over Bluetooth) the app reports the version it now runs
        server.on("api/userdevice/upgradeDeviceVersion") { req ->
            token(req)
            devices.device(need(req, "pid")).deviceVersion = need(req, "deviceVersion")
            Reply.okT("")
        }

        // the lock and its hub part: the lock keeps no hub, the hub no lock
        server.on("api/lock/unbindHub") { req ->
            val lock = devices.device(need(req, "devicePid"))
            synchronized(devices) {
                devices.devices.values.filter { it.gatewayPid == lock.pid && it.hubMac == lock.hubMac }.forEach {
                    it.gatewayPid = null
                    it.gatewayDeviceId = null
                }
                lock.hubMac = null
                lock.hubVersion = null
            }
            Reply.okT("")
        }

        server.on("api/OTA/sendSlaveTempDisconnect") { req ->
            token(req)
            val lock = devices.device(need(req, "slaveDevicePid"))
            if (lock.hubMac == null) return@on Reply.fail("1", "the lock has no hub")
            synchronized(this) { releasedByHub.add(lock.pid) }
            Reply.ok("")
        }

        // a doorbell linked to a lock (type 2: remote unlock through the doorbell)
        server.on("api/fb/bindLock") { req ->
            token(req)
            val dbPid = need(req, "dbPid")
            val lockPid = need(req, "lockPid")
            devices.device(dbPid)
            devices.device(lockPid)
            synchronized(this) { links[dbPid] = Link(dbPid, lockPid, req.params["fbMac"] ?: "", req.params["lockMac"] ?: "") }
            Reply.okT("")
        }

        server.on("api/fb/unbindLock") { req ->
            token(req)
            val dbPid = need(req, "dbPid")
            synchronized(this) { if (links[dbPid]?.lockPid == req.params["lockPid"]) links.remove(dbPid) }
            Reply.okT("")
        }

        // the doorbell's live view asks without a token
        server.on("api/fb/queryDoorBellIfBindLock") { req -> Reply.okT(linkOf(need(req, "dbPid"))) }

        // one entry per lock asked for (comma-separated), with the doorbell linked to it
        server.on("api/fb/queryLockIfBindDoorBell") { req ->
            token(req)
            Reply.okT(need(req, "lockPids").split(',').map { lockPid ->
                val dbPid = synchronized(this) { links.values.firstOrNull { it.lockPid == lockPid }?.dbPid }
                dbPid?.let { linkOf(it) } ?: linkedMapOf("lockPid" to lockPid, "isBind" to false, "lockName" to devices.devices[lockPid]?.deviceName)
            })
        }

        // the hub's firmware update: the cloud orders the hub (deviceId: its MAC) to fetch the firmware
        server.on("api/OTA/firmwareUpdate") { req ->
            val hubMac = need(req, "deviceId")
            if (synchronized(devices) { devices.devices.values.none { it.hubMac == hubMac } }) return@on Reply.failT(1, "no hub $hubMac")
            synchronized(this) { hubUpdates[hubMac] = HubUpdate(need(req, "url"), need(req, "fileVersion")) }
            Reply.okT("")
        }

        server.on("api/OTA/queryDownloadProgress") { req ->
            val update = synchronized(this) { hubUpdates[need(req, "deviceId")] }
            if (update == null || update.url != req.params["url"]) return@on Reply.failT(1, "no update ordered")
            Reply.okT(update.progress)
        }

        server.on("api/log/lock/batchDel") { req ->
            token(req)
            val pid = need(req, "devicePid")
            val from = req.params["utcStartTimestamp"]?.toLongOrNull() ?: 0
            val to = req.params["utcEndTimestamp"]?.toLongOrNull() ?: Long.MAX_VALUE
            synchronized(this) { logs[pid]?.removeAll { (it["timestamp"]?.toLongOrNull() ?: 0) in from..to } }
            Reply.okT("")
        }
    }
}
