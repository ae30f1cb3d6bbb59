/*
 * Part of the cloud stand-in (see CloudServer): the feedback types and the feedback each account
 * sends, with its attached files (api/feedback/...).
 */
package stub.cloud

class FeedbackModule(server: CloudServer) : CloudModule(server) {

    class Type(val pid: String, val typeIdentifier: String, val parentId: String?, val typeName: String)

    class Attachment(val name: String, val size: Int)

    class Feedback(val uid: String, val fields: Map<String, String>, val attachments: List<Attachment>)

    val types = listOf(
        Type("T1", "device", null, "Device problem"),
        Type("T11", "deviceOffline", "T1", "Device goes offline"),
        Type("T12", "deviceVideo", "T1", "Video does not play"),
        Type("T2", "app", null, "App problem"),
        Type("T21", "appCrash", "T2", "The app closes"),
        Type("T3", "suggestion", null, "Suggestion")
    )

    val received = ArrayList<Feedback>()

    /** The file parts of a multipart body: their file names and sizes. */
    private fun attachments(req: CloudRequest): List<Attachment> {
        val type = req.header("Content-Type") ?: return emptyList()
        val boundary = type.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: return emptyList()
        return String(req.body, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            Attachment(name, part.substringAfter("\r\n\r\n").removeSuffix("\r\n").length)
        }
    }

    override fun install() {
        server.on("api/feedback/listAllType") { req ->
            server.person(req)
            Reply.okT(types.map {
                linkedMapOf("pid" to it.pid, "typeIdentifier" to it.typeIdentifier, "parentId" to it.parentId, "typeName" to it.typeName)
            })
        }
        server.on("api/feedback/save") { req ->
            val uid = server.person(req).uid
            val text = req.params["feedback"]?.trim().orEmpty()
            if (text.isEmpty()) throw CloudError("-2", "feedback is empty")
            val type = req.params["typeIdentifier"].orEmpty()
            if (type.isNotEmpty() && types.none { it.typeIdentifier == type }) throw CloudError("-2", "unknown feedback type")
            synchronized(this) { received.add(Feedback(uid, req.params.filterKeys { it != "attachments" }, attachments(req))) }
            Reply.ok("")
        }
    }
}
