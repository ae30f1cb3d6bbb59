/*
 * Part of the cloud stand-in (see CloudServer): the devices the cloud knows, in one place for every
 * module that binds, lists, reads or changes them (adding devices, home's device list, settings).
 * A device is kept as the JSON object the app's DeviceModel reads (pid, deviceId, modelCode,
 * deviceName, userId, familyId, ...), plus its shadow (the state the device reports: modules,
 * battery, version), which api/deviceShadow/getDeviceInfo answers as DeviceRemoteStausModel.
 */
package stub.cloud

import java.util.UUID

class DeviceStore {

    /** pid -> the device's fields, in the order they were bound. */
    private val devices = LinkedHashMap<String, MutableMap<String, Any?>>()

    /** pid -> the device's reported state. */
    private val shadows = HashMap<String, MutableMap<String, Any?>>()

    /**
     * Binds a device to a user: a new pid, the given fields, and the ones every bound device has.
     * A device already bound (same deviceId) is bound again under its old pid.
     */
    @Synchronized
    fun bind(userId: String, fields: Map<String, Any?>): MutableMap<String, Any?> {
        val deviceId = fields["deviceId"]?.toString()
        val old = devices.values.firstOrNull { deviceId != null && it["deviceId"] == deviceId }
        val pid = old?.get("pid")?.toString() ?: UUID.randomUUID().toString().replace("-", "")
        val device = LinkedHashMap<String, Any?>()
        device["id"] = old?.get("id") ?: (devices.size + 1).toLong()
        device["pid"] = pid
        device["userId"] = userId
        device["bindTime"] = System.currentTimeMillis()
        device["status"] = 1
        device["onlineFlag"] = 1
        device["guestFlag"] = 0
        device["notification"] = 1
        device["homepage"] = 1
        device["type"] = 0
        device.putAll(fields)
        devices[pid] = device
        return device
    }

    @Synchronized
    fun byPid(pid: String?): MutableMap<String, Any?>? = devices[pid]

    @Synchronized
    fun byDeviceId(deviceId: String?): MutableMap<String, Any?>? =
        devices.values.firstOrNull { deviceId != null && it["deviceId"] == deviceId }

    /** The devices bound by one user, oldest first. */
    @Synchronized
    fun ofUser(userId: String): List<MutableMap<String, Any?>> = devices.values.filter { it["userId"] == userId }

    @Synchronized
    fun all(): List<MutableMap<String, Any?>> = devices.values.toList()

    @Synchronized
    fun update(pid: String, changes: Map<String, Any?>): MutableMap<String, Any?>? =
        devices[pid]?.also { it.putAll(changes) }

    @Synchronized
    fun unbind(pid: String): MutableMap<String, Any?>? {
        shadows.remove(pid)
        return devices.remove(pid)
    }

    /** The state a device reported (empty until it reports any). */
    @Synchronized
    fun shadow(pid: String): MutableMap<String, Any?> = shadows.getOrPut(pid) { LinkedHashMap() }
}
