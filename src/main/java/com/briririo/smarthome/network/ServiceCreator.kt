package com.briririo.smarthome.network

import com.briririo.api.lab.BriririoHttp

/**
 * Every service interface is built by the shared BriririoHttp instance, so all services share its
 * client setup.
 */
object ServiceCreator {

    fun <T> create(serviceClass: Class<T>): T {
        return BriririoHttp.getInstance().create(serviceClass)
    }

    inline fun <reified T> create(): T = create(T::class.java)
}
