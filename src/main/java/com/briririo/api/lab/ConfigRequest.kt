/*
 * Holds the HTTP client settings that the networking layer reads through HttpConfig: the server
 * URL, the timeout, the log flag, the interceptors, and the Gson and RxJava2 factories. A
 * ConfigBuilder collects values through chained setters, and build() passes the builder to the
 * constructor. The init block copies the interceptors, server URL, debug flag and log flag into
 * the new instance.
 */
package com.briririo.api.lab

import com.briririo.net.config.HttpConfig
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.Interceptor

class ConfigRequest(builder: ConfigBuilder) : HttpConfig {

    private var mServerUrl: String? = "https://www.iot-cloud.example/smart-global"
    private var mServerAuthUrl: String? = "https://auth.example/"
    private var mServerPath: String? = "smart-global"
    private var mOfficeUrl: String? = "https://www.smarthome-site.example"
    private var mStoreUrl: String? = "https://www.smarthome-site.example/shop/"
    private var mBriririoLabUrl: String? = "https://smarthome-eu.living.example/smart-res/shop/index.html?timestamp="
    private var mFaqUrl: String? = "https://smarthome.living.example/uc/faq.html"

    private var mDefaultServerUrl: String? = "https://www.iot-cloud.example/smart-global"
    /**
     * This value has no builder setter and is never reassigned, so timeOut() always returns 20.
     */
    private var mHttpTimeout: Long = 20
    private var mAppUpdateBaseUrl: String? = "http://auth.example:4080/admin/ota/version/Cam-PT/010320/2/newest"
    private var mGlobalPath: String? = "smart-global"

    /**
     * The init block fills this list once from the builder. interceptors() returns this same
     * mutable list rather than a copy.
     */
    private val sessionInterceptors: MutableList<Interceptor> = ArrayList()

    private var debuggable: Boolean = false
    private var isLogOut: Boolean = false

    override fun serverUrl(): String? {
        return this.mServerUrl
    }

    override fun timeOut(): Long {
        return mHttpTimeout
    }

    override fun logOut(): Boolean {
        return isLogOut
    }

    /**
     * This block runs after the property initializers above. The default mServerUrl is therefore
     * replaced by the builder's value, which is null unless setServerUrl was called.
     */
    init {
        // Interceptors are copied in the order addInterceptor was called. Adding to the builder
        // after build() does not change this instance.
        sessionInterceptors.addAll(builder.sInterceptors)
        mServerUrl = builder.mServerUrl
        debuggable = builder.debuggable
        // The builder's enableLog, set through setLogOut, becomes the value that logOut() returns.
        isLogOut = builder.enableLog
    }

    override fun interceptors(): List<Interceptor> {
        return this.sessionInterceptors
    }

    override fun jsonConverter(): Converter.Factory? {
        // Each call creates a new factory instance.
        return GsonConverterFactory.create()
    }

    override fun callAdapter(): CallAdapter.Factory? {
        return RxJava2CallAdapterFactory.create()
    }

    class ConfigBuilder {

        val sInterceptors: MutableList<Interceptor> = ArrayList()
        var mServerUrl: String? = null
        var debuggable: Boolean = false
        var enableLog: Boolean = false

        fun addInterceptor(interceptor: Interceptor): ConfigBuilder {
            sInterceptors.add(interceptor)
            return this
        }

        fun setLogOut(logOut: Boolean): ConfigBuilder {
            enableLog = logOut
            return this
        }

        fun setDebug(debug: Boolean): ConfigBuilder {
            debuggable = debug
            return this
        }

        fun setServerUrl(url: String): ConfigBuilder {
            this.mServerUrl = url
            return this
        }

        /**
         * Each call builds a separate instance, each with its own copy of the interceptor list
         * collected so far.
         */
        fun build(): ConfigRequest {
            return ConfigRequest(this)
        }

    }

}
