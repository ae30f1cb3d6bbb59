/*
 * Part of the cloud stand-in (see CloudServer): the pushes the cloud sends to a phone. A camera
 * alarm (an event the camera reports, kept by EventModule, which also answers the details a tapped
 * push looks up) or a family invitation is turned into the data payload Firebase delivers to the
 * app (the app reads only the data keys). The push token upload is MaterialModule's.
 */
package stub.cloud

class PushModule(server: CloudServer) : CloudModule(server) {

    /**
     * A device raises an alarm (an event now; tagTypes as the event's tracking tags, 60 = ring; no
     * durtTime: nothing was recorded; cloud false: kept on the SD card only; kinesis: the cloud's copy in the
     * camera's Kinesis Video stream); returns the push payload (Firebase data) the cloud sends for it.
     */
    fun alarm(devicePid: String, alarmType: String, title: String, body: String, durtTime: Int? = 15, tagTypes: List<Int> = emptyList(), cloud: Boolean = true,
              kinesis: Boolean = false): Map<String, String> {
        val device = server.module(DeviceListModule::class.java).device(devicePid)
        val recorded = durtTime != null
        val event = server.module(EventModule::class.java)
            .report(device.pid, alarmType, System.currentTimeMillis() / 1000, durtTime ?: 0, local = recorded, cloud = recorded && cloud, kinesis = kinesis)
            .apply { this.tagTypes = tagTypes }
        return linkedMapOf(
            "category" to "DeviceAlert",
            "title" to title,
            "body" to body,
            "pid" to event.pid,
            "devicePid" to device.pid,
            "endpointPid" to device.pid,
            "alarmType" to alarmType,
            "occurTime" to event.occurTime.toString(),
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

    override fun install() {}
}
