/*
 * Suspends for 200 ms, then passes "local" to the block if one is given.
 */
package com.briririo.smarthome.event

import kotlinx.coroutines.delay

internal suspend fun sameDeviceToPlayAfter200(block: ((String) -> Unit)?) {
    delay(200L)
    block?.invoke("local")
}
