package com.briririo.smarthome.base.wiget.apkupdater.exception

/**
 * Thrown when a component is used before its init method ran.
 */
class UninitializedException : RuntimeException("You must call the init method first!")
