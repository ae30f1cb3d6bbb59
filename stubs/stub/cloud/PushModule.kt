/*
 * Part of the cloud stand-in (see CloudServer): the pushes the cloud sends to a phone and the event
 * details a tapped push looks up. A camera alarm or a family invitation is kept here and turned into
 * the data payload Firebase delivers to the app (the app reads only the data keys); the event's
 * details answer api/ipcdata/infoWithTag (by event pid) and infoWithTagByEndpointPidAndOccurTime
 * (an AI analysis result, by device and time). The push token upload is MaterialModule's.
 */
package stub.cloud

import java.util.concurrent.ConcurrentHashMap

class PushModule(server: CloudServer) : CloudModule(server) {

    /** An alarm a device raised; occurTime in seconds; tagTypes as the event's tracking tags (60 = ring). */
    class Alarm(val pid: String, val devicePid: String, val alarmType: String, val occurTime: Long, val durtTime: Int?, val tagTypes: List<Int>)

    val alarms: MutableMap<String, Alarm> = ConcurrentHashMap()
    private var nextPid = 1

    /** A device raises an alarm; returns the push payload (Firebase data) the cloud sends for it. */
    fun alarm(devicePid: String, alarmType: String, title: String, body: String, durtTime: Int? = 15, tagTypes: List<Int> = emptyList()): Map<String, String> {
        val device = server.module(DeviceListModule::class.java).device(devicePid)
        val alarm = synchronized(this) {
            Alarm("PE%06d".format(nextPid++), device.pid, alarmType, System.currentTimeMillis() / 1000, durtTime, tagTypes)
        }
        alarms[alarm.pid] = alarm
        return linkedMapOf(
            "category" to "DeviceAlert",
            "title" to title,
            "body" to body,
            "pid" to alarm.pid,
            "devicePid" to device.pid,
            "endpointPid" to device.pid,
            "alarmType" to alarmType,
            "occurTime" to alarm.occurTime.toString(),
            "offset" to "0",
            "familyId" to (device.familyIds.firstOrNull() ?: "")
        ) + (durtTime?.let { mapOf("durtTime" to it.toString()) } ?: emptyMap())
    }

    /** A family invitation's push to the invited account. */
    fun familyInvite(familyId: String, title: String, body: String): Map<String, String> = linkedMapOf(
        "category" to "familyMemberInvite",
        "title" to title,
        "body" to body,
        "familyId" to familyId
    )

    /** The alarm as the app's EventInfoBean reads it, seen by the account of [req]. */
    private fun info(req: CloudRequest, alarm: Alarm?): Reply {
        val uid = server.person(req).uid
        val seen = server.module(DeviceListModule::class.java).allFor(uid).associateBy { it["pid"] as String }
        val device = alarm?.let { seen[it.devicePid] } ?: throw CloudError("-4", "event not found")
        return Reply.ok(linkedMapOf(
            "pid" to alarm.pid,
            "devicePid" to alarm.devicePid,
            "endpointPid" to alarm.devicePid,
            "deviceName" to device["deviceName"],
            "alarmType" to alarm.alarmType,
            "alarmTypeCode" to alarm.alarmType,
            "originalType" to alarm.alarmType,
            "occurTime" to alarm.occurTime.toString(),
            "occurDate" to alarm.occurTime * 1000,
            "durtTime" to alarm.durtTime,
            "offset" to 0,
            "expectTime" to 0,
            "streamUriFlag" to 1,
            "localStatus" to 0,
            "cloudStatus" to 0,
            "tags" to alarm.tagTypes.map { mapOf("tagType" to it) }
        ))
    }

    override fun install() {
        server.on("api/ipcdata/infoWithTag") { req -> info(req, alarms[req.param("pid")]) }
        server.on("api/ipcdata/infoWithTagByEndpointPidAndOccurTime") { req ->
            val endpoint = req.param("endpointPid")
            val time = req.param("occurTime")
            info(req, alarms.values.firstOrNull { it.devicePid == endpoint && it.occurTime.toString() == time })
        }
    }
}
