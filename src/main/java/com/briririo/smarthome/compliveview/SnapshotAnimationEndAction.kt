/*
 * Suspending cleanup after a snapshot preview. It re-enables the tapped view at once and waits
 * three seconds. It then clears and hides the preview image, re-enables the snapshot button and
 * recycles the snapshot bitmap.
 */
package com.briririo.smarthome.compliveview

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.briririo.smarthome.compliveview.data.SnapshotBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SnapshotAnimationEndAction(private val view: View, private val activity: BaseLiveViewActivity, private val snapshot: SnapshotBean) : (suspend (CoroutineScope) -> Unit) {

    override suspend fun invoke(scope: CoroutineScope) {
        view.isClickable = true
        delay(3000)
        // The image view is cleared before the bitmap is recycled, so it never draws a recycled
        // bitmap.
        activity.findViewById<ImageView>(R.id.ivCommonVideoRenderSnapshot).setImageBitmap(null)
        activity.findViewById<ImageView>(R.id.ivCommonVideoRenderSnapshot).visibility = View.GONE
        activity.findViewById<LinearLayout>(R.id.llCommonVideoToolBarPortraitSnapshot).isClickable = true
        // Recycles only a bitmap that exists and is not already recycled; nulling the field drops
        // the reference.
        if (snapshot.bitmap?.isRecycled == false) {
            snapshot.bitmap?.recycle()
            snapshot.bitmap = null
        }
    }
}
