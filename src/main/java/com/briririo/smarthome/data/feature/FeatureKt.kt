package com.briririo.smarthome.data.feature

/**
 * Only mode 0 counts as offline. Every other value, negative ones too, returns false.
 */
fun Feature.showOffline(): Boolean = mode == 0
