/*
 * Lazily creates one shared Gson with HTML escaping turned off, so characters such as < and = stay
 * literal in the output.
 */
package com.briririo.logsystem.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonUtil {
    private var gson: Gson? = null

    fun gson(): Gson {
        if (gson == null) {
            synchronized(Gson::class.java) {
                if (gson == null) gson = GsonBuilder().disableHtmlEscaping().create()
            }
        }

        return gson!!
    }
}
