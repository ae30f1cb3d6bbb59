/*
 * Two nullable texts, title and subtitle, null until set; toString prints both.
 */
package com.briririo.smarthome.data.workmode

import java.io.Serializable

/**
 * Texts of a work mode in the app's language.
 */
class LangMapModel : Serializable {
    var title: String? = null
    var subtitle: String? = null

    override fun toString(): String {
        return "LangMapModel(title=$title, subtitle=$subtitle)"
    }
}
