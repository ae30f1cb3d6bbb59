/*
 * Hooks into ARouter before each lookup, appends the requested path to the static list asked, and
 * always lets the navigation continue.
 */
package com.briririo.smarthome.testing

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.service.PretreatmentService
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Notes every path the app asks ARouter for (ARouter's own "/arouter/" services left out), before
 * ARouter looks it up (registered for the tests by the route table ARouter$$Root$$apptest), so a
 * test sees where the app wants to go even when that screen is not in the build yet.
 */
class RouteRecorder : PretreatmentService {
    override fun init(context: Context?) {}

    override fun onPretreatment(context: Context?, postcard: Postcard): Boolean {
        if (postcard.group != "arouter") {
            asked.add(postcard.path)
        }
        // A false return would stop ARouter from navigating, so recording never changes where the
        // app goes.
        return true
    }

    companion object {
        /**
         * A copy-on-write list, so app threads can add while a test reads; nothing here clears it.
         */
        val asked: MutableList<String> = CopyOnWriteArrayList()
    }
}
