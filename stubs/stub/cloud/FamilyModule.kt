/*
 * Part of the cloud stand-in (see CloudServer): families, their members and invitations, the
 * devices added to them and each account's current family (api/family/...).
 */
package stub.cloud

class FamilyModule(server: CloudServer) : CloudModule(server) {

    /** state: 0 invited, 1 member. */
    class Member(val id: Long, val uid: String, var state: Int, val inviterUid: String?)

    class Family(val id: Long, val familyId: String, var familyName: String, var familyPicture: String, val creatorUid: String) {
        val members = LinkedHashMap<String, Member>()
    }

    val families = LinkedHashMap<String, Family>()
    private val current = HashMap<String, String>()
    private var nextId = 1L

    private val devices get() = server.module(DeviceListModule::class.java)
    private val scenes get() = server.module(SceneModule::class.java)

    @Synchronized
    fun joinedFamilies(uid: String): List<Family> = families.values.filter { it.members[uid]?.state == 1 }

    @Synchronized
    fun family(familyId: String?): Family = families[familyId ?: ""] ?: throw CloudError("-4", "family not found")

    /** The family, if [uid] is one of its members (joined). */
    fun memberFamily(req: CloudRequest, uid: String): Family {
        val family = family(req.params["familyId"])
        if (family.members[uid]?.state != 1) throw CloudError("-3", "not a member of this family")
        return family
    }

    @Synchronized
    fun create(creatorUid: String, name: String, picture: String = ""): Family {
        val id = nextId++
        val family = Family(id, "F%06d".format(id), name, picture, creatorUid)
        family.members[creatorUid] = Member(nextId++, creatorUid, 1, null)
        families[family.familyId] = family
        return family
    }

    /**
     * [uid] in [family] as an invitation leaves it ([joined] false: waiting for the answer) or as
     * its acceptance does ([joined] true).
     */
    @Synchronized
    fun addMember(family: Family, uid: String, inviterUid: String, joined: Boolean) {
        family.members[uid] = Member(nextId++, uid, if (joined) 1 else 0, inviterUid)
    }

    fun familyModel(family: Family, uid: String): Map<String, Any?> {
        val member = family.members[uid]
        return linkedMapOf(
            "id" to family.id,
            "familyId" to family.familyId,
            "familyName" to family.familyName,
            "familyPicture" to family.familyPicture,
            "creatorId" to family.creatorUid,
            "inviter" to member?.inviterUid?.let { server.personByUid(it)?.let { p -> p.nickname.ifEmpty { p.name } } },
            "state" to (member?.state ?: -1),
            "type" to if (family.creatorUid == uid) 0 else 1,
            "currentFlag" to if (current[uid] == family.familyId) 1 else 0
        )
    }

    fun memberModel(family: Family, member: Member): Map<String, Any?> {
        val person = server.personByUid(member.uid)
        return linkedMapOf(
            "id" to member.id,
            "userId" to member.uid,
            "familyId" to family.familyId,
            "avatar" to person?.avatar,
            "account" to person?.name,
            "nickname" to person?.nickname,
            "state" to member.state,
            "type" to if (family.creatorUid == member.uid) 0 else 1,
            "tinyuid" to member.uid
        )
    }

    /** The family's devices, each naming its owner by the tinyuid that [memberModel] gives the owner. */
    private fun deviceModels(family: Family, uid: String) =
        devices.devices.values.filter { family.familyId in it.familyIds }.map { devices.model(it, uid, 2, family.familyId) + ("ownerTinyuid" to it.ownerUid) }

    private fun pids(req: CloudRequest) = req.param("deviceIds").split(',').map { it.trim() }.filter { it.isNotEmpty() }

    override fun install() {
        server.on("api/family/getList") { req ->
            val uid = server.person(req).uid
            synchronized(this) { Reply.ok(families.values.filter { uid in it.members }.map { familyModel(it, uid) }) }
        }
        server.on("api/family/home") { req ->
            val uid = server.person(req).uid
            synchronized(this) {
                Reply.okT(joinedFamilies(uid).map { family ->
                    linkedMapOf(
                        "id" to family.id,
                        "family" to familyModel(family, uid),
                        "memberList" to family.members.values.map { memberModel(family, it) },
                        "sceneList" to scenes.sceneModels(family.familyId)
                    )
                })
            }
        }
        server.on("api/family/create") { req ->
            val uid = server.person(req).uid
            val name = req.params["familyName"]?.trim().orEmpty()
            if (name.isEmpty()) throw CloudError("-2", "family name is empty")
            val family = create(uid, name, req.params["familyPicture"].orEmpty())
            Reply.ok(familyModel(family, uid))
        }
        server.on("api/family/info") { req ->
            val uid = server.person(req).uid
            synchronized(this) {
                val family = memberFamily(req, uid)
                Reply.ok(linkedMapOf(
                    "familyInfo" to familyModel(family, uid),
                    "memberList" to family.members.values.map { memberModel(family, it) },
                    "deviceList" to deviceModels(family, uid),
                    "sceneList" to scenes.scenesOf(family.familyId).map { scenes.sceneBean(it) }
                ))
            }
        }
        server.on("api/family/update") { req ->
            val uid = server.person(req).uid
            synchronized(this) {
                val family = memberFamily(req, uid)
                req.params["familyName"]?.let {
                    if (it.isBlank()) throw CloudError("-2", "family name is empty")
                    family.familyName = it.trim()
                }
                req.params["familyPicture"]?.let { family.familyPicture = it }
            }
            Reply.ok("")
        }
        server.on("api/family/delete") { req ->
            val uid = server.person(req).uid
            synchronized(this) {
                val family = memberFamily(req, uid)
                if (family.creatorUid != uid) throw CloudError("-3", "only the creator may delete the family")
                families.remove(family.familyId)
                current.entries.removeIf { it.value == family.familyId }
                devices.devices.values.forEach { it.familyIds.remove(family.familyId) }
                scenes.removeFamily(family.familyId)
            }
            Reply.ok("")
        }
        server.on("api/family/getFamilyMemberList") { req ->
            val uid = server.person(req).uid
            synchronized(this) {
                val family = memberFamily(req, uid)
                Reply.ok(family.members.values.map { memberModel(family, it) })
            }
        }
        server.on("api/family/inviteMember") { req ->
            val uid = server.person(req).uid
            val contacts = req.param("contact").split(',').map { it.trim() }.filter { it.isNotEmpty() }
            if (contacts.isEmpty()) throw CloudError("-2", "no account to invite")
            synchronized(this) {
                val family = memberFamily(req, uid)
                val invited = contacts.map { server.personByAccount(it) ?: throw CloudError("-4", "account $it does not exist") }
                invited.forEach {
                    if (family.members[it.uid]?.state == 1) throw CloudError("-2", "${it.name} is already a member")
                }
                invited.forEach { family.members[it.uid] = Member(nextId++, it.uid, 0, uid) }
            }
            Reply.ok("")
        }
        server.on("api/family/removeMember") { req ->
            val uid = server.person(req).uid
            val target = req.param("familyUserId")
            synchronized(this) {
                val family = memberFamily(req, uid)
                if (target == family.creatorUid) throw CloudError("-3", "the creator cannot be removed")
                if (uid != family.creatorUid && uid != target) throw CloudError("-3", "only the creator may remove members")
                family.members.remove(target) ?: throw CloudError("-4", "not a member")
                if (current[target] == family.familyId) current.remove(target)
            }
            Reply.ok("")
        }
        server.on("api/family/checkInvite") { req ->
            val uid = server.person(req).uid
            synchronized(this) {
                val family = family(req.params["familyId"])
                val member = family.members[uid]?.takeIf { it.state == 0 } ?: throw CloudError("-4", "invitation not found")
                if (req.param("isAccept") == "1") member.state = 1 else family.members.remove(uid)
            }
            Reply.ok("")
        }
        server.on("api/family/setDefault") { req ->
            val uid = server.person(req).uid
            synchronized(this) { current[uid] = memberFamily(req, uid).familyId }
            Reply.ok("")
        }
        server.on("api/family/cancelDefault") { req ->
            val uid = server.person(req).uid
            synchronized(this) { current.remove(uid) }
            Reply.ok("")
        }
        server.on("api/family/getFamilyDeviceList") { req ->
            val uid = server.person(req).uid
            synchronized(this) { Reply.okT(deviceModels(memberFamily(req, uid), uid)) }
        }
        server.on("api/family/getDeviceListForAdd") { req ->
            val uid = server.person(req).uid
            synchronized(this) {
                val family = memberFamily(req, uid)
                Reply.okT(devices.devices.values.filter { it.ownerUid == uid && family.familyId !in it.familyIds }
                    .map { devices.model(it, uid, 0) })
            }
        }
        server.on("api/family/addDevices") { req ->
            val uid = server.person(req).uid
            synchronized(this) {
                val family = memberFamily(req, uid)
                val list = pids(req).map { devices.device(it) }
                if (list.isEmpty()) throw CloudError("-2", "no device chosen")
                list.forEach { if (it.ownerUid != uid) throw CloudError("-3", "not your device") }
                list.forEach { it.familyIds.add(family.familyId) }
            }
            Reply.ok("")
        }
        server.on("api/family/removeDevices") { req ->
            val uid = server.person(req).uid
            synchronized(this) {
                val family = memberFamily(req, uid)
                pids(req).forEach { devices.device(it).familyIds.remove(family.familyId) }
            }
            Reply.ok("")
        }
        server.on("api/family/getDeviceListByIdentifier") { req ->
            val uid = server.person(req).uid
            val identifier = req.param("identifier")
            synchronized(this) {
                val family = memberFamily(req, uid)
                Reply.okT(deviceModels(family, uid).filter { SceneModule.deviceSkills(it["modelCode"] as String).contains(identifier) })
            }
        }
    }
}
