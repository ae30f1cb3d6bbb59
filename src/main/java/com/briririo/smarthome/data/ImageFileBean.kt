package com.briririo.smarthome.data

/**
 * An uploaded image or file as the cloud stores it: filePath is where it can be fetched from.
 */
data class ImageFileBean(var filePath: String? = null)
