/*
 * Routes to the local gallery browser for a snapshot taken during playback, marking it as coming
 * from live view. The uri comes from snapshot and the file name from bean, which may be the same
 * object. A missing device model sends an empty model code.
 */
package com.briririo.smarthome.event.playback

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.event.playback.cloud.bean.SnapshotBean

/**
 * Opens the captured snapshot in the local gallery browser.
 */
internal fun CommonPlayBackActivity.showVideoCapture(snapshot: SnapshotBean, bean: SnapshotBean) {
    ARouter.getInstance().build("/local_gallery_browser/activity")
        .withBoolean("com.briririo.smarthome.common.EXTRA_GALLERY_FROM_LIVEVIEW", true)
        .withParcelable("com.briririo.smarthome.common.EXTRA_LIVE_VIEW_SNAPSHOT_PATH", snapshot.uri)
        .withString(
            "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MODEL_CODE",
            mDeviceModel?.modelCode ?: ""
        )
        .withString("com.briririo.smarthome.common.EXTRA_GALLERY_PHOTO_FILENAME", bean.snapShotPath)
        .navigation()
}
