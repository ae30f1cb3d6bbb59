/*
 * Wraps one nullable string, oid, in a Serializable object.
 */
package com.briririo.smarthome.data

import java.io.Serializable

class UploadFaceModel : Serializable {
    var oid: String? = null
}
