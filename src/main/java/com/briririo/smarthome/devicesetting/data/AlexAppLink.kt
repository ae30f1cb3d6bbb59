/*
 * Immutable pair of an app link and the fallback URL kept with it.
 */
package com.briririo.smarthome.devicesetting.data

data class AlexAppLink(val appLink: String, val fallbackUrl: String)
