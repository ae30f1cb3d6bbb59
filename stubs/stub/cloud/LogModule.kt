/*
 * Part of the cloud stand-in (see CloudServer): the app's own log records as it uploads them.
 *  - sdk/batchSave: a batch of log records ({"logs":[...]}, short keys). The app names the domain
 *    "log_domain", which it never registers: the request keeps the global server it was built on.
 *  - sdk/commonlog/batchSave: the older upload, a JSON list of records (user domain).
 *  - api/awsAuth/s3PutAuth: temporary keys for putting a log file into the log bucket (user domain),
 *    and the bucket itself: the S3 PUT of the file, which reaches this port through the region
 *    endpoints the host is given (see awsRegions), over TLS as the S3 client speaks it.
 */
package stub.cloud

import com.google.gson.JsonElement
import java.io.File
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class LogModule(server: CloudServer) : CloudModule(server) {

    companion object {
        const val REGION = "us-east-1"
        /**
         * A bucket named in S3's legacy style (not a DNS name): the S3 client addresses it by path
         * (https://<endpoint>/<bucket>/<key>) on this one host; a DNS-style name would be put in
         * the host name (<bucket>.<endpoint>), which only the real S3's DNS resolves.
         */
        const val BUCKET = "app_logs"
        const val KEY_LIFETIME_SECONDS = 3600L
    }

    /** Temporary keys handed to an account for its log uploads. */
    class PutAuth(val uid: String, val accessKey: String, val secretKey: String, val sessionToken: String, val path: String, val expires: Long)

    /** A file put into the log bucket: its key, the account whose keys signed it, its content. */
    class StoredFile(val key: String, val uid: String, val content: ByteArray) {
        val text: String get() = String(content, Charsets.UTF_8)
    }

    /** Log records of sdk/batchSave and sdk/commonlog/batchSave, as posted (one JSON object each). */
    val records: MutableList<JsonElement> = CopyOnWriteArrayList()
    val oldRecords: MutableList<JsonElement> = CopyOnWriteArrayList()
    val auths: MutableList<PutAuth> = CopyOnWriteArrayList()
    val files: MutableList<StoredFile> = CopyOnWriteArrayList()

    override fun install() {
        server.on("sdk/batchSave") { req ->
            val logs = req.json().asJsonObject.getAsJsonArray("logs") ?: throw CloudError("-2", "missing logs")
            logs.forEach { records.add(it) }
            Reply.okT(logs.size().toString())
        }
        server.on("sdk/commonlog/batchSave") { req ->
            val logs = req.json().asJsonArray
            logs.forEach { oldRecords.add(it) }
            Reply.okT(logs.size().toString())
        }
        server.on("api/awsAuth/s3PutAuth") { req ->
            val uid = server.person(req).uid
            val expires = System.currentTimeMillis() / 1000 + KEY_LIFETIME_SECONDS
            val auth = PutAuth(uid, "ASIA" + random(16).uppercase(), random(40), random(64), "logs/$uid/", expires)
            auths.add(auth)
            Reply.okT(linkedMapOf(
                "tp" to "s3",
                "rgn" to REGION,
                "bkt" to BUCKET,
                "path" to auth.path,
                "s3id" to uid,
                "bktHost" to "$BUCKET.s3.$REGION.amazonaws.com",
                "ak" to auth.accessKey,
                "sk" to auth.secretKey,
                "st" to auth.sessionToken,
                "exp" to auth.expires,
                "publicRead" to 0
            ))
        }
        // The S3 object PUT (path style: /<bucket>/<key>); the key is the path handed out plus the
        // app's own part (minute/user), so it may hold several segments.
        for (segments in 1..4) {
            val keyPattern = (1..segments).joinToString("/") { "{k$it}" }
            server.on("$BUCKET/logs/{uid}/$keyPattern") { req -> putObject(req) }
        }
    }

    private fun putObject(req: CloudRequest): Reply {
        if (req.method != "PUT") return Reply.status(405)
        // SigV4: "Credential=<access key>/<date>/<region>/s3/aws4_request"
        val accessKey = Regex("Credential=([^/]+)/").find(req.header("Authorization") ?: "")?.groupValues?.get(1)
        val now = System.currentTimeMillis() / 1000
        // The keys are picked by the access key in the Authorization header, the session token and
        // the expiry alone; the SigV4 signature is never recomputed from the secret key, whereas
        // S3 answers 403 to a request whose signature does not match.
        val auth = auths.firstOrNull { it.accessKey == accessKey && it.expires > now && req.header("x-amz-security-token") == it.sessionToken }
            ?: return Reply.status(403)
        val key = req.path.removePrefix("$BUCKET/")
        if (!key.startsWith(auth.path)) return Reply.status(403)
        val content = decodeChunks(req)
        files.add(StoredFile(key, auth.uid, content))
        val etag = MessageDigest.getInstance("MD5").digest(content).joinToString("") { "%02x".format(it) }
        return Reply.status(200).also { it.response.setHeader("ETag", "\"$etag\"") }
    }

    /** The body as sent, or its payload when the client streamed it in aws-chunked encoding. */
    private fun decodeChunks(req: CloudRequest): ByteArray {
        if (req.header("x-amz-content-sha256") != "STREAMING-AWS4-HMAC-SHA256-PAYLOAD") return req.body
        val out = java.io.ByteArrayOutputStream()
        var at = 0
        val body = req.body
        while (at < body.size) {
            val lineEnd = indexOf(body, at)
            // Only the hex size before ';' is read and the chunk-signature after it is dropped, so
            // the chunks' signatures are never checked here, unlike S3, which rejects a streamed
            // upload whose chunk signatures do not chain from the request signature.
            val size = String(body, at, lineEnd - at, Charsets.US_ASCII).substringBefore(';').trim().toInt(16)
            at = lineEnd + 2
            if (size == 0) break
            out.write(body, at, size)
            at += size + 2
        }
        return out.toByteArray()
    }

    private fun indexOf(body: ByteArray, from: Int): Int {
        var i = from
        while (i + 1 < body.size && !(body[i] == '\r'.code.toByte() && body[i + 1] == '\n'.code.toByte())) i++
        return i
    }

    private fun random(length: Int): String {
        val chars = StringBuilder()
        while (chars.length < length) chars.append(UUID.randomUUID().toString().replace("-", ""))
        return chars.substring(0, length)
    }

    /**
     * The region endpoints file of the AWS SDK (read from the system property
     * "com.amazonaws.regions.RegionUtils.fileOverride") that points the S3 and Kinesis Video
     * services of [REGION] at this stand-in, as the host's name resolution points a phone at AWS.
     */
    fun awsRegions(file: File, hostAndPort: String): File {
        file.parentFile?.mkdirs()
        file.writeText(
            """<?xml version="1.0" encoding="UTF-8"?>
            |<XML><Regions><Region><Name>$REGION</Name><Domain>amazonaws.com</Domain>
            |<Endpoint><ServiceName>s3</ServiceName><Http>true</Http><Https>true</Https><Hostname>$hostAndPort</Hostname></Endpoint>
            |<Endpoint><ServiceName>kinesisvideo</ServiceName><Http>true</Http><Https>true</Https><Hostname>$hostAndPort</Hostname></Endpoint>
            |</Region></Regions></XML>
            |""".trimMargin()
        )
        return file
    }
}
