/*
 * Declares one cancel() hook that implementers provide to abort the work they manage.
 */
package com.briririo.smarthome.api

interface RequestMangerImpl {
    fun cancel()
}
