package com.briririo.smarthome.testing

import stub.cloud.CloudServer
import stub.cloud.CloudTls
import java.io.File

/** The cloud stand-in shared by the tests of one sandbox. */
object TestCloud {
    private var started: CloudServer? = null

    val server: CloudServer
        get() = ensureStarted()

    @JvmStatic
    @Synchronized
    fun ensureStarted(): CloudServer {
        val server = started ?: run {
            trustCloudCertificate()
            CloudServer().start().also { started = it }
        }
        System.setProperty(CloudServer.SERVER_URL_PROPERTY, server.url("global"))
        return server
    }

    /**
     * The host trusts the stand-in's certificate (wss:// and the S3 uploads), as a phone trusts the
     * cloud's; set before the first TLS connection, which reads the default trust store.
     */
    private fun trustCloudCertificate() {
        val store = CloudTls.trustStore(File.createTempFile("cloud-trust", ".jks").apply { deleteOnExit() })
        System.setProperty("javax.net.ssl.trustStore", store.path)
        System.setProperty("javax.net.ssl.trustStoreType", "JKS")
    }
}
