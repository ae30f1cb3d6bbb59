/*
 * Pairs an Int status with a nullable File; both are kept when serialized.
 */
package com.briririo.smarthome.data

import java.io.File
import java.io.Serializable

data class FileDownloadDone(var status: Int, var file: File?) : Serializable
