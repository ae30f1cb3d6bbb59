/*
 * Mutable holder for a path string, a Uri, and a nullable progress value that starts at 0.
 */
package com.briririo.smarthome.event.data

import android.net.Uri

class RecordBean {
    var recordPath: String? = null
    var uri: Uri? = null
    var progress: Int? = 0
}
