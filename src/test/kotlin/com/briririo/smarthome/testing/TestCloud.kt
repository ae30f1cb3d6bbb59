package com.briririo.smarthome.testing

import stub.cloud.CloudServer

/** The cloud stand-in shared by the tests of one sandbox. */
object TestCloud {
    private var started: CloudServer? = null

    val server: CloudServer
        get() = ensureStarted()

    @JvmStatic
    @Synchronized
    fun ensureStarted(): CloudServer {
        val server = started ?: CloudServer().start().also { started = it }
        System.setProperty(CloudServer.SERVER_URL_PROPERTY, server.url("global"))
        return server
    }
}
