/*
 * Part of the cloud stand-in (see CloudServer): the scenes of each family with their conditions and
 * actions, the products and skills a scene can use, and running a scene (api/family/...Scene...,
 * executeScene, checkExecuteStatus).
 */
package stub.cloud

import com.google.gson.reflect.TypeToken

class SceneModule(server: CloudServer) : CloudModule(server) {

    class Scene(
        val id: Long, val sceneId: String, val familyId: String, var sceneName: String, var sceneType: Int,
        var sceneTriggerType: Int, val sceneFrom: Int, var enable: Int, var sceneBackground: String, val creatorId: String
    ) {
        var menderId: String = creatorId
        val conditions = LinkedHashMap<String, MutableMap<String, Any?>>()
        val actions = LinkedHashMap<String, MutableMap<String, Any?>>()
    }

    /** One run of a scene: its actions are carried out one by one, one step each time the app asks. */
    class Execution(val executeId: String, val scene: Scene, val actionIds: List<String>) {
        val done = LinkedHashMap<String, Int>()
    }

    /** A product (a device or a virtual one) and its skills, as SkillProd / Skill read them. */
    class Prod(val prodId: String, val prodName: String, val modelCode: String, val prodType: Int, val ruleType: Int)
    class Skill(val skillId: String, val name: String, val identifier: String, val skillType: Int = 2)

    companion object {
        val MANUAL = Prod("prod-manual", "Tap to run", "FF0001", 2, 1)
        val TIMER = Prod("prod-timer", "Timer", "FF0002", 2, 1)
        val MESSAGE = Prod("prod-message", "Message", "FF0003", 2, 1)
        val SCENE = Prod("prod-scene", "Scene", "FF0004", 1, 1)

        private val conditionSkills = mapOf(
            MANUAL.prodId to listOf(Skill("skill-uniManual", "Tap to run", "uniManual")),
            TIMER.prodId to listOf(Skill("skill-uniTimer", "At a set time", "uniTimer"))
        )
        private val actionSkills = mapOf(
            MESSAGE.prodId to listOf(Skill("skill-uniInform", "Send a message", "uniInform")),
            SCENE.prodId to listOf(
                Skill("skill-sceneExecute", "Run a scene", "sceneExecute"),
                Skill("skill-sceneEnable", "Enable a scene", "sceneEnable"),
                Skill("skill-sceneDisable", "Disable a scene", "sceneDisable")
            )
        )

        /** What a device of this model can do in a scene (the skill identifiers of its action skills). */
        fun deviceSkills(modelCode: String): List<String> = when {
            modelCode.startsWith("0103") -> listOf("motionCtrl", "sosSiren")
            else -> emptyList()
        }

        private val deviceConditionSkills = listOf(Skill("skill-motionDetected", "Motion detected", "motionDetected", 3))
        private val deviceActionSkills = listOf(
            Skill("skill-motionCtrl", "Motion detection", "motionCtrl"),
            Skill("skill-sosSiren", "Sound the siren", "sosSiren")
        )
    }

    private val scenes = LinkedHashMap<String, Scene>()
    private val executions = LinkedHashMap<String, Execution>()
    private var nextId = 1L

    private val families get() = server.module(FamilyModule::class.java)
    private val devices get() = server.module(DeviceListModule::class.java)

    @Synchronized
    fun scenesOf(familyId: String): List<Scene> = scenes.values.filter { it.familyId == familyId }

    @Synchronized
    fun removeFamily(familyId: String) {
        scenes.values.removeIf { it.familyId == familyId }
    }

    fun sceneBean(s: Scene): Map<String, Any?> = linkedMapOf(
        "sceneId" to s.sceneId, "identifier" to null, "familyId" to s.familyId, "sceneName" to s.sceneName,
        "sceneType" to s.sceneType, "sceneTriggerType" to s.sceneTriggerType, "sceneRule" to "", "sceneFrom" to s.sceneFrom,
        "enable" to s.enable, "sceneBackground" to s.sceneBackground, "creatorId" to s.creatorId, "menderId" to s.menderId
    )

    /** The scenes of a family as HomeFamilyInfo's SceneModel reads them. */
    fun sceneModels(familyId: String): List<Map<String, Any?>> = scenesOf(familyId).map { linkedMapOf<String, Any?>("id" to it.id) + sceneBean(it) }

    private fun prodBean(p: Prod, devicePid: String? = null): Map<String, Any?> = linkedMapOf(
        "prodId" to p.prodId, "catNo" to p.modelCode, "modelCode" to p.modelCode, "identifier" to p.prodId,
        "prodName" to p.prodName, "deviceType" to 0, "prodType" to p.prodType, "ruleType" to p.ruleType, "devicePid" to devicePid
    )

    private fun skillBean(s: Skill): Map<String, Any?> = linkedMapOf(
        "skillId" to s.skillId, "cmpId" to null, "langKey" to null, "name" to s.name, "ruleType" to 0,
        "skillType" to s.skillType, "skillMode" to 3, "identifier" to s.identifier
    )

    private fun allSkills(): List<Skill> =
        (conditionSkills.values.flatten() + actionSkills.values.flatten() + deviceConditionSkills + deviceActionSkills)

    private fun skillById(skillId: Any?) = allSkills().firstOrNull { it.skillId == skillId }

    private fun prodById(prodId: Any?, familyId: String): Map<String, Any?>? {
        listOf(MANUAL, TIMER, MESSAGE, SCENE).firstOrNull { it.prodId == prodId }?.let { return prodBean(it) }
        return null
    }

    /** The family's own devices that take part in scenes, as products. */
    private fun deviceProds(familyId: String, uid: String): List<Map<String, Any?>> =
        devices.devices.values.filter { familyId in it.familyIds && deviceSkills(it.modelCode).isNotEmpty() }.map {
            prodBean(Prod("prod-${it.modelCode}", it.deviceName, it.modelCode, 0, 0), it.pid)
        }

    private fun conditionInfo(familyId: String, c: Map<String, Any?>): Map<String, Any?> = linkedMapOf(
        "condition" to c,
        "product" to (prodById(c["prodId"], familyId) ?: devices.devices[c["associationId"]]?.let {
            prodBean(Prod("prod-${it.modelCode}", it.deviceName, it.modelCode, 0, 0), it.pid)
        }),
        "skill" to skillById(c["skillId"])?.let { skillBean(it) }
    )

    private fun actionInfo(familyId: String, a: Map<String, Any?>): Map<String, Any?> = linkedMapOf(
        "product" to (prodById(a["prodId"], familyId) ?: devices.devices[a["associationId"]]?.let {
            prodBean(Prod("prod-${it.modelCode}", it.deviceName, it.modelCode, 0, 0), it.pid)
        }),
        "skill" to skillById(a["skillId"])?.let { skillBean(it) },
        "action" to a
    )

    fun details(s: Scene): Map<String, Any?> = linkedMapOf(
        "scene" to sceneBean(s),
        "actionInfoList" to s.actions.values.map { actionInfo(s.familyId, it) },
        "conditionInfoList" to s.conditions.values.map { conditionInfo(s.familyId, it) }
    )

    private fun jsonMap(text: String): MutableMap<String, Any?> =
        server.gson.fromJson<MutableMap<String, Any?>>(text, object : TypeToken<LinkedHashMap<String, Any?>>() {}.type)
            ?: throw CloudError("-2", "bad JSON")

    /** The scene named by the request, in a family the caller belongs to. */
    private fun scene(req: CloudRequest): Scene {
        val uid = server.person(req).uid
        families.memberFamily(req, uid)
        return scenes[req.params["sceneId"]]?.takeIf { it.familyId == req.params["familyId"] }
            ?: throw CloudError("-4", "scene not found")
    }

    private fun addCondition(s: Scene, c: MutableMap<String, Any?>): String {
        val id = "C%06d".format(nextId++)
        c["conditionId"] = id
        c["sceneId"] = s.sceneId
        s.conditions[id] = c
        return id
    }

    private fun addAction(s: Scene, a: MutableMap<String, Any?>): String {
        val id = "A%06d".format(nextId++)
        a["actionId"] = id
        a["sceneId"] = s.sceneId
        s.actions[id] = a
        return id
    }

    override fun install() {
        server.on("api/family/getConditionProdList") { req ->
            val uid = server.person(req).uid
            val family = families.memberFamily(req, uid)
            Reply.okT(listOf(prodBean(MANUAL), prodBean(TIMER)) + deviceProds(family.familyId, uid))
        }
        server.on("api/family/getActionProdList") { req ->
            val uid = server.person(req).uid
            val family = families.memberFamily(req, uid)
            Reply.okT(listOf(prodBean(MESSAGE), prodBean(SCENE)) + deviceProds(family.familyId, uid))
        }
        server.on("api/family/getProdConditionSkillList") { req ->
            val prodId = req.param("prodId")
            Reply.okT((conditionSkills[prodId] ?: if (prodId.startsWith("prod-0")) deviceConditionSkills else emptyList()).map { skillBean(it) })
        }
        server.on("api/family/getProdActionSkillList") { req ->
            val prodId = req.param("prodId")
            Reply.okT((actionSkills[prodId] ?: if (prodId.startsWith("prod-0")) deviceActionSkills else emptyList()).map { skillBean(it) })
        }
        server.on("api/family/addScene") { req ->
            val uid = server.person(req).uid
            val family = families.memberFamily(req, uid)
            val pkg = jsonMap(req.param("scenePkg"))
            @Suppress("UNCHECKED_CAST")
            val bean = pkg["scene"] as? Map<String, Any?> ?: throw CloudError("-2", "no scene")
            @Suppress("UNCHECKED_CAST")
            val conditions = (pkg["conditions"] as? List<Map<String, Any?>>).orEmpty()
            @Suppress("UNCHECKED_CAST")
            val actions = (pkg["actions"] as? List<Map<String, Any?>>).orEmpty()
            val name = (bean["sceneName"] as? String)?.trim().orEmpty()
            if (name.isEmpty() || name == "null") throw CloudError("-2", "scene name is empty")
            if (conditions.isEmpty()) throw CloudError("-2", "a scene needs a condition")
            if (actions.isEmpty()) throw CloudError("-2", "a scene needs an action")
            val id = synchronized(this) { nextId++ }
            val s = Scene(
                id, "S%06d".format(id), family.familyId, name, (bean["sceneType"] as? Number)?.toInt() ?: 0,
                (bean["sceneTriggerType"] as? Number)?.toInt() ?: 0, (bean["sceneFrom"] as? Number)?.toInt() ?: 0,
                (bean["enable"] as? Number)?.toInt() ?: 1, (bean["sceneBackground"] as? String).orEmpty(), uid
            )
            synchronized(this) {
                conditions.forEach { addCondition(s, LinkedHashMap(it)) }
                actions.forEach { addAction(s, LinkedHashMap(it)) }
                scenes[s.sceneId] = s
            }
            Reply.okT(mapOf("sceneId" to s.sceneId))
        }
        server.on("api/family/getSceneList") { req ->
            val uid = server.person(req).uid
            Reply.okT(scenesOf(families.memberFamily(req, uid).familyId).map { sceneBean(it) })
        }
        server.on("api/family/getSceneListAndDetail") { req ->
            val uid = server.person(req).uid
            Reply.okT(scenesOf(families.memberFamily(req, uid).familyId).map { details(it) })
        }
        server.on("api/family/getScene") { req -> Reply.okT(details(scene(req))) }
        server.on("api/family/updScene") { req ->
            val s = scene(req)
            req.params["sceneName"]?.takeIf { it.isNotBlank() }?.let { s.sceneName = it.trim() }
            req.params["sceneBackground"]?.takeIf { it.isNotBlank() }?.let { s.sceneBackground = it }
            Reply.okT(mapOf("imgPath" to s.sceneBackground))
        }
        server.on("api/family/delScene") { req ->
            val s = scene(req)
            synchronized(this) { scenes.remove(s.sceneId) }
            Reply.okT("")
        }
        server.on("api/family/switchScene") { req ->
            val s = scene(req)
            s.enable = req.param("enable").toInt()
            Reply.okT("")
        }
        server.on("api/family/changeSceneTriggerType") { req ->
            val s = scene(req)
            s.sceneTriggerType = req.param("triggerType").toInt()
            Reply.okT("")
        }
        server.on("api/family/addSceneCondition") { req ->
            val s = scene(req)
            synchronized(this) { addCondition(s, jsonMap(req.param("condition"))) }
            Reply.okT("")
        }
        server.on("api/family/updSceneCondition") { req ->
            val s = scene(req)
            val id = req.param("conditionId")
            synchronized(this) {
                if (id !in s.conditions) throw CloudError("-4", "condition not found")
                s.conditions[id] = jsonMap(req.param("condition")).also { it["conditionId"] = id; it["sceneId"] = s.sceneId }
            }
            Reply.okT("")
        }
        server.on("api/family/removeSceneCondition") { req ->
            val s = scene(req)
            synchronized(this) {
                if (s.conditions.size == 1) throw CloudError("-2", "a scene needs a condition")
                s.conditions.remove(req.param("conditionId")) ?: throw CloudError("-4", "condition not found")
            }
            Reply.okT("")
        }
        server.on("api/family/addSceneAction") { req ->
            val s = scene(req)
            synchronized(this) { addAction(s, jsonMap(req.param("action"))) }
            Reply.okT("")
        }
        server.on("api/family/updSceneAction") { req ->
            val s = scene(req)
            val id = req.param("actionId")
            synchronized(this) {
                if (id !in s.actions) throw CloudError("-4", "action not found")
                s.actions[id] = jsonMap(req.param("action")).also { it["actionId"] = id; it["sceneId"] = s.sceneId }
            }
            Reply.okT("")
        }
        server.on("api/family/removeSceneAction") { req ->
            val s = scene(req)
            synchronized(this) {
                if (s.actions.size == 1) throw CloudError("-2", "a scene needs an action")
                s.actions.remove(req.param("actionId")) ?: throw CloudError("-4", "action not found")
            }
            Reply.okT("")
        }
        server.on("api/family/executeScene") { req ->
            val s = scene(req)
            if (s.enable != 1) throw CloudError("-2", "the scene is disabled")
            val execution = synchronized(this) {
                Execution("E%06d".format(nextId++), s, s.actions.keys.toList()).also { executions[it.executeId] = it }
            }
            Reply.ok(mapOf("sceneInfo" to details(s), "executeId" to execution.executeId))
        }
        server.on("api/family/checkExecuteStatus") { req ->
            server.person(req)
            val status = synchronized(this) {
                val e = executions[req.param("executeId")] ?: throw CloudError("-4", "no such run")
                // one more action is carried out each time the app asks for the progress
                e.actionIds.firstOrNull { it !in e.done }?.let { e.done[it] = carryOut(e.scene, e.scene.actions[it]) }
                val statuses = e.actionIds.map { id -> mapOf("actionId" to id, "actionStatus" to (e.done[id] ?: 0)) }
                val sceneStatus = when {
                    e.done.size < e.actionIds.size -> 0
                    e.done.values.all { it == 1 } -> 1
                    e.done.values.any { it == 1 } -> 2
                    else -> -1
                }
                mapOf("executeId" to e.executeId, "sceneId" to e.scene.sceneId, "sceneStatus" to sceneStatus, "actionStatusList" to statuses)
            }
            Reply.ok(status)
        }
    }

    /** Messages sent by scene actions (uniInform), to each member's uid. */
    val messages = ArrayList<Pair<String, Map<String, Any?>>>()

    /** Carries out one action of a scene; 1 done, -1 failed. */
    private fun carryOut(s: Scene, action: Map<String, Any?>?): Int {
        action ?: return -1
        val skill = skillById(action["skillId"])?.identifier
        return when (skill) {
            "uniInform" -> {
                val push = runCatching { jsonMap(action["skill"] as String) }.getOrNull() ?: return -1
                val family = families.families[s.familyId] ?: return -1
                val uids = (push["uid"] as? String).orEmpty().let { if (it == "*") family.members.keys.toList() else it.split(',') }
                uids.filter { it.isNotEmpty() }.forEach { messages.add(it to push) }
                1
            }
            "sceneExecute", "sceneEnable", "sceneDisable" -> {
                val target = scenes[action["associationId"]] ?: return -1
                when (skill) {
                    "sceneEnable" -> target.enable = 1
                    "sceneDisable" -> target.enable = 0
                }
                1
            }
            else -> if (devices.devices[action["associationId"]]?.online == true) 1 else -1
        }
    }
}
