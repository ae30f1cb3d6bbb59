/*
 * Opens the local gallery browser route, flagged as coming from live view, with the snapshot Uri
 * as a parcelable extra.
 */
package com.briririo.smarthome.event.playback.cloud.gsyvideoplayer

import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter

internal fun openSnapshotGallery(uri: Uri) {
    ARouter.getInstance()
        .build("/local_gallery_browser/activity")
        .withBoolean("com.briririo.smarthome.common.EXTRA_GALLERY_FROM_LIVEVIEW", true)
        .withParcelable("com.briririo.smarthome.common.EXTRA_LIVE_VIEW_SNAPSHOT_PATH", uri)
        .navigation()
}
