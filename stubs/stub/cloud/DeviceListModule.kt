/*
 * Part of the cloud stand-in (see CloudServer): the devices each account holds and the lists the
 * home screen and the device list read (api/userdevice/queryAllByType, queryByType), the answer to
 * a device-share invitation (checkInvitation). Devices come in through bind(), the way a device
 * bind puts them on the account.
 */
package stub.cloud

class DeviceListModule(server: CloudServer) : CloudModule(server) {

    /** One bound device. familyIds: the families it was added to; guests: uid -> 1 accepted, 2 invited. */
    class Device(
        val pid: String,
        var ownerUid: String,
        var deviceName: String,
        val modelCode: String,
        val deviceId: String,
        var online: Boolean = true,
        var deviceVersion: String = "1.0.0",
        var battery: Int? = null,
        val bindTime: Long = System.currentTimeMillis()
    ) {
        /**
         * A lock's or keypad's Bluetooth address; a lock's hub MAC; for a hub or keypad, the lock
         * it hangs on (the lock's pid and deviceId).
         */
        var btAddress: String? = null
        var hubMac: String? = null
        /** The hub's firmware version as the hub last reported it (on the lock and on the hub). */
        var hubVersion: String? = null
        var gatewayPid: String? = null
        var gatewayDeviceId: String? = null
        /** The AWS region the cloud gave the camera's Kinesis Video stream. */
        var streamRegion: String = LogModule.REGION
        /** The camera's cloud recording plan (0: none); null leaves it out of the device. */
        var cloudStoreFlag: Int? = null

        val familyIds = LinkedHashSet<String>()
        val guests = LinkedHashMap<String, Int>()
        val invitationIds = LinkedHashMap<String, String>()
    }

    val devices = LinkedHashMap<String, Device>()
    private var nextPid = 1

    /** Puts a device on an account, as a finished bind does; returns it. */
    @Synchronized
    fun bind(ownerUid: String, modelCode: String, deviceName: String, deviceId: String = "DEV%06d".format(nextPid)): Device {
        val device = Device("P%08d".format(nextPid++), ownerUid, deviceName, modelCode, deviceId)
        devices[device.pid] = device
        return device
    }

    /** Shares a device with another account: an invitation the guest accepts or refuses (checkInvitation). */
    @Synchronized
    fun invite(pid: String, guestUid: String): String {
        val device = devices.getValue(pid)
        val invitationId = "INV-$pid-$guestUid"
        device.guests[guestUid] = 2
        device.invitationIds[invitationId] = guestUid
        return invitationId
    }

    fun device(pid: String): Device = devices[pid] ?: throw CloudError("-4", "device not found")

    /** The device as the app's DeviceModel reads it, seen by [uid] as [type] (0 own, 1 shared, 2 family). */
    fun model(device: Device, uid: String, type: Int, familyId: String? = null): Map<String, Any?> {
        val guestFlag = if (device.ownerUid == uid) 0 else device.guests[uid] ?: 0
        return linkedMapOf(
            "pid" to device.pid,
            "userId" to device.ownerUid,
            "deviceName" to device.deviceName,
            "modelCode" to device.modelCode,
            "deviceId" to device.deviceId,
            "bindTime" to device.bindTime,
            "status" to if (device.online) 1 else 0,
            "onlineFlag" to if (device.online) 1 else 0,
            "deviceVersion" to device.deviceVersion,
            "battery" to device.battery,
            "guestFlag" to guestFlag,
            "invitationId" to device.invitationIds.entries.firstOrNull { it.value == uid }?.key,
            "invitationCount" to device.guests.size.toString(),
            "type" to type,
            "familyId" to familyId,
            "homepage" to 1,
            "notification" to 1,
            "btAddress" to device.btAddress,
            "hubMac" to device.hubMac,
            "hubVersion" to device.hubVersion,
            "gatewayPid" to device.gatewayPid,
            "gatewayDeviceId" to device.gatewayDeviceId,
            "streamRegion" to device.streamRegion,
            "cloudStoreFlag" to device.cloudStoreFlag
        )
    }

    /** Everything [uid] sees: own devices, devices shared with it, and the devices of its families. */
    @Synchronized
    fun allFor(uid: String): List<Map<String, Any?>> {
        val list = ArrayList<Map<String, Any?>>()
        devices.values.filter { it.ownerUid == uid }.forEach { list.add(model(it, uid, 0)) }
        devices.values.filter { uid in it.guests }.forEach { list.add(model(it, uid, 1)) }
        val families = server.module(FamilyModule::class.java)
        families.joinedFamilies(uid).forEach { family ->
            devices.values.filter { family.familyId in it.familyIds }.forEach { list.add(model(it, uid, 2, family.familyId)) }
        }
        return list
    }

    override fun install() {
        server.on("api/userdevice/queryAllByType") { req ->
            val uid = server.person(req).uid
            val type = req.params["type"] ?: "all"
            Reply.okT(allFor(uid).filter { type == "all" || it["modelCode"] == type })
        }
        server.on("api/userdevice/queryByType") { req ->
            val uid = server.person(req).uid
            Reply.ok(allFor(uid).filter { it["type"] == 0 || it["type"] == 1 })
        }
        server.on("api/userdevice/checkInvitation") { req ->
            val uid = server.person(req).uid
            val invitationId = req.param("invitationId")
            synchronized(this) {
                val device = devices.values.firstOrNull { it.invitationIds[invitationId] == uid }
                    ?: throw CloudError("-4", "invitation not found")
                if (req.param("acceptFlag") == "0") {
                    device.guests.remove(uid)
                    device.invitationIds.remove(invitationId)
                } else {
                    device.guests[uid] = 1
                }
            }
            Reply.okT("")
        }
    }
}
