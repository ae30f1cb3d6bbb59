/*
 * Holds the Application that the network code shares and passes domain base URLs on to
 * RetrofitUrlManager's single instance. It keeps no URL state of its own.
 */
package com.briririo.api.lab.net

import android.app.Application
import android.content.Intent
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

/**
 * The application the network layer runs in, and the registry of named base URLs that requests
 * pick with their "Domain-Name" header ("default_domain", "user_domain", "ota_domain", ...).
 */
object UrlConfig {

    /**
     * Set by BriririoHttp.init before any request is made.
     */
    lateinit var mApplication: Application

    /**
     * Registers (or replaces) the base URL for a domain name; requests carrying that name go to
     * it from their next call on.
     */
    @JvmStatic
    fun addDomainUrl(domainName: String, domainUrl: String) {
        RetrofitUrlManager.getInstance().putDomain(domainName, domainUrl)
    }

    /**
     * Sends a broadcast to this app's own receivers only.
     */
    @JvmStatic
    fun senBroadCast(intent: Intent) {
        // Reading mApplication before BriririoHttp.init has set it throws
        // UninitializedPropertyAccessException, as any lateinit read before assignment does.
        intent.setPackage(mApplication.packageName)
        mApplication.sendBroadcast(intent)
    }
}
