/*
 * Completes a playback video download. It stops the download animation and copies the downloaded
 * file into the gallery as an MP4 under the given name. It then deletes the downloaded file and
 * shows a dialog whose preview button opens the saved video.
 */
package com.briririo.smarthome.event.playback.cloud.gsyvideoplayer

import android.text.TextUtils
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.event.R
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.GalleryStorageManager
import com.briririo.utils.FileUtil
import com.vlog.ViseLog
import java.io.File

internal class VideoDownloadCallback(
    private val activity: GSYVideoPlayerActivity,
    private val videoName: String
) : (String) -> Unit {
    override fun invoke(path: String) {
        activity.stopDownloadAnimator()
        ViseLog.i("path = $path")
        val file = File(path)
        // An empty path, a missing or zero-length file, or a finishing activity skips the save and
        // only logs; the downloaded file is left in place.
        if (TextUtils.isEmpty(path) || !file.exists() || file.length() <= 0 || activity.isFinishing) {
            ViseLog.i("视频下载失败")
        } else {
            val mp4SaveUri = GalleryStorageManager.saveVideoMp4File(
                BaseApplication.mAppContext, file,
                videoName, Mp4SaveCallback
            )
            // The download is removed only after saveVideoMp4File has returned, so the copy is
            // made first.
            FileUtil.deleteFile(path)
            DialogUtils.showOkCancelDialog(activity,
                activity.getString(R.string.key_event_playback_download_success_tips),
                activity.getString(R.string.key_common_cancel),
                activity.getString(R.string.key_event_playback_preview_title),
                VideoSaveDialogListener(mp4SaveUri)
            )
        }
    }
}
