/*
 * Holds one snapshot's result as a file path, Uri and bitmap, each optional.
 */
package com.briririo.smarthome.compliveview.data

import android.graphics.Bitmap
import android.net.Uri

class SnapshotBean() {
    var snapShotPath: String? = null
    var uri: Uri? = null
    var bitmap: Bitmap? = null
}
