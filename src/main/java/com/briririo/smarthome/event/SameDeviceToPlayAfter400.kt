/*
 * Suspends for 400 ms, then passes "local" to the block if one is given.
 */
package com.briririo.smarthome.event

import kotlinx.coroutines.delay

internal suspend fun sameDeviceToPlayAfter400(block: ((String) -> Unit)?) {
    delay(400L)
    block?.invoke("local")
}
