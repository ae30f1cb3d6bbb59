/*
 * Starts one CloudServer lazily per sandbox and points the host's settings at it through system
 * properties: the JSSE trust store, the AWS SDK's region file override, and
 * CloudServer.SERVER_URL_PROPERTY. ensureStarted is synchronized, so concurrent first calls start
 * only one server, and later calls reuse it.
 */
package com.briririo.smarthome.testing

import stub.cloud.CloudServer
import stub.cloud.CloudTls
import stub.cloud.LogModule
import java.io.File

/** The cloud stand-in shared by the tests of one sandbox. */
object TestCloud {
    private var started: CloudServer? = null

    val server: CloudServer
        get() = ensureStarted()

    @JvmStatic
    @Synchronized
    fun ensureStarted(): CloudServer {
        // The trust store is set before the server starts, so it is in place before any TLS
        // connection reads the default trust store.
        val server = started ?: run {
            trustCloudCertificate()
            CloudServer().start().also {
                started = it
                pointAwsAt(it)
            }
        }
        // This runs on every call, not only the first, so each call restores the URL even if
        // something changed the property since.
        System.setProperty(CloudServer.SERVER_URL_PROPERTY, server.url("global"))
        return server
    }

    /** The AWS SDK's S3 and Kinesis Video endpoints of the stand-in's region resolve to the stand-in (LogModule). */
    private fun pointAwsAt(server: CloudServer) {
        val host = java.net.URI(server.url("global")).let { "${it.host}:${it.port}" }
        // The region file is written to a temporary file that is deleted when the JVM exits; the
        // override property must point at it before the SDK first resolves a region.
        val regions = server.module(LogModule::class.java).awsRegions(File.createTempFile("aws-regions", ".xml").apply { deleteOnExit() }, host)
        System.setProperty("com.amazonaws.regions.RegionUtils.fileOverride", regions.path)
    }

    /**
     * The host trusts the stand-in's certificate (wss:// and the S3 uploads), as a phone trusts the
     * cloud's; set before the first TLS connection, which reads the default trust store.
     */
    private fun trustCloudCertificate() {
        val store = CloudTls.trustStore(File.createTempFile("cloud-trust", ".jks").apply { deleteOnExit() })
        // The store file is a JKS keystore, so the type is stated explicitly.
        System.setProperty("javax.net.ssl.trustStore", store.path)
        System.setProperty("javax.net.ssl.trustStoreType", "JKS")
    }
}
