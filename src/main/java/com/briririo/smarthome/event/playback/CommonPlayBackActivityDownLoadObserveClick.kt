/*
 * Cancels the download that matches currentPlayWay. "local" cancels through the view model inside
 * a new coroutine on scope, "cloud" cancels through CloudPlayHelper, and any other value does
 * nothing.
 */
package com.briririo.smarthome.event.playback

import com.briririo.cloudplay.CloudPlayHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Cancels the running download for the current play way.
 */
internal fun CommonPlayBackActivity.downLoadObserveClick(scope: CoroutineScope) {
    when (currentPlayWay) {
        "local" -> {
            scope.launch {
                mCommonPlayBackViewModel?.cancelRecordDownLoad()
            }
        }
        "cloud" -> {
            CloudPlayHelper.cancelDownload()
        }
    }
}
