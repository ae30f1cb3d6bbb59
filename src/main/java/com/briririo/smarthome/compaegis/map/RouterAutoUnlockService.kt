package com.briririo.smarthome.compaegis.map

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.briririo.smarthome.base.listener.RouterService

/**
 * The auto-unlock service as other modules reach it through the router: start runs
 * AutoUnlockService, stop ends it.
 */
@Route(path = "/aegis_service/autounlock")
class RouterAutoUnlockService : RouterService {
    var mContext: Context? = null

    override fun init(context: Context?) {
        this.mContext = context
    }

    override fun <T> startService(vararg args: T) {
        mContext?.let { it.startService(Intent(it, AutoUnlockService::class.java)) }
    }

    override fun <T> stopService(vararg args: T) {
        mContext?.let { it.stopService(Intent(it, AutoUnlockService::class.java)) }
    }

    override fun <T> set(vararg args: T) {
    }
}
