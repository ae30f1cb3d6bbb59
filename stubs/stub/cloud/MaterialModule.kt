/*
 * Part of the cloud stand-in (see CloudServer): the pictures the app offers as family and scene
 * backgrounds and the announcements (api/aBannerGroup/...), the cloud-service trial offer
 * (api/cloudPromotion/...), the push token upload (api/userApp/configUserAppInfo), the published
 * app version the app checks for updates (ota domain) and the release notes page (ota domain's
 * changelog.html: the app's, versionType 2, or a model's firmware, AddDeviceModule's, versionType 1),
 * and the store's account linking (store domain, connect/...): the store page asks the app to let it
 * act for the account (OAuth 2 authorisation codes, given once the user accepted the app's scope).
 */
package stub.cloud

class MaterialModule(server: CloudServer) : CloudModule(server) {

    class Picture(val id: Long, val keyWord: String, val imgPath: String, val imgName: String)

    class Announcement(val id: Long, val title: String) {
        val readBy = HashSet<String>()
    }

    val pictures = listOf(
        Picture(1, "family", "material/family/garden.png", "Garden"),
        Picture(2, "family", "material/family/living-room.png", "Living room"),
        Picture(3, "family", "material/family/kitchen.png", "Kitchen"),
        Picture(4, "scene", "material/scene/morning.png", "Morning"),
        Picture(5, "scene", "material/scene/night.png", "Night"),
        Picture(6, "scene", "material/scene/away.png", "Away")
    )

    val announcements = ArrayList<Announcement>()

    /** uid -> the answer to the cloud-service trial offer (1 accepted, 0 refused). */
    val trialChoices = HashMap<String, Int>()

    /** uid -> the push settings the app last uploaded. */
    val pushInfo = HashMap<String, Map<String, String>>()

    /** The app version published for update, with its download address and notes (null: none published). */
    var publishedApp: Map<String, Any?>? = null

    /** uid -> the store apps (appid/scope) the account let act for it. */
    val storeGrants = HashMap<String, MutableSet<String>>()

    /** The authorisation codes handed to the store (code -> uid), and the sessions confirmed by a scan (uuid -> uid). */
    val storeCodes = HashMap<String, String>()
    val storeScans = HashMap<String, String>()

    /**
     * The answer of the store authorisation (CheckAuthorizeModel): "exec" with the address the
     * store page goes on to (its redirect_uri with a new code, or the refusal), or "ask" the user.
     */
    private fun authorization(req: CloudRequest, action: String): Reply {
        val uid = server.person(req).uid
        val grant = need(req, "appid") + "/" + req.params["scope"].orEmpty()
        val redirect = need(req, "redirect_uri")
        val state = java.net.URLEncoder.encode(req.params["state"].orEmpty(), "UTF-8")
        val join = if ('?' in redirect) "&" else "?"
        synchronized(this) {
            when (action) {
                "accept" -> storeGrants.getOrPut(uid) { HashSet() }.add(grant)
                "refuse" -> return Reply.ok(mapOf("action" to "exec", "info" to "${redirect}${join}error=access_denied&state=$state"))
                "check" -> if (grant !in storeGrants[uid].orEmpty()) return Reply.ok(mapOf("action" to "ask", "info" to null))
                else -> throw CloudError("-2", "unknown action $action")
            }
            val code = java.util.UUID.randomUUID().toString().replace("-", "")
            storeCodes[code] = uid
            return Reply.ok(mapOf("action" to "exec", "info" to "${redirect}${join}code=$code&state=$state"))
        }
    }

    private fun bean(p: Picture) = linkedMapOf("id" to p.id, "keyWord" to p.keyWord, "imgPath" to p.imgPath, "imgName" to p.imgName)

    override fun install() {
        // The web pages home shows in its web views: announcements (static domain), the FAQ
        // (static domain, the login's faqUrl) and the store's home page (the login's storeUrl).
        server.on("promotion/index.html") { page("Announcements", "New doorbell chimes are out.") }
        server.on("faq/index.html") { page("FAQ", "How do I reset the lock?") }
        server.on("") { page("Store", "Smart lock, 20% off") }
        server.on("api/aBannerGroup/queryByMap") { req ->
            server.person(req)
            val key = req.params["keyWord"].orEmpty()
            Reply.okT(pictures.filter { key.isEmpty() || it.keyWord == key }.map { bean(it) })
        }
        server.on("api/aBannerGroup/queryOneByMap") { req ->
            server.person(req)
            val key = req.params["keyWord"].orEmpty()
            val list = pictures.filter { key.isEmpty() || it.keyWord == key }
            if (list.isEmpty()) throw CloudError("-4", "no picture")
            Reply.okT(bean(list.random()))
        }
        server.on("api/aBannerGroup/getNotReadCount") { req ->
            val uid = server.person(req).uid
            Reply.okT(synchronized(this) { announcements.count { uid !in it.readBy } })
        }
        server.on("api/cloudPromotion/isTargetUser") { req ->
            val uid = server.person(req).uid
            val hasCamera = server.module(DeviceListModule::class.java).allFor(uid).any { it["type"] == 0 }
            Reply.okT(mapOf("targetFlag" to if (hasCamera && uid !in trialChoices) 1 else 0, "refuseTimes" to if (trialChoices[uid] == 0) 1 else 0))
        }
        server.on("api/cloudPromotion/submitTrialChoice") { req ->
            val uid = server.person(req).uid
            val choice = req.param("enableFlag").toInt()
            synchronized(this) { trialChoices[uid] = choice }
            Reply.okT(mapOf("result" to choice, "errorInfo" to null))
        }
        server.on("api/userApp/configUserAppInfo") { req ->
            val uid = server.person(req).uid
            synchronized(this) { pushInfo[uid] = req.params }
            Reply.ok(null)
        }
        server.on("connect/oauth2/checkAuthorizeInfo") { authorization(it, "check") }
        server.on("connect/oauth2/authorize") { authorization(it, it.param("action")) }
        // a store session (another screen's, by its uuid) the account confirms by scanning its code
        server.on("connect/confirm") { req ->
            val uid = server.person(req).uid
            synchronized(this) { storeScans[need(req, "uuid")] = uid }
            Reply.ok(mapOf("action" to "exec", "info" to null))
        }
        server.on("changelog.html") { req ->
            val notes = if (req.query["versionType"] == "2") publishedApp
                else server.module(AddDeviceModule::class.java).newestFirmware(req.query["modelName"].orEmpty())
            page("Release notes", notes?.let { "${it["version"]}: ${it["description"]}" } ?: "No release notes yet.")
        }
        server.on("ota/version/BriririoCam-PT/010320/2/newest") {
            val app = publishedApp
            Reply.raw(if (app == null) mapOf("success" to false, "data" to null) else mapOf("success" to true, "data" to mapOf("productmodel" to app)))
        }
    }

    private fun page(title: String, text: String): Reply =
        Reply.bytes("<html><head><title>$title</title></head><body><h1>$title</h1><p>$text</p></body></html>".toByteArray(), "text/html; charset=utf-8")
}
