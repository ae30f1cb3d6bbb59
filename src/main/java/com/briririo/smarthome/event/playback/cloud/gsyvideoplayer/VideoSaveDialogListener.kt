/*
 * Listens to the download-success dialog. The right button opens the local gallery browser,
 * flagged as coming from playback, with the saved MP4 Uri, which may be null. The left button does
 * nothing.
 */
package com.briririo.smarthome.event.playback.cloud.gsyvideoplayer

import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener

internal class VideoSaveDialogListener(private val mp4Uri: Uri?) : OnDialogOkCancelListener {
    override fun rightButton() {
        ARouter.getInstance()
            .build("/local_gallery_browser/activity")
            .withBoolean("com.briririo.smarthome.common.EXTRA_GALLERY_FROM_PLAYBACK", true)
            .withParcelable("com.briririo.smarthome.common.EXTRA_PLAY_BACK_RECORD_PATH", mp4Uri)
            .navigation()
    }

    override fun leftButton() {

    }
}
