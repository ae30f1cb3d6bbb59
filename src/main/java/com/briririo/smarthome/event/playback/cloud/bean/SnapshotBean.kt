/*
 * A plain holder that pairs a snapshot's file path with its Uri and Bitmap, and every field starts
 * null.
 */
package com.briririo.smarthome.event.playback.cloud.bean

import android.graphics.Bitmap
import android.net.Uri

class SnapshotBean {

    /**
     * 截图路径
     */
    var snapShotPath: String? = null

    var uri: Uri? = null

    var bitmap: Bitmap? = null
}
