/*
 * Stand-in for the app's cloud (REST API of the global, user, OTA, store and log domains, and its
 * websocket): a plain server on loopback, started by the start harness and by the tests. It keeps
 * accounts, devices, families and the rest in memory and answers each endpoint from what was posted
 * before. Each part of the app adds its endpoints as a CloudModule (see modules()).
 * The app reaches it through the system property "smarthome.server.url" (see BriririoHttp.init).
 * Its port speaks plain HTTP and TLS (see CloudTls).
 */
package stub.cloud

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import okhttp3.Headers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.net.URLDecoder

class CloudServer {

    companion object {
        /** The setting the app reads for its global server URL. */
        const val SERVER_URL_PROPERTY = "smarthome.server.url"

        /** The domains, as the first path segment of every request. */
        val DOMAINS = listOf("global", "user", "ota", "store", "log", "static")
    }

    val gson: Gson = GsonBuilder().serializeNulls().create()
    private val web = MockWebServer()
    private val handlers = LinkedHashMap<String, (CloudRequest) -> Reply>()
    private val installed = ArrayList<CloudModule>()

    /** Every request answered, oldest first (for tests). */
    val requests: MutableList<CloudRequest> = java.util.Collections.synchronizedList(ArrayList())

    /** The modules of the parts of the app: each registers the endpoints its jobs call. */
    private fun modules(): List<CloudModule> = listOf(
        AccountModule(this),
        UserModule(this),
        DeviceListModule(this),
        FamilyModule(this),
        SceneModule(this),
        FeedbackModule(this),
        MaterialModule(this),
        AddDeviceModule(this),
        DeviceSettingModule(this),
        EventModule(this),
        LockModule(this),
        KeypadModule(this),
        LogModule(this),
        StatusModule(this),
        PushModule(this),
    )

    fun start(): CloudServer {
        modules().forEach { it.install(); installed.add(it) }
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
        }
        web.serverSocketFactory = CloudTls.serverSocketFactory()
        web.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    fun shutdown() = web.shutdown()

    fun <T : CloudModule> module(type: Class<T>): T = installed.first { type.isInstance(it) }.let(type::cast)

    /** Base URL of one domain, e.g. url("user") = http://127.0.0.1:port/user/. */
    fun url(domain: String): String = web.url("/$domain/").toString()

    /**
     * Registers the handler of a path relative to its domain, e.g. "api/global/user/login"; a
     * segment in braces ("api/global/ctrySites/{country}") matches any value (CloudRequest.pathParams).
     */
    fun on(path: String, handler: (CloudRequest) -> Reply) {
        handlers[path.trim('/')] = handler
    }

    private fun match(path: String): Pair<(CloudRequest) -> Reply, Map<String, String>>? {
        handlers[path]?.let { return it to emptyMap() }
        val segments = path.split('/')
        for ((pattern, handler) in handlers) {
            val parts = pattern.split('/')
            if (parts.size != segments.size || '{' !in pattern) continue
            val vars = HashMap<String, String>()
            if (parts.indices.all { i ->
                    val p = parts[i]
                    if (p.startsWith("{") && p.endsWith("}")) { vars[p.trim('{', '}')] = segments[i]; true } else p == segments[i]
                }) return handler to vars
        }
        return null
    }

    private fun answer(recorded: RecordedRequest): MockResponse {
        val url = recorded.requestUrl ?: return MockResponse().setResponseCode(400)
        val segments = url.pathSegments
        val domain = segments.firstOrNull() ?: ""
        val path = (if (domain in DOMAINS) segments.drop(1) else segments).joinToString("/")
        val (handler, vars) = match(path) ?: return MockResponse().setResponseCode(404).setBody("no such endpoint: $path")
        val request = CloudRequest(this, domain, path, vars, recorded)
        requests.add(request)
        val reply = try {
            handler(request)
        } catch (e: CloudError) {
            Reply.fail(e.code, e.message ?: "")
        }
        return reply.response
    }
}

/** One part's endpoints and the state they keep. */
abstract class CloudModule(val server: CloudServer) {
    abstract fun install()

    /** Refuses a request that carries no session token (as a parameter or a header). */
    protected fun token(req: CloudRequest) {
        if (req.params["token"].isNullOrEmpty() && req.headers["token"].isNullOrEmpty()) {
            throw CloudError("401", "token missing")
        }
    }

    /** A parameter the endpoint can't do without. */
    protected fun need(req: CloudRequest, name: String): String =
        req.params[name]?.takeIf { it.isNotEmpty() } ?: throw CloudError("1", "$name missing")
}

/** An answer the app reports as an error (its code and message). */
class CloudError(val code: String, message: String) : RuntimeException(message)

class Reply private constructor(val response: MockResponse) {
    companion object {
        private val gson = GsonBuilder().serializeNulls().create()

        private fun json(value: Any?): Reply =
            Reply(MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(value)))

        /** BaseResult: {"code":"0","msg":..,"data":..}. */
        fun ok(data: Any? = null, msg: String = "success"): Reply =
            json(linkedMapOf("code" to "0", "msg" to msg, "data" to data))

        /** BaseResult with an error code. */
        fun fail(code: String, msg: String): Reply = json(linkedMapOf("code" to code, "msg" to msg, "data" to null))

        /** BaseTResp / BaseResp: the same with a numeric code. */
        fun okT(data: Any? = null, msg: String = "success"): Reply =
            json(linkedMapOf("code" to 0, "msg" to msg, "data" to data))

        fun failT(code: Int, msg: String): Reply = json(linkedMapOf("code" to code, "msg" to msg, "data" to null))

        /** A bean answered as it is, without the result wrapper. */
        fun raw(value: Any?): Reply = json(value)

        fun bytes(body: ByteArray, contentType: String): Reply =
            Reply(MockResponse().setHeader("Content-Type", contentType).setBody(okio.Buffer().write(body)))

        fun status(code: Int): Reply = Reply(MockResponse().setResponseCode(code))

        /** Upgrades the request to a websocket served by [listener]. */
        fun webSocket(listener: okhttp3.WebSocketListener): Reply = Reply(MockResponse().withWebSocketUpgrade(listener))
    }
}

class CloudRequest(
    val server: CloudServer,
    val domain: String,
    val path: String,
    val pathParams: Map<String, String>,
    recorded: RecordedRequest
) {
    val method: String = recorded.method ?: "GET"
    val headers: Headers = recorded.headers
    val body: ByteArray = recorded.body.readByteArray()
    val query: Map<String, String> = recorded.requestUrl?.let { u ->
        u.queryParameterNames.associateWith { u.queryParameter(it) ?: "" }
    } ?: emptyMap()

    /** Form fields (x-www-form-urlencoded) and query parameters, or the fields of a JSON object body. */
    val params: Map<String, String> by lazy {
        val all = LinkedHashMap(query)
        val type = headers["Content-Type"] ?: ""
        val text = String(body, Charsets.UTF_8)
        when {
            type.startsWith("application/x-www-form-urlencoded") -> text.split('&').filter { it.isNotEmpty() }.forEach {
                val i = it.indexOf('=')
                val key = URLDecoder.decode(if (i < 0) it else it.substring(0, i), "UTF-8")
                all[key] = if (i < 0) "" else URLDecoder.decode(it.substring(i + 1), "UTF-8")
            }
            type.startsWith("application/json") && text.trimStart().startsWith("{") ->
                server.gson.fromJson(text, Map::class.java).forEach { (k, v) ->
                    all[k.toString()] = if (v is String) v else server.gson.toJson(v)
                }
            type.startsWith("multipart/") -> multipartFields(type, all)
        }
        all
    }

    /** The JSON body, for endpoints posting a bean. */
    fun json(): JsonElement = server.gson.fromJson(String(body, Charsets.UTF_8), JsonElement::class.java)

    fun param(name: String): String = params[name] ?: throw CloudError("-2", "missing parameter $name")

    fun header(name: String): String? = headers[name]

    private fun multipartFields(type: String, into: MutableMap<String, String>) {
        val boundary = type.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return
        val text = String(body, Charsets.ISO_8859_1)
        text.split("--$boundary").forEach { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@forEach
            if (head.contains("filename=")) {
                into[name] = "file:" + (Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: "")
            } else {
                into[name] = String(part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
            }
        }
    }
}
