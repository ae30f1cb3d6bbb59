/*
 * Nested objects group ARouter path constants; Main holds the path of the gallery home screen.
 */
package com.briririo.smarthome.common

/**
 * ARouter paths of the app's main screens, grouped by where they are opened from (see the
 * generated route tables).
 */
object AppForm {
    object Main {
        const val GALLERY_ACTIVITY = "/gallery/home_activity"
    }
}
