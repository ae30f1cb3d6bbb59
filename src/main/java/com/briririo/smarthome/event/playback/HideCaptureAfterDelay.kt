/*
 * Suspends for three seconds, then clears and hides the snapshot preview, re-enables the portrait
 * snapshot button and recycles the bitmap.
 */
package com.briririo.smarthome.event.playback

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import com.briririo.smarthome.event.R
import kotlinx.coroutines.delay

/**
 * 视频回放页面延时隐藏预览截图
 */
internal suspend fun hideCaptureAfterDelay(
    view: ImageView,
    activity: CommonPlayBackActivity,
    bitmap: Bitmap?
) {
    delay(3000L)
    view.setImageBitmap(null)
    view.visibility = View.GONE
    activity.findViewById<ImageButton>(R.id.ibtCommonPlayBackVideoToolBarPortraitSnapshot).isClickable =
        true
    // The bitmap is recycled only after the view has released it; a null or already recycled
    // bitmap is skipped.
    bitmap?.let {
        if (!it.isRecycled)
            it.recycle()
    }
}
