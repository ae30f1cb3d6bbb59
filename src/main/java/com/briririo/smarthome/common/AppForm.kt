package com.briririo.smarthome.common

/**
 * ARouter paths of the app's main screens that feature modules open by name (see the generated
 * route tables).
 */
object AppForm {
    object Main {
        /** The photo and video gallery (cloud and phone). */
        const val GALLERY_ACTIVITY = "/gallery/home_activity"
    }
}
