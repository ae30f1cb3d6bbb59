/*
 * Stand-in for the cloud's lock endpoints (part of the cloud REST stand-in): offline keys, remote
 * unlock, the lock's home location for auto unlock and the lock log. A lock's state (its shadow)
 * and the newest firmware are AddDeviceModule's (deviceReports, publishFirmware).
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
