package com.briririo.smarthome.base.wiget.apkupdater.exception

/**
 * Thrown when a method is called in a state that does not allow it.
 */
class IllegalCallException(message: String) : RuntimeException(message)
