/*
 * Contract with one method, cancel, that implementers use to stop their work.
 */
package com.briririo.api.lab.net.api

interface RequestMangerImpl {
    fun cancel()
}
