/*
 * Part of the cloud stand-in (see CloudServer): the pictures the app offers as family and scene
 * backgrounds and the announcements (api/aBannerGroup/...), the cloud-service trial offer
 * (api/cloudPromotion/...), the push token upload (api/userApp/configUserAppInfo) and the published
 * app version the app checks for updates (ota domain).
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
        server.on("ota/version/BriririoCam-PT/010320/2/newest") {
            val app = publishedApp
            Reply.raw(if (app == null) mapOf("success" to false, "data" to null) else mapOf("success" to true, "data" to mapOf("productmodel" to app)))
        }
    }

    private fun page(title: String, text: String): Reply =
        Reply.bytes("<html><head><title>$title</title></head><body><h1>$title</h1><p>$text</p></body></html>".toByteArray(), "text/html; charset=utf-8")
}
