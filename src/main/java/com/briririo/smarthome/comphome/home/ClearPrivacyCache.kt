/*
 * Suspending entry point that hands privacy-cache clearing to the given HomeActivity's clearCache.
 */
package com.briririo.smarthome.comphome.home

suspend fun clearPrivacyCache(activity: HomeActivity) {
    activity.clearCache()
}
